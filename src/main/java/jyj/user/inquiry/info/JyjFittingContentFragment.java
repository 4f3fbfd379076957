/*
 * Shows the details of one inquiry item: its quantity, OE text and note, plus up to three images
 * loaded with Glide. A parent fragment passes the item in through setInfoMore, which stores it and
 * refreshes the bound views straight away, so the views must already be bound by onCreateView.
 * Tapping one of the images opens ImageActivity with a one-element image list under the "images"
 * extra.
 */
package jyj.user.inquiry.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.fragment.YYBaseFragment;
import com.image.ImageActivity;
import com.image.ImgBean;
import com.elleto.b2bautozimall.R;

import java.util.ArrayList;

import jyj.user.inquiry.info.model.AskOrderInfoBean;

public class JyjFittingContentFragment extends YYBaseFragment {


    private ArrayList<AskOrderInfoBean.QuoteGoods> quoteGoodsList;
    private AskOrderInfoBean.InfoMore infoMore;

    @BindView(com.autozi.autozierp.R.id.yy_navigation_bar_text1)
    ImageView image1;

    @BindView(com.autozi.autozierp.R.id.iv_fragmentpage_voice1)
    ImageView image2;

    @BindView(com.autozi.autozierp.R.id.right_button1)
    ImageView image3;

    @BindView(com.autozi.autozierp.R.id.line_goods_set_num)
    TextView tvCount;

    @BindView(com.autozi.autozierp.R.id.tv_spinner1)
    TextView tvOE;

    @BindView(com.autozi.autozierp.R.id.cell_shipping_type)
    TextView tvNote;

    public static JyjFittingContentFragment newInstance() {
        JyjFittingContentFragment fragment = new JyjFittingContentFragment();
        return fragment;
    }

    /**
     * The argument must not be null, because its quoteGoodsList is read before update runs. The
     * null check inside update only covers calls made before the first item arrives.
     */
    public void setInfoMore(AskOrderInfoBean.InfoMore infoMore) {
        this.infoMore = infoMore;
        this.quoteGoodsList = infoMore.quoteGoodsList;
        update();
    }


    /**
     * One options object is shared by all three image loads. The placeholder shows while an image
     * loads and stays if the load fails.
     */
    private final RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.placeholder)
            .error(R.mipmap.placeholder);

    /**
     * Writes straight into the bound views and loads through getActivity(), so it needs the view
     * bound and the fragment attached. While infoMore is still null it does nothing.
     */
    private void update() {
        if (infoMore != null) {
            tvCount.setText(infoMore.amount);
            tvOE.setText(infoMore.oem);
            tvNote.setText(infoMore.note);
            Glide.with(getActivity()).load(infoMore.askImage1).apply(options).into(image1);
            Glide.with(getActivity()).load(infoMore.askImage2).apply(options).into(image2);
            Glide.with(getActivity()).load(infoMore.askImage3).apply(options).into(image3);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mall_fragment_jyj_fitting_content, container, false);
        // Fills the @BindView fields from the inflated layout, and update depends on them. Before
        // this point those fields are null.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers the three image views here so that taps on them reach onClick below.
        setOnclickListener(image1, image2, image3);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // If the view id matches none of the three branches, the list stays empty but
        // ImageActivity still starts. When a branch does match, infoMore must already be set.
        Intent intent = new Intent(getContext(), ImageActivity.class);
        ArrayList<ImgBean> imgBeans=new ArrayList<>();
        if (v.getId()==R.id.image1){
            imgBeans.add(new ImgBean(infoMore.askImage1));
        }else if (v.getId()==R.id.image2){
            imgBeans.add(new ImgBean(infoMore.askImage2));
        }else if (v.getId()==R.id.image3){
            imgBeans.add(new ImgBean(infoMore.askImage3));
        }
        Bundle bundle=new Bundle();
        // ArrayList is Serializable, so the list of ImgBean can travel in the Bundle under the key
        // "images".
        bundle.putSerializable("images",imgBeans);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
