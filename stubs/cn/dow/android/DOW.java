// Stand-in for the DOW (Domob 多盟) offer wall: init keeps the user id and reports onSuccess; show shows a plain dialog; checkPoints answers 0 points.
package cn.dow.android;

import android.app.AlertDialog;
import android.content.Context;

import cn.dow.android.listener.DLoadListener;
import cn.dow.android.listener.DataListener;

public class DOW {
	private static DOW instance;
	String userId;

	public static synchronized DOW getInstance(Context context) {
		if (instance == null) instance = new DOW();
		return instance;
	}

	public void init(String userId, DLoadListener listener) {
		this.userId = userId;
		if (listener != null) listener.onSuccess();
	}

	public void show(Context context) {
		new AlertDialog.Builder(context).setMessage("多盟积分墙\n用户: " + userId)
				.setPositiveButton("关闭", null).show();
	}

	public void checkPoints(DataListener listener) {
		if (listener != null) listener.onResponse(0);
	}
}
