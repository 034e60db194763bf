/*
 * Carries an update check result as strings: the download location, version number, a must-update
 * flag and the change notes. The int result flag comes from BaseBean.
 */
package com.db;

/**
 * @category 版本更新
 */
public class Version extends BaseBean {
	private String furl;//下载地址
	private String fversion;//版本号
	private String fmust;//是否必须更新
	private String fcontent;//更新内容
	
	public String getFurl() {
		return furl;
	}
	public void setFurl(String furl) {
		this.furl = furl;
	}
	public String getFversion() {
		return fversion;
	}
	public void setFversion(String fversion) {
		this.fversion = fversion;
	}
	public String getFmust() {
		return fmust;
	}
	public void setFmust(String fmust) {
		this.fmust = fmust;
	}
	public String getFcontent() {
		return fcontent;
	}
	public void setFcontent(String fcontent) {
		this.fcontent = fcontent;
	}

}
