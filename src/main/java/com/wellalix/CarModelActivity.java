/*
 * Lets the user pick a car model by VIN scan, by a right-side drawer picker, or from a saved
 * choice, and shows it above an embedded StructureFragment, which reads the choice back through
 * the StructureListener getters. onCreate binds views, attaches or reuses the structure fragment,
 * then restores a model from intent extras first, otherwise from user preferences, and shows it
 * after a one-second delay. Every path ends in setCarLayout, which swaps the empty and car
 * layouts, loads the logo, closes the drawer and passes the car type and a height difference to
 * the fragment. VIN scan results come back under request code 1002 and are saved with
 * saveCarModelInfo; reset writes empty strings to the same preference keys.
 */
package com.wellalix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import base.lib.util.ActivityManager;
import base.lib.util.AppUtils;
import base.lib.util.NavigateUtils;
import base.lib.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.autozierp.R;
import com.common.controller.MallController;
import com.giftpage.model.VinResult;
import com.lanretor.slidingmenu.SelectCarModelFragment;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.recyleadapter.SingleChioceAdapter;
import com.scan.ORCCameraActivity;
import com.yy.activity.base.YYBaseActivity;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYUser;
import com.yy.libs.org.json.JSONObject;

import common.CommonCartActivity;

import jyj.home.inquiry.StructureFragment;

public class CarModelActivity extends YYNavActivity implements StructureFragment.StructureListener {

    @BindView(R.id.magicIndicator)
    ImageView mIvBack;
    @BindView(R.id.edittext_input)
    TextView mTvCarModelName;
    @BindView(R.id.iv_close)
    TextView textCartCount;//购物车数量
    @BindView(R.id.textview_entry)
    ImageView mIvCarLogo;
    @BindView(R.id.menu_content_right)
    View buttonCart;
    @BindView(base.lib.R.id.progressBar)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.radio_need_invoice)
    TextView mTvScan;
    @BindView(R.id.gift_header)
    ImageView mIvRightArrow;
    @BindView(R.id.ll_province)
    TextView mTvManualSelect;
    @BindView(R.id.ll_jyj_interest_view)
    ImageView mIvGuide08;
    @BindView(R.id.layout_submit_success)
    ImageView mIvGuide09;
    @BindView(base.lib.R.id.image_FieldName)
    TextView mTvReset;
    @BindView(R.id.layout_invoice)
    ConstraintLayout mLyEmpty;
    @BindView(R.id.et_subtitle)
    ConstraintLayout mLayoutCar;
    @BindView(R.id.rb_account_info)
    FrameLayout mFlContent;
    @BindView(R.id.cell_company_invoice_phone)
    FrameLayout mLayoutGuide;

    /**
     * Overwritten by the intent extra, the saved preferences or a VIN result; the preferences path
     * can set it to an empty string when no type was saved.
     */
    private String mCarType="两厢";//车型
    private StructureFragment mStructureFg;
    private String mCarModelId,mCarModelName,mCarModelImg;
    /**
     * The controller gets its count view in onCreate, after ButterKnife has bound textCartCount.
     */
    private MallController cart = MallController.getInstances(this);
    private int mStatusHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.elleto.b2bautozimall.R.layout.mall_activity_car_model);
        ButterKnife.bind(this);
        mStatusHeight = ScreenUtil.getStatusBarHeight(this);
        // Looking the fragment up first keeps a recreated activity from adding a second copy on
        // top of the one the fragment manager restored.
        mStructureFg = (StructureFragment) getSupportFragmentManager().findFragmentById(com.elleto.b2bautozimall.R.id.fl_content);
        if (mStructureFg == null) {
            mStructureFg = StructureFragment.getInstance();
            // commitAllowingStateLoss lets the add go through even after state was saved, but such
            // a commit is not kept if the state is later restored.
            getSupportFragmentManager().beginTransaction().add(com.elleto.b2bautozimall.R.id.fl_content,  mStructureFg).commitAllowingStateLoss();
        }
        setOnclickListener(buttonCart,mIvRightArrow,mLayoutCar,mTvScan,mTvManualSelect,mTvCarModelName,mTvReset,mIvBack,mIvGuide08,mIvGuide09);
        // Locked closed, the drawer cannot be swiped open and only opens through openDrawerLayout.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                Gravity.RIGHT);
        initData();
        cart.setCountView(textCartCount);
        // Intent extras take precedence over saved preferences, and either branch runs only for a
        // non-empty carModelId; with neither, the empty layout stays as inflated.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("carModelId"))) {
            // The picker is put into the drawer container up front, so the drawer has content if
            // it is opened later.
            SelectCarModelFragment selectCarModelFragment = SelectCarModelFragment
                    .newInstance();
            selectCarModelFragment.setData(new Intent());
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            transaction.replace(com.elleto.b2bautozimall.R.id.menu_content_right,
                    selectCarModelFragment);
            transaction.commitAllowingStateLoss();
            mCarModelId = getIntent().getStringExtra("carModelId");
            mCarModelName = getIntent().getStringExtra("carModelName");
            mCarModelImg = getIntent().getStringExtra("carModelImg");
            mCarType = getIntent().getStringExtra("carModelType");
            // The one-second delay lets the views be laid out first, so the heights read in
            // setCarLayout are not taken from unmeasured views; isFinishing skips the update if
            // the user has already left.
            buttonCart.postDelayed(() -> {
                if (!isFinishing()){
                    showSavedCarLayout();
                }
            },1000);
        }else if (!TextUtils.isEmpty(YYUser.getUserPreferences().getString("carModelId",""))) {
            // A missing key reads as an empty string, so name, image and type can be empty even
            // when an id was saved.
            mCarModelId = YYUser.getUserPreferences().getString("carModelId", "");
            mCarModelName = YYUser.getUserPreferences().getString("carModelName", "");
            mCarModelImg = YYUser.getUserPreferences().getString("carModelImg", "");
            mCarType = YYUser.getUserPreferences().getString("carModelType", "");
            buttonCart.postDelayed(() -> {
                if (!isFinishing()){
                    setCarLayout(mCarModelId,mCarModelName,mCarModelImg,mCarType);
                }
            },1000);
        }
    }

    void showSavedCarLayout(){
        setCarLayout(mCarModelId,mCarModelName,mCarModelImg,mCarType);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // mStructureFg is assigned in onCreate, so it is set by the time focus changes arrive.
        mStructureFg.onWindowFocusChanged(hasFocus);
    }

    private void initData() {
        mLayoutGuide.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.elleto.b2bautozimall.R.id.tv_manual_select) {//手动选择车型
            openDrawerLayout();

        }else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_reset) {//重置车型
            // Resetting clears the field and the saved preferences, so getCarModelId returns an
            // empty string and the next launch does not restore the old model.
            mLayoutCar.setVisibility(View.INVISIBLE);
            mLyEmpty.setVisibility(View.VISIBLE);
            mCarModelId = "";
            mStructureFg.hideCarPic();
            reset();

        }else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_back) {//返回
            finish();

        }else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_guide_08) {//引导08
            // The guide runs in two steps, 08 then 09; dismissing 09 records that the first-run
            // guide has been seen.
            mIvGuide08.setVisibility(View.GONE);
            mIvGuide09.setVisibility(View.VISIBLE);

        }else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_guide_09) {//引导09
            mIvGuide09.setVisibility(View.GONE);
            mLayoutGuide.setVisibility(View.GONE);
            YYUser.getInstance().setfirstCarModel(false);

        }else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_scan) {//扫描vin
            Intent intent = new Intent(this, ORCCameraActivity.class);
            intent.putExtra("scan_type", "VIN");
            // onActivityResult checks for request code 1002; the result reaches this class only if
            // ActivityManager.getActivity() returns this activity.
            ActivityManager.getActivity().startActivityForResult(intent,
                    1002);

        }else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_right_arrow) {//手动选择车型
            openDrawerLayout();

        }else if (v.getId() == com.elleto.b2bautozimall.R.id.button_cart) {//跳转到购物车
            // Opening the cart needs a logged-in user; otherwise the login screen opens instead.
            if (!isLogined()) {
                NavigateUtils.startLoginActivity(this);
            }else{
                startActivity(CommonCartActivity.class);
            }

        }
    }
    /**
     * Each call puts a new picker fragment in the drawer container, replacing any earlier one.
     */
    public void openDrawerLayout(){
        mDrawerLayout.openDrawer(Gravity.RIGHT);
        SelectCarModelFragment selectCarModelFragment = SelectCarModelFragment
                .newInstance();
        selectCarModelFragment.setShowGeneral(false,false);
        selectCarModelFragment.setData(new Intent());
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.replace(com.elleto.b2bautozimall.R.id.menu_content_right,
                selectCarModelFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The first parameter shadows the field, hence this.mCarModelId; carModelName goes only into
     * the text view, which is where getCarModelName reads it.
     */
    public void setCarLayout(String mCarModelId, String carModelName, String carModelImg,String carType) {
        mLayoutCar.setVisibility(View.VISIBLE);
        mLyEmpty.setVisibility(View.INVISIBLE);
        mTvCarModelName.setText(carModelName);
        this.mCarModelId = mCarModelId;
        mCarType = carType;
        YYImageDownloader.downloadImage(carModelImg, mIvCarLogo, com.elleto.b2bautozimall.R.drawable.image_default);
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
        // The fragment gets the car layout's height minus the empty layout's height; for example,
        // 300 px and 200 px give 100.
        mStructureFg.setCarModelImage(carType,mLayoutCar.getHeight() - mLyEmpty.getHeight());
    }

    @Override
    public String getCarModelId() {
        return mCarModelId;
    }

    @Override
    public String getCarModelName() {
        // Returns the last name shown by setCarLayout, not the mCarModelName field.
        return mTvCarModelName.getText().toString();
    }

    @Override
    public String getCarType() {
        return mCarType;
    }
    @Override
    public String getCarVIN() {
        // The scanned VIN is not kept, so this always returns null.
        return null;
    }

    public DrawerLayout getDrawerLayout(){
        return  mDrawerLayout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the fragment first, so it can handle its own request codes before
        // the VIN case below.
        mStructureFg.onActivityResult(requestCode,resultCode,data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            String scanResult = data.getStringExtra("scan_result");
            // The scan result is parsed as JSON; only a "key" of "vin" is acted on, with "id"
            // holding the VIN.
            JSONObject jsObject = new JSONObject(scanResult);
            String type = jsObject.stringForKey("key");
            String vinStr = jsObject.stringForKey("id");
            if ("vin".equals(type)) {
                // Filled in onNext and read in the dialog callback, keyed by list index so the
                // adapter's selected position maps straight back to its item.
                SparseArray<SingleChioceAdapter.SingleItem> datas = new SparseArray<>();
                HttpRequest.MAutoziGoodsGetCarModelListByVin(HttpParams.paramGetVin(vinStr, AppUtils.generateUniqueDeviceId(this)))
                        .subscribe(new ProgressSubscriber<VinResult>(getContext()) {
                            @Override
                            public void onNext(VinResult vinResult) {
                                // More than one match opens a choice dialog, exactly one is
                                // applied directly, and an empty or missing list shows a toast.
                                if (vinResult != null && vinResult.carModelList != null && vinResult.carModelList.size() > 1) {
                                    for (int i = 0; i < vinResult.carModelList.size(); i++) {
                                        VinResult.VINBean vinBean = vinResult.carModelList.get(i);
                                        SingleChioceAdapter.SingleItem singleItem = new SingleChioceAdapter.SingleItem(vinBean.carModelName, vinBean.carModelId, vinBean.carLogoUrl,vinBean.boxType,vinBean.carModelCode,false);
                                        datas.put(i, singleItem);
                                    }
                                    SingleChioceAdapter adapter = new SingleChioceAdapter(datas);
                                    showAppSingleChioceDailog("选择车型", adapter, "取消", "确定", null, new YYBaseActivity.OnDialogRightButtonClickListener() {
                                        @Override
                                        public void onRightButtonClick() {
                                            int pos = adapter.getCurrentSelectedPosition();
                                            // A negative position means nothing was selected, and
                                            // confirming then changes nothing.
                                            if (pos >= 0) {
                                                SingleChioceAdapter.SingleItem item = datas.get(pos);
                                                // Saving first means the next launch restores this
                                                // choice through the preferences branch of onCreate.
                                                saveCarModelInfo(item.name,item.id,item.url,item.carType,item.carModelCode);
                                                mCarModelId = item.id;
                                                mCarModelName = item.name;
                                                mCarModelImg = item.url;
                                                mCarType = item.carType;
                                                // Delayed like onCreate so the layout heights are
                                                // measured, but without an isFinishing check.
                                                buttonCart.postDelayed(() -> setCarLayout(mCarModelId,mCarModelName,mCarModelImg,mCarType),1000);
                                            }
                                        }
                                    });
                                } else if (vinResult != null && vinResult.carModelList != null && vinResult.carModelList.size() == 1) {
                                    VinResult.VINBean vinBean = vinResult.carModelList.get(0);
                                    String carName = vinBean.carModelName;
                                    // A single match with an empty name is dropped without a
                                    // toast.
                                    if (!TextUtils.isEmpty(carName)) {
                                        saveCarModelInfo(vinBean.carModelName, vinBean.carModelId, vinBean.carLogoUrl,vinBean.boxType,vinBean.carModelCode);
                                        mCarModelId = vinBean.carModelId;
                                        mCarModelName = vinBean.carModelName;
                                        mCarModelImg = vinBean.carLogoUrl;
                                        mCarType = vinBean.boxType;
                                        // Refers to showVinCarLayout on this subscriber, which
                                        // reads the fields just set.
                                        buttonCart.postDelayed(this::showVinCarLayout,1000);
                                    }
                                } else {
                                    ToastUtils.showToast("当前VIN码未匹配");
                                }
                            }
                            void showVinCarLayout(){
                                setCarLayout(mCarModelId,mCarModelName,mCarModelImg,mCarType);
                            }
                        });
            }
        }
    }
    /**
     * Empty strings make the preferences check in onCreate fail on the next launch, since
     * TextUtils.isEmpty treats them as empty.
     */
    private void reset(){
        saveCarModelInfo("","","","","");
    }
    /**
     * Each key is written with its own edit and apply; carModelCode is stored, but nothing in this
     * class reads it.
     */
    private void saveCarModelInfo(String carModelName,String carModelId,String carModelImg,String carModeType,String carModelCode) {
        YYUser.getUserPreferences().edit().putString("carModelName", carModelName).apply();
        YYUser.getUserPreferences().edit().putString("carModelId", carModelId).apply();
        YYUser.getUserPreferences().edit().putString("carModelImg", carModelImg).apply();
        YYUser.getUserPreferences().edit().putString("carModelType", carModeType).apply();
        YYUser.getUserPreferences().edit().putString("carModelCode", carModelCode).apply();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the back button, so the fragment is released whenever
        // the activity closes.
        mStructureFg.release();
    }
}
