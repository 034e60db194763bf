package com.image.select;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 图片解码：在后台线程读取文件，在主线程回调。任务按提交顺序依次执行，回调也按这个顺序到达。
 */
public class Util {
	/** 解码后图片的最长边，上传和大图都用这个上限 */
	static final int MAX_SIZE = 1024;

	/** AsyncTask already calls back on the main thread, so the activity is not kept. */
	public Util(Activity act) {
	}

	/**
	 * 解码 path 并回调 resultImgCall(imageView, bitmap)。控件有固定宽度时按宽度的两倍采样，
	 * 留出居中裁剪的余量。
	 */
	public void imgExcute(final ImageView imageView, final ImgCallBack callBack, final String path) {
		ViewGroup.LayoutParams lp = imageView.getLayoutParams();
		final int max = lp != null && lp.width > 0 ? lp.width * 2 : MAX_SIZE;
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				return decode(path, max);
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				// An unreadable file gives no callback.
				if (bitmap != null) {
					callBack.resultImgCall(imageView, bitmap);
				}
			}
		}.execute();
	}

	/** 解码 path 并回调 resultImgCall(bitmap) */
	public void bitExcute(final ImgCallBack callBack, final String path) {
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				return decode(path, MAX_SIZE);
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null) {
					callBack.resultImgCall(bitmap);
				}
			}
		}.execute();
	}

	/**
	 * Halves the sample size until both sides are at most max, so a 4000x3000 photo with max 1024
	 * comes back as 1000x750.
	 */
	static Bitmap decode(String path, int max) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int sample = 1;
		while (opts.outWidth / sample > max || opts.outHeight / sample > max) {
			sample *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, opts);
	}
}
