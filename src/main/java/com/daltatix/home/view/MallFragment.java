/*
 * Builds and drives the mall home screen. The screen has a navigation grid, a strip of
 * part-category tags and a paged list of goods inside a pull-to-refresh scroll view. The layout is
 * inflated and bound once in onCreate and reused by every onCreateView. onResume and a pull-down
 * both reload the home header through homeIndex. They then load the goods list: loadParts with a
 * paging counter for logged-in users, or loadSpecGoods as one unpaged list for guests. Each
 * logged-in page then fetches RDC data for its goods through getRdcInfos. Clicks open other
 * screens, and the VIN-scan and voice screens return their results through onActivityResult.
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
import android.support.annotation.RequiresApi;
import android.support.v4.content.PermissionChecker;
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
import android.widget.TextView;

import base.lib.util.ActivityManager;
import base.lib.util.AppUtils;
import base.lib.util.NavigateUtils;
import base.lib.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.VoiceRegActivity;
import com.autozi.autozierp.R;
import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshNestedScrollView;
import com.autozi.commonwidget.pull2refresh.extras.CustomNestedScrollView;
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
import com.daltatix.home.model.HomeBean;
import com.daltatix.setup.MainCustomCategoryActivity;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.recyleadapter.SingleChioceAdapter;
import com.scan.ORCCameraActivity;
import com.talnorex.MallGoodsSearchActivity;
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

import rx.Observable;
import rx.functions.Action1;

/**
 * 商城首页
 */

public class MallFragment extends YYBaseFragment implements ReminderManager.UnreadNumChangedCallback {
    @BindView(R.id.rb_need)
    RecyclerView mRvNav;
    @BindView(R.id.rg_radio)
    RecyclerView mRvCategory;
    @BindView(R.id.tv_bottom_text)
    View mLayoutcarModel;
    @BindView(R.id.image_bg)
    View mLayoutTitle;
    @BindView(R.id.viewpager_banner)
    View mLayoutInquiry;
    @BindView(base.lib.R.id.content_container)
    RecyclerView mRvPart;
    @BindView(R.id.lv_infomore)
    View mLayoutHeader;
    @BindView(base.lib.R.id.outmost_container)
    View mLayoutTxt;
    @BindView(R.id.layout_img)
    View mLayoutClose;
    @BindView(R.id.iv_pic_view)
    View mLayoutSearch;
    @BindView(R.id.textview_commit)
    PullToRefreshNestedScrollView mNestedScrollView;
    @BindView(R.id.iv_delV_view)
    View mLayoutMaintain;
    @BindView(R.id.iv_shadow_view)
    View mLayoutScan;
    @BindView(R.id.tv_type)
    View mLayoutAuth;
    @BindView(R.id.layout_cancel)
    TextView mTvGoAuth;
    @BindView(com.example.news.R.id.content_title)
    ImageView mIvLogo;
    @BindView(com.example.news.R.id.layout_view)
    TextView mTvTitle;
    @BindView(R.id.image4_4)
    ImageView mIvMessageRed;   //消息提醒红点图
    @BindView(R.id.image4_3)
    TextView mTvMessage;       //消息总数
    @BindView(R.id.imageView_flagShipStore_logo)
    ImageView mIvScan;
    @BindView(R.id.textView_add_cart)
    ImageView mIvMainTain;
    @BindView(R.id.yy_navigation_bar1)
    ImageView mIvCarmodel;
    @BindView(R.id.tv_change_list)
    ImageView mIvSearch;
    @BindView(R.id.iv_guide_01)
    ImageView mIvVoice;
    @BindView(R.id.left_button1)
    ImageView mIvInquiry;
    @BindView(R.id.tv_oem)
    TextView mFittingFlagTv;
    @BindView(R.id.spinner_layout1)
    TextView mCartCountTxt;        //购物车商品总数
    @BindView(R.id.image4_2)
    TextView mCartCount1Txt;
    @BindView(R.id.drawer_layout_store)
    ImageView mCartIv;

    /**
     * Root view inflated once in initView and returned from every onCreateView call, so the bound
     * views and adapters outlive view recreation.
     */
    private View viewContent;

    /**
     * Category id sent with every loadParts request; it starts as "0" and becomes the id of
     * whichever tag was tapped last, which is "" for the prepended "全部" tag.
     */
    private String mCategoryId = "0";

    private PartModelAdapter mPartModelAdapter;
    private PartTagAdapter mPartTagAdapter;
    private PartGoodAdapter mPartGoodAdapter;
    /**
     * Next page number to request; callers pass pageNo++ so the current value is sent and the
     * counter moves on, e.g. a reset to 1 sends page 1 and leaves 2 for the next pull-up.
     */
    private int pageNo = 1;
    /**
     * Last unread count reported by ReminderManager, mirrored into preferences in
     * onUnreadNumChanged.
     */
    private int mIMMessageCount;
    private int mMsgCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Building the view here rather than in onCreateView means the network loads and the
        // reminder registration happen once per fragment instance.
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, and returning a view still attached to an earlier
        // container would make the new container's addView throw, so it is detached first.
        ViewGroup vp = (ViewGroup) viewContent.getParent();
        if (vp != null) {
            vp.removeView(viewContent);
        }
        return viewContent;
    }

    private void initView() {
        // Inflated with a null parent because the fragment container is only known later, in
        // onCreateView.
        viewContent = View.inflate(getActivity(), com.elleto.b2bautozimall.R.layout.mall_fragment, null);
        ButterKnife.bind(this, viewContent);

        initNavView();
        initCateView();
        initPartView();

        setOnclickListener(
                mTvMessage, mTvGoAuth, mLayoutSearch, mLayoutScan, mLayoutMaintain,
                mLayoutcarModel, mLayoutInquiry, mIvScan,
                mIvMainTain, mIvCarmodel, mIvSearch, mIvVoice, mIvInquiry, mCartIv);

        // Listeners need the three adapters to exist, so this runs after the init*View calls.
        setListener();
        homeIndex();
        // Starts paging from the first page; loadParts receives 1 and the counter is left at 2 for
        // the first pull-up.
        pageNo = 1;
        if (isLogined()) {
            loadParts(pageNo++);
        } else {
            loadSpecGoods();
        }

        // Sets the shared user spec-mall flag to "0", matching the isSpecStore "0" extra this
        // screen passes to the goods screens.
        YYUser.getInstance().setSpecMall("0");
        // Registration pairs with the unregister call in onDestroy; both run once per fragment
        // instance.
        registerMsgUnreadInfoObserver(true);
    }

    private void initNavView() {
        mPartModelAdapter = new PartModelAdapter();
        // Five columns, so the navigation list of up to ten entries that homeIndex builds fills
        // two rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        manager.setAutoMeasureEnabled(true);
        mRvNav.setLayoutManager(manager);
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
        // Nested scrolling is turned off so the list scrolls with the outer pull-to-refresh view,
        // whose pull-up gesture drives paging.
        mRvPart.setNestedScrollingEnabled(false);
        mRvPart.setAdapter(mPartGoodAdapter);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id; one action can be reached from both its row layout and its icon,
        // hence the paired ids in each branch.
        if (v.getId() == com.elleto.b2bautozimall.R.id.tv_go_auth) {//去认证
            Intent intent = new Intent(getContext(), MallRegisterActivity.class);
            intent.putExtra("mall_register_index", 1);
            startActivity(intent);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.layout_scan
                || v.getId() == com.elleto.b2bautozimall.R.id.iv_scan) {//VIN 扫一扫
            // Without camera permission the scanner is not opened and only a toast is shown; no
            // permission request is made here.
            if (checkPermission(getContext(), Manifest.permission.CAMERA)) {
                Intent intent = new Intent(getActivity(), ORCCameraActivity.class);
                intent.putExtra("scan_type", "VIN");
                // Request code 1002 is matched in onActivityResult to read the scan result.
                startActivityForResult(intent, 1002);
            } else {
                ToastUtils.showToast("请打开相机权限");
            }
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.layout_maintain
                || v.getId() == com.elleto.b2bautozimall.R.id.iv_maintain) {//保养商品
            Bundle bundle = new Bundle();
            bundle.putString("isSpecStore", "0");
            NavigateUtils.startActivity(MaintainGoodsListActivity.class, bundle);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.layout_carmodel
                || v.getId() == com.elleto.b2bautozimall.R.id.iv_carmodel) {//车型商品
            Bundle bundle = new Bundle();
            bundle.putString("isSpecStore", "0");
            NavigateUtils.startActivity(CarModelActivity.class, bundle);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.layout_inquiry
                || v.getId() == com.elleto.b2bautozimall.R.id.iv_inquiry) {//询价
            NavigateUtils.startActivity(JyjInquiryActivity.class);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.layout_open_root
                || v.getId() == com.elleto.b2bautozimall.R.id.iv_search) {//搜索
            Bundle bundle = new Bundle();
            bundle.putInt("selectedItemPosition", 0);
            bundle.putString("isSpecStore", "0");
            NavigateUtils.startActivity(MallGoodsSearchActivity.class, bundle);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_cart) {//购物车
            // Guests are sent to login instead of the cart.
            if (!isLogined()) {
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                startActivity(CommonCartActivity.class);
            }
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_voice) {//语音
            Intent intent = new Intent(getActivity(), VoiceRegActivity.class);
            intent.putExtra("VoiceRegActivity", "for_result");
            // The "for_result" extra asks the voice screen to hand back text, which
            // onActivityResult turns into a keyword search.
            startActivityForResult(intent, VOICE_REQUEST);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_message) {//消息

        }
    }

    /**
     * Returns whether the permission is granted. Below Android M it is always true, because
     * permissions are granted at install. From M on, apps targeting M or later use the runtime
     * check; older-target apps go through PermissionChecker, which also checks the app-op state.
     * If the package lookup fails, targetSdkVersion stays 0 and the PermissionChecker branch is
     * used.
     */
    private boolean checkPermission(Context context, String premission) {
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
                result = context.checkSelfPermission(premission) == PackageManager.PERMISSION_GRANTED;
            } else {
                result = PermissionChecker.checkSelfPermission(context, premission) == PermissionChecker.PERMISSION_GRANTED;
            }
        } else {
            result = true;
        }
        return result;
    }

    private void setListener() {
        mNestedScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<CustomNestedScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<CustomNestedScrollView> refreshView) {
                // A pull-down resets paging and refreshes both the header and the first page of
                // goods.
                pageNo = 1;
                homeIndex();
                if (isLogined()) {
                    loadParts(pageNo++);
                } else {
                    loadSpecGoods();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<CustomNestedScrollView> refreshView) {
                // Pull-up loads the next page for logged-in users; for guests it reloads the same
                // unpaged list, which replaces the data rather than appending.
                if (isLogined()) {
                    loadParts(pageNo++);
                } else {
                    loadSpecGoods();
                }
            }
        });

        // The outer scroll view and its inner content view report scrolls separately; each
        // listener only toggles mLayoutClose.
        mNestedScrollView.setScrollViewListener(this::onNestedScrollChanged);
        mNestedScrollView.getRefreshableView().setScrollViewListener(this::onContentScrollChanged);

        mPartModelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeBean.Navigation navigation = (HomeBean.Navigation) adapter.getData().get(position);
                // An entry with an empty navigationId opens a goods list filtered by nothing; it
                // opens category customisation, or login for guests.
                if (!TextUtils.isEmpty(navigation.navigationId)) {
                    Intent intent = new Intent(ActivityManager.getActivity(), MallGoodsListActivity.class);
                    // The category filter is serialised to a string with MallFilter and passed as
                    // the "categoryData" extra.
                    intent.putExtra("categoryData", MallFilter.creatFilter("categoryData", navigation.navigationId, navigation.navigationName).toString());
                    intent.putExtra("isSpecStore", "0");
                    intent.putExtra("isShowCarModel", false);
                    ActivityManager.getActivity().startActivity(intent);
                } else {
                    if (!isLogined()) {
                        NavigateUtils.startLoginActivity(getActivity());
                    } else {
                        NavigateUtils.startActivity(MainCustomCategoryActivity.class);
                    }
                }
            }
        });

        mPartTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeBean.PartCategory partCategory = (HomeBean.PartCategory) adapter.getData().get(position);
                // Observable.from over a list emits synchronously here, so every tag is deselected
                // before the tapped one is selected on the next line. This leaves exactly one tag
                // selected.
                Observable.from(mPartTagAdapter.getData()).subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        ((HomeBean.PartCategory) o).isSelected = false;
                    }
                });
                partCategory.isSelected = true;
                mPartTagAdapter.notifyDataSetChanged();

                // Changing the category restarts paging at page 1, so loadParts replaces the list
                // instead of appending to it.
                mCategoryId = partCategory.id;
                pageNo = 1;
                loadParts(pageNo++);
            }
        });

        mPartGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PurchaseRecordBean.ListBean bean = (PurchaseRecordBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(ActivityManager.getActivity(), MallGoodsInfoAcrivity.class);
                intent.putExtra("goodsId", bean.getGoodsId());//商品Id
                ActivityManager.getActivity().startActivity(intent);
            }
        });

        mPartGoodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add-to-cart child view is handled; other child clicks in a goods row
                // are ignored.
                if (view.getId() == com.elleto.b2bautozimall.R.id.iv_add_cart) {
                    if (!isLogined()) {
                        NavigateUtils.startLoginActivity(getActivity());
                    } else {
                        PurchaseRecordBean.ListBean bean = (PurchaseRecordBean.ListBean) adapter.getData().get(position);
                        // Adds quantity "1" of the goods with its promotionId, then posts a string
                        // event on RxBus for other cart-count subscribers.
                        MallController.getInstances(getActivity()).addToCart(bean.getGoodsId(), "1", bean.promotionId);
                        RxBus.getInstance().post("更新购物车数量");

                        // The badge count is reloaded one second later on the UI thread, since
                        // addToCart gives this code no completion callback to wait on.
                        mIvMessageRed.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadCartNum();
                            }
                        }, 1000);
                    }
                }
            }
        });
    }

    void onNestedScrollChanged(PullToRefreshNestedScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Reaching the top of the outer scroll hides mLayoutClose, even if the inner listener last
        // showed it.
        if (y <= 0) {
            mLayoutClose.setVisibility(View.GONE);
        }
        BaseLog.e("mNestedScrollView---------Y" + y);
    }

    void onContentScrollChanged(CustomNestedScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y > 0) {
            // Any downward offset of the inner content shows mLayoutClose with a red gradient at
            // full opacity (alpha 255).
            mLayoutClose.setVisibility(View.VISIBLE);
            mLayoutClose.setBackground(getResources().getDrawable(com.elleto.b2bautozimall.R.drawable.bg_gradient_red));
            int height = mLayoutHeader.getHeight();
            mLayoutClose.getBackground().setAlpha(255);
        } else {
            mLayoutClose.setVisibility(View.GONE);
        }
        BaseLog.e("mNestedScrollView---------YYYYYY" + y);
    }

    /**
     * Loads the title, logo, navigation grid and category tags, and ends the pull-to-refresh
     * animation on success or error.
     */
    public void homeIndex() {
        HttpRequest.homeIndex().subscribe(new ProgressSubscriber<HomeBean>(getActivity()) {
            @Override
            public void onNext(HomeBean homeBean) {
                mNestedScrollView.onRefreshComplete();

                mTvTitle.setText(homeBean.homePage.title);
                Glide.with(getContext()).load(homeBean.homePage.logo).into(mIvLogo);

                // A null navigation list is replaced with an empty one so the size check and add
                // below can run.
                if (null == homeBean.customNavigationList) {
                    homeBean.customNavigationList = new ArrayList<>();
                }
                // With fewer than ten entries, one extra Navigation from the no-arg constructor is
                // added; e.g. 7 entries become 8. With ten or more nothing is added.
                if (homeBean.customNavigationList.size() < 10) {
                    homeBean.customNavigationList.add(new HomeBean.Navigation());
                }
                mPartModelAdapter.setNewData(homeBean.customNavigationList);

                // Prepends a selected "全部" tag with an empty id, so a fresh header always starts
                // with that tag selected.
                homeBean.categoryList.add(0, new HomeBean.PartCategory("", "全部", true));
                mPartTagAdapter.setNewData(homeBean.categoryList);
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The refresh animation is stopped on failure too, otherwise the header would keep
                // spinning.
                mNestedScrollView.onRefreshComplete();
            }
        });
    }

    /**
     * The parameter shadows the field, so the response handler checks the page that was requested,
     * not the counter after its increment.
     */
    public void loadParts(int pageNo) {
        // Requests ten goods per page for mCategoryId, with the page number sent as a string.
        HttpRequest.regularPurchaseGoods(HttpParams.paramMAutoziOrderListPurchaseGoodsById(mCategoryId, "" + pageNo, "10"))
                .subscribe(new ProgressSubscriber<PurchaseRecordBean>(ActivityManager.getActivity()) {
                    // onStart is overridden with an empty body, so ProgressSubscriber's start
                    // behaviour is skipped for this request.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onNext(PurchaseRecordBean purchaseRecordBean) {
                        mNestedScrollView.onRefreshComplete();
                        if (purchaseRecordBean.getList() == null || purchaseRecordBean.getList().size() == 0) {
                            // An empty page turns off pull-up, leaving only pull-down refresh, and
                            // leaves the current list and tag strip untouched.
                            mNestedScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            // isRegular "1" shows the category tag strip and "2" shows mLayoutTxt;
                            // any other value hides both.
                            mRvCategory.setVisibility(purchaseRecordBean.getIsRegular().equals("1") ? View.VISIBLE : View.GONE);
                            mLayoutTxt.setVisibility(purchaseRecordBean.getIsRegular().equals("2") ? View.VISIBLE : View.GONE);

                            // Page 1 replaces the list and clears the stored RDC data of the
                            // previous list; later pages are appended.
                            if (pageNo == 1) {
                                mPartGoodAdapter.getRdcs().clear();
                                mPartGoodAdapter.setNewData(purchaseRecordBean.getList());
                            } else {
                                mPartGoodAdapter.addData(purchaseRecordBean.getList());
                            }

                            //判断数据能否加载
                            if (mPartGoodAdapter.getData().size() < 50 && pageNo < purchaseRecordBean.getTotalPages()) {
                                // Pull-up stays on only while fewer than 50 goods are shown and
                                // more pages exist. With ten per page, the fifth page reaches 50
                                // and stops it; with totalPages 3, page 3 stops it.
                                mNestedScrollView.setMode(PullToRefreshBase.Mode.BOTH);
                            } else {
                                mNestedScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }

                            // Joins the ids of this page only, e.g. goods A and B give "A,B," and
                            // the trailing comma is cut to "A,B".
                            StringBuilder sb = new StringBuilder();
                            for (PurchaseRecordBean.ListBean listBean : purchaseRecordBean.getList()) {
                                sb.append(listBean.getGoodsId()).append(",");
                            }
                            if (sb.length() > 0) {

                                getRdcInfos(sb.substring(0, sb.length() - 1).toString());
                            }
                        }
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mNestedScrollView.onRefreshComplete();
                    }
                });
    }

    /**
     * 未登录获取商品列表
     */
    private void loadSpecGoods() {
        // Guest list loaded with empty filter values; it always replaces the adapter data and
        // never changes the refresh mode.
        HttpRequest.MAutoziGoodsListGoodsForGoods(HttpParams.MAutoziGoodsListGoodsForGoods("", ""))
                .subscribe(new ProgressSubscriber<PurchaseRecordBean>(getActivity()) {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onNext(PurchaseRecordBean goodsListBean) {
                        // The scroll view is null-checked here because this callback can arrive
                        // when the view binding is not present.
                        if (null != mNestedScrollView) {
                            mNestedScrollView.onRefreshComplete();
                        }
                        // Clears RDC data left from an earlier logged-in list before showing the
                        // guest goods.
                        mPartGoodAdapter.getRdcs().clear();
                        mPartGoodAdapter.setNewData(goodsListBean.getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (null != mNestedScrollView) {
                            mNestedScrollView.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * 获取商品的RDC信息
     */
    private void getRdcInfos(String goodsIds) {
        // Fetches RDC data for a comma-separated id list and merges it into the goods adapter,
        // which is then redrawn.
        HttpRequest.getRdcInfos(HttpParams.paramStoreIds(goodsIds))
                .subscribe(new ProgressSubscriber<RdcBean>(ActivityManager.getActivity()) {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onNext(RdcBean rdcBean) {
                        // addRdcs keeps earlier pages' RDC data, so appended pages add to it; only
                        // page 1 of loadParts clears it.
                        mPartGoodAdapter.addRdcs(rdcBean.list);
                        mPartGoodAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The authentication prompt is shown only when the stored party status is "-3".
        mLayoutAuth.setVisibility("-3".equals(YYUser.getInstance().getPartyStatus()) ? View.VISIBLE : View.GONE);

        // Every return to the screen reloads the header and the first page, and rebuilds the list
        // from page 1.
        homeIndex();
        pageNo = 1;
        if (isLogined()) {
            loadParts(pageNo++);
            // Message and cart counts are loaded only for logged-in users.
            loadMessageCount();
            loadCartNum();
            // The section label reads "常购配件" for the logged-in list and "推荐配件" for the guest list.
            mFittingFlagTv.setText("常购配件");
        } else {
            loadSpecGoods();
            mFittingFlagTv.setText("推荐配件");
        }
    }


    /*****************
     * 注册/注销未读消息回调
     */
    private void registerMsgUnreadInfoObserver(boolean register) {
        // Registers this fragment as the unread-count callback when true and removes it when
        // false.
        if (register) {
            ReminderManager.getInstance().registerUnreadNumChangedCallback(this);
        } else {
            ReminderManager.getInstance().unregisterUnreadNumChangedCallback(this);
        }
    }

    public void loadMessageCount() {
    }

    /*****************
     * 获取购物车数量
     */
    private void loadCartNum() {
        // Shows the cart total on both badge views; a count above 99 is shown as "99+" and a count
        // of 0 hides both badges.
        HttpRequest.MAutoziShoppingcartGetShoppingCartNum().subscribe(new ProgressSubscriber<CartNumBean>(getActivity()) {
            @Override
            public void onNext(CartNumBean cartNumBean) {
                String strAllCount = cartNumBean.goodsAllCount + "";
                // e.g. 150 becomes "99+", while 99 stays "99".
                if (cartNumBean.goodsAllCount > 99) {
                    strAllCount = "99+";
                }

                mCartCountTxt.setVisibility(TextUtils.isEmpty(strAllCount) || "0".equals(strAllCount) ? View.GONE : View.VISIBLE);
                mCartCountTxt.setText(strAllCount);

                mCartCount1Txt.setVisibility(TextUtils.isEmpty(strAllCount) || "0".equals(strAllCount) ? View.GONE : View.VISIBLE);
                mCartCount1Txt.setText(strAllCount);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops unread-count callbacks after the fragment is destroyed, matching the registration
        // in initView.
        registerMsgUnreadInfoObserver(false);
    }

    @Override
    public void onUnreadNumChanged(ReminderItem item) {
        // Stores the unread count under "shortCut_IM" with commit, which writes at once, so the
        // value is stored before notifyShortCut runs.
        mIMMessageCount = item.getUnread();
        YYUser.getUserPreferences().edit().putInt("shortCut_IM", mIMMessageCount).commit();
        AppIntentUtil.notifyShortCut(getContext());
    }

    //改变状态栏颜色
    private void changeStatusColor(int color) {
        // color is a colour resource id; the status-bar colour is changed only on Lollipop and
        // later, and any exception is caught and printed.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window w = getActivity().getWindow();
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.setStatusBarColor(getResources().getColor(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code for the voice screen; the VIN scan uses 1002.
     */
    private static final int VOICE_REQUEST = 1003;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before their data intent is read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == VOICE_REQUEST) {//语音
            // The recognised text is used as both value and label of a "keyWords" filter for the
            // goods list.
            String resultText = data.getStringExtra("resultText");
            Intent intent = new Intent(getContext(), MallGoodsListActivity.class);
            intent.putExtra("keyWords", MallFilter.creatFilter("keyWords", resultText, resultText).toString());
            intent.putExtra("isSpecStore", "0");
            startActivity(intent);
        } else if (requestCode == 1002) {//扫码
            String scanResult = data.getStringExtra("scan_result");
            // The scan result is a JSON string; "key" gives the scan kind and "id" the scanned
            // value.
            JSONObject jsonObject = new JSONObject(scanResult);

            String scanType = jsonObject.stringForKey("key");
            String vinStr = jsonObject.stringForKey("id");
            // A VIN is looked up for car models, with a device id generated for this device sent
            // along.
            if ("vin".equals(scanType)) {
                // Dialog items are stored by list index, so the position the adapter returns maps
                // straight back to an entry.
                final SparseArray<SingleChioceAdapter.SingleItem> datas = new SparseArray<>();
                HttpRequest.MAutoziGoodsGetCarModelListByVin(HttpParams.paramGetVin(vinStr, AppUtils.generateUniqueDeviceId(getContext())))
                        .subscribe(new ProgressSubscriber<VinResult>(getActivity()) {
                            @Override
                            public void onNext(VinResult vinResult) {
                                // More than one model opens a choice dialog, exactly one model is
                                // opened at once, and null or empty results open a goods list.
                                if (vinResult != null && vinResult.carModelList != null && vinResult.carModelList.size() > 1) {//多个车型
                                    for (int i = 0; i < vinResult.carModelList.size(); i++) {
                                        VinResult.VINBean vinBean = vinResult.carModelList.get(i);
                                        SingleChioceAdapter.SingleItem singleItem = new SingleChioceAdapter.SingleItem(vinBean.carModelName, vinBean.carModelId, vinBean.carLogoUrl, vinBean.boxType, vinBean.carModelCode, false);
                                        datas.put(i, singleItem);
                                    }

                                    SingleChioceAdapter adapter = new SingleChioceAdapter(datas);
                                    showAppSingleChioceDailog("选择车型", adapter, "取消", "确定", null, new OnDialogRightButtonClickListener() {
                                        @Override
                                        public void onRightButtonClick() {
                                            int pos = adapter.getCurrentSelectedPosition();
                                            // A position below 0 means no model was selected, so
                                            // pressing confirm does nothing.
                                            if (pos >= 0) {
                                                SingleChioceAdapter.SingleItem item = datas.get(pos);
                                                String carName = item.name;
                                                if (!TextUtils.isEmpty(carName)) {
                                                    // The chosen model is saved to preferences before
                                                    // CarModelActivity opens; its type comes from the
                                                    // entry's boxType.
                                                    saveCarModelInfo(item.name, item.id, item.url, item.carType, item.carModelCode);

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
                                } else if (vinResult != null && vinResult.carModelList != null && vinResult.carModelList.size() == 1) {//一个车型
                                    // A single model with an empty name does nothing; nothing is
                                    // saved and no screen opens.
                                    String carName = vinResult.carModelList.get(0).carModelName;
                                    if (!TextUtils.isEmpty(carName)) {
                                        saveCarModelInfo(vinResult.carModelList.get(0).carModelName, vinResult.carModelList.get(0).carModelId, vinResult.carModelList.get(0).carLogoUrl, vinResult.carModelList.get(0).boxType, vinResult.carModelList.get(0).carModelCode);

                                        Intent intent = new Intent(getContext(), CarModelActivity.class);
                                        intent.putExtra("carModelName", vinResult.carModelList.get(0).carModelName);
                                        intent.putExtra("carModelId", vinResult.carModelList.get(0).carModelId);
                                        intent.putExtra("carModelImg", vinResult.carModelList.get(0).carLogoUrl);
                                        intent.putExtra("carModelType", vinResult.carModelList.get(0).boxType);
                                        startActivity(intent);
                                    }
                                } else {//没有车型，进入商品列表
                                    Intent intent = new Intent(getContext(), MallGoodsListActivity.class);
                                    // Only the marker value "vin" is passed; the scanned VIN
                                    // itself is not sent to the goods list.
                                    intent.putExtra("vin", "vin");
                                    startActivity(intent);
                                }
                            }
                        });
            } else {
                // For non-VIN scans the intent's scan_type names the extra that carries the raw
                // scan string.
                scanType = data.getStringExtra("scan_type");
                Intent intent = new Intent(getContext(), MallGoodsListActivity.class);
                intent.putExtra(scanType, scanResult);
                startActivity(intent);
            }
        }

    }

    /**
     * Writes the five car-model fields to user preferences with separate asynchronous apply calls,
     * using the same keys as the CarModelActivity extras.
     */
    private void saveCarModelInfo(final String name, final String id, final String url, final String type, final String code) {
        YYUser.getUserPreferences().edit().putString("carModelName", name).apply();
        YYUser.getUserPreferences().edit().putString("carModelId", id).apply();
        YYUser.getUserPreferences().edit().putString("carModelImg", url).apply();
        YYUser.getUserPreferences().edit().putString("carModelType", type).apply();
        YYUser.getUserPreferences().edit().putString("carModelCode", code).apply();
    }
}
