/*
 * Shows goods rows with a name, a source label, arrival text, a formatted price and up to two
 * promotion flags, and reports add-to-cart taps by position. onBindViewHolder takes the name and
 * label from getGoodsInfo and getGoodsSourceName, which both branch on goodsSource. It builds each
 * flag from MallController lookups on a promotion code. The caller supplies an Activity for
 * resources and inflation, keeps owning the list, and registers an AddCartListener through
 * setListener.
 */
package jyj.home.inquiry.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.controller.MallController;
import com.elleto.b2bautozimall.R;

import java.util.ArrayList;

import jyj.home.inquiry.model.JyjGoodsBean;

public class JyjGoodsAdapter extends RecyclerView.Adapter<JyjGoodsAdapter.ViewHolder> {

    private ArrayList<JyjGoodsBean.Goods> mDatas;
    private Activity mContext;
    private AddCartListener mListener;

    public JyjGoodsAdapter(Activity context, ArrayList<JyjGoodsBean.Goods> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.jyj_inquiry_goods_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final JyjGoodsBean.Goods bean = mDatas.get(position);
        holder.tvName.setText(getGoodsInfo(bean));
        holder.tvGoodType.setText(getGoodsSourceName(bean));
        holder.tvOther.setText(bean.arrive);
        // The rmb string resource is used as a format string, with memberPrice as its argument.
        holder.tvPrice.setText(mContext.getResources().getString(R.string.rmb, bean.memberPrice));
        //优惠活动
        holder.layoutPromotion.removeAllViews();

        // The container is emptied just above because holders are recycled; without that, a row
        // would keep the previous item's flags. promotions is a comma-separated list, and only its
        // first two entries are considered. Empty entries are skipped but still use up a slot, so
        // "a,,b" caps len at 2, shows "a" and skips "", giving one flag.
        if (mDatas.get(position).promotion != null && !TextUtils.isEmpty(mDatas.get(position).promotion.promotions)) {
            String[] promotions = mDatas.get(position).promotion.promotions.split(",");
            int len = promotions.length;
            if (len > 2) {
                len = 2;
            }
            for (int i = 0; i < len; i++) {
                String promotionType = promotions[i];
                if (TextUtils.isEmpty(promotionType)) {
                    continue;
                }
                // Each flag is inflated with no parent before being added to the row. Its text and
                // background both come from the same promotion code.
                View promotionView = View.inflate(mContext, R.layout.mall_goods_promotion_flag_item, null);
                TextView textPromotion = (TextView) promotionView.findViewById(R.id.textview_promotion_flag);
                textPromotion.setText(MallController.getPromotionTypeName(promotionType));
                textPromotion.setBackgroundResource(MallController.getPromotionTypeBack(promotionType));
                holder.layoutPromotion.addView(promotionView);
            }
        }

        // The tap reports the position this row was bound with. With no listener set, the tap is
        // ignored.
        holder.ivAddCart.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.add(position);//添加购物车
            }
        });
    }

    /**
     * goodsSource must not be null, because switching on a null String throws
     * NullPointerException. Sources "2" and "3" get the bank_empty3 string put in front of
     * goodsInfo. "1" and any other code return goodsInfo unchanged.
     */
    private String getGoodsInfo(JyjGoodsBean.Goods goods) {
        String goodInfo = goods.goodsInfo;
        switch (goods.goodsSource) {
            case "1":
                goodInfo = goods.goodsInfo;
                break;
            case "2"://淘优配
            case "3":
                goodInfo = mContext.getResources().getString(R.string.bank_empty3) + goods.goodsInfo;
                break;
        }
        return goodInfo;
    }

    /**
     * Only "1" uses the bean's own goodsSourceName, and "2" and "3" map to the same fixed label.
     * "4", "11" and any unlisted code give an empty string, which leaves the type text blank.
     * goodsSource has the same non-null requirement as in getGoodsInfo.
     */
    private String getGoodsSourceName(JyjGoodsBean.Goods goods) {
        String goodSourceName = "";
        switch (goods.goodsSource) {
            case "1":
                goodSourceName = goods.goodsSourceName;
                break;
            case "2":
                goodSourceName = "淘优配";
                break;
            case "3":
                goodSourceName = "淘优配";
                break;
            case "4":
                goodSourceName = "";
                break;
            case "11":
                goodSourceName = "";
                break;
        }
        return goodSourceName;
    }
    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvGoodType;
        TextView tvOther;
        TextView tvPrice;
        LinearLayout layoutPromotion;
        ImageView ivAddCart;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvGoodType = (TextView) itemView.findViewById(R.id.tv_good_type);
            tvOther = (TextView) itemView.findViewById(R.id.tv_other);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            layoutPromotion = (LinearLayout) itemView.findViewById(R.id.layout_promotion);
            ivAddCart = (ImageView) itemView.findViewById(R.id.iv_add_cart);

        }
    }

    public void setListener(AddCartListener listener) {
        this.mListener = listener;
    }

    public interface AddCartListener {
        void add(int pos);
    }
}
