// Stand-in for the Beiduo offer wall: keeps the user id; showOfferWall shows a plain dialog naming the wall and the user.
package com.bb.dd;

import android.app.AlertDialog;
import android.content.Context;

public class BeiduoPlatform {
	static String userId;

	public static void setAppId(Context context, String key, String secret) {
	}

	public static void setUserId(String id) {
		userId = id;
	}

	public static void showOfferWall(Context context) {
		new AlertDialog.Builder(context).setMessage("贝多积分墙\n用户: " + userId)
				.setPositiveButton("关闭", null).show();
	}
}
