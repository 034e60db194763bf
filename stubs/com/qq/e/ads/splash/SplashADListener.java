// Stand-in for Tencent GDT's SplashADListener: the splash ad's outcome.
package com.qq.e.ads.splash;

public interface SplashADListener {
	void onADDismissed();

	void onNoAD(int errorCode);

	void onADPresent();
}
