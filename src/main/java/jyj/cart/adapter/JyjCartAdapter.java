/*
 * Feeds an expandable list of the shopping cart, where each group is a shop entity and each child
 * one of its goods. Selection lives in each goods' checked string ("0" is off, anything else
 * counts as on), and each shop's selected flag is re-derived from its goods. Row clicks change the
 * beans in place, report the change to the fragment (checked state, quantity, delete), then call
 * notifyDataSetChanged to redraw. The fragment drives the adapter through setData, setAllSelected,
 * getSelectedGoodsIds and deleteSelectedGoods, which all work on the same list.
 */
package jyj.cart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.autozi.commonwidget.HorizontalPicker;
import com.daimajia.swipe.SwipeLayout;
import com.elleto.b2bautozimall.R;
import com.yy.common.util.YYImageDownloader;

import java.util.ArrayList;
import java.util.List;

import jyj.cart.JyjCartFragment;
import jyj.cart.beans.JyjCartBean;

public class JyjCartAdapter extends BaseExpandableListAdapter {
    /**
     * Supplies the context for inflating rows and receives every change a row makes, so it must be
     * set before the list draws.
     */
    private JyjCartFragment mFmt = null;

    /**
     * Only this list object is owned here; setData copies the references, so toggling a row
     * changes the caller's beans too.
     */
    private List<JyjCartBean.ShoppingCartsEntity> mListData = new ArrayList<JyjCartBean.ShoppingCartsEntity>();

    public JyjCartAdapter(JyjCartFragment ctx) {
        this.mFmt = ctx;
    }

    /**
     * Null input empties the cart; both branches re-derive shop flags before redrawing, so headers
     * match the new goods.
     */
    public void setData(List<JyjCartBean.ShoppingCartsEntity> lst) {
        if (lst != null) {
            mListData.clear();
            mListData.addAll(lst);
            initShopRadioButton();
            this.notifyDataSetChanged();
        } else {
            mListData.clear();
            initShopRadioButton();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getGroupCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (mListData != null) {
            if (mListData.get(groupPosition) != null) {
                List<JyjCartBean.ShoppingCartsEntity.ListEntity> nodeList = mListData.get(groupPosition).getList();
                if (nodeList != null) return nodeList.size();
            }
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mListData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Object obj = null;
        if (groupPosition >= 0 && childPosition >= 0) {
            List<JyjCartBean.ShoppingCartsEntity.ListEntity> nodeList = mListData.get(groupPosition).getList();
            if (nodeList != null && nodeList.size() > 0) obj = nodeList.get(childPosition);
        }
        return obj;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        JyjCartHeaderHolder holderHeader = null;
        final int layoutResourece = R.layout.item_jyj_cart_header;
        if (convertView == null) {
            convertView = LayoutInflater.from(mFmt.getContext()).inflate(layoutResourece, parent, false);
            holderHeader = new JyjCartHeaderHolder();
            holderHeader.ivIsSelected = (ImageView) convertView.findViewById(R.id.iv_cart_shop_selector);
            holderHeader.tvName = (TextView) convertView.findViewById(R.id.tv_shop_name);
            convertView.setTag(holderHeader);
        } else {
            holderHeader = (JyjCartHeaderHolder) convertView.getTag();
        }
        final JyjCartBean.ShoppingCartsEntity node = mListData.get(groupPosition);
        if (node == null) {
            convertView = null;
        } else {
            holderHeader.tvName.setText("  商家：" + node.getSellerName());

            // The flag starts true and drops to false on the first goods with checked "0"; for
            // goods "1","0","1" the header shows unselected. Each goods must have a non-null
            // checked value.
            node.setSelected(true);
            boolean isParentSelected = true;
            for (JyjCartBean.ShoppingCartsEntity.ListEntity goods : node.getList()) {
                if (goods.getChecked().equals("0")) {
                    isParentSelected = false;
                    node.setSelected(isParentSelected);
                }
            }
            holderHeader.ivIsSelected.setSelected(node.getSelected());
            // A header click pushes the new state onto every goods of the shop and sends one
            // request with all their ids; for goods 11 and 12 being selected it sends "11,12" with
            // "1".
            holderHeader.ivIsSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is the inverse of what the image view shows now.
                    Boolean isSelected = v.isSelected() ? false : true;
                    node.setSelected(isSelected);
                    v.setSelected(isSelected);
                    JyjCartBean.ShoppingCartsEntity shop = mListData.get(groupPosition);
                    String sIds = "";
                    for (JyjCartBean.ShoppingCartsEntity.ListEntity goods : shop.getList()) {
                        if (isSelected){
                            goods.setChecked("1");
                        }else {
                            goods.setChecked("0");
                        }
                        sIds += goods.getGoodsId() + ",";
                    }
                    // Drops the trailing comma; a shop with no goods sends no request at all.
                    if (sIds.length()>0){
                        sIds = sIds.substring(0, sIds.length() - 1);
                        if (isSelected){
                            mFmt.setCartCheckedBuy(sIds,"1");
                        }else {
                            mFmt.setCartCheckedBuy(sIds,"0");
                        }

                    }
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = null;
        JyjCartItemHolder holder = null;
        if (mListData == null) {
            view = null;
        } else {
            // The shop is looked up before the null check, and the child index is used on its list
            // directly, so a null goods list throws here.
            final JyjCartBean.ShoppingCartsEntity shop = mListData.get(groupPosition);
            final JyjCartBean.ShoppingCartsEntity.ListEntity obj = shop.getList().get(childPosition);
            if (obj == null) {
                view = null;
            } else {
                final int layoutResourece = R.layout.item_jyj_cart_cell;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mFmt.getContext()).inflate(layoutResourece, parent, false);
                    holder = new JyjCartItemHolder();
                    holder.ivIsSelected = (ImageView) convertView.findViewById(R.id.iv_goods_select);
                    holder.tvGoodDesc = (TextView) convertView.findViewById(R.id.tv_goods_desc);
                    holder.ivGoodIcon = (ImageView) convertView.findViewById(R.id.iv_goods_photo);
                    holder.tvGoodPrice = (TextView) convertView.findViewById(R.id.tv_goods_price);
                    holder.tvGoodType = (TextView) convertView.findViewById(R.id.tv_goods_type);
                    holder.hpGoodsCount = (HorizontalPicker) convertView.findViewById(R.id.hpicker_goods);
                    convertView.setTag(holder);

                    holder.tvSwipeDelete = (TextView) convertView.findViewById(R.id.tv_swipe_delete);
                } else {
                    holder = (JyjCartItemHolder) convertView.getTag();
                }

                YYImageDownloader.downloadImage(obj.getGoodsImgPath(), holder.ivGoodIcon, R.drawable.image_default);
                holder.tvGoodDesc.setText(obj.getGoodsName());
                holder.tvGoodPrice.setText(obj.getUnitPrice());
                holder.tvGoodType.setText(obj.getProductTypeText());
                // Detaches the listener left from an earlier bind before the value is set, so a
                // change raised by setValue cannot reach the goods this recycled row showed
                // before.
                holder.hpGoodsCount.setOnValueChangedListener(null);
                // Replaced further down by the picker's value; the click handler reads that later
                // value.
                holder.hpGoodsCount.setTag(obj.getGoodsId());
                // The quantity is stored as text, so a non-numeric value throws
                // NumberFormatException here.
                holder.hpGoodsCount.setValue(Integer.valueOf(obj.getOrderingQuantity()));

                // Only "0" means unselected; any other checked value shows as selected.
                boolean bIsSelected = true;
                if (obj.getChecked().equals("0")) {
                    bIsSelected = false;
                }
                holder.ivIsSelected.setSelected(bIsSelected);
                holder.ivIsSelected.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Boolean isSelected = v.isSelected() ? false : true;
                        // Selecting re-scans the shop, because the shop turns selected only when
                        // none of its goods is "0". Deselecting clears the shop flag directly,
                        // since one unchecked goods is enough.
                        if (isSelected) {
                            obj.setChecked("1");
                            mFmt.setCartCheckedBuy(obj.getGoodsId(),"1");
                            boolean isParentSelected = true;
                            for (JyjCartBean.ShoppingCartsEntity.ListEntity goods : shop.getList()) {
                                if (goods.getChecked().equals("0")) {
                                    isParentSelected = false;
                                    break;
                                }
                            }
                            shop.setSelected(isParentSelected);
                            notifyDataSetChanged();
                        } else {
                            obj.setChecked("0");
                            shop.setSelected(false);
                            mFmt.setCartCheckedBuy(obj.getGoodsId(),"0");
                            notifyDataSetChanged();
                        }
                    }
                });
                holder.hpGoodsCount.setOnValueChangedListener(new HorizontalPicker.OnValueChangedListener() {
                    @Override
                    public void onValueChanged(View picker, int oldVal, int newVal) {
                        // The new count goes into the bean as text and then to the fragment, with
                        // the goods id also as text.
                        obj.setOrderingQuantity(newVal + "");
                        mFmt.setGoodsNum(obj.getGoodsId() + "", newVal + "");
                        notifyDataSetChanged();
                    }
                });
                // The tag holds the value at bind time; the click handler casts it to Integer and
                // passes it to the input dialog as the current count.
                holder.hpGoodsCount.setTag(holder.hpGoodsCount.getValue());
                final HorizontalPicker picker = holder.hpGoodsCount;
                holder.hpGoodsCount.setOnClickListener(v -> mFmt.showNumInputDialog(obj.getGoodsId() + "", picker, (Integer) v.getTag()));

                holder.tvSwipeDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 在 ListView 里，点击滑出项侦听事件
                        SwipeLayout swipeLayout = (SwipeLayout) v.getParent();
                        swipeLayout.close();
                        // The fragment is asked to delete first, then the goods leaves the local
                        // list. An emptied shop is removed, and an emptied cart switches the
                        // fragment to its empty view.
                        mFmt.setCartDelete(obj.getGoodsId());
                        shop.getList().remove(obj);
                        if (shop.getList().size() == 0) {
                            mListData.remove(shop);
                        }
                        if (mListData.size() == 0) {
                            mFmt.showEmptyView(true);
                        }
                        notifyDataSetChanged();
                    }
                });
                view = convertView;
            }
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Changes only local state: every shop flag and every goods' checked value. No
     * setCartCheckedBuy request is sent from here.
     */
    public void setAllSelected(Boolean selected) {
        for (JyjCartBean.ShoppingCartsEntity shop : mListData) {
            shop.setSelected(selected);
            for (JyjCartBean.ShoppingCartsEntity.ListEntity goods : shop.getList()) {
                if (selected) {
                    goods.setChecked("1");
                } else {
                    goods.setChecked("0");
                }
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Joins the ids of goods whose checked value is "1" with commas, for example "11,14"; with
     * none selected it returns an empty string.
     */
    public String getSelectedGoodsIds() {
        String sGoogsId = "";
        for (JyjCartBean.ShoppingCartsEntity shop : mListData) {
            for (JyjCartBean.ShoppingCartsEntity.ListEntity goods : shop.getList()) {
                if (goods.getChecked().equals("1")) {
                    sGoogsId += goods.getGoodsId() + ",";
                }
            }
        }
        if (sGoogsId.length() > 0) {
            sGoogsId = sGoogsId.substring(0, sGoogsId.length() - 1);
        }
        return sGoogsId;
    }

    /**
     * Loops over copies of both lists so removing from the originals cannot throw
     * ConcurrentModificationException. Only local data changes here; the fragment hears about it
     * only through the empty view.
     */
    public void deleteSelectedGoods() {
        List<JyjCartBean.ShoppingCartsEntity> mNewData = new ArrayList<>(mListData);
        for (JyjCartBean.ShoppingCartsEntity shop : mNewData) {
            for (JyjCartBean.ShoppingCartsEntity.ListEntity goods : new ArrayList<>(shop.getList())) {
                if (goods.getChecked().equals("1")) {
                    shop.getList().remove(goods);
                }
                // Runs after each goods, so a shop leaves the list as soon as its last goods is
                // removed.
                if (shop.getList().size() == 0) {
                    mListData.remove(shop);
                }
                if (mListData.size() == 0) {
                    mFmt.showEmptyView(true);
                }
            }
        }

        this.notifyDataSetChanged();
    }

    /**
     * Gives each shop false if any goods is "0", otherwise true. A shop with an empty goods list
     * keeps its earlier flag, because the flag is only assigned inside the loop.
     */
    public void initShopRadioButton() {
        for (JyjCartBean.ShoppingCartsEntity shop : mListData) {
            boolean isParentSelected = true;
            for (JyjCartBean.ShoppingCartsEntity.ListEntity goods : shop.getList()) {
                if (goods.getChecked().equals("0")) {
                    isParentSelected = false;
                    shop.setSelected(isParentSelected);
                    break;
                }
                shop.setSelected(isParentSelected);
            }
        }
    }


    /**
     * Caches the header's looked-up views in the row's tag so recycled rows skip findViewById.
     */
    static class JyjCartHeaderHolder {
        ImageView ivIsSelected;
        TextView tvName;
    }

    /**
     * Same caching for a goods row; the delete button is stored too, though it is found after the
     * tag is set.
     */
    static class JyjCartItemHolder {
        ImageView ivIsSelected;

        TextView tvGoodDesc;
        ImageView ivGoodIcon;
        TextView tvGoodPrice;
        TextView tvGoodType;
        HorizontalPicker hpGoodsCount;

        TextView tvSwipeDelete;
    }


}
