// Stand-in for the Youmi refresh package's ResetRunnable: puts PullToRefreshBase2's header back to State.RESET after a refresh.
package net.youmi.android.ui.refresh;

class ResetRunnable implements Runnable {
	private final PullToRefreshBase2 view;

	ResetRunnable(PullToRefreshBase2 view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (view.headerLoadingLayout != null) view.headerLoadingLayout.setState(State.RESET);
	}
}
