/*
 * Shows the signed-in user's mall orders as a sectioned, pull-to-refresh list and runs the actions
 * each order allows. Each section is one order: a header with its code, time and status, one cell
 * per child order's goods, and a footer with the total and up to two action buttons. pageInfo and
 * mDatas are shared by every request path. A pull-down, a finished action or a returning screen
 * resets pageInfo and calls loadOrderList, and the response then rewrites pageInfo and mDatas
 * before the adapter is told to redraw. Pay, loan, delete, confirm-receipt and cancel each send
 * their own request, and their success paths reload the list or open another screen.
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
import com.yy.activity.base.YYBaseActivity;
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
import jyj.order.bean.JyjToApplyBean;
import jyj.order.opay.JyjLoanSubmitSuccessActivity;
import jyj.order.opay.JyjOrderSubmitSuccessActivity;

/**
 * pageInfo is the page counter that every request reads. Pull handlers, action callbacks,
 * onActivityResult and each list response all rewrite it.
 */
public class JyjOrderAllFragment extends BaseFragment implements
        PullToRefreshBase.OnRefreshListener2 {
    private static final String mTag = "0";
    @BindView(com.autozi.autozierp.R.id.ll_select_carModel)
    PullToRefreshListView listview;
    //数据适配器
    private YYSectionAdapter mAdapter;
    private String partyStatus;
    @BindView(com.autozi.autozierp.R.id.iv_right_arrow)
    TextView textviewPaySelected;
    @BindView(com.autozi.autozierp.R.id.iv_car_logo)
    TextView textviewPrice;
    @BindView(com.autozi.autozierp.R.id.layout_car)
    TextView textviewSelectAll;
    //数据数组
    private JSONArray arrayData = new JSONArray();
    //界面数量管理
    private final YYPageInfo pageInfo = new YYPageInfo();
    @BindView(com.autozi.autozierp.R.id.radio_select_brand)
    TextView viewEmpty;
    /**
     * Backing list for the adapter: section index n is mDatas.get(n), and its goods rows are that
     * order's orders list.
     */
    List<JyjOrderList.OrderBean> mDatas = new ArrayList<>();

    public static JyjOrderAllFragment newInstance() {
        return new JyjOrderAllFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View viewContent = View.inflate(getActivity(),
                R.layout.fragment_order_common_page, null);
        ButterKnife.bind(this, viewContent);
        iniView();
        return viewContent;
    }

    /**
     * Runs once per created view, after ButterKnife binding, so the bound views are non-null here.
     * The gap footer is added before setAdapter, which ListView requires on older platform
     * versions. The adapter, built with the delegate, also takes item clicks. The first page is
     * requested at the end.
     */
    private void iniView() {
        setOnclickListener(viewEmpty, textviewSelectAll, textviewPaySelected);
        listview.getRefreshableView().setEmptyView(viewEmpty);
        listview.getRefreshableView().addFooterView(View.inflate(getActivity(), R.layout.common_gap_item, null));
        mAdapter = new YYSectionAdapter(getActivity(), sectionAdapterDataSource, sectionAdapterDelegate);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(mAdapter);
        listview.setOnRefreshListener(this);
        loadOrderList();
    }

    @Override
    public void lazyLoad() {
        // Reloads with the current pageNo without resetting it, and only when the fragment is
        // visible on screen.
        if (isVisible()) {
            loadOrderList();
        }
    }

    private void loadUserOrderList() {
        // The counter values are captured at send time, because pull handlers or onActivityResult
        // may change pageInfo before the response arrives, and both callbacks compare against what
        // was actually requested.
        final int requestPageNo = pageInfo.pageNo;
        final int requestPageSize = pageInfo.pageSize;
        JyjHttpRequest.ApiMallOrderLists(JyjHttpParams.paramApiMallOrderLists(pageInfo.pageNo + "", pageInfo.pageSize + "", "0")).subscribe(new ProgressSubscriber<JyjOrderList>(getActivity()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (listview != null) {
                    listview.onRefreshComplete();
                }
                // A failed page request leaves the counter on the last page that loaded.
                if (requestPageNo > 1 && pageInfo.pageNo == requestPageNo) {
                    // Example: a pull-up from page 2 raised the counter to 3, and on failure it
                    // returns to 2. If a pull-down has already reset the counter to 1, the
                    // equality check leaves it alone.
                    pageInfo.pageNo--;
                }
            }
            @Override
            public void onNext(JyjOrderList jyjOrderList) {
                if (listview != null) {
                    listview.onRefreshComplete();
                }
                // Whatever size the server reports, pageInfo.pageSize always ends up as
                // JyjHttpParams.PAGE_SIZE, so a widened size from onActivityResult lasts for one
                // request only.
                pageInfo.pageSize = jyjOrderList.pageSize;
                int pageNo = jyjOrderList.curPageNo;
                int totalPageNo = jyjOrderList.totalPages;
                if (pageInfo.pageSize != JyjHttpParams.PAGE_SIZE) {
                    pageInfo.pageSize = JyjHttpParams.PAGE_SIZE;
                }
                // After a widened reload, the counter returns to the last page it covered.
                if (requestPageSize > pageInfo.pageSize) {
                    // Example with a page size of 10: onActivityResult turned page 3 into one
                    // request of 30 rows on page 1, so here pageNo becomes 30 / 10 = 3 and the
                    // next pull-up asks for page 4.
                    pageInfo.pageNo = requestPageSize / pageInfo.pageSize;
                }
                // Page 1 replaces the list and any later page appends, so the server's curPageNo,
                // not the local counter, decides between replacing and appending.
                if (pageNo == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(jyjOrderList.list);
                // The empty view gets its icon and message only when the merged list has no orders
                // at all. The bounds must be set because setCompoundDrawables does not size the
                // drawable itself.
                if (mDatas.size() == 0) {
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_empty_view);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    viewEmpty.setCompoundDrawables(null, drawable, null, null);
                    viewEmpty.setText("您还没有相关订单！");
                }

                // On the last page (curPageNo >= totalPages) only pull-down stays enabled, so no
                // further page can be asked for. Otherwise both directions work.
                listview.setMode(pageNo >= totalPageNo ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                setEmptyViewState(viewEmpty, EmptyViewState.NORMAL);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The single entry point for reloads: it sends the request for whatever pageInfo holds now and
     * then shows the loading state. viewEmpty is null until the view is bound, so an early call
     * only sends the request.
     */
    final void loadOrderList() {
        loadUserOrderList();
        if (viewEmpty != null) {
            setEmptyViewState(viewEmpty, EmptyViewState.LOADING);
        }
    }

    /**
     * Asks the server for payment details of one order. On success the list item itself is changed
     * (code, totalMoney, settleType "2") and then passed as JSON to the submit-success screen
     * under "submitOrder". The changed bean stays in mDatas until the next reload replaces it.
     */
    final void loadPay(final JyjOrderList.OrderBean bean) {
        JyjHttpRequest.ApiOrderPaySingle(JyjHttpParams.paramApiOrderPaySingle(bean.code)).subscribe(new ProgressSubscriber<JyjOrderPaySingleBean>(getActivity()) {
            @Override
            public void onNext(JyjOrderPaySingleBean jyjOrderPaySingleBean) {
                bean.code = jyjOrderPaySingleBean.orderHeaderCode;
                bean.totalMoney = jyjOrderPaySingleBean.payMoney;
                bean.settleType = "2";
                Intent intent = new Intent(getContext(), JyjOrderSubmitSuccessActivity.class);
                intent.putExtra("submitOrder", GsonUtil. GsonString(bean));
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                // The progress dialog is dismissed by hand before the error dialog is shown.
                // Confirming the error reloads the current page without resetting the counter.
                dismissProgressDialog();
                JyjOrderAllFragment.this.showDialog(e.getMessage(), new YYBaseActivity.OnAppDialogOneButtonClickListener() {
                    @Override
                    public void onAppDialogOneButtonClick() {
                        loadOrderList();
                    }
                });
            }
        });
    }

    /**
     * Sends a loan application for the given order code and opens the loan success screen with
     * request code 2. When that screen returns, onActivityResult reloads the list, whatever the
     * request code.
     */
    final void loadDatas(String code) {
        final String orderHeaderId = code;
        JyjHttpRequest.ApiMallOrderToApply(JyjHttpParams.paramApiJyjOrderToApply(orderHeaderId)).subscribe(new ProgressSubscriber<JyjToApplyBean>(getActivity()) {
            @Override
            public void onNext(JyjToApplyBean buyResultBean) {
                Intent intent = new Intent(getContext(), JyjLoanSubmitSuccessActivity.class);
                intent.putExtra("orderId", orderHeaderId);
                startActivityForResult(intent, 2);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                JyjOrderAllFragment.this.showDialog(e.getMessage(), new YYBaseActivity.OnAppDialogOneButtonClickListener() {
                    @Override
                    public void onAppDialogOneButtonClick() {
                        loadOrderList();
                    }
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
        // Pull-down always restarts from page 1, so the response's curPageNo of 1 clears mDatas
        // before the fresh rows are added.
        pageInfo.pageNo = 1;
        loadOrderList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The counter is raised before the request. If the request fails, onError in
        // loadUserOrderList lowers it again.
        pageInfo.pageNo++;
        loadOrderList();
    }

    private final YYSectionAdapterDelegate sectionAdapterDelegate = new YYSectionAdapterDelegate() {
        // 点击IOS:didSelectRowAtIndexPath  Android:onItemClickCell
        @Override
        public void onItemClickCell(int section, int row) {
            // Any row click in a section opens the detail screen for that section's order, so
            // every goods row of one order leads to the same page. The fragment starts it for a
            // result, which leads to onActivityResult and a reload.
            JyjOrderList.OrderBean jsonSection = mDatas.get(section);
            JyjOrderInfoActivity.startForResultOfFragment(JyjOrderAllFragment.this, jsonSection.code, "1", "订单详情");
        }
    };

    private final YYSectionAdapterDataSource sectionAdapterDataSource = new YYSectionAdapterDataSource() {

        // IOS:returnTitlesArray    Android:getSectionCount
        @Override
        public int getSectionCount() {
            // The section count equals the number of orders loaded so far, and it is 0 when mDatas
            // is null.
            return mDatas == null ? 0 : mDatas.size();
        }

        // IOS:numberOfRowsInSection Android:getCellCount
        @Override
        public int getCellCount(int section) {
            return getCellItems(section).size();
        }

        public JyjOrderList.OrderBean getSectionItem(int section) {
            return mDatas.get(section);
        }

        public List<JyjOrderList.ChildOrderBean> getCellItems(int section) {
            JyjOrderList.OrderBean jsonSection = getSectionItem(section);
            // The goods rows of a section are the order's child orders, so getCellCount and
            // getCellItem both go through this list.
            return jsonSection.orders;
        }

        @Override
        public JyjOrderList.ChildOrderBean getCellItem(int section, int row) {
            return getCellItems(section).get(row);
        }

        /*********************************静态单元格********************************************/
        final String cellTag_title = "title";
        final String cellTag_goods = "goods";
        final String cellTag_bottom = "bottme";

        // 表格section是否具有头部视图(一般认为头部视图与正常的单元格视图是等同的表格cell)
        @Override
        public boolean hasSectionHeaderView(int section) {
                // Every order has both a header and a footer, so each section is shown as header,
                // goods rows, footer.
                return true;
        }

        // 表格section是否具有底部视图(一般认为底部视图与正常的单元格视图是等同的表格cell)
        @Override
        public boolean hasSectionFooterView(int section) {
            return true;
        }

        /*********************************区域头部表格视图********************************************/
        // IOS:viewForHeaderInSection    Android:getSectionHeaderView
        @Override
        public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
            // The layout, style, background and click listener are set up only when no reusable
            // view with the title tag is passed in. The lines after the if block rebind data on
            // every call, new or recycled.
            if (YYAdditions.cell.needCreateCellSection(convertView, cellTag_title)) {
                // 如果不存在就创建新的
                int cellLayout = R.layout.user_order_title_item;
                convertView = YYAdditions.cell.sectionCellIdentifier(
                        getActivity(), cellLayout, convertView, cellTag_title);
                YYAdditions.cell.psectionCellStyleFormat(convertView, 0, 2, false);
                convertView.findViewById(R.id.yy_cell_cantainter_bg).setBackgroundResource(R.color.white);

                convertView.findViewById(R.id.imageview_select).setOnClickListener(JyjOrderAllFragment.this);
            }
            JyjOrderList.OrderBean jsonSection = getSectionItem(section);
            View cbSelect = convertView.findViewById(R.id.imageview_select);
            View ivOK = convertView.findViewById(R.id.image_order_ok);
            TextView textOrderHeaderId = (TextView) convertView.findViewById(R.id.textview_order_header_id);
            TextView textOrderTime = (TextView) convertView.findViewById(R.id.textview_order_time);
            TextView tvOrderState = (TextView) convertView.findViewById(R.id.tv_order_state);
            tvOrderState.setText(jsonSection.orderStatusText);
            // The select box and OK icon are hidden on every bind, so a recycled view never keeps
            // them visible.
            ivOK.setVisibility(View.GONE);
            cbSelect.setVisibility(View.GONE);
            textOrderHeaderId.setText(getResources().getString(R.string.order_id, jsonSection.code));
            textOrderTime.setText(getResources().getString(R.string.order_time, jsonSection.createTime));
            return convertView;
        }

        /*********************************区域脚部表格视图********************************************/
        @Override
        public View getSectionFooterView(final int section, View convertView, final ViewGroup parent) {
            // A footer view is created and styled only when needed, but the tags, visibility,
            // texts and click listeners below are reset on every bind so a recycled footer matches
            // its current order.
            if (YYAdditions.cell.needCreateCellSection(convertView, cellTag_bottom)) {
                // 如果不存在就创建新的
                int cellLayout = R.layout.jyj_order_bottom_item;
                convertView = YYAdditions.cell.sectionCellIdentifier(
                        getActivity(), cellLayout, convertView, cellTag_bottom);
                YYAdditions.cell.psectionCellStyleFormat(convertView, 1, 2, false);
                convertView.findViewById(R.id.yy_cell_cantainter_bg).setBackgroundResource(R.color.white);
            }
            JyjOrderList.OrderBean jsonSection = getSectionItem(section);
            TextView tvPrice = (TextView) convertView.findViewById(R.id.tv_bottom_price);
            TextView tvOrangeBtn = (TextView) convertView.findViewById(R.id.tv_orange_btn);
            TextView tvGrayBtn = (TextView) convertView.findViewById(R.id.tv_gray_btn);
            // Both buttons carry the order as their tag, and the click handlers read the order
            // from the tag. A recycled footer therefore acts on the order it was last bound to.
            tvGrayBtn.setTag(jsonSection);
            tvOrangeBtn.setTag(jsonSection);
            // Both buttons start hidden, and each matching rule below shows one again. When
            // several rules match, the later rule's text wins.
            tvGrayBtn.setVisibility(View.GONE);
            tvOrangeBtn.setVisibility(View.GONE);
            //立即付款
            if (jsonSection.orderStatus.equals(OrderConstant.TYPE_PAY) || (jsonSection.orderStatus.equals(OrderConstant.TYPE_FIN) && jsonSection.payStatus.equals(OrderConstant.TYPE_NOT_PAY) && !"8".equals(jsonSection.settleType))) {
                tvOrangeBtn.setVisibility(View.VISIBLE);
                tvOrangeBtn.setText(getResources().getString(R.string.immediately_pay));
            }
            //申请贷款
            if (jsonSection.orderStatus.equals(OrderConstant.TYPE_PAY) && jsonSection.payStatus.equals(OrderConstant.TYPE_NOT_PAY) && "8".equals(jsonSection.settleType)) {
                tvOrangeBtn.setVisibility(View.VISIBLE);
                tvOrangeBtn.setText(getResources().getString(R.string.apply_loan));
            }
            //待发货，未支付，取消订单
            if ("0".equals(jsonSection.settleType) && OrderConstant.TYPE_SEND.equals(jsonSection.orderStatus) && OrderConstant.TYPE_NOT_PAY.equals(jsonSection.payStatus)) {
                tvGrayBtn.setText(getResources().getString(R.string.cancel_order));
                tvGrayBtn.setVisibility(View.VISIBLE);
            }
            //待付款/待接单，未支付，取消订单
            if ((OrderConstant.TYPE_CHECK.equals(jsonSection.orderStatus) || OrderConstant.TYPE_PAY.equals(jsonSection.orderStatus)) && (OrderConstant.TYPE_NOT_PAY.equals(jsonSection.payStatus))) {
                tvGrayBtn.setText(getResources().getString(R.string.cancel_order));
                tvGrayBtn.setVisibility(View.VISIBLE);
            }
            //已完成，已付款，可删除
            if (jsonSection.orderStatus.equals(OrderConstant.TYPE_FIN) && OrderConstant.TYPE_PAY1.equals(jsonSection.payStatus)&&"1".equals(jsonSection.delflag)) {
                tvGrayBtn.setText(getResources().getString(R.string.delete_order));
                tvGrayBtn.setVisibility(View.VISIBLE);
            }
            // 已取消/交易关闭，可删除
            if (jsonSection.orderStatus.equals(OrderConstant.TYPE_CANCEL1)&&"1".equals(jsonSection.delflag)) {
                tvGrayBtn.setText(getResources().getString(R.string.delete_order));
                tvGrayBtn.setVisibility(View.VISIBLE);
            }
            //订单待收货，确认收货
            if (jsonSection.orderStatus.equals(OrderConstant.TYPE_RECEIVE)) {
                tvOrangeBtn.setVisibility(View.VISIBLE);
                tvOrangeBtn.setText(getResources().getString(R.string.confirm_recevie));
            }
            tvPrice.setText(getResources().getString(R.string.order_money, jsonSection.totalMoney + ""));

            //灰色按钮点击
            tvGrayBtn.setOnClickListener(v -> {
                // The action is chosen by the button's current text. The literals below must match
                // R.string.delete_order and R.string.cancel_order exactly, or a click does
                // nothing.
                TextView textView = (TextView) v;
                JyjOrderList.OrderBean bean = (JyjOrderList.OrderBean) v.getTag();
                //删除订单
                if ("删除订单".equals(textView.getText().toString())) {
                    // The first callback is empty, so only the second one sends the delete
                    // request. That request uses bean.id, and on success the list restarts from
                    // page 1.
                    showDialog("确定删除吗？", () -> {
                    }, () -> JyjHttpRequest.ApiMallOrderOrderRecoveryOrDel(JyjHttpParams.paramApiMallOrderOrderRecoveryOrDel(bean.id))
                            .subscribe(new ProgressSubscriber<Object>(getActivity()) {
                                @Override
                                public void onNext(Object o) {
                                    showToast("删除成功！");
                                    pageInfo.pageNo = 1;
                                    loadOrderList();
                                }
                            }));
                } else if ("取消订单".equals(textView.getText().toString())) {
                    // Cancelling needs a reason, so it opens the dialog instead of sending a
                    // request. The order id goes with the dialog's commit button.
                    showRefuseDialog(bean.id);
                }
            });
            //橙色按钮点击
            tvOrangeBtn.setOnClickListener(v -> {
                TextView textView = (TextView) v;
                JyjOrderList.OrderBean bean = (JyjOrderList.OrderBean) v.getTag();
                String settleType = bean.settleType;
                // Unlike the gray button, these checks compare against the same resources used to
                // set the text, so they stay in step with the strings.
                if ((getResources().getString(R.string.immediately_pay).equals(textView.getText()))) {
                    //立即付款
                    loadPay(bean);
                } else if ((getResources().getString(R.string.confirm_recevie).equals(textView.getText()))) {
                    //确定收货
                    showDialog("确定收货吗？", () -> {
                    }, () -> JyjHttpRequest.ApiMallOrderConfirmReceipt(JyjHttpParams.paramApiMallOrderOrderRecoveryOrDel(bean.id))
                            .subscribe(new ProgressSubscriber<Object>(getActivity()) {
                                @Override
                                public void onNext(Object o) {
                                    showToast("操作成功！");
                                    pageInfo.pageNo = 1;
                                    loadOrderList();
                                }
                            }));
                } else if (getResources().getString(R.string.apply_loan).equals(textView.getText())) {
                    //申请贷款
                    String orderHeaderId = bean.code;
                    // The loan request sends the order's code, not its id, unlike the delete,
                    // confirm and cancel requests.
                    loadDatas(orderHeaderId);
                }
            });
            return convertView;
        }

        // IOS:cellForRowAtIndexPath    Android:getCellView
        @Override
        public View getCellView(final int section, final int row, View convertView, ViewGroup parent) {
            if (YYAdditions.cell.needCreateCellSection(convertView, cellTag_goods)) {
                int cellLayout = R.layout.jyj_order_goods_item;
                convertView = YYAdditions.cell.sectionCellIdentifier(
                        getActivity(), cellLayout, convertView, cellTag_goods);
            }
            // Unlike the header and footer, the style is applied on every bind because it depends
            // on the row: row + 1 of getCellCount + 1.
            YYAdditions.cell.psectionCellStyleFormat(convertView, row + 1, getCellCount(section) + 1, false);
            convertView.findViewById(R.id.yy_cell_cantainter_bg).setBackgroundResource(R.color.white);
            JyjOrderList.ChildOrderBean jsonCell = getCellItem(section, row);
            YYLog.i(" -------- jsonCell ------" + jsonCell + "  " + section + "  " + row);
            ImageView ivLogo = (ImageView) convertView.findViewById(R.id.imageview_logo);
            TextView tvGoodsName = (TextView) convertView.findViewById(R.id.textview_desc);
            TextView tvPrice = (TextView) convertView.findViewById(R.id.textview_unit_price);
            TextView tvCount = (TextView) convertView.findViewById(R.id.textview_quantity);
            JyjOrderList.OrderBean jsonSection = getSectionItem(section);
            TextView tvFlag = (TextView) convertView.findViewById(R.id.tv_flag);
            tvFlag.setText(jsonCell.productTypeText);
            // The product type label is hidden when its text is empty or null, so rows without a
            // type leave no empty badge.
            tvFlag.setVisibility(TextUtils.isEmpty(jsonCell.productTypeText) ? View.GONE : View.VISIBLE);
            tvGoodsName.setText(jsonCell.goodsName);
            tvPrice.setText(getResources().getString  (R.string.rmb, jsonCell.unitPrice));
            tvCount.setText(getResources().getString(R.string.sign_x, jsonCell.orderingQuantity));
            // The image is loaded from goodsImg into the reused ImageView on every bind.
            YYImageDownloader.downloadImage(jsonCell.goodsImg, ivLogo);
            return convertView;
        }
    };

    /**
     * The reason field and the radio buttons are replaced each time showRefuseDialog runs, and
     * onClick reads them, so the commit branch always reads the most recent dialog.
     */
    private EditText etRefuseReason;
    private RadioButton rBGoodsStock, rBGoodsError, rBGoodsRepeat, rBInformationError, rBGoodsLongTime, rBGoodNopay, rBGoodsCostly, rBGoodsOther;

    /**
     * Set by showRefuseDialog. The close, cancel and commit branches of onClick dismiss it, so
     * those branches need the dialog to have been shown first.
     */
    private AlertDialog ad;

    /**
     * The fragment is the click listener for the empty view and for the cancel dialog's close,
     * cancel and commit buttons, and the view id picks the branch.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_empty) {
            loadOrderList();
        } else if (v.getId() == R.id.iv_close) {
            ad.dismiss();
        } else if (v.getId() == R.id.button_dialog_cancel) {
            ad.dismiss();
        } else if (v.getId() == R.id.button_dialog_commit) {
            // The typed text is read first but is used only when "other" is checked. Any preset
            // reason replaces it with a fixed string.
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

                // Empty and too-short input get the same message. Example: "ab" is 2 characters,
                // fails the < 3 check, and nothing is sent.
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
            // The order id comes from the commit button's tag, set in showRefuseDialog. The dialog
            // is dismissed right after the request is sent, before its result is known.
            requestCancelOrder((String) v.getTag(), strReason);
            ad.dismiss();
        }
    }

    private String scanselOrderId;

    /**
     * Sends the cancel request with the chosen reason. On success it shows a toast and reloads
     * from page 1, so the order's new status and buttons appear.
     */
    private void requestCancelOrder(final String orderId, String msg) {
        JyjHttpRequest.ApiMallOrderCancelOrderHeader(JyjHttpParams.paramApiMallOrderCancelOrderHeader(orderId, msg)).subscribe(new ProgressSubscriber<Object>(getActivity()) {
            @Override
            public void onNext(Object o) {
                showToast("取消成功！");
                pageInfo.pageNo = 1;
                loadOrderList();
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    final void showRefuseDialog(String orderId) {
        View viewDialog = View.inflate(getActivity(), R.layout.order_cancel_dialog_layout, null);
        TextView tvCommit = (TextView) viewDialog.findViewById(R.id.button_dialog_commit);
        TextView tvCancel = (TextView) viewDialog.findViewById(R.id.button_dialog_cancel);
        ImageView iv_close = (ImageView) viewDialog.findViewById(R.id.iv_close);

        // These radio buttons go into fields because onClick, which runs later, has to read their
        // checked state.
        rBGoodsStock = (RadioButton) viewDialog.findViewById(R.id.radio_mall_goods_stock);
        rBGoodsError = (RadioButton) viewDialog.findViewById(R.id.radio_mall_goods_error);
        rBGoodsRepeat = (RadioButton) viewDialog.findViewById(R.id.radio_mall_goods_repeat);
        rBInformationError = (RadioButton) viewDialog.findViewById(R.id.radio_mall_goods_information_error);
        rBGoodsLongTime = (RadioButton) viewDialog.findViewById(R.id.radio_mall_goods_longTime);
        rBGoodNopay = (RadioButton) viewDialog.findViewById(R.id.radio_mall_goods_nopay);
        rBGoodsCostly = (RadioButton) viewDialog.findViewById(R.id.radio_mall_goods_costly);
        rBGoodsOther = (RadioButton) viewDialog.findViewById(R.id.radio_mall_goods_other);

        RadioGroup rgRefuse = (RadioGroup) viewDialog.findViewById(R.id.rg_refuse);
        final RelativeLayout rlReason = (RelativeLayout) viewDialog.findViewById(R.id.rl_reason);

        // The free-text reason box is visible only while "other" is checked and hides again when
        // any preset reason is chosen.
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

        tvCommit.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // The id is stored on the commit button so onClick can read it back when the button is
        // pressed.
        tvCommit.setTag(orderId);
        etRefuseReason = (EditText) viewDialog.findViewById(R.id.cancel_goods_reason);

        etRefuseReason.setGravity(Gravity.TOP);
        etRefuseReason.setHorizontallyScrolling(false);
        etRefuseReason.setSingleLine(false);
        etRefuseReason.setMinLines(3);
        etRefuseReason.setMaxEms(200);

        TextView textviewNum = (TextView) viewDialog.findViewById(R.id.return_goods_reason_num);
        etRefuseReason.addTextChangedListener(new TextNumWatcher(textviewNum, 200) {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                super.onTextChanged(s, start, before, count);

                // Typed or pasted text longer than maxNum (200) is cut back to its first 200
                // characters. The setText call fires this watcher again, but the length then
                // equals maxNum, so it stops there.
                if (s.length() > maxNum) {
                    CharSequence sequence = s.subSequence(0, maxNum);
                    etRefuseReason.setText(sequence);
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        ad = builder.create();
        // A touch outside the dialog does not close it, so only the close, cancel or commit
        // buttons end it.
        ad.setCanceledOnTouchOutside(false);
        ad.show();
        // AlertDialog sets up its own content when it is shown, so the custom layout is put in
        // after show() to replace it.
        ad.getWindow().setContentView(viewDialog);
        // Clearing this flag lets the reason EditText bring up the soft keyboard inside the dialog
        // window.
        ad.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is not checked: every returning screen reloads everything loaded so far in
        // one request. Example: page 3 of size 10 becomes page 1 of size 30, and loadUserOrderList
        // later sets the size back to 10 and the page back to 3.
        pageInfo.pageSize = pageInfo.pageSize * pageInfo.pageNo;
        pageInfo.pageNo = 1;
        loadOrderList();
    }
}
