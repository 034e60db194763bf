// Stand-in for the Youmi refresh package's SizeChangedRunnable: re-lays out PullToRefreshBase2 after its size changed.
package net.youmi.android.ui.refresh;

class SizeChangedRunnable implements Runnable {
	private final PullToRefreshBase2 view;

	SizeChangedRunnable(PullToRefreshBase2 view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.requestLayout();
	}
}
