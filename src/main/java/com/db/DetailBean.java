/*
 * Holds one entry of a money detail list: id, amount, type, action type, time and description. All
 * are strings with plain accessors and no conversion. Unlike most beans here it does not extend
 * BaseBean, so it carries no result flag.
 */
package com.db;

/**
 * @category 明细列表
 */
public class DetailBean {
	private String fid;// id
	private String fmoney; // 金额
	private String ftype;// 类型
	private String futype; // 动作类型
	private String fctime;// 时间
	private String ftext;// 描述
	
	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public String getFmoney() {
		return fmoney;
	}

	public void setFmoney(String fmoney) {
		this.fmoney = fmoney;
	}

	public String getFtype() {
		return ftype;
	}

	public void setFtype(String ftype) {
		this.ftype = ftype;
	}

	public String getFctime() {
		return fctime;
	}

	public void setFctime(String fctime) {
		this.fctime = fctime;
	}

	public String getFtext() {
		return ftext;
	}

	public void setFtext(String ftext) {
		this.ftext = ftext;
	}

	public String getFutype() {
		return futype;
	}

	public void setFutype(String futype) {
		this.futype = futype;
	}

}
