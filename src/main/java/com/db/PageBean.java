/*
 * Paging request filled through setters, with every value a string: begin and page give the row
 * window, type picks pull-down refresh or pull-up more, and maxid carries the first row's time.
 */
package com.db;

/**
 * @category 分页请求
 */
public class PageBean {
	private String begin;// 起始行
	private String page;// 每页条数
	private String ftype;// 类型
	private String type;// 1下拉最新 2上拉更多
	private String userid;// 用户ID
	private String maxid;// 首行时间

	public void setBegin(String begin) {
		this.begin = begin;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setFtype(String ftype) {
		this.ftype = ftype;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setMaxid(String maxid) {
		this.maxid = maxid;
	}

}
