/*
 * An input box with a clear icon in the right compound-drawable slot. The icon shows only while
 * the box has focus and text, and this is recomputed on every focus and text change. A touch
 * released over the icon's strip clears the text, and that text change hides the icon again. Any
 * right drawable set in XML is replaced by this logic.
 */
package velrerel.app.laoqianbao.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import velrerel.app.laoqianbao.R;

/**
 * 带清除按钮的输入框：有焦点且有内容时在右侧显示清除图标，点图标清空内容
 */
public class ClearEditText extends EditText {
	private Drawable clearDrawable;

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		clearDrawable = getResources().getDrawable(R.drawable.ic_cancel_grey600_24dp);
		// Bounds must be set here because setCompoundDrawables, unlike the WithIntrinsicBounds
		// variant, uses the drawable's bounds as they are.
		clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
		setClearIconVisible(isFocused() && length() > 0);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		setClearIconVisible(focused && length() > 0);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		setClearIconVisible(isFocused() && text.length() > 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The icon is the right compound drawable, between the total right padding and the
		// plain right padding.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getTotalPaddingRight()
				&& event.getX() < getWidth() - getPaddingRight()) {
			// Clearing the text calls onTextChanged, which hides the icon. The event still goes to
			// super, so focus and cursor handling keep working.
			setText("");
		}
		return super.onTouchEvent(event);
	}

	private void setClearIconVisible(boolean visible) {
		// The super constructor sets the text before clearDrawable exists.
		if (clearDrawable == null) {
			return;
		}
		Drawable[] drawables = getCompoundDrawables();
		// The left, top and bottom drawables are passed back unchanged, so only the right slot
		// changes.
		setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
	}
}
