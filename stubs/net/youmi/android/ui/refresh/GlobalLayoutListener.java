// Stand-in for the Youmi refresh package's GlobalLayoutListener: after the first layout, measures the header and unregisters.
package net.youmi.android.ui.refresh;

import android.view.ViewTreeObserver;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final PullToRefreshBase2 view;

	GlobalLayoutListener(PullToRefreshBase2 view) {
		this.view = view;
	}

	@Override
	public void onGlobalLayout() {
		view.updateHeaderHeight();
		view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}
}
