/*
 * Request bean for publishing a discovery or sending a share receipt. Callers fill it through
 * setters, and several tag ids or image paths are packed into one string joined by "|", e.g.
 * "a.jpg|b.jpg" for two images.
 */
package com.db;

/**
 * @category 发布发现、分享回执
 */
public class AddFindBean extends BaseBean {
	private String fid;// 发现id
	private String fname;// 标题
	private String ftype;// 标签id，以"|"分隔；分享时为类型
	private String ftext;// 内容
	private String fimg;// 图片，以"|"分隔
	private String userid;// 用户ID

	public void setFid(String fid) {
		this.fid = fid;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public void setFtype(String ftype) {
		this.ftype = ftype;
	}

	public void setFtext(String ftext) {
		this.ftext = ftext;
	}

	public void setFimg(String fimg) {
		this.fimg = fimg;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

}
