// Stand-in for the Youmi refresh package's SmoothScrollRunnable: scrolls PullToRefreshBase2 from one y to another over a duration.
package net.youmi.android.ui.refresh;

import android.os.SystemClock;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

class SmoothScrollRunnable implements Runnable {
	private final Interpolator interpolator = new DecelerateInterpolator();
	private final PullToRefreshBase2 view;
	private final int fromY, toY;
	private final long duration;
	private long startTime = -1;
	private boolean stopped;

	SmoothScrollRunnable(PullToRefreshBase2 view, int fromY, int toY, long duration) {
		this.view = view;
		this.fromY = fromY;
		this.toY = toY;
		this.duration = Math.max(1, duration);
	}

	@Override
	public void run() {
		if (stopped) return;
		long now = SystemClock.uptimeMillis();
		if (startTime < 0) startTime = now;
		float t = Math.min(1f, (now - startTime) / (float) duration);
		view.scrollTo(0, fromY + Math.round((toY - fromY) * interpolator.getInterpolation(t)));
		if (t < 1f) view.postDelayed(this, 16);
	}

	void stop() {
		stopped = true;
		view.removeCallbacks(this);
	}
}
