package com.db;

/**
 * @category 我的发现
 */
public class MyFindBean extends FindBean {
	private String fstate;// 审核状态：0未审核 1通过 2不通过

	public String getFstate() {
		return fstate;
	}

}
