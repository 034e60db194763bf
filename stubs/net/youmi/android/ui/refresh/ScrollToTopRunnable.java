// Stand-in for the Youmi refresh package's ScrollToTopRunnable: brings the refreshable view's content back to its top.
package net.youmi.android.ui.refresh;

import android.view.View;
import android.widget.AbsListView;

class ScrollToTopRunnable implements Runnable {
	private final PullToRefreshBase2 view;

	ScrollToTopRunnable(PullToRefreshBase2 view) {
		this.view = view;
	}

	@Override
	public void run() {
		View content = view.getRefreshableView();
		if (content instanceof AbsListView) {
			((AbsListView) content).smoothScrollToPosition(0);
		} else if (content != null) {
			content.scrollTo(0, 0);
		}
	}
}
