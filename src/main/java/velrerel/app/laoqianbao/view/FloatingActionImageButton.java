/*
 * A round floating button drawn without image assets. The constructor reads the two colours, an
 * optional icon and the size from XML attributes. It builds a state-list background of two
 * coloured ovals and centres the icon without scaling. onMeasure then forces the view to a square
 * of the chosen dimension, whatever the layout asks for.
 */
package velrerel.app.laoqianbao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

import velrerel.app.laoqianbao.R;

/**
 * 圆形悬浮按钮：fab_colorNormal / fab_colorPressed 为底色，fab_icon 为图标，
 * fab_size 为 normal（56dp）或 mini（40dp）
 */
public class FloatingActionImageButton extends ImageButton {
	private int size;

	public FloatingActionImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatingActionImageButton);
		int colorNormal = a.getColor(R.styleable.FloatingActionImageButton_fab_colorNormal,
				getResources().getColor(R.color.theme_color));
		// The pressed colour defaults to the normal colour, so pressing shows no change unless
		// fab_colorPressed is set.
		int colorPressed = a.getColor(R.styleable.FloatingActionImageButton_fab_colorPressed, colorNormal);
		int icon = a.getResourceId(R.styleable.FloatingActionImageButton_fab_icon, 0);
		// Only the value 1 selects the mini size. A missing attribute or any other value gives the
		// normal size.
		boolean mini = a.getInt(R.styleable.FloatingActionImageButton_fab_size, 0) == 1;
		a.recycle();
		size = getResources().getDimensionPixelSize(mini ? R.dimen.fab_size_mini : R.dimen.fab_size_normal);
		StateListDrawable background = new StateListDrawable();
		background.addState(new int[] { android.R.attr.state_pressed }, circle(colorPressed));
		// The first matching state wins, and an empty state set matches everything, so this entry
		// must come after the pressed one or the pressed colour would never show.
		background.addState(new int[] {}, circle(colorNormal));
		setBackgroundDrawable(background);
		setScaleType(ScaleType.CENTER);
		if (icon != 0) {
			setImageResource(icon);
		}
	}

	private Drawable circle(int color) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.OVAL);
		drawable.setColor(color);
		return drawable;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Parent measure specs are ignored, so even match_parent yields size by size pixels.
		setMeasuredDimension(size, size);
	}
}
