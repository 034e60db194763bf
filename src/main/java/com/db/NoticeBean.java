/*
 * Read-only notice list entry holding id, title and time as strings, with getters only.
 */
package com.db;

/**
 * @category 我的通知
 */
public class NoticeBean {
	private String fid;// 通知id
	private String fname;// 标题
	private String fctime;// 时间

	public String getFid() {
		return fid;
	}

	public String getFname() {
		return fname;
	}

	public String getFctime() {
		return fctime;
	}

}
