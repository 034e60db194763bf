// Stand-in for the Youmi refresh package's OnRefreshListener: told when PullToRefreshBase2 starts a refresh.
package net.youmi.android.ui.refresh;

public interface OnRefreshListener {
	void onRefresh();
}
