// Stand-in for the Youmi refresh package's HeaderLoadingLayout: a one-line header whose text follows the State.
package net.youmi.android.ui.refresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

class HeaderLoadingLayout extends LoadingLayout {
	private final TextView label;

	HeaderLoadingLayout(Context context) {
		super(context);
		label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		label.setPadding(0, pad, 0, pad);
		addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setState(State.RESET);
	}

	@Override
	void setState(State state) {
		label.setText(state == State.RELEASE_TO_REFRESH ? "松开刷新"
				: state == State.REFRESHING ? "正在刷新..." : "下拉刷新");
	}
}
