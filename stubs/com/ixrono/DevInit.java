// Stand-in for the DianJoy (点乐) offer wall: keeps the user id; showOffers shows a plain dialog naming the wall and the user.
package com.ixrono;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class DevInit {
	static String userId;

	public static void initGoogleContext(Activity activity, String key) {
	}

	public static void setCurrentUserID(Context context, String id) {
		userId = id;
	}

	public static void showOffers(Context context) {
		new AlertDialog.Builder(context).setMessage("点乐积分墙\n用户: " + userId)
				.setPositiveButton("关闭", null).show();
	}
}
