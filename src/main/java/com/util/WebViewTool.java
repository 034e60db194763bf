/*
 * Sets up a WebView already in the activity's layout. It enables JavaScript, writes load progress
 * as a percentage into the given text view, and hides the loading layout when a page finishes. It
 * then starts loading the URL and returns the view. Because a WebViewClient is set, links open
 * inside this view.
 */
package com.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WebViewTool {

	/**
	 * 初始化网页：开启 JavaScript，加载时显示进度，加载完隐藏加载框
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public static WebView initWebview(Activity act, int id, String url, final LinearLayout loadingLayout,
			final TextView progressText) {
		WebView webview = (WebView) act.findViewById(id);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Progress runs from 0 to 100, so 42 is shown as "42%".
				progressText.setText(newProgress + "%");
				super.onProgressChanged(view, newProgress);
			}
		});
		// 链接在本页打开
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// This can fire again for later pages, but the layout is only ever hidden here and
				// nothing shows it again.
				loadingLayout.setVisibility(View.GONE);
				super.onPageFinished(view, url);
			}
		});
		webview.loadUrl(url);
		return webview;
	}
}
