/*
 * Central table of server addresses and task ids. The three base addresses all collapse to the
 * lqb.host system property when it is set; otherwise each keeps its own default. The derived URLs
 * are concatenated once, at class initialisation. Each request class passes a task id string to
 * JsonRequest.newInstens to choose the server operation. The lower lowercase strings name list
 * categories.
 */
package com.rentarex;

public class RequestContants {
	/**
	 * System.getProperty returns null when the property is unset, which selects the defaults. The
	 * value is read only once, when the class loads, so setting the property afterwards changes
	 * nothing.
	 */
	public static final String HOST = System.getProperty("lqb.host");	//设置的服务器地址,未设置时用正式地址
	public static final String PATH = HOST != null ? HOST : "https://wap.app.example";
	public static final String WWWPATH = HOST != null ? HOST : "https://www.app.example";
	public static final String HOST_IP = HOST != null ? HOST : "https://203.0.113.10:6082";
	/**
	 * SERVER_URL and IMG_UPLOAD_URL are built on HOST_IP, while INFO_HTML and SHARE_HTML are built
	 * on PATH. With lqb.host set, all four share that one base.
	 */
	public static final String SERVER_URL = HOST_IP+"/api/data.html";
	public static final String IMG_UPLOAD_URL = HOST_IP+"/api/upload.html";

	
	public static final String INFO_HTML = PATH+"/api/info.html";
	public static final String SHARE_HTML = PATH+"/api/share.html";

	/**
	 * Task ids are strings, not numbers. Most are two zero-padded digits, so a value must match
	 * the server's text exactly, including leading zeros.
	 */
	public static final String TASK_ID_LOGIN="01";
	public static final String TASK_ID_REGIST="02";
	public static final String TASK_ID_FORGET="03";		//找回密码
	public static final String TASK_ID_RESET="04";		//修改密码
	
	public static final String TASK_ID_PERSONER="18";		//个人贡献
	
	public static final String TASK_ID_FIND_LIST="07";	//话题列表
	public static final String TASK_ID_FIND_ADD="08";	//添加话题
	public static final String TASK_ID_UPDATE_PASS="05"; //修改密码
	public static final String TASK_ID_SAMPLE="05";		//样本
	public static final String TASK_ID_SET_USER="06";	//个人信息设置
	

	public static final String TASK_ID_BIND_CARD="09";		//绑定银行卡
	public static final String TASK_ID_SHARE="10";		//分享告捷
	public static final String TASK_ID_SIGN="11";		//签到
	public static final String TASK_ID_LAOQIAN="12";		//捞钱
	public static final String TASK_ID_YTJ="16";		//赠送油提卡
	public static final String TASK_ID_VERSION="17";		//检查版本更新
	
	public static final String TASK_ID_DSCJ_GET="19";	//领取大师彩金
	public static final String TASK_ID_DSCJ="20";		//大师彩金
	
	public static final String TASK_ID_AREA="04";	//省市区
	public static final String TASK_ID_TOKEN="99";	//send token
	public static final String TASK_ID_BASE_LIST="13";
	public static final String TASK_ID_CASH="14";		
	public static final String TASK_ID_DETAIL="15";
	
	/**
	 * This id has three digits, unlike the two-digit ids above.
	 */
	public static final String TASK_ID_SEND_ERROR_LOG="100";

	/**
	 * 获取族群标签
	 */
	public static final String ORDERS="orders";					//历史订单
	public static final String LANGUAGES="language";			//语言
	public static final String NEWS="news";			//新闻
	public static final String NOTE="note";
	public static final String TITLE="title";					//会员身份
	public static final String TRADES="trade";					//行业
	public static final String TAGS="tag";						//标签
	public static final String BANKS="bank";					//银行卡
	public static final String INTERESTS="interest";			//兴趣爱好
	public static final String FSTATE="fstate";		
	public static final String FTYPE="ftype";

	
}
