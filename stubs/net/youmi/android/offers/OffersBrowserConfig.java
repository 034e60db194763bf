// Stand-in for Youmi's OffersBrowserConfig: keeps the offer wall's look settings.
package net.youmi.android.offers;

public class OffersBrowserConfig {
	static String titleText;
	static int titleBackgroundColor;
	static boolean pointsLayoutVisible;

	public static void setBrowserTitleText(String text) { titleText = text; }
	public static void setBrowserTitleBackgroundColor(int color) { titleBackgroundColor = color; }
	public static void setPointsLayoutVisibility(boolean visible) { pointsLayoutVisible = visible; }
}
