/*
 * Holds one row of the local area table: an id, the parent id that links it to its containing
 * area, and a name.
 */
package com.db;

/**
 * @category 地区表实体类
 */
public class AreaBean {
	private String fid;// 地区id
	private String ftopid; // 父id
	private String fname;// 地区名称
	/**
	 * Sets only the parent id and leaves fid and fname null.
	 */
	public AreaBean(String ftopid){
		super();
		this.ftopid = ftopid;
	}
	public AreaBean(String fid,String ftopid,String fname){
		super();
		this.fid = fid;
		this.ftopid = ftopid;
		this.fname = fname;
	}
	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public String getFtopid() {
		return ftopid;
	}

	public void setFtopid(String ftopid) {
		this.ftopid = ftopid;
	}

	public String getFname() {
		return fname;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}
	
}
