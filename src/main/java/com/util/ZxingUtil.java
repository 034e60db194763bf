/*
 * Builds bitmaps with ZXing and the Android canvas. createCode encodes text into a BitMatrix,
 * copies it pixel by pixel into a black-and-white bitmap and paints a logo over the centre.
 * createFramedPhoto paints a white rounded rectangle and then the image, clipped to a smaller
 * rounded rectangle inset by the radius. Each method returns a new ARGB_8888 bitmap and only reads
 * the bitmaps it is given.
 */
package com.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class ZxingUtil {
	/** 二维码边长(px) */
	private static final int CODE_SIZE = 400;

	/**
	 * 生成二维码，中间画上 logo（容错级别 H，logo 占边长的 1/5）
	 */
	public static Bitmap createCode(String content, Bitmap logo, BarcodeFormat format) throws WriterException {
		Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		// For QR codes, level H lets roughly 30% of the symbol be lost and still decode, which
		// keeps the code readable under the centred logo.
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
		hints.put(EncodeHintType.MARGIN, 1);
		BitMatrix matrix = new MultiFormatWriter().encode(content, format, CODE_SIZE, CODE_SIZE, hints);
		// Width and height are read back from the matrix instead of assuming CODE_SIZE, so the
		// pixel loop and the bitmap always match what the writer produced.
		int w = matrix.getWidth();
		int h = matrix.getHeight();
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// Row-major index y * w + x matches setPixels below, which uses stride w.
				pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);

		Canvas canvas = new Canvas(bitmap);
		float size = w / 5f;
		// At 400 px, size is 80, so the logo fills the square from 160 to 240 on both axes.
		// drawBitmap with a null source rectangle scales the whole logo into that square.
		RectF dst = new RectF((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2);
		canvas.drawBitmap(logo, null, dst, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		return bitmap;
	}

	/**
	 * 给图片加白色圆角边框，radius 为圆角半径，边框宽同 radius
	 */
	public static Bitmap createFramedPhoto(Bitmap image, float radius) {
		int w = image.getWidth();
		int h = image.getHeight();
		Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);

		// 图片缩进边框内，同样裁成圆角
		RectF inner = new RectF(radius, radius, w - radius, h - radius);
		// The offscreen layer lets SRC_IN keep image pixels only where the inner rounded rectangle
		// was just drawn, without touching the white frame beneath. restoreToCount composites the
		// layer back onto the output.
		int layer = canvas.saveLayer(inner, null);
		canvas.drawRoundRect(inner, radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// The whole image is squeezed into the inner rectangle. For example, a 200x200 image with
		// radius 10 is drawn into the 180x180 square starting at (10, 10).
		canvas.drawBitmap(image, new Rect(0, 0, w, h), inner, paint);
		canvas.restoreToCount(layer);
		return output;
	}
}
