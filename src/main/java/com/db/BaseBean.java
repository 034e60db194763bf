/*
 * Keeps a result flag as a string, converted to and from int by its accessors.
 */
package com.db;

/**
 * @category 带结果标识的实体基类
 */
public class BaseBean {
	private String fresult;//结果标识

	public int getFresult() {
		return Integer.valueOf(fresult);
	}

	public void setFresult(int fresult) {
		this.fresult = fresult+"";
	}
}
