package com.recyleadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.giftpage.model.VinResult;

/**
 * A list of names of which one can be chosen (e.g. the car models a VIN matches). Tapping a row
 * chooses it; getCurrentSelectedPosition() gives the chosen key, or -1.
 */
public class SingleChioceAdapter extends RecyclerView.Adapter<SingleChioceAdapter.Holder> {

    /** One choice: a car model's name, id, logo url, type and codes, and its brand. */
    public static class SingleItem {
        public String name;
        public String id;
        public String url;
        public String carType;
        public String carModelCode;
        public String carModelCoder;
        public String carBrandCoder;
        public String carBrandName;
        public String carLogoName;
        public boolean checked;

        /** A car model a VIN matched, with its brand and logo codes. */
        public SingleItem(VinResult.VINBean bean, boolean checked) {
            this(bean.carModelName, bean.carModelId, bean.carLogoUrl, bean.boxType, bean.carModelCode, checked);
            this.carModelCoder = bean.carModelCoder;
            this.carBrandCoder = bean.carBrandCoder;
            this.carBrandName = bean.carBrandName;
            this.carLogoName = bean.carLogoName;
        }

        public SingleItem(String name, String id, String url, String carType, String carModelCode, boolean checked) {
            this.name = name;
            this.id = id;
            this.url = url;
            this.carType = carType;
            this.carModelCode = carModelCode;
            this.checked = checked;
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        Holder(CheckedTextView text) {
            super(text);
            this.text = text;
        }
    }

    private final SparseArray<SingleItem> datas;
    private int selectedPosition = -1;

    public SingleChioceAdapter(SparseArray<SingleItem> datas) {
        this.datas = datas;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.valueAt(i).checked) {
                selectedPosition = datas.keyAt(i);
            }
        }
    }

    /** The key of the chosen item in the SparseArray, or -1 when none is chosen. */
    public int getCurrentSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder((CheckedTextView) LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final int key = datas.keyAt(position);
        SingleItem item = datas.valueAt(position);
        holder.text.setText(item.name);
        holder.text.setChecked(key == selectedPosition);
        holder.text.setOnClickListener(v -> {
            selectedPosition = key;
            for (int i = 0; i < datas.size(); i++) {
                datas.valueAt(i).checked = datas.keyAt(i) == key;
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
