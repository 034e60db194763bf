/*
 * Static helpers with no shared state: screen width, reformatting and weekday of date strings,
 * grouping a card number in fours, deleting a folder tree, the current time, whether a network is
 * connected, and a character check on a name. Each date helper builds its own SimpleDateFormat on
 * every call, so no formatter is shared between calls.
 */
package com.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PublicMethod {

	/** 屏幕宽度(px) */
	public static int getPhoneWidth(Activity act) {
		DisplayMetrics dm = new DisplayMetrics();
		act.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss" 转成 "MM-dd HH:mm"，无法解析时原样返回
	 */
	public static String getMMddHHss(String time) {
		try {
			// The input must match the full pattern with seconds. Any parse failure, including
			// null input, lands in the catch and the input comes back unchanged.
			Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
			return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
		} catch (Exception e) {
			return time;
		}
	}

	/**
	 * 银行卡号每4位加一个空格
	 */
	public static String addSpace(String str) {
		if (str == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < str.length(); i++) {
			// A space goes before every fourth character except the first, so "12345678" becomes
			// "1234 5678" and "123456789" becomes "1234 5678 9". Spaces already in the input count
			// as characters. Empty input gives "".
			if (i > 0 && i % 4 == 0) {
				sb.append(' ');
			}
			sb.append(str.charAt(i));
		}
		return sb.toString();
	}

	/**
	 * 删除文件夹及其中所有文件
	 */
	public static void delFolder(String path) {
		delFile(new File(path));
	}

	private static void delFile(File file) {
		// listFiles returns null for a plain file or an unreadable directory, which ends the
		// recursion. Children are deleted before their directory because File.delete fails on a
		// non-empty directory. The result of delete is ignored, so a failure leaves files behind
		// without notice.
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				delFile(f);
			}
		}
		file.delete();
	}

	/** 当前时间(毫秒) */
	public static long getCurrentTime() {
		return System.currentTimeMillis();
	}

	/**
	 * 日期是星期几：1 星期一 … 7 星期日；解析不了时按今天算
	 */
	public static int getWeekDay(String time) {
		Calendar c = Calendar.getInstance();
		try {
			// If parsing fails, the Calendar keeps the current time, so the answer is today's
			// weekday.
			c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time));
		} catch (Exception e) {
		}
		int day = c.get(Calendar.DAY_OF_WEEK);// 星期日为1
		// Calendar numbers Sunday 1 through Saturday 7. This shifts to Monday first: MONDAY (2)
		// gives 1, SATURDAY (7) gives 6, and SUNDAY (1) gives 7.
		return day == Calendar.SUNDAY ? 7 : day - 1;
	}

	/** 网络是否可用 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, and the result is then
		// false.
		return info != null && info.isConnected();
	}

	/**
	 * 只能由中文、字母、数字组成
	 */
	public static boolean validateStr(String str) {
		// matches requires the whole string to match. The + makes an empty string fail. A null
		// argument throws NullPointerException.
		return str.matches("[\\u4e00-\\u9fa5a-zA-Z0-9]+");
	}
}
