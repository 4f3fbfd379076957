/*
 * Shows a paged, pull-to-refresh list of orders whose goods can be returned, one list section per
 * order and one row per item inside it. pageInfo.pageNo is the shared paging cursor: pull-down,
 * resume and every successful order action reset it to 1, pull-up advances it, and
 * loadUserOrderList fills mDatas from the response. The section data source turns mDatas into a
 * header, item rows and a footer per order, and each row's return button opens the return form for
 * that item. onClick also drives a cancel-reason dialog whose radio buttons are stored in fields
 * so the commit branch can read them later.
 */
package jyj.returnorder;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.common.fragment.BaseFragment;
import com.common.util.TextNumWatcher;
import com.common.util.URLApi;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.elnelin.UpdateToMemberActivity;
import com.elnelin.order.model.CancelResultBean;
import com.elnelin.order.orderpay.LoanSubmitSuccessActivity;
import com.elnelin.order.orderpay.MallOrderSubmitPayOrderActivity;
import com.elnelin.register.MallRegisterActivity;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.adapter.YYSectionAdapterDelegate;
import com.yy.common.util.YYAdditions;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYPageInfo;
import com.yy.common.util.YYURL;
import com.yy.common.util.YYUser;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;
import jyj.order.bean.JyjOrderList;

/**
 * Serves as both the list's refresh listener and, through the base class, the click handler for
 * the bound views and the dialog buttons.
 */
public class JyjApplyReturnFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {
    /**
     * The view fields are bound by ButterKnife in onCreateView, so they are null before that call.
     */
    @BindView(com.autozi.autozierp.R.id.ll_select_carModel)
    PullToRefreshListView listview;
    @BindView(com.autozi.autozierp.R.id.radio_select_brand)
    TextView viewEmpty;
    @BindView(com.autozi.autozierp.R.id.layout_car)
    TextView textviewSelectAll;
    @BindView(com.autozi.autozierp.R.id.iv_car_logo)
    TextView textviewPrice;

    @BindView(com.autozi.autozierp.R.id.iv_right_arrow)
    TextView textviewPaySelected;
    private String partyStatus;

    /**
     * Holds one OrderBean per section in server order; replaced on page 1 and appended to on later
     * pages.
     */
    private JSONArray arrayData = new JSONArray();
    private YYSectionAdapter mAdapter;
    private final YYPageInfo pageInfo = new YYPageInfo();

    /**
     * Takes no arguments; the fragment reads no bundle and builds its state when the view is
     * created.
     */
    public static JyjApplyReturnFragment newInstance() {
        return new JyjApplyReturnFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so ButterKnife must bind against this returned
        // view before iniView touches any bound field.
        View viewContent = View.inflate(getActivity(), R.layout.fragment_order_common_page, null);
        ButterKnife.bind(this, viewContent);
        iniView();
        return viewContent;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
            pageInfo.pageNo = 1;
            loadOrderList();
        }
    }

    private void iniView() {
        // Registers the empty view and the two bottom text views with this fragment's onClick;
        // tapping the empty view reloads the list.
        super.setOnclickListener(viewEmpty, textviewSelectAll, textviewPaySelected);
        listview.getRefreshableView().setEmptyView(viewEmpty);
        // A gap footer is added once here; adding it again on a later call would stack a second
        // gap.
        listview.getRefreshableView().addFooterView(View.inflate(getActivity(), R.layout.common_gap_item, null));
        mAdapter = new YYSectionAdapter(getActivity(), sectionAdapterDataSource, sectionAdapterDelegate);
        listview.setAdapter(mAdapter);
        // The adapter gets the item clicks and passes them to the section delegate, which ignores
        // them.
        listview.setOnItemClickListener(mAdapter);
        listview.setOnRefreshListener(this);
    }

    @Override
    public void lazyLoad() {
        loadOrderList();
    }

    private void loadUserOrderList() {
        // The page number is captured at send time so the error handler can tell whether a
        // pull-down has reset pageInfo since then.
        final int requestPageNo = pageInfo.pageNo;
        JyjHttpRequest.ApiMallRefundAvailableRefund(JyjHttpParams.paramCommonList(pageInfo.pageNo + "", JyjHttpParams.PAGE_SIZE + "")).subscribe(new ProgressSubscriber<JyjOrderList>(getActivity()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (listview != null) {
                    listview.onRefreshComplete();
                }
                // A failed later page gives its number back, so the next pull-up asks for it again.
                if (requestPageNo > 1 && pageInfo.pageNo == requestPageNo) {
                    pageInfo.pageNo--;
                }
            }

            @Override
            public void onNext(JyjOrderList jyjOrderList) {
                if (listview != null) {
                    listview.onRefreshComplete();
                }
                // The server's curPageNo, not the local cursor, decides whether the old rows are
                // dropped, so only a response for page 1 clears mDatas.
                int pageNo = jyjOrderList.curPageNo;
                int totalPageNo = jyjOrderList.totalPages;
                if (pageNo == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(jyjOrderList.list);
                // The empty icon and text are set only when the merged list is still empty after
                // this page was added.
                if (mDatas.size() == 0) {
                    Drawable topDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_empty_view);
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                    viewEmpty.setCompoundDrawables(null, topDrawable, null, null);
                    viewEmpty.setText("您还没有相关订单！");
                }
                // Pull-up stays on while pages remain: curPageNo 2 of totalPages 5 gives BOTH,
                // while 5 of 5 leaves only pull-down refresh.
                listview.setMode(pageNo < totalPageNo ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
                setEmptyViewState(viewEmpty, EmptyViewState.NORMAL);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void loadOrderList() {
        // The request is asynchronous, so LOADING is shown right after sending, and onNext
        // switches the state back to NORMAL when data arrives.
        loadUserOrderList();
        // The null check covers a call made before ButterKnife has bound the views.
        if (viewEmpty != null) {
            setEmptyViewState(viewEmpty, EmptyViewState.LOADING);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down always asks for page 1, so the next response clears the old rows.
        pageInfo.pageNo = 1;
        loadOrderList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The cursor moves before the request; if that page fails, onError takes the step back.
        pageInfo.pageNo++;
        loadOrderList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.textview_cancel) {
            ((Integer) v.getTag(R.id.tag_cancel)).intValue();
            // The order id is kept in a field because the cancel request is sent only later, when
            // the dialog's commit button is pressed.
            scanselOrderId = ((JSONObject) v.getTag()).stringForKey("orderHeaderId");
            showRefuseDialog();
        } else if (v.getId() == R.id.textview_apply_loan) {
            // Here the tag is turned into text and parsed again, while the other branches cast the
            // tag straight to JSONObject.
            String orderHeaderId = new JSONObject(v.getTag().toString()).stringForKey("orderHeaderId");
            Intent intent = new Intent(getContext(), LoanSubmitSuccessActivity.class);
            intent.putExtra("orderId", orderHeaderId);
            startActivity(intent);
        } else if (v.getId() == R.id.textview_ok) {
            JSONObject jsonOrderHeader = new JSONObject(v.getTag().toString());
            // This branch and the delivery branch read the "orderId" key, while cancel, loan and
            // pay read "orderHeaderId".
            String orderHeaderId = jsonOrderHeader.stringForKey("orderId");
            YYLog.i(" ------------ R.id.textview_ok ------------- " + jsonOrderHeader + " --- orderHeaderId --- " + orderHeaderId);
            loadDirectSendOrder(orderHeaderId);
        } else if (v.getId() == R.id.textview_delivery) {
            JSONObject jsonOrderHeader = (JSONObject) v.getTag();
            String orderHeaderId = jsonOrderHeader.stringForKey("orderId");
            YYLog.i(" ------------ R.id.textview_ok ------------- " + jsonOrderHeader + " --- orderHeaderId --- " + orderHeaderId);
            loadOrderDelivery(orderHeaderId);
        } else if (v.getId() == R.id.textview_pay) {
            // The party status is read only here and kept in a field for the tv_update_info
            // branch; if pay was never tapped it stays null, and that branch opens the member
            // upgrade screen.
            partyStatus = YYUser.getUserPreferences().getString("partyStatus", "");
            String stringOrderHeaderId = ((JSONObject) v.getTag()).stringForKey("orderHeaderId");
            startPayOrderHeader(stringOrderHeaderId);
        } else if (v.getId() == R.id.textview_cancel_return) {
            String orderId = ((JSONObject) v.getTag()).stringForKey("orderId");
            loadCaneelOrder(orderId, "");
        } else if (v.getId() == R.id.view_empty) {
            loadOrderList();
        } else if (v.getId() == R.id.iv_close || v.getId() == R.id.button_dialog_cancel) {
            ad.dismiss();
        } else if (v.getId() == R.id.button_dialog_commit) {
            // The typed text is read first but kept only when "other" is checked; any preset radio
            // replaces it with its fixed reason.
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
                // For "other", the trimmed text must be 3 to 200 characters: "ab" is rejected with
                // a toast and the dialog stays open, and an empty field gets the same message as a
                // short one.
                if (TextUtils.isEmpty(strReason)) {
                    showToast("取消订单理由不得少于3个字符");
                    return;
                }
                if (strReason.length() < 3) {
                    showToast("取消订单理由不得少于3个字符");
                    return;
                }
                if (strReason.length() > 200) {
                    showToast("取消订单理由不得多于200个字符");
                    return;
                }
            } else {
                showToast("请选择或输入取消订单原因");
                return;
            }
            // The cancel request is sent before the dialog is dismissed; scanselOrderId still
            // holds the order chosen when the dialog was opened.
            loadCaneelOrderHeader(scanselOrderId, strReason);
            ad.dismiss();
        } else if (v.getId() == R.id.iv_cancel_update) {
        } else if (v.getId() == R.id.tv_next_time) {
            updateDialog.dismiss();
        } else if (v.getId() == R.id.tv_update_info) {
            // A status of "-1" opens registration at step index 2, and any other value, null
            // included, opens the member upgrade screen.
            if ("-1".equals(partyStatus)) {
                Intent intent = new Intent(getContext(), MallRegisterActivity.class);
                intent.putExtra("mall_register_index", 2);
                startActivity(intent);
            } else {
                startActivity(UpdateToMemberActivity.class);
            }
        }
    }

    /**
     * On success the list reloads from page 1 so the order's new status is shown; errors are left
     * to ProgressSubscriber.
     */
    private void loadDirectSendOrder(String orderHeaderId) {
        HttpRequest.MAutoziOrderReceivSupplierDirectSendOrder(HttpParams.paramMAutoziOrderReceivSupplierDirectSendOrder(orderHeaderId)).subscribe(new ProgressSubscriber(getActivity()) {
            @Override
            public void onNext(Object o) {
                pageInfo.pageNo = 1;
                loadOrderList();
            }
        });
    }

    private void loadOrderDelivery(String orderHeaderId) {
        // Same flow as loadDirectSendOrder: on success, reset to page 1 and reload.
        HttpRequest.MAutoziOrderDeliveryGoods(HttpParams.paramMAutoziOrderDeliveryGoods(orderHeaderId)).subscribe(new ProgressSubscriber(getActivity()) {
            @Override
            public void onNext(Object o) {
                pageInfo.pageNo = 1;
                loadOrderList();
            }
        });
    }

    private void loadCaneelOrderHeader(String orderHeaderId, String cancelRemark) {
        // The returned CancelResultBean is not inspected; any success resets to page 1 and
        // reloads.
        HttpRequest.MAutoziOrderCancelOrderHeader(HttpParams.paramMAutoziOrderCancelOrderHeader(orderHeaderId, cancelRemark)).subscribe(new ProgressSubscriber<CancelResultBean>(getActivity()) {
            @Override
            public void onNext(CancelResultBean cancelResultBean) {
                pageInfo.pageNo = 1;
                loadOrderList();
            }
        });
    }

    private void loadCaneelOrder(String orderId, String cancelRemark) {
        // This cancel goes through the base class's baseHttpJson as a GET tagged with request code
        // 6, not through the RxJava flow used by the other actions.
        YYURL url = URLApi.urlB2cMobileOrderCancelOrder(orderId, cancelRemark);
        baseHttpJson.sendGET(url, 6);
        this.showLoading();
    }

    private void startPayOrderHeader(String orderHeaderId) {
        // Order type 1 and request code 0 are passed to the payment screen, which is started for a
        // result.
        Intent intent = new Intent(getActivity(), MallOrderSubmitPayOrderActivity.class);
        intent.putExtra("orderId", orderHeaderId);
        intent.putExtra("orderType", 1);
        startActivityForResult(intent, 0);
    }

    @TargetApi(11)
    private void showRefuseDialog() {
        // Each call inflates a fresh dialog layout and rebinds the radio fields, so the commit
        // branch in onClick always reads the buttons of the dialog now on screen.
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
        RadioGroup rgRefuse = (RadioGroup) contentView.findViewById(R.id.rg_refuse);
        final RelativeLayout rlReason = (RelativeLayout) contentView.findViewById(R.id.rl_reason);
        // The free-text area is shown only while "other" is checked and hidden for every preset
        // reason.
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
        // The commit, cancel and close buttons all go to this fragment's onClick, which dismisses
        // the dialog held in ad.
        btnCommit.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        etRefuseReason = (EditText) contentView.findViewById(R.id.cancel_goods_reason);
        // These settings make the reason field a top-aligned, wrapping, multi-line box at least
        // three lines high.
        etRefuseReason.setGravity(Gravity.TOP);
        etRefuseReason.setHorizontallyScrolling(false);
        etRefuseReason.setSingleLine(false);
        etRefuseReason.setMinLines(3);
        etRefuseReason.setMaxEms(200);
        TextView textviewNum = (TextView) contentView.findViewById(R.id.return_goods_reason_num);
        // TextNumWatcher is given the counter view and a limit of 200, the same upper bound the
        // commit branch enforces.
        etRefuseReason.addTextChangedListener(new TextNumWatcher(textviewNum, 200) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Text beyond maxNum is cut back to the first maxNum characters; setText calls
                // this watcher again, but the shorter text no longer passes the check, so it does
                // not loop.
                if (s.length() > maxNum) {
                    CharSequence sequence = s.subSequence(0, maxNum);
                    etRefuseReason.setText(sequence);
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Touching outside does not dismiss the dialog, so it closes through its own buttons or
        // after a commit.
        ad = builder.create();
        ad.setCanceledOnTouchOutside(false);
        ad.show();
        // The content view is set on the window only after show(), replacing the builder's default
        // content with the inflated layout.
        ad.getWindow().setContentView(contentView);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the reason field bring up the soft keyboard inside
        // this AlertDialog window.
        ad.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    private EditText etRefuseReason;
    private RadioButton rBGoodsStock;
    private RadioButton rBGoodsError;
    private RadioButton rBGoodsRepeat;
    private RadioButton rBInformationError;
    private RadioButton rBGoodsLongTime;
    private RadioButton rBGoodNopay;
    private RadioButton rBGoodsCostly;
    private RadioButton rBGoodsOther;
    private AlertDialog ad;
    private AlertDialog updateDialog;
    /**
     * Set by the cancel branch of onClick and read when the dialog's commit is pressed.
     */
    private String scanselOrderId;
    /**
     * Backs every section lookup in the data source; a section index is a position in this list.
     */
    private List<JyjOrderList.OrderBean> mDatas = new ArrayList<>();

    /**
     * Row taps do nothing here; a return is started only from each row's own button.
     */
    private final YYSectionAdapterDelegate sectionAdapterDelegate = new YYSectionAdapterDelegate() {

        @Override
        public void onItemClickCell(int section, int row) {
        }
    };

    private final YYSectionAdapterDataSource sectionAdapterDataSource = new YYSectionAdapterDataSource() {
        // These tags let the cell helper tell recycled header, item and footer views apart, so a
        // view is rebuilt only when its kind differs.
        final String cellTag_title = "title";
        final String cellTag_goods = "goods";
        final String cellTag_bottom = "bottme";

        @Override
        public int getSectionCount() {
            // The null check returns zero sections, so the list shows the empty view.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public int getCellCount(int section) {
            // The row count is the size of the order's orders list, read fresh on each call.
            return getCellItems(section).size();
        }

        public JyjOrderList.OrderBean getSectionItem(int section) {
            return mDatas.get(section);
        }

        public List<JyjOrderList.ChildOrderBean> getCellItems(int section) {
            JyjOrderList.OrderBean jsonSection = getSectionItem(section);
            return jsonSection.orders;
        }

        @Override
        public JyjOrderList.ChildOrderBean getCellItem(int section, int row) {
            return getCellItems(section).get(row);
        }

        @Override
        public boolean hasSectionHeaderView(int section) {
            // Both hooks return true, so every order shows as header, item rows and footer.
            return true;
        }

        @Override
        public boolean hasSectionFooterView(int section) {
            return true;
        }

        @Override
        public View getSectionHeaderView(int section, View view, ViewGroup viewGroup) {
            // Creation-time setup, including the select click listener, runs only for a new or
            // mismatched view; the binding below runs on every call.
            if (YYAdditions.cell.needCreateCellSection(view, cellTag_title)) {
                view = YYAdditions.cell.sectionCellIdentifier(getActivity(), R.layout.user_order_title_item, view, cellTag_title);
                YYAdditions.cell.psectionCellStyleFormat(view, 0, 2, false);
                view.findViewById(R.id.yy_cell_cantainter_bg).setBackgroundResource(R.color.white);
                view.findViewById(R.id.imageview_select).setOnClickListener(JyjApplyReturnFragment.this);
            }
            JyjOrderList.OrderBean jsonSection = getSectionItem(section);
            View viewSelect = view.findViewById(R.id.imageview_select);
            View viewOK = view.findViewById(R.id.image_order_ok);
            TextView textOrderHeaderId = (TextView) view.findViewById(R.id.textview_order_header_id);
            TextView textOrderTime = (TextView) view.findViewById(R.id.textview_order_time);
            TextView textOrderState = (TextView) view.findViewById(R.id.tv_order_state);
            textOrderState.setText(jsonSection.orderStatusText);
            // The select and OK markers are hidden for every order, so the header shows only code,
            // time and status text.
            viewOK.setVisibility(View.GONE);
            viewSelect.setVisibility(View.GONE);
            textOrderHeaderId.setText(getResources().getString(R.string.order_id, jsonSection.code));
            textOrderTime.setText(getResources().getString(R.string.order_time, jsonSection.createTime));

            return view;
        }

        @Override
        public View getSectionFooterView(int section, View view, ViewGroup viewGroup) {
            if (YYAdditions.cell.needCreateCellSection(view, cellTag_bottom)) {
                view = YYAdditions.cell.sectionCellIdentifier(getActivity(), R.layout.jyj_order_bottom_item, view, cellTag_bottom);
                YYAdditions.cell.psectionCellStyleFormat(view, 1, 2, false);
                view.findViewById(R.id.yy_cell_cantainter_bg).setBackgroundResource(R.color.white);
            }
            JyjOrderList.OrderBean jsonSection = getSectionItem(section);
            TextView tvPrice = (TextView) view.findViewById(R.id.tv_bottom_price);
            TextView tvOrangeBtn = (TextView) view.findViewById(R.id.tv_orange_btn);
            TextView tvGrayBtn = (TextView) view.findViewById(R.id.tv_gray_btn);

            // The orange button gets its label and order tag but is then hidden along with the
            // gray one, so the footer ends up showing only the total.
            tvOrangeBtn.setText(getResources().getString(R.string.apply_return_goods));
            tvGrayBtn.setVisibility(View.GONE);
            tvPrice.setText(getResources().getString(R.string.order_money, jsonSection.totalMoney + ""));
            tvOrangeBtn.setTag(jsonSection);

            tvOrangeBtn.setVisibility(View.GONE);
            return view;
        }

        @Override
        public View getCellView(int section, int row, View view, ViewGroup viewGroup) {
            if (YYAdditions.cell.needCreateCellSection(view, cellTag_goods)) {
                view = YYAdditions.cell.sectionCellIdentifier(getActivity(), R.layout.jyj_order_goods_item, view, cellTag_goods);
            }
            // Both numbers are shifted by one: in a section with 3 items, row 0 is formatted as
            // position 1 of 4.
            YYAdditions.cell.psectionCellStyleFormat(view, row + 1, getCellCount(section) + 1, false);
            view.findViewById(R.id.yy_cell_cantainter_bg).setBackgroundResource(R.color.white);
            JyjOrderList.ChildOrderBean jsonCell = getCellItem(section, row);
            YYLog.i(" -------- jsonCell ------" + jsonCell + "  " + section + "  " + row);
            ImageView imageLogo = (ImageView) view.findViewById(R.id.imageview_logo);
            TextView textDesc = (TextView) view.findViewById(R.id.textview_desc);
            TextView textUnitPrice = (TextView) view.findViewById(R.id.textview_unit_price);
            TextView textQuantity = (TextView) view.findViewById(R.id.textview_quantity);
            getSectionItem(section);
            TextView textFlag = (TextView) view.findViewById(R.id.tv_flag);
            TextView tvApplyReturn = (TextView) view.findViewById(R.id.tv_apply_return);
            textFlag.setText(jsonCell.productTypeText);
            // TextUtils.isEmpty treats null like an empty string, so items without a product type
            // text hide the flag.
            textFlag.setVisibility(TextUtils.isEmpty(jsonCell.productTypeText) ? View.GONE : View.VISIBLE);
            // The listener reads the item from the tag at click time, so a recycled row opens the
            // item it currently shows, not the one it was built for.
            tvApplyReturn.setTag(jsonCell);
            tvApplyReturn.setOnClickListener(v -> {
                JyjOrderList.ChildOrderBean orders = (JyjOrderList.ChildOrderBean) v.getTag();
                JyjOrderReturnAddActivity.start(getContext(), orders);
            });
            tvApplyReturn.setVisibility(View.VISIBLE);
            textDesc.setText(jsonCell.goodsName);
            textUnitPrice.setText(getResources().getString(R.string.rmb, jsonCell.unitPrice));
            textQuantity.setText(getResources().getString(R.string.sign_x, jsonCell.orderingQuantity));
            // The image is loaded for every bind, so the recycled view's old picture is replaced
            // with this item's goodsImg.
            YYImageDownloader.downloadImage(jsonCell.goodsImg, imageLogo);
            return view;
        }
    };
}
