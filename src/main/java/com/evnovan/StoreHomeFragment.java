/*
 * Builds a store home page with two image pagers, each with a circle indicator, a horizontal
 * coupon strip and a vertical marquee. onCreateView binds the views and calls initView, which sets
 * the adapters and starts the banner timer. The timer is an Rx interval that advances
 * mViewpagerBanner by one page every five seconds through mCurrentPage. A touch on the banner
 * pauses the timer and lifting the finger restarts it. lazyLoad1 also restarts the timer, and
 * onStop cancels it. start and stop share mViewPagerSubscribe, so stop depends on start having run
 * first.
 */
package com.evnovan;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.lib.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.commonwidget.HorizontalListView;
import com.autozi.commonwidget.VericalMarqueeView;
import com.autozi.commonwidget.viewpagerindicator.CirclePageIndicator;
import com.common.fragment.BaseFragment;
import com.evnovan.adapter.ADPageAdapter;
import com.evnovan.adapter.CarPageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class StoreHomeFragment extends BaseFragment {

    @BindView(R.id.com_facebook_fragment_container)
    ViewPager mViewpagerBannerCar;
    @BindView(com.autozi.autozierp.R.id.tv_accountsPrice)
    ViewPager mViewpagerBanner;
    @BindView(R.id.com_facebook_login_activity_progress_bar)
    CirclePageIndicator mIndicator;
    @BindView(com.autozi.autozierp.R.id.tv_info)
    CirclePageIndicator mIndicatorCar;
    @BindView(com.autozi.autozierp.R.id.cell_settlement_phone)
    LinearLayout mLayoutRecommandCar;
    @BindView(com.autozi.autozierp.R.id.cell_company_taxation)
    HorizontalListView mListviewCoupon;
    @BindView(com.autozi.autozierp.R.id.cell_settlement_name)
    VericalMarqueeView mMarqueeView;

    /**
     * Kept as a field so the timer callback can check the banner's page count before advancing.
     */
    private ADPageAdapter mAdapter;

    private final boolean isAutoPlay = true;
    /**
     * Grows by one per timer tick and is passed directly to setCurrentItem.
     */
    private int mCurrentPage = 0;
    private Observable mObervable;
    private Subscription mViewPagerSubscribe;
    /**
     * Reused across calls to setMarqueeViews, which clears it before refilling it.
     */
    private final List<View> views = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.elleto.b2bautozimall.R.layout.fragment_store_home, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // 初始化广告位
        mAdapter = new ADPageAdapter(getActivity());
        mListviewCoupon.setAdapter(new CouponAdapter());

        mViewpagerBanner.setAdapter(mAdapter);
        mIndicator.setCentered(true);
        mIndicator.setViewPager(mViewpagerBanner);
        // Pauses auto-play while a finger is down and resumes it on release. The listener returns
        // false so the ViewPager still receives the event and can swipe.
        mViewpagerBanner.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stop();
                    break;
                case MotionEvent.ACTION_UP:
                    start();
                    break;
            }
            return false;
        });

        final CarPageAdapter mCarAdapter = new CarPageAdapter(getActivity());
        mViewpagerBannerCar.setAdapter(mCarAdapter);
        mIndicatorCar.setCentered(true);
        mIndicatorCar.setViewPager(mViewpagerBannerCar);

        // Auto-play starts as soon as the views are set up, not only when lazyLoad1 runs.
        start();
        setMarqueeViews();
    }

    private void setMarqueeViews() {
        //首页Marquee
        views.clear();
        // Adds six marquee rows, labelled with the indices 0 to 5.
        for (int i = 0; i < 6; i++) {
            // The row is inflated with a null parent because the marquee view receives it through
            // setViews, not by attaching it here.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity())
                    .inflate(com.elleto.b2bautozimall.R.layout.layout_marquee, null);
            TextView mqTv = (TextView) linearLayout.findViewById(com.elleto.b2bautozimall.R.id.tv_mq);
            mqTv.setText("这是第" + i + "个标签");
            views.add(linearLayout);
        }
        mMarqueeView.setViews(views);
    }

    private void start() {
        // The first tick fires 5 seconds after subscribing and then every 5 seconds. Both
        // scheduling and delivery are on the main thread, so the callback can touch the ViewPager.
        mViewPagerSubscribe = Observable.interval(5, 5, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    // A tick is skipped when the adapter is empty or the pager reference has been
                    // cleared. In that case mCurrentPage is not advanced.
                    if (mAdapter != null && mAdapter.getCount() > 0 && mViewpagerBanner != null) {
                        mCurrentPage++;
                        mViewpagerBanner.setCurrentItem(mCurrentPage);
                    }
                });
    }

    private void stop() {
        // Unsubscribes only while the subscription is still active. mViewPagerSubscribe must
        // already have been set by start, otherwise this line throws.
        if (!mViewPagerSubscribe.isUnsubscribed()) {
            mViewPagerSubscribe.unsubscribe();
        }
    }

    @Override
    public void lazyLoad1() {
        start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the timer whenever the fragment stops, so no page changes are scheduled while it
        // is not visible.
        stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private class CouponAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The strip always reports 11 coupon cells.
            return 11;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is returned unchanged, and a new cell is inflated only when there is
            // none to reuse. Every cell shows the layout's own content.
            return convertView == null ? View.inflate(getContext(), com.elleto.b2bautozimall.R.layout.store_coupon_item, null) : convertView;
        }
    }

}
