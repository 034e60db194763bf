// Stand-in for ShareSDK's SinaWeibo platform (新浪微博): only its name, passed to OnekeyShare.setPlatform.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
	public static final String NAME = "SinaWeibo";
}
