// Stand-in for the Youmi refresh package's State: the header's pull-to-refresh states, used by PullToRefreshBase2.
package net.youmi.android.ui.refresh;

enum State {
	RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
}
