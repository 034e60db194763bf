// Stand-in for ShareSDK's entry point: initSDK does nothing, since sharing is simulated by OnekeyShare.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static void initSDK(Context context) {
	}
}
