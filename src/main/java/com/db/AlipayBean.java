/*
 * Carries the values of a payment-account request as plain strings, with one getter and one setter
 * per field and no checks or conversion in any accessor. The numeric result flag is inherited from
 * BaseBean, so callers read the outcome through getFresult once the bean is filled.
 */
package com.db;

/**
 * @category 支付宝账户
 */
public class AlipayBean extends BaseBean{
	private String fid;// 用户id
	private String fbtype;// 银行类型
	/**
	 * Kept as a string like every other field here; nothing in this class parses or validates it.
	 */
	private String fbnum;
	private String faccount;// 支付宝帐号
	private String fpasswd2;// 资金密码
	private String fcode;// 验证码
	private String fzone;
	public String getFid() {
		return fid;
	}
	public void setFid(String fid) {
		this.fid = fid;
	}
	public String getFbtype() {
		return fbtype;
	}
	public void setFbtype(String fbtype) {
		this.fbtype = fbtype;
	}
	public String getFbnum() {
		return fbnum;
	}
	public void setFbnum(String fbnum) {
		this.fbnum = fbnum;
	}
	public String getFaccount() {
		return faccount;
	}
	public void setFaccount(String faccount) {
		this.faccount = faccount;
	}
	public String getFpasswd2() {
		return fpasswd2;
	}
	public void setFpasswd2(String fpasswd2) {
		this.fpasswd2 = fpasswd2;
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

	
}
