/*
 * Draws a row of equal dots, one per page of the attached ViewPager's adapter, filling the dot of
 * the selected page and tinting the rest. setViewPager makes the view the pager's page-change
 * listener and registers a data-set observer on the adapter the pager holds at that moment; a
 * pager without an adapter then is observed only on a later attach. Adapter changes re-measure and
 * redraw the row, while a page selection only moves the filled dot. The observer is dropped on
 * detach and taken up again on attach, and the dot radius sets both the measured size and the
 * drawn spacing.
 */
package com.autozi.commonwidget.viewpagerindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.autozi.autozierp.R;

/** One dot per page of a ViewPager (its adapter set before setViewPager), the current page's dot filled; the row is centred when asked. */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius in pixels; 3dp unless the ciRadius attribute gives another size.
     */
    private float mRadius;
    private boolean mCentered;
    private ViewPager mViewPager;
    /**
     * Index of the filled dot; read from the pager in setViewPager and afterwards changed only by
     * onPageSelected, so it does not follow a drag that is still in progress.
     */
    private int mCurrent;
    /**
     * The adapter the observer is registered on, kept so that this same adapter is unregistered
     * even if the pager is later given another one.
     */
    private PagerAdapter mObservedAdapter;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        mRadius = 3 * dp;
        int fill = 0xffffffff, page = 0x88ffffff;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator);
            mRadius = a.getDimension(R.styleable.CirclePageIndicator_ciRadius, mRadius);
            fill = a.getColor(R.styleable.CirclePageIndicator_ciFillColor, fill);
            page = a.getColor(R.styleable.CirclePageIndicator_ciPageColor, page);
            mCentered = a.getBoolean(R.styleable.CirclePageIndicator_ciCentered, false);
            a.recycle();
        }
        mFillPaint.setColor(fill);
        mPagePaint.setColor(page);
    }

    public void setCentered(boolean centered) {
        mCentered = centered;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) mViewPager.removeOnPageChangeListener(this);
        unobserve();
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        observe();
        mCurrent = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    private void observe() {
        // Registers at most once: a non-null mObservedAdapter means the observer is already
        // registered.
        if (mObservedAdapter == null && mViewPager != null && mViewPager.getAdapter() != null) {
            mObservedAdapter = mViewPager.getAdapter();
            mObservedAdapter.registerDataSetObserver(mObserver);
        }
    }

    private void unobserve() {
        if (mObservedAdapter != null) {
            mObservedAdapter.unregisterDataSetObserver(mObserver);
            mObservedAdapter = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        observe();
    }

    @Override
    protected void onDetachedFromWindow() {
        unobserve();
        super.onDetachedFromWindow();
    }

    private int count() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = count();
        // Each dot is 2r wide with a 2r gap between dots; for 3 dots of radius 6 this is 36 + 24 +
        // 1 = 61 pixels plus padding, which matches the 60-pixel row that onDraw lays out.
        int w = (int) (getPaddingLeft() + getPaddingRight() + n * 2 * mRadius + Math.max(0, n - 1) * mRadius * 2 + 1);
        int h = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = count();
        if (n == 0) return;
        float step = mRadius * 4;
        float rowWidth = (n - 1) * step + 2 * mRadius;
        float left = getPaddingLeft();
        // Centring shifts the row by half the spare width: in a 100-pixel view without padding, a
        // 60-pixel row starts at 20, putting the dot centres at 26, 50 and 74.
        if (mCentered) left += (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < n; i++) {
            canvas.drawCircle(left + mRadius + i * step, cy, mRadius, i == mCurrent ? mFillPaint : mPagePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrent = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
