/*
 * Read-only FAQ entry: question id, question, answer and time, each a string exposed through a
 * getter.
 */
package com.db;

/**
 * @category 常见问题
 */
public class QuestionBean {
	private String fid;// 问题id
	private String fquestion;// 问题
	private String fanswer;// 答案
	private String fctime;// 时间

	public String getFid() {
		return fid;
	}

	public String getFquestion() {
		return fquestion;
	}

	public String getFanswer() {
		return fanswer;
	}

	public String getFctime() {
		return fctime;
	}

}
