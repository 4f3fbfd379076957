/*
 * Draws a list of InquiryBean items as name tabs whose look follows each item's isSelected flag,
 * and reports taps by position. This adapter only reads isSelected and never writes it. To move
 * the highlight, the caller must update the flags in the shared list and notify the adapter.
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

import jyj.home.inquiry.model.InquiryBean;

public class JyjInquiryAdapter extends RecyclerView.Adapter<JyjInquiryAdapter.ViewHolder> {

    private ArrayList<InquiryBean> mDatas;
    private Context mContext;
    private SelectListener mListener;

    public JyjInquiryAdapter(Context context, ArrayList<InquiryBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.jyj_inquiry_pj_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final InquiryBean bean = mDatas.get(position);

        // Both branches set the background, the text color and the divider visibility, so a
        // recycled holder never keeps the previous row's look. Selected rows get a white
        // background, red text and a visible line; the others get the app background, gray text
        // and a hidden line.
        if (bean.isSelected) {
            holder.tvPjName.setBackgroundResource(R.color.white);
            holder.tvPjName.setTextColor(mContext.getResources().getColor(R.color.bg_button_red_normal));
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.tvPjName.setBackgroundResource(R.color.app_bg);
            holder.tvPjName.setTextColor(mContext.getResources().getColor(R.color.gray_text));
            holder.line.setVisibility(View.GONE);
        }
        holder.tvPjName.setText(bean.pjName);


        // With no listener set, the tap is ignored. The listener is read when the tap happens.
        holder.tvPjName.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.select(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPjName;
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPjName = (TextView) itemView.findViewById(R.id.tv_pj_name);
            line = itemView.findViewById(R.id.line);

        }
    }

    public void setListener(SelectListener listener) {
        this.mListener = listener;
    }

    public interface SelectListener {
        void select(int pos);
    }
}
