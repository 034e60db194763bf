/*
 * Password reset request: account, new password, verification code and area code are each set as a
 * plain string through its own setter, independent of the others.
 */
package com.db;

/**
 * @category 找回密码
 */
public class PasswdBean extends BaseBean {
	private String faccount;// 帐号
	private String fpasswd;// 新密码
	private String fcode;// 验证码
	private String fzone;// 区号

	public void setFaccount(String faccount) {
		this.faccount = faccount;
	}

	public void setFpasswd(String fpasswd) {
		this.fpasswd = fpasswd;
	}

	public void setFcode(String fcode) {
		this.fcode = fcode;
	}

	public void setFzone(String fzone) {
		this.fzone = fzone;
	}

}
