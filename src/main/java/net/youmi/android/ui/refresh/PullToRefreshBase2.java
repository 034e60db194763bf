/*
 * Wraps a subclass-supplied content view under a header in a vertical LinearLayout and turns a
 * downward drag at the content's top into a pull-to-refresh gesture. The header is hidden by a
 * negative top padding equal to its measured height, and pulling scrolls the layout to a negative
 * scrollY to reveal it. onInterceptTouchEvent decides when to take a gesture from the children,
 * and onTouchEvent then moves the header by half the finger travel while stepping state between
 * PULL_TO_REFRESH and RELEASE_TO_REFRESH. Releasing past the header height enters REFRESHING, and
 * onRefreshComplete returns the header to its hidden position. Subclasses supply
 * createRefreshableView and isReadyForPull, which gates every pull.
 */
package net.youmi.android.ui.refresh;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase2 extends LinearLayout {

	/**
	 * The reference Y for the next move; it is reset on each handled move, so differences are
	 * measured step by step rather than from the first touch.
	 */
	private float initialMotionY = -1;
	private int touchSlop;
	private boolean isPulling = false;
	private SmoothScrollRunnable smoothScrollRunnable;
	private State state = State.RESET;
	OnRefreshListener onRefreshListener;
	LoadingLayout headerLoadingLayout;
	protected View refreshableView;
	int headerHeight;
	boolean disableTouch = false;

	public PullToRefreshBase2(Context context, Object... layoutInfo) {
		super(context);
		init(context, layoutInfo);
	}

	private void smoothScrollTo(int scrollValue) {
		smoothScrollTo(scrollValue, 150L, 0L);
	}

	/**
	 * Stops any running scroll first; if the view is already at the target, nothing new is posted.
	 */
	private void smoothScrollTo(int scrollValue, long duration, long delayMillis) {
		if (smoothScrollRunnable != null) {
			smoothScrollRunnable.stop();
		}

		final int oldScrollValue = this.getScrollY();
		if (oldScrollValue != scrollValue) {
			smoothScrollRunnable = new SmoothScrollRunnable(this, oldScrollValue, scrollValue, duration);
			postDelayed(smoothScrollRunnable, delayMillis);
		}
	}
	
	private boolean isTouching = false;

	private void init(Context context, Object... layoutInfo) {

		setOrientation(LinearLayout.VERTICAL);
		this.setBackgroundColor(Color.WHITE);

		ViewConfiguration config = ViewConfiguration.get(context);
		touchSlop = config.getScaledTouchSlop();

		headerLoadingLayout = new HeaderLoadingLayout(context);
		LayoutParams params1 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		addView(headerLoadingLayout, params1);

		refreshableView = this.createRefreshableView(context, layoutInfo);
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		addView(refreshableView, params);

		getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
	}

	/**
	 * headerHeight comes from the laid-out height, but the padding uses the measured height; this
	 * negative top padding is what hides the header at scrollY 0.
	 */
	final void updateHeaderHeight() {
		if (headerLoadingLayout != null) {
			headerHeight = headerLoadingLayout.getHeight();
			setPadding(getPaddingLeft(), -headerLoadingLayout.getMeasuredHeight(), getPaddingRight(),
					getPaddingBottom());
		} else {
			headerHeight = 0;
		}
	}

	/**
	 * A positive y means the finger moved down, and scrollBy(-y) makes scrollY more negative. For
	 * example, with scrollY -10 and y -20, -10 + 20 = 10 >= 0, so the view snaps to 0 instead of
	 * scrolling past the top. With headerHeight 120, a scrollY of -130 gives RELEASE_TO_REFRESH;
	 * while refreshing, state is left alone.
	 */
	protected void moveHeader(float y) {
		if (y < 0 && getScrollY() - y >= 0) {
			scrollTo(0, 0);
		} else {
			scrollBy(0, -(int) y);
			final int scrollY = Math.abs(getScrollY());
			if (!isRefreshing()) {
				if (scrollY >= headerHeight) {
					state = State.RELEASE_TO_REFRESH;
				} else {
					state = State.PULL_TO_REFRESH;
				}
				headerLoadingLayout.setState(state);
			}
		}
	}

	protected void updateContentHeight(int width, int height) {
		if (refreshableView != null) {
			LayoutParams layoutParams = (LayoutParams) refreshableView.getLayoutParams();
			// Requests layout only when the height actually changes; width is ignored.
			if (layoutParams.height != height) {
				layoutParams.height = height;
				refreshableView.requestLayout();
			}
		}
	}

	protected abstract boolean isReadyForPull();

	protected abstract View createRefreshableView(Context context, Object... layoutInfo);

	public void smoothScrollToTop() {
		post(new ScrollToTopRunnable(this));
	}

	/**
	 * For example, with headerHeight 100 while refreshing, scrollY -150 settles at -100 so the
	 * header stays fully visible, while scrollY -80 scrolls back to 0. When not refreshing, the
	 * view always returns to 0.
	 */
	protected void resetHeader() {
		int scrollY = Math.abs(getScrollY());
		final boolean refreshing = isRefreshing();
		if (refreshing && scrollY <= headerHeight) {
			smoothScrollTo(0);
		} else if (refreshing) {
			smoothScrollTo(-headerHeight);
		} else {
			smoothScrollTo(0);
		}
	}

	protected void startRefreshing() {
		// The guard prevents a second refresh while one is in progress; RefreshRunnable is posted
		// only when a listener is set.
		if (!isRefreshing()) {
			if (headerLoadingLayout != null) {
				headerLoadingLayout.setState(State.REFRESHING);
			}
			state = State.REFRESHING;

			if (onRefreshListener != null) {
				postDelayed(new RefreshRunnable(this), 150L);
			}
		}
	}

	protected boolean isRefreshing() {
		return state == State.REFRESHING;
	}

	public void onRefreshComplete() {
		if (isRefreshing()) {
			// state is cleared before resetHeader runs, so resetHeader takes its not-refreshing
			// branch and scrolls to 0.
			state = State.RESET;
			postDelayed(new ResetRunnable(this), 150);
			resetHeader();
		}
	}

	public LoadingLayout getHeaderLoadingLayout() {
		return headerLoadingLayout;
	}

	public View getRefreshableView() {
		return refreshableView;
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		// While touch is disabled, every event is consumed and any gesture in progress is
		// forgotten.
		if (disableTouch) {
			isTouching = false;
			return true;
		} else {
			int action = event.getAction();
			// Up and cancel end a pull and leave the event to the children; once pulling, every
			// later non-down event is taken without being re-checked.
			if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
				isPulling = false;
				return false;
			} else if (event.getAction() != MotionEvent.ACTION_DOWN && isPulling) {
				return true;
			}

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				initialMotionY = event.getY();
				isPulling = false;
				isTouching = true;
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				isTouching = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (isTouching) {
					final float deltaY = event.getY() - initialMotionY;
					final float absDiff = Math.abs(deltaY);
					// While refreshing, any move re-evaluates the pull even inside the touch slop.
					// A pull starts if the header is already showing or the finger moved down by
					// more than 0.5 px.
					if (absDiff > touchSlop || isRefreshing()) {
						initialMotionY = event.getY();
						if (isReadyForPull()) {
							isPulling = Math.abs(getScrollY()) > 0 || deltaY > 0.5f;
						}
					}
				}
				break;
			default:
				break;
			}
			return isPulling;
		}
	}

	@Override
	protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		updateHeaderHeight();
		updateContentHeight(w, h);
		post(new SizeChangedRunnable(this));
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (disableTouch) {
			isTouching = false;
			return true;
		} else {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				initialMotionY = event.getY();
				isPulling = false;
				isTouching = true;
				return false;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				if (isTouching) {
					isTouching = false;
				} else {
					return false;
				}
				// A release only acts if a pull was underway and the content is still at its top;
				// in RELEASE_TO_REFRESH it starts refreshing and lets resetHeader settle the
				// header.
				if (isPulling) {
					isPulling = false;
					if (isReadyForPull()) {
						if (state == State.RELEASE_TO_REFRESH) {
							startRefreshing();
							resetHeader();
							return true;
						} else {
							resetHeader();
							return false;
						}
					}
				}
				return false;
			case MotionEvent.ACTION_MOVE:
				if(!isTouching)
					return false;
				final float diff = event.getY() - initialMotionY;
				initialMotionY = event.getY();
				if (isReadyForPull()) {
					// Halving gives drag resistance: 40 px of finger travel moves the header 20
					// px.
					moveHeader(diff / 2.0f);
				} else {
					// Once the content can scroll on its own, the pull is dropped and the event is
					// left unconsumed.
					isPulling = false;
					return false;
				}
				break;
			default:
				return false;
			}
			return true;
		}
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}
}
