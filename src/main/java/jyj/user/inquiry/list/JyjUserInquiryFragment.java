/*
 * Shows a paged, pull-to-refresh list of inquiry orders filtered by one status, with a live
 * countdown on each row and a way to cancel an order. The fragment builds its view once in
 * onCreate; pull gestures, onResume and cancellation all go through getData or the shared mDatas
 * list, and the list adapter reads that list through the data source. Each row starts its own
 * Timer, which is tracked in mTimers so it can be cancelled when the row is rebuilt or the
 * fragment is destroyed.
 */
package jyj.user.inquiry.list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import base.lib.util.CalendarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.autozierp.R;
import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.common.MallFilter;
import com.common.fragment.YYBaseFragment;
import com.net.entity.HttpResult;
import com.net.subscribers.ProgressSubscriber;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.adapter.YYSectionAdapterDelegate;
import com.yy.common.util.YYImageDownloader;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;
import jyj.user.inquiry.info.JyjQuoteActivity;
import jyj.user.inquiry.list.model.AskOrderListBean;

import rx.Observable;

public class JyjUserInquiryFragment extends YYBaseFragment {

    /**
     * Argument key read in onCreate; newInstance is the only shown place that sets it.
     */
    public static String EXTRA_INQUIRY_TYPE = "extra_inquiry_type";

    /**
     * 全部
     */
    public static int EXTRA_INQUIRY_ALL = 1;
    /**
     * 询单中
     */
    public static int EXTRA_INQUIRY_ING = 2;
    /**
     * 已报价
     */
    public static int EXTRA_INQUIRY_END = 3;

    /**
     * 已过期
     */
    public static int EXTRA_INQUIRY_OUT_TIME = 7;
    /**
     * 已取消
     */
    public static int EXTRA_INQUIRY_CANCEL = 4;
    /**
     * 已下单
     */
    public static int EXTRA_INQUIRY_BUY = 6;

    /**
     * Bound in initView by ButterKnife.bind on the inflated layout, not on the view from
     * onCreateView.
     */
    @BindView(R.id.tv_good_edit_price)
    PullToRefreshListView mListView;

    /**
     * Sent as the status parameter of every list request, and decides the empty text and whether a
     * cancelled order stays in the list.
     */
    private int selectId = EXTRA_INQUIRY_ALL;
    private YYSectionAdapter adapter;

    /**
     * One-based page index; pull-down and onResume reset it to 1, and pull-up increments it before
     * requesting.
     */
    private int currentPageNo = 1;

    @BindView(R.id.rg_need_invoice)
    TextView mTvEmpty;


    public static JyjUserInquiryFragment newInstance(int type) {
        JyjUserInquiryFragment fragment = new JyjUserInquiryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_INQUIRY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments, as set by newInstance; without them getArguments() is null and this
        // throws. A missing key gives 0, which hits the default branch, so no empty text is set.
        selectId = getArguments().getInt(EXTRA_INQUIRY_TYPE);
        // The view is built here rather than in onCreateView, so one view instance lives for the
        // whole fragment.
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A view can have only one parent, so the cached view is detached from its old container
        // before it is returned again when the fragment's view is recreated.
        ViewGroup mViewGroup = (ViewGroup) viewContent.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(viewContent);
        }
        return viewContent;

    }

    private View viewContent;

    /**
     * 初始化UI
     */
    private void initView() {
        viewContent = View.inflate(getActivity(), com.elleto.b2bautozimall.R.layout.jyj_user_inquiry_fragment, null);
        ButterKnife.bind(this, viewContent);

        adapter = new YYSectionAdapter(getActivity(), sectionAdapterDataSource, mSectionAdapterDelegate);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(adapter);

        // Pull-down restarts at page 1, which clears the list in getData; pull-up asks for the
        // next page, which is appended.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPageNo = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPageNo++;
                getData();
            }
        });

        // Picks the empty-state message for the status filter; the numbers match the EXTRA_INQUIRY
        // constants.
        switch (selectId) {
            case 1:
                mTvEmpty.setText("抱歉！您还没有询价单的配件信息");
                break;
            case 2:
                mTvEmpty.setText("抱歉！您还没有询价中的配件信息");
                break;
            case 3:
                mTvEmpty.setText("抱歉！您还没有已报价的配件信息");
                break;
            case 4:
                mTvEmpty.setText("抱歉！您还没有已取消的配件信息");
                break;
            case 6:
                mTvEmpty.setText("抱歉！您还没有已下单的配件信息");
                break;
            case 7:
                mTvEmpty.setText("抱歉！您还没有已过期的配件信息");
                break;
            default:
                break;
        }


        getData();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloads from page 1 on every resume, so any pages loaded by pull-up are dropped and the
        // list is rebuilt from the first page.
        currentPageNo = 1;
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Both values are sent as strings, e.g. status 2 and page 3 become "2" and "3".
        JyjHttpRequest.listAskOrder(JyjHttpParams.paramListAskOrder(selectId + "", currentPageNo + "")).subscribe(new ProgressSubscriber<AskOrderListBean>(getActivity()) {
            @Override
            public void onNext(AskOrderListBean askOrderListBean) {
                mListView.onRefreshComplete();
                // On the last page only pull-down stays enabled, which stops further page
                // requests.
                if (askOrderListBean.isLastPage()) {
                    mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                // Page 1 replaces the list; later pages append, e.g. 10 items already shown plus
                // 10 from page 2 give 20 rows.
                if (currentPageNo == 1) {
                    mDatas.clear();
                }
                if (askOrderListBean.askOrderList != null && askOrderListBean.askOrderList.size() > 0) {
                    mDatas.addAll(askOrderListBean.askOrderList);
                }

                // The empty text and the list are shown exclusively: with no orders the list is
                // hidden and the message appears.
                mTvEmpty.setVisibility(mDatas.size() > 0 ? View.GONE : View.VISIBLE);
                mListView.setVisibility(mDatas.size() > 0 ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Each order is one adapter section with a single row, so section indexes map directly to this
     * list.
     */
    ArrayList<AskOrderListBean.AskOrder> mDatas = new ArrayList<>();

    /**
     * Holds every countdown Timer started by getCellView, so they can be stopped; Timer threads
     * keep running until cancelled.
     */
    private final ArrayList<Timer> mTimers = new ArrayList<>();

    @Override
    public void onDestroy() {
        for (Timer timer : mTimers) {
            timer.cancel();
        }
        mTimers.clear();
        super.onDestroy();
    }

    private YYSectionAdapterDelegate mSectionAdapterDelegate = new YYSectionAdapterDelegate() {

        @Override
        public void onItemClickCell(int section, int row) {

            // Uses the section as the list index because each section has exactly one row.
            Intent intent = new Intent(getActivity(), JyjQuoteActivity.class);

            intent.putExtra("askOrderStatus", mDatas.get(section).statusName);
            intent.putExtra("index", 2);
            intent.putExtra("askOrderId", mDatas.get(section).askOrderId);
            intent.putExtra("carModel", MallFilter.creatFilter("carModel", mDatas.get(section).carModelId, mDatas.get(section).carModelName).toString());
            startActivity(intent);
        }
    };
    final private YYSectionAdapterDataSource sectionAdapterDataSource = new YYSectionAdapterDataSource() {

        @Override
        public int getSectionCount() {
            return mDatas.size();
        }

        @Override
        public int getCellCount(int section) {
            // One row per section; the empty check returns 0 when there are no orders.
            return (mDatas == null || mDatas.size() == 0) ? 0 : 1;
        }

        @Override
        public AskOrderListBean.AskOrder getCellItem(int section, int row) {
            return mDatas.get(section);
        }

        @Override
        public View getCellView(int section, int row, View view, ViewGroup parent) {
            AskOrderListBean.AskOrder item = getCellItem(section, row);

            ArrayList<AskOrderListBean.InfoMore> inforMores = new ArrayList<>();
            StringBuilder infors = new StringBuilder();

            // Before the row is rebuilt, the countdown Timer tagged on the old view is cancelled
            // and forgotten, so at most one Timer per row instance keeps ticking.
            if (view != null && view.getTag(com.elleto.b2bautozimall.R.id.tv_last_time) instanceof Timer) {
                Timer oldTimer = (Timer) view.getTag(com.elleto.b2bautozimall.R.id.tv_last_time);
                oldTimer.cancel();
                mTimers.remove(oldTimer);
            }

            // A fresh row view is always inflated; the passed-in view is used only to find its old
            // Timer.
            view = View.inflate(getActivity(), com.elleto.b2bautozimall.R.layout.jyj_user_inquiry_item, null);

            TextView tvCode = (TextView) view.findViewById(com.elleto.b2bautozimall.R.id.tv_code);
            TextView tvTime = (TextView) view.findViewById(com.elleto.b2bautozimall.R.id.tv_time);
            TextView tvType = (TextView) view.findViewById(com.elleto.b2bautozimall.R.id.tv_type);

            ImageView ivCarLogo = (ImageView) view.findViewById(com.elleto.b2bautozimall.R.id.iv_car_logo);
            TextView tvCarName = (TextView) view.findViewById(com.elleto.b2bautozimall.R.id.tv_car_name);
            TextView tvCancel = (TextView) view.findViewById(com.elleto.b2bautozimall.R.id.tv_cancel);
            TextView tvOrder = (TextView) view.findViewById(com.elleto.b2bautozimall.R.id.tv_order);
            LinearLayout layoutCancel = (LinearLayout) view.findViewById(com.elleto.b2bautozimall.R.id.layout_cancel);

            TextView tvCategory = (TextView) view.findViewById(com.elleto.b2bautozimall.R.id.tv_category);
            TextView tvCount = (TextView) view.findViewById(com.elleto.b2bautozimall.R.id.tv_count);
            TextView tvLastTime = (TextView) view.findViewById(com.elleto.b2bautozimall.R.id.tv_last_time);

            // Throws NumberFormatException if seconds is null or not a whole number.
            long second = Long.parseLong(item.seconds);

            Handler mHandler = new Handler(Looper.getMainLooper());

            Timer timer = new Timer();
            // Ticks start immediately and repeat every 1000 ms; updates are posted to the main
            // thread through the handler because TextViews must be changed there.
            timer.schedule(new TimeRunnable(second, tvLastTime, mHandler), 0, 1000);
            view.setTag(com.elleto.b2bautozimall.R.id.tv_last_time, timer);
            mTimers.add(timer);

            // A null statusName makes this String switch throw. Cancelled, rejected and bought
            // rows leave the cancel area as the layout defines it; unknown statuses hide it.
            switch (item.statusName) {
                case "报价中":
                    layoutCancel.setVisibility(View.VISIBLE);
                    tvOrder.setVisibility(View.GONE);

                    // The cancel button stays in the layout as INVISIBLE rather than GONE when
                    // cancelling is not allowed, so the row keeps its spacing.
                    if (item.isCancel) {
                        tvCancel.setVisibility(View.VISIBLE);
                        tvCancel.setOnClickListener(v -> {
                            cancelAskOrder(item);
                        });
                    } else {
                        tvCancel.setVisibility(View.INVISIBLE);
                    }
                    break;

                case "已报价":
                    layoutCancel.setVisibility(View.VISIBLE);
                    tvOrder.setVisibility(View.VISIBLE);

                    if (item.isCancel) {
                        tvCancel.setVisibility(View.VISIBLE);
                        tvCancel.setOnClickListener(v -> {
                            cancelAskOrder(item);
                        });
                    } else {
                        tvCancel.setVisibility(View.INVISIBLE);
                    }
                    break;

                case "已取消":
                case "已驳回":
                case "已购买":
                    break;
                default:
                    layoutCancel.setVisibility(View.GONE);
                    break;
            }
            YYImageDownloader.downloadImage(item.carLogoUlr, ivCarLogo);
            tvCode.setText(item.askOrderId);
            tvTime.setText(item.createTime);
            tvType.setText(item.statusName);
            tvCarName.setText(item.carModelName);


            // Only named products are listed, joined with "、", e.g. names A and B give "品类：A、B".
            // With no info list, the category and count fields keep their layout text.
            if (item.infoMoreList != null && item.infoMoreList.size() > 0) {
                Observable.from(item.infoMoreList).filter(infoMore -> !TextUtils.isEmpty(infoMore.productName)).subscribe(infoMore -> {
                    inforMores.add(infoMore);
                });

                infors.append("品类：");
                for (int i = 0; i < inforMores.size(); i++) {
                    infors.append(inforMores.get(i).productName);
                    if (i != inforMores.size() - 1) {
                        infors.append("、");
                    }
                }

                tvCategory.setText(infors.toString());
                tvCount.setText("商品数：" + item.allCount);
            }

            return view;
        }

    };


    /**
     * 取消询单
     */
    final void cancelAskOrder(AskOrderListBean.AskOrder askOrder) {
        // Only the second callback sends the cancel request; the first does nothing.
        showDialog("确认取消吗？", () -> {
        }, () -> {
            JyjHttpRequest.cancelAskOrder(JyjHttpParams.paramCancelAskOrder(askOrder.askOrderId)).subscribe(new ProgressSubscriber<HttpResult>(getActivity()) {
                @Override
                public void onNext(HttpResult o) {
                    if (o.getStatus().isSuccess()) {
                        showToast("已取消");
                        // The status is changed locally instead of reloading. In the All tab the
                        // order stays and redraws with the cancelled status; in any other tab it
                        // is removed from the list.
                        askOrder.statusName = "已取消";

                        if (selectId != EXTRA_INQUIRY_ALL) {
                            mDatas.remove(askOrder);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast("取消失败");
                    }
                }
            });
        });
    }

    /**
     * Counts down once per tick and shows the remaining time on the row.
     */
    class TimeRunnable extends TimerTask {
        private TextView tv;
        private Handler handler;
        private long second;

        public TimeRunnable(long second, TextView tv, Handler handler) {
            super();
            this.second = second;
            this.tv = tv;
            this.handler = handler;
        }

        @Override
        public void run() {
            // The value is decremented before display, so an order with 90 seconds shows 89
            // seconds on the first tick. At 0 the task cancels itself; a starting value of 0
            // leaves the text unset. cancel() stops only this task, and the Timer itself is
            // cancelled when the row is rebuilt or in onDestroy.
            if (second > 0) {
                second -= 1;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // CalendarUtils.formatTime is given milliseconds, hence the multiplication
                        // by 1000.
                        TimeRunnable.this.tv.setText(String.format("剩余时间：%s", CalendarUtils.formatTime(TimeRunnable.this.second * 1000)));
                    }
                });
            } else {
                cancel();
            }
        }
    }

}
