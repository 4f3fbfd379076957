/*
 * Shows a paged, pull-to-refresh list of return order headers, each drawn as a section made of a
 * header row, its goods rows and a footer with action buttons. loadReturnOrder fetches the page
 * held in pageInfo.pageNo. A first page replaces arrayData and clears expandList, and later pages
 * are appended. The anonymous data source reads arrayData and expandList every time the adapter
 * redraws. Resume, pull-down, a confirmed delivery and an OK activity result all reset to page 1
 * and reload, while pull-up moves to the next page. A successful return cancel patches the tapped
 * section in place instead of reloading.
 */
package com.elnelin.order.saleafterorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.common.controller.MallController;
import com.common.fragment.BaseFragment;
import com.common.util.AppIntentUtil;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.elnelin.order.UserCancelHeaderInfoActivity;
import com.elnelin.order.model.CancelOrderResultBean;
import com.elnelin.order.model.CancelResultBean;
import com.elnelin.order.model.ReturnOrderBean;
import com.utils.Utils;
import com.yxim.session.SessionHelper;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.adapter.YYSectionAdapterDelegate;
import com.yy.common.util.YYAdditions;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYPageInfo;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Implements OnRefreshListener2 so the list's pull-down and pull-up gestures arrive in
 * onPullDownToRefresh and onPullUpToRefresh. Because the fragment itself is passed to
 * setOnClickListener, every button wired below ends up in onClick, which tells buttons apart by
 * view id.
 */
public class OrderReturnGoodsFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {

    /**
     * These views are injected by ButterKnife.bind in onCreateView and stay null until then, so
     * any code that touches them needs the view to exist first.
     */
    @BindView(com.autozi.autozierp.R.id.ll_select_carModel)
    PullToRefreshListView listview;
    @BindView(com.autozi.autozierp.R.id.radio_select_brand)
    TextView viewEmpty;
    @BindView(com.autozi.autozierp.R.id.iv_car_logo)
    TextView textviewPrice;
    @BindView(com.autozi.autozierp.R.id.layout_car)
    TextView textviewSelectAll;
    @BindView(com.autozi.autozierp.R.id.iv_right_arrow)
    TextView textviewPaySelected;
    @BindView(com.autozi.autozierp.R.id.cl_top)
    LinearLayout layoutPaySelected;
    @BindView(com.autozi.autozierp.R.id.pic_two_left)
    TextView textViewOrderApply;

    /**
     * Built in iniView from the data source and delegate fields below; the adapter asks them for
     * counts and views whenever notifyDataSetChanged is called.
     */
    private YYSectionAdapter mAdapter;
    /**
     * One JSONObject per order header, with its goods in an "orderList" array. A section index in
     * the adapter is a position in this array, which is why it is replaced rather than appended
     * when page 1 arrives.
     */
    private JSONArray arrayData = new JSONArray();
    /**
     * pageNo is the page the next load will request. Callers set it before calling loadOrderList,
     * and a failed load may roll it back.
     */
    private final YYPageInfo pageInfo = new YYPageInfo();
    private String orderHeaderIds;
    /**
     * Section index of the header whose cancel button was tapped most recently, or -1 before any
     * tap; the cancel reply handler uses it to find the section to patch.
     */
    private int selectedPosition = -1;
    /**
     * Section indices that show all their goods. getCellCount also adds any section with three or
     * fewer goods, so the footer hides the expand control for those sections.
     */
    private HashSet<Integer> expandList = new HashSet<>();

    public static OrderReturnGoodsFragment newInstance() {
        OrderReturnGoodsFragment fragmentFound = new OrderReturnGoodsFragment();
        return fragmentFound;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be bound before iniView runs, because iniView reads the list and buttons
        // right away.
        View viewContent = View.inflate(getActivity(), R.layout.fragmet_order_return_good, null);
        ButterKnife.bind(this, viewContent);
        iniView();
        return viewContent;
    }

    private void iniView() {
        setOnclickListener(viewEmpty, textviewSelectAll, textviewPaySelected, textViewOrderApply);

        // The list shows viewEmpty in its place whenever the adapter reports no items.
        listview.getRefreshableView().setEmptyView(viewEmpty);
        // The data source and delegate are field initialisers, so they already exist when the
        // fragment is constructed and are never null here.
        mAdapter = new YYSectionAdapter(getActivity(), sectionAdapterDataSource, sectionAdapterDelegate);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(mAdapter);
        listview.setOnRefreshListener(this);
        // Starts the first load as soon as the view is built; onResume then resets to page 1 and
        // calls loadOrderList again.
        loadOrderList();
    }

    private void loadReturnOrder() {
        // The requested page is captured here so the error path can tell whether pageInfo has
        // moved since the call. For example, a pull-up moves pageNo from 2 to 3; if that request
        // fails, pageNo goes back to 2 and the next pull-up asks for page 3 again. If a pull-down
        // had meanwhile reset pageNo to 1, the rollback is skipped.
        final int requestedPage = pageInfo.pageNo;
        // The request asks for 20 headers per page. The first argument is an empty string and the
        // last is the app version string resource.
        HttpRequest.MAutoziOrderListReturnOrder(HttpParams.paramMAutoziOrderListReturnOrder("", "20", "" + pageInfo.pageNo, getResources().getString(R.string.app_about_version)))
                .subscribe(new ProgressSubscriber<ReturnOrderBean>(getActivity()) {
            @Override
            public void onNext(ReturnOrderBean returnOrderBean) {
                if (listview != null) {
                    // Stops the spinner started by a pull gesture or by setRefreshing, whether the
                    // load was started by the user or by code.
                    listview.onRefreshComplete();
                }
                JSONArray array = Utils.convertToJSONArray(returnOrderBean.orderHeaderList);

                // The page numbers come from the server reply rather than from pageInfo, so the
                // replace-or-append choice and the pull mode follow what was actually returned.
                int pageNo = returnOrderBean.curPageNo;
                int totalNo = returnOrderBean.totalPages;

                // On page 1 the old sections are dropped and expansion state is cleared, because
                // the old indices would point at different headers. Later pages go after the
                // existing sections, so earlier indices and their expansion state still hold.
                if (pageNo == 1) {
                    arrayData = new JSONArray();
                    expandList.clear();
                }
                // A reply without a header list leaves the data unchanged, but the pull mode and
                // empty state are still updated below.
                if (array != null) {
                    arrayData.append(array);
                }

                // Pull-up is turned off once the last page is reached. For example, page 3 of 3
                // allows only PULL_FROM_START, while page 1 of 3 allows BOTH. Page 1 with
                // totalPages 0 also disables pull-up, since 1 >= 0.
                listview.setMode(pageNo >= totalNo ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                setEmptyViewState(viewEmpty, EmptyViewState.NORMAL);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setEmptyViewState(viewEmpty, EmptyViewState.NORMAL);
                // The rollback only happens for pages after the first, and only while pageInfo
                // still holds the page this call requested.
                if (requestedPage > 1 && pageInfo.pageNo == requestedPage) {
                    pageInfo.pageNo = requestedPage - 1;
                }
                if (listview != null) {
                    listview.onRefreshComplete();
                }
            }
        });
    }


    /**
     * Follows the same replace-or-append flow as loadReturnOrder, but against the change-order
     * endpoint. It asks for 50 rows per page, passes the version-name string, leaves expandList as
     * it is, and on error only stops the refresh without rolling back the page.
     */
    private void loadChangeOrder() {
        HttpRequest.MAutoziOrderListChangeOrder(HttpParams.paramMAutoziOrderListReturnOrder("", "50", "" + pageInfo.pageNo, getResources().getString(R.string.app_version_name)))
                .subscribe(new ProgressSubscriber<ReturnOrderBean>(getActivity()) {
            @Override
            public void onNext(ReturnOrderBean returnOrderBean) {
                if (listview != null) {
                    listview.onRefreshComplete();
                }
                JSONArray array = Utils.convertToJSONArray(returnOrderBean.orderHeaderList);

                int pageNo = returnOrderBean.curPageNo;
                int totalNo = returnOrderBean.totalPages;

                if (pageNo == 1) {
                    arrayData = new JSONArray();
                }
                if (array != null) {
                    arrayData.append(array);
                }

                listview.setMode(pageNo >= totalNo ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                setEmptyViewState(viewEmpty, EmptyViewState.NORMAL);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listview.onRefreshComplete();
            }
        });
    }


    @Override
    public void responseJsonStart(int tag) {

    }

    @Override
    public void responseJsonFail(String msg, int tag) {
        super.responseJsonFail(msg, tag);
        // A failed JSON response ends the refresh and switches the empty view to its failure
        // state, unlike the subscriber error paths, which set it back to normal.
        listview.onRefreshComplete();
        setEmptyViewState(viewEmpty, EmptyViewState.FAIL);
    }

    /**
     * Tapping any goods row opens the header detail screen with the whole header serialised as the
     * "orderData" extra, so the row index only selects the section. Request code 3 comes back
     * through onActivityResult, which ignores the code and reloads from page 1 on RESULT_OK.
     */
    private final YYSectionAdapterDelegate sectionAdapterDelegate = new YYSectionAdapterDelegate() {

        @Override
        public void onItemClickCell(int section, int row) {
            JSONObject jsonSection = arrayData.getJSONObject(section);
            JSONArray arrayCells = jsonSection.arrayForKey("orderList");

            Intent intent = new Intent(getActivity(), UserCancelHeaderInfoActivity.class);
            intent.putExtra("orderData", jsonSection.toString());
            startActivityForResult(intent, 3);
        }
    };

    /**
     * Maps arrayData onto the sectioned adapter: one section per header and one cell per entry in
     * its "orderList", plus a header view and a footer view for every section. Each tag string is
     * passed with the convertView to decide whether a fresh layout must be inflated for that kind
     * of row.
     */
    private final YYSectionAdapterDataSource sectionAdapterDataSource = new YYSectionAdapterDataSource() {
        String cellTag_title = "title";
        String cellTag_title2 = "title2";
        String cellTag_goods = "goods";
        String cellTag_bottom = "bottme";

        @Override
        public int getSectionCount() {
            return arrayData == null ? 0 : arrayData.length();
        }

        // Returns 3 when a section has more than three goods and is not in expandList, and
        // otherwise returns the full count while recording the section as expanded. For example, 5
        // goods collapsed gives 3, and 5 goods after tapping expand gives 5. A section with 2
        // goods returns 2 and is added to expandList, so its footer never shows the expand
        // control. A null "orderList" returns 0 and adds nothing.
        @Override
        public int getCellCount(int section) {
            if (getCellItems(section) == null) {
                return 0;
            }
            int i = 3;
            int cellCount = getCellItems(section).length();
            if (cellCount > 3 && !expandList.contains(section)) {
                i = 3;
            } else {
                expandList.add(section);
                i = getCellItems(section).length();
            }
            return i;
        }

        public JSONObject getSectionItem(int section) {
            return arrayData.getJSONObject(section);
        }

        public JSONArray getCellItems(int section) {
            return getSectionItem(section).arrayForKey("orderList");
        }

        @Override
        public Object getCellItem(int section, int row) {
            return getCellItems(section).getJSONObject(row);
        }

        @Override
        public boolean hasSectionHeaderView(int section) {
            return true;
        }

        @Override
        public boolean hasSectionFooterView(int section) {
            return true;
        }

        // Layout styling and the select listener are applied only when a new view is inflated.
        // Every field that depends on the header is filled on every call, because a recycled view
        // may carry another section's values.
        @Override
        public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
            if (YYAdditions.cell.needCreateCellSection(convertView, cellTag_title)) {
                convertView = YYAdditions.cell.sectionCellIdentifier(getActivity(), R.layout.user_order_title_item, convertView, cellTag_title);
                YYAdditions.cell.psectionCellStyleFormat(convertView, 0, 2, false);
                View yy_cell_cantainter_bg = convertView.findViewById(R.id.yy_cell_cantainter_bg);
                yy_cell_cantainter_bg.setBackgroundResource(R.color.white);
                View imageviewSelect = convertView.findViewById(R.id.imageview_select);
                imageviewSelect.setOnClickListener(OrderReturnGoodsFragment.this);
            }

            JSONObject jsonSection = getSectionItem(section);

            TextView textOrderService = (TextView) convertView.findViewById(R.id.tv_service);
            TextView textWareHouseName = (TextView) convertView.findViewById(R.id.tv_wareHouse_name);
            // The listener is replaced on each bind, so it always captures the current section's
            // JSON. A recycled header therefore opens a chat with its own supplier rather than the
            // previous one.
            textOrderService.setOnClickListener(v -> {

                SessionHelper.startP2PSession(getContext(), jsonSection.stringForKey("supplierUserId"));
            });
            // The chat button is hidden when the header has no supplier user id, so the listener
            // above can only fire with a non-empty id.
            textOrderService.setVisibility(TextUtils.isEmpty(jsonSection.stringForKey("supplierUserId")) ? View.GONE : View.VISIBLE);
            convertView.findViewById(R.id.view_top_empty).setVisibility(View.GONE);


            View viewSelect = convertView.findViewById(R.id.imageview_select);
            TextView textOrderHeaderId = (TextView) convertView.findViewById(R.id.textview_order_header_id);
            TextView textOrderTime = (TextView) convertView.findViewById(R.id.textview_order_time);
            TextView textOrderState = (TextView) convertView.findViewById(R.id.tv_order_state);
            TextView textOrderOrigin = (TextView) convertView.findViewById(R.id.textview_order_origin);
            String orderHeaderStatus = jsonSection.stringForKey("orderHeaderStatusName");
            textOrderState.setText(orderHeaderStatus);
            String orderHeaderId = jsonSection.stringForKey("orderHeaderId");
            String orderOriginId = jsonSection.stringForKey("originalOrderId");
            String orderTime = jsonSection.stringForKey("orderHeaderDate");
            textWareHouseName.setText(jsonSection.stringForKey("supplierName"));


            // The confirmation image, the select control and the original-order line are hidden
            // for every return header, even though the original-order text is still filled in just
            // below.
            convertView.findViewById(R.id.image_order_ok).setVisibility(View.GONE);
            viewSelect.setVisibility(View.GONE);
            textOrderOrigin.setVisibility(View.GONE);
            textOrderHeaderId.setText(getResources().getString(R.string.return_order_id, orderHeaderId));
            textOrderTime.setText(getResources().getString(R.string.apply_time, orderTime));
            textOrderOrigin.setText(getResources().getString(R.string.orgin_order_id, orderOriginId));

            return convertView;
        }

        @Override
        public View getSectionFooterView(int section, View convertView, ViewGroup parent) {
            // Listeners are attached only when the footer is inflated. The expand toggle therefore
            // reads its section from the view tag instead of capturing the section variable, since
            // a recycled footer can serve a different section later.
            if (YYAdditions.cell.needCreateCellSection(convertView, cellTag_bottom)) {
                convertView = YYAdditions.cell.sectionCellIdentifier(getActivity(), R.layout.user_order_bottom_item, convertView, cellTag_bottom);
                YYAdditions.cell.psectionCellStyleFormat(convertView, 1, 2, false);
                View yy_cell_cantainter_bg = convertView.findViewById(R.id.yy_cell_cantainter_bg);
                yy_cell_cantainter_bg.setBackgroundResource(R.color.white);

                View viewCancelReturn = convertView.findViewById(R.id.textview_cancel_return);
                View viewCancel = convertView.findViewById(R.id.textview_cancel);
                View viewReceiveFlag = convertView.findViewById(R.id.textview_ok);
                View viewPay = convertView.findViewById(R.id.textview_pay);
                View viewDeliveryFlag = convertView.findViewById(R.id.textview_delivery);

                viewCancelReturn.setOnClickListener(OrderReturnGoodsFragment.this);
                viewCancel.setOnClickListener(OrderReturnGoodsFragment.this);
                viewReceiveFlag.setOnClickListener(OrderReturnGoodsFragment.this);
                viewPay.setOnClickListener(OrderReturnGoodsFragment.this);
                viewDeliveryFlag.setOnClickListener(OrderReturnGoodsFragment.this);
                // Flips the section's membership in expandList and redraws. For example, if
                // section 4 with 6 goods is expanded, a tap removes it, getCellCount returns 3
                // again and the expand control reappears.
                convertView.findViewById(R.id.fl_expand_all).setOnClickListener(v -> {
                    int position = (int) v.getTag();
                    if (expandList.contains(position)) {
                        expandList.remove(position);
                    } else {
                        expandList.add(position);
                    }
                    mAdapter.notifyDataSetChanged();
                });
            }
            // The tag is refreshed on every bind so the toggle listener set at inflation acts on
            // the section currently shown.
            convertView.findViewById(R.id.fl_expand_all).setTag(section);
            JSONObject jsonSection = getSectionItem(section);

            TextView viewCancelReturn = (TextView) convertView.findViewById(R.id.textview_cancel_return);
            View viewExpandAll = convertView.findViewById(R.id.fl_expand_all);
            View viewReceiveFlag = convertView.findViewById(R.id.textview_ok);
            View viewDeliveryFlag = convertView.findViewById(R.id.textview_delivery);
            View layoutButton = convertView.findViewById(R.id.layout_button);
            convertView.findViewById(R.id.tv_bottom_price).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_should_pay).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_should_pay_label).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_rest_pay_label).setVisibility(View.GONE);

            TextView textviewOrderPrice = (TextView) convertView.findViewById(R.id.tv_rest_pay);
            TextView textviewSellService = (TextView) convertView.findViewById(R.id.textview_sell_service);

            String orderTotalMoney = jsonSection.stringForKey("totalMoney");
            String cancelFalg = jsonSection.stringForKey("cancelFlag");
            String receiveFlag = jsonSection.stringForKey("receiveFlag");
            String deliveryFlag = jsonSection.stringForKey("deliveryFlag");
            String proOrderType = jsonSection.stringForKey("proOrderType");
            textviewOrderPrice.setText(getResources().getString(R.string.return_money3, orderTotalMoney));
            // The cancel button's label is set to a fixed string on every bind, overriding
            // whatever text the shared footer layout holds.
            viewCancelReturn.setText(" 取消退单 ");

            textviewOrderPrice.setVisibility(View.VISIBLE);
            // The expand control shows only while the section is absent from expandList. For
            // sections with three or fewer goods, that membership is set as a side effect of
            // getCellCount.
            viewExpandAll.setVisibility(expandList.contains(section) ? View.GONE : View.VISIBLE);
            // Each flag counts as set only for the exact string "1"; any other value, or a missing
            // one, hides the matching button.
            boolean hasReceiveFlag = "1".equals(receiveFlag);
            boolean hasDeliveryFlag = "1".equals(deliveryFlag);
            boolean hasOperate = "1".equals(cancelFalg);
            viewCancelReturn.setVisibility(hasOperate ? View.VISIBLE : View.GONE);
            convertView.findViewById(R.id.layout_order_operate).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.textview_pay).setVisibility(View.GONE);
            convertView.findViewById(R.id.textview_cancel).setVisibility(View.GONE);
            convertView.findViewById(R.id.textview_return).setVisibility(View.GONE);

            viewReceiveFlag.setVisibility(hasReceiveFlag ? View.VISIBLE : View.GONE);
            viewDeliveryFlag.setVisibility(hasDeliveryFlag ? View.VISIBLE : View.GONE);
            // This button's listener is set on every bind, but the button is shown only when
            // proOrderType is "102"; onClick recognises it by its id.
            textviewSellService.setVisibility("102".equals(proOrderType) ? View.VISIBLE : View.GONE);
            textviewSellService.setOnClickListener(OrderReturnGoodsFragment.this);

            // The cancel button carries two tags: the keyed tag holds the section index, which
            // becomes selectedPosition, and the plain tag holds the header JSON that supplies
            // "orderHeaderId". onClick casts both, so both must be set before the button can be
            // tapped.
            viewCancelReturn.setTag(R.id.tag_cancel, section);
            viewCancelReturn.setTag(jsonSection);
            // The delivery button only carries the header JSON, from which onClick reads the
            // "orderId" key.
            viewDeliveryFlag.setTag(jsonSection);
            layoutButton.setVisibility(View.VISIBLE);

            return convertView;
        }

        @Override
        public View getCellView(int section, int row, View convertView, ViewGroup parent) {
            if (YYAdditions.cell.needCreateCellSection(convertView, cellTag_goods)) {
                convertView = YYAdditions.cell.sectionCellIdentifier(getActivity(), R.layout.user_order_goods_item, convertView, cellTag_goods);
            }
            // Styling gets the row's place counted after the header. For example, row 0 of a
            // collapsed section is passed as 1 of 4, since getCellCount returns 3 and both values
            // are offset by one.
            YYAdditions.cell.psectionCellStyleFormat(convertView, row + 1, getCellCount(section) + 1, false);
            View yy_cell_cantainter_bg = convertView.findViewById(R.id.yy_cell_cantainter_bg);
            yy_cell_cantainter_bg.setBackgroundResource(R.color.color_FBFBFB);

            // The cell comes from the same "orderList" array that getCellCount counted, so row
            // stays below that array's length.
            JSONObject jsonCell = (JSONObject) getCellItem(section, row);

            ImageView imageLogo = (ImageView) convertView.findViewById(R.id.imageview_logo);
            TextView textDesc = (TextView) convertView.findViewById(R.id.textview_desc);
            TextView textUnitPrice = (TextView) convertView.findViewById(R.id.textview_unit_price);
            TextView textQuantity = (TextView) convertView.findViewById(R.id.textview_quantity);
            TextView textPromotionFlag = (TextView) convertView.findViewById(R.id.textview_promotion_flag);
            TextView textviewSellerStockChangeQuantity = (TextView) convertView.findViewById(R.id.textview_sellerStockChangeQuantity);
            TextView textGroupBuyFlag = (TextView) convertView.findViewById(R.id.tv_groupbuying_flag);
            TextView textDiscount = (TextView) convertView.findViewById(R.id.tv_good_item_discount);

            LinearLayout promotionFlags = (LinearLayout) convertView.findViewById(R.id.layout_promotion_flags);


            String orderDiscountMoney = jsonCell.stringForKey("discountAmount");
            String supplierName = jsonCell.stringForKey("supplierName");
            String goodsImage = jsonCell.stringForKey("goodsImagePath");
            String orderDesc = jsonCell.stringForKey("goodsInfo");
            String unitPrice = jsonCell.stringForKey("unitPrice");
            String orderSum = jsonCell.stringForKey("orderSum");
            String orderingQuantity = jsonCell.stringForKey("orderingQuantity");
            String promotions = jsonCell.stringForKey("promotions");
            final String sellerStockChangeQuantity = jsonCell.stringForKey("sellerStockChangeQuantity");
            final String proOrderType = jsonCell.stringForKey("proOrderType");


            TextView tvWuRenCang = (TextView) convertView.findViewById(R.id.tv_wurencang);

            final String fsId = jsonCell.stringForKey("FsId");

            // The badge shows whenever the goods entry has a non-empty "FsId".
            tvWuRenCang.setVisibility(TextUtils.isEmpty(fsId) ? View.GONE : View.VISIBLE);

            textGroupBuyFlag.setVisibility("102".equals(proOrderType) ? View.VISIBLE : View.GONE);
            textviewSellerStockChangeQuantity.setVisibility(TextUtils.isEmpty(sellerStockChangeQuantity) ? View.GONE : View.VISIBLE);
            textviewSellerStockChangeQuantity.setText(getResources().getString(R.string.deliver_num, sellerStockChangeQuantity));

            // The single promotion label appears only when the whole promotions string is exactly
            // "2". A comma list such as "2,1" falls through here and is handled by the badge loop
            // below.
            if ("2".equals(promotions)) {
                textPromotionFlag.setVisibility(View.VISIBLE);
                textPromotionFlag.setText(MallController.getPromotionTypeName(promotions));
                textPromotionFlag.setBackgroundResource(MallController.getPromotionTypeBack(promotions));
            } else {
                textPromotionFlag.setVisibility(View.GONE);
            }

            textDiscount.setText("优惠：" + orderDiscountMoney + "元");
            textDesc.setText(orderDesc);
            textUnitPrice.setText(getResources().getString(R.string.rmb, unitPrice));
            textQuantity.setText(getResources().getString(R.string.sign_x, orderingQuantity));

            YYImageDownloader.downloadImage(goodsImage, imageLogo);

            // Badges from a previous row must be removed first, because a recycled cell keeps its
            // child views.
            promotionFlags.removeAllViews();
            // The list is capped at its first two entries, and only entries equal to "2" produce a
            // badge. For example, "2,1,2" splits into three parts, only "2" and "1" are examined,
            // and one badge is added. An empty string splits to a single empty entry and adds
            // none.
            String[] arrayPromition = promotions.split(",");
            int length = arrayPromition.length;
            if (length > 2) {
                length = 2;
            }
            for (int i = 0; i < length; i++) {
                String promotionType = arrayPromition[i];
                if (!TextUtils.isEmpty(promotionType)) {
                    if ("2".equals(promotionType)) {
                        TextView textPromotion = new TextView(getActivity());
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The right margin is in pixels and the text size of 10 uses the default
                        // unit, scaled pixels, keeping adjacent badges apart.
                        lp.setMargins(0, 0, 10, 0);
                        textPromotion.setLayoutParams(lp);
                        textPromotion.setTextSize(10);
                        textPromotion.setTextColor(getResources().getColor(R.color.white));
                        textPromotion.setGravity(Gravity.CENTER);
                        textPromotion.setText(MallController.getPromotionTypeName(promotionType));
                        textPromotion.setBackgroundResource(MallController.getPromotionTypeBack(promotionType));
                        promotionFlags.addView(textPromotion);
                    }
                }
            }
            return convertView;
        }
    };

    /**
     * Scratch set reused by reStatusText to collect distinct status names; it is cleared at the
     * start of each call.
     */
    private HashSet<String> temp = new HashSet<>();

    /**
     * 显示我的订单状态
     *
     * @param cellList JSONArray
     * @return String
     */
    private String reStatusText(JSONArray cellList) {
        // The result is derived from the distinct "orderStatusName" values of the goods. A single
        // distinct name is returned as is, for example two goods both named A give A. Exactly the
        // two fixed names checked below yield the first of them. Any other mix, including an empty
        // list with no names, yields the fixed fallback string.
        temp.clear();
        for (int i = 0; i < cellList.length(); i++) {
            JSONObject jsonObject = cellList.getJSONObject(i);
            temp.add(jsonObject.stringForKey("orderStatusName"));
        }

        String status;
        if (temp.size() == 1) {
            status = "";
            for (String s : temp) {
                status = s;
            }
        } else if (temp.contains("已完成") && temp.contains("已取消") && temp.size() == 2) {
            status = "已完成";
        } else {
            status = "处理中";
        }

        return status;
    }

    private void loadOrderList() {
        // Every reload path goes through here, so all of them fetch return orders for whatever
        // page pageInfo currently holds.
        loadReturnOrder();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Expansion indices belong to the sections loaded for this view, so they are dropped
        // together with it.
        expandList.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including a return from another screen, starts over at page 1, which drops
        // any appended pages.
        pageInfo.pageNo = 1;
        loadOrderList();
    }

    @Override
    public void lazyLoad() {
        // Shows the refreshing state of the list; the data itself is loaded through loadOrderList.
        listview.setRefreshing();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Page 1 makes loadReturnOrder replace arrayData and clear expandList.
        pageInfo.pageNo = 1;
        loadOrderList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is advanced before the request; if the request fails, loadReturnOrder's error
        // handler steps it back.
        pageInfo.pageNo += 1;
        loadOrderList();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // Each branch is chosen by view id, and the two order branches read the JSON and index
        // stored in view tags by getSectionFooterView.
        if (v.getId() == R.id.textview_sell_service) {
            AppIntentUtil.startPhoneDial(getContext(), "400-000-0000");
        } else if (v.getId() == R.id.tv_order_apply) {
            startActivityForResult(UserOrderReturnAddListActivity.class, 1);

        } else if (v.getId() == R.id.textview_cancel_return) {
            // The section index is stored before the request so the reply handler knows which
            // header to patch. The cancel is sent with an empty remark.
            selectedPosition = (int) v.getTag(R.id.tag_cancel);
            String orderHeaderId = ((JSONObject) v.getTag()).stringForKey("orderHeaderId");
            loadCaneelOrderHeader(orderHeaderId, "");
        } else if (v.getId() == R.id.textview_delivery) {
            JSONObject jsonOrderHeader = (JSONObject) v.getTag();
            // The delivery request uses the header's "orderId" value, not "orderHeaderId" as the
            // cancel branch does.
            String orderHeaderId = jsonOrderHeader.stringForKey("orderId");
            YYLog.i(" ------------ R.id.textview_ok ------------- " + jsonOrderHeader + " --- orderHeaderId --- " + orderHeaderId);
            loadOrderDelivery(orderHeaderId);
        }
    }

    private void loadOrderDelivery(String orderHeaderId) {
        // The result is ignored; any successful reply reloads the list from page 1 so the
        // confirmed state is shown.
        HttpRequest.MAutoziOrderDeliveryGoods(HttpParams.paramMAutoziOrderDeliveryGoods(orderHeaderId))
                .subscribe(new ProgressSubscriber(getActivity()) {
            @Override
            public void onNext(Object o) {
                pageInfo.pageNo = 1;
                loadOrderList();
            }
        });
    }

    private void loadCaneelOrder(String orderId, String cancelRemark) {
        // A successful cancel calls loadReturnOrder with pageInfo unchanged, so it requests
        // whatever page number is current rather than page 1.
        HttpRequest.MAiOrderCancelOrder(HttpParams.paramMAutoziOrderCancelOrder(orderId, cancelRemark))
                .subscribe(new ProgressSubscriber<CancelOrderResultBean>(getActivity()) {
            @Override
            public void onNext(CancelOrderResultBean cancelOrderResultBean) {
                loadReturnOrder();
            }
        });
    }

    private void loadCaneelOrderHeader(String orderHeaderId, String cancelRemark) {
        // Updates the tapped header in place from the reply instead of reloading, so scroll
        // position and other loaded pages stay as they are.
        HttpRequest.MAutoziOrderCancelOrderHeader(HttpParams.paramMAutoziOrderCancelOrderHeader(orderHeaderId, cancelRemark))
                .subscribe(new ProgressSubscriber<CancelResultBean>(getActivity()) {
            @Override
            public void onNext(CancelResultBean cancelResultBean) {
                if (listview != null) {
                    listview.onRefreshComplete();
                }
                if (selectedPosition != -1) {
                    // selectedPosition must still index the same header in arrayData, so this
                    // relies on arrayData not having been replaced since the cancel button was
                    // tapped.
                    JSONObject obj = arrayData.getJSONObject(selectedPosition);

                    JSONObject updateItem = Utils.convertToJSONObject(cancelResultBean);
                    // A reply that converts to an empty object, or one with an empty
                    // "salesOrderList", returns early and leaves the list as it was.
                    if (updateItem.length() == 0) return;
                    JSONArray updateOrders = updateItem.arrayForKey("salesOrderList");
                    if (updateOrders.length() == 0) return;

                    // The reply's orders are keyed by their capitalised "OrderId", so each local
                    // goods entry can be matched by its lower-case "orderId" in a single pass.
                    HashMap<String, JSONObject> updateMap = new HashMap<>();
                    if (updateOrders != null) {
                        for (int i = 0; i < updateOrders.length(); i++) {
                            String orderId = updateOrders.getJSONObject(i).stringForKey("OrderId");
                            updateMap.put(orderId, updateOrders.getJSONObject(i));
                        }
                    }

                    // The header's status, status name and cancel flag are overwritten. If the new
                    // cancel flag is not "1", the next redraw hides the cancel button.
                    obj.putOpt("orderHeaderStatus", updateItem.stringForKey("orderHeaderStatus"));
                    obj.putOpt("orderHeaderStatusName", updateItem.stringForKey("orderHeaderStatusName"));
                    obj.putOpt("cancelFlag", updateItem.stringForKey("cancelFlag"));

                    JSONArray orders = arrayData.getJSONObject(selectedPosition).arrayForKey("orderList");
                    // Only goods whose id appears in the reply are changed. For example, a reply
                    // naming X and Y applied to local goods X and Z updates X and leaves Z alone.
                    // Values are copied from the reply's capitalised keys into lower-case local
                    // keys.
                    for (int i = 0; i < orders.length(); i++) {
                        String orderId = orders.getJSONObject(i).stringForKey("orderId");
                        if (updateMap.containsKey(orderId)) {
                            orders.getJSONObject(i).putOpt("orderStatusName", updateMap.get(orderId).stringForKey("OrderStatusName"));
                            orders.getJSONObject(i).putOpt("orderStatus", updateMap.get(orderId).stringForKey("OrderStatus"));
                            orders.getJSONObject(i).putOpt("cancelFlag", updateMap.get(orderId).stringForKey("cancelFlag"));
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, so both the apply screen and the detail screen trigger a reload
        // from page 1 when they return RESULT_OK.
        if (Activity.RESULT_OK == resultCode) {
            pageInfo.pageNo = 1;
            loadOrderList();
        }
    }
}
