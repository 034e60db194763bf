/*
 * Builds a banner ad view from the application and banner IDs in Constant, sets its refresh to 30,
 * adds it to the given container and starts loading. Of the ad callbacks, only a click does
 * anything: it reaches the caller's listener.
 */
package com.util;

import android.app.Activity;
import android.view.ViewGroup;

import com.listener.OnAdClickListener;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;

/**
 * 横幅
 */
public class BannerUtil {

	public static void initBanner(ViewGroup bannerContainer, Activity act, final OnAdClickListener listener) {
		BannerView bv = new BannerView(act, ADSize.BANNER, Constant.TENGXUN_APPID, Constant.TENGXUN_HENG_ID);
		bv.setRefresh(30);
		bv.setADListener(new AbstractBannerADListener() {
			
			@Override
			public void onNoAD(int arg0) {

			}
			@Override
			public void onADReceiv() {

			}
			
			@Override
			public void onADClicked() {
				super.onADClicked();
				listener.onClick();
			}
			
		});
		bannerContainer.addView(bv);
		bv.loadAD();
	}
	
}
