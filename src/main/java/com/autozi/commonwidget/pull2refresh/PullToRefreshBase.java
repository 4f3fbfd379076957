/*
 * Lays a header bar, the refreshable view (inside a frame that can also hold overlays) and a
 * footer bar out vertically, and turns touch drags, end-of-list events and setRefreshing calls
 * into refreshes. onInterceptTouchEvent takes over a drag once it passes the touch slop at an edge
 * the mode allows. onTouchEvent then grows the header or footer to half the finger travel through
 * setPull, the one place that sizes the bars. Every start goes through showRefreshing, which sets
 * mRefreshing; that blocks touch handling and further starts until onRefreshComplete collapses
 * both bars.
 */
package com.autozi.commonwidget.pull2refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.autozi.autozierp.R;

/**
 * A vertical layout holding a header, the refreshable view and a footer. Pulling down at the top
 * (mode PULL_FROM_START or BOTH) or up at the end (PULL_FROM_END or BOTH), {@link #setRefreshing()},
 * or scrolling to the last item (end modes) starts a refresh and calls the listener;
 * {@link #onRefreshComplete()} ends it.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean showHeader() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooter() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    protected final FrameLayout mContentWrapper;
    private final TextView mHeader, mFooter;
    /**
     * mBarHeight is 48dp and is both the height of a refreshing bar and the pull needed to trigger
     * one; mTouchSlop is the system drag threshold.
     */
    private final int mBarHeight, mTouchSlop;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    /**
     * Stays false until the constructor has added its own three children, so those bypass the
     * redirect in addView.
     */
    private boolean mRefreshing, mInited;
    private int mPull; // >0 pulling the header, <0 pulling the footer
    private float mDownY;
    private boolean mBeingDragged;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // On a density-2 screen this is 96px, so a drag must travel 192px before release
        // refreshes, since the pull is half the travel.
        mBarHeight = (int) (48 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
            // Index 1 is PULL_FROM_START, the same as the field default used without attributes.
            mMode = Mode.values()[a.getInt(R.styleable.PullToRefresh_ptrMode, 1)];
            a.recycle();
        }
        mHeader = makeBar(context);
        mFooter = makeBar(context);
        // This subclass hook runs inside this constructor, before the subclass's own fields are
        // assigned, so it can only use its arguments and this class's state.
        mRefreshableView = createRefreshableView(context, attrs);
        mContentWrapper = new FrameLayout(context);
        mContentWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(-1, -1));
        addView(mHeader, new LayoutParams(-1, 0));
        addView(mContentWrapper, new LayoutParams(-1, 0, 1f));
        addView(mFooter, new LayoutParams(-1, 0));
        mInited = true;
    }

    private TextView makeBar(Context context) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(0xff666666);
        return bar;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Children given in a layout go into a refreshable scroll view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The constructor's bars and wrapper must reach this layout; after that, children added to
        // a NestedScrollView-based widget go into the scroll view, while other widgets still get
        // them beside the bars.
        if (mInited && mRefreshableView instanceof NestedScrollView) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /** Starts a refresh as if pulled from the start (from the end when only that is allowed). */
    public final void setRefreshing() {
        if (mRefreshing || mMode == Mode.DISABLED) return;
        final boolean fromEnd = !mMode.showHeader();
        showRefreshing(fromEnd);
        // The listener runs on a later main-thread turn, so the caller finishes first;
        // callListener rechecks mRefreshing, so an onRefreshComplete in between drops the call.
        new Handler(Looper.getMainLooper()).post(() -> callListener(fromEnd));
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
        setPull(0);
    }

    /** Called by the variants when the user has scrolled to the last item. */
    protected void onReachedEnd() {
        // The mRefreshing check stops repeated end events from stacking loads while one runs.
        if (!mRefreshing && mMode.showFooter()) {
            showRefreshing(true);
            callListener(true);
        }
    }

    /** Called when the header or footer height changes; y is minus the header height. */
    protected void onPullChanged(int y, int oldY) {
    }

    private void showRefreshing(boolean fromEnd) {
        mRefreshing = true;
        setPull(fromEnd ? -mBarHeight : mBarHeight);
        (fromEnd ? mFooter : mHeader).setText(fromEnd ? "正在加载..." : "正在刷新...");
    }

    private void callListener(boolean fromEnd) {
        if (mListener == null || !mRefreshing) return;
        if (fromEnd) mListener.onPullUpToRefresh(this);
        else mListener.onPullDownToRefresh(this);
    }

    private void setPull(int pull) {
        int old = mPull;
        mPull = pull;
        // Positive pull sizes the header and negative the footer: -96 gives header 0 and footer
        // 96, and onPullChanged gets 0; a pull of 50 gives header 50 and y -50.
        mHeader.getLayoutParams().height = Math.max(pull, 0);
        mFooter.getLayoutParams().height = Math.max(-pull, 0);
        mHeader.requestLayout();
        mFooter.requestLayout();
        if (old != pull) onPullChanged(-Math.max(pull, 0), -Math.max(old, 0));
    }

    /** True when the refreshable view cannot scroll further in the direction (-1 up, 1 down). */
    private boolean atEdge(int direction) {
        // A hidden view counts as at the edge, so pulling still works while an empty view stands
        // in for the list.
        return !mRefreshableView.isShown() || !mRefreshableView.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // && binds tighter than ||: down past the slop with the header allowed and the
                // view at its top, or up past the slop with the footer allowed and the view at its
                // bottom; true routes later events to onTouchEvent.
                if (dy > mTouchSlop && mMode.showHeader() && atEdge(-1) || dy < -mTouchSlop && mMode.showFooter() && atEdge(1)) {
                    mBeingDragged = true;
                }
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The pull is half the finger travel: 150px down gives 75.
                int pull = (int) ((ev.getY() - mDownY) / 2);
                // A pull toward a side the mode forbids, or one where the view is not at that
                // edge, snaps to 0 so neither bar shows.
                if (pull > 0 && !(mMode.showHeader() && atEdge(-1)) || pull < 0 && !(mMode.showFooter() && atEdge(1))) {
                    pull = 0;
                }
                // With a 96px bar, a pull of 75 keeps the pull prompts, while 96 or more shows the
                // release prompts.
                boolean release = Math.abs(pull) >= mBarHeight;
                mHeader.setText(release ? "松开刷新" : "下拉刷新");
                mFooter.setText(release ? "松开加载" : "上拉加载");
                setPull(pull);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                // Only a real lift can start a refresh; a cancel always collapses, and so does a
                // lift short of one bar height. The sign of mPull picks the header or the footer.
                if (Math.abs(mPull) >= mBarHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    boolean fromEnd = mPull < 0;
                    showRefreshing(fromEnd);
                    callListener(fromEnd);
                } else {
                    setPull(0);
                }
                return true;
        }
        return false;
    }
}
