/*
 * Lists orders waiting for receipt in two tabs, packages and supplier direct-send orders, and lets
 * the user confirm receipt. A radio group picks the tab, and the loaders send paged GET requests
 * answered under tag 1 (packages) or tag 2 (direct send). responseJsonSuccess merges each page
 * into arrayData and pageInfo and then refreshes the section adapter. The anonymous data source
 * turns each arrayData entry into a section with header, goods rows and footer. In package mode
 * the rows come from the entry's orderList and are capped at three until the section is in
 * expandList; in direct-send mode the entry itself is the only row. Footer buttons carry their
 * section JSON as a view tag, which onClick reads to post a receipt request (tag 8 or 11), and its
 * success reloads page one.
 */
package com.elnelin.order.receiveorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.common.controller.MallController;
import com.common.fragment.BaseFragment;
import com.common.util.URLApi;
import com.elleto.b2bautozimall.R;
import com.elnelin.order.UserOrderInfoActivity;
import com.elnelin.order.logistics.UserOrderTraceActivity;
import com.elnelin.order.orderpay.MallOrderSubmitPayForOrdersActivity;
import com.yxim.session.SessionHelper;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.adapter.YYSectionAdapterDelegate;
import com.yy.common.util.YYAdditions;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYPageInfo;
import com.yy.common.util.YYResponse;
import com.yy.common.util.YYURL;
import com.yy.common.util.YYUser;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.util.HashSet;


/**
 * Fragment that also acts as the pull-to-refresh listener and the radio group listener. It
 * inherits View.OnClickListener from BaseFragment, so header and footer buttons can register it
 * and be handled in onClick.
 */
public class OrderWaitForReciveFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Creates the fragment with no arguments; the starting tab comes from the isrDirectSendOrder
     * default, not from a bundle.
     */
    public static OrderWaitForReciveFragment newInstance() {
        OrderWaitForReciveFragment fragment = new OrderWaitForReciveFragment();
        return fragment;
    }

    /**
     * True for the supplier direct-send tab, false for packages. It starts true, so the first load
     * opens direct send. The footer and the response filter branch on this flag, while the data
     * source branches on the checked radio id instead, so setOrderState and loadOrderList keep the
     * two in step.
     */
    private boolean isrDirectSendOrder = true;
    @BindView(R.id.radiogroup_order_wait_receipt)
    RadioGroup             radiogroupOrderWaitReceipt;
    @BindView(R.id.listview)
    PullToRefreshListView  listview;
    @BindView(R.id.textview_price)
    TextView               textviewPrice;
    @BindView(R.id.textview_select_all)
    TextView               textviewSelectAll;
    @BindView(R.id.textview_pay_selected)
    TextView               textviewPaySelected;
    @BindView(R.id.layout_pay_selected)
    LinearLayout           layoutPaySelected;
    @BindView(R.id.view_empty)
    TextView               viewEmpty;
    @BindView(R.id.radio_order_package)
    RadioButton            radioOrderPackage;
    @BindView(R.id.radio_order_supplier_direct_send)
    RadioButton            radioOrderSupplierDirectSend;
    /**
     * Passed as orderIds to the payment screen when a tag 7 response arrives.
     */
    private String                orderHeaderIds;
    private YYSectionAdapter      mAdapter;
    /**
     * Loaded sections: package objects holding an orderList array in package mode, or single order
     * objects in direct-send mode. Page one replaces the array; later pages are appended to it.
     */
    private JSONArray             arrayData  = new JSONArray();
    /**
     * Paging state. Pull-up raises pageNo before its request, and each successful list response
     * replaces this object with the server's page info.
     */
    private YYPageInfo            pageInfo   = new YYPageInfo();
    /**
     * Indices of the sections that show all their goods rows. They are positions in arrayData, so
     * the set is cleared whenever page one replaces the data and when the view is destroyed.
     */
    private HashSet<Integer>      expandList = new HashSet<>();

    /**
     * Handles row taps: opens the order detail screen with the tapped row's JSON, type 3 and the
     * section's shippingType, using request code 3.
     */
    private final YYSectionAdapterDelegate sectionAdapterDelegate = new YYSectionAdapterDelegate() {
        @Override
        public void onItemClickCell(int section, int row) {
            JSONObject jsonSection = arrayData.getJSONObject(section);
            // In direct-send mode this is the same object as jsonSection, because getCellItem
            // returns the section entry itself.
            JSONObject jsonSection1 = (JSONObject) sectionAdapterDataSource.getCellItem(section, row);
            String shipingType = jsonSection.stringForKey("shippingType");
            Intent intent = new Intent(getActivity(), UserOrderInfoActivity.class);
            intent.putExtra("orderData", jsonSection1.toString());
            intent.putExtra("type", 3);
            intent.putExtra("shippingType", shipingType);
            startActivityForResult(intent, 3);
        }
    };

    /**
     * Maps arrayData onto the sectioned list, with a header and a footer for every section. The
     * tag strings below tell the adapter helper which layout a recycled view already holds.
     */
    private final YYSectionAdapterDataSource sectionAdapterDataSource = new YYSectionAdapterDataSource() {
        String cellTag_title = "title";
        final String cellTag_title2 = "title2";
        final String cellTag_goods  = "goods";
        final String cellTag_bottom = "bottme";

        @Override
        public int getSectionCount() {
            return arrayData == null ? 0 : arrayData.length();
        }

        @Override
        public int getCellCount(int section) {
            int i = 3;
            // A direct-send entry is one order, so each section has exactly one row.
            if (radiogroupOrderWaitReceipt !=null&&radiogroupOrderWaitReceipt.getCheckedRadioButtonId() == R.id.radio_order_supplier_direct_send) {
                i = 1;
            } else {
                // Package example: an orderList of 5 rows gives 3 while the section is collapsed
                // and 5 once it is in expandList. An orderList of 2 rows gives 2.
                int cellCount = getCellItems(section).length();
                if (cellCount > 3) {
                    if (!expandList.contains(section)) {
                        i = 3;
                    } else {
                        i = getCellItems(section).length();
                    }
                } else {
                    // Short sections are marked as fully shown, which hides the expand control in
                    // their footer. This runs on every count query; the set ignores repeats.
                    expandList.add(section);
                    i = getCellItems(section).length();
                }
            }
            return i;
        }

        public JSONObject getSectionItem(int section) {
            JSONObject object = arrayData.getJSONObject(section);
            return object;
        }

        // In direct-send mode this returns the whole arrayData instead of a per-section list.
        // getCellCount and getCellItem branch before calling it in that mode, so each row still
        // maps to its own section.
        public JSONArray getCellItems(int section) {
            JSONObject jsonSection = getSectionItem(section);
            JSONArray cellItems;
            if (radiogroupOrderWaitReceipt !=null&&radiogroupOrderWaitReceipt.getCheckedRadioButtonId() == R.id.radio_order_supplier_direct_send) {
                cellItems = arrayData;
            } else {
                cellItems = jsonSection.arrayForKey("orderList");
            }
            return cellItems;
        }

        @Override
        public Object getCellItem(int section, int row) {
            // This reads the radio group without a null check, so it expects the views to be bound
            // before the adapter asks for rows.
            if (radiogroupOrderWaitReceipt.getCheckedRadioButtonId() == R.id.radio_order_supplier_direct_send) {
                JSONObject object1 = arrayData.getJSONObject(section);
                return object1;
            }
            JSONObject object = getCellItems(section).getJSONObject(row);
            return object;
        }

        @Override
        public boolean hasSectionHeaderView(int section) {
            return true;
        }

        @Override
        public boolean hasSectionFooterView(int section) {
            return true;
        }

        // Builds or reuses a header showing package number, shipping type, goods count, status and
        // supplier name. In direct-send mode it shows the sub-order id and orderingQuantity
        // instead.
        @Override
        public View getSectionHeaderView(int section, View sectionView, ViewGroup parent) {
            JSONObject jsonSection = getSectionItem(section);
            boolean needCreate = YYAdditions.cell.needCreateCellSection(sectionView, cellTag_title2);
            if (needCreate) {
                sectionView = YYAdditions.cell.sectionCellIdentifier(getActivity(), R.layout.user_order_title_item_addnum, sectionView, cellTag_title2);
                YYAdditions.cell.psectionCellStyleFormat(sectionView, 0, 2, false);
                sectionView.findViewById(R.id.yy_cell_cantainter_bg).setBackgroundResource(R.color.white);
                // The select icon gets its listener once, on creation, but it is hidden on every
                // bind below.
                sectionView.findViewById(R.id.imageview_select).setOnClickListener(OrderWaitForReciveFragment.this);
            }
            TextView textOrderService = sectionView.findViewById(R.id.tv_service);
            TextView textWareHouseName = sectionView.findViewById(R.id.tv_wareHouse_name);
            // The chat listener is set on every bind because it captures this section's JSON. A
            // listener set only at creation would keep opening the chat for whichever section the
            // recycled view showed first.
            textOrderService.setOnClickListener(v -> {
                SessionHelper.startP2PSession(getContext(), jsonSection.stringForKey("supplierUserId"));
            });
            // The customer-service entry appears only when the section has a supplierUserId to
            // start a chat with.
            textOrderService.setVisibility(TextUtils.isEmpty(jsonSection.stringForKey("supplierUserId")) ? View.GONE : View.VISIBLE);
            // Only the first section shows the top spacer.
            sectionView.findViewById(R.id.view_top_empty).setVisibility(section == 0 ? View.VISIBLE : View.GONE);
            View imageviewSelect = sectionView.findViewById(R.id.imageview_select);
            TextView textviewOrderHeaderId = (TextView) sectionView.findViewById(R.id.textview_order_header_id);
            TextView textviewOrderHeaderNum = (TextView) sectionView.findViewById(R.id.textview_order_header_num);
            TextView textviewOrderTime = (TextView) sectionView.findViewById(R.id.textview_order_time);
            TextView tvOrderState = (TextView) sectionView.findViewById(R.id.tv_order_state);
            String orderHeaderId = "包裹号: " + jsonSection.stringForKey("shippingCode");
            String orderTime = jsonSection.stringForKey("shippingType");
            String orderNum = jsonSection.stringForKey("goodsNum");
            String orderHeaderStatus1 = jsonSection.stringForKey("orderStatusName");
            if (radiogroupOrderWaitReceipt.getCheckedRadioButtonId() == R.id.radio_order_supplier_direct_send) {
                orderHeaderId = "子订单号: " + jsonSection.stringForKey("orderId");
                orderNum = jsonSection.stringForKey("orderingQuantity");
            }
            textWareHouseName.setText(jsonSection.stringForKey("supplierName"));
            imageviewSelect.setVisibility(View.GONE);
            tvOrderState.setText(orderHeaderStatus1);
            textviewOrderHeaderId.setText(orderHeaderId);
            textviewOrderTime.setText(getResources().getString(R.string.send_type, orderTime));
            textviewOrderHeaderNum.setText(getResources().getString(R.string.num, orderNum));

            return sectionView;
        }

        // Builds or reuses a footer with the total, the remaining payment, the expand control and
        // action buttons whose visibility follows the server's flags.
        @Override
        public View getSectionFooterView(int section, View sectionView, ViewGroup parent) {
            boolean needCreate = YYAdditions.cell.needCreateCellSection(sectionView, cellTag_bottom);
            if (needCreate) {
                sectionView = YYAdditions.cell.sectionCellIdentifier(getActivity(), R.layout.user_order_bottom_item, sectionView, cellTag_bottom);
                YYAdditions.cell.psectionCellStyleFormat(sectionView, 1, 2, false);
                sectionView.findViewById(R.id.yy_cell_cantainter_bg).setBackgroundResource(R.color.white);
                sectionView.findViewById(R.id.textview_cancel_return).setOnClickListener(OrderWaitForReciveFragment.this);
                sectionView.findViewById(R.id.textview_cancel).setOnClickListener(OrderWaitForReciveFragment.this);
                sectionView.findViewById(R.id.textview_ok).setOnClickListener(OrderWaitForReciveFragment.this);
                sectionView.findViewById(R.id.textview_pay).setOnClickListener(OrderWaitForReciveFragment.this);
                sectionView.findViewById(R.id.textview_delivery).setOnClickListener(OrderWaitForReciveFragment.this);
                // Created once per footer view, this listener reads the section index from the
                // view tag instead of capturing it. It toggles that index in expandList and
                // refreshes the adapter, so getCellCount returns the new row count.
                sectionView.findViewById(R.id.fl_expand_all).setOnClickListener(v -> {
                    int sectionPosition = (int) v.getTag();
                    if (expandList.contains(sectionPosition)) {
                        expandList.remove(sectionPosition);
                    } else {
                        expandList.add(sectionPosition);
                    }
                    mAdapter.notifyDataSetChanged();
                });
            }

            // The tag is rewritten on every bind so that a recycled footer toggles the section it
            // now shows.
            sectionView.findViewById(R.id.fl_expand_all).setTag(section);
            sectionView.findViewById(R.id.layout_pay).setVisibility(View.VISIBLE);
            JSONObject jsonSection = getSectionItem(section);

            YYLog.i(" ------ R.id.radio_order_wait_receipt -------- jsonSection " + "------" + jsonSection);

            View textviewCancel = sectionView.findViewById(R.id.textview_cancel);
            View expandAll = sectionView.findViewById(R.id.fl_expand_all);
            View textviewPay = sectionView.findViewById(R.id.textview_pay);
            View textviewOk = sectionView.findViewById(R.id.textview_ok);
            TextView tvCancel = (TextView) sectionView.findViewById(R.id.textview_cancel_return);
            TextView orderPrice = sectionView.findViewById(R.id.tv_bottom_price);
            TextView tvShouldPayLabel = (TextView) sectionView.findViewById(R.id.tv_should_pay_label);
            TextView tvRestPay = (TextView) sectionView.findViewById(R.id.tv_rest_pay);
            TextView tvRestPayLabel = (TextView) sectionView.findViewById(R.id.tv_rest_pay_label);

            //设置待付款隐藏
            String totalAmount = "";
            String totalMoney = "";
            String payFlag = "";
            String cancelFalg = "";
            String couponFlag = "";
            String receiveFlag = "";

            // tvShouldPayLabel is hidden. The remaining-payment label and value show only when the
            // Pay field is non-empty.
            tvShouldPayLabel.setVisibility(View.GONE);
            tvRestPay.setText(getResources().getString(R.string.rmb, jsonSection.stringForKey("Pay")));
            tvShouldPayLabel.setVisibility(View.GONE);
            tvRestPayLabel.setVisibility(TextUtils.isEmpty(jsonSection.stringForKey("Pay")) ? View.GONE : View.VISIBLE);
            tvRestPay.setVisibility(TextUtils.isEmpty(jsonSection.stringForKey("Pay")) ? View.GONE : View.VISIBLE);

            totalAmount = jsonSection.stringForKey("totalAmount");
            totalMoney = jsonSection.stringForKey("totalMoney");
            payFlag = jsonSection.stringForKey("payFlag");
            cancelFalg = jsonSection.stringForKey("cancelFlag");
            couponFlag = jsonSection.stringForKey("couponFlag");
            receiveFlag = jsonSection.stringForKey("receiveFlag");

            // Direct-send footers show the order's totalMoney and hide the expand control. Package
            // footers show totalAmount, and show the control only while the section is not in
            // expandList.
            if (isrDirectSendOrder) {
                orderPrice.setText(getResources().getString(R.string.order_money, totalMoney));
                expandAll.setVisibility(View.GONE);
            } else {
                orderPrice.setText(getResources().getString(R.string.packgae_money, totalAmount));
                expandAll.setVisibility(expandList.contains(section) ? View.GONE : View.VISIBLE);
            }


            // Tagged with the section so that onClick can read its orderId for the trace screen;
            // the button is kept hidden on this tab.
            tvCancel.setText("查看物流");
            tvCancel.setVisibility(View.GONE);
            tvCancel.setOnClickListener(OrderWaitForReciveFragment.this);
            tvCancel.setTag(jsonSection);

            // Each action shows only when its flag is exactly the string "1"; any other value,
            // including an empty one, hides it.
            boolean hasCancel = "1".equals(cancelFalg);
            boolean hasPay = "1".equals(payFlag);
            boolean hasOk = "1".equals(receiveFlag);

            textviewCancel.setVisibility(hasCancel ? View.VISIBLE : View.GONE);
            textviewPay.setVisibility(hasPay ? View.VISIBLE : View.GONE);
            textviewOk.setVisibility(hasOk ? View.VISIBLE : View.GONE);
            sectionView.findViewById(R.id.layout_order_operate).setVisibility(View.VISIBLE);

            // The buttons carry the section JSON itself as their tag, and onClick reads the order
            // or package id from it.
            textviewCancel.setTag(jsonSection);
            textviewPay.setTag(jsonSection);
            textviewOk.setTag(jsonSection);
            return sectionView;
        }

        // Fills one goods row from getCellItem: image, description, unit price, quantity, discount
        // text and promotion badges.
        @Override
        public View getCellView(int section, int row, View cellView, ViewGroup parent) {
            boolean needCreate = YYAdditions.cell.needCreateCellSection(cellView, cellTag_goods);
            if (needCreate) {
                cellView = YYAdditions.cell.sectionCellIdentifier(getActivity(), R.layout.user_order_goods_item, cellView, cellTag_goods);
            }
            // Row position and total are each offset by one before styling, following the header's
            // use of position 0.
            YYAdditions.cell.psectionCellStyleFormat(cellView, row + 1, getCellCount(section) + 1, false);
            cellView.findViewById(R.id.yy_cell_cantainter_bg).setBackgroundResource(R.color.color_FBFBFB);
            JSONObject jsonCell = (JSONObject) getCellItem(section, row);
            YYLog.i(" -------- jsonCell ------" + jsonCell + "  " + section + "  " + row);
            ImageView imageviewLogo = (ImageView) cellView.findViewById(R.id.imageview_logo);
            TextView textviewDesc = (TextView) cellView.findViewById(R.id.textview_desc);
            TextView textviewUnitPrice = (TextView) cellView.findViewById(R.id.textview_unit_price);
            TextView textviewQuantity = (TextView) cellView.findViewById(R.id.textview_quantity);
            LinearLayout textPromotionFlag = cellView.findViewById(R.id.layout_promotion_flags);
            TextView textDiscount = cellView.findViewById(R.id.tv_good_item_discount);
            TextView textGroupBuyFlag = cellView.findViewById(R.id.tv_groupbuying_flag);

            String goodsImage = jsonCell.stringForKey("goodsImagePath");
            String orderDesc = jsonCell.stringForKey("goodsInfo");
            String orderDiscountMoney = jsonCell.stringForKey("discountAmount");
            String unitPrice = jsonCell.stringForKey("unitPrice");
            String orderingQuantity = jsonCell.stringForKey("orderingQuantity");
            String proOrderType = jsonCell.stringForKey("proOrderType");

            TextView tvWuRenCang = (TextView) cellView.findViewById(R.id.tv_wurencang);
            String fsId = jsonCell.stringForKey("FsId");
            // The tv_wurencang badge appears only when the row has an FsId.
            tvWuRenCang.setVisibility(TextUtils.isEmpty(fsId) ? View.GONE : View.VISIBLE);

            // The group-buy badge shows only when proOrderType is exactly "102".
            textGroupBuyFlag.setVisibility("102".equals(proOrderType) ? View.VISIBLE : View.GONE);

            textDiscount.setText(new StringBuilder("优惠：").append(orderDiscountMoney).append("元"));


            textviewDesc.setText(orderDesc);
            textviewUnitPrice.setText(getResources().getString(R.string.rmb, unitPrice));
            textviewQuantity.setText(getResources().getString(R.string.sign_x, orderingQuantity));

            YYImageDownloader.downloadImage(goodsImage, imageviewLogo);

            String promotion = jsonCell.stringForKey("promotions");
            String promotions = jsonCell.stringForKey("promotionType");
            // Old badges are removed first because the container comes from a reused row view.
            textPromotionFlag.removeAllViews();
            // When promotions is empty or "0", badges come from the comma-separated promotionType,
            // and only entries equal to "2" add one. For example, "2,1,2" checks "2" and "1" and
            // adds one badge. Otherwise promotions itself adds a badge only when it equals "2".
            if (TextUtils.isEmpty(promotion) || "0".equals(promotion)) {
                // at most two promotion flags are shown
                String[] arrayPromition = promotions.split(",");
                int length = arrayPromition.length;
                if (length > 2) {
                    length = 2;
                }
                for (int i = 0; i < length; i++) {
                    String promotionType = arrayPromition[i];
                    if (!TextUtils.isEmpty(promotionType) && "2".equals(promotionType)) {
                        addFlagView(textPromotionFlag, promotionType);
                    }
                }
            } else {
                if ("2".equals(promotion)) {
                    addFlagView(textPromotionFlag, promotion);
                }
            }

            return cellView;
        }
    };

    /**
     * Inflates the layout without a parent, binds the annotated views, then wires up the list and
     * starts the first load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewContent = View.inflate(getActivity(), R.layout.fragment_order_common_page, null);
        ButterKnife.bind(this, viewContent);
        iniView();
        return viewContent;
    }

    /**
     * The adapter is created and set before loadOrderList, because the response handler calls
     * mAdapter.notifyDataSetChanged.
     */
    private void iniView() {
        radiogroupOrderWaitReceipt.setOnCheckedChangeListener(this);
        setOnclickListener(viewEmpty, textviewSelectAll, textviewPaySelected);
        listview.getRefreshableView().setEmptyView(viewEmpty);
        // A gap footer is added under the list before the adapter is attached.
        listview.getRefreshableView().addFooterView(View.inflate(getActivity(), R.layout.common_gap_item, null));
        mAdapter = new YYSectionAdapter(getActivity(), sectionAdapterDataSource, sectionAdapterDelegate);
        listview.setAdapter(mAdapter);
        // Item clicks go to the adapter, which was built with the delegate above.
        listview.setOnItemClickListener(mAdapter);
        listview.setOnRefreshListener(this);
        loadOrderList();
    }

    @Override
    public void responseJsonSuccess(YYResponse response, int tag) {
        // A null listview means the view was destroyed before the response arrived, so the
        // response is dropped. So is a page of the tab left since (tag 1 packages, 2 direct send).
        if (listview != null && tag != (isrDirectSendOrder ? 1 : 2)) {
            listview.onRefreshComplete();
            // hideLoading runs before the failure check, so the indicator is cleared either way.
            hideLoading();
            if (!response.isSuccess()) {
                // A failed page request undoes the increment made by pull-up, so the next pull
                // asks for the same page again. The pageNo > 1 check keeps it from going below 1.
                if ((tag == 1 || tag == 2) && pageInfo.pageNo > 1) {
                    pageInfo.pageNo--;
                }
                showDialog(response.statusMsg);
                setEmptyViewState(viewEmpty, EmptyViewState.FAIL);
                return;
            }
            if (tag == 1 || tag == 2) {
                JSONArray array = response.data.arrayForKey(YYResponse.kResponse_list);
                // The server's page info replaces the local one, so pageNo follows the page
                // actually returned.
                pageInfo = response.pageInfo;
                // Page one starts a new list and clears the expansion state, because the section
                // indices now point at new entries.
                if (pageInfo.pageNo == 1) {
                    arrayData = new JSONArray();
                    expandList.clear();
                }
                if (array != null) {
                    arrayData.append(array);
                }
                // On the last page only pull-down stays enabled, so pull-up cannot ask for a page
                // past the end.
                listview.setMode(pageInfo.isLastPage() ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                // NO_ORDER is visible only when the list ends up empty, since viewEmpty is the
                // list's empty view.
                setEmptyViewState(viewEmpty, EmptyViewState.NO_ORDER);
                mAdapter.notifyDataSetChanged();

            }  else if (tag == 3) {
                // Marks user info as changed, empties the list and reloads through
                // loadUserOrderList, whose response comes back under tag 1.
                YYUser.boolIsUserInfoChanged = true;
                showToast("已完成");
                arrayData = new JSONArray();
                mAdapter.notifyDataSetChanged();
                loadUserOrderList();
            } else if (tag == 7) {
                // Opens the payment screen with the response data as its order list.
                JSONObject jsonObject = response.data;
                Intent intent = new Intent(getActivity(), MallOrderSubmitPayForOrdersActivity.class);
                intent.putExtra("orderIds", orderHeaderIds);
                intent.putExtra("orderList", jsonObject.toString());
                startActivity(intent);
            } else if (tag == 8 || tag == 10 || tag == 11) {
                // Receipt confirmations (8 for packages, 11 for direct send) reload the current
                // tab from page one.
                pageInfo.pageNo = 1;
                loadOrderList();
            } else if (tag == 9) {
                // Shows the total amount returned by the server.
                JSONObject jsonObject = response.data;
                textviewPrice.setVisibility(View.VISIBLE);
                textviewPrice.setText(getResources().getString(R.string.total, jsonObject.stringForKey("amount")));
            }
        }
    }

    /**
     * Sends a GET answered under tag 1, so its reply is handled like a package page, including the
     * tab filter in responseJsonSuccess.
     */
    private void loadUserOrderList() {
        YYURL url = URLApi.urlB2cMobileOrderListOrder("150", "" +pageInfo.pageNo);
        baseHttpJson.sendGET(url, 1);
    }

    @Override
    public void responseJsonStart(int tag) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        setOrderState(checkedId);
    }

    /**
     * Switching tabs sets the flag and resets paging before loading page one. arrayData stays as
     * it is until that page arrives.
     */
    private void setOrderState(int checkedId) {
        if (checkedId == R.id.radio_order_package) {
            isrDirectSendOrder = false;
            pageInfo.pageNo = 1;
            loadOrderWaitPage("" + pageInfo.pageNo);
        } else if (checkedId == R.id.radio_order_supplier_direct_send) {
            isrDirectSendOrder = true;
            pageInfo.pageNo = 1;
            loadOrderDirectSend("" + pageInfo.pageNo);
        }
    }

    /**
     * Posts the receipt of a package, answered under tag 8, and shows the loading indicator that
     * responseJsonSuccess hides.
     */
    private void loadOrderReceive(String orderHeaderId) {
        YYURL url = URLApi.urlMAutoziOrderReceivePackage(orderHeaderId);
        baseHttpJson.sendPOST(url, 8);
        showLoading();
    }

    /**
     * Posts the receipt of a direct-send order, answered under tag 11.
     */
    private void loadDirectSendOrder(String orderHeaderId) {
        YYURL url = URLApi.urlMAutoziOrderReceivSupplierDirectSendOrder(orderHeaderId);
        baseHttpJson.sendPOST(url, 11);
        showLoading();
    }

    private void loadOrderWaitPage(String pageNo) {
        // The loaders answer with tags 1 and 2, which share one response branch. setRefreshing is
        // skipped when a refresh is already showing.
        if (listview != null && !listview.isRefreshing()) {
            listview.setRefreshing();
        }
        YYURL url = URLApi.urlMAutoziOrderListOrderPackage(pageNo);
        baseHttpJson.sendGET(url, 1);
    }

    /**
     * Direct-send counterpart of loadOrderWaitPage, answered under tag 2.
     */
    private void loadOrderDirectSend(String pageNo) {
        if (listview != null && !listview.isRefreshing()) {
            listview.setRefreshing();
        }
        YYURL url = URLApi.urlMAutoziOrderSupplierDirectSendOrder(pageNo);
        baseHttpJson.sendGET(url, 2);
    }

    /**
     * Reloads the current tab at the current pageNo and checks its radio button. If that button
     * was not already checked, setChecked first fires onCheckedChanged, so setOrderState resets
     * pageNo to 1 and sends a request before the one below.
     */
    private void loadOrderList() {
        if (isrDirectSendOrder) {
            radioOrderSupplierDirectSend.setChecked(true);
            loadOrderDirectSend("" + pageInfo.pageNo);
        } else {
            radioOrderPackage.setChecked(true);
            loadOrderWaitPage("" + pageInfo.pageNo);
        }
        // The empty view reads LOADING until a response switches it to NO_ORDER or FAIL.
        setEmptyViewState(viewEmpty, EmptyViewState.LOADING);
    }

    /**
     * Transport failures undo a pull-up page increment just as unsuccessful responses do, then end
     * the refresh and mark the empty view as failed.
     */
    @Override
    public void responseJsonFail(String msg, int tag) {
        super.responseJsonFail(msg, tag);
        if ((tag == 1 || tag == 2) && pageInfo.pageNo > 1) {
            pageInfo.pageNo--;
        }
        listview.onRefreshComplete();

        setEmptyViewState(viewEmpty, EmptyViewState.FAIL);
    }


    /**
     * Adds one small white badge with the promotion's name and background taken from
     * MallController. It uses 10sp text and a 10 pixel right margin before the next badge.
     */
    private void addFlagView(ViewGroup container, String promotion) {
        TextView textPromotion = new TextView(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 10, 0);
        textPromotion.setLayoutParams(lp);
        textPromotion.setTextSize(10);
        textPromotion.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        textPromotion.setGravity(Gravity.CENTER);
        textPromotion.setText(MallController.getPromotionTypeName(promotion));
        textPromotion.setBackgroundResource(MallController.getPromotionTypeBack(promotion));
        container.addView(textPromotion);
    }

    /**
     * expandList is cleared with the view because section indices do not outlive it; arrayData and
     * pageInfo are kept.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        expandList.clear();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down resets to page one and reloads the current tab.
        pageInfo.pageNo = 1;
        loadOrderList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up asks for the next page, and a failure moves pageNo back. Example: on page 2,
        // pull-up requests page 3; if that fails, pageNo returns to 2.
        pageInfo.pageNo++;
        loadOrderList();
    }

    @Override
    public void lazyLoad() {
        // Shows the refresh indicator only once the list view has been created.
        if (listview != null) {
            listview.setRefreshing();
        }
    }

    /**
     * Handles footer buttons using the section JSON stored in their tags; other clicks are left to
     * super.onClick.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.textview_cancel_return) {
            JSONObject item = (JSONObject) view.getTag();
            Intent intent = new Intent(getActivity(), UserOrderTraceActivity.class);
            intent.putExtra("orderData", item.stringForKey("orderId"));
            startActivity(intent);
        } else if (view.getId() == R.id.textview_ok) {
            // Direct-send mode rebuilds the JSON from the tag's string form and posts its orderId.
            // Package mode casts the tag and posts its orderPackageId.
            if (isrDirectSendOrder) {
                JSONObject jsonOrderHeader = new JSONObject(view.getTag().toString());
                String orderHeaderId = jsonOrderHeader.stringForKey("orderId");
                YYLog.i(" ------------ R.id.textview_ok ------------- " + jsonOrderHeader + " --- orderHeaderId --- " + orderHeaderId);
                loadDirectSendOrder(orderHeaderId);
            } else {
                JSONObject jsonOrderHeader = (JSONObject) view.getTag();
                String orderHeaderId = jsonOrderHeader.stringForKey("orderPackageId");
                YYLog.i(" ------------ R.id.textview_ok ------------- " + jsonOrderHeader + " --- orderPackageId --- " + orderHeaderId);
                loadOrderReceive(orderHeaderId);
            }
        }
    }
}
