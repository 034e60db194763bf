// Stand-in for Youmi's OffersManager: keeps the user id; showOffersWall shows a plain dialog naming the wall and the user.
package net.youmi.android.offers;

import android.app.AlertDialog;
import android.content.Context;

public class OffersManager {
	private static OffersManager instance;
	Context context;
	String userId;

	public static synchronized OffersManager getInstance(Context context) {
		if (instance == null) instance = new OffersManager();
		instance.context = context;
		return instance;
	}

	public static void setUsingServerCallBack(boolean using) {
	}

	public void setCustomUserId(String userId) {
		this.userId = userId;
	}

	public void onAppLaunch() {
	}

	public void showOffersWall() {
		new AlertDialog.Builder(context).setMessage("有米积分墙\n用户: " + userId)
				.setPositiveButton("关闭", null).show();
	}

	/** Drops the kept Context so the Activity is not held after it ends. */
	public void onAppExit() {
		context = null;
	}
}
