/*
 * Builds a parts inquiry for one vehicle model and submits it as an order request. The car model
 * can come from saved user preferences, launch extras, a VIN scan or the side drawer. It is held
 * in carModelId, carLevel, carType and carModelName. Parts live in mDatas; the row flagged
 * isSelected, whose index is kept in mPosition_check, drives a right-hand editor (quantity picker,
 * OE and remark fields, three photo slots) that writes straight back into that row. Quality
 * checkboxes, the invoice radio and the supplier choice feed strings that the submit branch of
 * onClick joins with the part fields into comma lists; child screens answer through
 * onActivityResult under codes 1000, 1001 and 1002.
 */
package jyj.home.inquiry;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.lib.R;
import base.lib.util.AppUtils;
import base.lib.util.NavigateUtils;
import base.lib.util.ToastUtils;

import butterknife.BindView;

import com.SelectPhotoActivity;
import com.autozi.commonwidget.HorizontalPicker;
import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshRecyclerViewEmptySupport;
import com.autozi.commonwidget.pull2refresh.extras.DividerLinearItemDecoration;
import com.autozi.commonwidget.pull2refresh.extras.RecyclerViewEmptySupport;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.controller.MallController;
import com.common.util.AppPhotoUtil;
import com.giftpage.model.VinResult;
import com.lanretor.slidingmenu.SelectCarModelFragment;
import com.kelin.mvvmlight.messenger.Messenger;
import com.net.entity.HttpResult;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.recyleadapter.SingleChioceAdapter;
import com.scan.ORCCameraActivity;
import com.utils.Utils;
import com.xn.XNUtils;
import com.yy.activity.base.YYBaseActivity;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYApplication;
import com.yy.common.util.YYUser;
import com.yy.libs.org.json.JSONObject;

import common.CommonCartActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import jyj.JyjCartController;
import jyj.home.inquiry.adapter.JyjGoodsAdapter;
import jyj.home.inquiry.adapter.JyjInquiryAdapter;
import jyj.home.inquiry.model.AddPhoteBean;
import jyj.home.inquiry.model.InquiryBean;
import jyj.home.inquiry.model.JyjGoodsBean;
import jyj.home.inquiry.model.KFBean;
import jyj.home.inquiry.model.SubmitAskOrderBean;
import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;
import jyj.user.inquiry.info.JyjQuoteActivity;

import rx.Observable;

/**
 * @description 我要询价
 */
public class JyjInquiryActivity extends YYNavActivity implements StructureFragment.StructureListener {

    /**
     * Keys of the launch bundle: the static startActivity writes them and setData reads them back
     * from the intent extras.
     */
    public static final String INQUIRY_CARMODEL_ID = "carmodelId";
    public static final String INQUIRY_CARMODEL_NAME = "carmodelName";
    public static final String INQUIRY_CARMODEL_URL = "carmodelUrl";
    public static final String INQUIRY_QUALITY_CODE = "qualityCode";
    public static final String INQUIRY_QUALITY_NAME = "qualityName";
    public static final String INQUIRY_BOX_TYPE = "boxType";
    public static final String INQUIRY_GOODS = "choosePj";
    /**
     * Drawer whose right side hosts the car model and seller fragments; setCarLayout and setSeller
     * close it once a choice is made.
     */
    @BindView(R.id.progressBar)
    DrawerLayout drawerLayout;
    @BindView(com.autozi.autozierp.R.id.radio_select_brand)
    TextView emptyView;
    @BindView(R.id.tv_before)
    TextView mTvCarType;
    @BindView(R.id.tv_after)
    ImageView mTvChange;
    @BindView(com.autozi.autozierp.R.id.magicIndicator)
    ImageView mIvBack;
    @BindView(com.autozi.autozierp.R.id.imageView_flagShipStore_logo)
    ImageView mIvScan;
    @BindView(com.autozi.autozierp.R.id.radio_select_fliter)
    TextView tvAddCartAnimation;
    @BindView(com.autozi.autozierp.R.id.menu_content_right)
    ImageView mIvCart;
    @BindView(com.autozi.autozierp.R.id.button_commit)
    CheckBox mRbPp;
    @BindView(com.autozi.autozierp.R.id.cell_address)
    CheckBox mRbYc;
    @BindView(com.autozi.autozierp.R.id.textView_flagShipStore)
    TextView mTvChoose;
    @BindView(com.autozi.autozierp.R.id.tv_sign)
    TextView mTvDel;
    @BindView(com.autozi.autozierp.R.id.et_verify_code)
    FrameLayout mLayoutEmpty;
    @BindView(com.autozi.autozierp.R.id.cell_bank_name)
    ImageView mIvGuide04;
    @BindView(com.autozi.autozierp.R.id.cell_bank_id)
    ImageView mIvGuide05;
    @BindView(com.autozi.autozierp.R.id.cell_company_invoice_phone)
    FrameLayout mLayoutGuide;
    @BindView(com.autozi.autozierp.R.id.textview_select_all)
    RecyclerView mRecyclerView;
    @BindView(com.autozi.autozierp.R.id.et_mobile_number)
    LinearLayout mLayoutAdd;
    @BindView(com.autozi.autozierp.R.id.btn_get_verify_code)
    RelativeLayout mLayoutPj;
    @BindView(com.autozi.autozierp.R.id.iv_close)
    TextView mIvMsgNum;
    @BindView(com.autozi.autozierp.R.id.textview_cancel)
    TextView mTvChooseGoods;
    @BindView(com.autozi.autozierp.R.id.textview_goods_source)
    FrameLayout mLayoutCart;

    @BindView(com.autozi.autozierp.R.id.rb_car_type)
    LinearLayout mLayoutGoods;
    @BindView(com.autozi.autozierp.R.id.cell_company_invoice_address)
    PullToRefreshRecyclerViewEmptySupport mRvGoods;
    @BindView(com.autozi.autozierp.R.id.textview_pay_selected)
    HorizontalPicker mPicker;
    @BindView(com.autozi.autozierp.R.id.layout_invoice_selected)
    EditText mEtOe;
    @BindView(com.autozi.autozierp.R.id.textview_invoice_detail)
    EditText mEtReMark;
    @BindView(com.autozi.autozierp.R.id.rb_category)
    ImageView mIvDel3;
    @BindView(com.autozi.autozierp.R.id.rb_brands)
    TextView mTvPjDel;//删除按钮
    @BindView(com.autozi.autozierp.R.id.cell_company_invoice)
    ImageView mIvDelGoods;
    @BindView(com.autozi.autozierp.R.id.cell_new_pwd)
    ImageView mIvDel2;
    @BindView(com.autozi.autozierp.R.id.cell_party_name)
    ImageView mIvCamera1;//第一张
    @BindView(com.autozi.autozierp.R.id.cell_old_pwd)
    ImageView mIvCamera2;//第二张
    @BindView(com.autozi.autozierp.R.id.rb_recommend)
    ImageView mIvCamera3;//第三张
    @BindView(com.autozi.autozierp.R.id.cell_login_name)
    ImageView mIvDel1;//删除按钮
    @BindView(com.autozi.autozierp.R.id.cell_invite_code)
    ImageView mIvImage2;
    @BindView(com.autozi.autozierp.R.id.textview_add_invoice)
    ImageView mIvImage1;//第一张
    @BindView(com.autozi.autozierp.R.id.cell_new_pwd_again)
    ImageView mIvImage3;//第三张

    @BindView(com.autozi.autozierp.R.id.adv_layout)
    ImageView mIvCar;//车型图片

    @BindView(com.autozi.autozierp.R.id.toolbar_layout)
    RadioGroup mRbRadio;
    //选择车型布局
    @BindView(com.autozi.autozierp.R.id.textView_favories_num)
    LinearLayout mLayoutSelectCar;
    @BindView(com.autozi.autozierp.R.id.et_subtitle)
    LinearLayout mLayoutCar;

    @BindView(com.autozi.autozierp.R.id.layout_flagShipStore)
    EditText mEtVin;
    @BindView(com.autozi.autozierp.R.id.cell_goods_detail)
    LinearLayout mLayoutVin;
    @BindView(com.autozi.autozierp.R.id.radiogroup_order_wait_receipt)
    LinearLayout mLayoutSeller;
    @BindView(com.autozi.autozierp.R.id.fg_container)
    TextView mTvGoOn;

    @BindView(com.autozi.autozierp.R.id.layout_pay_selected)
    TextView mTvSubmit;
    @BindView(com.autozi.autozierp.R.id.ll_province)
    TextView mTvManualSelect;
    @BindView(com.autozi.autozierp.R.id.radio_order_package)
    TextView mTvPj;
    @BindView(com.autozi.autozierp.R.id.radio_need_invoice)
    TextView mTvScan;
    @BindView(com.autozi.autozierp.R.id.ll_verification)
    CheckBox mRbDz;
    @BindView(com.autozi.autozierp.R.id.layout_good_pic)
    RadioButton mRbNeed;
    @BindView(com.autozi.autozierp.R.id.layout_good_info_content)
    RadioButton mRbNoNeed;
    @BindView(com.autozi.autozierp.R.id.radio_order_supplier_direct_send)
    TextView mTvSeller;

    /**
     * Adapter over mDatas; its click listener, set in setListener, moves the selected flag and
     * reloads the editor.
     */
    private JyjInquiryAdapter mAdapter;
    /**
     * VIN from a scan, or from the VIN field at submit time; sent as an empty string when still
     * null.
     */
    private String mVin;
    /**
     * Three slots written by saveIds, seeded with "0", "-1" and "-2" in onCreate or lazily in
     * saveIds; getSaveIds hands out this same list.
     */
    private ArrayList<String> selectedIds;
    private SellerFragment sellerFragment;
    /**
     * Built in step by the quality checkboxes, each entry followed by a comma: checking code 30
     * then 70 gives mGoodsType "30,70," and two matching labels in mGoodsQuality.
     */
    private String mGoodsQuality = "";
    private String mGoodsType = "";
    /**
     * Supplier mode and ids from setSeller; mode "1" is the default, and mode "2" must carry
     * supplier ids before submit is allowed. resetView restores both defaults.
     */
    private String mAssignSupplierId = "";
    private String mAssignType = "1";

    /**
     * Parts being inquired, shared with mAdapter and passed whole to the search screen when adding
     * parts.
     */
    ArrayList<InquiryBean> mDatas = new ArrayList<>();
    /**
     * Goods found for the selected part, shared with mGoodsAdapter and replaced on each successful
     * loadGoods.
     */
    ArrayList<JyjGoodsBean.Goods> mGoodses = new ArrayList<>();//配件商品列表

    private String carModelId = "";
    private String carModelName = "";
    private String carType = "";
    /**
     * "1" or "0" from the invoice radio group; sent with both the goods query and the order.
     */
    String invoice = "1";
    /**
     * Index of the selected row in mDatas; code that indexes mDatas with it needs the list
     * non-empty and this value below its size.
     */
    private int mPosition_check = 0;
    /**
     * 3 for models from a VIN or preferences, 0 for launch extras or after clearing; onResume's
     * chat handler uses it to pick which id argument receives carModelId.
     */
    private int carLevel = 0;

    JyjGoodsAdapter mGoodsAdapter;

    /**
     * Two cart controllers share the count badge; the goods adapter listener routes each item to
     * one of them by its source.
     */
    private final MallController cart = MallController.getInstances(this);
    private final JyjCartController jyjCart = JyjCartController.getInstances(this);
    /**
     * Gate checked first by loadGoods, which returns at once while it is false; it starts false.
     */
    private boolean isLoadGood = false;

    /**
     * Inflates the layout, wires views through initView, attaches both cart controllers to the
     * same badge, seeds selectedIds and then restores a car model saved by saveCarModelInfo. The
     * restore runs after initView, so a saved model overrides one passed in the launch extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(com.elleto.b2bautozimall.R.layout.jyj_inquiry_activity);
        showNavBar(false);
        initView();
        cart.initAnimImageView(this);
        cart.setCountView(mIvMsgNum);

        jyjCart.initAnimImageView(this);
        jyjCart.setCountView(mIvMsgNum);

        // Placeholders let saveIds call List.set at indexes 0 to 2; set on a shorter list throws
        // IndexOutOfBoundsException.
        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
            selectedIds.add("0");
            selectedIds.add("-1");
            selectedIds.add("-2");
        }

        // saveCarModelInfo stores empty strings when the car is cleared, so an empty id here means
        // nothing to restore; a stored model is applied at level 3.
        String id = YYUser.getUserPreferences().getString("carModelId", "");
        if (!TextUtils.isEmpty(id)) {
            String name = YYUser.getUserPreferences().getString("carModelName", "");
            String url = YYUser.getUserPreferences().getString("carModelImg", "");
            YYUser.getUserPreferences().getString("carModelCode", "");
            String type = YYUser.getUserPreferences().getString("carModelType", "");
            setCarLayout(id, name, url, 3, type);
        }
    }

    /**
     * Adapters are created before setListener because it registers listeners on both of them, and
     * setListener runs before setData so the checkbox listeners see the checks setData makes.
     */
    private void initView() {
        navBar.setTitle("我要询价");

        mRbNeed.setChecked(true);
        mAdapter = new JyjInquiryAdapter(this, mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mGoodsAdapter = new JyjGoodsAdapter(this, mGoodses);
        mRvGoods.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        mRvGoods.getRefreshableView().addItemDecoration(new DividerLinearItemDecoration(this, 0));
        mRvGoods.getRefreshableView().setAdapter(mGoodsAdapter);

        setGuide(false);

        setListener();

        setData();
    }

    /**
     * Applies launch extras: preselected parts, a car model at level 0 and a comma list of quality
     * codes. With no extras at all it does nothing and the empty layouts keep their XML state.
     */
    public void setData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getSerializable(INQUIRY_GOODS) != null)
                mDatas.addAll((Collection<? extends InquiryBean>) bundle.getSerializable(INQUIRY_GOODS));

            if (!TextUtils.isEmpty(bundle.getString(INQUIRY_CARMODEL_ID, "")))
                setCarLayout(bundle.getString(INQUIRY_CARMODEL_ID, ""), bundle.getString(INQUIRY_CARMODEL_NAME, ""), bundle.getString(INQUIRY_CARMODEL_URL, ""), 0, "");

            String str = bundle.getString(INQUIRY_QUALITY_CODE, "");
            if (!TextUtils.isEmpty(str)) {
                carType = bundle.getString(INQUIRY_BOX_TYPE, "");
                // Example: "30,70" splits to ["30","70"], checking the 30 and 70 boxes; their
                // listeners then build mGoodsType "30,70," in the order the boxes are set here.
                String[] ls = str.split(",");
                mRbYc.setChecked(isCheck("30", ls));
                mRbPp.setChecked(isCheck("3", ls));
                mRbDz.setChecked(isCheck("70", ls));
            }

            if (mDatas.size() > 0) {
                mLayoutCart.setVisibility(View.GONE);
                cart.notifyCount();
                resetRightView();
                // If several rows arrive flagged, the last one wins, since each match overwrites
                // mPosition_check and redraws the editor; if none is flagged, mPosition_check
                // stays 0 and the editor stays blank after resetRightView.
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).isSelected) {
                        mPosition_check = i;
                        setRightView(mDatas.get(i));
                    }
                }
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutPj.setVisibility(View.VISIBLE);
                // The count sits inside an HTML font tag and is rendered through Html.fromHtml;
                // the same string is rebuilt after deletes and search results.
                String data = "共询价<font color='#FF5E15'>" + mDatas.size() + "</font>种配件";
                mTvPj.setText(Html.fromHtml(data));

            } else {
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mLayoutPj.setVisibility(View.GONE);
                mLayoutCart.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Exact string match over the split codes, so "3" does not match "30"; for example, "3"
     * against ["30","70"] returns false.
     */
    private boolean isCheck(String str, String[] ls) {
        boolean rs = false;
        for (String id : ls) {
            if (str.equals(id)) {
                rs = true;
                break;
            }
        }
        return rs;
    }

    /**
     * Keeps the guide overlay hidden.
     */
    private void setGuide(boolean b) {
        mLayoutGuide.setVisibility(View.GONE);
    }


    /**
     * Registers the scan message, every click target handled in onClick, the quality checkboxes,
     * the goods list refresh, the invoice radio, both adapters and the editor listeners. The
     * Messenger registration is undone in onDestroy.
     */
    private void setListener() {
        // A "scanResult" String posted through the Messenger is treated as a VIN and looked up
        // like a camera scan.
        Messenger.getDefault().register(this, "scanResult", String.class, vin -> loadCarModel(vin));
        setOnclickListener(this, mIvScan, mTvChoose, mTvDel, mTvChange,
                mLayoutAdd, mTvSubmit, mTvPjDel,
                mLayoutSeller,
                mIvCamera1, mIvCamera2, mIvCamera3, mIvDel1, mIvDel2, mIvDel3,
                mTvChooseGoods, mTvGoOn, mIvDelGoods, mIvBack, mIvCart, mLayoutGuide, mIvGuide04, mIvGuide05, mTvManualSelect, mTvScan);

        // Checking appends the code and label; unchecking removes them with replace. Example:
        // "30,3," with the brand box unchecked becomes "30,"; both checked branches produce the
        // same text, since "" plus "30," is "30,".
        mRbYc.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (TextUtils.isEmpty(mGoodsType)) {
                    mGoodsType = "30,";
                    mGoodsQuality = "原厂件,";
                } else {
                    mGoodsType += "30,";
                    mGoodsQuality += "原厂件,";
                }
            } else {
                mGoodsType = mGoodsType.replace("30,", "");
                mGoodsQuality = mGoodsQuality.replace("原厂件,", "");
            }
        });
        // Same pattern for code 3 and its label; replace("3,") does not touch "30," because that
        // text holds "0," after the 3.
        mRbPp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (TextUtils.isEmpty(mGoodsType)) {
                    mGoodsType = "3,";
                    mGoodsQuality = "品牌件,";
                } else {
                    mGoodsType += "3,";
                    mGoodsQuality += "品牌件,";
                }

            } else {
                mGoodsType = mGoodsType.replace("3,", "");
                mGoodsQuality = mGoodsQuality.replace("品牌件,", "");
            }
        });
        // Same pattern for code 70 and its label.
        mRbDz.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (TextUtils.isEmpty(mGoodsType)) {
                    mGoodsType = "70,";
                    mGoodsQuality = "拆车件,";
                } else {
                    mGoodsType += "70,";
                    mGoodsQuality += "拆车件,";
                }
            } else {
                mGoodsType = mGoodsType.replace("70,", "");
                mGoodsQuality = mGoodsQuality.replace("拆车件,", "");
            }
        });

        mRvGoods.getRefreshableView().setEmptyView(emptyView);
        // Pull down and pull up both call loadGoods, which reissues the same query with no page
        // offset, so either gesture refreshes the one list.
        mRvGoods.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerViewEmptySupport>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerViewEmptySupport> refreshView) {
                loadGoods();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerViewEmptySupport> refreshView) {
                loadGoods();
            }
        });

        // Switching the invoice choice changes the flag sent in later queries and reruns the goods
        // lookup for the selected part when parts exist.
        mRbRadio.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == com.elleto.b2bautozimall.R.id.rb_need) {
                invoice = "1";
                if (mDatas.size() > 0) {
                    loadGoods();
                }
            } else if (checkedId == com.elleto.b2bautozimall.R.id.rb_no_need) {
                invoice = "0";
                if (mDatas.size() > 0) {
                    loadGoods();
                }
            }
        });

        // Every row's flag is cleared before the tapped row is set, then setRightView redraws.
        // This order matters because setRightView's setText calls fire the OE and remark watchers,
        // which write into whichever row is flagged: here the new row, receiving its own values.
        mAdapter.setListener(position -> {
            mPosition_check = position;
            Observable.from(mDatas).subscribe(inquiryBean -> inquiryBean.isSelected = false);
            mDatas.get(position).isSelected = true;
            mAdapter.notifyDataSetChanged();
            setRightView(mDatas.get(position));
            loadGoods();
        });

        // Source "2" goes to the jyj cart, "1" or "11" to the mall cart, and any other source adds
        // nothing; each tap adds quantity "1".
        mGoodsAdapter.setListener(position -> {
            JyjGoodsBean.Goods goods = mGoodses.get(position);
            if (goods.goodsSource.equals("2"))
                jyjCart.addToCart(goods.id, "1", tvAddCartAnimation, mIvMsgNum);
            else if (goods.goodsSource.equals("1") || goods.goodsSource.equals("11"))
                cart.addToCart(goods.id, "1", "", tvAddCartAnimation, mIvMsgNum);
        });

        // Edits flow straight into the selected row, so there is no separate save step; switching
        // rows depends on the flag being moved before the fields are refilled.
        mEtOe.addTextChangedListener(new MyTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                Observable.from(mDatas).filter(bean -> bean.isSelected).subscribe(inquiryBean -> inquiryBean.pjOE = s.toString());
            }
        });
        mEtReMark.addTextChangedListener(new MyTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                Observable.from(mDatas).filter(bean -> bean.isSelected).subscribe(inquiryBean -> inquiryBean.pjRemark = s.toString());
            }
        });
        // The picker's int is stored as a string in pjNum, which setRightView parses back with
        // Integer.valueOf.
        mPicker.setOnValueChangedListener((View v, int oldValue, int newValue) -> {
            Observable.from(mDatas).filter(bean -> bean.isSelected).subscribe(bean -> bean.pjNum = newValue + "");
        });

        // Tapping the number opens a text dialog seeded with the picker's current value.
        mPicker.setOnTextClickListener(v -> showNumInputDialog(mPicker.getValue()));
    }

    /**
     * Looks up car models for a VIN on the server. Several matches open a single-choice dialog,
     * one match is applied directly, and none or a null result clears the model with a toast. Both
     * success paths set level 3, persist through saveCarModelInfo and show the name and logo;
     * unlike setCarLayout they neither close the drawer nor reload goods.
     */
    private void loadCarModel(String vin) {
        // Keys are the list positions 0 to n-1, so the dialog's selected position indexes straight
        // into this array.
        SparseArray<SingleChioceAdapter.SingleItem> datas = new SparseArray<>();
        HttpRequest.MAutoziGoodsGetCarModelListByVin(HttpParams.paramGetVin(vin, AppUtils.generateUniqueDeviceId(JyjInquiryActivity.this))).subscribe(new ProgressSubscriber<VinResult>(getContext()) {
            @Override
            public void onNext(VinResult vinResult) {
                if (vinResult != null && vinResult.carModelList != null && vinResult.carModelList.size() > 1) {
                    for (int i = 0; i < vinResult.carModelList.size(); i++) {
                        VinResult.VINBean vinBean = vinResult.carModelList.get(i);
                        SingleChioceAdapter.SingleItem singleItem = new SingleChioceAdapter.SingleItem(vinBean.carModelName, vinBean.carModelId, vinBean.carLogoUrl, vinBean.boxType, vinBean.carModelCode, false);
                        singleItem.carType = vinBean.boxType;
                        datas.put(i, singleItem);
                    }
                    SingleChioceAdapter adapter = new SingleChioceAdapter(datas);
                    showAppSingleChioceDailog("选择车型", adapter, "取消", "确定", null, new YYBaseActivity.OnDialogRightButtonClickListener() {
                        @Override
                        public void onRightButtonClick() {
                            int position = adapter.getCurrentSelectedPosition();
                            // -1 means no row was picked, so confirming without a choice changes
                            // nothing.
                            if (position != -1) {
                                SingleChioceAdapter.SingleItem item = datas.get(position);
                                saveCarModelInfo(item.name, item.id, item.url, item.carType, item.carModelCode);
                                mLayoutCar.setVisibility(View.VISIBLE);
                                mLayoutSelectCar.setVisibility(View.GONE);
                                carModelId = item.id;
                                carType = item.carType;
                                carLevel = 3;
                                carModelName = item.name;
                                Glide.with(JyjInquiryActivity.this).load(item.url).into(mIvCar);
                                mTvCarType.setText(item.name);
                            }
                        }
                    });
                } else if (vinResult != null && vinResult.carModelList != null && vinResult.carModelList.size() == 1) {
                    // Single match: applied without a dialog, using the same fields as the confirm
                    // path above.
                    mLayoutCar.setVisibility(View.VISIBLE);
                    mLayoutSelectCar.setVisibility(View.GONE);
                    carModelId = vinResult.carModelList.get(0).carModelId;
                    carType = vinResult.carModelList.get(0).boxType;
                    carLevel = 3;
                    carModelName = vinResult.carModelList.get(0).carModelName;
                    saveCarModelInfo(carModelName, carModelId, vinResult.carModelList.get(0).carLogoUrl, carType, vinResult.carModelList.get(0).carModelCode);
                    Glide.with(JyjInquiryActivity.this).load(vinResult.carModelList.get(0).carLogoUrl).into(mIvCar);
                    mTvCarType.setText(vinResult.carModelList.get(0).carModelName);
                } else {
                    // Clearing the model and VIN makes submit, add-part and seller selection ask
                    // for a model again.
                    carModelId = "";
                    showToast("车型未找到，请手动选择");
                    mVin = "";
                    carModelName = "";
                }
            }
        });
    }

    /**
     * Only all-digit input is applied, and zero is raised to 1: "0" sets 1 and "12" sets 12, while
     * "-3" or "1.5" fails isDigitsOnly and is ignored. Digits beyond int range throw
     * NumberFormatException, which is caught.
     */
    private void showNumInputDialog(int num) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View contentView = View.inflate(getContext(), com.elleto.b2bautozimall.R.layout.hpicker_dialog, null);
        builder.setView(contentView);
        TextView title = (TextView) contentView.findViewById(com.elleto.b2bautozimall.R.id.tv_title);
        title.setText("请输入数量");
        title.setTextColor(getResources().getColor(com.elleto.b2bautozimall.R.color.text_normal));
        final EditText editNum = (EditText) contentView.findViewById(com.elleto.b2bautozimall.R.id.edittext_number);
        builder.setPositiveButton("确定", (DialogInterface dialog, int which) -> {
            String numStr = editNum.getText().toString();
            if (!TextUtils.isEmpty(numStr) && TextUtils.isDigitsOnly(numStr)) {
                try {
                    int num1 = Integer.parseInt(numStr);
                    if (num1 <= 0) {
                        num1 = 1;
                    }
                    mPicker.setValue(num1);
                } catch (NumberFormatException e) {
                    // Out of int range: the picker keeps its value.
                }
            }
        });
        builder.setNegativeButton("取消", null);
        // The field starts with the current value and the cursor at its end.
        editNum.setText(String.valueOf(num));
        editNum.setSelection(String.valueOf(num).length());
        builder.show();
    }

    /**
     * Fills the editor from one row. resetRightView runs first so slots empty in this row don't
     * keep the previous row's images; pjNum must parse as an int or Integer.valueOf throws.
     */
    private void setRightView(InquiryBean bean) {
        resetRightView();
        mPicker.setValue(Integer.valueOf(bean.pjNum));
        mEtOe.setText(bean.pjOE);
        mEtReMark.setText(bean.pjRemark);
        // A slot shows only when its uploaded URL is set; the image loads from the local URI
        // stored by uploadImg when present, otherwise from the remote URL.
        if (!TextUtils.isEmpty(bean.pjImg1)) {
            Glide.with(this).load(TextUtils.isEmpty(bean.localImg1) ? bean.pjImg1 : bean.localImg1).into(mIvImage1);
            mIvCamera1.setVisibility(View.GONE);
            mIvDel1.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.pjImg2)) {
            Glide.with(this).load(TextUtils.isEmpty(bean.localImg2) ? bean.pjImg2 : bean.localImg2).into(mIvImage2);
            mIvCamera2.setVisibility(View.GONE);
            mIvDel2.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.pjImg3)) {
            Glide.with(this).load(TextUtils.isEmpty(bean.localImg3) ? bean.pjImg3 : bean.localImg3).into(mIvImage3);
            mIvCamera3.setVisibility(View.GONE);
            mIvDel3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Success dialog after submit. Both buttons clear the form through resetView; the second also
     * opens the quote screen on index 2 with the new askOrderId.
     */
    private void showDialog(String askOrderId) {
        View layout = View.inflate(this, com.elleto.b2bautozimall.R.layout.jyj_inquiry_success_layout, null);
        TextView tvGoon = (TextView) layout.findViewById(com.elleto.b2bautozimall.R.id.tv_goon);
        TextView tvLook = (TextView) layout.findViewById(com.elleto.b2bautozimall.R.id.tv_look);
        Dialog dialog = com.utils.Utils.showCenterBigDialog(this, layout);
        tvGoon.setOnClickListener(v -> {
            resetView();
            dialog.dismiss();
        });
        tvLook.setOnClickListener(v -> {
            resetView();
            dialog.dismiss();
            Intent intent2 = new Intent(this, JyjQuoteActivity.class);
            intent2.putExtra("index", 2);
            intent2.putExtra("askOrderStatus", "报价中");
            intent2.putExtra("askOrderId", askOrderId);
            startActivity(intent2);
        });
    }

    /**
     * Returns the form to an empty inquiry while keeping the chosen car model. The row count is
     * read before clear so notifyItemRangeRemoved gets the old size.
     */
    private void resetView() {
        mLayoutCart.setVisibility(View.GONE);
        carLevel = 0;
        mGoodsType = "";
        mGoodsQuality = "";
        mAssignType = "1";
        mAssignSupplierId = "";
        mTvSeller.setText("平台推荐");
        mLayoutPj.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.VISIBLE);
        int removedCount = mDatas.size();
        mDatas.clear();
        mAdapter.notifyItemRangeRemoved(0, removedCount);

        // Unchecking fires the quality listeners, which remove codes from strings already emptied
        // above, so both stay empty.
        mRbYc.setChecked(false);
        mRbPp.setChecked(false);
        mRbDz.setChecked(false);
    }

    /**
     * Puts all three photo slots back to camera buttons and hides the goods panel; setRightView
     * and the result handlers call it before drawing another row.
     */
    private void resetRightView() {
        mIvImage1.setImageBitmap(null);
        mIvImage2.setImageBitmap(null);
        mIvImage3.setImageBitmap(null);
        mIvDel1.setVisibility(View.GONE);
        mIvDel2.setVisibility(View.GONE);
        mIvDel3.setVisibility(View.GONE);
        mIvCamera1.setVisibility(View.VISIBLE);
        mIvCamera2.setVisibility(View.VISIBLE);
        mIvCamera3.setVisibility(View.VISIBLE);

        mLayoutGoods.setVisibility(View.GONE);
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    /**
     * Dispatches every click registered in setListener by view id: guide steps, navigation, car
     * model, seller, adding and deleting parts, photos, the goods panel and submit.
     */
    @Override
    public void onClick(View v) {
        // Guide step 04 hands over to step 05; step 05 closes the guide and clears both first-time
        // flags on the user.
        if (v.getId() == com.elleto.b2bautozimall.R.id.iv_guide_04) {
            mIvGuide04.setVisibility(View.GONE);
            mIvGuide05.setVisibility(View.VISIBLE);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_guide_05) {
            mIvGuide04.setVisibility(View.GONE);
            mIvGuide05.setVisibility(View.GONE);
            mLayoutGuide.setVisibility(View.GONE);
            YYUser.getInstance().setFirstInquiryOne(false);
            YYUser.getInstance().setFirstInquiryTwo(false);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_back) {
            // Clears car state before finishing, the same as the hardware back path in onKeyDown.
            carModelId = "";
            carLevel = 0;
            finish();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.button_cart) {//跳转到购物车
            startActivity(CommonCartActivity.class);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_scan || v.getId() == com.elleto.b2bautozimall.R.id.iv_scan) {//扫描vin码识别车型
            // The scan screen's answer comes back through onActivityResult under 1002.
            Intent intent = new Intent(this, ORCCameraActivity.class);
            intent.putExtra("scan_type", "JyjInquiry");
            startActivityForResult(intent, 1002);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_choose || v.getId() == com.elleto.b2bautozimall.R.id.tv_change || v.getId() == com.elleto.b2bautozimall.R.id.tv_manual_select) {//手动选择车型
            // Each tap adds a fresh SelectCarModelFragment with add rather than replace;
            // commitAllowingStateLoss lets the commit go through even after state has been saved.
            drawerLayout.openDrawer(Gravity.RIGHT);
            SelectCarModelFragment selectCarModelFragment = SelectCarModelFragment.newInstance();
            selectCarModelFragment.setData(getIntent());
            selectCarModelFragment.setShowGeneral(true, false);
            getSupportFragmentManager().beginTransaction().add(com.elleto.b2bautozimall.R.id.menu_content_right, selectCarModelFragment).commitAllowingStateLoss();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.layout_seller) {//选择供应商
            // Needs login and a model. Part names are joined with commas and the trailing comma
            // dropped, e.g. "A,B"; any blank name stops with a toast. The seller fragment is
            // created once and reinitialized with the current model and names on later opens.
            if (!isLogined()) {
                NavigateUtils.startLoginActivity_Back();
            } else {
                if (!TextUtils.isEmpty(carModelId)) {
                    StringBuilder sb_pjName = new StringBuilder();
                    for (InquiryBean inquiryBean : mDatas) {
                        if (TextUtils.isEmpty(inquiryBean.pjName.trim())) {
                            showToast("请输入配件名称");
                            return;
                        }
                        sb_pjName.append(inquiryBean.pjName).append(",");
                    }
                    if (sb_pjName.length() > 0)
                        sb_pjName.deleteCharAt(sb_pjName.length() - 1);
                    if (sellerFragment == null) {
                        sellerFragment = SellerFragment.getInstance(carModelId, sb_pjName.toString());
                    } else {
                        sellerFragment.initData(carModelId, sb_pjName.toString());
                    }
                    getSupportFragmentManager().beginTransaction().replace(com.elleto.b2bautozimall.R.id.menu_content_right, sellerFragment).commitAllowingStateLoss();
                    drawerLayout.openDrawer(Gravity.RIGHT);
                } else {
                    ToastUtils.showToast("请选择车型");
                }
            }

        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_del) {//删除
            carModelId = "";
            carLevel = 0;
            mEtVin.setText("");
            mLayoutCar.setVisibility(View.GONE);
            mLayoutGoods.setVisibility(View.GONE);
            mLayoutSelectCar.setVisibility(View.VISIBLE);
            saveCarModelInfo("", "", "", "", "");
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.layout_add) {//添加配件
            // Opens the search screen with the current list; its answer returns under 1000 and is
            // merged in onActivityResult.
            if (!TextUtils.isEmpty(carModelId)) {
                Intent intent = new Intent(this, JyjSearchActivity.class);
                intent.putExtra("choosePj", mDatas);
                intent.putExtra("carModelId", carModelId);
                intent.putExtra("carModelName", carModelName);
                intent.putExtra("carType", carType);
                startActivityForResult(intent, 1000);
            } else {
                ToastUtils.showToast("请选择车型");
            }

        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_pj_del || v.getId() == com.elleto.b2bautozimall.R.id.iv_del_goods) {//删除当前配件
            // Removes the selected row and selects the one before it, or the new first row when
            // the first was removed. Example: three rows with index 2 selected leaves index 1
            // selected; removing index 0 keeps index 0, now the old second row. The flag is set
            // before setRightView so the watchers write into that row.
            mDatas.remove(mPosition_check);
            if (mDatas.size() > 0) {
                if (mPosition_check > 0)
                    mPosition_check--;
                mDatas.get(mPosition_check).isSelected = true;
                setRightView(mDatas.get(mPosition_check));
                String data = "共询价<font color='#FF5E15'>" + mDatas.size() + "</font>种配件";
                mTvPj.setText(Html.fromHtml(data));
                loadGoods();//重新加载配件
            } else {
                mPosition_check = 0;
                mLayoutCart.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mLayoutPj.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
            if (v.getId() == com.elleto.b2bautozimall.R.id.iv_del_goods)
                mLayoutGoods.setVisibility(View.GONE);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_camera1) {//第一张
            // Each slot passes the row index and slot name so onActivityResult can route the
            // uploaded image back to the same row and slot.
            startSelectPhotoActivity(JyjInquiryActivity.this, mPosition_check, "img1");
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_camera2) {//第二张
            startSelectPhotoActivity(JyjInquiryActivity.this, mPosition_check, "img2");
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_camera3) {//第三张
            startSelectPhotoActivity(JyjInquiryActivity.this, mPosition_check, "img3");
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_del1) {//第一张删除
            // The server copy is deleted first; the row's URL, local URI and slot view are cleared
            // only when the response reports success.
            JyjHttpRequest.deletePhoto(JyjHttpParams.deletePhoto(mDatas.get(mPosition_check).pjImg1)).subscribe(new ProgressSubscriber<HttpResult>(JyjInquiryActivity.this) {
                @Override
                public void onNext(HttpResult httpResult) {
                    if (httpResult.getStatus().isSuccess()) {
                        mDatas.get(mPosition_check).pjImg1 = "";
                        mDatas.get(mPosition_check).localImg1 = "";
                        mIvImage1.setImageBitmap(null);
                        mIvCamera1.setVisibility(View.VISIBLE);
                        mIvDel1.setVisibility(View.GONE);
                    }
                }
            });
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_del2) {//第二张删除
            JyjHttpRequest.deletePhoto(JyjHttpParams.deletePhoto(mDatas.get(mPosition_check).pjImg2)).subscribe(new ProgressSubscriber<HttpResult>(JyjInquiryActivity.this) {
                @Override
                public void onNext(HttpResult httpResult) {
                    if (httpResult.getStatus().isSuccess()) {
                        mDatas.get(mPosition_check).pjImg2 = "";
                        mDatas.get(mPosition_check).localImg2 = "";
                        mIvImage2.setImageBitmap(null);
                        mIvCamera2.setVisibility(View.VISIBLE);
                        mIvDel2.setVisibility(View.GONE);
                    }
                }
            });
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_del3) {//第三张删除
            JyjHttpRequest.deletePhoto(JyjHttpParams.deletePhoto(mDatas.get(mPosition_check).pjImg3)).subscribe(new ProgressSubscriber<HttpResult>(JyjInquiryActivity.this) {
                @Override
                public void onNext(HttpResult httpResult) {
                    if (httpResult.getStatus().isSuccess()) {
                        mDatas.get(mPosition_check).pjImg3 = "";
                        mDatas.get(mPosition_check).localImg3 = "";
                        mIvImage3.setImageBitmap(null);
                        mIvCamera3.setVisibility(View.VISIBLE);
                        mIvDel3.setVisibility(View.GONE);
                    }
                }
            });
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_choose_goods) {//选择配件
            // Loads goods for the selected part; the next branch only hides the goods panel.
            loadGoods();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_go_on) {//继续查找
            mLayoutGoods.setVisibility(View.GONE);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_submit) {//提交询价
            if (!isLogined()) {
                NavigateUtils.startLoginActivity_Back();
            } else {
                // Text typed in the VIN field replaces a scanned VIN only when non-empty.
                if (!TextUtils.isEmpty(mEtVin.getText().toString())) {
                    mVin = mEtVin.getText().toString();
                }
                if (!TextUtils.isEmpty(carModelId)) {
                    // One comma list per field, one entry per row in the same order, so position i
                    // of every list describes part i.
                    StringBuilder sb_productId = new StringBuilder();
                    StringBuilder sb_productName = new StringBuilder();
                    StringBuilder sb_oes = new StringBuilder();
                    StringBuilder sb_amount = new StringBuilder();
                    StringBuilder sb_img = new StringBuilder();
                    StringBuilder sb_note = new StringBuilder();
                    for (InquiryBean inquiryBean : mDatas) {
                        if (TextUtils.isEmpty(inquiryBean.pjName.trim())) {
                            showToast("请输入配件名称");
                            return;
                        }
                        sb_productId.append(inquiryBean.pjId).append(",");
                        sb_productName.append(inquiryBean.pjName).append(",");
                        sb_oes.append(inquiryBean.pjOE).append(",");
                        sb_amount.append(inquiryBean.pjNum).append(",");
                        sb_note.append(inquiryBean.pjRemark).append(",");
                        // Three image entries per row, with "null" for an empty slot, keep that
                        // list at three times the row count; e.g. two rows with only a first photo
                        // each give "u1,null,null,u2,null,null".
                        sb_img.append(TextUtils.isEmpty(inquiryBean.pjImg1) ? "null" : inquiryBean.pjImg1).append(",")
                                .append(TextUtils.isEmpty(inquiryBean.pjImg2) ? "null" : inquiryBean.pjImg2).append(",")
                                .append(TextUtils.isEmpty(inquiryBean.pjImg3) ? "null" : inquiryBean.pjImg3).append(",");
                    }
                    // Trailing commas are trimmed only when rows exist, since deleteCharAt(-1) on
                    // an empty builder throws.
                    if (mDatas.size() > 0) {
                        sb_productId.deleteCharAt(sb_productId.length() - 1);
                        sb_productName.deleteCharAt(sb_productName.length() - 1);
                        sb_oes.deleteCharAt(sb_oes.length() - 1);
                        sb_amount.deleteCharAt(sb_amount.length() - 1);
                        sb_img.deleteCharAt(sb_img.length() - 1);
                        sb_note.deleteCharAt(sb_note.length() - 1);
                    }

                    // A supplier mode must be set, and mode "2" also needs chosen supplier ids.
                    if (TextUtils.isEmpty(mAssignType)) {
                        showToast("请选择报价供应商");
                        return;
                    }
                    if ("2".equals(mAssignType) && TextUtils.isEmpty(mAssignSupplierId)) {
                        showToast("请选择指定商家");
                        return;
                    }
                    JyjHttpRequest.submitAskOrder(
                            JyjHttpParams.submitAskOrder(
                                    null == mVin ? "" : mVin,
                                    carModelId,
                                    sb_productId.toString(),
                                    sb_productName.toString()
                                    , sb_oes.toString()
                                    , sb_amount.toString()
                                    , sb_img.toString()
                                    , sb_note.toString()
                                    , invoice
                                    , mGoodsQuality
                                    , mAssignSupplierId
                                    , mAssignType
                                    , mGoodsType
                            )).subscribe(new ProgressSubscriber<HttpResult<SubmitAskOrderBean>>(JyjInquiryActivity.this) {
                        @Override
                        public void onNext(HttpResult<SubmitAskOrderBean> httpResult) {
                            // On success the dialog gets the new order id; otherwise the server's
                            // status message is shown.
                            if (httpResult.getStatus().isSuccess()) {
                                showDialog(httpResult.getData().askOrderId);
                            } else {
                                showToast(httpResult.getStatus().msg);
                            }
                        }
                    });
                } else {
                    // Without a model nothing is sent and the level is reset.
                    carLevel = 0;
                    showToast("请选择车型");
                }
            }
        }
    }

    /**
     * Refreshes the cart badge and chat title, then gives the floating view from YYApplication
     * this screen's click handler and shows it.
     */
    @Override
    public void onResume() {
        super.onResume();

        cart.notifyCount();
        Utils.setXNTitleAndId("我要询价页面", "", "", "", "");
        if (YYApplication.getFloatView() != null) {
            YYApplication.getFloatView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(carModelId)) {
                        String carLogoId = "";
                        String carSeriesId = "";
                        String carModelId = "";
                        // carLevel picks which of the three id arguments gets carModelId: 1 the
                        // logo slot, 2 the series slot, 3 the model slot; level 0 sends three
                        // empty strings. The locals shadow the field, so the field is read through
                        // JyjInquiryActivity.this.
                        switch (carLevel) {
                            case 1:
                                carLogoId = JyjInquiryActivity.this.carModelId;
                                break;
                            case 2:
                                carSeriesId = JyjInquiryActivity.this.carModelId;
                                break;
                            case 3:
                                carModelId = JyjInquiryActivity.this.carModelId;
                                break;
                            default:
                                break;
                        }
                        HttpRequest.MAutoziGetXnGroupIdByCarModelIdUrl(HttpParams.getXNGroupIdByCarModel(carLogoId, carSeriesId, carModelId)).subscribe(new ProgressSubscriber<KFBean>(JyjInquiryActivity.this.getContext()) {
                            @Override
                            public void onNext(KFBean kfBean) {
                                // An empty group id falls back to the title-only call; chat then
                                // opens with the values read from app preferences and the float
                                // view is hidden.
                                if (!TextUtils.isEmpty(kfBean.xnGroupId)) {
                                    Utils.setXNTitleAndId("我要询价页面", "", "", "", "", kfBean.xnGroupId);
                                } else {
                                    Utils.setXNTitleAndId("我要询价页面", "", "", "", "");
                                }
                                String XNTitle = YYApplication.getAppPreferences().getString("XNTitle", "");
                                String XNGoodsId = YYApplication.getAppPreferences().getString("XNGoodsId", "");
                                String XNname = YYApplication.getAppPreferences().getString("XNname", "");
                                String XNprice = YYApplication.getAppPreferences().getString("XNprice", "");
                                String XNimage = YYApplication.getAppPreferences().getString("XNimage", "");
                                XNUtils.openChat(JyjInquiryActivity.this.getContext(), XNTitle, XNGoodsId, YYUser.getInstance().getUserLoginName(), XNname, XNprice, XNimage);
                                if (YYApplication.getFloatView() != null) {
                                    YYApplication.getFloatView().hide();
                                }
                            }
                        });
                    } else {
                        String XNTitle = YYApplication.getAppPreferences().getString("XNTitle", "");
                        String XNGoodsId = YYApplication.getAppPreferences().getString("XNGoodsId", "");
                        String XNname = YYApplication.getAppPreferences().getString("XNname", "");
                        String XNprice = YYApplication.getAppPreferences().getString("XNprice", "");
                        String XNimage = YYApplication.getAppPreferences().getString("XNimage", "");
                        // With no model chosen and the stored title still this page's, the user is
                        // asked for a VIN or a model instead of opening chat.
                        if ("我要询价页面".equals(XNTitle)) {
                            showToast("请填写VIN或选择车型");
                        } else {
                            XNUtils.openChat(JyjInquiryActivity.this.getContext(), XNTitle, XNGoodsId, YYUser.getInstance().getUserLoginName(), XNname, XNprice, XNimage);
                            if (YYApplication.getFloatView() != null) {
                                YYApplication.getFloatView().hide();
                            }
                        }
                    }
                }
            });
            YYApplication.getFloatView().show();
        }
    }

    @Override
    public void navBarOnClickWithRightButton() {
        startActivity(CommonCartActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so a cancelled child screen leaves the form as
        // it was.
        if (resultCode == RESULT_OK) {
            // Code 1000 from the search screen: an "inquiry" extra prepends one row, a "from"
            // extra prepends a list, and otherwise the returned list replaces mDatas. The first
            // row is then selected, so the newest addition opens in the editor.
            if (requestCode == 1000) {
                if (data.getSerializableExtra("inquiry") != null)
                    mDatas.add(0, (InquiryBean) data.getSerializableExtra("inquiry"));
                else if (data.getStringExtra("from") != null)
                    mDatas.addAll(0, (ArrayList<? extends InquiryBean>) data.getSerializableExtra("choosePj"));
                else {
                    mDatas.clear();
                    mDatas.addAll((ArrayList<InquiryBean>) data.getSerializableExtra("choosePj"));
                }
                if (mDatas.size() > 0) {
                    Observable.from(mDatas).subscribe(inquiryBean -> inquiryBean.isSelected = false);
                    mDatas.get(0).isSelected = true;
                    mLayoutCart.setVisibility(View.GONE);
                    cart.notifyCount();
                    resetRightView();
                    // Only row 0 is flagged after the reset above, so this loop sets
                    // mPosition_check to 0 and redraws it.
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i).isSelected) {
                            mPosition_check = i;
                            setRightView(mDatas.get(i));
                        }
                    }
                    mLayoutEmpty.setVisibility(View.GONE);
                    mLayoutPj.setVisibility(View.VISIBLE);
                    String data1 = "共询价<font color='#FF5E15'>" + mDatas.size() + "</font>种配件";
                    mTvPj.setText(Html.fromHtml(data1));

                } else {
                    mLayoutEmpty.setVisibility(View.VISIBLE);
                    mLayoutPj.setVisibility(View.GONE);
                    mLayoutCart.setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1001) {
                // Code 1001 from the photo picker; the row index defaults to 0 when absent, and
                // nothing uploads without a file path.
                String stringPath = data.getStringExtra("imagePath");
                String stringUri = data.getStringExtra("imageUri");
                int position = data.getIntExtra("pj_position", 0);
                String img = data.getStringExtra("pj_img");
                if (!TextUtils.isEmpty(stringPath)) {
                    uploadImg(stringPath, img, position, stringUri);
                }
                //stringPath是图片文件路径
            } else if (requestCode == 1002) {//VIN码扫描结果处理
                // Code 1002: the scan result is JSON whose "id" field is taken as the VIN; an
                // empty one shows a toast instead of a lookup.
                data.getStringExtra("scan_type");
                String scanResult = data.getStringExtra("scan_result");
                JSONObject body = new JSONObject(scanResult);
                mVin = body.getString("id");
                if (TextUtils.isEmpty(mVin)) {
                    showToast("vin码有误,请手动选择");
                    mVin = "";
                } else {
                    loadCarModel(mVin);
                }

            }
        }
    }

    /**
     * Compresses the chosen image into a temp file and uploads it; on success it stores the
     * returned URL in pjImgN and the local URI in localImgN of the row at position, then shows the
     * image in slot N. The slot name is one of img1, img2 and img3; any other value changes
     * nothing.
     */
    private void uploadImg(String stringPath, final String img, final int position, final String uri) {
        File tmp = AppPhotoUtil.getTempFile();
        AppPhotoUtil.compressBmpToFile(JyjInquiryActivity.this, stringPath, tmp);
        JyjHttpRequest.addPhoto(JyjHttpParams.paramAddPhote(tmp)).subscribe(new ProgressSubscriber<AddPhoteBean>(JyjInquiryActivity.this) {
            @Override
            public void onNext(AddPhoteBean addPhoteBean) {
                switch (img) {
                    case "img1":
                        mDatas.get(position).pjImg1 = addPhoteBean.imageUrl;
                        mDatas.get(position).localImg1 = uri;
                        Glide.with(JyjInquiryActivity.this).load(mDatas.get(position).localImg1).into(mIvImage1);
                        mIvCamera1.setVisibility(View.GONE);
                        mIvDel1.setVisibility(View.VISIBLE);
                        break;
                    case "img2":
                        mDatas.get(position).pjImg2 = addPhoteBean.imageUrl;
                        mDatas.get(position).localImg2 = uri;
                        Glide.with(JyjInquiryActivity.this).load(mDatas.get(position).localImg2).into(mIvImage2);
                        mIvCamera2.setVisibility(View.GONE);
                        mIvDel2.setVisibility(View.VISIBLE);
                        break;
                    case "img3":
                        mDatas.get(position).pjImg3 = addPhoteBean.imageUrl;
                        mDatas.get(position).localImg3 = uri;
                        Glide.with(JyjInquiryActivity.this).load(mDatas.get(position).localImg3).into(mIvImage3);
                        mIvCamera3.setVisibility(View.GONE);
                        mIvDel3.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Applies a car model chosen elsewhere; an empty id is ignored and leaves the current model in
     * place. It closes the drawer, shows name and image with the default drawable on load or
     * error, and reloads goods when parts exist. Unlike loadCarModel it does not write
     * preferences.
     */
    public void setCarLayout(String carModelId, String carModelName, String carModelUrl, int carLevel, String carType) {

        if (TextUtils.isEmpty(carModelId))
            return;
        this.carLevel = carLevel;
        drawerLayout.closeDrawer(Gravity.RIGHT);
        this.carModelId = carModelId;
        this.carModelName = carModelName;
        this.carType = carType;
        mLayoutCar.setVisibility(View.VISIBLE);
        mLayoutSelectCar.setVisibility(View.GONE);
        mTvCarType.setText(carModelName);
        Glide.with(this).load(carModelUrl).apply(new RequestOptions().placeholder(com.elleto.b2bautozimall.R.drawable.image_default).error(com.elleto.b2bautozimall.R.drawable.image_default)).into(mIvCar);
        if (mDatas.size() > 0) {
            loadGoods();
        }
    }

    /**
     * Records supplier mode and ids and labels them: an empty type clears the label, "1" shows
     * platform recommendation, and anything else shows the count, e.g. type "2" with 3 shows
     * "已指定3家供应".
     */
    public void setSeller(String type, String ids, int supplierCount) {
        mAssignType = type;
        mAssignSupplierId = ids;

        drawerLayout.closeDrawer(Gravity.RIGHT);
        if (TextUtils.isEmpty(type)) {
            mTvSeller.setText("");
        } else
            mTvSeller.setText("1".equals(type) ? "平台推荐" : ("已指定" + supplierCount + "家供应"));
    }

    @Override
    public String getCarModelId() {
        return carModelId;
    }

    /**
     * Read from the model label rather than the carModelName field.
     */
    @Override
    public String getCarModelName() {
        return mTvCarType.getText().toString();
    }

    @Override
    public String getCarType() {
        return null;
    }

    @Override
    public String getCarVIN() {
        return null;
    }

    public ArrayList getSaveIds() {
        return selectedIds;
    }

    /**
     * index must be 0, 1 or 2, the slots seeded here and in onCreate.
     */
    public void saveIds(int index, String id) {
        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
            selectedIds.add("0");
            selectedIds.add("-1");
            selectedIds.add("-2");
        }
        selectedIds.set(index, id);
    }

    /**
     * @param activity 发起该Activity的Activity
     */
    private void startSelectPhotoActivity(Activity activity, int position, String img) {
        // Cropping is off and the aspect is 4:3; position and slot go out as pj_position and
        // pj_img, the keys onActivityResult reads under 1001.
        Intent picIntent = new Intent(activity, SelectPhotoActivity.class);
        picIntent.putExtra("hasToCut", false);
        picIntent.putExtra("aspectX", 4);
        picIntent.putExtra("aspectY", 3);
        picIntent.putExtra("pj_position", position);
        picIntent.putExtra("pj_img", img);
        activity.startActivityForResult(picIntent, 1001);
    }

    /**
     * Queries goods for the selected row's id and name with the current model and invoice flag.
     * Without a model it ends the refresh spinner, shows a toast and hides the panel. Once past
     * the gate it indexes mDatas at mPosition_check, so callers check for parts first.
     */
    private void loadGoods() {
        if (!isLoadGood) return;
        if (TextUtils.isEmpty(carModelId)) {
            mRvGoods.onRefreshComplete();
            showToast("请选择车型");
            mLayoutGoods.setVisibility(View.GONE);
        } else {
            JyjHttpRequest.listGoodsForGoods(JyjHttpParams.listGoodsForGoods("", carModelId, invoice, mDatas.get(mPosition_check).pjId, mDatas.get(mPosition_check).pjName)).subscribe(new ProgressSubscriber<JyjGoodsBean>(JyjInquiryActivity.this) {
                @Override
                public void onNext(JyjGoodsBean goodsBean) {
                    mLayoutGoods.setVisibility(View.VISIBLE);
                    if (goodsBean.rows != null) {
                        if (goodsBean.rows.goodsResp.size() == 0)
                            mTvChooseGoods.setVisibility(View.GONE);
                        else
                            mTvChooseGoods.setVisibility(View.VISIBLE);
                        mGoodses.clear();
                        mGoodses.addAll(goodsBean.rows.goodsResp);
                    }
                    // Fewer than 10 rows turns pull-up loading off, e.g. 7 rows; 10 or more leaves
                    // it on.
                    if (goodsBean.rows.goodsResp == null || goodsBean.rows.goodsResp.size() < 10) {
                        mRvGoods.setPullLoadEnabled(false);
                    } else {
                        mRvGoods.setPullLoadEnabled(true);
                    }
                    mRvGoods.onRefreshComplete();
                    mGoodsAdapter.notifyDataSetChanged();
                }

                // Errors still end the refresh indicator so the list can be pulled again.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mRvGoods.onRefreshComplete();
                }
            });
        }
    }

    /**
     * Hardware back clears car state and finishes, consuming the event; other keys go to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            carModelId = "";
            carLevel = 0;
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Packs the launch bundle that setData reads and starts the activity through NavigateUtils;
     * quality is a comma list of codes such as "30,3".
     */
    public static void startActivity(ArrayList<InquiryBean> datas, String id, String name, String url, String quality, String qualityName, String type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(INQUIRY_GOODS, datas);
        bundle.putString(INQUIRY_CARMODEL_ID, id);
        bundle.putString(INQUIRY_CARMODEL_NAME, name);
        bundle.putString(INQUIRY_CARMODEL_URL, url);
        bundle.putString(INQUIRY_QUALITY_CODE, quality);
        bundle.putString(INQUIRY_QUALITY_NAME, qualityName);
        bundle.putString(INQUIRY_BOX_TYPE, type);
        NavigateUtils.startActivity(JyjInquiryActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the Messenger registration made in setListener so scan messages stop reaching this
        // finished screen.
        Messenger.getDefault().unregister(this);
    }

    /**
     * Empty before and during callbacks so the watchers in setListener only implement
     * afterTextChanged.
     */
    public abstract class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Saves the model in user preferences for onCreate to restore; the tv_del branch passes empty
     * strings, which makes the onCreate check skip the restore. Each key is written with its own
     * apply.
     */
    private void saveCarModelInfo(String name, String id, String url, String type, String code) {
        YYUser.getUserPreferences().edit().putString("carModelName", name).apply();
        YYUser.getUserPreferences().edit().putString("carModelId", id).apply();
        YYUser.getUserPreferences().edit().putString("carModelImg", url).apply();
        YYUser.getUserPreferences().edit().putString("carModelType", type).apply();
        YYUser.getUserPreferences().edit().putString("carModelCode", code).apply();
    }
}
