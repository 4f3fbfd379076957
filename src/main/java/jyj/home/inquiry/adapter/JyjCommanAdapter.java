/*
 * Renders a list of InquiryBean items as plain name labels and reports taps back by adapter
 * position. The caller keeps owning the list and reads the reported index against it. The caller
 * may register a SelectListener through setListener at any time. This adapter never reads or
 * changes isSelected.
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

public class JyjCommanAdapter extends RecyclerView.Adapter<JyjCommanAdapter.ViewHolder> {

    /**
     * Held by reference, so any change the caller makes to this list shows only after the adapter
     * is notified.
     */
    private ArrayList<InquiryBean> mDatas;
    private Context mContext;
    private SelectListener mListener;

    public JyjCommanAdapter(Context context, ArrayList<InquiryBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.jyj_inquiry_common_pj_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final InquiryBean bean = mDatas.get(position);
        holder.tvPjName.setText(bean.pjName);

        // The listener is read when the tap happens, not at bind time, so setting it after binding
        // still works. With no listener, the tap is ignored.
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

        public ViewHolder(View itemView) {
            super(itemView);
            tvPjName = (TextView) itemView.findViewById(R.id.tv_pj_name);
        }
    }

    public void setListener(SelectListener listener) {
        this.mListener = listener;
    }

    public interface SelectListener {
        void select(int pos);
    }
}
