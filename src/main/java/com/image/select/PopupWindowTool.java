package com.image.select;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.util.CommonUtil;

import java.io.File;

import velrerel.app.laoqianbao.R;

/**
 * 发布发现时选择图片的弹出菜单：拍照（请求码0，照片写到 getFilepath()）或从相册多选
 * （PhotoGrallyActivity，结果经 onNewIntent 的 "files" 返回）。
 */
public class PopupWindowTool implements View.OnClickListener {
	private static PopupWindowTool tool;
	protected Activity act;
	private PopupWindow window;
	private String filepath;
	private final int cameraRequest;

	public PopupWindowTool() {
		this(0);
	}

	protected PopupWindowTool(int cameraRequest) {
		this.cameraRequest = cameraRequest;
	}

	public static PopupWindowTool getinstance() {
		if (tool == null) {
			tool = new PopupWindowTool();
		}
		return tool;
	}

	/** 在 anchorRootId 所在窗口底部弹出菜单 */
	public void create(Activity act, int anchorRootId) {
		show(act, act.findViewById(anchorRootId));
	}

	/** 在 anchor 所在窗口底部弹出菜单，之后的请求都由 act 发出 */
	protected void show(Activity act, View anchor) {
		this.act = act;
		View view = act.getLayoutInflater().inflate(R.layout.img_select_popwindow, null);
		view.findViewById(R.id.tack_photo).setOnClickListener(this);
		view.findViewById(R.id.select_img).setOnClickListener(this);
		view.findViewById(R.id.cancle).setOnClickListener(this);
		window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background lets a tap outside or the back key close the popup.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setAnimationStyle(R.style.BottomToTopAnim);
		window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}

	/** 最近一次拍照的文件路径 */
	public String getFilepath() {
		return filepath;
	}

	@Override
	public void onClick(View v) {
		window.dismiss();
		switch (v.getId()) {
		case R.id.tack_photo:
			takePhoto();
			break;
		case R.id.select_img:
			selectImg();
			break;
		}
	}

	/** 从相册多选 */
	protected void selectImg() {
		act.startActivity(new Intent(act, PhotoGrallyActivity.class));
	}

	/** 拍照，照片写到 getFilepath() */
	private void takePhoto() {
		File dir = act.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (dir == null) {
			dir = act.getCacheDir();
		}
		File file = new File(dir, System.currentTimeMillis() + ".jpg");
		filepath = file.getAbsolutePath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		try {
			act.startActivityForResult(intent, cameraRequest);
		} catch (RuntimeException e) {
			// No camera app, or no media provider to turn the file Uri into a content Uri
			// (the system does that below targetSdk 30; Robolectric has none).
			CommonUtil.showToastShort(act, act.getString(R.string.camera_not_used));
		}
	}
}
