// Stand-in for ShareSDK's OnekeyShare: keeps the share's values; show() reports a completed share on the main thread.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
	String address, title, titleUrl, text, imagePath, imageUrl, url, platform;
	boolean silent;
	PlatformActionListener callback;

	public void setAddress(String address) { this.address = address; }
	public void setTitle(String title) { this.title = title; }
	public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
	public void setText(String text) { this.text = text; }
	public void setImagePath(String imagePath) { this.imagePath = imagePath; }
	public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
	public void setUrl(String url) { this.url = url; }
	public void setSilent(boolean silent) { this.silent = silent; }
	public void setPlatform(String platform) { this.platform = platform; }
	public void setCallback(PlatformActionListener callback) { this.callback = callback; }

	public void show(Context context) {
		final PlatformActionListener cb = callback;
		final Platform plat = new Platform(platform);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (cb != null) cb.onComplete(plat, Platform.ACTION_SHARE, new HashMap<String, Object>());
			}
		});
	}
}
