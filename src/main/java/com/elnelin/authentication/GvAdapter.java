/*
 * Grid adapter over a caller-owned list of AuthImage slots. Each cell loads the picked local file
 * if there is one, else the uploaded address, through Glide with the default image as placeholder
 * and error image. The slot position doubles as the picker's request code, so a result can be
 * mapped back to its slot. The delete listener's owner changes the list; the adapter only redraws
 * afterwards.
 */
package com.elnelin.authentication;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.SelectPhotoActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elleto.b2bautozimall.R;

import java.util.List;

/**
 * The photo slots of the certification form. A slot shows its picked or uploaded photo and its
 * title (required ones marked with *). Tapping a slot opens the photo picker for the fragment
 * with the slot's position as request code; the delete mark calls the delete listener and
 * redraws.
 */
public class GvAdapter extends BaseAdapter {

    /**
     * Receives the position of the slot whose delete mark was tapped; the adapter redraws after it
     * returns.
     */
    public interface DelImageListener {
        void onDel(int position);
    }

    private final Fragment mFragment;
    /**
     * Stored as given, so the adapter reads the same list the fragment edits, and changes show
     * after notifyDataSetChanged.
     */
    private final List<AuthImage> mImages;
    private DelImageListener mDelImageListener;

    public GvAdapter(Fragment fragment, List<AuthImage> images) {
        mFragment = fragment;
        mImages = images;
    }

    public void setDelImageListener(DelImageListener listener) {
        mDelImageListener = listener;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public AuthImage getItem(int position) {
        return mImages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.elnelin_auth_image_item, parent, false);
        }
        AuthImage image = mImages.get(position);
        ImageView ivImage = (ImageView) convertView.findViewById(R.id.iv_auth_image);
        ImageView ivDel = (ImageView) convertView.findViewById(R.id.iv_auth_del);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_auth_title);

        tvTitle.setText(image.isRequired() ? "*" + image.getTitle() : image.getTitle());
        // A picked local file wins over the uploaded URL. When both are empty, null is loaded so
        // the default image shows.
        String src = TextUtils.isEmpty(image.getImgUrl_local()) ? image.getImgUrl() : image.getImgUrl_local();
        Glide.with(parent.getContext())
                .load(TextUtils.isEmpty(src) ? null : src)
                .apply(new RequestOptions().placeholder(R.drawable.image_default).error(R.drawable.image_default))
                .into(ivImage);
        ivDel.setVisibility(image.isShowDel() ? View.VISIBLE : View.GONE);
        ivDel.setOnClickListener(v -> {
            if (mDelImageListener != null) {
                mDelImageListener.onDel(position);
            }
            notifyDataSetChanged();
        });
        ivImage.setOnClickListener(v -> {
            Intent intent = new Intent(mFragment.getActivity(), SelectPhotoActivity.class);
            // The fragment, not its activity, starts the picker, so the result returns to the
            // fragment's onActivityResult with the slot position as requestCode.
            mFragment.startActivityForResult(intent, position);
        });
        return convertView;
    }
}
