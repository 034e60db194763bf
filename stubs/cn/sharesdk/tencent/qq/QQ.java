// Stand-in for ShareSDK's QQ platform (QQ): only its name, passed to OnekeyShare.setPlatform.
package cn.sharesdk.tencent.qq;

public class QQ {
	public static final String NAME = "QQ";
}
