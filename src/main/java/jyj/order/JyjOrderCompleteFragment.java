/*
 * A fragment that shows a paged, pull-to-refresh list of orders, asking the server for the list
 * filtered by "3". Each order in mDatas becomes one section: a header with code, time and status,
 * one goods row per child order, and a footer with the total and up to two action buttons whose
 * labels come from the order, pay and settle status and the delete flag. Button clicks pay,
 * confirm receipt, delete or cancel through a reason dialog that onClick handles, and successful
 * actions reset pageInfo to page 1 and reload. Returning from order details widens pageSize so
 * every loaded page is fetched again in one request.
 */
package jyj.order;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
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

import com.elleto.b2bautozimall.R;
import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.common.fragment.BaseFragment;
import com.common.util.TextNumWatcher;
import com.net.subscribers.ProgressSubscriber;
import com.utils.GsonUtil;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.adapter.YYSectionAdapterDelegate;
import com.yy.common.util.YYAdditions;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYPageInfo;
import com.yy.libs.org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;
import jyj.order.bean.JyjOrderList;
import jyj.order.bean.JyjOrderPaySingleBean;
import jyj.order.opay.JyjOrderSubmitSuccessActivity;

/**
 * Handles its own pull-down and pull-up gestures, and through BaseFragment it is also the click
 * listener for the empty view and the cancel dialog buttons.
 */
public class JyjOrderCompleteFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {

    public static JyjOrderCompleteFragment newInstance() {
        return new JyjOrderCompleteFragment();
    }
    private static final String mTag = "3";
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
    private YYSectionAdapter mAdapter;
    private JSONArray arrayData = new JSONArray();
    /**
     * Shared page counter. Pull gestures, onActivityResult and the request callbacks all change
     * pageNo and pageSize, so a request reads the values set just before it starts.
     */
    private final YYPageInfo pageInfo = new YYPageInfo();
    private String partyStatus;
    private String scanselOrderId;
    /**
     * These fields are set again each time showRefuseDialog runs and are read in onClick, so the
     * dialog buttons only work after that dialog has been built.
     */
    private EditText etRefuseReason;
    private AlertDialog ad;
    private RadioButton rBGoodsStock;
    private RadioButton rBGoodsError;
    private RadioButton rBGoodsRepeat;
    private RadioButton rBInformationError;
    private RadioButton rBGoodsLongTime;
    private RadioButton rBGoodNopay;
    private RadioButton rBGoodsCostly;
    private RadioButton rBGoodsOther;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife has to bind before iniView, which uses the bound list and empty view.
        View viewContent = View.inflate(getActivity(), R.layout.fragment_order_common_page, null);
        ButterKnife.bind(this, viewContent);
        iniView();
        return viewContent;
    }

    @Override
    public void lazyLoad() {
        // Loads only when the fragment is on screen, so fragments that are hidden do not send
        // requests.
        if (isVisible()) {
            loadOrderList();
        }
    }

    /**
     * One entry per section. A response whose current page is 1 replaces the list, and later pages
     * are appended.
     */
    List<JyjOrderList.OrderBean> mDatas = new ArrayList<>();

    /**
     * Sets up the list and then starts the first load, so a list shown for the first time does not
     * wait for lazyLoad.
     */
    private void iniView() {
        setOnclickListener(viewEmpty, textviewSelectAll, textviewPaySelected);
        listview.getRefreshableView().setEmptyView(viewEmpty);
        listview.getRefreshableView().addFooterView(View.inflate(getActivity(), R.layout.common_gap_item, null));
        mAdapter = new YYSectionAdapter(getActivity(), sectionAdapterDataSource, sectionAdapterDelegate);
        listview.setAdapter(mAdapter);
        // The section adapter also takes item clicks and passes them on to sectionAdapterDelegate
        // with section and row indexes.
        listview.setOnItemClickListener(mAdapter);
        listview.setOnRefreshListener(this);
        loadOrderList();
    }

    private final YYSectionAdapterDelegate sectionAdapterDelegate = new YYSectionAdapterDelegate() {
        @Override
        public void onItemClickCell(int section, int row) {
            // Only the section index is used, so any goods row opens the whole order. The detail
            // screen is started for a result, so onActivityResult reloads the list when it
            // returns.
            JyjOrderList.OrderBean orderBean = mDatas.get(section);
            JyjOrderInfoActivity.startForResultOfFragment(JyjOrderCompleteFragment.this, orderBean.code, "1","订单详情");
        }
    };

    private final YYSectionAdapterDataSource sectionAdapterDataSource = new YYSectionAdapterDataSource() {

        // These tags mark which layout a recycled view holds, so header, goods and footer views
        // are never reused as each other.
        final String cellTag_title = "title";
        final String cellTag_goods = "goods";
        final String cellTag_bottom = "bottme";

        @Override
        public int getSectionCount() {
            // Gives zero sections when mDatas is null.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public int getCellCount(int section) {
            return getCellItems(section).size();
        }

        public JyjOrderList.OrderBean getSectionItem(int section) {
            return mDatas.get(section);
        }

        public List<JyjOrderList.ChildOrderBean> getCellItems(int section) {
            JyjOrderList.OrderBean jsonSection = getSectionItem(section);
            // The child orders become the goods rows. getCellCount calls size() on this list, so
            // it is expected to be non-null.
            return jsonSection.orders;
        }

        @Override
        public JyjOrderList.ChildOrderBean getCellItem(int section, int row) {
            return getCellItems(section).get(row);
        }

        @Override
        public boolean hasSectionHeaderView(int section) {
            return true;
        }

        @Override
        public boolean hasSectionFooterView(int section) {
            return true;
        }

        @Override
        public View getSectionHeaderView(int section, View view, ViewGroup viewGroup) {
            // A new view is inflated only when the recycled one is missing or has another tag, so
            // the setup in this block runs once per created view.
            if (YYAdditions.cell.needCreateCellSection(view, cellTag_title)) {
                view = YYAdditions.cell.sectionCellIdentifier(getActivity(),
                        R.layout.user_order_title_item, view, cellTag_title);
                YYAdditions.cell.psectionCellStyleFormat(view, 0, 2, false);
                view.findViewById(R.id.yy_cell_cantainter_bg).setBackgroundResource(R.color.white);
                view.findViewById(R.id.imageview_select).setOnClickListener(JyjOrderCompleteFragment.this);
            }

            JyjOrderList.OrderBean jsonSection = getSectionItem(section);
            View viewSelect = view.findViewById(R.id.imageview_select);
            View viewOK = view.findViewById(R.id.image_order_ok);
            TextView textOrderHeaderId = (TextView) view.findViewById(R.id.textview_order_header_id);
            TextView textOrderTime = (TextView) view.findViewById(R.id.textview_order_time);
            TextView textOrderState = (TextView) view.findViewById(R.id.tv_order_state);

            textOrderState.setText(jsonSection.orderStatusText);
            // The select and OK icons are hidden for every order in this list.
            viewOK.setVisibility(View.GONE);
            viewSelect.setVisibility(View.GONE);
            textOrderHeaderId.setText(getResources().getString(R.string.order_id, jsonSection.code));
            textOrderTime.setText(getResources().getString(R.string.order_time, jsonSection.createTime));
            return view;
        }

        @Override
        public View getSectionFooterView(int section, View view, ViewGroup viewGroup) {
            if (YYAdditions.cell.needCreateCellSection(view, cellTag_bottom)) {
                view = YYAdditions.cell.sectionCellIdentifier(getActivity(),
                        R.layout.jyj_order_bottom_item, view, cellTag_bottom);
                YYAdditions.cell.psectionCellStyleFormat(view, 1, 2, false);
                view.findViewById(R.id.yy_cell_cantainter_bg).setBackgroundResource(R.color.white);
            }

            JyjOrderList.OrderBean jsonSection = getSectionItem(section);
            TextView tvPrice = (TextView) view.findViewById(R.id.tv_bottom_price);
            TextView tvOrangeBtn = (TextView) view.findViewById(R.id.tv_orange_btn);
            TextView tvGrayBtn = (TextView) view.findViewById(R.id.tv_gray_btn);
            // Each button carries its order as a tag so the shared click lambdas know which order
            // to act on. Both buttons are hidden first so a recycled footer does not keep the
            // buttons of the order it showed before.
            tvGrayBtn.setTag(jsonSection);
            tvOrangeBtn.setTag(jsonSection);
            tvGrayBtn.setVisibility(View.GONE);
            tvOrangeBtn.setVisibility(View.GONE);
            // When several rules match, the last one to set a label wins. For example, an unpaid
            // TYPE_PAY order with settle type "8" first gets the pay label from this check and
            // then the loan label from the next one.
            if (jsonSection.orderStatus.equals(OrderConstant.TYPE_PAY) || (jsonSection.orderStatus.equals(OrderConstant.TYPE_FIN) && jsonSection.payStatus.equals(OrderConstant.TYPE_NOT_PAY) && !"8".equals(jsonSection.settleType))) {
                tvOrangeBtn.setVisibility(View.VISIBLE);
                tvOrangeBtn.setText(getResources().getString(R.string.immediately_pay));
            }
            if (jsonSection.orderStatus.equals(OrderConstant.TYPE_PAY) && jsonSection.payStatus.equals(OrderConstant.TYPE_NOT_PAY) && "8".equals(jsonSection.settleType)) {
                tvOrangeBtn.setVisibility(View.VISIBLE);
                tvOrangeBtn.setText(getResources().getString(R.string.apply_loan));
            }
            //商城订单-待发货
            if ("0".equals(jsonSection.settleType) && OrderConstant.TYPE_SEND.equals(jsonSection.orderStatus) && OrderConstant.TYPE_NOT_PAY.equals(jsonSection.payStatus)) {
                tvGrayBtn.setText(getResources().getString(R.string.cancel_order));
                tvGrayBtn.setVisibility(View.VISIBLE);
            }
            // This gray-button rule is checked before the delete rules below, so if an order also
            // matches one of those, the delete label replaces cancel.
            if ((OrderConstant.TYPE_CHECK.equals(jsonSection.orderStatus) || OrderConstant.TYPE_PAY.equals(jsonSection.orderStatus)) && OrderConstant.TYPE_NOT_PAY.equals(jsonSection.payStatus)) {
                tvGrayBtn.setText(getResources().getString(R.string.cancel_order));
                tvGrayBtn.setVisibility(View.VISIBLE);
            }
            //商城订单已完成
            if (jsonSection.orderStatus.equals(OrderConstant.TYPE_FIN) && OrderConstant.TYPE_PAY1.equals(jsonSection.payStatus) && "1".equals(jsonSection.delflag)) {
                tvGrayBtn.setText(getResources().getString(R.string.delete_order));
                tvGrayBtn.setVisibility(View.VISIBLE);
            }
            //商城订单已取消
            if (jsonSection.orderStatus.equals(OrderConstant.TYPE_CANCEL1) && "1".equals(jsonSection.delflag)) {
                tvGrayBtn.setText(getResources().getString(R.string.delete_order));
                tvGrayBtn.setVisibility(View.VISIBLE);
            }
            //待收货
            if (jsonSection.orderStatus.equals(OrderConstant.TYPE_RECEIVE)) {
                tvOrangeBtn.setVisibility(View.VISIBLE);
                tvOrangeBtn.setText(getResources().getString(R.string.confirm_recevie));
            }
            // Confirm receipt asks first, then confirms the order and reloads from page 1. Any
            // other label (pay, loan) goes through loadPay.
            tvOrangeBtn.setOnClickListener(v -> {
                final JyjOrderList.OrderBean bean = (JyjOrderList.OrderBean) v.getTag();
                // The action depends on the label now shown, compared with the same string
                // resource, so the labels set above and this check must stay in step.
                if (getResources().getString(R.string.confirm_recevie).equals(((TextView) v).getText())) {
                    // The first callback is empty, like the one marked as cancel further down. The
                    // request is sent only through the second one.
                    showDialog("确定收货吗？", () -> {
                    }, () -> JyjHttpRequest.ApiMallOrderConfirmReceipt(JyjHttpParams.paramApiMallOrderOrderRecoveryOrDel(bean.id)).subscribe(new ProgressSubscriber(getActivity()) {
                        @Override
                        public void onNext(Object o) {
                            showToast("收货成功！");
                            pageInfo.pageNo = 1;
                            loadOrderList();
                        }
                    }));
                } else {
                    loadPay(bean);
                }
            });
            tvGrayBtn.setOnClickListener(v -> {
                TextView textView = (TextView) v;
                final JyjOrderList.OrderBean bean = (JyjOrderList.OrderBean) v.getTag();
                // The labels are compared with literal text, so these branches only match while
                // the delete_order and cancel_order resources resolve to exactly these strings.
                if ("删除订单".equals(textView.getText().toString())) {
                    showDialog("确定删除吗？", () -> {
                        //取消
                    }, () -> {
                        // The list is reloaded from page 1 after the delete succeeds.
                        JyjHttpRequest.ApiMallOrderOrderRecoveryOrDel(JyjHttpParams.paramApiMallOrderOrderRecoveryOrDel(bean.id)).subscribe(new ProgressSubscriber(getActivity()) {
                            @Override
                            public void onNext(Object o) {
                                pageInfo.pageNo = 1;
                                loadOrderList();
                            }
                        });
                    });
                } else if ("取消订单".equals(textView.getText().toString())) {
                    // Only opens the reason dialog. The cancel request is sent from onClick when
                    // the commit button is pressed.
                    showRefuseDialog(bean.id);
                }
            });
            // The total is joined to an empty string so the format argument is a string whatever
            // type totalMoney has.
            tvPrice.setText(getResources().getString(R.string.order_money, "" + jsonSection.totalMoney));
            return view;
        }

        @Override
        public View getCellView(int section, int row, View view, ViewGroup viewGroup) {
            if (YYAdditions.cell.needCreateCellSection(view, cellTag_goods)) {
                view = YYAdditions.cell.sectionCellIdentifier(getActivity(),
                        R.layout.jyj_order_goods_item, view, cellTag_goods);
            }
            // Rows are placed after the header. For example, row 0 of 3 cells is passed as
            // position 1 of 4. This runs on every bind because recycled rows change position.
            YYAdditions.cell.psectionCellStyleFormat(view, row + 1, getCellCount(section) + 1, false);
            view.findViewById(R.id.yy_cell_cantainter_bg).setBackgroundResource(R.color.white);

            JyjOrderList.ChildOrderBean jsonCell = getCellItem(section, row);
            // Logs the row's data with its section and row on every bind.
            YYLog.i(" -------- jsonCell ------" + jsonCell + "  " + section + "  " + row);

            ImageView imageLogo = (ImageView) view.findViewById(R.id.imageview_logo);
            TextView textDesc = (TextView) view.findViewById(R.id.textview_desc);
            TextView textUnitPrice = (TextView) view.findViewById(R.id.textview_unit_price);
            TextView textQuantity = (TextView) view.findViewById(R.id.textview_quantity);

            JyjOrderList.OrderBean jsonSecton = getSectionItem(section);

            TextView textFlag = (TextView) view.findViewById(R.id.tv_flag);
            textFlag.setText(jsonCell.productTypeText);
            // TextUtils.isEmpty is true for null too, so the flag is hidden when there is no
            // product type text.
            textFlag.setVisibility(TextUtils.isEmpty(jsonCell.productTypeText) ? View.GONE : View.VISIBLE);

            //List附加属性
            textDesc.setText(jsonCell.goodsName);
            textUnitPrice.setText(getResources().getString(R.string.rmb, jsonCell.unitPrice));
            textQuantity.setText(getResources().getString(R.string.sign_x, jsonCell.orderingQuantity));
            // The image is loaded into a recycled ImageView, so each bind sets it again for the
            // current row.
            YYImageDownloader.downloadImage(jsonCell.goodsImg, imageLogo);
            return view;
        }
    };

    private void loadUserOrderList() {
        // Keeps the size and page that were sent, so the callbacks work from those even if
        // pageInfo changes while the request is running.
        final int requestedSize = pageInfo.pageSize;
        final int requestPageNo = pageInfo.pageNo;
        JyjHttpRequest.ApiMallOrderLists(JyjHttpParams.paramApiMallOrderLists(pageInfo.pageNo + "", pageInfo.pageSize + "", "3")).subscribe(new ProgressSubscriber<JyjOrderList>(getActivity()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (listview != null) {
                    listview.onRefreshComplete();
                }
                // A failed page request leaves the counter on the last page that loaded.
                if (requestPageNo > 1 && pageInfo.pageNo == requestPageNo) {
                    // For example, if a pull-up from page 2 to 3 fails, pageNo goes back to 2. If
                    // a refresh has already set it to 1, it stays at 1.
                    pageInfo.pageNo--;
                }
            }

            @Override
            public void onNext(JyjOrderList jyjOrderList) {
                if (listview != null) {
                    listview.onRefreshComplete();
                }
                // The server's page size is stored first and then put back to PAGE_SIZE below, so
                // the next request uses the normal size.
                pageInfo.pageSize = jyjOrderList.pageSize;
                //当前页
                int pageNo = jyjOrderList.curPageNo;
                //总页数
                int totalPageNo = jyjOrderList.totalPages;
                // Undoes the widened request from onActivityResult. With a page size of 10 and
                // three pages loaded, the request asked for 30 rows on page 1, so pageNo becomes 3
                // and the next pull-up asks for page 4.
                if (requestedSize > JyjHttpParams.PAGE_SIZE) {
                    pageInfo.pageNo = requestedSize / JyjHttpParams.PAGE_SIZE;
                }
                if (pageInfo.pageSize != JyjHttpParams.PAGE_SIZE) {
                    pageInfo.pageSize = JyjHttpParams.PAGE_SIZE;
                }
                // The decision uses the page number the server returns, not the one that was asked
                // for.
                if (pageNo == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(jyjOrderList.list);

                if (mDatas.size() == 0) {
                    // setCompoundDrawables draws using the drawable's bounds, so the bounds are
                    // set to the drawable's own size first.
                    Drawable topDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_empty_view);
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                    viewEmpty.setCompoundDrawables(null, topDrawable, null, null);
                    viewEmpty.setText("您还没有相关订单！");
                }
                // On the last page only pull-down stays active, so the user cannot ask for a page
                // past the end.
                listview.setMode(pageNo >= totalPageNo ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                setEmptyViewState(viewEmpty, EmptyViewState.NORMAL);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    final void loadOrderList() {
        //请求数据
        loadUserOrderList();
        // Starts the request first and then shows the loading state. The null check skips that
        // step when the views are not bound.
        if (viewEmpty != null) {
            setEmptyViewState(viewEmpty, EmptyViewState.LOADING);
        }
    }

    /**
     * Asks for the payment data of one order by its code. On success it writes the returned code,
     * amount and settle type "2" into the same bean the list holds and sends that bean as JSON to
     * the submit-success screen.
     */
    final void loadPay(final JyjOrderList.OrderBean bean) {
        JyjHttpRequest.ApiOrderPaySingle(JyjHttpParams.paramApiOrderPaySingle(bean.code)).subscribe(new ProgressSubscriber<JyjOrderPaySingleBean>(getActivity()) {
            @Override
            public void onNext(JyjOrderPaySingleBean jyjOrderPaySingleBean) {
                bean.code = jyjOrderPaySingleBean.orderHeaderCode;
                bean.totalMoney = jyjOrderPaySingleBean.payMoney;
                bean.settleType = "2";
                Intent intent = new Intent(getContext(), JyjOrderSubmitSuccessActivity.class);
                intent.putExtra("submitOrder", GsonUtil.GsonString(bean));
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                // The progress dialog is closed by hand before the error message is shown. Closing
                // the message reloads the list.
                dismissProgressDialog();
                showDialog(e.getMessage(), () -> {
                    loadOrderList();
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down always restarts from page 1, and that response replaces mDatas.
        pageInfo.pageNo = 1;
        loadOrderList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page number goes up before the request is sent. onError in loadUserOrderList lowers
        // it again if that page fails.
        pageInfo.pageNo++;
        loadOrderList();
    }

    @Override
    public void onClick(View v) {
        // The empty view retries the load. The other three ids belong to the cancel dialog and use
        // the fields showRefuseDialog sets.
        if (v.getId() == R.id.view_empty) {
            loadOrderList();
        } else if (v.getId() == R.id.iv_close) {
            ad.dismiss();
        } else if (v.getId() == R.id.button_dialog_cancel) {
            ad.dismiss();
        } else if (v.getId() == R.id.button_dialog_commit) {
            // The typed text is read first but kept only when "other" is checked. Any other
            // checked reason replaces it with its fixed text.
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
                // For "other", the trimmed text must be 3 to 200 characters. For example, "ab" is
                // rejected with a toast and the dialog stays open.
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
                // With no reason checked, the method returns before any request, and the dialog
                // stays open.
                showToast("请选择或输入取消订单原因");
                return;
            }
            // The order id comes from the commit button's tag set in showRefuseDialog. The dialog
            // closes as soon as the request is sent, and the list reloads from page 1 only if it
            // succeeds.
            JyjHttpRequest.ApiMallOrderCancelOrderHeader(JyjHttpParams.paramApiMallOrderCancelOrderHeader((String) v.getTag(), strReason)).subscribe(new ProgressSubscriber(getActivity()) {
                @Override
                public void onNext(Object o) {
                    showToast("取消成功！");
                    pageInfo.pageNo = 1;
                    loadOrderList();
                }
            });
            ad.dismiss();
        }
    }

    /**
     * 弹出自定义取消原因对话框
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    final void showRefuseDialog(final String orderId) {
        // Builds a new dialog each time it is called and replaces the radio buttons, text field
        // and dialog kept in fields, so onClick always reads the dialog that is open now.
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
        // The free-text area is shown only while "other" is checked.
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
        btnCommit.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // The commit button carries the order id, so onClick can cancel the right order without
        // any other field.
        btnCommit.setTag(orderId);
        etRefuseReason = (EditText) contentView.findViewById(R.id.cancel_goods_reason);
        etRefuseReason.setGravity(Gravity.TOP);
        etRefuseReason.setHorizontallyScrolling(false);//设置内容多时可自动换行
        etRefuseReason.setSingleLine(false);//设置内容多时可自动换行
        etRefuseReason.setMinLines(3);
        // setMaxEms limits the width, not the number of characters. The watcher below is what
        // holds the text to 200 characters.
        etRefuseReason.setMaxEms(200);
        TextView textviewNum = (TextView) contentView.findViewById(R.id.return_goods_reason_num);
        etRefuseReason.addTextChangedListener(new TextNumWatcher(textviewNum, 200) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Text past the limit is cut to its first maxNum characters. For example, a pasted
                // 250-character text keeps its first 200, and setting it runs the watcher once
                // more, this time within the limit.
                if (s.length() > maxNum) {
                    CharSequence sequence = s.subSequence(0, maxNum);
                    etRefuseReason.setText(sequence);
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        ad = builder.create();
        ad.setCanceledOnTouchOutside(false);//点击对话框外部不消失
        // The dialog is shown before its window gets the custom content. Clearing
        // FLAG_ALT_FOCUSABLE_IM lets the EditText in this AlertDialog open the soft keyboard.
        ad.show();
        ad.getWindow().setContentView(contentView);
        ad.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request and result code. It reloads every page loaded so far in one
        // request: for example, size 10 at page 3 becomes size 30 at page 1, and onNext then turns
        // it back into size 10 at page 3.
        pageInfo.pageSize = pageInfo.pageSize * pageInfo.pageNo;
        pageInfo.pageNo = 1;
        loadOrderList();
    }
}
