/*
 * Shows the car parts for a vehicle model passed in through the launching Intent, lets the user
 * tick parts, and passes the selection on. onCreate reads the extras and wires the adapter over
 * two lists: mData holds the rows on screen and allData holds the full result. It then loads
 * either by keyword search or by sales category. The search box filters mData or, when emptied,
 * refills it from allData. itemClick keeps mSelects in step with each row's isSelected flag, and
 * onClick either opens a goods list or, for an inquiry, returns the chosen parts as the activity
 * result.
 */
package com.wellalix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import base.lib.filter.SearchFilter;
import base.lib.util.AppUtils;
import base.lib.util.NavigateUtils;
import base.lib.util.ToastUtils;

import butterknife.BindView;

import com.VoiceRegActivity;
import com.autozi.autozierp.R;
import com.wellalix.adapter.AdapterCarParts;
import com.wellalix.model.PartsListBean;
import com.common.controller.MallController;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.yy.activity.base.YYNavActivity;

import common.CommonCartActivity;

import java.util.ArrayList;
import java.util.HashSet;

import jyj.home.inquiry.model.InquiryBean;
import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;

/**
 * Description:车辆配件列表
 */
public class CarPartsListActivity extends YYNavActivity implements AdapterCarParts.AdapterListener {

    private AdapterCarParts mAdapter;
    /**
     * mData is only cleared and refilled, never reassigned, so the instance handed to the adapter
     * and the filter in onCreate stays the one they hold.
     */
    private ArrayList<PartsListBean.PartsBean> mData = new ArrayList<>();
    private String title;
    private String mCode = "";
    private String mCarModelId = "";
    private String mCarStructure = "";
    private String mKeyWord = "";
    private String mPCode;
    private SearchFilter<PartsListBean.PartsBean> mFilter;
    /**
     * Full unfiltered result, used to restore the list when the search text is emptied; the
     * category load replaces this reference, so it is pushed to the adapter again there.
     */
    private ArrayList<PartsListBean.PartsBean> allData = new ArrayList<>();
    /**
     * Shared cart controller; onCreate gives it the badge view and onResume asks it to refresh the
     * count.
     */
    private MallController cart = MallController.getInstances(this);

    @BindView(R.id.textView_order_header)
    TextView navigationTitle;
    @BindView(R.id.iv_close)
    TextView textCartCount;
    @BindView(R.id.flayout_guide)
    ImageView mIvClear;
    @BindView(R.id.ll_select_carModel)
    ListView mListView;
    @BindView(R.id.rl_cart_operate)
    TextView mTvSelectCount;
    @BindView(R.id.rb_me)
    EditText mEtSearch;
    @BindView(R.id.ptr_expandable_listview)
    TextView mEmptyView;
    @BindView(R.id.iv_guide_01)
    ImageView mIvVoice;
    @BindView(R.id.tv_select_all)
    TextView mTvComplete;
    @BindView(R.id.flayout_list)
    ImageView navigationRightButton;
    @BindView(R.id.textView_title)
    Button navigationLeftButton;


    /**
     * Ids of the ticked parts, shared with the adapter; keyed by id, so a part stays selected
     * while a search filter hides its row.
     */
    private HashSet<String> mSelects = new HashSet<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navAddContentView(com.elleto.b2bautozimall.R.layout.mall_activity_car_parts);
        showNavBar(false);
        // getStringExtra returns null for a missing key, so these fields can end up null despite
        // their empty-string initial values.
        title = getIntent().getStringExtra(Constants.Car_Recognition_CarModelName);
        mCarModelId = getIntent().getStringExtra(Constants.Car_Recognition_CarModelId);
        mCarStructure = getIntent().getStringExtra(Constants.Car_Recognition_CarStructure);
        mCode = getIntent().getStringExtra(Constants.Car_Recognition_Result);
        mPCode = getIntent().getStringExtra(Constants.Car_Recognition_PCode);
        mKeyWord = getIntent().getStringExtra(Constants.Car_Recognition_KeyWord);

        navigationTitle.setText(title);

        setOnclickListener(mIvVoice, mTvComplete, navigationLeftButton, navigationRightButton);


        mAdapter = new AdapterCarParts(mData, allData, this, this);
        mAdapter.setSelects(mSelects);
        mListView.setAdapter(mAdapter);


        mListView.setEmptyView(mEmptyView);
        mAdapter.notifyDataSetChanged();
        // Label reads "已选择N个" with N taken from the adapter; itemClick later rewrites it from
        // mSelects.
        mTvSelectCount.setText("已选择" + mAdapter.getSelectCount() + "个");

        cart.setCountView(textCartCount);


        // The filter works on the same mData list the adapter shows, and its completion callback
        // only calls notifyDataSetChanged.
        mFilter = new SearchFilter<>(mData);

        // The keyword is put into the box before the TextWatcher is added below, so it starts a
        // server search rather than a local filter.
        if (!TextUtils.isEmpty(mKeyWord)) {
            mEtSearch.setText(mKeyWord);
            loadSearchData(mKeyWord, mCarModelId);
            mIvClear.setVisibility(TextUtils.isEmpty(mKeyWord) ? View.GONE : View.VISIBLE);
        } else {

            // Without a keyword, the parts are loaded by sales category using the recognition
            // code, model id, structure, a device id and pCode.
            HttpRequest.MAutoziGetProductBySaleCategory(HttpParams.paramMAutoziGetProductBySaleCategory("0", mCode, mCarModelId, mCarStructure, AppUtils.generateUniqueDeviceId(this), mPCode))
                    .subscribe(new ProgressSubscriber<PartsListBean>(getContext()) {
                @Override
                public void onNext(PartsListBean partsListBean) {

                    // A null response leaves both lists as they are, so the empty view stays
                    // shown.
                    if (partsListBean != null) {
                        allData = partsListBean.list;
                        mAdapter.setAllData(allData);
                        mData.clear();
                        mData.addAll(partsListBean.list);

                        mAdapter.notifyDataSetChanged();
                    }


                }
            });
        }


        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box restores every row from allData; any other text runs the filter
                // over mData.
                mIvClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(s.toString())) {
                    mData.clear();
                    mData.addAll(allData);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mFilter.filter(s.toString(), new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });

        // Clearing goes through setText, so the watcher above restores the full list.
        mIvClear.setOnClickListener(v -> mEtSearch.setText(""));
    }

    /**
     * position indexes mData, the currently shown, possibly filtered rows. The flag is toggled
     * first and the id is then added or removed to match, e.g. tapping id "A" twice adds then
     * removes it, leaving the count at 0.
     */
    @Override
    public void itemClick(AdapterCarParts adapter, int position) {
        mData.get(position).isSelected = !mData.get(position).isSelected;
        adapter.notifyDataSetChanged();
        if (mData.get(position).isSelected) {
            mSelects.add(mData.get(position).id);
        } else {
            mSelects.remove(mData.get(position).id);
        }
        mTvSelectCount.setText("已选择" + mSelects.size() + "个");
    }


    /**
     * Refreshes the cart badge each time the screen returns to the front, e.g. after visiting the
     * cart.
     */
    @Override
    public void onResume() {
        super.onResume();
        cart.notifyCount();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == com.elleto.b2bautozimall.R.id.tv_complete) {
            // Without the isInquiry extra, the adapter's selected parts go on to the goods list as
            // categoryList together with the model name.
            if (!getIntent().getBooleanExtra("isInquiry", false)) {
                if (mAdapter.getSelectParts().size() == 1) {
                    ToastUtils.showToast("请选择分类");
                } else {
                    Intent intent = new Intent(this, CarModelGoodsListActivity.class);
                    intent.putExtra("categoryList", mAdapter.getSelectParts());
                    intent.putExtra("carModelName", title);
                    startActivity(intent);
                }
            } else {
                ArrayList<InquiryBean> inquiryBeans = new ArrayList<>();
                if (mSelects.size() == 0) {
                    ToastUtils.showToast("未选择配件");
                } else {
                    // Walks allData rather than mData, so parts hidden by the current filter are
                    // still returned, in allData order.
                    for (int i = 0; i < allData.size(); i++) {
                        PartsListBean.PartsBean partsBean = allData.get(i);
                        if (mSelects.contains(partsBean.id)) {
                            inquiryBeans.add(new InquiryBean(partsBean));
                        }
                    }
                    // The first returned part is flagged as selected before the list is sent back.
                    inquiryBeans.get(0).isSelected = true;

                    Intent data = new Intent();
                    data.putExtra("from", "carparts");
                    data.putExtra("choosePj", inquiryBeans);

                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }

        } else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_voice) {
            // Request code 1002 is matched in onActivityResult to receive the recognised text.
            Intent intent = new Intent(this, VoiceRegActivity.class);
            intent.putExtra("VoiceRegActivity", "for_result");
            startActivityForResult(intent, 1002);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.navigation_bar_left_button) {
            finish();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.navigation_bar_right_button) {
            // The cart needs a signed-in user; otherwise the login screen opens instead.
            if (!isLogined()) {
                NavigateUtils.startLoginActivity(this);
            } else {
                startActivity(CommonCartActivity.class);
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; the voice text set into the box fires the
        // TextWatcher, so it filters the loaded rows locally instead of querying the server.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    String scanResult = data.getStringExtra("resultText");
                    mEtSearch.setText(scanResult);
                    break;
            }
        }
    }

    /**
     * Server search by keyword and car model id; the empty onStart replaces the subscriber's
     * default start behaviour.
     */
    private void loadSearchData(String search, String carId) {


        JyjHttpRequest.getProductByKeyWords(JyjHttpParams.paramListParts(search, carId))
                .subscribe(new ProgressSubscriber<PartsListBean>(this) {
            @Override
            public void onStart() {
            }

            @Override
            public void onNext(PartsListBean partsBean) {
                // Both lists are refilled in place from the response, so the adapter and filter
                // keep their references.
                mData.clear();
                allData.clear();
                allData.addAll(partsBean.list);
                mAdapter.setAllData(allData);
                mData.addAll(partsBean.list);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Intent extra keys; onCreate reads the model name, model id, structure, result, pCode and
     * keyword.
     */
    public interface Constants {
        String Car_Recognition_Type = "Type";
        String Car_Recognition_CarModelId = "carModelId";
        String Car_Recognition_CarModelName = "carModelName";
        String Car_Recognition_CarStructure = "carStructure";
        String Car_Recognition_Result = "result";
        String Car_Recognition_VIN = "VIN";
        String Car_Recognition_CarModelType = "carModelType";
        String Car_Recognition_CarModelCode = "carModelCode";
        String Car_Recognition_CarModelImg = "carModelImg";
        String Car_Recognition_PCode = "pCode";
        String Car_Recognition_KeyWord = "keyword";
        String Car_Recognition_ProductId = "productId";
    }
}
