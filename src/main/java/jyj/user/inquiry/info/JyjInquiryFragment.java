/*
 * Shows the detail of one inquiry order. It loads the order by askOrderId, fills the header texts,
 * passes the item list to the child JyjFittingFragment, and shows the selected item in the child
 * JyjFittingContentFragment. The list fragment reports later selections back through
 * onSelectOrderInfo. setStatus chooses the icon, the label and the button action (tag 0 cancels,
 * tag 1 republishes). For statuses 110 and 210 it also starts a once-per-second countdown on
 * mHandler, which onDestroyView and onDetach remove.
 */
package jyj.user.inquiry.info;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import base.lib.util.CalendarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.autozi.autozierp.R;
import com.common.fragment.LazyLoadFragment;
import com.net.entity.HttpResult;
import com.net.subscribers.ProgressSubscriber;

import java.util.ArrayList;

import jyj.home.inquiry.JyjInquiryActivity;
import jyj.home.inquiry.model.InquiryBean;
import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;
import jyj.user.inquiry.info.model.AskListInterface;
import jyj.user.inquiry.info.model.AskOrderInfoBean;

public class JyjInquiryFragment extends LazyLoadFragment implements JyjFittingFragment.OnAskOrderInfoMoreListener {

    /**
     * Read in onCreate from the hosting activity's intent. It is passed unchanged to both the
     * detail request and the cancel request.
     */
    private String askOrderId;

    @BindView(R.id.tv_goods_time)
    ConstraintLayout layoutFlag;

    @BindView(R.id.tv_msg)
    TextView tvName;

    @BindView(base.lib.R.id.iv_camera_flash)
    TextView tvVin;

    @BindView(R.id.tv_flag)
    TextView tvTime;

    @BindView(R.id.llayout_order)
    TextView tvQuality;

    @BindView(R.id.tv_damage)
    TextView tvCode;

    @BindView(R.id.iv_tag)
    TextView tvBill;

    @BindView(R.id.tv_chatting)
    TextView tvFlagLeft;

    @BindView(R.id.tv_remark)
    TextView tvFlagRight;

    @BindView(R.id.tv_oem)
    TextView tvFittingFlag;

    @BindView(R.id.tv_select_category)
    Button btnCommit;

    private JyjFittingFragment fragmentFitting;
    private JyjFittingContentFragment fragmentFittingContent;
    /**
     * Remaining countdown time in seconds. setStatus sets it from the server value, and the time
     * runnable decrements it.
     */
    private long second;
    /**
     * Prefix text placed before the formatted remaining time. setStatus sets it per status.
     */
    private String des = "";
    private Handler mHandler = new Handler();
    /**
     * Each run takes one second off, shows it and reposts itself 1000 ms later, stopping once
     * second reaches 0. For example, a start value of 3 shows 2, then 1, then 0, and the next run
     * stops the countdown.
     */
    private Runnable time = new Runnable() {

        @Override
        public void run() {
            if (second > 0L) {
                second -= 1;
                // second is multiplied by 1000 because CalendarUtils.formatTime receives
                // milliseconds here.
                tvFlagLeft.setText(String.format(des + "%s", CalendarUtils.formatTime(second * 1000)));
                mHandler.postDelayed(this, (long) 1000);
            } else {
                mHandler.removeCallbacks(this);
            }
        }
    };


    public static JyjInquiryFragment newInstance() {
        JyjInquiryFragment fragment = new JyjInquiryFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so the id is available before the lazy load triggers loadData.
        askOrderId = getActivity().getIntent().getStringExtra("askOrderId");
    }

    @Override
    public void requestData() {
        // Entry point for the lazy load; it simply delegates to loadData.
        loadData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.elleto.b2bautozimall.R.layout.mall_fragement_jyj_inquiry, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both child fragments are declared in the layout and looked up once the view exists.
        // loadData's callback uses these references, so a response must not arrive before this
        // method runs.
        fragmentFitting = ((JyjFittingFragment) getChildFragmentManager().findFragmentById(com.elleto.b2bautozimall.R.id.fragment_fitting));
        fragmentFitting.setListener(this);
        fragmentFittingContent = ((JyjFittingContentFragment) getChildFragmentManager().findFragmentById(com.elleto.b2bautozimall.R.id.fragment_fitting_content));
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so it cannot write into tvFlagLeft after the view is destroyed.
        mHandler.removeCallbacks(time);
        super.onDestroyView();
    }

    /**
     * The last loaded order, which the republish button reads for its items and car fields. It is
     * null until the first response arrives.
     */
    private AskOrderInfoBean mAskOrderInfoBean;

    public void loadData() {
        JyjHttpRequest.askOrderDetail(askOrderId).subscribe(new ProgressSubscriber<AskOrderInfoBean>(getActivity()) {
            @Override
            public void onNext(AskOrderInfoBean askOrderInfoBean) {
                mAskOrderInfoBean = askOrderInfoBean;
                tvName.setText(askOrderInfoBean.carModelName);
                // An empty or null VIN shows only the label prefix.
                tvVin.setText("VIN码：" + (TextUtils.isEmpty(askOrderInfoBean.vin) ? "" : askOrderInfoBean.vin));
                tvCode.setText("询价单号：" + askOrderInfoBean.askOrderId);
                // needInvoice must not be null. A value of "1" picks the first label, and anything
                // else picks the second.
                tvBill.setText(askOrderInfoBean.needInvoice.equals("1") ? "需要" : "不需要");
                tvTime.setText("询价时间：" + askOrderInfoBean.createTime);
                tvQuality.setText("配件品质：" + (TextUtils.isEmpty(askOrderInfoBean.goodsQuantity) ? "" : askOrderInfoBean.goodsQuantity));
                tvFittingFlag.setText(String.format("配件列表（共%s种配件，%s个商品）", askOrderInfoBean.productsType, askOrderInfoBean.allCount));
                // The item list goes to the list fragment even when it is null or empty. The
                // content fragment is updated only when at least one item exists, using the list's
                // current position so both show the same item.
                fragmentFitting.setData(askOrderInfoBean.infoMoreList);
                if (askOrderInfoBean.infoMoreList != null && askOrderInfoBean.infoMoreList.size() > 0)
                    fragmentFittingContent.setInfoMore(askOrderInfoBean.infoMoreList.get(fragmentFitting.getPosition()));
                setStatus(askOrderInfoBean);
            }
        });
    }

    @Override
    public void onSelectOrderInfo(AskListInterface more) {
        if (more instanceof AskOrderInfoBean.InfoMore) {
            fragmentFittingContent.setInfoMore((AskOrderInfoBean.InfoMore) more);
        }
    }

    private void setStatus(AskOrderInfoBean askOrderInfoBean) {
        switch (askOrderInfoBean.status) {
            case "110":
                btnCommit.setVisibility(View.VISIBLE);
                tvFlagLeft.setCompoundDrawablesWithIntrinsicBounds(com.elleto.b2bautozimall.R.mipmap.ic_inquiry_time, 0, 0, 0);
                des = "距离询价结束还剩：";
                tvFlagRight.setText(askOrderInfoBean.statusName);
                // The cancel button appears only when the order allows cancelling and the activity
                // was started without an "ask_order_from" extra. Tag 0 makes onViewClicked cancel.
                if (askOrderInfoBean.isCancel && getActivity().getIntent().getStringExtra("ask_order_from")==null) {
                    btnCommit.setVisibility(View.VISIBLE);
                    btnCommit.setText("取消询价");
                    btnCommit.setTag(0);
                } else {
                    btnCommit.setVisibility(View.GONE);
                }
                // seconds must be numeric; null or non-numeric text makes Long.parseLong throw
                // NumberFormatException. Existing callbacks are removed before posting, so a
                // reload does not leave two countdowns ticking at double speed.
                second = Long.parseLong(askOrderInfoBean.seconds);
                mHandler.removeCallbacks(time);
                mHandler.postDelayed(time, 0);
                break;
            case "210":
                tvFlagLeft.setCompoundDrawablesWithIntrinsicBounds(com.elleto.b2bautozimall.R.mipmap.ic_inquiry_time, 0, 0, 0);
                des = "距离有效时间结束还剩：";
                tvFlagRight.setText(askOrderInfoBean.statusName);
                if (askOrderInfoBean.isCancel && getActivity().getIntent().getStringExtra("ask_order_from")==null) {
                    btnCommit.setVisibility(View.VISIBLE);
                    btnCommit.setText("取消询价");
                    btnCommit.setTag(0);
                } else {
                    btnCommit.setVisibility(View.GONE);
                }
                second = Long.parseLong(askOrderInfoBean.seconds);
                mHandler.removeCallbacks(time);
                mHandler.postDelayed(time, 0);
                break;
            // Statuses 305 and 310 share this branch. Tag 1 makes the button republish the inquiry
            // instead of cancelling it.
            case "305":
            case "310":
                tvFlagLeft.setCompoundDrawablesWithIntrinsicBounds(com.elleto.b2bautozimall.R.mipmap.ic_inquiry_flag_mall, 0, 0, 0);
                tvFlagLeft.setText(askOrderInfoBean.statusName);
                btnCommit.setVisibility(View.VISIBLE);
                btnCommit.setText("再次发布");
                btnCommit.setTag(1);
                break;
            // Status 300 changes only the icon and text and leaves the button as it already was.
            case "300":
                tvFlagLeft.setCompoundDrawablesWithIntrinsicBounds(com.elleto.b2bautozimall.R.mipmap.ic_inquiry_order, 0, 0, 0);
                tvFlagLeft.setText(askOrderInfoBean.statusName);
                break;
            default:
                tvFlagLeft.setCompoundDrawablesWithIntrinsicBounds(com.elleto.b2bautozimall.R.mipmap.ic_inquiry_flag_mall, 0, 0, 0);
                tvFlagLeft.setText(askOrderInfoBean.statusName);
                break;
        }
    }


    @OnClick(com.elleto.b2bautozimall.R.id.btn_commit)
    public void onViewClicked(View view) {
        if (view.getId() == com.elleto.b2bautozimall.R.id.btn_commit) {
            // The tag is the Integer set in setStatus, so the button must have been tagged there
            // before it is clicked.
            if ((int) view.getTag() == 0) {
                cancelAskOrder(askOrderId);
            } else {
                // Rebuilds the inquiry list from the loaded items. Only the first item, where i ==
                // 0, gets the true flag.
                ArrayList<InquiryBean> list = new ArrayList<InquiryBean>();
                for (int i = 0; i < mAskOrderInfoBean.infoMoreList.size(); i++) {
                    list.add(new InquiryBean(mAskOrderInfoBean.infoMoreList.get(i), i == 0));
                }
                JyjInquiryActivity.startActivity(list, this.mAskOrderInfoBean.carModelId, mAskOrderInfoBean.carModelName, mAskOrderInfoBean.carLogoUlr, mAskOrderInfoBean.goodsType, mAskOrderInfoBean.goodsQuantity,
                        mAskOrderInfoBean.boxType);
            }
        }
    }

    private void cancelAskOrder(String askOrderId) {
        // The first callback does nothing; the second sends the cancel request for this order.
        showDialog("确认取消吗？", () -> {
                },
                () -> JyjHttpRequest.cancelAskOrder(JyjHttpParams.paramCancelAskOrder(askOrderId)).subscribe(new ProgressSubscriber<HttpResult>(getActivity()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        // On success it shows a toast and closes the activity. On failure it shows
                        // a toast and stays on this screen.
                        if (httpResult.getStatus().isSuccess()) {
                            JyjInquiryFragment.this.showToast("已取消");
                            JyjInquiryFragment.this.getActivity().finish();
                        } else {
                            JyjInquiryFragment.this.showToast("取消失败");
                        }
                    }
                }));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The countdown is also removed on detach, covering the case where the fragment detaches
        // after its view is gone.
        mHandler.removeCallbacks(time);
    }
}
