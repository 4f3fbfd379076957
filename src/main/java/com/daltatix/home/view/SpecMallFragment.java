/*
 * Runs a mall home screen with two modes, held in mIndex: 0 for the featured mall and 1 for the
 * open mall. initView runs once from onCreate. It inflates and binds the layout, builds the nav,
 * tag and goods adapters, installs the listeners and starts in mode 0. switchPages restyles the
 * header for a mode and picks which loaders run; the pull-to-refresh handlers, onResume and the
 * click handlers read mIndex to choose the same paths. Each network result comes back through a
 * ProgressSubscriber callback that ends the refresh, fills an adapter and then asks getRdcInfos
 * about the goods just listed. The message badge combines the server message count with the IM
 * unread count pushed through ReminderManager.
 */
package com.daltatix.home.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.PermissionChecker;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.lib.util.ActivityManager;
import base.lib.util.AppUtils;
import base.lib.util.NavBarUtils;
import base.lib.util.NavigateUtils;
import base.lib.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.VoiceRegActivity;
import com.autozi.autozierp.R;
import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshNestedScrollView;
import com.autozi.commonwidget.pull2refresh.extras.CustomNestedScrollView;
import com.autozi.commonwidget.viewpagerindicator.CirclePageIndicator;
import com.bumptech.glide.Glide;
import com.wellalix.CarModelActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.MallFilter;
import com.common.controller.MallController;
import com.common.eventbus.RxBus;
import com.common.fragment.YYBaseFragment;
import com.common.util.AppIntentUtil;
import com.giftpage.model.VinResult;
import com.lanretor.MaintainGoodsListActivity;
import com.lanretor.MallGoodsInfoAcrivity;
import com.lanretor.MallGoodsListActivity;
import com.lanretor.model.RdcBean;
import com.daltatix.home.adapter.PartGoodAdapter;
import com.daltatix.home.adapter.PartModelAdapter;
import com.daltatix.home.adapter.PartTagAdapter;
import com.daltatix.home.adapter.SpecHotAdapter;
import com.daltatix.home.model.HomeBean;
import com.daltatix.setup.MainCustomCategoryActivity;
import com.message.view.MessageActivity;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.recyleadapter.SingleChioceAdapter;
import com.scan.ORCCameraActivity;
import com.talnorex.MallGoodsSearchActivity;
import com.elnelin.message.model.MessageBean;
import com.elnelin.order.model.CartNumBean;
import com.elnelin.purchase.model.PurchaseRecordBean;
import com.elnelin.register.MallRegisterActivity;
import com.utils.BaseLog;
import com.yxim.reminder.ReminderItem;
import com.yxim.reminder.ReminderManager;
import com.yy.common.util.YYUser;
import com.yy.libs.org.json.JSONObject;

import common.CommonCartActivity;

import java.util.ArrayList;

import jyj.home.inquiry.JyjInquiryActivity;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;

import rx.Observable;

/**
 * Implements UnreadNumChangedCallback so ReminderManager can push IM unread counts into
 * onUnreadNumChanged; the callback is registered in initView and removed in onDestroy.
 */
public class SpecMallFragment extends YYBaseFragment implements ReminderManager.UnreadNumChangedCallback {
    @BindView(R.id.image4_3)
    TextView mTvMessage;
    @BindView(R.id.layout_cancel)
    TextView mTvGoAuth;
    @BindView(R.id.tv_type)
    View mLayoutAuth;
    @BindView(R.id.viewpager_banner)
    View mLayoutInquiry;
    @BindView(R.id.layout_img)
    View mLayoutClose;
    @BindView(R.id.lv_infomore)
    View mLayoutHeader;
    @BindView(R.id.et_company)
    View mLayoutRecommand;
    @BindView(R.id.tv_close)
    View mLayoutBanner;
    @BindView(R.id.tv_goodInfo)
    MagicIndicator mMagicIndicator;

    @BindView(R.id.textview_delivery_cycle)
    ImageView mIvBigInquiry;
    @BindView(R.id.tv_item_pw_menu)
    ImageView mIvBigScan;
    @BindView(R.id.lv_pop_list)
    ImageView mIvBigMainTain;
    @BindView(R.id.cell)
    ImageView mIvBigCarmodel;
    @BindView(R.id.yy_navigation_bar1)
    ImageView mIvCarmodel;
    @BindView(R.id.left_button1)
    ImageView mIvInquiry;
    @BindView(R.id.textView_add_cart)
    ImageView mIvMainTain;
    @BindView(R.id.imageView_flagShipStore_logo)
    ImageView mIvScan;

    @BindView(R.id.drawer_layout_store)
    ImageView mCartIv;
    @BindView(R.id.spinner_layout1)
    TextView mCartCountTxt;
    @BindView(R.id.image4_4)
    ImageView mIvMessageRed;
    @BindView(R.id.rb_need)
    RecyclerView mRvNav;
    @BindView(R.id.tv_bottom_text)
    View mLayoutcarModel;
    @BindView(R.id.iv_guide_01)
    ImageView mIvVoice;
    /**
     * This id comes from a different R class than its neighbours, but ButterKnife still looks it
     * up inside the same inflated viewContent.
     */
    @BindView(com.example.news.R.id.content_title)
    ImageView mIvLogo;
    @BindView(R.id.iv_delV_view)
    View mLayoutMaintain;
    @BindView(R.id.tv_camera)
    View mLayoutOftenBuy;
    @BindView(base.lib.R.id.outmost_container)
    View mLayoutTxt;
    @BindView(R.id.layout_hot2my)
    ImageView mIvHeaderBg;

    @BindView(R.id.image_bg)
    View mLayoutTitle;
    @BindView(R.id.textview_commit)
    PullToRefreshNestedScrollView mNestedScrollView;
    @BindView(R.id.iv_pic_view)
    View mLayoutSearch;
    @BindView(R.id.tv_change_list)
    ImageView mIvSearch;
    @BindView(R.id.iv_shadow_view)
    View mLayoutScan;
    @BindView(R.id.iv_remind)
    LinearLayout mLayoutSearch1;
    @BindView(R.id.rg_radio)
    RecyclerView mRvCategory;
    @BindView(base.lib.R.id.content_container)
    RecyclerView mRvPart;
    @BindView(base.lib.R.id.tv_item_filter)
    TextView mTvSearchHint;

    @BindView(R.id.address)
    CirclePageIndicator mIndicatorBanner;
    @BindView(R.id.textView2)
    ViewPager mViewpagerBannerSpec;
    @BindView(com.example.news.R.id.layout_view)
    TextView mTvTitle;
    @BindView(R.id.tfl_goods)
    TextView mTvSpecInfo;

    /**
     * Inflated once in onCreate and returned again by every onCreateView, so bound views and
     * adapter contents outlive a destroyed fragment view.
     */
    private View viewContent;

    /**
     * Category filter sent to loadParts. It starts as "0", which homeIndex reads as "select the
     * all tag". A tag click replaces it with that tag's id; the inserted all tag has id "".
     */
    String mCategoryId = "0";
    PartTagAdapter mPartTagAdapter;
    PartModelAdapter mPartModelAdapter;
    private PartGoodAdapter mPartGoodAdapter;

    /**
     * Tab labels for the indicator; the tapped tab's position is passed to switchPages and becomes
     * mIndex.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    /**
     * Fixed nav entries shown in mode 0; mode 1 replaces the grid data with the server list from
     * homeIndex.
     */
    private ArrayList<HomeBean.Navigation> mSpecNav = new ArrayList<>();

    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    private SpecHotAdapter  mSpecHotAdapter;

    /**
     * Next page to request from loadParts. Callers pass pageNo++, so the field is already one
     * ahead. Example: switchPages(1) sets 1 and requests page 1, leaving 2, so the next pull-up
     * requests page 2.
     */
    private int pageNo = 1;
    /**
     * Written only by switchPages; read by the refresh, scroll, click and onResume handlers to
     * choose per-mode behaviour.
     */
    private int mIndex = 0; //0精选商城  1开放商城

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Building the view here rather than in onCreateView lets one view instance be reused; it
        // needs getActivity(), so the fragment must already be attached.
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view may still sit in the container of a previous onCreateView. A View can
        // have only one parent, so it is detached before being handed back; returning it while
        // attached would make the add fail.
        ViewGroup viewGroup = (ViewGroup) viewContent.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(viewContent);
        }
        return viewContent;
    }

    private void initView() {
        // Inflated with a null root, so the view is not attached to any container here.
        viewContent = View.inflate(getActivity(), com.elleto.b2bautozimall.R.layout.mall_fragment_spec, null);
        // Binding must come before the init calls below, which all use bound views.
        ButterKnife.bind(this, viewContent);
        initSpecNavData();
        // initNavView must create mPartModelAdapter before switchPages(0) calls setNewData on it,
        // and setListener registers on all three adapters, so this order is required.
        initNavView();
        initCateView();
        initPartView();
        initIndicatorView();

        // Routes clicks on these views to onClick, which dispatches on the view id.
        setOnclickListener(mTvMessage, mTvGoAuth, mLayoutSearch, mLayoutScan, mLayoutMaintain, mLayoutcarModel,
                mLayoutInquiry, mIvScan, mIvMainTain, mIvCarmodel, mIvSearch, mIvVoice, mIvInquiry,mCartIv);

        setListener();
        // pageNo is reset before the first switchPages, so mode 0 starts with the field at 1.
        pageNo = 1;
        switchPages(0);
        // Paired with the unregister call in onDestroy.
        registerMsgUnreadInfoObserver(true);
    }

    private void initSpecNavData() {
        // Category ids are passed through unchanged to MallFilter when the entry is tapped. The
        // last entry packs two ids, joined by a comma, into one id string.
        mSpecNav.add(new HomeBean.Navigation("1502091423100000", "油品", "", "", "none"));
        mSpecNav.add(new HomeBean.Navigation("1502091423110013", "蓄电池", "", "", "none"));
        mSpecNav.add(new HomeBean.Navigation("1611031044102034", "轮胎", "", "", "none"));
        mSpecNav.add(new HomeBean.Navigation("1502091423110004", "滤清器", "", "", "none"));
        mSpecNav.add(new HomeBean.Navigation("1502091423120024,1502091423130044", "化学品", "", "", "none"));
    }

    private void initIndicatorView() {
        mTitles.add("精选商城");
        mTitles.add("开放商城");
        // Builds the two-tab strip from mTitles; tapping a tab calls switchPages with its position
        // (0 or 1).
        NavBarUtils.setClickTabs(mFragmentContainerHelper, true, mMagicIndicator, mTitles,
                com.elleto.b2bautozimall.R.color.color_FFFFFF,
                com.elleto.b2bautozimall.R.color.white,com.elleto.b2bautozimall.R.color.white, index -> {
                    switchPages(index);
                });

        // The banner pager starts with an empty list, and its circle indicator stays hidden.
        mSpecHotAdapter = new SpecHotAdapter(getActivity(),new ArrayList<>());
        mViewpagerBannerSpec.setAdapter(mSpecHotAdapter);
        mIndicatorBanner.setCentered(true);
        mIndicatorBanner.setViewPager(mViewpagerBannerSpec);
        mIndicatorBanner.setVisibility(View.GONE);

    }

    /**
     * Sets the mode, stores it in YYUser as "1" (mode 0) or "0" (mode 1), swaps the header colours
     * and icons to match, and starts that mode's loads. Mode 0 shows the fixed nav and the spec
     * goods; mode 1 loads the home data plus page 1 of parts.
     */
    private void switchPages(int index){
        mIndex = index;
        if(index == 0){  //精选商城
            // The search click in onClick reads this stored flag back, so it must be updated
            // before any navigation happens.
            YYUser.getInstance().setSpecMall("1");  // 1：精选商城
            mLayoutSearch1.setBackgroundResource(com.elleto.b2bautozimall.R.drawable.shape_search_spec);
            mIvHeaderBg.setBackgroundColor(getResources().getColor(com.elleto.b2bautozimall.R.color.color_23252E));
            mTvSearchHint.setTextColor(getResources().getColor(com.elleto.b2bautozimall.R.color.color_C2C2C2));
            mTvSpecInfo.setVisibility(View.VISIBLE);
            mIvBigScan.setImageDrawable(getResources().getDrawable(com.elleto.b2bautozimall.R.mipmap.ic_scan_spec));
            mIvBigMainTain.setImageDrawable(getResources().getDrawable(com.elleto.b2bautozimall.R.mipmap.ic_byj_spec));
            mIvBigCarmodel.setImageDrawable(getResources().getDrawable(com.elleto.b2bautozimall.R.mipmap.ic_cxj_spec));
            mIvBigInquiry.setImageDrawable(getResources().getDrawable(com.elleto.b2bautozimall.R.mipmap.ic_ask_spec));
            mIvScan.setImageDrawable(getResources().getDrawable(com.elleto.b2bautozimall.R.drawable.ic_search_small_spec));
            mIvMainTain.setImageDrawable(getResources().getDrawable(com.elleto.b2bautozimall.R.drawable.ic_byj_small_spec));
            mIvCarmodel.setImageDrawable(getResources().getDrawable(com.elleto.b2bautozimall.R.drawable.ic_cxj_small_spec));
            mIvInquiry.setImageDrawable(getResources().getDrawable(com.elleto.b2bautozimall.R.drawable.ic_ask_small_spec));
            mLayoutBanner.setVisibility(View.VISIBLE);
            mLayoutOftenBuy.setVisibility(View.GONE);
            mLayoutRecommand.setVisibility(View.VISIBLE);
            mLayoutTxt.setVisibility(View.GONE);
            mRvCategory.setVisibility(View.GONE);
            mIvMessageRed.setBackgroundResource(com.elleto.b2bautozimall.R.drawable.shape_circle_red);
            // Mode 0 shows the five fixed entries from initSpecNavData in the nav grid.
            mPartModelAdapter.setNewData(mSpecNav);
            // Only mode 0 recolours the status bar; the else branch leaves it as it was.
            changeStatusColor(com.elleto.b2bautozimall.R.color.color_23252E);
            // Mode 0 never pages: loadSpecGoods always replaces the whole list.
            loadSpecGoods();
        }else { //开放商城
            YYUser.getInstance().setSpecMall("0"); //0：开放商城
            mLayoutSearch1.setBackgroundResource(com.elleto.b2bautozimall.R.drawable.shape_search);
            mIvHeaderBg.setBackgroundResource(com.elleto.b2bautozimall.R.mipmap.head_bg);
            mTvSearchHint.setTextColor(getResources().getColor(com.elleto.b2bautozimall.R.color.gray_text));
            mTvSpecInfo.setVisibility(View.GONE);
            mIvBigScan.setImageDrawable(getResources().getDrawable(com.elleto.b2bautozimall.R.mipmap.ic_scan));
            mIvBigMainTain.setImageDrawable(getResources().getDrawable(com.elleto.b2bautozimall.R.mipmap.ic_byj));
            mIvBigCarmodel.setImageDrawable(getResources().getDrawable(com.elleto.b2bautozimall.R.mipmap.ic_cxj));
            mIvBigInquiry.setImageDrawable(getResources().getDrawable(com.elleto.b2bautozimall.R.mipmap.ic_ask));
            mIvScan.setImageDrawable(getResources().getDrawable(com.elleto.b2bautozimall.R.mipmap.ic_scan_small));
            mIvMainTain.setImageDrawable(getResources().getDrawable(com.elleto.b2bautozimall.R.mipmap.ic_byj_small));
            mIvCarmodel.setImageDrawable(getResources().getDrawable(com.elleto.b2bautozimall.R.mipmap.ic_cxj_small));
            mIvInquiry.setImageDrawable(getResources().getDrawable(com.elleto.b2bautozimall.R.mipmap.ic_ask_small));
            mIvMessageRed.setBackgroundResource(com.elleto.b2bautozimall.R.drawable.shape_circle_white);
            mLayoutBanner.setVisibility(View.GONE);
            mLayoutOftenBuy.setVisibility(View.VISIBLE);
            mLayoutRecommand.setVisibility(View.GONE);
            // Both requests start together; homeIndex fills the nav and tag rows, and loadParts(1)
            // replaces the goods list because pageNo is reset first.
            homeIndex();
            pageNo = 1;
            loadParts(pageNo++);
        }
    }

    private void initNavView() {
        mPartModelAdapter = new PartModelAdapter();
        // Nav entries lay out five per row; homeIndex pads the server list, so a row count follows
        // from the entry count.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        layoutManager.setAutoMeasureEnabled(true);
        mRvNav.setLayoutManager(layoutManager);
        mRvNav.setHasFixedSize(true);
        mRvNav.setAdapter(mPartModelAdapter);
    }

    private void initCateView() {
        mPartTagAdapter = new PartTagAdapter();
        mRvCategory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvCategory.setHasFixedSize(true);
        mRvCategory.setAdapter(mPartTagAdapter);
    }

    private void initPartView() {
        mPartGoodAdapter = new PartGoodAdapter();
        mRvPart.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvPart.setHasFixedSize(true);
        // Nested scrolling is turned off so the list scrolls with the outer
        // PullToRefreshNestedScrollView instead of on its own.
        mRvPart.setNestedScrollingEnabled(false);
        mRvPart.setAdapter(mPartGoodAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.elleto.b2bautozimall.R.id.tv_go_auth) {
            Intent intent = new Intent(getContext(), MallRegisterActivity.class);
            intent.putExtra("mall_register_index", 1);
            startActivity(intent);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.layout_scan
                || v.getId() == com.elleto.b2bautozimall.R.id.iv_scan) {
            if (checkPermission(getContext(), Manifest.permission.CAMERA)) {
                Intent intent = new Intent(getActivity(), ORCCameraActivity.class);
                intent.putExtra("scan_type", "VIN");
                // Request code 1002 is matched in onActivityResult, which reads the scan result
                // back.
                startActivityForResult(intent, 1002);
            } else {
                ToastUtils.showToast("请打开相机权限");
            }
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.layout_maintain
                || v.getId() == com.elleto.b2bautozimall.R.id.iv_maintain) {
            Bundle bundle = new Bundle();
            // mIndex 0 maps to "1" and mIndex 1 maps to "0", matching the values switchPages
            // stores in YYUser.
            bundle.putString("isSpecStore",mIndex==0?"1":"0");
            NavigateUtils.startActivity(MaintainGoodsListActivity.class, bundle);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.layout_carmodel
                || v.getId() == com.elleto.b2bautozimall.R.id.iv_carmodel) {
            Bundle bundle = new Bundle();
            bundle.putString("isSpecStore",mIndex==0?"1":"0");
            NavigateUtils.startActivity(CarModelActivity.class, bundle);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.layout_inquiry
                || v.getId() == com.elleto.b2bautozimall.R.id.iv_inquiry) {  //询价新
            NavigateUtils.startActivity(JyjInquiryActivity.class);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.layout_open_root
                || v.getId() == com.elleto.b2bautozimall.R.id.iv_search) {  //搜索
            Bundle bundle = new Bundle();
            bundle.putInt("selectedItemPosition", 0);
            // Uses the flag saved by switchPages rather than mIndex; both are updated together.
            bundle.putString("isSpecStore", YYUser.getInstance().getSepcMall());
            NavigateUtils.startActivity(MallGoodsSearchActivity.class, bundle);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_cart) {  //购物车
            if (!isLogined()) {
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                startActivity(CommonCartActivity.class);
            }
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_voice) {  //语音搜索
            Intent intent = new Intent(getActivity(), VoiceRegActivity.class);
            intent.putExtra("VoiceRegActivity",
                    "for_result");
            // Request code 1003 is matched in onActivityResult for the recognised voice text.
            startActivityForResult(intent, 1003);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_message) {  //消息中心
            NavigateUtils.startActivity(MessageActivity.class);
        }
    }

    /**
     * Below API 23 it always returns true, since permissions are granted at install. On 23+, an
     * app targeting 23+ uses Context.checkSelfPermission, and a lower target uses
     * PermissionChecker, which also consults the app-op state. If the package lookup fails,
     * targetSdkVersion stays 0, so on 23+ the PermissionChecker branch is used.
     */
    private boolean checkPermission(Context context, String permission) {
        boolean result = false;
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                result = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                result = PermissionChecker.checkSelfPermission(context, permission)
                        == PermissionChecker.PERMISSION_GRANTED;
            }
        } else {
            result = true;
        }

        return result;
    }

    private void setListener() {

        // Pull-down reloads the current mode from its start. Pull-up reloads spec goods in mode 0
        // and fetches the next parts page in mode 1. Pull-up is only offered once loadParts has
        // set Mode.BOTH.
        mNestedScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<CustomNestedScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<CustomNestedScrollView> refreshView) {
                if (mIndex == 1) {
                    // pageNo is reset before the call so loadParts gets page 1 and replaces the
                    // list, with the field left at 2.
                    pageNo = 1;
                    homeIndex();
                    loadParts(pageNo++);
                } else {
                    loadSpecGoods();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<CustomNestedScrollView> refreshView) {
                if (mIndex == 0) {
                    loadSpecGoods();
                } else {
                    loadParts(pageNo++);
                }
            }
        });//下拉刷新

        // The outer wrapper reports its own scroll; at or above the top it hides the sticky header
        // bar.
        mNestedScrollView.setScrollViewListener((scrollView, x, y, oldX, oldY) -> {
            if (y <= 0) {
                mLayoutClose.setVisibility(View.GONE);
            }
            BaseLog.e("mNestedScrollView---------Y" + y);
        });

        // The inner scroll view shows the sticky bar once scrolled (y > 0), with a gradient chosen
        // by mode, and hides it at y 0.
        mNestedScrollView.getRefreshableView().setScrollViewListener((v, x, y, oldX, oldY) -> {
            if (y > 0) {
                mLayoutClose.setVisibility(View.VISIBLE);
                if(mIndex == 0){
                    mLayoutClose.setBackground(getResources().getDrawable(com.elleto.b2bautozimall.R.drawable.rect_gradient_bg_spec));
                }else {
                    mLayoutClose.setBackground(getResources().getDrawable(com.elleto.b2bautozimall.R.drawable.bg_gradient_red));
                }
                mLayoutHeader.getHeight();
            } else {
                mLayoutClose.setVisibility(View.GONE);
            }
            BaseLog.e("mNestedScrollView---------YYYYYY" + y);
        });

        // A nav entry with a non-empty navigationId opens the goods list with a MallFilter JSON.
        // It goes under "wearingCategory" when imgUrl is "none" and under "categoryData"
        // otherwise. An entry with an empty id opens the custom category screen.
        mPartModelAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeBean.Navigation navigation = (HomeBean.Navigation) adapter.getData().get(position);
            if (!TextUtils.isEmpty(navigation.navigationId)) {
                Intent intent = new Intent(ActivityManager.getActivity(),
                        MallGoodsListActivity.class);
                    JSONObject json = MallFilter.creatFilter("categoryData", navigation.navigationId, navigation
                            .navigationName);
                    if ("none".equals(navigation.imgUrl)) {
                        intent.putExtra("wearingCategory", json.toString());
                    } else {
                        intent.putExtra("categoryData", json.toString());
                    }
                intent.putExtra("isShowCarModel", false);
                // The goods list is told which mall is active with the same "1"/"0" mapping used
                // in onClick.
                intent.putExtra("isSpecStore", mIndex==0?"1":"0");
                ActivityManager.getActivity().startActivity(intent);
            } else {
                NavigateUtils.startActivity(MainCustomCategoryActivity.class);
            }
        });
        
        // Clears isSelected on every tag, marks the tapped one and redraws, then reloads page 1 of
        // parts filtered by the tapped tag's id. Example: tapping the all tag sets mCategoryId to
        // "".
        mPartTagAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeBean.PartCategory category = (HomeBean.PartCategory) adapter.getData().get(position);
            Observable.from(mPartTagAdapter.getData()).subscribe(category1 -> category1.isSelected = false);
            category.isSelected = true;
            mPartTagAdapter.notifyDataSetChanged();
            mCategoryId = category.id;
            pageNo = 1;
            loadParts(pageNo++);
        });

        mPartGoodAdapter.setOnItemClickListener((adapter, view, position) -> {
            PurchaseRecordBean.ListBean bean = (PurchaseRecordBean.ListBean) adapter.getData().get(position);
            Intent intent = new Intent(ActivityManager.getActivity(), MallGoodsInfoAcrivity.class);
            intent.putExtra("goodsId", bean.getGoodsId());
            ActivityManager.getActivity().startActivity(intent);
        });

        // Only the add-to-cart child view reacts. A guest is sent to login; otherwise one unit is
        // added with the item's promotionId, a cart-update event is posted, and the cart badge is
        // reloaded 1000 ms later instead of at once.
        mPartGoodAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == com.elleto.b2bautozimall.R.id.iv_add_cart) {
                if (!isLogined()) {
                    NavigateUtils.startLoginActivity(getActivity());
                } else {
                    PurchaseRecordBean.ListBean bean = (PurchaseRecordBean.ListBean) adapter.getData().get(position);
                    MallController.getInstances(getActivity()).addToCart(bean.getGoodsId(), "1", bean.promotionId);
                    RxBus.getInstance().post("更新购物车数量");
                    mIvMessageRed.postDelayed(() -> loadCartNum(), 1000);
                }
            }
        });

    }

    /**
     * Fetches the open-mall home data: page title and logo, nav entries and part category tags.
     * onStart is overridden with an empty body, so the base class's onStart is not run. Both
     * onNext and onError end the pull-to-refresh.
     */
    public void homeIndex() {
        HttpRequest.homeIndex()
                .subscribe(new ProgressSubscriber<HomeBean>((getActivity())) {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onNext(HomeBean homeBean) {
                        mNestedScrollView.onRefreshComplete();
                        mTvTitle.setText(homeBean.homePage.title);
                        Glide.with(getContext()).load(homeBean.homePage.logo).into(mIvLogo);
                        // A list with fewer than 10 entries gets one default Navigation appended.
                        // Example: 7 entries become 8; with 10 or more, nothing is added.
                        if (homeBean.customNavigationList.size() < 10) {
                            homeBean.customNavigationList.add(new HomeBean.Navigation());
                        }
                        mPartModelAdapter.setNewData(homeBean.customNavigationList);
                        // A synthetic "全部" tag with id "" is put first. It starts selected only
                        // while mCategoryId is still the initial "0".
                        if ("0".equals(mCategoryId)) {
                            homeBean.categoryList.add(0, new HomeBean.PartCategory("", "全部", true));
                        } else {
                            homeBean.categoryList.add(0, new HomeBean.PartCategory("", "全部", false));
                        }
                        // Marks every tag whose id equals mCategoryId. Example: after the all tag
                        // was tapped, mCategoryId is "", so the inserted tag matches and stays
                        // selected across reloads.
                        Observable.from(homeBean.categoryList)
                                .filter(partCategory -> TextUtils.equals(mCategoryId, partCategory.id))
                                .subscribe(partCategory -> partCategory.isSelected = true);
                        mPartTagAdapter.setNewData(homeBean.categoryList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mNestedScrollView.onRefreshComplete();
                    }
                });
    }

    /**
     * Requests one page of ten regular-purchase goods for mCategoryId. The parameter shadows the
     * pageNo field, so the checks below use the page that was requested, not the
     * already-incremented field.
     */
    public void loadParts(int pageNo) {
        HttpRequest.regularPurchaseGoods(HttpParams.paramMAutoziOrderListPurchaseGoodsById(mCategoryId, pageNo + "", "10"))
                .subscribe(new ProgressSubscriber<PurchaseRecordBean>((ActivityManager.getActivity())) {
                    @Override
                    public void onNext(PurchaseRecordBean purchaseRecordBean) {
                        mNestedScrollView.onRefreshComplete();
                        // isRegular "1" shows the category tag row, "2" shows the text layout, and
                        // any other value hides both.
                        mRvCategory.setVisibility(purchaseRecordBean.getIsRegular().equals("1") ?
                                View.VISIBLE : View.GONE);
                        mLayoutTxt.setVisibility(purchaseRecordBean.getIsRegular().equals("2") ? View.VISIBLE : View.GONE);
                        // Page 1 clears the cached RDC data and replaces the list; later pages
                        // append to it.
                        if (pageNo == 1) {
                            mPartGoodAdapter.getRdcs().clear();
                            mPartGoodAdapter.setNewData(purchaseRecordBean.getList());
                        } else {
                            mPartGoodAdapter.addData(purchaseRecordBean.getList());
                        }
                        // Pull-up stays enabled only while fewer than 50 goods are loaded and more
                        // pages exist. Example: page 3 of 8 with 30 items gives BOTH; reaching 50
                        // items or the last page leaves pull-down only.
                        if (mPartGoodAdapter.getData().size() < 50 && pageNo < purchaseRecordBean.getTotalPages()) {
                            mNestedScrollView.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mNestedScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                        // Joins the ids of this page's goods only, e.g. "a,b,c," trimmed to
                        // "a,b,c". An empty page makes no RDC request.
                        StringBuilder builder = new StringBuilder();
                        for (PurchaseRecordBean.ListBean bean : purchaseRecordBean.getList()) {
                            builder.append(bean.getGoodsId()).append(",");
                        }
                        if (builder.length() > 0) {
                            getRdcInfos(builder.substring(0, builder.length() - 1).toString());
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mNestedScrollView.onRefreshComplete();
                    }
                });
    }

    /**
     * Only runs for a logged-in user. Returned RDC entries are added to the adapter's cache, which
     * loadParts and loadSpecGoods clear on a fresh list, and every row is redrawn.
     */
    private void getRdcInfos(String goodsIds) {
        if (isLogined()) {
            HttpRequest.getRdcInfos(HttpParams.paramStoreIds(goodsIds))
                    .subscribe(new ProgressSubscriber<RdcBean>((ActivityManager.getActivity())) {
                        @Override
                        public void onNext(RdcBean rdcBean) {
                            mPartGoodAdapter.addRdcs(rdcBean.list);
                            mPartGoodAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onStart() {

                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mIndex == 1){
            if (mLayoutAuth != null) {
                // In mode 1 the auth banner is shown only when the stored party status is "-3";
                // mode 0 always hides it.
                mLayoutAuth.setVisibility("-3".equals(YYUser.getInstance().getPartyStatus()) ? View.VISIBLE : View.GONE);
            }
            homeIndex();
            // Same reset-then-load pattern as the pull-down: request page 1 and leave the field at
            // 2.
            pageNo = 1;loadParts(pageNo++);
        } else{
            if (mLayoutAuth != null) {
                mLayoutAuth.setVisibility(View.GONE);
            }
            loadSpecGoods();
        }
        loadMessageCount();
        loadCartNum();
    }

    /**
     * **************************** 未读消息数量观察者 ***********************************
     */
    private void registerMsgUnreadInfoObserver(boolean register) {
        if (register) {
            ReminderManager.getInstance().registerUnreadNumChangedCallback(this);
        } else {
            ReminderManager.getInstance().unregisterUnreadNumChangedCallback(this);
        }
    }

    //服务号消息
    private int mMsgCount;
    /**
     * Only for a logged-in user. The badge here depends on the server count alone; the count is
     * saved under "shortCut_push" with a synchronous commit before the launcher shortcut is
     * notified.
     */
    public void loadMessageCount() {
        if (isLogined()) {
            HttpRequest.getMessageCount(HttpParams.getMessageCount())
                    .subscribe(new ProgressSubscriber<MessageBean>((getActivity())) {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onNext(MessageBean messageBean) {
                            mMsgCount = messageBean.count;
                            mIvMessageRed.setVisibility(messageBean.count > 0 ?
                                    View.VISIBLE : View.GONE);
                            YYUser.getUserPreferences().edit().putInt("shortCut_push",
                                    mMsgCount).commit();
                            AppIntentUtil.notifyShortCut(getContext());
                        }
                    });
        }
    }

    //IM消息count
    private int mIMMessageCount;

    @Override
    public void onDestroyView() {
        // Only calls super; viewContent is kept so the next onCreateView can reuse it.
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy to match the register call made from onCreate through initView.
        registerMsgUnreadInfoObserver(false);
    }

    @Override
    public void onUnreadNumChanged(ReminderItem item) {
        mIMMessageCount = item.getUnread();
        mIvMessageRed.setVisibility(mIMMessageCount + mMsgCount > 0 ?
                View.VISIBLE : View.GONE);
        YYUser.getUserPreferences().edit().putInt("shortCut_IM",
                mIMMessageCount).commit();
        AppIntentUtil.notifyShortCut(getContext());
    }

    /**
     * Applies only on Lollipop and later, where setStatusBarColor exists and needs
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. Any exception, such as a detached fragment with a null
     * activity, is caught and printed.
     */
    private void changeStatusColor(int color) {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the spec goods list with fixed arguments "1" and "", so every call replaces the
     * whole list. It clears the RDC cache, then asks for RDC data on the returned ids.
     */
    private void loadSpecGoods() {
        HttpRequest.MAutoziGoodsListGoodsForGoods(HttpParams.MAutoziGoodsListGoodsForGoods("1", ""))
                .subscribe(new ProgressSubscriber<PurchaseRecordBean>(getActivity()) {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onNext(PurchaseRecordBean goodsListBean) {
                        // The scroll view is null-checked here because this callback can arrive
                        // after the fragment's view work is done.
                        if (mNestedScrollView != null) {
                            mNestedScrollView.onRefreshComplete();
                        }
                        mPartGoodAdapter.getRdcs().clear();
                        mPartGoodAdapter.setNewData(goodsListBean.getList());
                        StringBuilder builder = new StringBuilder();
                        for (PurchaseRecordBean.ListBean bean : goodsListBean.getList()) {
                            builder.append(bean.getGoodsId()).append(",");
                        }
                        if (builder.length() > 0) {
                            getRdcInfos(builder.substring(0, builder.length() - 1).toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mNestedScrollView != null) {
                            mNestedScrollView.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * Only for a logged-in user. Counts above 99 display as "99+", and 0 hides both badges.
     * Example: 120 gives "99+"; 5 gives "5".
     */
    private void loadCartNum() {
        if (isLogined()) {
            HttpRequest.MAutoziShoppingcartGetShoppingCartNum()
                    .subscribe(new ProgressSubscriber<CartNumBean>(getActivity()) {
                        @Override
                        public void onNext(CartNumBean cartNumBean) {
                            String strAllCount = String.valueOf(cartNumBean.goodsAllCount);
                            if (cartNumBean.goodsAllCount > 99) {
                                strAllCount = "99+";
                            }
                            mCartCountTxt.setVisibility(TextUtils.isEmpty(strAllCount) ||
                                    "0".equals(strAllCount) ? View.GONE : View.VISIBLE);
                            mCartCountTxt.setText(strAllCount);
                            // The second cart badge gets the same text and visibility as the
                            // first.
                            mCartCount1Txt.setVisibility(TextUtils.isEmpty(strAllCount) ||
                                    "0".equals(strAllCount) ? View.GONE : View.VISIBLE);
                            mCartCount1Txt.setText(strAllCount);
                        }

                    });
        }
    }

    /**
     * Second cart count badge, filled alongside mCartCountTxt in loadCartNum.
     */
    @BindView(R.id.image4_2)
    TextView mCartCount1Txt;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    final String result = data.getStringExtra("scan_result");
                    JSONObject jsonObject = new JSONObject(result);
                    String type = jsonObject.stringForKey("key");
                    final String vinStr = jsonObject.stringForKey("id");
                    // For a VIN scan, car models are looked up by the VIN and a generated device
                    // id. More than one model opens a picker dialog; exactly one opens the car
                    // model screen directly; a null or empty result opens the goods list with a
                    // "vin" flag.
                    if ("vin".equals(type)) {
                        // Keyed by list index, so the dialog's selected position maps straight
                        // back to its item.
                        final SparseArray<SingleChioceAdapter.SingleItem> datas = new SparseArray<>();
                        HttpRequest.MAutoziGoodsGetCarModelListByVin(HttpParams.paramGetVin(vinStr, AppUtils.generateUniqueDeviceId(getContext())))
                                .subscribe(new ProgressSubscriber<VinResult>(getActivity()) {
                                    @Override
                                    public void onNext(VinResult vinResult) {
                                        if (vinResult != null && vinResult.carModelList != null && vinResult.carModelList.size() > 1) {
                                            VinResult.VINBean vinBean;
                                            for (int i = 0; i < vinResult.carModelList.size(); ++i) {
                                                vinBean = vinResult.carModelList.get(i);
                                                SingleChioceAdapter.SingleItem singleItem =
                                                        new SingleChioceAdapter.SingleItem(vinBean.carModelName, vinBean.carModelId, vinBean.carLogoUrl,
                                                                vinBean.boxType, vinBean.carModelCode, false);
                                                datas.put(i, singleItem);
                                            }
                                            final SingleChioceAdapter adapter = new SingleChioceAdapter(datas);
                                            showAppSingleChioceDailog("选择车型", adapter,
                                                    "取消", "确定", null,
                                                    new OnDialogRightButtonClickListener() {
                                                        @Override
                                                        public void onRightButtonClick() {
                                                            int pos;
                                                            SingleChioceAdapter.SingleItem item;
                                                            String carName;
                                                            pos = adapter.getCurrentSelectedPosition();
                                                            // A negative position means the user confirmed with
                                                            // nothing selected, so nothing happens.
                                                            if (pos >= 0) {
                                                                item = datas.get(pos);
                                                                carName = item.name;
                                                                if(!TextUtils.isEmpty(carName)) {
                                                                    // The chosen model is saved to preferences before
                                                                    // the car model screen is opened with the same
                                                                    // values.
                                                                    saveCarModelInfo(item.name,
                                                                            item.id,
                                                                            item.url,
                                                                            item.carType,
                                                                            item.carModelCode);
                                                                    Intent intent = new Intent(getContext(), CarModelActivity.class);
                                                                    intent.putExtra("carModelName", item.name);
                                                                    intent.putExtra("carModelId", item.id);
                                                                    intent.putExtra("carModelImg", item.url);
                                                                    intent.putExtra("carModelType", item.carType);
                                                                    startActivity(intent);
                                                                }
                                                            }
                                                        }
                                                    });
                                        } else if (vinResult != null && vinResult.carModelList != null
                                                && vinResult.carModelList.size() == 1) {
                                            String carName = vinResult.carModelList.get(0).carModelName;
                                            if(!TextUtils.isEmpty(carName)) {
                                                saveCarModelInfo(vinResult.carModelList.get(0).carModelName,
                                                        vinResult.carModelList.get(0).carModelId,
                                                        vinResult.carModelList.get(0).carLogoUrl,
                                                        vinResult.carModelList.get(0).boxType,
                                                        vinResult.carModelList.get(0).carModelCode);
                                                Intent intent = new Intent(getContext(), CarModelActivity.class);
                                                intent.putExtra("carModelName", vinResult.carModelList.get(0).carModelName);
                                                intent.putExtra("carModelId", vinResult.carModelList.get(0).carModelId);
                                                intent.putExtra("carModelImg", vinResult.carModelList.get(0).carLogoUrl);
                                                intent.putExtra("carModelType", vinResult.carModelList.get(0).boxType);
                                                startActivity(intent);
                                            }
                                        } else {
                                            Intent intent = new Intent(getContext(), MallGoodsListActivity.class);
                                            intent.putExtra("vin", "vin");
                                            startActivity(intent);
                                        }
                                    }
                                });
                    } else {
                        // For a non-VIN scan, the "scan_type" extra becomes the extra key, and the
                        // raw scan string is its value.
                        String scanType = data.getStringExtra("scan_type");
                        Intent intent = new Intent(getContext(), MallGoodsListActivity.class);
                        intent.putExtra(scanType, result);
                        startActivity(intent);
                    }
                    break;
                case 1003:
                    String result2 = data.getStringExtra("resultText");
                    Intent intent = new Intent(getContext(), MallGoodsListActivity.class);
                    // The recognised text is used as both the id and the name of the keyword
                    // filter.
                    intent.putExtra("keyWords", MallFilter.creatFilter("keyWords",result2,result2).toString());
                    intent.putExtra("isSpecStore", mIndex==0?"1":"0");
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * 存储车型信息
     */
    private void saveCarModelInfo(String carModelName,
                                  String carModelId,
                                  String carModelImg,
                                  String carModelType,
                                  String carModelCode) {
        // Each key is written through its own editor; apply updates the in-memory preferences at
        // once and writes to disk in the background.
        YYUser.getUserPreferences().edit().putString("carModelName", carModelName).apply();
        YYUser.getUserPreferences().edit().putString("carModelId", carModelId).apply();
        YYUser.getUserPreferences().edit().putString("carModelImg", carModelImg).apply();
        YYUser.getUserPreferences().edit().putString("carModelType", carModelType).apply();
        YYUser.getUserPreferences().edit().putString("carModelCode", carModelCode).apply();
    }

}
