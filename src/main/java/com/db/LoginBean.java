/*
 * Holds the member's profile, account and bank details as strings and keeps one shared copy in the
 * static bean field. getInstance returns that copy when it is set; otherwise it loads the copy
 * from the local user table through UserDB.get, which yields null when the table is empty. UserDB
 * copies the private fields to and from columns of the same names, so the field names here and the
 * user table schema in DBService must stay in step.
 */
package com.db;

import android.content.Context;

/**
 * @category 会员信息
 */
public class LoginBean extends BaseBean {
	/**
	 * Shared across the process. Once it is non-null, getInstance never rereads the database, so
	 * code that changes the stored profile must also replace or clear this reference to keep the
	 * two consistent. Because it is public and static, UserDB's reflection skips it, since that
	 * code only copies fields whose modifiers are exactly private.
	 */
	public static LoginBean bean = null;
	/**
	 * The user table declares fid as an integer primary key. SQLite's type affinity stores numeric
	 * text as an integer there, and cursorToEntity reads it back as a string through getString.
	 */
	private String fid;// 用户id
	private String faccount;// 注册帐号
	private String fpasswd;// 密码
	private String ftoken;// token
	private String fname; // 用户昵称
	private String fage;// 年龄
	private String falipay; // 支付宝信息
	private String fintegral; // 积分
	private String fmoney; // 金额
	private String fsex;// 性别
	private String fprovince; // 省id
	private String fcity; // 市id
	private String farea;// 县区
	private String ftrade;// 行业
	private String finterest;// 兴趣
	private String iname;
	private String frank;// 用户等级
	private String sign;// 签名
	private String fpopular;
	private String tname;// 行业描述 
	private String flanguage;//所会语言
	private String lname;//语言文字列表
	private String fidcard;// 证照号码
	private String fbnum;// 银行卡
	private String fbtype;// 银行id
	private String bname; // 银行名称
	private String ftcount;
	private String address;// 详细地址
	private String vcode;// vipcode
	private String fimg;// 用户图片路径
	/**
	 * Public rather than private, so UserDB.setValues and cursorToEntity skip it, and this value
	 * is never written to or read from the user table.
	 */
	public String fpasswd2;// 资金密码

	 /** 
     * 获取实例，为空时从本地数据库读取. 
     *  
     * @return 实例 
     */  
    public static LoginBean getInstance(Context context) {  
        if (bean == null) {
        	// When the user table is empty, get returns null, so bean stays null and the next call
        	// queries the database again.
        	bean = UserDB.getInstance(context).get();  
        } 
        return bean;  
    }
	/**
	 * UserDB.cursorToEntity builds instances with Class.newInstance, so this no-argument
	 * constructor is required.
	 */
	public LoginBean(){
		super();
	}
	/**
	 * Builds a bean holding only a token and a user id, with every other field null.
	 */
	public LoginBean(String token,String fid){
		super();
		this.ftoken = token;
		this.fid = fid;
	}
	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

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

	public String getFtoken() {
		return ftoken;
	}

	public void setFtoken(String ftoken) {
		this.ftoken = ftoken;
	}
	public String getFage() {
		return fage;
	}

	public void setFage(String fage) {
		this.fage = fage;
	}

	public String getFalipay() {
		return falipay;
	}

	public void setFalipay(String falipay) {
		this.falipay = falipay;
	}

	public String getFrank() {
		return frank;
	}

	public void setFrank(String frank) {
		this.frank = frank;
	}

	public String getFname() {
		return fname;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public String getFintegral() {
		return fintegral;
	}

	public void setFintegral(String fintegral) {
		this.fintegral = fintegral;
	}

	public String getFmoney() {
		return fmoney;
	}

	public void setFmoney(String fmoney) {
		this.fmoney = fmoney;
	}

	public String getFsex() {
		return fsex;
	}

	public void setFsex(String fsex) {
		this.fsex = fsex;
	}

	public String getFprovince() {
		return fprovince;
	}

	public void setFprovince(String fprovince) {
		this.fprovince = fprovince;
	}

	public String getFcity() {
		return fcity;
	}

	public void setFcity(String fcity) {
		this.fcity = fcity;
	}

	public String getFarea() {
		return farea;
	}

	public void setFarea(String farea) {
		this.farea = farea;
	}

	public String getFtrade() {
		return ftrade;
	}

	public void setFtrade(String ftrade) {
		this.ftrade = ftrade;
	}

	public String getFinterest() {
		return finterest;
	}

	public void setFinterest(String finterest) {
		this.finterest = finterest;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getTname() {
		return tname;
	}

	public void setTname(String tname) {
		this.tname = tname;
	}

	public String getIname() {
		return iname;
	}

	public void setIname(String iname) {
		this.iname = iname;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	public String getFlanguage() {
		return flanguage;
	}
	public void setFlanguage(String flanguage) {
		this.flanguage = flanguage;
	}
	public String getLname() {
		return lname;
	}
	public void setLname(String lname) {
		this.lname = lname;
	}
	
	public String getFidcard() {
		return fidcard;
	}
	public void setFidcard(String fidcard) {
		this.fidcard = fidcard;
	}
	public String getFbnum() {
		return fbnum;
	}
	public void setFbnum(String fbnum) {
		this.fbnum = fbnum;
	}
	public String getFbtype() {
		return fbtype;
	}
	public void setFbtype(String fbtype) {
		this.fbtype = fbtype;
	}
	public String getBname() {
		return bname;
	}
	public void setBname(String bname) {
		this.bname = bname;
	}
	public String getFtcount() {
		return ftcount;
	}
	public void setFtcount(String ftcount) {
		this.ftcount = ftcount;
	}
	public String getFpasswd2() {
		return fpasswd2;
	}
	public void setFpasswd2(String fpasswd2) {
		this.fpasswd2 = fpasswd2;
	}

	public String getFpopular() {
		return fpopular;
	}

	public void setFpopular(String fpopular) {
		this.fpopular = fpopular;
	}

	public String getVcode() {
		return vcode;
	}

	public void setVcode(String vcode) {
		this.vcode = vcode;
	}

	public String getFimg() {
		return fimg;
	}

	public void setFimg(String fimg) {
		this.fimg = fimg;
	}

}
