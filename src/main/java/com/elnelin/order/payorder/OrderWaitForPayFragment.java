/*
 * Shows a paged, pull-to-refresh list of orders fetched with status code 106, one section per
 * order header with its goods as rows, and lets the user select orders, see their summed amount,
 * pay one or several, or cancel an order with a reason. Each server page is appended to arrayData,
 * and the section data source reads from that array. Selection state is written back into those
 * same JSON objects under "orderSelected", so the header views, the total, the select-all button
 * and the batch payment all read one shared flag. expandList holds the section indexes that show
 * all their goods. Views must be bound before iniView runs, and pageInfo.pageNo must be set before
 * each load, because the request reads it.
 */
package com.elnelin.order.payorder;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.lib.util.SpannableStringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.common.controller.MallController;
import com.common.fragment.BaseFragment;
import com.common.util.TextNumWatcher;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.elnelin.UpdateToMemberActivity;
import com.elnelin.order.NoDoubleClickListener;
import com.elnelin.order.UserOrderHeaderInfoActivity;
import com.elnelin.order.model.CancelOrderResultBean;
import com.elnelin.order.model.CancelResultBean;
import com.elnelin.order.model.PayOrderBean;
import com.elnelin.order.model.SubmitOrderResultBean;
import com.elnelin.order.orderpay.LoanSubmitSuccessActivity;
import com.elnelin.order.pay.OrderPayChooseActivity;
import com.elnelin.register.MallRegisterActivity;
import com.yxim.session.SessionHelper;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.adapter.YYSectionAdapterDelegate;
import com.yy.common.util.YYAdditions;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYPageInfo;
import com.yy.common.util.YYUser;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.util.HashSet;

/**
 * 待付款
 */

public class OrderWaitForPayFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {

    /**
     * These views are assigned by ButterKnife.bind in onCreateView and stay null until then, which
     * is why the network callbacks check listview before they use it.
     */
    @BindView(R.id.ll_select_carModel)
    PullToRefreshListView listview;
    @BindView(R.id.radio_select_brand)
    TextView viewEmpty;
    @BindView(R.id.cl_top)
    LinearLayout layoutPaySelected;
    @BindView(R.id.layout_car)
    TextView textviewSelectAll;
    @BindView(R.id.iv_right_arrow)
    TextView textviewPaySelected;
    @BindView(R.id.tv_carModelName)
    TextView textviewCancel;
    @BindView(R.id.iv_car_logo)
    TextView textviewPrice;

    /**
     * partyStatus is read from user preferences when a footer pay button is tapped and is then
     * used by the tv_update_info branch of onClick; orderHeaderIds keeps the last comma-joined
     * selection that was sent for payment; scanselOrderId is the header id that the cancel dialog
     * submits, set by a footer cancel button before the dialog opens.
     */
    private String partyStatus, orderHeaderIds, scanselOrderId;
    /**
     * Replaced each time showRefuseDialog runs, so onClick always dismisses the dialog shown most
     * recently.
     */
    private AlertDialog ad;
    private EditText etRefuseReason;
    /**
     * Reassigned from each newly inflated dialog layout; onClick reads their checked state when
     * the commit button is pressed.
     */
    private RadioButton rBGoodsStock, rBGoodsError, rBGoodsRepeat, rBInformationError, rBGoodsLongTime, rBGoodNopay, rBGoodsCostly, rBGoodsOther;

    private YYSectionAdapter mAdapter;
    /**
     * Each entry is one order header object with an "orderList" array of goods, plus the
     * client-only "orderSelected" flag, which is "selected" or empty.
     */
    private JSONArray arrayData = new JSONArray();
    /**
     * pageNo is the page the next request asks for; pull-down resets it to 1, pull-up increments
     * it, and a failed request steps it back.
     */
    private YYPageInfo pageInfo = new YYPageInfo();
    // 要展开的section
    private HashSet<Integer> expandList = new HashSet<>();

    public static OrderWaitForPayFragment newInstance() {
        // No arguments are set; the fragment loads everything itself once its view is created.
        OrderWaitForPayFragment fragment = new OrderWaitForPayFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the container is not used for layout params
        // here.
        View viewContent = View.inflate(getActivity(), R.layout.fragment_order_common_page, null);
        // Binding has to come before iniView, which uses every bound field.
        ButterKnife.bind(this, viewContent);
        iniView();
        return viewContent;
    }

    private void iniView() {
        // Hands the empty view and the two bottom-bar buttons to the base class click handling;
        // the empty view's click ends in onClick, which reloads.
        setOnclickListener(viewEmpty, textviewSelectAll, textviewPaySelected);
        listview.getRefreshableView().setEmptyView(viewEmpty);
        // The footer spacer is added before setAdapter, because older ListView versions reject
        // addFooterView once an adapter is set.
        listview.getRefreshableView().addFooterView(View.inflate(getActivity(), R.layout.common_gap_item,null));
        // The adapter gets its sections and rows from sectionAdapterDataSource and reports row
        // taps to sectionAdapterDelegate; both are fields initialised before this runs, since
        // field initialisers finish before any lifecycle call.
        mAdapter = new YYSectionAdapter(getActivity(), sectionAdapterDataSource, sectionAdapterDelegate);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(mAdapter);
        listview.setOnRefreshListener(this);
        // Opens the cancel dialog without setting scanselOrderId, so a commit from it submits
        // whichever header id that field already holds.
        textviewCancel.setOnClickListener(v -> showRefuseDialog());
        loadOrderList();
    }

    private void loadUserOrderList() {
        // Requests status 106 with a page size of 10 and the current pageInfo.pageNo.
        HttpRequest.MAutoziOrderListOrder(HttpParams.paramMAutoziOrderListOrder("106", pageInfo.pageNo + "", 10 + ""))
                .subscribe(new ProgressSubscriber<String>(getActivity()) {
                    @Override
                    public void onNext(String orderBean) {
                        if (listview != null)
                            listview.onRefreshComplete();

                        JSONObject json = new JSONObject(orderBean);
                        // The page number comes from the response, not from pageInfo, so the reset
                        // below follows what the server says it returned.
                        int pageNo = json.getInt("curPageNo", 1);
                        int totalPageNo = json.getInt("totalPages", 1);

                        // Page 1 replaces the data and forgets expanded sections; later pages are
                        // appended to what is already loaded.
                        if (pageNo == 1) {
                            arrayData = new JSONArray();
                            expandList.clear();
                        }

                        if (json.arrayForKey("list") != null)
                            arrayData.append(json.arrayForKey("list"));

                        // Pull-up stays enabled only while pages remain: with curPageNo 2 and
                        // totalPages 2 the mode becomes PULL_FROM_START, while curPageNo 1 of 3
                        // keeps BOTH.
                        listview.setMode(pageNo >= totalPageNo ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                        // The empty view is switched to its no-orders state here; it is shown only
                        // when the adapter has no sections.
                        setEmptyViewState(viewEmpty, EmptyViewState.NO_ORDER);
                        mAdapter.notifyDataSetChanged();
                        // A fresh page clears select-all, because the new entries carry no
                        // selection flag.
                        textviewSelectAll.setSelected(false);
                        // The bottom pay bar is hidden only when page 1 leaves nothing at index 0;
                        // any loaded order keeps it visible.
                        if (pageInfo.pageNo == 1 && arrayData.isNull(0)) {
                            layoutPaySelected.setVisibility(View.GONE);
                        } else {
                            layoutPaySelected.setVisibility(View.VISIBLE);
                        }
                        // The total is hidden after every load, because the old selection no
                        // longer matches the data.
                        textviewPrice.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (listview != null)
                            listview.onRefreshComplete();
                        // Steps back a failed pull-up so the next pull-up asks for the same page
                        // again: if page 3 fails, pageNo goes back to 2 and the next pull-up
                        // requests 3.
                        if (pageInfo.pageNo > 1)
                            pageInfo.pageNo = pageInfo.pageNo - 1;
                    }
                });
    }

    @Override
    public void lazyLoad() {
        //刷新并展示加载动画
        if (listview != null)
            listview.setRefreshing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Expanded sections are dropped together with the view; the next onCreateView reloads from
        // scratch.
        expandList.clear();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Setting page 1 before the load makes onNext replace arrayData rather than append to it.
        pageInfo.pageNo = 1;
        loadOrderList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The increment happens before the request; onError undoes it if the request fails.
        pageInfo.pageNo = pageInfo.pageNo + 1;
        loadOrderList();
    }

    private void loadOrderList() {
        // Starts the request and then marks the empty view as loading; onNext replaces that state
        // with NO_ORDER.
        loadUserOrderList();
        setEmptyViewState(viewEmpty, EmptyViewState.LOADING);
    }

    /**
     * 累加选中的支付订单
     */
    private void showTotalPrice() {
        // Builds a comma-joined list of the selected header ids and asks the server for their
        // combined amount.
        StringBuilder builder = new StringBuilder();
        int length = arrayData.length();
        for (int i = 0; i < length; i++) {

            // Because the price is hidden at the start of each pass and shown only for a selected
            // entry, its visibility after the loop follows only the last entry; onNext shows it
            // once the amount arrives.
            textviewPrice.setVisibility(View.INVISIBLE);
            JSONObject jsonSection = arrayData.getJSONObject(i);

            String orderHeaderId;
            String strSelected = jsonSection.stringForKey("orderSelected");
            boolean selected = !TextUtils.isEmpty(strSelected);
            if (selected) {
                orderHeaderId = jsonSection.stringForKey("orderHeaderId");
                // A comma is added after every selected id except at the last array index, so a
                // trailing comma remains whenever the last selected entry is not the last one in
                // the array.
                builder.append(orderHeaderId);
                // 判断是否是最后一条多选
                if (i < length - 1)
                    builder.append(",");
                textviewPrice.setVisibility(View.VISIBLE);
            }
        }

        // With nothing selected, for example after the only chosen order is deselected, the user
        // gets a prompt and no request is sent.
        if (builder.length() == 0) {
            showToast("请选择要付款的订单");
        } else {

            // Removes that trailing comma: with four entries and indexes 0 and 2 selected, the
            // builder holds "a,c," and becomes "a,c".
            if (",".equals(String.valueOf(builder.charAt(builder.length() - 1))))
                builder = builder.deleteCharAt(builder.length() - 1);

            orderHeaderIds = builder.toString();
            HttpRequest.MAutoziPayPayForOrderHeaders(HttpParams.paramMAutoziPayPayForOrderHeaders(orderHeaderIds))
                    .subscribe(new ProgressSubscriber<PayOrderBean>(getActivity()) {
                        @Override
                        public void onNext(PayOrderBean payOrderBean) {
                            textviewPrice.setVisibility(View.VISIBLE);
                            // Shows a label and the amount, with the amount in a second colour
                            // after the currency sign.
                            textviewPrice.setText(SpannableStringUtils.getBuilder("合计：")
                                    .setForegroundColor(getResources().getColor(R.color.color_737373)).append("¥" + payOrderBean.amount)
                                    .setForegroundColor(getResources().getColor(R.color.orange_text)).create());
                        }
                    });
        }
    }

    /**
     * 获取是否全选状态
     *
     * @return
     */
    private boolean getSelectedAllState() {
        // Every entry is counted, including settle type 8 entries that the selection controls
        // skip, so one such entry keeps this false. An empty array returns true.
        int length = arrayData.length();
        for (int i = 0; i < length; i++) {
            JSONObject jsonSection = arrayData.getJSONObject(i);
            String strSelected = jsonSection.stringForKey("orderSelected");
            if (TextUtils.isEmpty(strSelected)) return false;
        }
        return true;
    }

    private void loadPayOrderHeaders() {
        // Uses the same joining and trailing-comma removal as showTotalPrice, but opens the
        // payment chooser instead of showing a total.
        StringBuilder builder = new StringBuilder();
        int length = arrayData.length();
        boolean selected;
        for (int i = 0; i < length; i++) {
            JSONObject jsonSection = arrayData.getJSONObject(i);

            String orderHeaderId;
            String strSelected = jsonSection.stringForKey("orderSelected");
            selected = !TextUtils.isEmpty(strSelected);
            if (selected) {
                orderHeaderId = jsonSection.stringForKey("orderHeaderId");
                builder.append(orderHeaderId);
                // 判断是否是最后一条多选
                if (i < length - 1)
                    builder.append(",");
            }
        }

        if (builder.length() == 0) {
            // Tapping the batch pay button with nothing selected only shows this prompt.
            showToast("请选择要付款的订单");
        } else {
            if (",".equals(String.valueOf(builder.charAt(builder.length() - 1))))
                builder = builder.deleteCharAt(builder.length() - 1);

            orderHeaderIds = builder.toString();
            HttpRequest.MAutoziPayPayForOrderHeaders(HttpParams.paramMAutoziPayPayForOrderHeaders(orderHeaderIds))
                    .subscribe(new ProgressSubscriber<PayOrderBean>(getActivity()) {
                        @Override
                        public void onNext(PayOrderBean payOrderBean) {
                            Intent intent = new Intent(getContext(), OrderPayChooseActivity.class);
                            // The pay response is converted and passed as a string, together with
                            // the joined header ids, to the payment chooser.
                            intent.putExtra("SubmitOrderResultBean", payOrderBean.convertToSubmitOrderResultBean().toString());
                            intent.putExtra("OrderHeaderIds", orderHeaderIds);
                            startActivity(intent);
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the empty view retries loading with the current page number.
        if (v.getId() == R.id.view_empty) {
            loadOrderList();
        } else if (v.getId() == R.id.iv_close) {
            // The close icon and the cancel button only dismiss the dialog; no request is made.
            ad.dismiss();
        } else if (v.getId() == R.id.button_dialog_cancel) {
            ad.dismiss();
        } else if (v.getId() == R.id.button_dialog_commit) {
            // The typed text is read first but is replaced by the fixed reason of any checked
            // preset radio button; it is sent only when "other" is chosen.
            String strReason = etRefuseReason.getText().toString().trim();
            if (rBGoodsStock.isChecked()) {
                strReason = "商品缺货";
            } else if (rBGoodsError.isChecked()) {
                strReason = "订错型号";
            } else if (rBGoodsRepeat.isChecked()) {
                strReason = "重复下单";
            } else if (rBInformationError.isChecked()) {
                strReason = "收货人信息有误";
            } else if (rBGoodsLongTime.isChecked()) {
                strReason = "配送时间过长";
            } else if (rBGoodNopay.isChecked()) {
                strReason = "无法支付订单";
            } else if (rBGoodsCostly.isChecked()) {
                strReason = "价格较贵";
            } else if (rBGoodsOther.isChecked()) {
                // For "other" the typed reason must be 3 to 200 characters after trimming; an
                // empty or shorter reason and a longer one each return early, and the dialog stays
                // open.
                if (TextUtils.isEmpty(strReason)) {
                    showToast("取消订单理由不得少于3个字符");
                    return;
                } else if (strReason.length() < 3) {
                    showToast("取消订单理由不得少于3个字符");
                    return;
                } else if (strReason.length() > 200) {
                    showToast("取消订单理由不得多于200个字符");
                    return;
                }
            } else {
                // With no radio button checked, nothing is sent and the dialog stays open.
                showToast("请选择或输入取消订单原因");
                return;
            }

            // The request uses scanselOrderId; the dialog is dismissed right away, without waiting
            // for the response.
            loadCaneelOrderHeader(scanselOrderId, strReason);

            ad.dismiss();
        } else if (v.getId() == R.id.imageview_select) {
            JSONObject jsonSection = (JSONObject) v.getTag();
            // Orders with settle type 8 cannot be selected here, so their flag never changes.
            if (!jsonSection.stringForKey("settleType").equals("8")) {

                String orderSelected = jsonSection.stringForKey("orderSelected");
                // Toggles the shared flag between "selected" and empty on the same JSON object the
                // adapter reads, then refreshes the total, the rows and select-all.
                jsonSection.put("orderSelected", TextUtils.isEmpty(orderSelected) ? "selected" : "");

                showTotalPrice();
                mAdapter.notifyDataSetChanged();

                boolean selected = getSelectedAllState();
                textviewSelectAll.setSelected(selected);
            }
        } else if (v.getId() == R.id.textview_pay_selected) {
            loadPayOrderHeaders();
        } else if (v.getId() == R.id.textview_select_all) {
            // Select-all toggles its own state and writes it to every entry except settle type 8
            // ones.
            boolean select = !v.isSelected();
            v.setSelected(select);

            int length = arrayData.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonSection = arrayData.getJSONObject(i);
                if (!jsonSection.stringForKey("settleType").equals("8")) {
                    jsonSection.put("orderSelected", select ? "selected" : "");
                }
            }
            // Selecting asks the server for the new total; deselecting only hides the price, with
            // no request and no prompt.
            if (select)
                showTotalPrice();
            else
                textviewPrice.setVisibility(View.INVISIBLE);
            mAdapter.notifyDataSetChanged();

        } else if (v.getId() == R.id.iv_cancel_update) {
        } else if (v.getId() == R.id.tv_next_time) {
        } else if (v.getId() == R.id.tv_update_info) {
            // partyStatus is only filled by a footer pay tap; before that it is null,
            // "-1".equals(null) is false, and the member upgrade screen opens.
            if ("-1".equals(partyStatus)) {
                Intent intent = new Intent(getContext(), MallRegisterActivity.class);
                // Opens registration at index 2 when partyStatus is "-1".
                intent.putExtra("mall_register_index", 2);
                startActivity(intent);
            } else
                startActivity(UpdateToMemberActivity.class);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void showRefuseDialog() {
        // A new dialog layout is inflated on every call, and the radio and text fields are
        // reassigned so onClick reads the controls of this dialog.
        View contentView = View.inflate(getActivity(), R.layout.order_cancel_dialog_layout, null);
        TextView btnCommit = (TextView) contentView.findViewById(R.id.button_dialog_commit);
        TextView btnCancel = (TextView) contentView.findViewById(R.id.button_dialog_cancel);
        ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);

        rBGoodsStock = (RadioButton) contentView.findViewById(R.id.radio_mall_goods_stock);
        rBGoodsError = (RadioButton) contentView.findViewById(R.id.radio_mall_goods_error);
        rBGoodsRepeat = (RadioButton) contentView.findViewById(R.id.radio_mall_goods_repeat);
        rBInformationError = (RadioButton) contentView.findViewById(R.id.radio_mall_goods_information_error);
        rBGoodsLongTime = (RadioButton) contentView.findViewById(R.id.radio_mall_goods_longTime);
        rBGoodNopay = (RadioButton) contentView.findViewById(R.id.radio_mall_goods_nopay);
        rBGoodsCostly = (RadioButton) contentView.findViewById(R.id.radio_mall_goods_costly);
        rBGoodsOther = (RadioButton) contentView.findViewById(R.id.radio_mall_goods_other);
        final RadioGroup rgRefuse = (RadioGroup) contentView.findViewById(R.id.rg_refuse);
        final RelativeLayout rlReason = (RelativeLayout) contentView.findViewById(R.id.rl_reason);

        // The free-text reason box is shown only while the "other" option is checked.
        rgRefuse.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_mall_goods_other) {
                    rlReason.setVisibility(View.VISIBLE);
                } else {
                    rlReason.setVisibility(View.GONE);
                }
            }

        });

        // The three dialog controls send their taps to onClick, which tells them apart by view id.
        btnCommit.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        etRefuseReason = (EditText) contentView.findViewById(R.id.cancel_goods_reason);
        etRefuseReason.setGravity(Gravity.TOP);
        etRefuseReason.setHorizontallyScrolling(false);
        etRefuseReason.setSingleLine(false);
        etRefuseReason.setMinLines(3);
        // setMaxEms limits the width in ems, not the text length; the watcher below limits the
        // length.
        etRefuseReason.setMaxEms(200);
        TextView textviewNum = (TextView) contentView.findViewById(R.id.return_goods_reason_num);
        etRefuseReason.addTextChangedListener(new TextNumWatcher(textviewNum, 200) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                super.onTextChanged(s, start, before, count);
                // Trims the text to maxNum characters, 200 here. Calling setText fires this
                // watcher again, but the new length equals the limit, so it does not loop.
                if (s.length() > maxNum) {
                    CharSequence sequence = s.subSequence(0, maxNum);
                    etRefuseReason.setText(sequence);
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        ad = builder.create();
        ad.setCanceledOnTouchOutside(false);
        // The dialog is shown before its window content is replaced, because the window is only
        // set up once show has run.
        ad.show();
        if (ad.getWindow() != null) {
            ad.getWindow().setContentView(contentView);
            // Clearing this flag lets the EditText inside the AlertDialog open the soft keyboard.
            ad.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    /**
     * 去付款
     *
     * @param orderHeader
     */
    private void startPayOrderHeader(JSONObject orderHeader, String orderHeaderId) {
        // Joins the goods order ids of one header with commas and no trailing comma, because a
        // comma is added only before indexes below length - 1; three ids give "a,b,c".
        StringBuilder builder = new StringBuilder();
        int length = orderHeader.arrayForKey("orderList").length();
        for (int i = 0; i < length; i++) {
            String strOrderId = orderHeader.arrayForKey("orderList").getJSONObject(i).stringForKey("orderId");
            builder.append(strOrderId);
            if (i < length - 1) builder.append(",");
        }
        // The builder is captured by the callback below and is not changed after this point, so
        // the ids sent and the ids passed on are the same.
        HttpRequest.MAutoziPayPayOrder(HttpParams.paramMAutoziPayPayOrder(builder.toString()))
                .subscribe(new ProgressSubscriber<PayOrderBean>(getActivity()) {
                    @Override
                    public void onNext(PayOrderBean payOrderBean) {
                        Intent intent = new Intent(getContext(), OrderPayChooseActivity.class);
                        SubmitOrderResultBean submitOrderResultBean = payOrderBean.convertToSubmitOrderResultBean();
                        // The converted bean gets this header's id before it is passed on,
                        // together with the joined goods order ids.
                        submitOrderResultBean.orderHeaderId = orderHeaderId;
                        intent.putExtra("SubmitOrderResultBean", submitOrderResultBean.toString());
                        intent.putExtra("OrderIds", builder.toString());
                        startActivity(intent);
                    }
                });
    }

    /**
     * 订单状态列表
     **/
    private YYSectionAdapterDelegate sectionAdapterDelegate = new YYSectionAdapterDelegate() {
        @Override
        public void onItemClickCell(int section, int row) {
            // Tapping any row opens the detail screen for the whole header; the row index is not
            // used.
            JSONObject jsonSection = arrayData.getJSONObject(section);
            Intent intent = new Intent(getActivity(), UserOrderHeaderInfoActivity.class);
            intent.putExtra("orderStatus", "106");
            intent.putExtra("orderData", jsonSection.toString());
            // Started through the host activity with request code 4, so the result reaches that
            // activity and not this fragment.
            getActivity().startActivityForResult(intent, 4);
        }
    };

    private YYSectionAdapterDataSource sectionAdapterDataSource = new YYSectionAdapterDataSource() {
        // These tags tell the adapter's reuse helper which layout a recycled view holds, so a
        // header view is never reused as a goods row or a footer.
        final String cellTag_title = "title", cellTag_goods = "goods", cellTag_bottom = "bottme";

        @Override
        public int getSectionCount() {
            // Section count is the number of loaded order headers; null gives 0.
            return arrayData == null ? 0 : arrayData.length();
        }

        @Override
        public int getCellCount(int section) {
            int cellCount = getCellItems(section).length();
            // A section with more than 3 goods that is not in expandList shows 3 rows. Otherwise
            // the section is added to expandList and shows all its rows; both inner branches
            // return the same length, so the add only matters for its effect. With 5 goods,
            // collapsed gives 3 and expanded gives 5. With 2 goods the section is added, so its
            // footer hides the expand control.
            return cellCount > 3 && !expandList.contains(section) ? 3 : expandList.add(section) ? getCellItems(section).length() : getCellItems(section).length();
        }

        public JSONObject  getSectionItem(int section) {
            return arrayData.getJSONObject(section);
        }

        public JSONArray getCellItems(int section) {
            // Goods rows come from the header's "orderList" array.
            return getSectionItem(section).arrayForKey("orderList");
        }

        @Override
        public Object getCellItem(int section, int row) {
            return getCellItems(section).getJSONObject(row);
        }

        @Override
        public boolean hasSectionHeaderView(int section) {
            // Every section has a header and a footer, whatever its goods.
            return true;
        }

        @Override
        public boolean hasSectionFooterView(int section) {
            return true;
        }

        @Override
        public View getSectionHeaderView(int section, View sectionView, ViewGroup viewGroup) {
            final JSONObject jsonSection = getSectionItem(section);
            // The click listener is attached only when a header view is first created; each bind
            // then sets the view's tag to the current header JSON, so a recycled view acts on the
            // right order.
            if (YYAdditions.cell.needCreateCellSection(sectionView, cellTag_title)) {
                sectionView = YYAdditions.cell.sectionCellIdentifier(getActivity(), R.layout.user_order_title_item,
                        sectionView, cellTag_title);
                YYAdditions.cell.psectionCellStyleFormat(sectionView, 0, 2, false);
                sectionView.findViewById(R.id.yy_cell_cantainter_bg).setBackgroundResource(R.color.white);
                sectionView.findViewById(R.id.imageview_select).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // This listener, not onClick, handles the select control in headers, and
                        // it does the same toggle-and-refresh steps as onClick.
                        JSONObject jsonSection = (JSONObject) v.getTag();
                        String orderSelected = jsonSection.stringForKey("orderSelected");
                        jsonSection.put("orderSelected", TextUtils.isEmpty(orderSelected) ? "selected" : "");
                        showTotalPrice();
                        mAdapter.notifyDataSetChanged();
                        boolean selected = getSelectedAllState();
                        textviewSelectAll.setSelected(selected);
                    }
                });

            }

            // Only the first section gets the top spacer, and this is set on every bind.
            sectionView.findViewById(R.id.view_top_empty).setVisibility(section == 0 ? View.VISIBLE : View.GONE);

            TextView textOrderService = (TextView) sectionView.findViewById(R.id.tv_service);
            // A new listener is set on each bind so the chat session opens with this header's
            // supplier user id; the control is hidden when that id is empty.
            textOrderService.setOnClickListener(v -> SessionHelper.startP2PSession(getContext(), jsonSection.stringForKey("supplierUserId")));
            textOrderService.setVisibility(TextUtils.isEmpty(jsonSection.stringForKey("supplierUserId")) ? View.GONE : View.VISIBLE);

            View viewSelect = sectionView.findViewById(R.id.imageview_select);
            View viewOK = sectionView.findViewById(R.id.image_order_ok);
            TextView textWareHouseName = (TextView) sectionView.findViewById(R.id.tv_wareHouse_name);
            TextView textOrderHeaderId = (TextView) sectionView.findViewById(R.id.textview_order_header_id);
            TextView textOrderTime = (TextView) sectionView.findViewById(R.id.textview_order_time);
            TextView textOrderState = (TextView) sectionView.findViewById(R.id.tv_order_state);

            String orderHeaderId, orderTime, settleType;

            final String orderHeaderStatus1 = jsonSection.stringForKey("orderHeaderStatusName");
            textOrderState.setText(orderHeaderStatus1);

            orderHeaderId = jsonSection.stringForKey("orderHeaderId");
            orderTime = jsonSection.stringForKey("orderTime");
            settleType = jsonSection.stringForKey("settleType");

            textWareHouseName.setText(jsonSection.stringForKey("supplierName"));
            // The selected look is taken from the shared flag on each bind, so it follows changes
            // made by select-all as well.
            viewSelect.setSelected(!TextUtils.isEmpty(jsonSection.stringForKey("orderSelected")));
            viewSelect.setTag(jsonSection);
            // Settle type 8 headers hide the select control, which matches these orders being
            // skipped by the selection logic.
            viewSelect.setVisibility(settleType.equals("8") ? View.GONE : View.VISIBLE);
            viewSelect.setTag(jsonSection);
            viewOK.setVisibility(View.GONE);

            textOrderHeaderId.setText(getResources().getString(R.string.order_id, orderHeaderId));
            textOrderTime.setText(getResources().getString(R.string.order_time, orderTime));

            return sectionView;
        }

        @Override
        public View getSectionFooterView(final int section, View sectionView, ViewGroup parent) {
            final JSONObject jsonSection = getSectionItem(section);
            // As with the header, listeners are attached only when the footer is created; the tags
            // set further down on each bind decide which order a tap acts on.
            if (YYAdditions.cell.needCreateCellSection(sectionView, cellTag_bottom)) {
                sectionView = YYAdditions.cell.sectionCellIdentifier(getActivity(), R.layout.user_order_bottom_item,
                        sectionView, cellTag_bottom);
                YYAdditions.cell.psectionCellStyleFormat(sectionView, 1, 2, false);
                sectionView.findViewById(R.id.yy_cell_cantainter_bg).setBackgroundResource(R.color.white);

                sectionView.findViewById(R.id.textview_cancel_return).setOnClickListener(OrderWaitForPayFragment.this);
                sectionView.findViewById(R.id.textview_cancel).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        JSONObject jsonSection = (JSONObject) v.getTag();
                        // Saves the header id before opening the dialog, because the dialog's
                        // commit button submits this field.
                        scanselOrderId = jsonSection.stringForKey("orderHeaderId");
                        showRefuseDialog();
                    }
                });
                sectionView.findViewById(R.id.textview_ok).setOnClickListener(OrderWaitForPayFragment.this);
                sectionView.findViewById(R.id.textview_pay).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        JSONObject jsonSection = (JSONObject) v.getTag();

                        // Caches partyStatus from preferences for the tv_update_info branch of
                        // onClick.
                        partyStatus = YYUser.getUserPreferences().getString("partyStatus", "");

                        //订单id
                        String stringOrderHeaderId = jsonSection.stringForKey("orderHeaderId");

                        startPayOrderHeader(jsonSection, stringOrderHeaderId);
                    }
                });
                sectionView.findViewById(R.id.textview_delivery).setOnClickListener(OrderWaitForPayFragment.this);
                sectionView.findViewById(R.id.textview_apply_loan).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        JSONObject jsonSection = (JSONObject) v.getTag();
                        Intent intent = new Intent(getContext(), LoanSubmitSuccessActivity.class);
                        intent.putExtra("orderId", jsonSection.stringForKey("orderHeaderId"));
                        startActivity(intent);
                    }
                });
                sectionView.findViewById(R.id.fl_expand_all).setOnClickListener(v -> {
                    // The tag holds the section index and is set on every bind.
                    int sectionPosition = (int) v.getTag();
                    // Removing a boxed Integer from a HashSet removes the value and does not act
                    // as an index.
                    if (expandList.contains(sectionPosition))
                        expandList.remove(sectionPosition);
                    else
                        expandList.add(sectionPosition);
                    // Refreshing the adapter makes getCellCount return the new row count for this
                    // section.
                    mAdapter.notifyDataSetChanged();
                });
            }

            sectionView.findViewById(R.id.fl_expand_all).setTag(section);

            final View viewCancel = sectionView.findViewById(R.id.textview_cancel);
            final View viewExpandAll = sectionView.findViewById(R.id.fl_expand_all);
            final View viewPay = sectionView.findViewById(R.id.textview_pay);
            final View viewPayLoan = sectionView.findViewById(R.id.textview_apply_loan);
            final View viewReceiveFlag = sectionView.findViewById(R.id.textview_ok);

            final TextView tvBottomPrice = (TextView) sectionView.findViewById(R.id.tv_bottom_price);
            final TextView tvShouldPay = (TextView) sectionView.findViewById(R.id.tv_should_pay);
            final TextView tvShouldPayLabel = (TextView) sectionView.findViewById(R.id.tv_should_pay_label);
            final TextView tvRestPay = (TextView) sectionView.findViewById(R.id.tv_rest_pay);
            final TextView tvRestPayLabel = (TextView) sectionView.findViewById(R.id.tv_rest_pay_label);

            // The expand control shows only while the section is not in expandList, so it also
            // stays hidden for sections that getCellCount added because they have few goods.
            viewExpandAll.setVisibility(expandList.contains(section) ? View.GONE : View.VISIBLE);

            tvRestPay.setText(getResources().getString(R.string.rmb, jsonSection.stringForKey("Pay")));
            tvShouldPay.setText(getResources().getString(R.string.rmb, jsonSection.stringForKey("Payed")));

            // Each amount and its label show only when the matching field, "Payed" or "Pay", is
            // not empty.
            tvShouldPay.setVisibility(TextUtils.isEmpty(jsonSection.stringForKey("Payed")) ? View.GONE : View.VISIBLE);
            tvShouldPayLabel.setVisibility(TextUtils.isEmpty(jsonSection.stringForKey("Payed")) ? View.GONE : View.VISIBLE);
            tvRestPayLabel.setVisibility(TextUtils.isEmpty(jsonSection.stringForKey("Pay")) ? View.GONE : View.VISIBLE);
            tvRestPay.setVisibility(TextUtils.isEmpty(jsonSection.stringForKey("Pay")) ? View.GONE : View.VISIBLE);

            String payFlag = jsonSection.stringForKey("payFlag");
            String cancelFalg = jsonSection.stringForKey("cancelFlag");
            String couponFlag = jsonSection.stringForKey("couponFlag");
            String receiveFlag = jsonSection.stringForKey("receiveFlag");
            String totalMoney = jsonSection.stringForKey("totalMoney");
            String settleType = jsonSection.stringForKey("settleType");

            // These three actions never show for orders in this list.
            sectionView.findViewById(R.id.textview_return).setVisibility(View.GONE);     // 退货
            sectionView.findViewById(R.id.textview_delivery).setVisibility(View.GONE);   // 售后
            sectionView.findViewById(R.id.textview_cancel_return).setVisibility(View.GONE);  // 退货上传凭证

            tvBottomPrice.setText(getResources().getString(R.string.order_money, totalMoney));

            // Flags count as set only when they equal "1"; an empty, missing or other value hides
            // the matching button.
            boolean hasCancelFlag = "1".equals(cancelFalg);
            boolean hasPayFlag = "1".equals(payFlag);
            boolean hasReceiveFlag = "1".equals(receiveFlag);

            viewCancel.setVisibility(hasCancelFlag ? View.VISIBLE : View.GONE);
            viewPay.setVisibility(hasPayFlag ? View.VISIBLE : View.GONE);
            // The loan button follows settle type 8 and not a flag.
            viewPayLoan.setVisibility(settleType.equals("8") ? View.VISIBLE : View.GONE);
            viewReceiveFlag.setVisibility(hasReceiveFlag ? View.VISIBLE : View.GONE);
            sectionView.findViewById(R.id.layout_order_operate).setVisibility(View.VISIBLE);

            // Tags are refreshed on each bind so the listeners attached at creation act on this
            // section's header.
            viewCancel.setTag(jsonSection);
            viewPay.setTag(jsonSection);
            viewReceiveFlag.setTag(jsonSection);
            viewPayLoan.setTag(jsonSection);
            return sectionView;
        }

        @Override
        public View getCellView(int section, int row, View cellView, ViewGroup parent) {
            // Creates the goods layout only when the recycled view is missing or holds another
            // layout.
            if (YYAdditions.cell.needCreateCellSection(cellView, cellTag_goods)) {
                cellView = YYAdditions.cell.sectionCellIdentifier(getActivity(), R.layout.user_order_goods_item,
                        cellView, cellTag_goods);
            }
            // Runs on every bind, so a recycled view takes the style of its current row.
            YYAdditions.cell.psectionCellStyleFormat(cellView, row + 1, getCellCount(section) + 1, false);
            cellView.findViewById(R.id.yy_cell_cantainter_bg).setBackgroundResource(R.color.color_FBFBFB);
            JSONObject jsonCell = (JSONObject) getCellItem(section, row);
            YYLog.i(" -------- jsonCell ------" + jsonCell + "  " + section + "  " + row);

            ImageView imageLogo = (ImageView) cellView.findViewById(R.id.imageview_logo);
            TextView textDesc = (TextView) cellView.findViewById(R.id.textview_desc);
            TextView textUnitPrice = (TextView) cellView.findViewById(R.id.textview_unit_price);
            TextView textQuantity = (TextView) cellView.findViewById(R.id.textview_quantity);
            LinearLayout textPromotionFlag = (LinearLayout) cellView.findViewById(R.id.layout_promotion_flags);
            TextView textDiscount = (TextView) cellView.findViewById(R.id.tv_good_item_discount);
            TextView textGroupBuyFlag = (TextView) cellView.findViewById(R.id.tv_groupbuying_flag);

            String orderDiscountMoney = jsonCell.stringForKey("discountAmount");
            String goodsImage = jsonCell.stringForKey("goodsImagePath");
            String orderDesc = jsonCell.stringForKey("goodsInfo");
            String unitPrice = jsonCell.stringForKey("unitPrice");
            String orderingQuantity = jsonCell.stringForKey("orderingQuantity");
            // Some cell fields come from the parent header, such as the order type that decides
            // the group-buy flag.
            final JSONObject jsonSection = getSectionItem(section);

            //订单类型
            String proOrderType = jsonSection.stringForKey("proOrderType");
            TextView tvWuRenCang = (TextView) cellView.findViewById(R.id.tv_wurencang);
            String fsId = jsonCell.stringForKey("FsId");
            tvWuRenCang.setVisibility(TextUtils.isEmpty(fsId) ? View.GONE : View.VISIBLE);

            // The group-buy flag shows only for order type "102".
            textGroupBuyFlag.setVisibility("102".equals(proOrderType) ? View.VISIBLE : View.GONE);
            textDiscount.setText("优惠：" + orderDiscountMoney + "元");

            textDesc.setText(orderDesc);
            textUnitPrice.setText(getResources().getString(R.string.rmb, unitPrice));
            textQuantity.setText(getResources().getString(R.string.sign_x, orderingQuantity));
            YYImageDownloader.downloadImage(goodsImage, imageLogo);

            String promotions = jsonCell.stringForKey("promotions");
            // Badges from an earlier bind are removed first, because recycled rows would otherwise
            // keep them.
            textPromotionFlag.removeAllViews();
            // Only the first two comma-separated entries are checked, and only type "2" adds a
            // badge: "2,3,2" checks "2" and "3" and adds one badge. An empty string splits into
            // one empty entry, which adds nothing.
            String[] arrayPromition = promotions.split(",");
            int length = arrayPromition.length;
            if (length > 2) length = 2;
            for (int i = 0; i < length; i++) {
                String promotionType = arrayPromition[i];
                if (!TextUtils.isEmpty(promotionType) && "2".equals(promotionType)) {
                    TextView textPromotion = new TextView(getActivity());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0, 0, 10, 0);
                    textPromotion.setLayoutParams(lp);
                    textPromotion.setTextSize(10);
                    textPromotion.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    textPromotion.setGravity(Gravity.CENTER);
                    textPromotion.setText(MallController.getPromotionTypeName(promotionType));
                    textPromotion.setBackgroundResource(MallController.getPromotionTypeBack(promotionType));
                    textPromotionFlag.addView(textPromotion);
                }
            }

            return cellView;
        }
    };

    @Override
    public void responseJsonStart(int tag) {
    }

    private void loadCaneelOrderHeader(String orderId, String cancelRemark) {
        // Cancels one order header with the given reason.
        HttpRequest.MAutoziOrderCancelOrderHeader(HttpParams.paramMAutoziOrderCancelOrderHeader(orderId, cancelRemark))
                .subscribe(new ProgressSubscriber<CancelResultBean>(getActivity()) {
                    @Override
                    public void onNext(CancelResultBean cancelResultBean) {
                        // Reloads from the first page so the response replaces arrayData.
                        pageInfo.pageNo = 1;
                        loadUserOrderList();
                    }
                });
    }

    private void loadCaneelOrders(String orderId, String cancelRemark) {
        // Cancels orders with a reason, then marks the host activity's result as OK and finishes
        // it, without reloading this list.
        HttpRequest.MAiOrderCancelOrders(HttpParams.paramMAutoziOrderCancelOrder(orderId, cancelRemark))
                .subscribe(new ProgressSubscriber<CancelOrderResultBean>(getActivity()) {
                    @Override
                    public void onNext(CancelOrderResultBean cancelOrderResultBean) {
                        getActivity().setResult(FragmentActivity.RESULT_OK);
                        getActivity().finish();
                    }
                });
    }
}
