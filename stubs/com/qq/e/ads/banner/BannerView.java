// Stand-in for Tencent GDT's BannerView: a plain "广告" strip; loadAD reports onADReceiv, a tap reports onADClicked.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A grey text strip that passes taps to its listener.
 */
public class BannerView extends TextView {
	AbstractBannerADListener listener;

	public BannerView(Activity activity, ADSize size, String appId, String posId) {
		super(activity);
		setText("广告");
		setGravity(Gravity.CENTER);
		setTextColor(Color.DKGRAY);
		setBackgroundColor(0xFFE0E0E0);
		int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) listener.onADClicked();
			}
		});
	}

	public void setRefresh(int seconds) {
	}

	public void setADListener(AbstractBannerADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		// Reports success at once, unlike GDT, which first fetches an ad.
		if (listener != null) listener.onADReceiv();
	}
}
