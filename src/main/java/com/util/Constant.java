/*
 * Holds string constants shared across the app: a preferences file name, ad application and slot
 * identifiers, two regular expressions and a set of short key and value strings. No logic lives
 * here. Every field is a compile-time constant that Java inlines into the classes that use it, so
 * those classes must be recompiled when a value changes.
 */
package com.util;

/**
 * app常量
 */
public class Constant {

	/**sp文件名*/
	public static final String SP_NAME = "lqb_sp";

	/**
	 * BannerUtil passes this together with TENGXUN_HENG_ID when it constructs the banner view.
	 */
	public static final String TENGXUN_APPID = "YOUR_TENCENT_APP_ID";
	/** 开屏广告 */
	public static final String TENGXUN_KAI_ID = "YOUR_SPLASH_AD_ID";
	/** 横幅广告*/
	public static final String TENGXUN_HENG_ID = "YOUR_BANNER_AD_ID";
	/** 插屏广告 */
	public static final String TENGXUN_CHA_ID = "YOUR_INTERSTITIAL_AD_ID";

	public static final String ACTIVITY_FLAG = "flag";
	public static final String ACTIVITY_FROM = "from";
	public static final String ACTIVITY_CONTENT = "content";
	public static final String ACTIVITY_RESULT = "result";
	
	public static final String INDEX_ACTION = "lqb_index_action";

	/**数字*/
	public static final String ALL_NUM = "[0-9]*";
	/**数字字母*/
	public static final String NUM_AND_ABC = "[0-9a-zA-Z]*";
	public static final String ZONE = "86";

	public static final String LANGUAGE = "language";
	public static final String LOCATE_NOTICE = "locate_notice";
	
	public static final String INTEREST = "interest";
	
	/**
	 * These nine values are all distinct, so code that compares against them can tell each one
	 * apart.
	 */
	public static final String REGIST = "regist";//注册成功
	public static final String HELP = "help";//新手指引
	public static final String FIND = "find";//找东西成功
	public static final String NOTICE = "notice";//通知
	public static final String QUESTION = "question";//问答
	public static final String SERVER = "server";//服务
	public static final String LOGIN = "login";//首次登陆
	public static final String ABOUTUS = "aboutus";//关于我们
	public static final String SHARE = "share";//跳到分享页
	
	
	public static final String INTO_FIND_FIRST = "into_find_first";
	public static final String INTO_FIND_INFO_FIRST = "into_find_info_first";

	public static final String FNAME = "fname";
	public static final String FACCOUNT = "faccount";
	public static final String FIDCARD = "fidcard";
	public static final String FPASSWD = "fpasswd";

}
