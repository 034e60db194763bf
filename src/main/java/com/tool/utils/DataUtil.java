/*
 * Draws a Drawable into a new Bitmap of the Drawable's intrinsic size.
 */
package com.tool.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class DataUtil {

	/**
	 * Drawable转Bitmap，按其固有大小绘制
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();
		// Opaque drawables use RGB_565, which takes half the bytes per pixel of ARGB_8888; any
		// other opacity keeps alpha.
		Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
				: Bitmap.Config.RGB_565;
		Bitmap bitmap = Bitmap.createBitmap(w, h, config);
		Canvas canvas = new Canvas(bitmap);
		// setBounds fixes the area drawn, and the drawable keeps these bounds afterwards.
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}
}
