/*
 * Shows one page at a time of the user's orders, fetched with the fixed filter "2", as a sectioned
 * pull-to-refresh list. Each order is a section with a header (code, time, status), one row per
 * child order, and a footer with the total and action buttons. The shared pageInfo cursor is reset
 * by pull-down and advanced by pull-up. Each response replaces or extends mDatas before the
 * adapter is notified. Footer buttons confirm receipt, delete, or open the cancel dialog, and each
 * successful action reloads from page 1.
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

import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.common.fragment.BaseFragment;
import com.common.util.TextNumWatcher;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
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

/**
 * 待收货
 *
 */

public class JyjOrderReceiveFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {
    private final static String mTag = "2";
    private JSONArray arrayData = new JSONArray();
    @BindView(com.autozi.autozierp.R.id.ll_select_carModel)
    PullToRefreshListView listview;
    @BindView(com.autozi.autozierp.R.id.iv_right_arrow)
    TextView textviewPaySelected;
    @BindView(com.autozi.autozierp.R.id.layout_car)
    TextView textviewSelectAll;
    @BindView(com.autozi.autozierp.R.id.iv_car_logo)
    TextView textviewPrice;
    @BindView(com.autozi.autozierp.R.id.radio_select_brand)
    TextView viewEmpty;
    private String partyStatus;
    /**
     * Built in iniView over the two anonymous data source and delegate objects; every change to
     * mDatas reaches the list only through notifyDataSetChanged on it.
     */
    private YYSectionAdapter mAdapter;

    /**
     * Shared paging cursor: pageNo is the last page requested and pageSize the rows per page;
     * gestures, action callbacks, onActivityResult and the response handlers all move it.
     */
    private final YYPageInfo pageInfo = new YYPageInfo();

    /**
     * One entry per order and one list section per entry; it is cleared only when a response
     * reports page 1, otherwise pages are appended in arrival order.
     */
    List<JyjOrderList.OrderBean> mDatas = new ArrayList<>();
    /**
     * Created by showRefuseDialog; onClick dismisses it, so close, cancel and commit clicks depend
     * on that dialog having been shown first.
     */
    private AlertDialog ad;
    /**
     * This and the radio button fields below are reassigned to the newest dialog's views on each
     * showRefuseDialog call, and onClick reads the chosen reason from them.
     */
    private EditText etRefuseReason;
    private RadioButton rBGoodsStock;
    private RadioButton rBGoodsError;
    private RadioButton rBGoodsRepeat;
    private RadioButton rBInformationError;
    private RadioButton rBGoodsLongTime;
    private RadioButton rBGoodNopay;
    private RadioButton rBGoodsCostly;
    private RadioButton rBGoodsOther;
    /*订单id*/
    private String scanselOrderId;

    /**
     * Creates the fragment with no arguments; all state is built later in onCreateView.
     */
    public static JyjOrderReceiveFragment newInstance(){
        JyjOrderReceiveFragment v = new JyjOrderReceiveFragment();
        return v;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewContent = View.inflate(getActivity(), R.layout.fragment_order_common_page, null);
        ButterKnife.bind(this, viewContent);
        // Runs after ButterKnife.bind, because iniView uses the bound list and empty views.
        iniView();
        return viewContent;
    }

    @Override
    public void lazyLoad() {
        // Fetches only while the fragment is visible; iniView also starts a fetch whenever the
        // view is created.
        if (isVisible()){
            loadOrderList();
        }
    }

    private void iniView() {
        // Registers this fragment as the click handler, so these views end up in onClick.
        setOnclickListener(viewEmpty, textviewSelectAll, textviewPaySelected);

        // The list shows viewEmpty in place of rows whenever the adapter reports no items.
        listview.getRefreshableView().setEmptyView(viewEmpty);
        // Added before setAdapter, since older Android versions reject footer views added after an
        // adapter is set.
        listview.getRefreshableView().addFooterView(View.inflate(getActivity(), R.layout.common_gap_item, null));
        mAdapter = new YYSectionAdapter(getActivity(), sectionAdapterDataSource, sectionAdapterDelegate);
        listview.setAdapter(mAdapter);
        // Passing the adapter, which holds sectionAdapterDelegate, lets it turn a list position
        // into a section and row for onItemClickCell.
        listview.setOnItemClickListener(mAdapter);
        listview.setOnRefreshListener(this);
        loadOrderList();
    }

    /**
     * Receives row clicks from the adapter with positions already split into section and row.
     */
    private final YYSectionAdapterDelegate sectionAdapterDelegate =  new YYSectionAdapterDelegate(){

        @Override
        public void onItemClickCell(int section, int row) {
            // Only the section index is used, so every row of an order opens the same order
            // detail. The screen is started for a result, which brings control back to
            // onActivityResult.
            JyjOrderList.OrderBean orderBean = mDatas.get(section);
            JyjOrderInfoActivity.startForResultOfFragment(JyjOrderReceiveFragment.this,
                    orderBean.code, "1", "订单详情");
        }
    };

    /**
     * Maps mDatas onto the adapter: each OrderBean is a section, and its orders list supplies the
     * cells.
     */
    private final YYSectionAdapterDataSource sectionAdapterDataSource =  new YYSectionAdapterDataSource(){

        final String cellTag_title = "title";
        final String cellTag_goods = "goods";
        final String cellTag_bottom = "bottme";

        @Override
        public int getSectionCount() {
            // Reports zero sections while mDatas is null.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public int getCellCount(int section) {
            return getCellItems(section).size();
        }

        public JyjOrderList.OrderBean getSectionItem(int section){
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
            // Every order gets both a header and a footer, so each section spans its cell count
            // plus two views.
            return true;
        }
        @Override
        public boolean hasSectionFooterView(int section) {
            return true;
        }

        @Override
        public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
            // Inflation, styling and listener setup happen only for a fresh view; recycled views
            // skip to the data binding below.
            if (YYAdditions.cell.needCreateCellSection(convertView, cellTag_title)) {
                convertView = YYAdditions.cell.sectionCellIdentifier(getActivity(), R.layout.user_order_title_item, convertView, cellTag_title);
                // Headers are styled as position 0 of a two-position section and footers as
                // position 1. Neither changes position, so styling them once at creation is
                // enough.
                YYAdditions.cell.psectionCellStyleFormat(convertView, 0, 2, false);
                convertView.findViewById(R.id.yy_cell_cantainter_bg).setBackgroundResource(R.color.white);
                convertView.findViewById(R.id.imageview_select).setOnClickListener(JyjOrderReceiveFragment.this);
            }
            JyjOrderList.OrderBean jsonSection = getSectionItem(section);
            View viewSelect = convertView.findViewById(R.id.imageview_select);
            View viewOK = convertView.findViewById(R.id.image_order_ok);
            TextView textOrderHeaderId = (TextView) convertView.findViewById(R.id.textview_order_header_id);
            TextView textOrderTime = (TextView) convertView.findViewById(R.id.textview_order_time);
            TextView textOrderState = (TextView) convertView .findViewById(R.id.tv_order_state);
            textOrderState.setText(jsonSection.orderStatusText);
            // The select and OK markers are hidden for every order on this page.
            viewOK.setVisibility(View.GONE);
            viewSelect.setVisibility(View.GONE);
            // Order code and creation time are inserted into format strings from resources.
            textOrderHeaderId.setText(getResources().getString(R.string.order_id, jsonSection.code));
            textOrderTime.setText(getResources().getString(R.string.order_time, jsonSection.createTime));
            return convertView;
        }

        @Override
        public View getSectionFooterView(final int section, View convertView, ViewGroup parent) {
            if (YYAdditions.cell.needCreateCellSection(convertView, cellTag_bottom)) {
                convertView = YYAdditions.cell.sectionCellIdentifier(getActivity(), R.layout.jyj_order_bottom_item, convertView, cellTag_bottom);
                YYAdditions.cell.psectionCellStyleFormat(convertView, 1, 2, false);
                convertView.findViewById(R.id.yy_cell_cantainter_bg).setBackgroundResource(R.color.white);
            }
            JyjOrderList.OrderBean jsonSection = getSectionItem(section);
            TextView tvPrice = (TextView) convertView.findViewById(R.id.tv_bottom_price);
            TextView tvOrangeBtn = (TextView) convertView.findViewById(R.id.tv_orange_btn);
            TextView tvGrayBtn = (TextView) convertView.findViewById(R.id.tv_gray_btn);

            // The current order rides on each button as its tag, so a recycled footer's click
            // handler acts on the order it now shows and not the one it was created for.
            tvGrayBtn.setTag(jsonSection);
            tvOrangeBtn.setTag(jsonSection);

            // Both buttons are hidden first, since a recycled footer may still show buttons from
            // another order.
            tvGrayBtn.setVisibility(View.GONE);
            tvOrangeBtn.setVisibility(View.GONE);

            // The checks below run in sequence, and a later match overwrites the label set by an
            // earlier one. For example, an order awaiting payment with settleType "8" first gets
            // the pay label here, then the loan label below.
            if (jsonSection.orderStatus.equals(OrderConstant.TYPE_PAY) ||
                    (jsonSection.orderStatus.equals(OrderConstant.TYPE_FIN) && jsonSection.payStatus.equals(OrderConstant.TYPE_NOT_PAY) &&
                            !"8".equals(jsonSection.settleType))) {
                //立即支付按钮
                tvOrangeBtn.setVisibility(View.VISIBLE);
                tvOrangeBtn.setText(getResources().getString(R.string.immediately_pay));
            }
            //申请贷款
            if (jsonSection.orderStatus.equals(OrderConstant.TYPE_PAY) && jsonSection.payStatus.equals(OrderConstant.TYPE_NOT_PAY) &&
                    "8".equals(jsonSection.settleType)) {
                tvOrangeBtn.setVisibility(View.VISIBLE);
                tvOrangeBtn.setText(getResources().getString(R.string.apply_loan));
            }
            //已送货 、未付款
            if ("0".equals(jsonSection.settleType) && OrderConstant.TYPE_SEND.equals(jsonSection.orderStatus) &&
                    OrderConstant.TYPE_NOT_PAY.equals(jsonSection.payStatus)) {
                tvGrayBtn.setText(getResources().getString(R.string.cancel_order));
                tvGrayBtn.setVisibility(View.VISIBLE);
            }

            //待审核、待付款
            if ((OrderConstant.TYPE_CHECK.equals(jsonSection.orderStatus) || OrderConstant.TYPE_PAY.equals(jsonSection.orderStatus))
                    && OrderConstant.TYPE_NOT_PAY.equals(jsonSection.payStatus)){
                tvGrayBtn.setText(getResources().getString(R.string.cancel_order));
                tvGrayBtn.setVisibility(View.VISIBLE);
            }
            //删除订单
            if (jsonSection.orderStatus.equals(OrderConstant.TYPE_FIN) && OrderConstant.TYPE_PAY1.equals(jsonSection.payStatus)&&
                    "1".equals(jsonSection.delflag)) {
                tvGrayBtn.setText(getResources().getString(R.string.delete_order));
                tvGrayBtn.setVisibility(View.VISIBLE);
            }

            if (jsonSection.orderStatus.equals(OrderConstant.TYPE_CANCEL1) && "1".equals(jsonSection.delflag)) {
                tvGrayBtn.setText(getResources().getString(R.string.delete_order));
                tvGrayBtn.setVisibility(View.VISIBLE);
            }
            //待收货
            if(jsonSection.orderStatus.equals(OrderConstant.TYPE_RECEIVE)){
                tvOrangeBtn.setVisibility(View.VISIBLE);
                tvOrangeBtn.setText(getResources().getString(R.string.confirm_recevie));
            }

            // The listener is rebuilt on every bind and chooses its action from the button's
            // current label.
            tvGrayBtn.setOnClickListener(v -> {
                TextView textView = (TextView) v;
                JyjOrderList.OrderBean bean = (JyjOrderList.OrderBean) v.getTag();
                // Compares against literal text, so the delete and cancel string resources must
                // equal these literals for either branch to run.
                if ("删除订单".equals(textView.getText().toString())) {
                    showDialog("确定删除吗？",()->{},
                            () -> {
                        // The request runs in the last callback given to showDialog. On success
                        // the cursor goes back to page 1, so the reload replaces the whole list.
                        JyjHttpRequest.ApiMallOrderOrderRecoveryOrDel(JyjHttpParams.paramApiMallOrderOrderRecoveryOrDel(bean.id)).subscribe(new ProgressSubscriber(getActivity()) {
                            @Override
                            public void onNext(Object o) {
                                showToast("删除成功！");
                                pageInfo.pageNo = 1;
                                loadOrderList();
                            }
                        });
                    });
                } else if ("取消订单".equals(textView.getText().toString())){
                    showRefuseDialog(bean.id);
                }
            });

            tvOrangeBtn.setOnClickListener(v -> {
                TextView textView = (TextView) v;
                JyjOrderList.OrderBean bean = (JyjOrderList.OrderBean) v.getTag();
                String settleType = bean.settleType;
                // Compared with the resource string itself, so the orange button only acts when it
                // shows confirm receipt.
                if (getResources().getString(R.string.confirm_recevie).equals(textView.getText())) {
                    showDialog("确定收货吗？",()->{},
                            () -> {
                        JyjHttpRequest.ApiMallOrderConfirmReceipt(JyjHttpParams.paramApiMallOrderOrderRecoveryOrDel(bean.id)).subscribe(new ProgressSubscriber(getActivity()) {
                            @Override
                            public void onNext(Object o) {
                                showToast("收货成功！");
                                pageInfo.pageNo = 1;
                                loadOrderList();
                            }
                        });
                    });
                }
            });

            // totalMoney is turned into a string before being placed in the order-money format.
            tvPrice.setText(getResources().getString(R.string.order_money, jsonSection.totalMoney + ""));
            return convertView;
        }

        @Override
        public View getCellView(int section, int row, View convertView, ViewGroup parent) {
            // Cell styling is computed on every bind, since recycled views change position. Position row+1 out of
            // cellCount+1 accounts for the header, which uses position 0.
            if (YYAdditions.cell.needCreateCellSection(convertView, cellTag_goods)) {
                convertView = YYAdditions.cell.sectionCellIdentifier(getActivity(), R.layout.jyj_order_goods_item, convertView, cellTag_goods);
            }
            YYAdditions.cell.psectionCellStyleFormat(convertView, row+1, getCellCount(section)+1, false);
            convertView.findViewById(R.id.yy_cell_cantainter_bg).setBackgroundResource(R.color.white);
            JyjOrderList.ChildOrderBean jsonCell = getCellItem(section,row);
            // Logs every cell bind with its section and row.
            YYLog.i(" -------- jsonCell ------" + jsonCell + "  " + section + "  " + row);
            ImageView imageLogo = (ImageView) convertView.findViewById(R.id.imageview_logo);
            TextView textDesc = (TextView) convertView.findViewById(R.id.textview_desc);
            TextView textUnitPrice = (TextView) convertView.findViewById(R.id.textview_unit_price);
            TextView textQuantity = (TextView) convertView.findViewById(R.id.textview_quantity);
            JyjOrderList.OrderBean jsonSection = getSectionItem(section);
            TextView textFlag = (TextView) convertView.findViewById(R.id.tv_flag);
            textFlag.setText(jsonCell.productTypeText);
            // TextUtils.isEmpty treats null and "" alike, so the product-type flag hides for both.
            textFlag.setVisibility(TextUtils.isEmpty(jsonCell.productTypeText) ? View.GONE : View.VISIBLE);

            textDesc.setText(jsonCell.goodsName);
            textUnitPrice.setText(getResources().getString(R.string.rmb, jsonCell.unitPrice));
            textQuantity.setText(getResources().getString(R.string.sign_x, jsonCell.orderingQuantity));
            // The image is requested again on every bind, including for recycled views.
            YYImageDownloader.downloadImage(jsonCell.goodsImg, imageLogo);
            return convertView;
        }
    };

    private void loadUserOrderList() {
        // The page number is captured at request time, so onError can tell whether another request
        // has moved the cursor since.
        final int requestPageNo = pageInfo.pageNo;
        JyjHttpRequest.ApiMallOrderLists(JyjHttpParams.paramApiMallOrderLists("" + pageInfo.pageNo, "" + pageInfo.pageSize, "2"))
                .subscribe(new ProgressSubscriber<JyjOrderList>(getActivity()){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Stops the refresh spinner when the view still exists.
                        if (listview!=null)
                            listview.onRefreshComplete();
                        // A failed page request leaves the counter on the last page that loaded.
                        if (requestPageNo > 1 && pageInfo.pageNo == requestPageNo) {
                            // For example, a pull-up from page 2 asks for page 3; if that fails,
                            // the counter returns to 2 so the next pull-up retries page 3. Page 1
                            // is never rolled back, and a cursor moved by another request is left
                            // alone.
                            pageInfo.pageNo--;
                        }
                    }
                    @Override
                    public void onNext(JyjOrderList jyjOrderList) {
                        if (listview!=null)
                            listview.onRefreshComplete();
                        // The server's page size is taken first because onActivityResult may have
                        // requested an enlarged page.
                        pageInfo.pageSize = jyjOrderList.pageSize;
                        final int pageNo = jyjOrderList.curPageNo;
                        final int totalPageNo = jyjOrderList.totalPages;
                        if (pageInfo.pageSize != JyjHttpParams.PAGE_SIZE) {
                            // Converts an enlarged page back to standard pages. With a standard
                            // size of 10, after three pages loaded, the request was page 1 of 30;
                            // here 1 * 30 / 10 = 3, so the next pull-up asks for page 4 of 10.
                            pageInfo.pageNo = pageNo * pageInfo.pageSize / JyjHttpParams.PAGE_SIZE;
                            pageInfo.pageSize = JyjHttpParams.PAGE_SIZE;
                        }
                        // A response for page 1 replaces the list; any later page is appended.
                        if (pageNo == 1) {
                            mDatas.clear();
                        }
                        mDatas.addAll(jyjOrderList.list);
                        // An empty result sets the empty view's icon and message; the icon needs
                        // bounds because setCompoundDrawables does not size it.
                        if (mDatas.size() == 0) {
                            Drawable topDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_empty_view);
                            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                            viewEmpty.setCompoundDrawables(null, topDrawable, null, null);
                            viewEmpty.setText("您还没有相关订单！");
                        }
                        // Pull-up is turned off once the server's current page reaches its total
                        // page count.
                        listview.setMode(pageNo >= totalPageNo ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                        setEmptyViewState(viewEmpty, EmptyViewState.NORMAL);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    final void loadOrderList() {
        loadUserOrderList();
        // viewEmpty is guarded because it is bound only after onCreateView has run.
        if(viewEmpty != null)
            setEmptyViewState(viewEmpty, EmptyViewState.LOADING);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down restarts from page 1, and that response clears mDatas.
        pageInfo.pageNo = 1;
        loadOrderList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up advances the cursor first; onError undoes this if the page fails.
        pageInfo.pageNo += 1;
        loadOrderList();
    }

    @Override
    public void onClick(View v) {
        // The dialog ids below exist only in the cancel dialog built by showRefuseDialog.
        if (v.getId() == R.id.view_empty) {
            loadOrderList();
        }else if (v.getId()==R.id.iv_close){
            ad.dismiss();
        }else if (v.getId()==R.id.button_dialog_cancel){
            ad.dismiss();
        }else if (v.getId() == R.id.button_dialog_commit) {
            // The typed text is read first but is kept only when the "other" option is selected.
            String strReason = etRefuseReason.getText().toString().trim();
            // A preset option replaces whatever was typed with that option's fixed reason.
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
                // For "other", the trimmed text must be 3 to 200 characters; empty text gets the
                // same message as text that is too short.
                if (TextUtils.isEmpty(strReason)) {
                    showToast("取消订单理由不得少于3个字符");
                    return;
                }
                if (strReason.length() < 3) {
                    showToast("取消订单理由不得少于3个字符");
                    return;
                } else if (strReason.length() > 200) {
                    showToast("取消订单理由不得多于200个字符");
                    return;
                }
            } else if (!rBGoodsOther.isChecked()) {
                showToast("请选择或输入取消订单原因");
                return;
            }
            // The order id comes from the tag that showRefuseDialog put on the commit button.
            JyjHttpRequest.ApiMallOrderCancelOrderHeader(JyjHttpParams.paramApiMallOrderCancelOrderHeader((String) v.getTag(), strReason))
                    .subscribe(new ProgressSubscriber(getActivity()) {
                        @Override
                        public void onNext(Object o) {
                            showToast("取消成功！");
                            pageInfo.pageNo = 1;
                            loadOrderList();
                        }
                    });
            // The dialog closes as soon as the request is sent; the list reloads from page 1 only
            // after a successful response.
            ad.dismiss();
        }
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    final void showRefuseDialog(String orderId) {
        // Each call inflates a new dialog and points the shared fields at its views.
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
        RelativeLayout rlReason = (RelativeLayout) contentView.findViewById(R.id.rl_reason);
        // The free-text area is shown only while the "other" option is checked.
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
        // The order id is carried on the commit button so onClick can send it.
        btnCommit.setTag(orderId);
        ivClose.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        etRefuseReason = (EditText) contentView.findViewById(R.id.cancel_goods_reason);
        etRefuseReason.setGravity(Gravity.TOP);
        etRefuseReason.setHorizontallyScrolling(false);
        etRefuseReason.setSingleLine(false);
        etRefuseReason.setMinLines(3);
        etRefuseReason.setMaxEms(200);
        TextView textviewNum = (TextView) contentView.findViewById(R.id.return_goods_reason_num);
        // The watcher shows the character count against 200, and the override cuts any longer text
        // back to the first 200 characters.
        etRefuseReason.addTextChangedListener(new TextNumWatcher(textviewNum, 200) {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s.length() > maxNum) {
                    CharSequence sequence = s.subSequence(0, maxNum);
                    // setText runs this callback again with text of exactly maxNum characters,
                    // which passes the length check, so it does not repeat.
                    etRefuseReason.setText(sequence);
                }
            }

        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        ad = builder.create();
        ad.setCanceledOnTouchOutside(false);
        // The dialog is shown before its content is replaced, because the window's views exist
        // only after show().
        ad.show();

        ad.getWindow().setContentView(contentView);
        // Clearing this flag lets the reason field bring up the soft keyboard inside the dialog.
        ad.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads everything loaded so far in one request on return from any started screen. For
        // example, three pages of 10 become page 1 of 30, and the response handler splits this
        // back into standard pages.
        pageInfo.pageSize = pageInfo.pageSize * (pageInfo.pageNo);// 一次性重新加载已加载的全部数据
        pageInfo.pageNo = 1;
        loadOrderList();
    }



}
