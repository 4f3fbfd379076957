/*
 * Shows one inquiry order fetched by its id: a header with invoice, code, time, status, car model
 * and VIN, then one list row per requested part with up to three photos. newInstance stores the id
 * in the arguments, and onCreate reads it, builds the view once and starts the detail request.
 * setData fills the header and appends the parts to infoMores, which the section data source reads
 * to build rows. Tapping a photo opens a photo viewer at the matching index, and the cancel
 * control asks for confirmation before sending a cancel request and closing the host activity.
 */
package jyj.user.inquiry.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.fragment.YYBaseFragment;
import com.lanretor.MallGoodsInfoPhotoAcrivity;
import com.net.entity.HttpResult;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.util.ArrayList;

import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;
import jyj.user.inquiry.info.model.AskOrderInfoBean;

public class JyjUserInquiryInfoIngFragment extends YYBaseFragment {

    /**
     * Bundle key shared by newInstance, which writes the order id, and onCreate, which reads it
     * back.
     */
    private static String ASKORDERID = "askOrderId";
    @BindView(com.autozi.autozierp.R.id.view_middle_line)
    ListView mLvInfoMore;
    private View viewContent;
    @BindView(com.autozi.autozierp.R.id.right_menu)
    TextView mTvCancel;
    private YYSectionAdapter mAdapter;
    private TextView mTvInvice;//发票
    private TextView mTvCode;//询价码
    private TextView mTvTime;//时间
    private TextView mTvType;//状态
    private TextView mTvCarModelName;//车型
    private TextView mTvVin;//vin

    /**
     * Shared list that setData appends to and the data source reads; its size is the section
     * count.
     */
    private ArrayList<AskOrderInfoBean.InfoMore> infoMores = new ArrayList<>();
    private String askOrderId = "";//询价码

    /**
     * The fragment must be made through this factory so that onCreate finds the argument bundle
     * holding the order id.
     */
    public static JyjUserInquiryInfoIngFragment newInstance(String askOrderId) {
        JyjUserInquiryInfoIngFragment fragment = new JyjUserInquiryInfoIngFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ASKORDERID, askOrderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        askOrderId = getArguments().getString(ASKORDERID);
        // Building the view here, before onCreateView, means viewContent already exists when
        // onCreateView returns it; this also starts the network request once per fragment
        // instance.
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same viewContent is returned each time the view is recreated, and Android refuses to
        // add a view that still has a parent, so it is detached from its old container first.
        ViewGroup p = (ViewGroup) viewContent.getParent();
        if (p != null)
            p.removeView(viewContent);
        return viewContent;
    }

    private void initView() {
        viewContent = View.inflate(getActivity(), R.layout.jyj_user_inquiry_info_ing_fragment, null);
        ButterKnife.bind(this, viewContent);
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.jyj_user_inquiry_info_head_view, null);
        mTvInvice = headView.findViewById(R.id.tv_invice);
        mTvCode = headView.findViewById(R.id.tv_code);
        mTvTime = headView.findViewById(R.id.tv_time);
        mTvType = headView.findViewById(R.id.tv_type);
        mTvCarModelName = headView.findViewById(R.id.tv_carModelName);
        mTvVin = headView.findViewById(R.id.tv_vin);
        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        mLvInfoMore.addHeaderView(headView);
        mAdapter = new YYSectionAdapter(getActivity(), dataSource, null);
        mLvInfoMore.setAdapter(mAdapter);
        // Routes taps on mTvCancel to this fragment's onClick.
        setOnclickListener(this, mTvCancel);
        getData();
    }

    private void getData() {
        // setData runs only when a detail result is delivered to onNext.
        JyjHttpRequest.askOrderDetail(askOrderId).subscribe(new ProgressSubscriber<AskOrderInfoBean>(getActivity()) {
            @Override
            public void onNext(AskOrderInfoBean askOrderInfoBean) {
                setData(askOrderInfoBean);
            }
        });
    }

    private void setData(AskOrderInfoBean askOrderInfoBean) {
        // "1" shows the needed text and any other non-null value shows the not-needed text; null
        // leaves the field unchanged.
        if (askOrderInfoBean.needInvoice != null)
            mTvInvice.setText(askOrderInfoBean.needInvoice.equals("1") ? "需要" : "不需要");
        // The code shown is the id passed in, not a field of the response.
        mTvCode.setText(askOrderId);
        mTvTime.setText(askOrderInfoBean.createTime);
        mTvType.setText(askOrderInfoBean.statusName);
        mTvCarModelName.setText(askOrderInfoBean.carModelName);
        mTvVin.setText(askOrderInfoBean.vin);
        // Rows are appended, and the adapter is then told to rebuild from infoMores.
        infoMores.addAll(askOrderInfoBean.infoMoreList);
        mAdapter.notifyDataSetChanged();
        // The cancel control is visible only when the status name is exactly 报价中; any other status
        // hides it.
        mTvCancel.setVisibility(askOrderInfoBean.statusName.equals("报价中") ? View.VISIBLE : View.GONE);
    }

    /**
     * Each part is its own section holding a single row, so section indexes map directly onto
     * infoMores.
     */
    private YYSectionAdapterDataSource dataSource = new YYSectionAdapterDataSource() {
        @Override
        public int getSectionCount() {
            return infoMores.size();
        }

        @Override
        public int getCellCount(int section) {
            // Returns 1 whenever the list has entries, so every section has exactly one row.
            return infoMores != null && infoMores.size() != 0 ? 1 : 0;
        }

        @Override
        public AskOrderInfoBean.InfoMore getCellItem(int section, int row) {
            return infoMores.get(section);
        }

        @Override
        public View getCellView(int section, int row, View cellView, ViewGroup viewGroup) {
            AskOrderInfoBean.InfoMore infoMore = getCellItem(section, row);
            View viewContent = View.inflate(getActivity(), R.layout.jyj_user_inquiry_info_ing_item, null);
            LinearLayout mLayoutImg = viewContent.findViewById(R.id.layout_img);
            ImageView mIvTag = viewContent.findViewById(R.id.iv_tag);//tag
            ImageView mIvImage1 = viewContent.findViewById(R.id.iv_image1);
            ImageView mIvImage2 = viewContent.findViewById(R.id.iv_image2);
            ImageView mIvImage3 = viewContent.findViewById(R.id.iv_image3);
            TextView mTvTag = viewContent.findViewById(R.id.tv_tag);//名称
            TextView mTvNum = viewContent.findViewById(R.id.tv_num);//数量
            TextView mTvOem = viewContent.findViewById(R.id.tv_oem);//oem
            TextView mTvRemark = viewContent.findViewById(R.id.tv_remark);//备注

            // tag color cycles through orange, green and blue
            if (section % 3 == 0)
                mIvTag.setImageResource(R.drawable.jyj_org);
            else if (section % 3 == 1)
                mIvTag.setImageResource(R.drawable.jyj_green);
            else if (section % 3 == 2)
                mIvTag.setImageResource(R.drawable.jyj_blue);

            // The image strip is hidden only when all three image URLs are null or empty.
            mLayoutImg.setVisibility((TextUtils.isEmpty(infoMore.askImage1) && TextUtils.isEmpty(infoMore.askImage2)
                    && TextUtils.isEmpty(infoMore.askImage3)) ? View.GONE : View.VISIBLE);
            mIvImage1.setVisibility(TextUtils.isEmpty(infoMore.askImage1) ? View.GONE : View.VISIBLE);
            mIvImage2.setVisibility(TextUtils.isEmpty(infoMore.askImage2) ? View.GONE : View.VISIBLE);
            mIvImage3.setVisibility(TextUtils.isEmpty(infoMore.askImage3) ? View.GONE : View.VISIBLE);

            // Each load uses a centre crop with the default image as placeholder and error image,
            // and an ImageView whose URL is empty is already hidden.
            Glide.with(getActivity()).load(infoMore.askImage1)
                    .apply(new RequestOptions().centerCrop()
                            .placeholder(R.drawable.image_default)
                            .error(R.drawable.image_default))
                    .into(mIvImage1);
            Glide.with(getActivity()).load(infoMore.askImage2)
                    .apply(new RequestOptions().centerCrop()
                            .placeholder(R.drawable.image_default)
                            .error(R.drawable.image_default))
                    .into(mIvImage2);
            Glide.with(getActivity()).load(infoMore.askImage3)
                    .apply(new RequestOptions().centerCrop()
                            .placeholder(R.drawable.image_default)
                            .error(R.drawable.image_default))
                    .into(mIvImage3);

            mTvTag.setText(infoMore.productName);
            // An amount of "2" shows as "X2", and an empty amount shows nothing.
            mTvNum.setText(TextUtils.isEmpty(infoMore.amount) ? "" : "X" + infoMore.amount);
            mTvOem.setText(infoMore.oem);
            mTvRemark.setText(infoMore.note);
            // Collects only the non-empty URLs, in the order 1, 2, 3, as {"imagePath": url}
            // objects, so their indexes are compacted and passed to the viewer.
            JSONArray jsonArray = new JSONArray();
            if (!TextUtils.isEmpty(infoMore.askImage1)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("imagePath",infoMore.askImage1);
                jsonArray.put(jsonObject);
            }
            if (!TextUtils.isEmpty(infoMore.askImage2)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("imagePath",infoMore.askImage2);
                jsonArray.put(jsonObject);
            }
            if (!TextUtils.isEmpty(infoMore.askImage3)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("imagePath",infoMore.askImage3);
                jsonArray.put(jsonObject);
            }
            // Each visible image opens the viewer at its index in the compacted array. With two
            // images, image 1 and image 3 give 0 and 1, image 2 and image 3 give 0 and 1 because
            // image 1 is empty, and image 1 and image 2 give 0 and 1. With a single image, every
            // ImageView uses index 0.
            if (jsonArray.length() == 1) {
                mIvImage1.setOnClickListener(v -> startPhoteActivity(getActivity(), jsonArray.toString(), 0));
                mIvImage2.setOnClickListener(v -> startPhoteActivity(getActivity(), jsonArray.toString(), 0));
                mIvImage3.setOnClickListener(v -> startPhoteActivity(getActivity(), jsonArray.toString(), 0));
            } else if (jsonArray.length() == 2) {
                mIvImage1.setOnClickListener(v -> startPhoteActivity(getActivity(), jsonArray.toString(), 0));
                mIvImage2.setOnClickListener(v -> startPhoteActivity(getActivity(), jsonArray.toString(), TextUtils.isEmpty(infoMore.askImage1) ? 0 : 1));
                mIvImage3.setOnClickListener(v -> startPhoteActivity(getActivity(), jsonArray.toString(), 1));
            } else if (jsonArray.length() == 3) {
                mIvImage1.setOnClickListener(v -> startPhoteActivity(getActivity(), jsonArray.toString(), 0));
                mIvImage2.setOnClickListener(v -> startPhoteActivity(getActivity(), jsonArray.toString(), 1));
                mIvImage3.setOnClickListener(v -> startPhoteActivity(getActivity(), jsonArray.toString(), 2));
            }
            // A new row layout is inflated and filled on every call.
            return viewContent;
        }
    };

    //取消订单 确认
    private void cancelAskOrder() {
        // The first callback does nothing. The second sends the cancel request, and on a success
        // status it shows a toast and finishes the host activity; otherwise it shows a failure
        // toast.
        showDialog("确认取消吗？", () -> {
        }, () -> {
            JyjHttpRequest.cancelAskOrder(JyjHttpParams.paramCancelAskOrder(askOrderId)).subscribe(new ProgressSubscriber<HttpResult>(getActivity()) {
                @Override
                public void onNext(HttpResult httpResult) {
                    if (httpResult.getStatus().isSuccess()) {
                        showToast("已取消");
                        getActivity().finish();
                    } else showToast("取消失败");
                }
            });
        });
    }

    @Override
    public void onClick(View v) {
        // Only the tv_cancel id is handled, and any other view id is ignored.
        switch (v.getId()) {
            case R.id.tv_cancel:
                cancelAskOrder();
                break;
        }
    }

    /**
     * Starts the photo viewer with the JSON array string of image paths and the index to open
     * first.
     */
    private void startPhoteActivity(Context context, String arrayPhoto, int position) {
        Intent intent = new Intent(context, MallGoodsInfoPhotoAcrivity.class);
        intent.putExtra("position", position);
        intent.putExtra("arrayPhoto", arrayPhoto);
        context.startActivity(intent);
    }
}
