/*
 * Shows the purchase list (cart) as a sectioned list. Each section is one entry of the response's
 * noPromotion.goodsList, with a supplier header, goods rows and a footer of selected totals. Cart
 * content comes from a server request that carries the locally stored cart string and the invoice
 * flag, and setViewData installs the response. Most user actions either post a request whose
 * response JSON goes back through setViewData, or, when not logged in, edit the local cart in
 * MallController and reload. After each setViewData, two follow-up requests fill arrivalMap and
 * cartProMap, and getCellView merges their values into each row as it binds. isEditState switches
 * the bottom bar between paying and deleting or collecting.
 */
package com.qualevan;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import base.lib.util.NavigateUtils;
import base.lib.util.RMB;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.commonwidget.AdapterLayout;
import com.autozi.commonwidget.HorizontalPicker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.controller.MallController;
import com.common.eventbus.RxBus;
import com.common.fragment.YYBaseFragment;
import com.common.util.AppFormatUtil;
import com.common.util.URLApi;
import com.common.util.ViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.giftpage.MallGoodsSelectGiftFragment;
import com.lanretor.MallGoodsInfoAcrivity;
import com.promotionpage.MallGoodsSelectProFragment;
import com.elleto.b2bautozimall.R;
import com.elnelin.collection.UserFavoriteMainActivity;
import com.elnelin.order.MallOrderConfirmActivity;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.adapter.YYSectionAdapterDelegate;
import com.yy.common.http.ApiHandler;
import com.yy.common.http.RequestInfo;
import com.yy.common.util.YYExceptionHandler;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYResponse;
import com.yy.common.util.YYURL;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Besides click handling, the fragment is the HorizontalPicker value listener for row quantities,
 * the TextWatcher for the number input dialog, and the RadioGroup listener for the invoice choice.
 * Each of these paths ends in a cart request or a local cart change followed by loadShoppingCart.
 */
public class CartFragment extends YYBaseFragment implements HorizontalPicker.OnValueChangedListener, TextWatcher, RadioGroup.OnCheckedChangeListener {

    @BindView(base.lib.R.id.FLayout_recogResult)
    RadioGroup rgNeedInvoice;
    @BindView(base.lib.R.id.imbtn_back)
    RadioButton rbNeedInvoice;
    @BindView(base.lib.R.id.tv_recogResult)
    RadioButton rbNoNeedInvoice;
    @BindView(com.autozi.autozierp.R.id.tv_gray_btn)
    TextView collectionAll;
    @BindView(base.lib.R.id.dialog_imageView_result)
    DrawerLayout drawerLayout;
    @BindView(com.autozi.autozierp.R.id.ll_select_carModel)
    ListView listview;
    @BindView(com.autozi.autozierp.R.id.tv_login_msg)
    FrameLayout mTitleBar;
    @BindView(com.autozi.autozierp.R.id.tv_orange_btn)
    TextView textCartDel;
    @BindView(com.autozi.autozierp.R.id.tv_bottom_price)
    TextView textCartPay;
    @BindView(com.autozi.autozierp.R.id.ptfView)
    TextView textPayMoney;
    @BindView(com.autozi.autozierp.R.id.layout_car)
    TextView textSelectAll;
    @BindView(com.autozi.autozierp.R.id.paint_view)
    TextView textSynchronized;
    @BindView(com.autozi.autozierp.R.id.radio_select_brand)
    View viewEmpty;
    @BindView(com.autozi.autozierp.R.id.layout_seek)
    View viewJumpFavorite;
    @BindView(com.autozi.autozierp.R.id.seek_bar)
    View viewJumpGoodsList;
    @BindView(com.autozi.autozierp.R.id.tv_goon)
    View viewNeedInvoice;
    @BindView(com.autozi.autozierp.R.id.tv_look)
    View viewOperate;
    /**
     * Status text shown while a cart load is pending. showEmptyView replaces it with the
     * empty-cart message when there is nothing to show and restores it otherwise.
     */
    public static final String TEXT_TIP = "购物车同步中......";

    private static final int kRequest_select_gift = 0;
    /**
     * Request tags passed to baseHttpJson and switched on in responseJsonSuccess. Each tag selects
     * how a response is handled, so each request kind needs its own value.
     */
    public static final int kHttp_shoppingCart = 1;
    private static final String kResponse_vPartyShortName = "vPartyShortName";
    public static final int kHttp_select = 2;
    public static final int kHttp_modify_num = 3;
    private AlertDialog ad;
    public static final int kHttp_select_all = 4;
    public static final int kHttp_delete_by_id = 5;
    public static final int kHttp_add_favorite_id = 6;
    public static final int kHttp_add_favorite_ids = 7;

    public static final int kHttp_delete = 10;

    public static final String kSources_cell = "cell";
    public static final String kSources_section = "section";
    public static final String kSources_sources = "sources";

    public static final String kSources_cell_title = "title";
    public static final String kSources_cell_type = "type";
    public static final String kSources_cell_tag = "tag";
    public static final String kResponse_cartProList = "cartProList";
    public static final String kResponse_promotionsList = "promotionsList";
    public static final String kResponse_chooseProFlag = "chooseProFlag";
    public static final String kResponse_goodsAllCount = "goodsAllCount";
    public static final String kResponse_selectedCount = "selectedCount";
    public static final String kResponse_goodsIds = "goodsIds";
    public static final String kResponse_goodsIdandCount = "goodsIdandCount";
    public static final String kResponse_cartGoodsIdandCount = "cartGoodsIdandCount";
    public static final String kResponse_goodsId = "goodsId";
    public static final String kResponse_serialNumber = "serialNumber";
    public static final String kResponse_goodsName = "goodsName";
    public static final String kResponse_selected = "selected";
    public static final String kResponse_favoriesFlag = "favoriesFlag";
    public static final String kResponse_imagePath = "imagePath";
    public static final String kResponse_goodsNum = "goodsNum";
    public static final String kResponse_discountMoney = "discountMoney";
    public static final String kResponse_memberPrice = "memberPrice";
    public static final String kResponse_goodsInfo = "goodsInfo";
    public static final String kResponse_arrivalCycles = "arrivalCycles";
    public static final String kResponse_arrivalCycle = "arrivalCycle";
    public static final String kResponse_goodsSet = "goodsSet";
    public static final String kResponse_goodsSetId = "goodsSetId";
    public static final String kResponse_setPrice = "setPrice";
    public static final String kResponse_setNum = "setNum";
    public static final String kResponse_brandName = "brandName";
    public static final String kResponse_goodsStyle = "goodsStyle";
    public static final String kResponse_payMoney = "payMoney";
    public static final String kResponse_goodsList = "goodsList";
    public static final String kResponse_gysName = "gysName";
    public static final String kResponse_goodsMatchType = "goodsMatchType";
    public static final String kResponse_promotionId = "promotionId";
    public static final String kResponse_hasPromotion = "hasPromotion";
    public static final String kResponse_noPromotion = "noPromotion";
    public static final String kResponse_gsGoodsList = "gsGoodsList";
    public static final String kResponse_groupingList = "groupingList";
    public static final String kResponse_totalMoney = "totalMoney";
    /**
     * Match type codes compared with a section header's goodsMatchType: "3" makes isGoodsSet true
     * and "1" makes isGoodsOneGift true. "2" is not compared anywhere in the code shown.
     */
    public static final String kMatchType_brand = "1";
    public static final String kPromotionType_huangou = "5";
    public static final String kMatchType_goodsSet = "3";
    public static final String kResponse_promotionTypeName = "promotionTypeName";
    public static final String kResponse_oneGift = "oneGift";
    public static final String kResponse_giftList = "giftList";
    public static final String kResponse_giftName = "giftName";
    public static final String kResponse_giftPrice = "giftPrice";
    public static final String kResponse_chooseGift = "chooseGift";
    public static final String kResponse_giftId = "giftId";
    public static final String kPromotionType_zenquan = "3";
    public static final String kMatchType_goodsSingle = "2";
    public static final String kPromotionType_tejia = "0";
    public static final String kPromotionType_songquan = "4";
    public static final String kPromotionType_manjian = "1";
    public static final String kPromotionType_manzen = "2";
    public static final String kPromotionType_dazhe = "6";
    public static final String kResponse_ticketNum = "ticketNum";
    public static final String kResponse_ticketAmt = "ticketAmt";
    public static final String kResponse_promotionName = "promotionName";
    public static final String kResponse_promotionType = "promotionType";
    public static final String kResponse_ticket = "ticket";
    /**
     * 商品
     */
    private JSONObject jsonData;
    /**
     * Selected count from the latest response. When not logged in, setViewData compares it with
     * goodsAllCount to decide the select-all state.
     */
    private int goodsSelectedCount;
    /**
     * 编辑状态
     */
    private boolean isEditState;
    /**
     * EditText of the most recently opened number dialog. onTextChanged and the dialog's OK
     * handler both use it, and the goods id the dialog edits travels in its tag.
     */
    private EditText editNum;
    /**
     * Right-hand tab button injected by the host through setTabRightView. It may not have been
     * set, so every use checks it for null.
     */
    private TextView buttonRight;
    private RequestOptions options;
    private boolean oneStep = false;
    private TextView textviewTitle;
    private View viewContent;
    /**
     * 数据
     */
    private final MallController cart = MallController.getInstances((YYNavActivity) getActivity());
    /**
     * Backing list for the adapter. Each entry is one section with a gysName header and a
     * groupingList array of goods rows. setViewData replaces the whole list on every response.
     */
    private JSONArray noPromotionList = new JSONArray();
    /**
     * Read only by responseJsonFinished, together with noPromotionList, to decide whether the
     * empty view is shown. Its entries are never rendered as sections.
     */
    private JSONArray hasPromotionList = new JSONArray();
    private HashSet<String> selectedIds = new HashSet<>();
    /**
     * Invoice choice. It is appended to every cart request as the text "true" or "false" through
     * isNeedInvoice + "", so switching it changes what the server returns.
     */
    private boolean isNeedInvoice = true;
    /**
     * 事件
     */
    private final YYSectionAdapterDelegate sectionAdapterDelegate = new YYSectionAdapterDelegate() {
        @Override
        public void onItemClickCell(int section, int row) {
            JSONObject json = (JSONObject) sectionAdapterDataSource.getCellItem(section, row);
            YYLog.i("---json--- == " + json);
            Intent intent = new Intent(getThisContext(), MallGoodsInfoAcrivity.class);
            intent.putExtra("goodsId", json.stringForKey(kResponse_goodsId));
            startActivity(intent);
        }

        @Override
        public void onItemLongClickCell(int section, int row) {
            // When this is true, showOperateDialog's delete button sends the set id straight to
            // the server without checking login, unlike the single-goods branch.
            if (isGoodsSet(section)) {
                JSONObject jsonPromotion = (JSONObject) sectionAdapterDataSource.getSectionHeaderItem(section);
                JSONObject josnGoodsSet = jsonPromotion.getJSONObject(kResponse_goodsSet, null);
                String stringGoodsSetId = josnGoodsSet.stringForKey(kResponse_goodsSetId);
                showOperateDialog(stringGoodsSetId,true,section,row);
            } else {
                JSONObject jsonGoodsItem = (JSONObject) sectionAdapterDataSource.getCellItem(section, row);
                String stringGoodsId = jsonGoodsItem.stringForKey(kResponse_goodsId);
                showOperateDialog(stringGoodsId,false,section,row);
            }

        }
    };

    /**
     * Maps section positions onto noPromotionList. Header and footer both use the same section
     * object, and rows come from that section's groupingList.
     */
    private final YYSectionAdapterDataSource sectionAdapterDataSource = new YYSectionAdapterDataSource() {
        JSONObject jsonSection = null;

        @Override
        public int getSectionCount() {
            // Only noPromotionList defines sections, so an empty noPromotionList yields an empty
            // list even when hasPromotionList has entries.
            int count = noPromotionList.length();
            return count;
        }
        private JSONObject getSectionItem(int section) {
            return  noPromotionList.optJSONObject(section);
        }

        @Override
        public Object getSectionFooterItem(int section) {
            return getSectionItem(section);
        }

        @Override
        public Object getSectionHeaderItem(int section) {
            return getSectionItem(section);
        }

        @Override
        public boolean hasSectionHeaderView(int section) {
            // Every section gets both a header (supplier name and select-all icon) and a footer
            // (selected count and amount).
            return true;
        }

        @Override
        public boolean hasSectionFooterView(int section) {
            return true;
        }

        private boolean isFooter(int section) {
            jsonSection = getSectionItem(section);
            JSONArray arrayGift = null;//giftList
            boolean isGoodSet = isGoodsSet(section);
            boolean isHuangou = kPromotionType_huangou.equals(jsonSection.stringForKey(kResponse_promotionType));
            boolean isNull = isGoodSet || isHuangou;
            if (!isNull) {
                boolean chooseGift = jsonSection.optJSONObject(kResponse_chooseGift) == null;
                isNull = isNull || chooseGift;
                if (!isNull) {
                    boolean giftList;
                    if (kPromotionType_manzen.equals(jsonSection.stringForKey(kResponse_promotionType)) ||
                            kPromotionType_tejia.equals(jsonSection.stringForKey(kResponse_promotionType))) {
                        arrayGift = jsonSection.getJSONArray(kResponse_giftList, null);
                    }
                    giftList = (arrayGift == null || arrayGift.length() == 0) ? true : false;
                    isNull = isNull || giftList;
                    if (!isNull) {
                        JSONObject jsonTicket = jsonSection.getJSONObject(kResponse_ticket, null);
                        boolean mTicket = jsonTicket == null;
                        isNull = isNull || mTicket;
                    }
                }
            }
            return isNull;
        }

        private JSONArray getCellArray(int section) {
            // The rows returned are the objects held inside noPromotionList, so the put calls in
            // getCellView change the shared data that later clicks and totals read.
            return noPromotionList.optJSONObject(section).arrayForKey(kResponse_groupingList);
        }

        @Override
        public int getCellCount(int section) {
            return getCellArray(section).length();
        }

        @Override
        public Object getCellItem(int section, int row) {
            return getCellArray(section).getJSONObject(row);
        }

        // The header icon shows selected only when every row in the section is selected. Tapping
        // it sends the section's comma-joined goods ids with the opposite state. For example, a
        // fully selected section sends the ids with the deselect value, and a partly selected one
        // sends them with "1". The server response then redraws the list.
        @Override
        public View getSectionHeaderView(int section, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = View.inflate(getActivity(), R.layout.mall_cart_promption_item, null);
            }
            TextView textWareHouseName = ViewHolder.get(view, R.id.tv_wareHouse_name);
            ImageView imageCarSelect = ViewHolder.get(view, R.id.iv_car_select);
            final JSONObject jsonPromotion = getSectionItem(section);
            textWareHouseName.setText(jsonPromotion.stringForKey(kResponse_gysName));
            imageCarSelect.setSelected(isSelectedAll(jsonPromotion.optJSONArray(kResponse_groupingList)));
            imageCarSelect.setOnClickListener(v->{
                String goodsIds = getCurrentWareHouseGoodsIds(jsonPromotion.optJSONArray(kResponse_groupingList));
                loadSelectSCGoods(goodsIds, !v.isSelected());
            });
            return view;
        }

        // The footer shows the count and total price of the section's selected rows, computed on
        // the device by setGoodsCountAndPrice rather than taken from the response.
        @Override
        public View getSectionFooterView(int section, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = View.inflate(getThisContext(), R.layout.mall_cart_promption_bottom_item, null);
            }
            JSONObject jsonPromotion = getSectionItem(section);
            TextView textGoodsCount = ViewHolder.get(view, R.id.tv_goods_count);
            TextView textPayMoney = ViewHolder.get(view, R.id.tv_pay_money);
            TextView textPfBottom = ViewHolder.get(view, R.id.tv_text);
            textPfBottom.setText("实付款：¥");
            setGoodsCountAndPrice(jsonPromotion, textGoodsCount, textPayMoney);
            return view;
        }

        // Binds one goods row. It merges follow-up data into the row JSON, updates selectedIds,
        // sets visibility by edit mode and set membership, and loads the image through Glide. It
        // also fills price, quantity picker, gift list and ticket lines, and attaches the row JSON
        // as a tag for the fragment's click and picker handlers.
        @Override
        public View getCellView(final int section, final int row, View view, ViewGroup viewGroup) {
            final JSONObject jsonGoods = (JSONObject) getCellItem(section, row);
            YYLog.i("getCellView: " + section + "-" + row + " json: " + jsonGoods);
            // Listeners are attached only when a row view is first inflated. Recycled views keep
            // them, and the data for the current position reaches the handlers through view tags
            // instead.
            if (view == null) {
                view = View.inflate(getThisContext(), R.layout.mall_cart_goods_item, null);
                ViewHolder.get(view, R.id.imageview_goods_select).setOnClickListener(CartFragment.this);
                ViewHolder.get(view, R.id.textView_oneGift).setOnClickListener(CartFragment.this);
                ViewHolder.get(view, R.id.textview_goods_chooseProFlag).setOnClickListener(CartFragment.this);
                ((HorizontalPicker) ViewHolder.get(view, R.id.hpicker_goods)).setOnTextClickListener(CartFragment.this);
                SwipeLayout cell = ViewHolder.get(view, R.id.cell);
                // Swiping is turned off. Delete and favorite are reached through the iv_delete and
                // iv_collection buttons and through the long-press dialog.
                cell.setSwipeEnabled(false);
            }
            // Section and row are stored as tags on every bind, because a recycled view can now
            // stand for a different position. onClick reads them back to find the row.
            ImageView ivDelete = ViewHolder.get(view, R.id.iv_delete);
            ImageView ivCollection = ViewHolder.get(view, R.id.iv_collection);
            ivCollection.setOnClickListener(CartFragment.this);
            ivCollection.setTag(R.id.tag_first,section);
            ivCollection.setTag(R.id.tag_second,row);
            ivDelete.setTag(R.id.tag_first,section);
            ivDelete.setTag(R.id.tag_second,row);
            ivDelete.setOnClickListener(CartFragment.this);

            final String goodsID = jsonGoods.stringForKey(kResponse_goodsId);
            boolean isGoodsSet = isGoodsSet(section);
            // Copies results of loadArrivalCycle and loadPromotions into the row JSON. Until those
            // requests succeed the maps hold nothing for this id, or values from an earlier load,
            // and each success calls notifyDataSetChanged so rows rebind with the new values.
            if (arrivalMap.containsKey(goodsID)) {
                jsonGoods.put(kResponse_arrivalCycle, arrivalMap.get(goodsID));
            }
            if (cartProMap.containsKey(goodsID)) {
                jsonGoods.put(kResponse_promotionsList, cartProMap.get(goodsID));
            }

            final String stringGoodsDesc = jsonGoods.stringForKey(kResponse_goodsInfo);
            String stringMemberPrice = jsonGoods.stringForKey(kResponse_memberPrice);
            final int goodsNum = jsonGoods.getInt(kResponse_goodsNum);
            int oneGift = jsonGoods.getInt(kResponse_oneGift, 0);
            String stringDiscountMoney = jsonGoods.stringForKey(kResponse_discountMoney);
            jsonGoods.stringForKey(kResponse_vPartyShortName);
            String stringArrivalCycle = jsonGoods.stringForKey(kResponse_arrivalCycle);
            String imagePath = jsonGoods.stringForKey(kResponse_imagePath);
            String isSpecStore = jsonGoods.stringForKey("isGradeGoods");
            // The server marks a selected row with the string "1"; any other value, including a
            // missing one, counts as not selected.
            boolean isSelect = "1".equals(jsonGoods.stringForKey(kResponse_selected));

            // selectedIds is kept only here, as each row is bound. A goods id is added or removed
            // only when its row is rendered.
            if (isSelect) {
                selectedIds.add(goodsID);
            } else {
                selectedIds.remove(goodsID);
            }

            //view
            ImageView imageGoodsLogo = ViewHolder.get(view, R.id.imageview_goods_photo);
            TextView viewSpecFlag = ViewHolder.get(view, R.id.tv_spec_flag);
            TextView textGoodsDesc = ViewHolder.get(view, R.id.textview_goods_desc);
            TextView textMembertPrice = ViewHolder.get(view, R.id.textview_member_price);
            TextView textGoodsArrivalCycle = ViewHolder.get(view, R.id.textview_goods_arrivalCycle);
            TextView textDiscount = ViewHolder.get(view, R.id.textview_discount);
            TextView textPartyShort = ViewHolder.get(view, R.id.textview_partyShort);
            TextView textOneGift = ViewHolder.get(view, R.id.textView_oneGift);
            TextView textChooseProFlag = ViewHolder.get(view, R.id.textview_goods_chooseProFlag);
            TextView textGoodsNum = ViewHolder.get(view, R.id.textview_member_num);
            View viewSelect = ViewHolder.get(view, R.id.imageview_goods_select);
            View viewGiftInfo = ViewHolder.get(view, R.id.layout_goods_gift_info);
            HorizontalPicker hpicker = ViewHolder.get(view, R.id.hpicker_goods);

            // Discount text is hidden in edit mode. The bottom bar changes elsewhere, and a rebind
            // through notifyDataSetChanged is what applies this.
            textDiscount.setVisibility(isEditState ? View.GONE : View.VISIBLE);
            // Rows inside a set have no per-row select box. INVISIBLE rather than GONE keeps the
            // row layout aligned with ordinary rows.
            viewSelect.setVisibility(isGoodsSet ? View.INVISIBLE : View.VISIBLE);
            textOneGift.setVisibility(oneGift == 0 ? View.GONE : View.VISIBLE);

            // The promotion choice label appears only for goods that loadPromotions returned
            // promotions for, and never inside a set.
            textChooseProFlag.setVisibility(cartProMap.containsKey(goodsID) && !isGoodsSet ? View.VISIBLE : View.GONE);
            Glide.with(getActivity()).load(imagePath).apply(options).into(imageGoodsLogo);

            boolean isFavoriesFlag = "1".equals(jsonGoods.stringForKey(kResponse_favoriesFlag));
            if (isFavoriesFlag) {
                ivCollection.setImageResource(R.drawable.icon_cart_collection_active);
            } else {
                ivCollection.setImageResource(R.drawable.icon_cart_collection);
            }

            // For goods flagged "1" in isGradeGoods, the flag view is shown and the description
            // gets leading spaces while it is visible.
            if ("1".equals(isSpecStore)) {
                viewSpecFlag.setVisibility(View.VISIBLE);
                textGoodsDesc.setText("           " + stringGoodsDesc);
            } else {
                viewSpecFlag.setVisibility(View.GONE);
                textGoodsDesc.setText(stringGoodsDesc);
            }

            // Set rows show a fixed "X n" quantity instead of the picker, because set quantities
            // change through the set's own picker and set id.
            textGoodsNum.setText("X" + goodsNum);
            textGoodsNum.setVisibility(isGoodsSet ? View.VISIBLE : View.GONE);
            hpicker.setVisibility(isGoodsSet ? View.GONE : View.VISIBLE);
            // Picker, select box, gift label and promotion label all carry the row JSON. onClick
            // and onValueChanged take goodsId and goodsNum from this tag.
            hpicker.setTag(jsonGoods);
            viewSelect.setTag(jsonGoods);
            viewSelect.setSelected(isSelect);
            textOneGift.setTag(jsonGoods);
            textOneGift.setSelected(isSelect);
            textChooseProFlag.setTag(jsonGoods);
            textChooseProFlag.setSelected(isSelect);
            /**
             * 第一排横填充数据
             */
            if (AppFormatUtil.isMoneyNum(stringMemberPrice)) {
                stringMemberPrice = "¥" + stringMemberPrice;
            }
            textMembertPrice.setText(stringMemberPrice);
            TextPaint textPaint = textMembertPrice.getPaint();
            textPaint.setFakeBoldText(true);
            textGoodsArrivalCycle.setText(stringArrivalCycle);
            // The listener is detached while the picker is set to the row's quantity, so this
            // programmatic setValue does not reach onValueChanged and send a quantity request. It
            // is attached again right after.
            hpicker.setOnValueChangedListener(null);
            hpicker.setValue(goodsNum);
            hpicker.setOnValueChangedListener(CartFragment.this);
            textDiscount.setText("优惠金额:" + stringDiscountMoney + "元");

            /**************         Gift             **************/
            AdapterLayout aLayoutGoodsGift = ViewHolder.get(view, R.id.adapterLayout_promotion_cell_gift);
            JSONObject jsonChooseGift = jsonGoods.optJSONObject(kResponse_chooseGift);
            aLayoutGoodsGift.setTag(jsonGoods);
            JSONArray arrayGift = null;

            // Gift data is read only for brand-match sections. For any other section arrayGift
            // stays null and the gift list is hidden.
            if (isGoodsOneGift(section)) {
                oneGift = jsonGoods.optInt(kResponse_oneGift, 0);
                arrayGift = jsonGoods.optJSONArray(kResponse_giftList);
                jsonChooseGift = jsonGoods.optJSONObject(kResponse_chooseGift);
            }

            if (arrayGift != null && arrayGift.length() > 0) {
                try {
                    // When oneGift is 1, only the chosen gift is listed. For example, a giftList
                    // of three entries plus a chooseGift object yields a one-row list holding
                    // chooseGift. Exceptions from building the array are passed to
                    // YYExceptionHandler, and the list then keeps its earlier adapter.
                    if (oneGift == 1) {
                        arrayGift = new JSONArray();
                        arrayGift.put(0, jsonChooseGift);
                    }
                    aLayoutGoodsGift.setVisibility(View.VISIBLE);
                    ChooseGiftBaseAdapter adapterChooseGift = new ChooseGiftBaseAdapter(arrayGift);
                    aLayoutGoodsGift.setAdapter(adapterChooseGift);
                } catch (Exception e) {
                    YYExceptionHandler.handle(e);
                }

            } else {
                aLayoutGoodsGift.setVisibility(View.GONE);
            }
            final TextView textGoodsGift = ViewHolder.get(view, R.id.textview_goods_gift);
            final TextView textGoodsGiftPrice = ViewHolder.get(view, R.id.textview_promotion_gift_price);
            final TextView textGoodsGiftNum = ViewHolder.get(view, R.id.textview_promotion_gift_num);
            /**************  Gift  end            **************/
            /**************         Ticket             **************/
            JSONObject jsonTicket = jsonGoods.jsonForKey(kResponse_ticket);
            YYLog.i("arrayGift " + arrayGift);

            if (jsonTicket != null) {
                StringBuilder stringBuilder = new StringBuilder();
                String strTicketAmt = jsonTicket.stringForKey(kResponse_ticketAmt);
                String strTicketNum = jsonTicket.stringForKey(kResponse_ticketNum);
                addLine(stringBuilder, "【优惠券】", strTicketAmt + " X" + strTicketNum);
                // "<br/>" is five characters, so this strips the trailing break that addLine
                // appended. The resulting HTML string is only logged.
                stringBuilder = stringBuilder.replace(stringBuilder.length() - 5, stringBuilder.length(), "");
                YYLog.e("stringBuilder" + stringBuilder.toString());
                textGoodsGift.setText("【优惠券】");
                textGoodsGiftPrice.setText(strTicketAmt);
                textGoodsGiftNum.setText(" X" + strTicketNum);
                viewGiftInfo.setOnClickListener(null);
            } else {
                // Texts are cleared when there is no ticket, because a recycled view may still
                // show the previous row's coupon.
                textGoodsGift.setText("");
                textGoodsGiftPrice.setText("");
                textGoodsGiftNum.setText("");
            }
            /**************  Ticket  end            **************/
            return view;
        }

    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oneStep = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Glide options are built before initView because getCellView applies them to every row
        // image. The error drawable is shown when an image fails to load.
        options = new RequestOptions()
                .error(R.drawable.image_default);
        return initView(LayoutInflater.from(getActivity()));

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private View initView(final LayoutInflater inflater) {
        // Inflates the page without a parent and binds views with ButterKnife; the bound fields
        // can be used only after this call.
        View view = View.inflate(getActivity(), R.layout.mall_cart_page, null);

        ButterKnife.bind(this, view);

        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        textviewTitle = (TextView) view.findViewById(R.id.yy_navigation_bar_title);
        textviewTitle.setText("进货单");
        Button buttonLeft = (Button) view.findViewById(R.id.yy_navigation_bar_left_button);
        buttonLeft.setVisibility(View.INVISIBLE);

        // Registers the fragment as click listener for the bottom bar and empty-state links;
        // onClick dispatches them by view id.
        setOnclickListener(textSelectAll, textCartPay, textCartDel,
                viewJumpGoodsList, viewJumpFavorite, collectionAll);
        adapter = new YYSectionAdapter(getActivity(), sectionAdapterDataSource, sectionAdapterDelegate);
        listview.setAdapter(adapter);
        // The section adapter is installed as item click and long-click listener. It forwards cell
        // events to sectionAdapterDelegate with section and row indexes.
        listview.setOnItemClickListener(adapter);
        listview.setOnItemLongClickListener(adapter);
        viewJumpGoodsList.setVisibility(View.GONE);
        viewJumpFavorite.setVisibility(View.GONE);
        textSynchronized.setText(TEXT_TIP);
        // The page starts in the empty state. The first response reaches responseJsonFinished,
        // which shows the list if any goods came back.
        showEmptyView(true);

        // The drawer is locked closed so the user cannot swipe it open. Gift and promotion
        // selection opens it in code with openDrawer(Gravity.RIGHT).
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // The page's own title bar is hidden. The title with the goods count reaches the host
        // through CartListener.updateTitle instead.
        mTitleBar.setVisibility(View.GONE);

        if (buttonRight != null) {
            buttonRight.setText(getString(R.string.btn_edit));
        }
        rgNeedInvoice.setOnCheckedChangeListener(this);

        return view;
    }

    /**
     * 加载数据
     */
    @Override
    public void onResume() {
        // The cart is reloaded every time the fragment resumes. The stored editState argument sets
        // only the right button's label here; isEditState keeps whatever value it already had.
        super.onResume();
        loadShoppingCart();
        Bundle bdl = getArguments();
        if (bdl != null) {
            boolean editState = bdl.getBoolean("editState", false);
            if (buttonRight != null)
                buttonRight.setText(editState ? "完成" : "编辑");
        }
    }

    /**
     * 前往换购或赠送选择界面
     *
     * @param jsonPromotion
     */
    private void startChooseGift(JSONObject jsonPromotion) {
        // Does nothing but show a toast unless the promotion has a non-empty giftList. Otherwise
        // it passes the whole promotion JSON as a string, with titleId 8 and the invoice flag,
        // opens the right drawer and adds a new gift selection fragment into
        // menu_content_cart_right.
        JSONArray arraySelectGift = jsonPromotion.arrayForKey(kResponse_giftList);
        if (arraySelectGift == null || arraySelectGift.length() == 0) {
            showToast("未达到换购条件");
            return;
        }
        //Drawer
        Intent intenPromotion = new Intent();

        intenPromotion.putExtra("giftArray", jsonPromotion.toString());
        intenPromotion.putExtra("activityId", 2);
        intenPromotion.putExtra("titleId", 8);
        intenPromotion.putExtra("isNeedInvoice", isNeedInvoice);
        drawerLayout.openDrawer(Gravity.RIGHT);
        MallGoodsSelectGiftFragment mallGoodsSelectProFragment = MallGoodsSelectGiftFragment.newInstance(intenPromotion);
        FragmentTransaction tx = getChildFragmentManager().beginTransaction();
        tx.add(R.id.menu_content_cart_right, mallGoodsSelectProFragment);
        tx.commit();
    }

    /**
     * 前往促销选择界面
     *
     * @param jsonPromotion
     */
    private void startChooseProGift(JSONObject jsonPromotion) {


        // Same flow as startChooseGift, but it sends titleId 7 and shows a different toast when
        // giftList is empty.
        JSONArray arraySelectGift = jsonPromotion.arrayForKey(kResponse_giftList);
        if (arraySelectGift == null || arraySelectGift.length() == 0) {

            showToast("未达到选择赠品条件");
            return;
        }
        //Drawer
        Intent intenPromotion = new Intent();

        intenPromotion.putExtra("giftArray", jsonPromotion.toString());
        intenPromotion.putExtra("activityId", 2);
        intenPromotion.putExtra("titleId", 7);
        intenPromotion.putExtra("isNeedInvoice", isNeedInvoice);
        drawerLayout.openDrawer(Gravity.RIGHT);
        MallGoodsSelectGiftFragment mallGoodsSelectProFragment = MallGoodsSelectGiftFragment.newInstance(intenPromotion);
        FragmentTransaction tx = getChildFragmentManager().beginTransaction();
        tx.add(R.id.menu_content_cart_right, mallGoodsSelectProFragment);
        tx.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
    }


    /**
     * 无商品
     *
     * @return
     */
    private boolean hasNoPromotionSection() {
        return noPromotionList.length() > 0;
    }

    /**
     * 是否套装
     *
     * @param section
     * @return
     */
    private boolean isGoodsSet(int section) {
        // When noPromotionList has entries, section 0 is never a set and its header is not read.
        // For any other section the header's goodsMatchType decides. For example, section 2 with
        // goodsMatchType "3" returns true, while section 0 returns false whatever its header
        // holds.
        boolean isNoPromotion = hasNoPromotionSection() && section == 0;
        boolean isGoodsSingleOrSet = false;
        if (!isNoPromotion) {
            JSONObject json = (JSONObject) sectionAdapterDataSource.getSectionHeaderItem(section);
            String stringGoodsMatchType = json.stringForKey(kResponse_goodsMatchType);
            isGoodsSingleOrSet = kMatchType_goodsSet.equals(stringGoodsMatchType);
        }
        return isGoodsSingleOrSet;
    }

    /**
     * 是否按品牌匹配
     *
     * @param section
     * @return
     */
    private boolean isGoodsOneGift(int section) {
        // Same section-0 rule as isGoodsSet, but it tests for the brand match code "1".
        // getCellView reads gift data only when this returns true.
        boolean isNoPromotion = hasNoPromotionSection() && section == 0;
        boolean isGoodsSingle = false;
        if (!isNoPromotion) {
            JSONObject json = (JSONObject) sectionAdapterDataSource.getSectionHeaderItem(section);
            String stringGoodsMatchType = json.stringForKey(kResponse_goodsMatchType);
            isGoodsSingle = kMatchType_brand.equals(stringGoodsMatchType);
        }
        return isGoodsSingle;
    }

    /**
     * 获取当前仓库的商品ID，以逗号分隔
     *
     * @param jsonArray
     * @return
     */
    private String getCurrentWareHouseGoodsIds(JSONArray jsonArray) {
        // Joins the rows' goodsId values with commas and no trailing comma, for example "11,12,13"
        // for three rows. An empty array gives an empty string.
        StringBuilder goodsIds = new StringBuilder();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.optJSONObject(i);
            goodsIds.append(object.stringForKey("goodsId"));
            if (i == jsonArray.length() - 1) {
                break;
            } else {
                goodsIds.append(",");
            }
        }
        return goodsIds.toString();
    }

    /**
     * 根据选中的商品数量来显示金额和商品数量
     *
     * @param jsonPromotion
     * @param viewCount
     * @param view
     */
    private void setGoodsCountAndPrice(JSONObject jsonPromotion, TextView viewCount, TextView view) {
        // Sums quantity and quantity times memberPrice over the rows whose selected is "1". For
        // example, rows (2 × 10.5, selected) and (1 × 4, selected) plus one unselected row give 3
        // goods and 25.0, which RMB.formatPrice formats for display.
        JSONArray jsonArray = jsonPromotion.arrayForKey(kResponse_groupingList);
        int totalCount = 0;
        double totalPrice = 0.0f;
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.optJSONObject(i);
            if ("1".equals(object.stringForKey(kResponse_selected))) {
                int num = object.optInt(kResponse_goodsNum);
                double singlePrice = object.optDouble(kResponse_memberPrice);
                totalPrice += (num * singlePrice);
                totalCount += num;
            }
        }
        viewCount.setText("共" + totalCount + "件商品");
        view.setText(RMB.formatPrice(totalPrice) + "");
    }

    /**
     * 设置自定义margin边距
     *
     * @param v
     * @param l
     * @param t
     * @param r
     * @param b
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        // Margins change only when the view's layout params are MarginLayoutParams; for any other
        // params the call does nothing. requestLayout makes the new margins take effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * 获取购物车中的商品
     */
    private void loadShoppingCart() {
        // Nothing runs before initView has bound the views. When not logged in and the local cart
        // is empty, no request is sent, so the empty view is set here directly instead of through
        // responseJsonFinished.
        if (viewJumpGoodsList != null) {
            viewJumpGoodsList.setVisibility(View.GONE);
            viewJumpFavorite.setVisibility(View.GONE);
            textSynchronized.setText(TEXT_TIP);
            String shoppingcartInfo = cart.getLocalCart();
            YYLog.e("shoppingcartInfo" + shoppingcartInfo);
            YYURL url;
            if (!isLogined()) {
                if (TextUtils.isEmpty(shoppingcartInfo)) {
                    showEmptyView(true);
                } else {
                    url = URLApi.urlB2cMobileShoppingcartShoppingcart(shoppingcartInfo, isNeedInvoice + "");
                    baseHttpJson.sendGET(url, kHttp_shoppingCart);
                }
            } else {
                url = URLApi.urlB2cMobileShoppingcartShoppingcart(shoppingcartInfo, isNeedInvoice + "");
                baseHttpJson.sendGET(url, kHttp_shoppingCart);
            }
        }
    }

    /**
     * 单个商品单选
     *
     * @param goodsId
     * @param isSelected
     */
    private void loadSelectSCGoods(String goodsId, boolean isSelected) {
        // The select URL takes "1" to select and an empty string to deselect. goodsId may be one
        // id, a set id, or a comma-joined list from a section header.
        YYURL url = URLApi.urlB2cMobileShoppingcartSelectSCGoods(goodsId, isSelected ? "1" : "", isNeedInvoice + "");
        baseHttpJson.sendPOST(url, kHttp_select);
    }

    /**
     * 全选
     *
     * @param isSelected
     */
    private void loadSelectAllSCGoods(boolean isSelected) {
        YYURL url = URLApi.urlB2cMobileShoppingcartSelectAllSCGoods(isSelected ? "1" : "", isNeedInvoice + "");
        baseHttpJson.sendPOST(url, kHttp_select_all);
    }

    /**
     * 单个商品删除
     *
     * @param goodsId
     */
    private void loadDelFromCart(String goodsId) {
        YYURL url = URLApi.urlB2cMobileShoppingcartDeleteSCGoodsById(goodsId, isNeedInvoice + "");
        baseHttpJson.sendGET(url, kHttp_delete_by_id);
    }

    /**
     * 删除所有选中商品
     */
    private void loadDeleteSCGoods() {
        // Bulk delete sends nothing when selectedCount is zero. The URL carries only the invoice
        // flag, with no goods ids.
        int selectedCount = jsonData.getInt(kResponse_selectedCount, 0);
        if (selectedCount == 0) {
            return;
        }
        YYURL url = URLApi.urlB2cMobileShoppingcartDeleteSCGoods(isNeedInvoice + "");
        baseHttpJson.sendPOST(url, kHttp_delete);
    }

    /**
     * 展示一个删除所有商品消息
     */
    private void showDelAllGoodsMessgage() {
        // Shown when nothing is selected. Its OK button calls loadDeleteSCGoods, which returns at
        // once while selectedCount is zero.
        AlertDialog.Builder builder = new AlertDialog.Builder(getThisContext());
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage("购物车未选中任何商品,请选择后删除.");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loadDeleteSCGoods();
            }
        });
        builder.show();
    }

    /**
     * 修改单个商品数量
     *
     * @param goodsId
     * @param num
     */
    private void loadModifySCGoodsNum(String goodsId, int num) {
        // Quantity changes are sent as one "id:count" value, for example "123:5" for five of goods
        // 123.
        String goodsIdAndNum = goodsId + ":" + num;
        YYLog.i("loadModifySCGoodsNum: " + goodsIdAndNum);
        YYURL url = URLApi.urlB2cMobileShoppingcartModifySCGoodsNum(goodsIdAndNum, isNeedInvoice + "");
        baseHttpJson.sendPOST(url, kHttp_modify_num);
    }

    private void startMallConfirm() {
        // Checkout is blocked when nothing is selected, and also when any selected row's arrival
        // text from arrivalMap is the exact not-sold-in-this-region text. Otherwise it starts
        // order confirmation with the invoice flag.
        int selectedCount = jsonData.getInt(kResponse_selectedCount, 0);
        if (selectedCount == 0) {
            showToast("请选择要结算的商品");
            return;
        }

        for (int s = 0; s < noPromotionList.length(); s++) {
            JSONArray rows = noPromotionList.optJSONObject(s).arrayForKey(kResponse_groupingList);
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.optJSONObject(i);
                String id = row.stringForKey(kResponse_goodsId);
                if ("1".equals(row.stringForKey(kResponse_selected)) && "该地区内不销售".equals(arrivalMap.get(id))) {
                    showToast("选中商品中含有该地区不销售商品");
                    return;
                }
            }
        }

        Intent intent = new Intent(getActivity(), MallOrderConfirmActivity.class);
        intent.putExtra("activityName", "1");
        intent.putExtra("isNeedInvoice", isNeedInvoice);
        startActivity(intent);
    }

    /**
     * @param stringBuilder
     * @param promotionTypeName
     * @param promotionTypeDesc
     */
    private void addLine(StringBuilder stringBuilder, String promotionTypeName, String promotionTypeDesc) {
        // Appends two colored font spans, the name in red and the description in grey, followed by
        // "<br/>".
        stringBuilder.append("<font color=\"#ec5330\">").append(promotionTypeName).append("</font>")
                .append("<font color=\"#494949\">").append(promotionTypeDesc).append("</font>").append("<br/>");
    }

    @Override
    public void responseJsonStart(int tag) {

    }

    @Override
    public void responseJsonFinished(int tag) {
        // Runs after every tagged request, whatever its outcome, and shows the empty view only
        // when both lists are empty.
        showEmptyView(noPromotionList.length() == 0 && hasPromotionList.length() == 0);
    }

    @Override
    public void responseJsonSuccess(YYResponse response, int tag) {
        // A response that is not successful shows its statusMsg in a dialog, and the current data
        // stays as it was.
        if (response.isSuccess()) {
            switch (tag) {
                case kHttp_shoppingCart:
                    setViewData(response.data);
                    break;
                case kHttp_select_all:
                case kHttp_select:
                    setViewData(response.data);
                    break;
                case kHttp_modify_num:
                    // Posts a count-update event on RxBus before redrawing, so listeners elsewhere
                    // can refresh the cart count.
                    RxBus.getInstance().post("更新购物车数量");
                    setViewData(response.data);
                    break;
                case kHttp_delete:
                case kHttp_delete_by_id:
                    // Only a bulk delete leaves edit mode. The state is written into the arguments
                    // so onResume labels the right button to match.
                    if (tag == kHttp_delete) {
                        isEditState = false;
                        if (getArguments() == null) {
                            Bundle b = new Bundle();
                            b.putBoolean("editState", isEditState);
                            setArguments(b);
                        } else {
                            getArguments().putBoolean("editState", isEditState);
                        }
                    }
                    RxBus.getInstance().post("更新购物车数量");
                    setViewData(response.data);
                    break;
                // Adding favorites reloads the whole cart so rows pick up the new favoriesFlag.
                case kHttp_add_favorite_id:
                    showToast("收藏成功");
                    loadShoppingCart();
                    break;
                case kHttp_add_favorite_ids:
                    showToast("收藏成功");
                    loadShoppingCart();
                    break;
            }
        } else {
            getThisContext().baseShowDialog(response.statusMsg);
        }
    }

    /**
     * Installs a cart response. It replaces both lists, sets the bottom bar for the current edit
     * mode, reports the title count to the host and the controller, and redraws the list. It then
     * starts the arrival-cycle and promotion follow-ups for the returned ids and posts the
     * count-update event.
     */
    public void setViewData(JSONObject data) {
        jsonData = data;
        jsonData.stringForKey(kResponse_goodsIdandCount);
        String cartGoodsIdandCount = jsonData.stringForKey(kResponse_cartGoodsIdandCount);
        String goodsIds = jsonData.stringForKey(kResponse_goodsIds);

        /**
         * 数据
         */

        JSONObject jsonObject = jsonData.jsonForKey(kResponse_noPromotion);
        // A response without noPromotion leaves zero sections rather than keeping the previous
        // list.
        if (jsonObject != null) {
            noPromotionList = jsonObject.arrayForKey(kResponse_goodsList);
        } else {
            noPromotionList = new JSONArray();
        }
        hasPromotionList = jsonData.arrayForKey(kResponse_hasPromotion);

        /**
         * 业务逻辑
         */
        int goodsAllCount = jsonData.getInt(kResponse_goodsAllCount);
        goodsSelectedCount = jsonData.getInt(kResponse_selectedCount);
        textCartPay.setVisibility(isEditState ? View.GONE : View.VISIBLE);
        textCartDel.setVisibility(isEditState ? View.VISIBLE : View.GONE);
        collectionAll.setVisibility(isEditState ? View.VISIBLE : View.GONE);

        if (buttonRight != null)
            buttonRight.setText(isEditState ? "完成" : "编辑");
        if (mListener != null) {
            mListener.updateTitle("进货单(" + goodsAllCount + ")");
        }
        textCartPay.setText("去结算");
        cart.setGoodsAllCount(goodsAllCount);
        viewJumpGoodsList.setVisibility(View.GONE);
        viewJumpFavorite.setVisibility(View.GONE);
        textSynchronized.setText(TEXT_TIP);
        adapter.notifyDataSetChanged();
        // When logged in, the select-all state and the amount come from the server's selected flag
        // and payMoney. When logged out, no amount is shown and select-all is on when the two
        // counts match. For example, 4 of 4 turns it on, 3 of 4 turns it off, and 0 of 0 also
        // turns it on.
        if (isLogined()) {
            boolean isSelectedAll = "1".equals(jsonData.stringForKey(kResponse_selected));
            String strPayMoney = jsonData.stringForKey(kResponse_payMoney);
            textPayMoney.setText("合计:¥" + strPayMoney);
            textSelectAll.setSelected(isSelectedAll);
        } else {
            textPayMoney.setText("");
            boolean isSelectAll = goodsAllCount == goodsSelectedCount;
            textSelectAll.setSelected(isSelectAll);
        }
        // These requests carry the invoice flag, and their results arrive after the list has
        // already been drawn from this response.
        loadArrivalCycle(cartGoodsIdandCount);
        loadPromotions(goodsIds);
        RxBus.getInstance().post("更新购物车数量");
    }

    /**
     * Goods id to arrival-cycle text, rebuilt by each successful loadArrivalCycle. getCellView
     * writes it into rows and startMallConfirm checks it. cartProMap maps goods id to its
     * promotionsList the same way.
     */
    private final HashMap arrivalMap = new HashMap<String, String>();
    private final HashMap<String, JSONArray> cartProMap = new HashMap();
    private YYSectionAdapter adapter;

    private void loadArrivalCycle(String goodsIds) {
        RequestInfo info = URLApi.urlB2cMobileShoppingcartArrivalCycle(goodsIds, isNeedInvoice + "");

        sendPostRequest(info, new ApiHandler(CartFragment.this) {
            @Override
            public void onSuccess(YYResponse response) {
                if (response.isSuccess()) {
                    JSONArray arrivalCycles = response.data.arrayForKey(kResponse_arrivalCycles);
                    arrivalMap.clear();
                    if (arrivalCycles != null) {
                        for (int i = 0; i < arrivalCycles.length(); i++) {
                            JSONObject obj = arrivalCycles.optJSONObject(i);
                            // Each arrivalCycles entry is expected to be a single-key object
                            // mapping a goods id to its text. Empty objects are skipped so
                            // it.next() is never called on an object with no keys, and only the
                            // first key of an entry is read.
                            if (!"{}".equals(obj.toString())) {
                                Iterator<String> it = obj.keys();
                                String key = it.next();
                                String value = obj.getString(key);
                                arrivalMap.put(key, value);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                YYLog.i("--------返回数据失败");
            }
        });
    }

    private void loadPromotions(String goodsIds) {
        RequestInfo info = URLApi.urlB2cMobileShoppingcartPromotions(goodsIds, isNeedInvoice + "");

        sendPostRequest(info, new ApiHandler(CartFragment.this) {
            @Override
            public void onSuccess(YYResponse response) {
                if (response.isSuccess()) {
                    JSONArray cartProList = response.data.arrayForKey(kResponse_cartProList);
                    cartProMap.clear();
                    if (cartProList != null) {
                        for (int i = 0; i < cartProList.length(); i++) {
                            JSONObject obj = cartProList.optJSONObject(i);
                            // Entries are keyed by goodsId. A later entry with the same goodsId
                            // replaces the earlier one's promotionsList.
                            cartProMap.put(obj.stringForKey(kResponse_goodsId), obj.arrayForKey(kResponse_promotionsList));
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                YYLog.i("--------返回数据失败");
            }
        });
    }


    /**
     * 是否全选
     *
     * @param array
     * @return
     */
    private boolean isSelectedAll(JSONArray array) {
        // Returns false for a null or empty array and for any entry whose selected is not "1". It
        // returns true only when every entry is selected.
        boolean selected = false;
        if (array != null && array.length() != 0) {
            for (int i = 0, length = array.length(); i < length; i++) {
                JSONObject jsonItem = array.getJSONObject(i);
                String s = jsonItem.stringForKey(kResponse_selected);
                if (!"1".equals(s)) {
                    return selected;
                }
            }
            selected = true;
        }
        return selected;
    }

    /**
     * 设置所有商品的选中状态并同步到本地购物车
     *
     * @param array
     * @param isSelected
     */
    private void setSelectState(JSONArray array, boolean isSelected) {
        // Sets selected to "1" or "0" on each entry of the array and updates the local cart for
        // that entry's goodsId. The caller reloads afterwards so the list reflects the local cart.
        if (array != null && array.length() != 0) {
            for (int i = 0, length = array.length(); i < length; i++) {
                JSONObject jsonItem = array.getJSONObject(i);
                jsonItem.put(kResponse_selected, isSelected ? "1" : "0");
                cart.updateLocalCart(jsonItem.stringForKey(kResponse_goodsId), isSelected);
            }
        }
    }

    /**
     * 未登录删除数据
     *
     * @param array
     */
    private void delSelectedGoods(JSONArray array) {
        // Used when not logged in. Entries whose selected is "1" are removed from the local cart
        // by goodsId; the caller reloads afterwards.
        if (array != null && array.length() != 0) {
            for (int i = 0, length = array.length(); i < length; i++) {
                JSONObject jsonItem = array.getJSONObject(i);
                boolean isSelected = jsonItem.stringForKey(kResponse_selected).equals("1");
                if (isSelected) {
                    cart.delFromLocalCart(jsonItem.stringForKey(kResponse_goodsId));
                }
            }
        }
    }

    /**
     * 显示无购物车商品界面
     *
     * @param isShow
     */
    private void showEmptyView(boolean isShow) {
        // Switches between the list with its bottom and invoice bars, and the empty view with its
        // two jump links and message. The right button is hidden while the cart is empty.
        if (buttonRight != null)
            buttonRight.setVisibility(isShow ? View.GONE : View.VISIBLE);
        listview.setVisibility(isShow ? View.GONE : View.VISIBLE);
        viewOperate.setVisibility(isShow ? View.GONE : View.VISIBLE);
        viewNeedInvoice.setVisibility(isShow ? View.GONE : View.VISIBLE);
        viewEmpty.setVisibility(isShow ? View.VISIBLE : View.GONE);
        viewJumpGoodsList.setVisibility(isShow ? View.VISIBLE : View.GONE);
        viewJumpFavorite.setVisibility(isShow ? View.VISIBLE : View.GONE);
        textSynchronized.setText(isShow ? "购物车还是空的，去挑几件喜欢的商品吧~" : TEXT_TIP);
    }

    /**
     * 展示删除单个商品
     *
     * @param goodsId
     */
    private void showDelGoodsByIdDialog(final String goodsId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getThisContext());
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage("将该商品从购物车删除?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A logged-in user deletes on the server. Otherwise the goods is removed from the
                // local cart and the cart is reloaded.
                if (isLogined()) {
                    loadDelFromCart(goodsId);
                } else {
                    cart.delFromLocalCart(goodsId);
                    loadShoppingCart();
                }

            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 展示删除所有商品
     */
    private void showLoginDelAllGoodsSetByIdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getThisContext());
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage("将选中的商品从进货单删除?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loadDeleteSCGoods();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 展示删除套装商品
     *
     * @param goodsId
     */
    private void showDelGoodsSetByIdDialog(final String goodsId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getThisContext());
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage("将该套装从进货单删除?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loadDelFromCart(goodsId);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 展示删除套装类商品
     */
    private void showDelAllGoodsSetByIdDialog(final JSONArray noPromotionList) {
        // The confirm button deletes from the local cart using the list passed in, not the field,
        // and then reloads.
        AlertDialog.Builder builder = new AlertDialog.Builder(getThisContext());
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage("将选中的商品从进货单删除?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                delSelectedGoods(noPromotionList);
                loadShoppingCart();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 显示数字输入Dialog
     *
     * @param goodsId
     * @param defaultValue
     */
    private void showNumInputDialog(String goodsId, int defaultValue) {
        // The dialog's EditText goes into editNum with this fragment as its watcher, and the goods
        // id goes into its tag. The OK handler reads both back, so they belong to the most
        // recently opened dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getThisContext());
        View contentView = View.inflate(getThisContext(), R.layout.hpicker_dialog, null);
        builder.setView(contentView);
        editNum = (EditText) contentView.findViewById(R.id.edittext_number);
        editNum.addTextChangedListener(this);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String numStr = editNum.getText().toString();
                String goodsIdFromTag = (String) editNum.getTag();

                // Only non-empty all-digit input is used, and values of zero or less become 1. For
                // example, "0" sends 1. A value too large for int, such as "99999999999", fails to
                // parse and the dialog closes with no change; empty input also changes nothing.
                if (!TextUtils.isEmpty(numStr) && TextUtils.isDigitsOnly(numStr)) {
                    int num;
                    try {
                        num = Integer.parseInt(numStr);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (num <= 0) {
                        num = 1;
                    }
                    if (isLogined()) {
                        loadModifySCGoodsNum(goodsIdFromTag, num);
                    } else {
                        cart.updateLocalCart(goodsIdFromTag, num);
                        loadShoppingCart();
                    }
                }
            }
        });
        builder.setNegativeButton("取消", null);
        // The text is set after the watcher is attached. Digits pass onTextChanged unchanged, and
        // the cursor is placed at the end of the value.
        editNum.setText(String.valueOf(defaultValue));
        editNum.setSelection(String.valueOf(defaultValue).length());
        editNum.setTag(goodsId);
        builder.show();
    }

    @Override
    public void onValueChanged(View v, int oldValue, int newValue) {
        // Values above 999999 are clamped with a notice before being sent, so 1000000 is sent as
        // 999999.
        if (newValue > 999999) {
            newValue = 999999;
            getThisContext().baseShowDialog("商品数量上限为999999。");
        }
        // A goods picker goes to the server when logged in and to the local cart otherwise. A
        // promotion picker always sends the set id from its goodsSet to the server.
        if (v.getId() == R.id.hpicker_goods) {
            JSONObject jsonGoods = (JSONObject) v.getTag();
            String goodsId = jsonGoods.stringForKey(kResponse_goodsId);
            if (isLogined()) {
                loadModifySCGoodsNum(goodsId, newValue);
            } else {
                cart.updateLocalCart(goodsId, newValue);
                loadShoppingCart();
            }
        } else if (v.getId() == R.id.hpicker_promotion) {
            JSONObject jsonPromotion = (JSONObject) v.getTag();
            JSONObject jsonGoodsSet = jsonPromotion.jsonForKey(kResponse_goodsSet);
            String goodsSetId = jsonGoodsSet.stringForKey(kResponse_goodsSetId);
            loadModifySCGoodsNum(goodsSetId, newValue);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-digit text empties the field, so "12a" becomes "". The setText("") call fires
        // this method again, and the isEmpty check ends that second call.
        if (!TextUtils.isEmpty(s) && !TextUtils.isDigitsOnly(s) && editNum != null) {
            editNum.setText("");
            showToast("请输入有效的数字");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Gives other code access to the drawer that holds the gift and promotion selection fragments.
     */
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    /**
     * One handler for the bottom bar, the empty-state links and every row or header control. It
     * dispatches on view id and reads its data from the view's tags.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.textview_select_all) {
            // Select-all asks for the opposite of the label's current selected state, either on
            // the server or, when logged out, by updating the local cart and reloading.
            boolean isSelected = v.isSelected();
            if (isLogined()) {
                loadSelectAllSCGoods(!isSelected);
            } else {
                setSelectState(noPromotionList, !isSelected);
                loadShoppingCart();
            }
        } else if (v.getId() == R.id.textview_cart_pay) {
            // In edit mode the pay button acts as a delete button. Outside edit mode a logged-out
            // user is sent to login, and a logged-in user goes to checkout.
            int selectedCount = jsonData.getInt(kResponse_selectedCount, 0);
            if (!isLogined()) {
                if (isEditState) {
                    if (selectedCount == 0) {
                        showDelAllGoodsMessgage();
                    } else {
                        showDelAllGoodsSetByIdDialog(noPromotionList);
                        loadShoppingCart();
                    }
                } else {
                    showToast("请登录");
                    NavigateUtils.startLoginActivity(getActivity());
                }
            } else {
                if (isEditState) {
                    if (selectedCount == 0) {
                        showDelAllGoodsMessgage();
                    } else {
                        showLoginDelAllGoodsSetByIdDialog();
                    }
                } else {
                    startMallConfirm();
                }

            }
        } else if (v.getId() == R.id.textview_cart_del) {
            int selectedCount = jsonData.getInt(kResponse_selectedCount, 0);
            if (!isLogined()) {
                if (selectedCount == 0) {
                    showDelAllGoodsMessgage();
                } else {
                    showDelAllGoodsSetByIdDialog(noPromotionList);
                    loadShoppingCart();
                }
            } else {
                if (selectedCount == 0) {
                    showDelAllGoodsMessgage();
                } else {
                    showLoginDelAllGoodsSetByIdDialog();
                }
            }
        } else if (v.getId() == R.id.imageview_goods_select) {
            // Toggles one row on the server using the goods id in the row JSON tag; the response
            // redraws the list.
            boolean isSelected = v.isSelected();
            JSONObject jsonGoods = (JSONObject) v.getTag();
            String goodsId = jsonGoods.stringForKey(kResponse_goodsId);
            loadSelectSCGoods(goodsId, !isSelected);
        } else if (v.getId() == R.id.imageview_promotion_select) {
            boolean isSelected = v.isSelected();
            JSONObject jsonPromotion = (JSONObject) v.getTag();
            // Set selection sends the set id from the promotion's goodsSet in place of a goods id.
            String goodsSetId = jsonPromotion.jsonForKey(kResponse_goodsSet).stringForKey(kResponse_goodsSetId);
            loadSelectSCGoods(goodsSetId, !isSelected);
        } else if (v.getId() == R.id.layout_promotion_gift_single) {
            JSONObject jsonSelectedPromotion = (JSONObject) v.getTag();
            YYLog.i("---换购--- == " + jsonSelectedPromotion);
            Intent intent = new Intent(getThisContext(), MallGoodsInfoAcrivity.class);
            intent.putExtra("goodsId", jsonSelectedPromotion.stringForKey(kResponse_giftId));
            startActivity(intent);
        } else if (v.getId() == R.id.layout_promotion_gift_bt) {
            JSONObject jsonSelectedPromotion = (JSONObject) v.getTag();
            YYLog.i("---赠品--- == " + jsonSelectedPromotion);
            Intent intent = new Intent(getThisContext(), MallGoodsInfoAcrivity.class);
            intent.putExtra("goodsId", jsonSelectedPromotion.stringForKey(kResponse_giftId));
            startActivity(intent);
        } else if (v.getId() == R.id.layout_huangou_goods) {
            JSONObject jsonSelectedPromotion = (JSONObject) v.getTag();
            YYLog.i("---换购商品--- == " + jsonSelectedPromotion);
            Intent intent = new Intent(getThisContext(), MallGoodsInfoAcrivity.class);
            intent.putExtra("goodsId", jsonSelectedPromotion.stringForKey(kResponse_giftId));
            startActivity(intent);
        } else if (v.getId() == R.id.textview_choose_gift) {
            JSONObject jsonSelectedPromotion = (JSONObject) v.getTag();

            startChooseGift(jsonSelectedPromotion);
        } else if (v.getId() == R.id.textview_choose_chooseProFlag) {
            JSONObject jsonSelectedPromotion = (JSONObject) v.getTag();
            startChooseProGift(jsonSelectedPromotion);
        } else if (v.getId() == R.id.textview_choose_gift1) {
            JSONObject jsonSelectedPromotion = (JSONObject) v.getTag();
            startChooseGift(jsonSelectedPromotion);
        } else if (v.getId() == R.id.textview_choose_gift1) {
            JSONObject jsonSelectedPromotion = (JSONObject) v.getTag();
            startChooseGift(jsonSelectedPromotion);
        } else if (v.getId() == R.id.textview_choose_chooseProFlag1) {
            JSONObject jsonSelectedPromotion = (JSONObject) v.getTag();
            startChooseProGift(jsonSelectedPromotion);
        } else if (v.getId() == R.id.textView_oneGift) {
            JSONObject jsonSelectedPromotion = (JSONObject) v.getTag();
            startChooseProGift(jsonSelectedPromotion);
        } else if (v.getId() == R.id.textview_goods_chooseProFlag) {
            // Opens the promotion drawer with the row JSON, which includes promotionsList merged
            // in from cartProMap during getCellView.
            JSONObject jsonSelectedPromotion = (JSONObject) v.getTag();
            YYLog.i(" - 促销 - " + jsonSelectedPromotion);
            Intent intenPromotion = new Intent();
            intenPromotion.putExtra("giftArray", jsonSelectedPromotion.toString());
            intenPromotion.putExtra("id", 2);
            intenPromotion.putExtra("isNeedInvoice", isNeedInvoice);
            drawerLayout.openDrawer(Gravity.RIGHT);
            MallGoodsSelectProFragment mallGoodsSelectProFragment = MallGoodsSelectProFragment.newInstance();
            mallGoodsSelectProFragment.setData(intenPromotion);
            FragmentTransaction tx = getChildFragmentManager().beginTransaction();
            tx.add(R.id.menu_content_cart_right, mallGoodsSelectProFragment);
            tx.commit();

        } else if (v.getId() == R.id.textview_jumpto_goodslist) {
            // Both jump links need a logged-in user and send others to login first.
            if (!isLogined()) {
                showToast("请登录");
                NavigateUtils.startLoginActivity_Back();
            } else {
                NavigateUtils.startMallActivity();
            }
        } else if (v.getId() == R.id.textview_jumpto_favorite) {
            if (!isLogined()) {
                showToast("请登录");
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                startActivity(UserFavoriteMainActivity.class);
            }

        } else if (v.getId() == R.id.hpicker_promotion) {
            // Tapping a picker's text opens the number dialog with the current quantity, using 1
            // when the value is missing.
            JSONObject jsonPromotion = (JSONObject) v.getTag();
            JSONObject jsonGoodsSet = jsonPromotion.jsonForKey(kResponse_goodsSet);
            String goodsSetId = jsonGoodsSet.stringForKey(kResponse_goodsSetId);
            int goodsSetNum = jsonGoodsSet.getInt(kResponse_setNum, 1);
            showNumInputDialog(goodsSetId, goodsSetNum);
        } else if (v.getId() == R.id.hpicker_goods) {
            JSONObject jsonGoods = (JSONObject) v.getTag();
            String goodsId = jsonGoods.stringForKey(kResponse_goodsId);
            int goodsNum = jsonGoods.getInt(kResponse_goodsNum, 1);

            showNumInputDialog(goodsId, goodsNum);
        } else if (v.getId() == R.id.yy_navigation_bar_right_button) {
            // Same toggle as rightButton, but it does not write editState into the arguments.
            isEditState = !isEditState;
            buttonRight.setText(isEditState ? "完成" : "编辑");
            textCartPay.setVisibility(isEditState ? View.GONE : View.VISIBLE);
            textCartDel.setVisibility(isEditState ? View.VISIBLE : View.GONE);
            textCartPay.setText("去结算");
            textPayMoney.setVisibility(isEditState ? View.GONE : View.VISIBLE);
            collectionAll.setVisibility(isEditState ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.tv_collection_all) {
            if (isLogined()) {
                loadAddFavoriteGoods();
            } else {
                NavigateUtils.startLoginActivity(getActivity());
            }
        } else if (v.getId()==R.id.iv_collection){
            if (isLogined()) {
                // Section and row were stored as tags by getCellView. Nothing happens for rows
                // inside a set, and goods already marked as favorites only get a toast.
                int section = (int) v.getTag(R.id.tag_first);
                int row = (int) v.getTag(R.id.tag_second);
                if (!isGoodsSet(section)) {
                    JSONObject jsonGoodsItem = (JSONObject) sectionAdapterDataSource.getCellItem(section, row);
                    boolean isFavoriesFlag = "1".equals(jsonGoodsItem.stringForKey(kResponse_favoriesFlag));
                    if (isFavoriesFlag) {
                        showToast("客官 商品已收藏过了哟");
                    }else {
                        String stringGoodsId = jsonGoodsItem.stringForKey(kResponse_goodsId);
                        loadAddFavoriteGood(stringGoodsId);
                    }
                }

            } else {
                NavigateUtils.startLoginActivity(getActivity());
            }

        } else if(v.getId()==R.id.iv_delete){
            int section = (int) v.getTag(R.id.tag_first);
            int row = (int) v.getTag(R.id.tag_second);
            // Inside a set, deletion applies to the set id from the section header; elsewhere it
            // applies to the row's goods id.
            if (isGoodsSet(section)) {
                JSONObject jsonPromotionItem = (JSONObject) sectionAdapterDataSource.getSectionHeaderItem(section);
                JSONObject josnGoodsSet = jsonPromotionItem.getJSONObject(kResponse_goodsSet, null);
                String stringGoodsSetId = josnGoodsSet.stringForKey(kResponse_goodsSetId);
                showDelGoodsSetByIdDialog(stringGoodsSetId);
            } else {
                JSONObject jsonGoodsItem = (JSONObject) sectionAdapterDataSource.getCellItem(section, row);
                String stringGoodsId = jsonGoodsItem.stringForKey(kResponse_goodsId);
                showDelGoodsByIdDialog(stringGoodsId);
            }
        }
    }

    /**
     * Casts the host activity to YYNavActivity for dialogs and the base helpers.
     */
    private YYNavActivity getThisContext() {
        return (YYNavActivity) getActivity();
    }


    /**
     * 加载加关注下所有
     */
    private void loadAddFavoriteGoods() {
        // Batch favorite carries no ids in the URL. The kHttp_add_favorite_ids response shows a
        // toast and reloads the cart.
        YYURL url = URLApi.urlMAutoziMemberBatchAddFavoriteGoods();
        baseHttpJson.sendPOST(url, kHttp_add_favorite_ids);
    }

    /**
     * 加载加关注单个
     */
    private void loadAddFavoriteGood(String goodId) {
        // Favorites one goods id. The response reloads the cart so the row's favorite icon turns
        // active.
        YYURL url = URLApi.urlMAutoziMemberAddFavoriteGoods(goodId);
        baseHttpJson.sendGET(url, kHttp_add_favorite_id);
    }

    /**
     * Called by the host with its right-side TextView. It toggles edit mode, updates the label and
     * bars, redraws the rows, and stores editState in the arguments for onResume.
     */
    public void rightButton(View view) {
        if (view instanceof TextView) {
            isEditState = !isEditState;
            ((TextView) view).setText(isEditState ? "完成" : "编辑");
            textCartPay.setVisibility(isEditState ? View.GONE : View.VISIBLE);
            textCartDel.setVisibility(isEditState ? View.VISIBLE : View.GONE);
            textCartPay.setText("去结算");
            textPayMoney.setVisibility(isEditState ? View.GONE : View.VISIBLE);
            collectionAll.setVisibility(isEditState ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
            if (getArguments() == null) {
                Bundle b = new Bundle();
                b.putBoolean("editState", isEditState);
                setArguments(b);
            } else {
                getArguments().putBoolean("editState", isEditState);
            }
        }
    }

    /**
     * Stores the host's right button, which the edit toggle and empty-view logic update when it
     * has been set.
     */
    public void setTabRightView(TextView textView) {
        buttonRight = textView;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching the invoice option reloads the cart, because every cart request carries the
        // flag.
        if (checkedId == R.id.radio_not_need_invoice) {
            this.isNeedInvoice = false;
            loadShoppingCart();
        } else if (checkedId == R.id.radio_need_invoice) {
            this.isNeedInvoice = true;
            loadShoppingCart();
        }
    }
    /**
     * 进货单中商品的相关操作
     * @param goodsId
     * @param isGoodSet
     * @param section
     * @param row
     */
    private void showOperateDialog(final String goodsId,final boolean isGoodSet,final int section,final int row) {
        // Builds a custom dialog with favorite and delete actions for one row. The dialog is kept
        // in ad so each button handler can dismiss it after acting.
        View contentView = View.inflate(getActivity(), R.layout.dialog_no_order, null);
        View cancelImage = contentView.findViewById(R.id.iv_cancel);
        View tvLeftButton = contentView.findViewById(R.id.tv_left_button);
        View tvRightButton = contentView.findViewById(R.id.tv_right_button);


        cancelImage.setOnClickListener(v -> {
            ad.dismiss();
        });
        // Favorite needs login, is refused for goods inside a set, and is skipped with a toast
        // when the goods is already a favorite.
        tvLeftButton.setOnClickListener(v -> {
            if (isLogined()) {
                if (!isGoodsSet(section)) {
                    JSONObject jsonGoodsItem = (JSONObject) sectionAdapterDataSource.getCellItem(section, row);
                    boolean isFavoriesFlag = "1".equals(jsonGoodsItem.stringForKey(kResponse_favoriesFlag));
                    if (isFavoriesFlag) {
                        showToast("客官 商品已收藏过了哟");
                    }else {
                        String stringGoodsId = jsonGoodsItem.stringForKey(kResponse_goodsId);
                        loadAddFavoriteGood(stringGoodsId);
                    }
                }else {
                    showToast("亲，套餐商品不可收藏");
                }

            } else {
                NavigateUtils.startLoginActivity(getActivity());
            }
            ad.dismiss();
        });
        tvRightButton.setOnClickListener(v -> {
            // For a set the id is deleted on the server directly. For single goods, a logged-out
            // user deletes from the local cart and reloads.
            if (isGoodSet) {
                loadDelFromCart(goodsId);
            }else {
                if (isLogined()) {
                    loadDelFromCart(goodsId);
                } else {
                    cart.delFromLocalCart(goodsId);
                    loadShoppingCart();
                }
            }

            ad.dismiss();
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        ad = builder.create();
        ad.setCanceledOnTouchOutside(false);
        Window dialogWindow = ad.getWindow();
        // The custom layout is set after show(), because AlertDialog installs its own content when
        // first shown and would replace one set earlier. Clearing FLAG_ALT_FOCUSABLE_IM lets the
        // soft keyboard appear for the dialog.
        ad.show();
        dialogWindow.setContentView(contentView);
        ad.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }


    /**
     * Lists gifts for one row. Each item view is tagged with its gift JSON, so a tap reaches
     * onClick, which opens the gift's detail page by giftId.
     */
    class ChooseGiftBaseAdapter extends BaseAdapter {
        private JSONArray arrayChooseGift = new JSONArray();

        ChooseGiftBaseAdapter(JSONArray jsonArray) {
            this.arrayChooseGift = jsonArray;
        }

        @Override
        public int getCount() {
            // A null array counts as no items.
            return arrayChooseGift == null ? 0 : arrayChooseGift.length();
        }

        @Override
        public Object getItem(int position) {
            return arrayChooseGift.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getThisContext(), R.layout.mall_cart_promption_bottom_layout_item, null);
                // The click listener is attached once per inflated view, and the tag set below
                // points it at the current gift.
                ViewHolder.get(convertView, R.id.layout_promotion_gift_bt).setOnClickListener(CartFragment.this);
            }
            final View viewGoodsGift = convertView.findViewById(R.id.layout_promotion_gift_bt);
            final TextView textGoodsGift = (TextView) convertView.findViewById(R.id.textview_promotion_gift);
            final TextView textGoodsGiftPrice = (TextView) convertView.findViewById(R.id.textview_promotion_gift_price);
            final TextView textGoodsGiftNum = (TextView) convertView.findViewById(R.id.textview_promotion_gift_num);
            StringBuilder stringBuilder = new StringBuilder();
            JSONObject jsonProject = (JSONObject) getItem(position);
            viewGoodsGift.setTag(jsonProject);
            String giftName = jsonProject.stringForKey(kResponse_giftName);
            String giftNum = jsonProject.stringForKey(kResponse_goodsNum);
            addLine(stringBuilder, "【赠品】", giftName + " X" + giftNum);
            stringBuilder = stringBuilder.replace(stringBuilder.length() - 5, stringBuilder.length(), "");
            YYLog.e("stringBuilder" + stringBuilder.toString());
            textGoodsGift.setText("【赠品】");
            textGoodsGiftPrice.setText(giftName);
            textGoodsGiftNum.setText(" X" + giftNum);
            return convertView;
        }
    }


    /**
     * Implemented by the host to receive the page title with the total goods count after each
     * load.
     */
    public interface CartListener {
        void updateTitle(String title);
    }

    private CartListener mListener;

    public void setCartListener(CartListener mListener) {
        this.mListener = mListener;
    }

}
