/*
 * Bundles one error report as four public strings, filled together by the four-argument
 * constructor or left null by the no-argument one.
 */
package com.db;

/**
 * @category 错误日志
 */
public class AppErrorLogBean extends BaseBean{
	public String terminalType;// 终端类型
	public String sdkVersion;// 系统SDK版本
	public String appVersion;// 应用版本
	public String errorInfo;// 错误信息
	
	public AppErrorLogBean(String terminalType,String sdkVersion,String appVersion,String errorInfo){
		this.terminalType = terminalType;
		this.sdkVersion = sdkVersion;
		this.appVersion = appVersion;
		this.errorInfo = errorInfo;
	}
	public AppErrorLogBean(){
		super();
	}
	
}
