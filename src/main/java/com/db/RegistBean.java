/*
 * Carries a registration request: account, password, verification code, vip code and fzone, all
 * strings set and read without checks. The result of the request is read through the int flag
 * inherited from BaseBean.
 */
package com.db;

/**
 * @category 会员注册
 */
public class RegistBean extends BaseBean {
	private String faccount;// 注册帐号
	private String fpasswd;// 密码
	private String fcode;// 验证码
	private String vcode;// vipcode
	private String fzone;
	public String getFaccount() {
		return faccount;
	}
	public void setFaccount(String faccount) {
		this.faccount = faccount;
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
	public String getVcode() {
		return vcode;
	}
	public void setVcode(String vcode) {
		this.vcode = vcode;
	}
	public String getFzone() {
		return fzone;
	}
	public void setFzone(String fzone) {
		this.fzone = fzone;
	}
	
}
