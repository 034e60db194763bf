/*
 * Carries a member's counters from a result as strings with plain accessors: the user id,
 * fpopular, a friend total, fscount and fncount. The result flag is inherited from BaseBean.
 */
package com.db;

/**
 * @category 会员信息
 */
public class PersonerBean extends BaseBean {
	private String fid;// 用户id
	private String fpopular;
	private String ffcount;// 好友总数
	private String fscount;
	private String fncount;
	public String getFid() {
		return fid;
	}
	public void setFid(String fid) {
		this.fid = fid;
	}
	public String getFpopular() {
		return fpopular;
	}
	public void setFpopular(String fpopular) {
		this.fpopular = fpopular;
	}
	public String getFfcount() {
		return ffcount;
	}
	public void setFfcount(String ffcount) {
		this.ffcount = ffcount;
	}
	public String getFscount() {
		return fscount;
	}
	public void setFscount(String fscount) {
		this.fscount = fscount;
	}
	public String getFncount() {
		return fncount;
	}
	public void setFncount(String fncount) {
		this.fncount = fncount;
	}
}
