/*
 * Avatar picture popup built on PopupWindowTool. It reuses the base menu, but camera results come
 * back with code 1000, and the gallery button makes a single pick instead of a multi-select. A
 * caller turns the returned Uri into a path with getGalleryImgPath, then calls doCropPhoto to get
 * a square bitmap. Every request is sent from the activity given to create, so create must run
 * first.
 */
package com.image.select;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 头像的弹出菜单：拍照（请求码1000，照片写到 getFilepath()）或从相册选一张（1001），
 * 然后 doCropPhoto 裁剪（1002，结果在 "data" 里）。
 */
public class PictureWindowTool extends PopupWindowTool {
	/**
	 * One instance is shared by the whole process; its stored act is replaced on each create.
	 */
	private static PictureWindowTool tool;

	private PictureWindowTool() {
		// 1000 becomes the request code of the camera intent.
		super(1000);
	}

	public static PictureWindowTool getinstance() {
		if (tool == null) {
			tool = new PictureWindowTool();
		}
		return tool;
	}

	/** 在 act 底部弹出菜单，之后的请求都由 act 发出 */
	public void create(Activity act) {
		show(act, act.getWindow().getDecorView());
	}

	/** 把相册返回的 Uri 换成文件路径，查不到时返回 null */
	public String getGalleryImgPath(Uri uri) {
		// A file Uri already carries the path, so no query is made.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		// Reads the DATA column of the first row; act stays null until create has been called.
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
		// return-data asks for the cropped bitmap inside the result Intent rather than in a file.
		intent.putExtra("return-data", true);
		act.startActivityForResult(intent, 1002);
	}

	/** 从相册选一张 */
	@Override
	protected void selectImg() {
		Intent pick = new Intent(Intent.ACTION_PICK);
		pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		act.startActivityForResult(pick, 1001);
	}
}
