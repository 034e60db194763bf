// Stand-in for Youmi's OffersBrowserConfig: takes the offer wall's look settings, which the stand-in wall does not use.
package net.youmi.android.offers;

public class OffersBrowserConfig {
	public static void setBrowserTitleText(String text) { }
	public static void setBrowserTitleBackgroundColor(int color) { }
	public static void setPointsLayoutVisibility(boolean visible) { }
}
