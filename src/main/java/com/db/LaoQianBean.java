/*
 * Holds a member id, an amount, the amount's type, a type and fid as strings, with the result flag
 * inherited from BaseBean. Its accessors copy values without checks.
 */
package com.db;

public class LaoQianBean extends BaseBean {
	private String userid;// 会员id
	private String fmoney;// 金额
	private String fmtype;// 金额类型
	private String ftype;// 类型
	/**
	 * fid sits beside userid, and nothing in this class ties the two together.
	 */
	private String fid;
	
	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getFtype() {
		return ftype;
	}

	public void setFtype(String ftype) {
		this.ftype = ftype;
	}


	public String getFmoney() {
		return fmoney;
	}

	public void setFmoney(String fmoney) {
		this.fmoney = fmoney;
	}

	public String getFmtype() {
		return fmtype;
	}

	public void setFmtype(String fmtype) {
		this.fmtype = fmtype;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

}
