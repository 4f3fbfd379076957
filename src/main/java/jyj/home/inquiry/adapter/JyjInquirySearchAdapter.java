/*
 * RecyclerView adapter over a list owned by the caller that shows each product's category name in
 * one text view. Clicks are forwarded with the holder's position at click time rather than the
 * position it was bound at.
 */
package jyj.home.inquiry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;

import java.util.ArrayList;

import jyj.home.inquiry.model.ProductBean;

/**
 * 按名称搜索到的配件列表，点击一行回调 OnItemClickListener。
 */
public class JyjInquirySearchAdapter extends RecyclerView.Adapter<JyjInquirySearchAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private final Context mContext;
    private final ArrayList<ProductBean.Product> mDatas;
    private final OnItemClickListener mListener;

    public JyjInquirySearchAdapter(Context context, ArrayList<ProductBean.Product> datas, OnItemClickListener listener) {
        mContext = context;
        // The list is kept by reference, so the caller must notify the adapter after changing it.
        mDatas = datas;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.jyj_inquiry_pj_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(mDatas.get(position).categoryName);
        // A new click listener is set on every bind. Reading getAdapterPosition when the click
        // happens keeps the index right after items move; it can be -1 (NO_POSITION) while the
        // item is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_pj_name);
        }
    }
}
