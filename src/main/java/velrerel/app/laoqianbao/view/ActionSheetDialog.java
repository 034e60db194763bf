/*
 * A bottom sheet of tappable text rows. builder must run first, because it creates the dialog and
 * the content layouts that addSheetItem and show use; calling them before builder throws
 * NullPointerException. Each item is a TextView appended to a LinearLayout inside a ScrollView.
 * show caps the scroll view's height before displaying. The cancel row only dismisses the dialog.
 */
package velrerel.app.laoqianbao.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import velrerel.app.laoqianbao.R;

/**
 * 底部弹出的选项列表：new ActionSheetDialog(ctx).builder()，再 addSheetItem(...)，最后 show()。
 * 点一项先关闭对话框再回调，所以回调里可以接着弹出下一个列表。
 */
public class ActionSheetDialog {
	/** 选项最多占屏幕高度的这个比例，再多就在列表里滚动 */
	static final float MAX_HEIGHT = 0.6f;
	/** 每项高度，dp */
	static final int ITEM_HEIGHT = 48;
	private Context context;
	private Dialog dialog;
	private ScrollView sLayout_content;
	private LinearLayout lLayout_content;

	public ActionSheetDialog(Context context) {
		this.context = context;
	}

	public ActionSheetDialog builder() {
		View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);
		sLayout_content = (ScrollView) view.findViewById(R.id.sLayout_content);
		lLayout_content = (LinearLayout) view.findViewById(R.id.lLayout_content);
		view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		// Pinned to the bottom-left and stretched to full width, so the sheet spans the screen's
		// bottom edge.
		window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return this;
	}

	/** which 是该项的序号，从0开始 */
	public ActionSheetDialog addSheetItem(String name, SheetItemColor color, final OnSheetItemClickListener listener) {
		// The index is read before this item is added, so the first item gets 0 and the second
		// gets 1. This holds as long as lLayout_content contains only sheet items.
		final int which = lLayout_content.getChildCount();
		TextView item = new TextView(context);
		item.setText(name);
		item.setTextSize(18);
		item.setTextColor(color.color);
		item.setGravity(Gravity.CENTER);
		item.setBackgroundResource(R.drawable.actionsheet_middle_selector);
		item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight()));
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				listener.onClick(which);
			}
		});
		lLayout_content.addView(item);
		return this;
	}

	public void show() {
		// Example: with a 1920 px screen, max is 1152. At density 3, each item is 144 px, so 8
		// items (1152 px) fit exactly. A ninth item (1296 px) fixes the scroll view at 1152 px and
		// the rest scroll.
		int max = (int) (context.getResources().getDisplayMetrics().heightPixels * MAX_HEIGHT);
		if (lLayout_content.getChildCount() * itemHeight() > max) {
			sLayout_content.getLayoutParams().height = max;
		}
		dialog.show();
	}

	private int itemHeight() {
		// Converts dp to px and truncates, so 48 dp at density 1.5 is 72 px and at density 3 is
		// 144 px.
		return (int) (ITEM_HEIGHT * context.getResources().getDisplayMetrics().density);
	}

	public enum SheetItemColor {
		Black(Color.BLACK);

		/**
		 * An ARGB colour int, passed straight to setTextColor.
		 */
		final int color;

		SheetItemColor(int color) {
			this.color = color;
		}
	}

	public interface OnSheetItemClickListener {
		void onClick(int which);
	}
}
