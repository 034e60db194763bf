/*
 * Base data item for industry, language, tag or bank. The one-argument constructor builds a query
 * by type; the two-argument one builds an id/name entry.
 */
package com.db;

/**
 * @category 基础数据（行业、语言、标签、银行）
 */
public class SampleBean {
	private String fid;// id
	private String fname;// 名称
	private String ftype;// 类型：1行业 3语言 4标签 5银行

	public SampleBean() {
	}

	public SampleBean(String ftype) {
		this.ftype = ftype;
	}

	public SampleBean(String fid, String fname) {
		this.fid = fid;
		this.fname = fname;
	}

	public String getFid() {
		return fid;
	}

	public String getFname() {
		return fname;
	}

}
