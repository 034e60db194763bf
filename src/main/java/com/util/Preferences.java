/*
 * Singleton wrapper around one private SharedPreferences file named by Constant.SP_NAME; missing
 * keys read as false, 0 or the empty string.
 */
package com.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */
public class Preferences {
	private static Preferences pre = null;
	private SharedPreferences sp;

	public static Preferences getInstance(Context context) {
		if (pre == null) {
			pre = new Preferences();
		}
		// Bound again on every getInstance, so the latest context is used.
		pre.sp = context.getSharedPreferences(Constant.SP_NAME, Context.MODE_PRIVATE);
		return pre;
	}

	public boolean getBool(String key) {
		return sp.getBoolean(key, false);
	}

	public void saveBool(String key, boolean value) {
		// commit writes synchronously and blocks the calling thread until the value is saved.
		sp.edit().putBoolean(key, value).commit();
	}

	public int getInt(String key) {
		return sp.getInt(key, 0);
	}

	public void saveInt(String key, int value) {
		sp.edit().putInt(key, value).commit();
	}

	public String getString(String key) {
		return sp.getString(key, "");
	}

	public void saveString(String key, String value) {
		sp.edit().putString(key, value).commit();
	}
}
