// Stand-in for Youmi's AdManager: init keeps the app id and secret; nothing is contacted.
package net.youmi.android;

import android.content.Context;

public class AdManager {
	private static AdManager instance;
	String appId, appSecret;

	public static synchronized AdManager getInstance(Context context) {
		if (instance == null) instance = new AdManager();
		return instance;
	}

	public void init(String appId, String appSecret) {
		this.appId = appId;
		this.appSecret = appSecret;
	}
}
