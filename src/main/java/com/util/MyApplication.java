/*
 * Application class that keeps a static application context and installs the crash handler for all
 * threads. It builds one shared Volley image loader with a memory cache on first use. acts lists
 * the open screens for CommonUtil.exit.
 */
package com.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.rentarex.AppUncaughtExceptionHandler;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
	/**
	 * Set in onCreate and null before the application starts.
	 */
	public static Context context;
	/** 打开过的界面，CommonUtil.exit 用来全部关闭 */
	public List<Activity> acts = new ArrayList<Activity>();

	private ImageLoader imageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		Thread.setDefaultUncaughtExceptionHandler(new AppUncaughtExceptionHandler(this));
	}

	/**
	 * 图片加载器，共用一个请求队列和内存缓存
	 */
	public ImageLoader getImageLoader() {
		// Built on the first call and then reused, so all screens share one request queue.
		if (imageLoader == null) {
			imageLoader = new ImageLoader(Volley.newRequestQueue(this), new BitmapCache());
		}
		return imageLoader;
	}

	static class BitmapCache implements ImageLoader.ImageCache {
		// 最多缓存 4M
		private LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// For example, a 100x100 ARGB_8888 bitmap has 400 row bytes, and 400 * 100 =
				// 40000.
				return bitmap.getRowBytes() * bitmap.getHeight();
			}
		};

		@Override
		public Bitmap getBitmap(String url) {
			return cache.get(url);
		}

		@Override
		public void putBitmap(String url, Bitmap bitmap) {
			cache.put(url, bitmap);
		}
	}
}
