/*
 * Request and answer bean for the timed lottery count: built with the type and user id, it exposes
 * the play count and server time as strings through getters.
 */
package com.db;

/**
 * @category 定时抽奖次数
 */
public class GameBean extends BaseBean {
	private String ftype;// 类型
	private String userid;// 用户ID
	private String fcount;// 今日已玩次数
	private String ftime;// 服务器时间

	public GameBean(String ftype, String userid) {
		super();
		this.ftype = ftype;
		this.userid = userid;
	}

	public String getFcount() {
		return fcount;
	}

	public String getFtime() {
		return ftime;
	}

}
