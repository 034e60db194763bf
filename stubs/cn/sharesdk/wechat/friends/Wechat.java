// Stand-in for ShareSDK's Wechat platform (微信好友): only its name, passed to OnekeyShare.setPlatform.
package cn.sharesdk.wechat.friends;

public class Wechat {
	public static final String NAME = "Wechat";
}
