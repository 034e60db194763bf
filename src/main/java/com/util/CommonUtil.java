/*
 * Shared UI helpers: a single loading dialog held by the singleton, toasts, screen navigation with
 * extras, result return, saving the user and closing all screens. Every caller shares the dialog
 * state pd and pdContext, so showPd on one screen replaces a dialog from another. The navigation
 * helpers all turn their map into extras through buildIntent.
 */
package com.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.widget.Toast;

import com.db.LoginBean;
import com.db.UserDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import velrerel.app.laoqianbao.view.LoadingDialog;

public class CommonUtil {
	private static CommonUtil instance = null;
	private LoadingDialog pd;
	/**
	 * The screen that owns pd; showPd compares it to decide whether to reuse or replace the
	 * dialog.
	 */
	private Context pdContext;

	public static CommonUtil getInstance() {
		if (instance == null) {
			instance = new CommonUtil();
		}
		return instance;
	}

	/**
	 * 显示加载框；同一界面已在显示时只换文字
	 */
	public void showPd(Context context, String msg) {
		// This is a reference comparison: only the same Activity object keeps the dialog and just
		// changes its text.
		if (pd != null && pd.isShowing() && pdContext == context) {
			pd.setMessage(msg);
			return;
		}
		// Any dialog from another context is closed before a new one is made, so at most one is
		// tracked.
		dismissPd();
		pd = new LoadingDialog(context);
		pdContext = context;
		pd.setMessage(msg);
		pd.show();
	}

	/**
	 * 关闭加载框，没有显示时不做任何事
	 */
	public void dismissPd() {
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		// Cleared even when nothing was showing, so the next showPd builds a fresh dialog.
		pd = null;
		pdContext = null;
	}

	public static void showToastShort(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 跳转界面；String 作字符串参数，Integer 作 int 参数，其他对象转成字符串
	 * @param finish 是否关闭当前界面
	 */
	public static void startActivity(Activity act, Class<?> cls, HashMap<String, Object> map, boolean finish) {
		act.startActivity(buildIntent(act, cls, map));
		if (finish) {
			act.finish();
		}
	}

	public static void startActivityForResult(Activity act, Class<?> cls, HashMap<String, Object> map, int requestCode) {
		act.startActivityForResult(buildIntent(act, cls, map), requestCode);
	}

	/**
	 * 回到栈中已有的界面，由其 onNewIntent 接收参数
	 */
	public static void startActivityClearTop(Activity act, Class<?> cls, HashMap<String, Object> map) {
		Intent intent = buildIntent(act, cls, map);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		act.startActivity(intent);
	}

	/**
	 * 返回结果（resultCode 为 0）并关闭当前界面
	 */
	public static void setResult(Activity act, HashMap<String, Object> map) {
		Intent intent = new Intent();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			// Null values are skipped and all others are put as strings, so an Integer 5 arrives
			// as "5".
			if (entry.getValue() != null) {
				intent.putExtra(entry.getKey(), String.valueOf(entry.getValue()));
			}
		}
		// 0 is the value of Activity.RESULT_CANCELED, so the result code alone does not signal
		// success.
		act.setResult(0, intent);
		act.finish();
	}

	/**
	 * 保存用户信息，刷新缓存并通知首页更新
	 */
	public static void update(Activity act, LoginBean user) {
		UserDB.getInstance(act).save(user);
		// The in-memory user is updated after the database save, so both hold the same bean.
		LoginBean.bean = user;
		act.sendBroadcast(new Intent(Constant.INDEX_ACTION));
	}

	/**
	 * 关闭所有界面（不结束进程）
	 */
	public static void exit(Activity act) {
		List<Activity> acts = ((MyApplication) act.getApplication()).acts;
		// Looping over a copy lets acts be cleared first and changed during finish without a
		// concurrent modification error.
		List<Activity> all = new ArrayList<Activity>(acts);
		acts.clear();
		for (Activity a : all) {
			a.finish();
		}
	}

	/**
	 * 压缩成 w x h 的缩略图（居中裁剪）
	 */
	public static Bitmap compressBitmap(Bitmap bitmap, int w, int h) {
		// Scales the bitmap to cover w x h, then crops the centre.
		return ThumbnailUtils.extractThumbnail(bitmap, w, h);
	}

	private static Intent buildIntent(Activity act, Class<?> cls, HashMap<String, Object> map) {
		Intent intent = new Intent(act, cls);
		if (map != null) {
			for (Map.Entry<String, Object> entry : map.entrySet()) {
				Object value = entry.getValue();
				// String and Integer keep their types; anything else, e.g. a Long 7, is put as the
				// string "7", and null values are left out.
				if (value instanceof String) {
					intent.putExtra(entry.getKey(), (String) value);
				} else if (value instanceof Integer) {
					intent.putExtra(entry.getKey(), ((Integer) value).intValue());
				} else if (value != null) {
					intent.putExtra(entry.getKey(), String.valueOf(value));
				}
			}
		}
		return intent;
	}
}
