/*
 * Shows goods in a RecyclerView, as list rows or grid cells depending on the stored listType
 * preference. Each bind fills stock, name, type text, price, image and area from one goods entry
 * and tags that entry onto the clickable views. The add-cart icon then posts a DataPackage with
 * the goods id and count "1" on RxBus, and the item area opens the goods detail screen. The data
 * list is swapped in through setDatas.
 */
package jyj.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.eventbus.RxBus;
import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYApplication;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;

import java.util.ArrayList;
import java.util.List;

import jyj.JyjCartController;
import jyj.goods.info.JyjGoodsInfoAcrivity;
import jyj.goods.list.bean.GoodListBean;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {
    private final Context mContext;
    private JyjCartController jyjCartController;

    private List<GoodListBean.GoodsBean> datas = new ArrayList<>();

    /**
     * Keeps the caller's list by reference and does not notify the RecyclerView, so the caller has
     * to trigger a refresh itself.
     */
    public void setDatas(List<GoodListBean.GoodsBean> datas) {
        this.datas = datas;
    }

    public GoodsAdapter(YYNavActivity context) {
        mContext = context;
        if (jyjCartController == null) {
            jyjCartController = JyjCartController.getInstances(context);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = null;
        // View type 0 inflates the list row layout; any other type inflates the grid cell layout.
        if (viewType == 0) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jyj_list_goods_item, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jyj_goods_grid_item, viewGroup, false);
        }

        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        //1 表示网格 0表示列表
       return YYApplication.getAppPreferences().getInt("listType", 0) != 0 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        // Positions come from the range reported by getItemCount, which is datas.size().
        final GoodListBean.GoodsBean goods = datas.get(position);
        viewHolder.mGoodsStock.setText(viewHolder.mGoodsStock.getResources()
                .getString(R.string.jyj_quantity, goods.quantity));
        viewHolder.mTvDes.setText(goods.name);
        viewHolder.mTvFlag.setText(goods.productTypeText);
        viewHolder.mTvPrice.setText(viewHolder.mTvPrice.getResources().getString(R.string.rmb, goods.unitPrice));
        String url = goods.goodsImagePath;
        YYImageDownloader.downloadImage(url, viewHolder.mIvLogo);
        // The goods entry is stored as a tag so the click listeners read it from the clicked view
        // instead of capturing a position; rebinding a recycled holder overwrites the tag.
        viewHolder.mTvFlag.setTag(goods);
        viewHolder.mGoodsItemView.setTag(goods);
        viewHolder.mIvAddCart.setTag(goods);
        viewHolder.mAreaName.setText(goods.areaname);
        viewHolder.mIvAddCart.setOnClickListener(v -> {
            GoodListBean.GoodsBean goodsTemp = (GoodListBean.GoodsBean) v.getTag();
            // Posts the id with count "1" for RxBus subscribers to handle the add.
            RxBus.getInstance().post(new DataPackage(goodsTemp.id, "1"));
        });
        viewHolder.mTvFlag.setOnClickListener(v -> {
        });

        viewHolder.mGoodsItemView.setOnClickListener(v -> {
            GoodListBean.GoodsBean goodsTemp = (GoodListBean.GoodsBean) v.getTag();
            YYLog.d("选中的商品Id ：" +goodsTemp.id);
            JyjGoodsInfoAcrivity.start(mContext,goodsTemp.id);
        });
    }




    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up the row's views once per inflated layout. Both layouts are expected to contain
     * these ids, since findViewById yields null for any that are missing.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mTvDes;
        public final TextView mTvPrice;
        public final TextView mTvAddCart;
        public final TextView mGoodsStock;
        public final ImageView mIvAddCart;
        public final TextView mTvFlag;
        public final ImageView mIvLogo;
        public final View mGoodsItemView;
        public final TextView mAreaName;

        public ViewHolder(View view) {
            super(view);
            mTvDes = (TextView) view.findViewById(R.id.textview_desc);
            mTvPrice = (TextView) view.findViewById(R.id.textview_price);
            mTvAddCart = (TextView) view.findViewById(R.id.textView_add_cart);
            mGoodsStock = (TextView) view.findViewById(R.id.tv_goods_stock);
            mIvAddCart = (ImageView) view.findViewById(R.id.iv_add_cart);
            mTvFlag = (TextView) view.findViewById(R.id.tv_flag);
            mIvLogo = (ImageView) view.findViewById(R.id.imageview_logo);
            mGoodsItemView = view.findViewById(R.id.layout_goods_item);
            mAreaName = (TextView) view.findViewById(R.id.tv_areaname);

        }
    }

    /**
     * Immutable event payload of goods id and count strings, posted on RxBus by the add-cart icon.
     */
    public static class DataPackage {
        private final String goodsId;
        private final String count;

        public DataPackage(String goodsId, String count) {
            this.goodsId = goodsId;
            this.count = count;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getCount() {
            return count;
        }
    }
}
