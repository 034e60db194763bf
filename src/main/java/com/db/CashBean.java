/*
 * Carries a withdrawal request as plain strings: user id, method, amount, fund password,
 * verification code, fzone and account, each with a plain getter and setter. The amount stays as
 * text, so any numeric parsing or rounding is left to callers, and the result flag comes from
 * BaseBean.
 */
package com.db;

/**
 * @category 提现实体类
 */
public class CashBean extends BaseBean{
	private String fid;//用户id
	private String ftype;//提现方式
	private String fmoney;//提现金额
	private String fpasswd;//资金密码
	private String fcode;//验证码
	private String fzone;
	private String faccount;//用户帐号
	public String getFid() {
		return fid;
	}
	public void setFid(String fid) {
		this.fid = fid;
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
	public String getFpasswd() {
		return fpasswd;
	}
	public void setFpasswd(String fpasswd) {
		this.fpasswd = fpasswd;
	}
	public String getFcode() {
		return fcode;
	}
	public void setFcode(String fcode) {
		this.fcode = fcode;
	}
	public String getFzone() {
		return fzone;
	}
	public void setFzone(String fzone) {
		this.fzone = fzone;
	}
	public String getFaccount() {
		return faccount;
	}
	public void setFaccount(String faccount) {
		this.faccount = faccount;
	}
	
}
