/*
 * Holds a check-in record for one user: its type, the user id, a duration in seconds and a
 * multiple, all kept as strings.
 */
package com.db;

/**
 * @category 签到
 */
public class SignBean extends BaseBean {
	private String ftype;// 签到类型
	private String userid; // 用户ID
	private String sec;//时长：秒
	private String multiple; //倍数
	/**
	 * Sets only the user id; type, seconds and multiple stay null until their setters run.
	 */
	public SignBean(String userid){
		super();
		this.userid = userid;
	}
	public SignBean(){
		super();
	}
	
	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getSec() {
		return sec;
	}

	public void setSec(String sec) {
		this.sec = sec;
	}

	public String getMultiple() {
		return multiple;
	}

	public void setMultiple(String multiple) {
		this.multiple = multiple;
	}

	public String getFtype() {
		return ftype;
	}

	public void setFtype(String ftype) {
		this.ftype = ftype;
	}
	

}
