/*
 * Holds one member entry of a discovery list as strings: position, id, nickname, user type, state,
 * image, reward time and type, grab time, remaining time, update time, and the fistop and
 * fintegral values. It implements Serializable so it can be passed through Java serialization, for
 * example in an Android Intent or Bundle, and every accessor only reads or writes its field.
 */
package com.db;

import java.io.Serializable;

/**
 * @category 发现列表
 */
public class FindBean extends BaseBean implements Serializable {
	/**
	 * Fixed at 1 so serialized forms stay compatible. While this value is unchanged, Java reads
	 * older data into a changed field set and leaves the missing fields null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * BaseBean is not Serializable, so fresult is not written out. After deserialization it comes
	 * back null because BaseBean's no-argument constructor has run, and getFresult then fails to
	 * parse it.
	 */
	private String forward; // 方位
	private String fid; // 会员id
	private String fname; // 用户昵称
	private String type;//用户类型
	private String ftype;// 当前状态
	private String fimg;// 图片
	private String freward;// 收益时间
	private String frewardtype;// 收益类型
	private String frobtime;//抢包时间
	private String fsurplus;//剩余时间
	private String fistop;
	private String fctime;//更新时间
	private String fintegral;
	
	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public String getFname() {
		return fname;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFtype() {
		return ftype;
	}

	public void setFtype(String ftype) {
		this.ftype = ftype;
	}

	public String getFimg() {
		return fimg;
	}

	public void setFimg(String fimg) {
		this.fimg = fimg;
	}

	public String getForward() {
		return forward;
	}

	public void setForward(String forward) {
		this.forward = forward;
	}

	public String getFreward() {
		return freward;
	}

	public void setFreward(String freward) {
		this.freward = freward;
	}

	public String getFrewardtype() {
		return frewardtype;
	}

	public void setFrewardtype(String frewardtype) {
		this.frewardtype = frewardtype;
	}

	public String getFrobtime() {
		return frobtime;
	}

	public void setFrobtime(String frobtime) {
		this.frobtime = frobtime;
	}

	public String getFsurplus() {
		return fsurplus;
	}

	public void setFsurplus(String fsurplus) {
		this.fsurplus = fsurplus;
	}

	public String getFctime() {
		return fctime;
	}

	public void setFctime(String fctime) {
		this.fctime = fctime;
	}

	public String getFintegral() {
		return fintegral;
	}

	public void setFintegral(String fintegral) {
		this.fintegral = fintegral;
	}

	public String getFistop() {
		return fistop;
	}

	public void setFistop(String fistop) {
		this.fistop = fistop;
	}

}
