// Stand-in for Tencent GDT's AbstractBannerADListener: banner load results, and a tap (onADClicked, overridable).
package com.qq.e.ads.banner;

public abstract class AbstractBannerADListener {
	public abstract void onNoAD(int errorCode);

	public abstract void onADReceiv();

	public void onADClicked() {
	}
}
