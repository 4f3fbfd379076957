/*
 * Shows the user's orders as a paged, pull-to-refresh list. Each order is a section with a header,
 * one row per child order and a footer of action buttons. Pages from ApiMallOrderLists collect in
 * mDatas, which the section data source reads directly. pageInfo holds the page number and size,
 * and the refresh callbacks, the reload after a returning activity and the list response all
 * change it. Footer buttons lead to pay, loan application, receipt confirmation, deletion or
 * cancellation, and each successful change reloads from page 1.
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
import jyj.order.bean.JyjToApplyBean;
import jyj.order.opay.JyjLoanSubmitSuccessActivity;
import jyj.order.opay.JyjOrderSubmitSuccessActivity;

/**
 * Registered as the list's refresh listener, so pull gestures reach onPullDownToRefresh and
 * onPullUpToRefresh. Clicks passed to this fragment reach onClick, which routes them by view id.
 */
public class JyjOrderPayFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {
    /**
     * These views are bound by ButterKnife in onCreateView and stay null before that, which is why
     * the response handlers check listview before using it.
     */
    @BindView(com.autozi.autozierp.R.id.ll_select_carModel)
    PullToRefreshListView listview;
    @BindView(com.autozi.autozierp.R.id.iv_car_logo)
    TextView textviewPrice;
    @BindView(com.autozi.autozierp.R.id.layout_car)
    TextView textviewSelectAll;
    @BindView(com.autozi.autozierp.R.id.iv_right_arrow)
    TextView textviewPaySelected;
    @BindView(com.autozi.autozierp.R.id.radio_select_brand)
    TextView viewEmpty;

    /**
     * Holds the dialog from the latest showRefuseDialog call; onClick dismisses it, so the close,
     * cancel and commit branches rely on that method having run first.
     */
    private AlertDialog ad;
    /**
     * The reason radio buttons of the cancel dialog, replaced on each showRefuseDialog call and
     * read by onClick when commit is pressed.
     */
    private RadioButton rBGoodNopay, rBGoodsStock, rBGoodsCostly, rBGoodsError, rBGoodsRepeat, rBInformationError, rBGoodsLongTime, rBGoodsOther;
    private EditText etRefuseReason;
    private String partyStatus;
    private static final String mTag = "1";
    private String scanselOrderId;

    public static JyjOrderPayFragment newInstance() {
        return new JyjOrderPayFragment();
    }

    private JSONArray arrayData = new JSONArray();

    private YYSectionAdapter mAdapter;
    /**
     * pageNo is the page asked for next and pageSize the rows per request.
     */
    private final YYPageInfo pageInfo = new YYPageInfo();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewContent = View.inflate(getActivity(), R.layout.fragment_order_common_page, null);
        ButterKnife.bind(this, viewContent);
        // Sets up the list and starts the first load as soon as the view exists.
        iniView();
        return viewContent;
    }

    @Override
    public void lazyLoad() {
        // Loads only while the fragment is visible; iniView also starts a load when the view is
        // created.
        if (isVisible()) {
            loadOrderList();
        }
    }

    /**
     * Orders in display order, one section each; cleared when page 1 arrives and appended to for
     * later pages.
     */
    List<JyjOrderList.OrderBean> mDatas = new ArrayList<>();

    private void iniView() {
        // The empty view doubles as a retry button, since onClick reloads when view_empty is
        // tapped.
        setOnclickListener(viewEmpty, textviewSelectAll, textviewPaySelected);
        listview.getRefreshableView().setEmptyView(viewEmpty);
        listview.getRefreshableView().addFooterView(View.inflate(getActivity(), R.layout.common_gap_item, null));
        // The adapter pulls sections and cells from sectionAdapterDataSource and is built with
        // sectionAdapterDelegate for row clicks.
        mAdapter = new YYSectionAdapter(getActivity(), sectionAdapterDataSource, sectionAdapterDelegate);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(mAdapter);
        listview.setOnRefreshListener(this);
        loadOrderList();
    }

    private void loadUserOrderList() {
        // Sends the current pageNo and pageSize as strings, plus a fixed "1" on every page.
        JyjHttpRequest.ApiMallOrderLists(JyjHttpParams.paramApiMallOrderLists(pageInfo.pageNo + "", pageInfo.pageSize + "", "1")).subscribe(new ProgressSubscriber<JyjOrderList>(getActivity()) {
            @Override
            public void onNext(JyjOrderList jyjOrderList) {
                if (listview != null) {
                    listview.onRefreshComplete();
                }
                // The server's pageSize is taken first so the check below can notice an enlarged
                // reload from onActivityResult.
                pageInfo.pageSize = jyjOrderList.pageSize;
                int pageNo = jyjOrderList.curPageNo;
                int totalPageNo = jyjOrderList.totalPages;
                // Restores normal paging after an enlarged reload: if PAGE_SIZE were 10 and 3
                // pages had been shown, a pageSize of 30 gives pageNo 3 and pageSize 10, so the
                // next pull-up asks for page 4. The max keeps pageNo at 1 or more when the size is
                // below PAGE_SIZE.
                if (pageInfo.pageSize != JyjHttpParams.PAGE_SIZE) {
                    pageInfo.pageNo = Math.max(1, pageInfo.pageSize / JyjHttpParams.PAGE_SIZE);
                    pageInfo.pageSize = JyjHttpParams.PAGE_SIZE;
                }
                // The server's curPageNo, not pageInfo, decides whether to replace the list, so
                // page 1 always starts from an empty list.
                if (pageNo == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(jyjOrderList.list);
                // The empty icon and message are set only when no orders are held at all, not when
                // a later page comes back empty.
                if (mDatas.size() == 0)                                             {
                    Drawable topDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_empty_view);
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                    viewEmpty.setCompoundDrawables(null, topDrawable, null, null);
                    viewEmpty.setText("您还没有相关订单！");
                }


                // On the last page pull-up is turned off, so onPullUpToRefresh cannot ask past
                // totalPages; e.g. curPageNo 2 of 2 leaves only pull-down, while 1 of 2 allows
                // both.
                listview.setMode(pageNo >= totalPageNo ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                setEmptyViewState(viewEmpty, EmptyViewState.NORMAL);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoes the increment from onPullUpToRefresh so the same page is asked for again;
                // pageNo is never taken below 1.
                if (pageInfo.pageNo > 1) {
                    pageInfo.pageNo--;
                }
                if (listview != null) {
                    listview.onRefreshComplete();
                    setEmptyViewState(viewEmpty, EmptyViewState.NORMAL);
                }
            }
        });
    }

    /**
     * Starts the request and then marks the empty view as loading; the null check covers calls
     * made before the views are bound.
     */
    final void loadOrderList() {
        loadUserOrderList();
        if (viewEmpty != null) {
            setEmptyViewState(viewEmpty, EmptyViewState.LOADING);
        }
    }

    /**
     * Fetches payment details for one order and opens the payment screen. The bean from mDatas is
     * changed in place: its code and totalMoney are replaced by the reply and settleType is set to
     * "2" before it is serialised as JSON under "submitOrder".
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
                // On failure the progress dialog is dismissed here, and the dialog shown reloads
                // the list through its callback.
                dismissProgressDialog();
                showDialog(e.getMessage(), () -> loadOrderList());
            }
        });
    }

    /**
     * Applies for a loan on the order; on success the loan screen opens with request code 2, and
     * onActivityResult reloads everything already shown when it returns.
     */
    final void loadDatas(String orderHeaderId) {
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
                showDialog(e.getMessage(), () -> loadOrderList());
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to page 1 makes the reply clear mDatas before adding rows.
        pageInfo.pageNo = 1;
        loadOrderList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Advances before the request; onError steps back if it fails.
        pageInfo.pageNo++;
        loadOrderList();
    }

    private final YYSectionAdapterDelegate sectionAdapterDelegate = new YYSectionAdapterDelegate() {
        @Override
        public void onItemClickCell(int section, int row) {
            // Only the section index is used, so any goods row opens the details of its whole
            // order by code.
            JyjOrderList.OrderBean orderBean = mDatas.get(section);
            JyjOrderInfoActivity.startForResultOfFragment(JyjOrderPayFragment.this, orderBean.code, "1", "订单详情");
        }
    };

    private final YYSectionAdapterDataSource sectionAdapterDataSource = new YYSectionAdapterDataSource() {

        // Tags let a recycled view be reused only for the same kind of row: header, goods or
        // footer.
        final String cellTag_title = "title";
        final String cellTag_goods = "goods";
        final String cellTag_bottom = "bottme";

        @Override
        public int getSectionCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public int getCellCount(int section) {
            // Goods rows come from each order's orders list, which must be non-null because size()
            // is called on it.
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
            return true;
        }

        @Override
        public boolean hasSectionFooterView(int section) {
            return true;
        }


        @Override
        public View getSectionHeaderView(int section, View view, ViewGroup viewGroup) {
            // A header is inflated only when the recycled view is missing or tagged for another
            // kind; style and click listener are set only then, while the texts below are set on
            // every bind.
            if (YYAdditions.cell.needCreateCellSection(view, cellTag_title)) {
                view = YYAdditions.cell.sectionCellIdentifier(getActivity(), R.layout.user_order_title_item, view, cellTag_title);
                YYAdditions.cell.psectionCellStyleFormat(view, 0, 2, false);
                view.findViewById(R.id.yy_cell_cantainter_bg).setBackgroundResource(R.color.white);
                view.findViewById(R.id.imageview_select).setOnClickListener(JyjOrderPayFragment.this);


            }
            JyjOrderList.OrderBean jsonSection = getSectionItem(section);
            View viewSelect = view.findViewById(R.id.imageview_select);
            View viewOK = view.findViewById(R.id.image_order_ok);
            TextView textOrderHeaderId = (TextView) view.findViewById(R.id.textview_order_header_id);
            TextView textOrderTime = (TextView) view.findViewById(R.id.textview_order_time);
            TextView textOrderState = view.findViewById(R.id.tv_order_state);
            textOrderState.setText(jsonSection.orderStatusText);
            // The selection and done markers are hidden on every header in this list.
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
            TextView tvPrice = view.findViewById(R.id.tv_bottom_price);
            TextView tvOrangeBtn = view.findViewById(R.id.tv_orange_btn);
            TextView tvGrayBtn = view.findViewById(R.id.tv_gray_btn);
            // Each button carries its order as a tag, so the click lambdas act on the bean of the
            // section they were bound for.
            tvGrayBtn.setTag(jsonSection);
            tvOrangeBtn.setTag(jsonSection);

            // Both buttons start hidden on every bind because views are recycled; the checks below
            // then show them, and a later match overwrites the label of an earlier one.
            tvGrayBtn.setVisibility(View.GONE);
            tvOrangeBtn.setVisibility(View.GONE);


            // The orange button reads pay for any TYPE_PAY order, and for TYPE_FIN orders that are
            // unpaid and whose settleType is not "8".
            if (jsonSection.orderStatus.equals(OrderConstant.TYPE_PAY) || (jsonSection.orderStatus.equals(OrderConstant.TYPE_FIN) && jsonSection.payStatus.equals(OrderConstant.TYPE_NOT_PAY) && !"8".equals(jsonSection.settleType))
                    ) {
                tvOrangeBtn.setVisibility(View.VISIBLE);
                tvOrangeBtn.setText(getResources().getString(R.string.immediately_pay));

            }

            // An unpaid TYPE_PAY order with settleType "8" also matched the check above; this
            // relabels the same button to apply for a loan.
            if (jsonSection.orderStatus.equals(OrderConstant.TYPE_PAY) && jsonSection.payStatus.equals(OrderConstant.TYPE_NOT_PAY) && "8".equals(jsonSection.settleType)) {
                tvOrangeBtn.setVisibility(View.VISIBLE);
                tvOrangeBtn.setText(getResources().getString(R.string.apply_loan));
            }

            // Unpaid TYPE_SEND orders with settleType "0" can be cancelled.
            if ("0".equals(jsonSection.settleType) && OrderConstant.TYPE_SEND.equals(jsonSection.orderStatus)
                    && OrderConstant.TYPE_NOT_PAY.equals(jsonSection.payStatus)) {
                tvGrayBtn.setText(getResources().getString(R.string.cancel_order));
                tvGrayBtn.setVisibility(View.VISIBLE);
            }

            if ((OrderConstant.TYPE_CHECK.equals(jsonSection.orderStatus) ||
                    OrderConstant.TYPE_PAY.equals(jsonSection.orderStatus))  //待确认和待支付的在未付款的情况下可以取消订单
                    && OrderConstant.TYPE_NOT_PAY.equals(jsonSection.payStatus)) {
                tvGrayBtn.setText(getResources().getString(R.string.cancel_order));
                tvGrayBtn.setVisibility(View.VISIBLE);
            }

            // Finished orders in TYPE_PAY1 pay state, and cancelled orders below, offer deletion
            // only when delflag is "1".
            if (jsonSection.orderStatus.equals(OrderConstant.TYPE_FIN) && OrderConstant.TYPE_PAY1.equals(jsonSection.payStatus) && "1".equals(jsonSection.delflag)) {
                tvGrayBtn.setText(getResources().getString(R.string.delete_order));
                tvGrayBtn.setVisibility(View.VISIBLE);
            }

            if (jsonSection.orderStatus.equals(OrderConstant.TYPE_CANCEL1) && "1".equals(jsonSection.delflag)) {
                tvGrayBtn.setText(getResources().getString(R.string.delete_order));
                tvGrayBtn.setVisibility(View.VISIBLE);
            }

            // TYPE_RECEIVE is checked last, so its label wins over any earlier orange label.
            if (jsonSection.orderStatus.equals(OrderConstant.TYPE_RECEIVE)) {
                tvOrangeBtn.setVisibility(View.VISIBLE);
                tvOrangeBtn.setText(getResources().getString(R.string.confirm_recevie));
            }


            // The gray button dispatches on its current label, which must match these literals
            // exactly; a label matching neither does nothing.
            tvGrayBtn.setOnClickListener(v -> {
                TextView textView = (TextView) v;
                JyjOrderList.OrderBean bean = (JyjOrderList.OrderBean) v.getTag();
                if ("删除订单".equals(textView.getText().toString())) {                 //删除订单
                    // The first callback is empty and the second sends the delete request by order
                    // id; success reloads from page 1.
                    showDialog("确定删除吗？", () -> {
                    }, () -> {
                        JyjHttpRequest.ApiMallOrderOrderRecoveryOrDel(JyjHttpParams.paramApiMallOrderOrderRecoveryOrDel(bean.id)).subscribe(new ProgressSubscriber(getActivity()) {
                            @Override
                            public void onNext(Object o) {
                                pageInfo.pageNo = 1;
                                loadOrderList();
                            }
                        });
                    });
                } else if ("取消订单".equals(textView.getText().toString())) {
                    // Opens the cancel dialog, whose commit button will carry this order id.
                    showRefuseDialog(bean.id);                                     //取消订单
                }
            });

            tvOrangeBtn.setOnClickListener(v -> {
                TextView textView = (TextView) v;
                JyjOrderList.OrderBean bean = (JyjOrderList.OrderBean) v.getTag();
                String settleType = bean.settleType;
                // Apply-loan and confirm-receive have their own requests. Any other label on the
                // orange button goes to loadPay.
                if (getResources().getString(R.string.apply_loan).equals(textView.getText())) {                                               //申请贷款状态
                    // The loan request is sent with the order code, not its id.
                    String orderHeaderId = bean.code;
                    loadDatas(orderHeaderId);

                } else if (getResources().getString(R.string.confirm_recevie).equals(textView.getText())) {
                    // Receipt is confirmed by order id, built with the same parameter helper as
                    // deletion; success shows a toast and reloads from page 1.
                    showDialog("确定收货吗？", () -> {
                    }, () -> JyjHttpRequest.ApiMallOrderConfirmReceipt(JyjHttpParams.paramApiMallOrderOrderRecoveryOrDel(bean.id)).subscribe(new ProgressSubscriber(getActivity()) {
                        @Override
                        public void onNext(Object o) {
                            showToast("收货成功！");
                            pageInfo.pageNo = 1;
                            loadOrderList();
                        }
                    }));
                } else {                       //立即支付
                    loadPay(bean);
                }
            });

            // The total shown is the order's totalMoney, not a sum of the goods rows.
            tvPrice.setText(getResources().getString(R.string.order_money, "" + jsonSection.totalMoney));
            return view;
        }


        @Override
        public View getCellView(int section, int row, View view, ViewGroup viewGroup) {
            if (YYAdditions.cell.needCreateCellSection(view, cellTag_goods)) {
                view = YYAdditions.cell.sectionCellIdentifier(getActivity(), R.layout.jyj_order_goods_item, view, cellTag_goods);
            }
            // The header takes position 0 of 2 and the footer 1 of 2. Goods rows take row+1 of
            // count+1, e.g. with 3 goods, row 0 is position 1 of 4. The style is applied on every
            // bind, since recycled views change position.
            YYAdditions.cell.psectionCellStyleFormat(view, row + 1, getCellCount(section) + 1, false);
            view.findViewById(R.id.yy_cell_cantainter_bg).setBackgroundResource(R.color.white);

            JyjOrderList.ChildOrderBean jsonCell = getCellItem(section, row);
            // Logs every bound goods row with its section and row index.
            YYLog.i(" -------- jsonCell ------" + jsonCell + "  " + section + "  " + row);
            ImageView imageLogo = (ImageView) view.findViewById(R.id.imageview_logo);
            TextView textDesc = (TextView) view.findViewById(R.id.textview_desc);
            TextView textUnitPrice = (TextView) view.findViewById(R.id.textview_unit_price);
            TextView textQuantity = (TextView) view.findViewById(R.id.textview_quantity);
            JyjOrderList.OrderBean jsonSection = getSectionItem(section);
            TextView textFlag = view.findViewById(R.id.tv_flag);
            textFlag.setText(jsonCell.productTypeText);
            // The type flag shows only when productTypeText is non-empty, so a recycled row never
            // keeps an old label visible.
            textFlag.setVisibility(TextUtils.isEmpty(jsonCell.productTypeText) ? View.GONE : View.VISIBLE);

            textDesc.setText(jsonCell.goodsName);
            // Unit price and quantity are formatted through string resources with the raw values
            // from the row.
            textUnitPrice.setText(getResources().getString(R.string.rmb, jsonCell.unitPrice));
            textQuantity.setText(getResources().getString(R.string.sign_x, jsonCell.orderingQuantity));
            // The image is loaded by URL into the row's logo on every bind.
            YYImageDownloader.downloadImage(jsonCell.goodsImg, imageLogo);
            return view;
        }
    };

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    final void showRefuseDialog(final String orderId) {
        View contentView = View.inflate(getActivity(), R.layout.order_cancel_dialog_layout, null);
        TextView btnCommit = contentView.findViewById(R.id.button_dialog_commit);
        TextView btnCancel = contentView.findViewById(R.id.button_dialog_cancel);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        rBGoodsStock = contentView.findViewById(R.id.radio_mall_goods_stock);
        rBGoodsError = contentView.findViewById(R.id.radio_mall_goods_error);
        rBGoodsRepeat = contentView.findViewById(R.id.radio_mall_goods_repeat);
        rBInformationError = contentView.findViewById(R.id.radio_mall_goods_information_error);
        rBGoodsLongTime = contentView.findViewById(R.id.radio_mall_goods_longTime);
        rBGoodNopay = contentView.findViewById(R.id.radio_mall_goods_nopay);
        rBGoodsCostly = contentView.findViewById(R.id.radio_mall_goods_costly);
        rBGoodsOther = contentView.findViewById(R.id.radio_mall_goods_other);
        RadioGroup rgRefuse = contentView.findViewById(R.id.rg_refuse);
        RelativeLayout rlReason = contentView.findViewById(R.id.rl_reason);
        rgRefuse.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The free-text box appears only when "other" is chosen; the other reasons send
                // fixed text.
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
        // The order id travels to onClick on the commit button's tag.
        btnCommit.setTag(orderId);
        etRefuseReason = contentView.findViewById(R.id.cancel_goods_reason);
        etRefuseReason.setGravity(Gravity.TOP);
        etRefuseReason.setHorizontallyScrolling(false);
        etRefuseReason.setSingleLine(false);
        etRefuseReason.setMinLines(3);
        etRefuseReason.setMaxEms(200);
        TextView textviewNum = contentView.findViewById(R.id.return_goods_reason_num);
        etRefuseReason.addTextChangedListener(new TextNumWatcher(textviewNum, 200) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Text over maxNum characters is cut back to its first maxNum; e.g. pasting 250
                // characters keeps 200.
                if (s.length() > maxNum) {
                    CharSequence sequence = s.subSequence(0, maxNum);
                    etRefuseReason.setText(sequence);
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        ad = builder.create();
        ad.setCanceledOnTouchOutside(false);
        // The dialog is shown first and its window content replaced afterwards with the inflated
        // layout.
        ad.show();
        ad.getWindow().setContentView(contentView);
        // Clearing this flag lets the reason box bring up the soft keyboard inside the dialog.
        ad.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    public void onClick(View v) {
        // view_empty is the retry tap on an empty list.
        if (v.getId() == R.id.view_empty) {
            loadOrderList();
        } else if (v.getId() == R.id.iv_close) {
            ad.dismiss();
        } else if (v.getId() == R.id.button_dialog_cancel) {
            ad.dismiss();
        } else if (v.getId() == R.id.button_dialog_commit) {
            // 提交取消订单
            String strReason = etRefuseReason.getText().toString().trim();
            // The first checked reason wins, and fixed reasons ignore any typed text. With "other"
            // the trimmed text must be 3 to 200 characters; e.g. "ab" is refused with a toast and
            // the dialog stays open.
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
                if (TextUtils.isEmpty(strReason)) {
                    // 请输入取消订单的原因
                    showToast("取消订单理由不得少于3个字符");
                    return;
                }
                if (strReason.length() < 3) {
                    // 请输入取消订单的原因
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

            // The order id comes from the commit button's tag set in showRefuseDialog.
            JyjHttpRequest.ApiMallOrderCancelOrderHeader(JyjHttpParams.paramApiMallOrderCancelOrderHeader(
                    (String) v.getTag(), strReason)).subscribe(new ProgressSubscriber(getActivity()) {
                @Override
                public void onNext(Object o) {
                    showToast("取消成功！");
                    pageInfo.pageNo = 1;
                    loadOrderList();
                }
            });

            // The dialog closes as soon as the request is sent, without waiting for the reply.
            ad.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every returning request code and result, whether or not anything changed.
        super.onActivityResult(requestCode, resultCode, data);
        // 从第一页起重新加载已加载过的所有数据
        pageInfo.pageSize = pageInfo.pageSize * pageInfo.pageNo;
        // E.g. with pageSize 10 and pageNo 3, one request asks for page 1 with 30 rows; the list
        // response then turns this back into pageNo 3 and the normal size.
        pageInfo.pageNo = 1;
        loadOrderList();
    }
}
