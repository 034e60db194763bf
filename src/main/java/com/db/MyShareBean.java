/*
 * Read-only record of one share and its income; all five fields are strings exposed only through
 * getters, including the type flag where "1" means news.
 */
package com.db;

/**
 * @category 我的分享
 */
public class MyShareBean {
	private String fid;// 发现id
	private String fname;// 标题
	private String fctime;// 时间
	private String ftype;// 1新闻 其他订单
	private String fintegral;// 收益

	public String getFid() {
		return fid;
	}

	public String getFname() {
		return fname;
	}

	public String getFctime() {
		return fctime;
	}

	public String getFtype() {
		return ftype;
	}

	public String getFintegral() {
		return fintegral;
	}

}
