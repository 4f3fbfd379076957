/*
 * Adapts a list of inquiry items, each holding a list of quoted goods, into a two-level expandable
 * list. Group rows show an item's name, amount and OEM text, and each child row shows one quote.
 * Child rows wire up the checkbox, quantity picker, image thumbnails, order link and chat button.
 * User edits are written into the shared model objects and reported through OnCheckListener and
 * OnHPListener. The adapter is also the TextWatcher for the quantity dialog it opens, and reaches
 * that dialog's input through the editNum field.
 */
package jyj.user.inquiry.info;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.autozi.commonwidget.HorizontalPicker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanretor.MallGoodsInfoPhotoAcrivity;
import com.elleto.b2bautozimall.R;
import com.elnelin.order.UserOrderInfoActivity;
import com.utils.BaseLog;
import com.yxim.session.SessionHelper;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;

import jyj.order.JyjOrderInfoActivity;
import jyj.user.inquiry.info.model.AskOrderInfoBean;

public class InforAdapter extends BaseExpandableListAdapter implements TextWatcher {

    private Context mContext;
    /**
     * Input field of the most recently opened quantity dialog. onTextChanged and the confirm
     * handler both read it, and showNumInputDialog replaces it each time it runs.
     */
    private EditText editNum;

    /**
     * The list passed in is stored as given, not copied, so amount and isChecked changes made here
     * land in the caller's objects.
     */
    private ArrayList<AskOrderInfoBean.InfoMore> mInfoMores;

    private OnCheckListener mCheckListener;
    private OnHPListener mHPListener;

    public InforAdapter(Context context, ArrayList<AskOrderInfoBean.InfoMore> infoMores) {
        mContext = context;
        mInfoMores = infoMores;

    }

    /**
     * Swaps the backing list and asks the list view to rebind every row.
     */
    public void setmInfoMores(ArrayList<AskOrderInfoBean.InfoMore> infoMores) {
        mInfoMores = infoMores;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mInfoMores.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null quote list counts as zero children, so a group with no quotes still shows its
        // header.
        return mInfoMores.get(groupPosition).quoteGoodsList == null ? 0 : mInfoMores.get(groupPosition).quoteGoodsList.size();
    }

    @Override
    public AskOrderInfoBean.InfoMore getGroup(int groupPosition) {
        return mInfoMores.get(groupPosition);
    }

    @Override
    public AskOrderInfoBean.QuoteGoods getChild(int groupPosition, int childPosition) {
        // There is no null check here. It relies on callers passing positions below
        // getChildrenCount, which reports zero when the list is null.
        AskOrderInfoBean.QuoteGoods group = mInfoMores.get(groupPosition).quoteGoodsList.get(childPosition);
        return group;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every id is 0 and hasStableIds is false, so rows cannot be told apart by id across data
        // changes.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Read on every child bind: true shows the editable quantity picker, false shows the plain "X
     * amount" text. setVGoods does not refresh the list, so a change appears only once rows are
     * rebound.
     */
    private Boolean isVGoods = false;

    public Boolean getVGoods() {
        return isVGoods;
    }

    public void setVGoods(Boolean VGoods) {
        isVGoods = VGoods;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        AskOrderInfoBean.InfoMore group = getGroup(groupPosition);

        GroupViewHolder groupViewHolder = null;
        // The holder is cached in the row's tag, but its views are still looked up again on every
        // bind below.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.jyj_user_inquiry_info_after_item, (ViewGroup) null);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        groupViewHolder.mIvTag = (ImageView) convertView.findViewById(R.id.iv_tag);
        groupViewHolder.line = convertView.findViewById(R.id.view_line);
        groupViewHolder.mLayout = (LinearLayout) convertView.findViewById(R.id.llayout_img);
        groupViewHolder.mTvTag = (TextView) convertView.findViewById(R.id.tv_tag);
        groupViewHolder.mTvNum = (TextView) convertView.findViewById(R.id.tv_num);
        groupViewHolder.mTvOem = (TextView) convertView.findViewById(R.id.tv_oem);

        // The tag icon cycles through three drawables by position. Positions 0, 3, 6 get jyj_org,
        // 1, 4 get jyj_green, and 2, 5 get jyj_blue; for example position 4 gives 4 % 3 = 1,
        // green.
        if (groupPosition % 3 == 0) {
            groupViewHolder.mIvTag.setImageResource(R.drawable.jyj_org);
        } else if (groupPosition % 3 == 1) {
            groupViewHolder.mIvTag.setImageResource(R.drawable.jyj_green);
        } else if (groupPosition % 3 == 2) {
            groupViewHolder.mIvTag.setImageResource(R.drawable.jyj_blue);
        }

        // The first group gets no divider line above it.
        groupViewHolder.line.setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);
        groupViewHolder.mTvTag.setText(TextUtils.isEmpty(group.productName) ? "" : group.productName);
        // An amount of "2" shows as "X2"; an empty amount shows nothing.
        groupViewHolder.mTvNum.setText(TextUtils.isEmpty(group.amount) ? "" : "X" + group.amount);

        groupViewHolder.mTvOem.setText(group.oem);

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        AskOrderInfoBean.QuoteGoods group = getChild(groupPosition, childPosition);

        DecimalFormat df = new DecimalFormat("##.##");

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.jyj_user_inquiry_info_after_good_item, (ViewGroup) null);
        }
        // The tag holds the bound quote rather than a holder, so child views are looked up afresh
        // on every bind.
        convertView.setTag(group);

        // A new holder is made on every bind. The listeners below capture it together with the
        // final positions.
        final ChildViewHolder childViewHolder = new ChildViewHolder();
        childViewHolder.mCbGoodsInfo = (CheckBox) convertView.findViewById(R.id.cb_goodsInfo);
        childViewHolder.mTvGoodsInfo = (TextView) convertView.findViewById(R.id.tv_goodsInfo);
        childViewHolder.mTvNum = (TextView) convertView.findViewById(R.id.tv_num);
        childViewHolder.mTvChatting = (TextView) convertView.findViewById(R.id.tv_chatting);
        childViewHolder.mTvTag = (TextView) convertView.findViewById(R.id.tv_tag);
        childViewHolder.mTvPrice = (TextView) convertView.findViewById(R.id.tv_price);
        childViewHolder.mTvAddress = (TextView) convertView.findViewById(R.id.tv_address);
        childViewHolder.mTvGoodsTime = (TextView) convertView.findViewById(R.id.tv_goods_time);
        childViewHolder.mTvRemark = (TextView) convertView.findViewById(R.id.tv_remark);
        childViewHolder.mLayout = (LinearLayout) convertView.findViewById(R.id.llayout_order);
        childViewHolder.mLayoutImg = (LinearLayout) convertView.findViewById(R.id.llayout_img);
        childViewHolder.mLayoutGoods = (FrameLayout) convertView.findViewById(R.id.layout_goodsinfo);
        childViewHolder.mLayoutGoods2 = (FrameLayout) convertView.findViewById(R.id.layout_goodsinfo2);
        childViewHolder.mTvOrder = (TextView) convertView.findViewById(R.id.tv_order);
        childViewHolder.mIvImg1 = (ImageView) convertView.findViewById(R.id.iv_image1);
        childViewHolder.mIvImg2 = (ImageView) convertView.findViewById(R.id.iv_image2);
        childViewHolder.mIvImg3 = (ImageView) convertView.findViewById(R.id.iv_image3);
        childViewHolder.mTvGoodsType = (TextView) convertView.findViewById(R.id.tv_good_type);
        childViewHolder.mTvGoodsType2 = (TextView) convertView.findViewById(R.id.tv_good_type2);
        childViewHolder.mTvChannelName = (TextView) convertView.findViewById(R.id.tv_channel_name);
        childViewHolder.mTvSupplierName = (TextView) convertView.findViewById(R.id.tv_supplier_name);
        childViewHolder.line = convertView.findViewById(R.id.line);
        childViewHolder.mHPNum = (HorizontalPicker) convertView.findViewById(R.id.hpicker_goods_num);

        BaseLog.e("新的 item:::" + childPosition + " --- " + group.toString());
        BaseLog.e("新的 item 数值:::" + groupPosition + " --- " + childPosition + " --- " + group.amount);

        childViewHolder.mCbGoodsInfo.setText(getGoodsInfo(group));
        childViewHolder.mTvGoodsType.setText(getGoodsSourceName(group));
        childViewHolder.mTvGoodsType2.setText(getGoodsSourceName(group));
        childViewHolder.mTvGoodsInfo.setText(getGoodsInfo(group));
        childViewHolder.mTvNum.setText(TextUtils.isEmpty(group.amount) ? "" : "X" + group.amount);
        // The type label is hidden when typeStr is empty.
        childViewHolder.mTvTag.setVisibility(TextUtils.isEmpty(group.typeStr) ? View.GONE : View.VISIBLE);
        childViewHolder.mTvTag.setText(group.typeStr);
        // Whether a price shows depends on price being non-empty, but the text shown comes from
        // priceStr.
        childViewHolder.mTvPrice.setText(TextUtils.isEmpty(group.price) ? "" : "¥" + group.priceStr);
        childViewHolder.mTvAddress.setText(group.areaName);
        childViewHolder.mTvRemark.setText(group.note);
        childViewHolder.mTvGoodsTime.setText(group.arriveDay);
        childViewHolder.mHPNum.setMinValue(1);
        childViewHolder.mTvChannelName.setText(group.channelName);
        childViewHolder.mTvSupplierName.setText(group.supplierName);

        // The picker starts from the quote's amount when it is all digits: "12" gives 12, while an
        // empty amount or "1.5" falls back to 1.
        int num = 1;
        if (!TextUtils.isEmpty(group.amount) && TextUtils.isDigitsOnly(group.amount)) {
            num = Integer.parseInt(group.amount);
        }
        // Cleared first so that a listener left over from an earlier binding of this recycled
        // view, holding other positions, cannot run during setValue.
        childViewHolder.mHPNum.setOnValueChangedListener(null);
        childViewHolder.mHPNum.setValue(num);
        childViewHolder.mHPNum.setOnValueChangedListener(new com.autozi.commonwidget.HorizontalPicker.OnValueChangedListener() {
            @Override
            public void onValueChanged(View v, int oldVal, int newVal) {

                // Values above 999999 are capped before use: 1000000 becomes 999999, and a toast
                // reports the limit.
                if (newVal > 999999) {
                    newVal = 999999;
                    Toast.makeText(mContext, "商品数量上限为999999。", Toast.LENGTH_SHORT).show();
                }
                // The model amount is written only when a listener is registered. The listener
                // receives the capped value and the picker.
                if (mHPListener != null) {
                    mInfoMores.get(groupPosition).quoteGoodsList.get(childPosition).amount = newVal + "";
                    mHPListener.valueChanged(groupPosition, childPosition, newVal, childViewHolder.mHPNum);
                }
            }
        });

        // Tapping the picker's number opens a dialog for typing a quantity, seeded with the
        // picker's current value.
        childViewHolder.mHPNum.setOnTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int goodsNum = childViewHolder.mHPNum.getValue();
                showNumInputDialog(childViewHolder.mHPNum, goodsNum, groupPosition, childPosition);
            }
        });

        childViewHolder.mHPNum.setTag(group);

        // The image strip is hidden only when all three URLs are empty. Each thumbnail shows only
        // when its own URL is set.
        childViewHolder.mLayoutImg.setVisibility(TextUtils.isEmpty(group.askImage1) && TextUtils.isEmpty(group.askImage2) && TextUtils.isEmpty(group.askImage3) ? View.GONE : View.VISIBLE);
        childViewHolder.mIvImg1.setVisibility(TextUtils.isEmpty(group.askImage1) ? View.GONE : View.VISIBLE);
        childViewHolder.mIvImg2.setVisibility(TextUtils.isEmpty(group.askImage2) ? View.GONE : View.VISIBLE);
        childViewHolder.mIvImg3.setVisibility(TextUtils.isEmpty(group.askImage3) ? View.GONE : View.VISIBLE);
        // Each slot shows the default image while loading and when loading fails.
        Glide.with(mContext).load(group.askImage1).apply(new RequestOptions().centerCrop().placeholder(R.drawable.image_default).error(R.drawable.image_default)).into(childViewHolder.mIvImg1);
        Glide.with(mContext).load(group.askImage2).apply(new RequestOptions().centerCrop().placeholder(R.drawable.image_default).error(R.drawable.image_default)).into(childViewHolder.mIvImg2);
        Glide.with(mContext).load(group.askImage3).apply(new RequestOptions().centerCrop().placeholder(R.drawable.image_default).error(R.drawable.image_default)).into(childViewHolder.mIvImg3);

        // Builds the photo viewer's list from the non-empty URLs in slot order. A slot's index in
        // this array therefore depends on which earlier slots are empty.
        final JSONArray jsonArray = new JSONArray();
        if (!TextUtils.isEmpty(group.askImage1)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("imagePath", group.askImage1);
            jsonArray.put(jsonObject);
        }
        if (!TextUtils.isEmpty(group.askImage2)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("imagePath", group.askImage2);
            jsonArray.put(jsonObject);
        }
        if (!TextUtils.isEmpty(group.askImage3)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("imagePath", group.askImage3);
            jsonArray.put(jsonObject);
        }

        // With one image, every slot opens the viewer at index 0.
        if (jsonArray.length() == 1) {
            childViewHolder.mIvImg1.setOnClickListener(v -> {
                startPhoteActivity(mContext, jsonArray.toString(),0);
            });
            childViewHolder.mIvImg2.setOnClickListener(v -> {
                startPhoteActivity(mContext, jsonArray.toString(),0);
            });
            childViewHolder.mIvImg3.setOnClickListener(v -> {
                startPhoteActivity(mContext, jsonArray.toString(),0);
            });
        } else if (jsonArray.length() == 2) {
            // With two images, slot 1 opens index 0 and slot 3 opens index 1. Slot 2 opens 0 when
            // slot 1 is empty and 1 otherwise; for example, images in slots 2 and 3 give [slot2,
            // slot3], so slot 2 opens 0 and slot 3 opens 1.
            childViewHolder.mIvImg1.setOnClickListener(v -> {
                startPhoteActivity(mContext, jsonArray.toString(),0);
            });
            childViewHolder.mIvImg2.setOnClickListener(v -> {
                startPhoteActivity(mContext, jsonArray.toString(),TextUtils.isEmpty(group.askImage1) ? 0 : 1);
            });
            childViewHolder.mIvImg3.setOnClickListener(v -> {
                startPhoteActivity(mContext, jsonArray.toString(),1);
            });
        } else if (jsonArray.length() == 3) {
            // With three images, the slots map straight to 0, 1 and 2. When no image is set, no
            // click listener is attached here.
            childViewHolder.mIvImg1.setOnClickListener(v -> {
                startPhoteActivity(mContext, jsonArray.toString(),0);
            });
            childViewHolder.mIvImg2.setOnClickListener(v -> {
                startPhoteActivity(mContext, jsonArray.toString(),1);
            });
            childViewHolder.mIvImg3.setOnClickListener(v -> {
                startPhoteActivity(mContext, jsonArray.toString(),2);
            });
        }

        // A sendFlag of "2" or "3" gives the read-only layout: the second goods frame, plain text
        // instead of a checkbox, different price padding, and an order link when the quote has an
        // order id. Any other value gives the selectable layout.
        if (group.sendFlag.equals("2") || group.sendFlag.equals("3")) {
            childViewHolder.mLayoutGoods.setVisibility(View.GONE);
            childViewHolder.mLayoutGoods2.setVisibility(View.VISIBLE);
            childViewHolder.mCbGoodsInfo.setVisibility(View.GONE);
            childViewHolder.mTvGoodsInfo.setVisibility(View.VISIBLE);
            // The checkbox is hidden, and any click handler from a previous bind is removed too.
            childViewHolder.mCbGoodsInfo.setOnClickListener(null);
            childViewHolder.mTvPrice.setPadding((int) mContext.getResources().getDimension(R.dimen.margin_normal), 0, 0, 0);

            if (!TextUtils.isEmpty(group.orderId)) {
                childViewHolder.mLayout.setVisibility(View.VISIBLE);
                childViewHolder.mTvOrder.setOnClickListener(v -> {
                    // Source "2" opens JyjOrderInfoActivity with the order id. Sources "1" and "4"
                    // open UserOrderInfoActivity with {"orderId": id} as JSON under "orderData".
                    // For any other source the link does nothing.
                    if (group.goodsSource.equals("2")) {
                        JyjOrderInfoActivity.start(mContext, group.orderId,"1", "订单详情");
                    } else if (group.goodsSource.equals("1") || group.goodsSource.equals("4")) {
                        Intent intent = new Intent(mContext, UserOrderInfoActivity.class);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("orderId", group.orderId);
                        intent.putExtra("orderData", jsonObject.toString());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                // Without an order id, the link row is hidden and its handler cleared, so a
                // recycled row cannot open a stale order.
                childViewHolder.mLayout.setVisibility(View.GONE);
                childViewHolder.mTvOrder.setOnClickListener(null);
            }
        } else {
            childViewHolder.mLayoutGoods.setVisibility(View.VISIBLE);
            childViewHolder.mLayoutGoods2.setVisibility(View.GONE);
            childViewHolder.mLayout.setVisibility(View.GONE);
            childViewHolder.mTvOrder.setOnClickListener(null);
            childViewHolder.mCbGoodsInfo.setVisibility(View.VISIBLE);
            childViewHolder.mTvGoodsInfo.setVisibility(View.GONE);
            childViewHolder.mTvPrice.setPadding((int) mContext.getResources().getDimension(R.dimen.margin_big_30), 0, 0, 0);

            // The checked state is restored from the model on every bind, so a recycled view never
            // keeps the check mark of the quote it showed before.
            childViewHolder.mCbGoodsInfo.setChecked(getChild(groupPosition, childPosition).isChecked);
            // A click flips the model flag first, even when no listener is set, and then reports
            // the new state. For example, an unchecked quote becomes checked and checked(g, c) is
            // called.
            childViewHolder.mCbGoodsInfo.setOnClickListener(v -> {
                getChild(groupPosition, childPosition).isChecked = !getChild(groupPosition, childPosition).isChecked;
                if (mCheckListener != null) {
                    if (getChild(groupPosition, childPosition).isChecked) mCheckListener.checked(groupPosition, childPosition);
                    else mCheckListener.unchecked(groupPosition, childPosition);
                }
            });
        }

        if (getVGoods()) {
            childViewHolder.mHPNum.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the count text still takes its space while the picker
            // shows.
            childViewHolder.mTvNum.setVisibility(View.INVISIBLE);
        } else {
            childViewHolder.mHPNum.setVisibility(View.GONE);
            childViewHolder.mTvNum.setVisibility(View.VISIBLE);
        }

        // The chat button shows only when the quote has a userName, and opens a one-to-one session
        // with that name.
        childViewHolder.mTvChatting.setVisibility(TextUtils.isEmpty(group.userName) ? View.GONE : View.VISIBLE);
        childViewHolder.mTvChatting.setOnClickListener(v -> SessionHelper.startP2PSession(mContext, group.userName));
        return convertView;
    }

    /**
     * Prefixes goodsInfo with a string resource chosen by goodsSource. "1" and "2" use different
     * resources, and "3" shares the one for "2". Source "4" and any unlisted source leave the text
     * unprefixed.
     */
    private String getGoodsInfo(AskOrderInfoBean.QuoteGoods group) {
        String goodInfo = group.goodsInfo;
        switch (group.goodsSource) {
            case "1":
                goodInfo = mContext.getResources().getString(R.string.bank_empty2) + group.goodsInfo;
                break;
            case "2":
                goodInfo = mContext.getResources().getString(R.string.bank_empty3) + group.goodsInfo;
                break;
            case "3":
                goodInfo = mContext.getResources().getString(R.string.bank_empty3) + group.goodsInfo;
                break;
            case "4":
                goodInfo = group.goodsInfo;
                break;
        }
        return goodInfo;
    }

    /**
     * Source "1" uses the quote's own goodsSourceName, "2" and "3" share a fixed label, and "4" or
     * any unlisted source gives empty text.
     */
    private String getGoodsSourceName(AskOrderInfoBean.QuoteGoods group) {
        String goodsSourceName = "";
        switch (group.goodsSource) {
            case "1":
                goodsSourceName = group.goodsSourceName;
                break;
            case "2":
                goodsSourceName = "淘优配";
                break;
            case "3":
                goodsSourceName = "淘优配";
                break;
            case "4":
                goodsSourceName = "";
                break;
        }
        return goodsSourceName;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Views of a group row, kept in that row's tag between binds.
     */
    class GroupViewHolder {
        ImageView mIvTag;
        TextView mTvTag;
        TextView mTvNum;
        LinearLayout mLayout;
        View line;
        TextView mTvOem;
    }

    /**
     * Views of a child row. A fresh one is built on every bind rather than cached.
     */
    class ChildViewHolder {
        CheckBox mCbGoodsInfo;
        TextView mTvGoodsInfo;
        TextView mTvNum;
        TextView mTvChatting;
        TextView mTvTag;
        TextView mTvPrice;
        TextView mTvAddress;
        TextView mTvGoodsTime;
        TextView mTvRemark;
        LinearLayout mLayout;
        TextView mTvOrder;
        FrameLayout mLayoutGoods;
        FrameLayout mLayoutGoods2;
        LinearLayout mLayoutImg;
        ImageView mIvImg1, mIvImg2, mIvImg3;
        TextView mTvGoodsType;
        TextView mTvGoodsType2;
        TextView mTvChannelName;
        TextView mTvSupplierName;
        View line;
        HorizontalPicker mHPNum;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any text that is not all digits, such as "1a" or "-", clears the whole field and shows a
        // toast. Empty text passes, so setText("") re-enters here without looping.
        if (!TextUtils.isEmpty(s) && !TextUtils.isDigitsOnly(s)) {
            if (editNum != null) {
                editNum.setText("");
                Toast.makeText(mContext, "请输入有效的数字", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Shows a number dialog for one child. On confirm, valid input updates the picker; when a
     * listener is registered, it also updates the model amount and calls the listener.
     */
    private void showNumInputDialog(HorizontalPicker hPicker, int goodsNum, int groupPosition, int childPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View contentView = View.inflate(mContext, R.layout.hpicker_dialog, null);
        builder.setView(contentView);
        editNum = contentView.findViewById(R.id.edittext_number);
        // Registered as the watcher so that non-digit typing is rejected while the dialog is open.
        editNum.addTextChangedListener(this);

        builder.setPositiveButton("确定", (dialog, which) -> {
            String numStr = editNum.getText().toString();
            // Only all-digit text is used. Text too large for an int makes parseInt throw, and the
            // handler then returns with nothing changed.
            if (!TextUtils.isEmpty(numStr) && TextUtils.isDigitsOnly(numStr)) {
                int num;
                try {
                    num = Integer.parseInt(numStr);
                } catch (NumberFormatException e) {
                    return;
                }
                // Zero becomes 1, so "0" or "000" sets a quantity of 1.
                if (num <= 0) num = 1;
                hPicker.setValue(num);
                if (mHPListener != null) {
                    mInfoMores.get(groupPosition).quoteGoodsList.get(childPosition).amount = num + "";
                    mHPListener.valueChanged(groupPosition, childPosition, num, hPicker);
                }
            }
        });
        // Cancel just closes the dialog with no changes.
        builder.setNegativeButton("取消", null);

        // Seeded after the watcher is attached; the digit-only value passes its check, and the
        // cursor is placed at the end.
        editNum.setText(String.valueOf(goodsNum));
        editNum.setSelection(String.valueOf(goodsNum).length());
        builder.show();
    }

    /**
     * Reports checkbox toggles on selectable quotes. The model's isChecked already holds the new
     * state when either method is called.
     */
    public interface OnCheckListener {
        void checked(int groupPosition, int childPosition);

        void unchecked(int groupPosition, int childPosition);
    }

    public void setCheckListener(OnCheckListener checkListener) {
        mCheckListener = checkListener;
    }

    /**
     * Receives quantity changes from both the picker and the dialog, after the model amount has
     * been updated. hp is the picker whose value changed.
     */
    public interface OnHPListener {
        void valueChanged(int groupPosition, int childPosition, int num, HorizontalPicker hp);
    }

    public void setHPValueChangedListener(OnHPListener hpListener) {
        mHPListener = hpListener;
    }

    /**
     * Opens the photo viewer with the JSON array text under "arrayPhoto" and the starting index
     * under "position".
     */
    private void startPhoteActivity(Context context, String jsonArray,int position) {
        Intent intent = new Intent(context, MallGoodsInfoPhotoAcrivity.class);
        intent.putExtra("position",position);
        intent.putExtra("arrayPhoto", jsonArray);
        context.startActivity(intent);
    }
}
