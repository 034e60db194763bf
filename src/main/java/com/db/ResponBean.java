/*
 * Image upload answer: code 0 means success and negative values are error codes; msg holds the
 * image path, with several paths joined by "|".
 */
package com.db;

/**
 * @category 图片上传结果
 */
public class ResponBean {
	private int code;// 0成功，小于0为错误码
	private String msg;// 图片路径，多张以"|"分隔

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
