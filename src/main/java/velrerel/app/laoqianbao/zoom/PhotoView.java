/*
 * An image view with pinch zoom that keeps its own matrix. fitCenter fits the whole image and
 * resets the zoom to 1 whenever the drawable or view size changes. Each pinch step multiplies
 * scale by the gesture factor and applies it around the fingers' focus point. Zoom is clamped to
 * MAX_SCALE on the way up; going below 1 snaps back to the fitted view. There is no panning,
 * because only scale gestures are handled.
 */
package velrerel.app.laoqianbao.zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放的 ImageView：图片先居中完整显示，再可在 1 到 4 倍之间缩放
 */
public class PhotoView extends ImageView {
	static final float MAX_SCALE = 4f;
	private ScaleGestureDetector detector;
	/** 相对完整显示时的倍数 */
	private float scale = 1f;

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector d) {
				// This caps the step so the total stops at 4. For example, at scale 3 a factor of
				// 2 is cut to 4/3.
				float factor = Math.min(d.getScaleFactor(), MAX_SCALE / scale);
				if (scale * factor <= 1f) {
					// Back at full view: centre again instead of staying off to one side.
					fitCenter();
					return true;
				}
				scale *= factor;
				// The matrix is copied and the scale is applied after the current one, around the
				// focus point, so the spot under the fingers stays put.
				Matrix matrix = new Matrix(getImageMatrix());
				matrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
				setImageMatrix(matrix);
				return true;
			}
		});
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fitCenter();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// At construction the width is still 0, so the fit from setImageDrawable returns early.
		// The first size change does the real fit.
		fitCenter();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		// Every event is consumed so the detector sees each gesture from its first touch.
		return true;
	}

	/** 缩放到完整显示并居中 */
	private void fitCenter() {
		Drawable drawable = getDrawable();
		if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
			return;
		}
		Matrix matrix = new Matrix();
		matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		setImageMatrix(matrix);
		// The zoom is reset with the matrix, so later clamps are measured from the fitted view.
		scale = 1f;
	}
}
