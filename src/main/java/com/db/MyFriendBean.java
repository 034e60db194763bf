/*
 * Read-only record of one friend (popularity) reward entry; every field is a string with a getter
 * and no setter.
 */
package com.db;

/**
 * @category 我的好友（人气）
 */
public class MyFriendBean {
	private String fnum;// 奖励
	private String fctime;// 时间
	private String fcount;// 次数
	private String ftype;// 1分享 其他转发

	public String getFnum() {
		return fnum;
	}

	public String getFctime() {
		return fctime;
	}

	public String getFcount() {
		return fcount;
	}

	public String getFtype() {
		return ftype;
	}

}
