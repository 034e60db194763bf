// Stand-in for the Youmi refresh package's RefreshRunnable: calls PullToRefreshBase2's OnRefreshListener.
package net.youmi.android.ui.refresh;

class RefreshRunnable implements Runnable {
	private final PullToRefreshBase2 view;

	RefreshRunnable(PullToRefreshBase2 view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (view.onRefreshListener != null) view.onRefreshListener.onRefresh();
	}
}
