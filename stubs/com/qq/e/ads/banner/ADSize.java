// Stand-in for Tencent GDT's ADSize: the banner size.
package com.qq.e.ads.banner;

public enum ADSize {
	BANNER
}
