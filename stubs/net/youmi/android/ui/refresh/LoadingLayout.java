// Stand-in for the Youmi refresh package's LoadingLayout: the header view of PullToRefreshBase2, told each State change.
package net.youmi.android.ui.refresh;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class LoadingLayout extends FrameLayout {
	LoadingLayout(Context context) {
		super(context);
	}

	abstract void setState(State state);
}
