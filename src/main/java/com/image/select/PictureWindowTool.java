package com.image.select;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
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
 * 头像的弹出菜单：拍照（请求码1000，照片写到 getFilepath()）或从相册选一张（1001），
 * 然后 doCropPhoto 裁剪（1002，结果在 "data" 里）。
 */
public class PictureWindowTool implements View.OnClickListener {
	private static PictureWindowTool tool;
	private Activity act;
	private PopupWindow window;
	private String filepath;

	public static PictureWindowTool getinstance() {
		if (tool == null) {
			tool = new PictureWindowTool();
		}
		return tool;
	}

	/** 在 act 底部弹出菜单，之后的请求都由 act 发出 */
	public void create(Activity act) {
		this.act = act;
		View view = act.getLayoutInflater().inflate(R.layout.img_select_popwindow, null);
		view.findViewById(R.id.tack_photo).setOnClickListener(this);
		view.findViewById(R.id.select_img).setOnClickListener(this);
		view.findViewById(R.id.cancle).setOnClickListener(this);
		window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setAnimationStyle(R.style.BottomToTopAnim);
		window.showAtLocation(act.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	/** 最近一次拍照的文件路径 */
	public String getFilepath() {
		return filepath;
	}

	/** 把相册返回的 Uri 换成文件路径，查不到时返回 null */
	public String getGalleryImgPath(Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = act.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		return path;
	}

	/** 按 1:1 裁剪成 w x h，图片在返回 Intent 的 "data" 里 */
	public void doCropPhoto(File file, int w, int h) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.fromFile(file), "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", w);
		intent.putExtra("outputY", h);
		intent.putExtra("return-data", true);
		act.startActivityForResult(intent, 1002);
	}

	@Override
	public void onClick(View v) {
		window.dismiss();
		switch (v.getId()) {
		case R.id.tack_photo:
			File dir = act.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
			if (dir == null) {
				dir = act.getCacheDir();
			}
			File file = new File(dir, System.currentTimeMillis() + ".jpg");
			filepath = file.getAbsolutePath();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
			try {
				act.startActivityForResult(intent, 1000);
			} catch (RuntimeException e) {
				// No camera app, or no media provider to turn the file Uri into a content Uri
				// (the system does that below targetSdk 30; Robolectric has none).
				CommonUtil.showToastShort(act, act.getString(R.string.camera_not_used));
			}
			break;
		case R.id.select_img:
			Intent pick = new Intent(Intent.ACTION_PICK);
			pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			act.startActivityForResult(pick, 1001);
			break;
		}
	}
}
