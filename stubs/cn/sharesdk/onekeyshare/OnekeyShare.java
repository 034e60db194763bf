// Stand-in for ShareSDK's OnekeyShare: takes the share's values and sends nothing; show() reports a completed share
// on the main thread.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
	PlatformActionListener callback;

	public void setAddress(String address) { }
	public void setTitle(String title) { }
	public void setTitleUrl(String titleUrl) { }
	public void setText(String text) { }
	public void setImagePath(String imagePath) { }
	public void setImageUrl(String imageUrl) { }
	public void setUrl(String url) { }
	public void setSilent(boolean silent) { }
	public void setPlatform(String platform) { }
	public void setCallback(PlatformActionListener callback) { this.callback = callback; }

	public void show(Context context) {
		final PlatformActionListener cb = callback;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (cb != null) cb.onComplete(new Platform(), 9, new HashMap<String, Object>()); // 9: a share
			}
		});
	}
}
