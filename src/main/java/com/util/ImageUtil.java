/*
 * Saves bitmaps as files in a cache directory for sharing. getInstance must be called before the
 * static write methods, because it sets the shared cacheDir from the given context, and each call
 * sets that directory again.
 */
package com.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把图片存到缓存目录，供分享时使用
 */
public class ImageUtil {
	private static ImageUtil instance = null;
	/**
	 * Static and reset on each getInstance; null until the first call.
	 */
	private static File cacheDir;

	public static ImageUtil getInstance(Context context) {
		if (instance == null) {
			instance = new ImageUtil();
		}
		// 分享客户端要能读到，优先用外部缓存目录
		cacheDir = context.getExternalCacheDir();
		if (cacheDir == null) {
			cacheDir = context.getCacheDir();
		}
		return instance;
	}

	/**
	 * 存成 JPEG，返回文件绝对路径
	 */
	public static String writeToCache(Bitmap bitmap) {
		// The millisecond timestamp gives each call its own file name.
		return write(bitmap, new File(cacheDir, "share_" + System.currentTimeMillis() + ".jpg"),
				Bitmap.CompressFormat.JPEG);
	}

	/**
	 * 以 name 为文件名存成 PNG，返回文件绝对路径
	 */
	public static String writeToCacheDir(Bitmap bitmap, String name) {
		// Writing the same name again overwrites the earlier file.
		return write(bitmap, new File(cacheDir, name + ".png"), Bitmap.CompressFormat.PNG);
	}

	private static String write(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// Quality 100 is the highest JPEG quality; PNG is lossless and ignores it.
			bitmap.compress(format, 100, out);
			out.flush();
			return file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			// null tells the caller that the file was not written.
			return null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
