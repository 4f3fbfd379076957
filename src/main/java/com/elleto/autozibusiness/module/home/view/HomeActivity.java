/*
 * Hosts the main screen: a bottom radio bar switches fragments through the injected HomeViewModel,
 * and overlay images walk a first-run guide. Each launch or new intent is routed by onNewIntent,
 * which may open an order, inquiry or message screen from an "order" bundle, switch to the mall
 * tab, open an IM chat or log the user out. It also registers for Pgyer update checks and offers a
 * download dialog. A static weak reference lets other code finish the activity through close().
 */
package com.elleto.autozibusiness.module.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;

import base.lib.util.ActivityManager;
import base.lib.util.NavigateUtils;
import base.lib.util.PreferencesUtils;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.kelin.mvvmlight.messenger.Messenger;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityHomeBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.askorder.view.AskOrderDetailActivity;
import com.elleto.autozibusiness.module.base.BaseActivity;
import com.elleto.autozibusiness.module.home.model.PygerUpdateBean;
import com.elleto.autozibusiness.module.home.viewmodel.HomeViewModel;
import com.elleto.autozibusiness.module.message.view.MessageActivity2;
import com.elleto.autozibusiness.module.order.model.OrderBean;
import com.elleto.autozibusiness.module.order.view.OrderInfoActivity;
import com.elleto.autozibusiness.module.yxim.LogoutHelper;
import com.elleto.autozibusiness.module.yxim.config.preferences.Preferences;
import com.elleto.autozibusiness.module.yxim.session.SessionHelper;
import com.elleto.autozibusiness.utils.CleanDataUtils;
import com.elnelin.order.UserOrderInfoActivity;
import com.elnelin.order.saleafterorder.UserOrderReturnInfoActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import jyj.user.inquiry.info.JyjQuoteActivity;

/**
 * Home screen with the six-tab bottom bar. It also routes push-order bundles, IM notification
 * taps and the quit extra from every intent it receives.
 */
public class HomeActivity extends BaseActivity<ActivityHomeBinding> implements View.OnClickListener {
    /**
     * Push-type codes paired with display captions. onNewIntent switches on the literal numbers
     * rather than these names, and codes 1–5 and 7 have no case there. Several captions repeat,
     * such as 9 and 13 or 10 and 15, so only the code tells a user push from a merchant push.
     */
    public static final int CONTENT = 1;
    public static final String CONTENT_CAPTION = "内容推送";
    public static final int ACTIVITY = 2;
    public static final String ACTIVITY_CAPTION = "活动推送";
    public static final int GOODS = 3;
    public static final String GOODS_CAPTION = "商品推送";
    public static final int TICKET = 4;
    public static final String TICKET_CAPTION = "优惠券推送";
    public static final int ORDER_HEADER = 5;
    public static final String ORDER_HEADER_CAPTION = "订单头推送";
    public static final int ASK_PRICE_ORDER = 6;
    public static final String ASK_PRICE_ORDER_CAPTION = "询价单详情推送";//支持货仓，点击询价单详情
    public static final int ORDER_DELIVERY = 7;
    public static final String ORDER_DELIVERY_CAPTION = "订单发货";
    public static final int ASK_PRICE_ORDER_DETAIL = 8;
    public static final String ASK_PRICE_ORDER_DETAIL_CAPTION = "询价报价推送";
    public static final int ORDER_DETAIL = 9;
    public static final String ORDER_DETAIL_CAPTION = "子订单详情推送";
    public static final int ORDER_LIST = 10;
    public static final String ORDER_LIST_CAPTION = "订单列表推送";
    public static final int RETURN_ORDER_DETAIL = 11;
    public static final String RETURN_ORDER_DETAIL_CAPTION = "子退单详情推送";
    public static final int RETURN_ORDER_LIST = 12;
    public static final String RETURN_ORDER_LIST_CAPTION = "退单列表推送";
    public static final int SELL_ORDER_DETAIL = 13;
    public static final String SELL_ORDER_DETAIL_CAPTION = "子订单详情推送";
    public static final int SELL_RETURN_ORDER_DETAIL = 14;
    public static final String SELL_RETURN_ORDER_DETAIL_CAPTION = "子退单详情推送";
    public static final int SALES_ORDER_SHOP = 15;
    public static final String SALES_ORDER_SHOP_CAPTION = "订单列表推送";
    public static final int RETURN_ORDER_SHOP = 16;
    public static final String RETURN_ORDER_SHOP_CAPTION = "退单列表推送";
    public static final int SELL_ASK_PRICE_ORDER_DETAIL = 17;
    public static final String SELL_ASK_PRICE_ORDER_DETAIL_CAPTION = "询价报价推送";
    private static final String EXTRA_APP_QUIT = "APP_QUIT";
    /**
     * Last tab that needs no login. A login-gated tab checks it again to undo the selection when
     * the user is logged out.
     */
    private int mCheckedId; //默认选中Main页面
    @Inject
    HomeViewModel mViewModel;
    /**
     * Weak so this static field does not keep a destroyed activity alive. It always points at the
     * activity whose initViews ran last.
     */
    private static WeakReference<HomeActivity> instance;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_home;
    }

    @Override
    protected void initInjector() {
        DaggerCommonComponent.builder()
                .appComponent(getAppComponent())
                .activityComponent(getActivityComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // Assigned here rather than in onCreate, so close() does nothing until the views are set
        // up.
        instance = new WeakReference<HomeActivity>(this);
        mBinding.setViewModel(mViewModel);
        // Blocks swipe gestures on the drawer. openMenu still opens it in code.
        mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED); //默认关闭抽屉
        mBinding.rgBottom.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_main:
                    // Tabs map to fragment indices 0 to 5 in bar order. mCheckedId records only
                    // tabs that need no login.
                    mCheckedId = R.id.rb_main;
                    mViewModel.switchFrag(0);
                    break;
                case R.id.rb_mall:
                    mCheckedId = R.id.rb_mall;
                    mViewModel.switchFrag(1);
                    break;
                // Calling check(mCheckedId) fires this listener again with the earlier tab's id,
                // so that tab's fragment is switched to again. mCheckedId itself is left unchanged
                // on this path.
                case R.id.rb_msg: {//需要判断是否已经登录，若是已经登录则进行跳转页面操作，未登录则跳转到登录页面
                    if (!isLogined()) {
                        mBinding.rgBottom.check(mCheckedId);//如果不为登录状态，则保持选项状态没有变化
                        NavigateUtils.startLoginActivity(this);
                    } else {
                        mViewModel.switchFrag(2);
                    }
                    break;
                }
                case R.id.rb_news:
                    mCheckedId = R.id.rb_news;
                    mViewModel.switchFrag(3);
                    break;
                case R.id.rb_work:
                    mCheckedId = R.id.rb_work;
                    // The work tab selects fragment 5 while the me tab selects fragment 4, so
                    // indices do not follow bar order for these two.
                    mViewModel.switchFrag(5);
                    break;
                case R.id.rb_me:
                    if (!isLogined()) {
                        mBinding.rgBottom.check(mCheckedId);
                        NavigateUtils.startLoginActivity(this);
                    } else {
                        // The "firstUser" flag shows a separate one-step guide (image 05) on the
                        // first logged-in visit to this tab. It is cleared only when that image is
                        // tapped.
                        if (PreferencesUtils.getBoolean("firstUser", true)) {
                            mBinding.flayoutGuide.setVisibility(View.VISIBLE);
                            mBinding.ivGuide05.setVisibility(View.VISIBLE);
                        }
                        mViewModel.switchFrag(4);
                    }
                    break;
            }
        });
        // setChecked below fires the listener already attached, which shows fragment 0 and sets
        // this field again.
        mCheckedId = R.id.rb_main;
        mBinding.rbMain.setChecked(true);
        updateListener();
        setGuideView();
        // Routes the launch intent through the same path as later intents, so a push or
        // notification that starts the app is handled here as well.
        onNewIntent(getIntent());

    }

    /**
     * Finishes the last HomeActivity that ran initViews, if it has not been collected yet. It does
     * nothing when none exists.
     */
    public static void close() {
        if (instance != null && instance.get() != null) {
            instance.get().finish();
        }
    }

    /**
     * Chains the four home guide images. Each tap hides one image and shows the next, 01 to 04.
     * The tap on 04 hides the overlay and saves "firstHome" as false, so the guide appears only
     * until it has been tapped through once. Listeners are attached even when the guide is hidden.
     */
    private void setGuideView() {
        if (PreferencesUtils.getBoolean("firstHome", true)) {
            mBinding.flayoutGuide.setVisibility(View.VISIBLE);
            mBinding.ivGuide01.setVisibility(View.VISIBLE);
        }
        mBinding.ivGuide01.setOnClickListener(v -> {
            mBinding.ivGuide01.setVisibility(View.GONE);
            mBinding.ivGuide02.setVisibility(View.VISIBLE);
        });
        mBinding.ivGuide02.setOnClickListener(v -> {
            mBinding.ivGuide02.setVisibility(View.GONE);
            mBinding.ivGuide03.setVisibility(View.VISIBLE);
        });
        mBinding.ivGuide03.setOnClickListener(v -> {
            mBinding.ivGuide03.setVisibility(View.GONE);
            mBinding.ivGuide04.setVisibility(View.VISIBLE);
        });
        mBinding.ivGuide04.setOnClickListener(v -> {
            mBinding.flayoutGuide.setVisibility(View.GONE);
            mBinding.ivGuide04.setVisibility(View.GONE);
            PreferencesUtils.saveBoolean("firstHome", false);
        });
        mBinding.ivGuide05.setOnClickListener(v -> {
            mBinding.flayoutGuide.setVisibility(View.GONE);
            mBinding.ivGuide05.setVisibility(View.GONE);
            PreferencesUtils.saveBoolean("firstUser", false);
        });
    }

    /**
     * Registers this activity with the Pgyer update manager. onUpdateAvailable receives the raw
     * JSON result, which Gson parses into PygerUpdateBean.
     */
    private void updateListener() {
        //蒲公英接口
        PgyUpdateManager.register(HomeActivity.this, new UpdateManagerListener() {

            @Override
            public void onNoUpdateAvailable() {

                Log.e("result", "暂无更新");

            }

            @Override
            public void onUpdateAvailable(final String result) {
                Log.e("result", result);

                final Gson gson = new Gson();
                final PygerUpdateBean pygerUpdateBean = gson.fromJson(result, PygerUpdateBean.class);

                // No dialog is shown when the parsed bean has no data section.
                if (pygerUpdateBean.getData() != null) {
                    //更新对话框
                    final NormalDialog normalDialog = new NormalDialog(ActivityManager.getActivity());
                    // The release note holds literal backslash-n pairs. They are turned into real
                    // line breaks, so "a\nb" shows on two lines.
                    normalDialog.content(pygerUpdateBean.getData().getReleaseNote().replace("\\n", "\n")).show();
                    // The first listener only dismisses the dialog. The second starts downloading
                    // from the bean's download URL.
                    normalDialog.setOnBtnClickL(new OnBtnClickL() {
                                                    @Override
                                                    public void onBtnClick() {
                                                        normalDialog.dismiss();
                                                    }
                                                },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {

                                    //确定更新
                                    UpdateManagerListener.startDownloadTask(HomeActivity.this, pygerUpdateBean.getData().getDownloadURL());
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An "order" bundle takes priority. The "index" extra is checked only when no such bundle
        // is present.
        if(intent.getBundleExtra("order")!=null){
            // Returning here also skips doIMIntent, so IM or quit extras on the same intent are
            // ignored while the user is logged out.
            if(!isLogined()){
                NavigateUtils.startLoginActivity(this);
                return;
            }
            Bundle mBundle = intent.getBundleExtra("order");

            // A missing pushType reads as 0, which matches no case, so nothing is opened.
            int mType = mBundle.getInt("pushType",0);
            // "flag" carries the order or inquiry id that every case below forwards.
            String mOrderID = mBundle.getString("flag");

            switch (mType){
                case 6://询价单详情推送
                case 17://子询价单详情推送（商家）
                    // Inquiry detail for both user and merchant pushes, marked as opened from a
                    // message.
                    Bundle orderBundle = new Bundle();
                    orderBundle.putString("orderChannel", "message");
                    orderBundle.putString("orderType", "1");
                    orderBundle.putString("orderId", mOrderID);
                    NavigateUtils.startActivity(AskOrderDetailActivity.class, orderBundle);
                    break;
                case 8:
                    // Opens the quote screen at its index 2 and records this activity as the
                    // origin.
                    Intent intentT = new Intent(HomeActivity.this, JyjQuoteActivity.class);
                    intentT.putExtra("index", 2);
                    intentT.putExtra("askOrderId", mOrderID);
                    intentT.putExtra("ask_order_from", "HomeActivity");
                    startActivity(intentT);
                    break;
                case 9://子订单详情推送
                {
                    Bundle bundle = new Bundle();
                    // The id is inserted without quotes, so an id of 123 gives {"orderId":123},
                    // and a missing id gives {"orderId":null}.
                    bundle.putString("orderData", String.format("{\"orderId\":%s}", mOrderID));
                    NavigateUtils.startActivity(UserOrderInfoActivity.class, bundle);
                }
                break;
                case 10://订单列表推送
                case 12://退单列表推送
                {
                    // Shared by order-list and return-list pushes. Both open the message screen at
                    // index 2.
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 2);
                    NavigateUtils.startActivity(MessageActivity2.class, bundle);
                }
                break;
                case 11://子退单详情推送
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderData", String.format("{\"orderId\":%s}", mOrderID));
                    NavigateUtils.startActivity(UserOrderReturnInfoActivity.class, bundle);
                }
                break;
                case 13://子订单详情推送（商家）
                {
                    // Merchant order detail. A bare Order is built holding only the id, with
                    // status and head id empty. orderType "10" marks a sale, and the return case
                    // below uses "20".
                    OrderBean.Order order = new OrderBean.Order();
                    order.orderStatus = "";
                    order.headId = "";
                    order.orderId = mOrderID;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", order);
                    bundle.putSerializable("orderType", "10");
                    bundle.putBoolean("isRecord", true);
                    NavigateUtils.startActivity(OrderInfoActivity.class, bundle);
                }
                break;
                case 14://子退单详情推送（商家）
                {
                    OrderBean.Order order = new OrderBean.Order();
                    order.orderStatus = "";
                    order.headId = "";
                    order.orderId = mOrderID;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", order);
                    bundle.putSerializable("orderType", "20");
                    bundle.putBoolean("isRecord", true);
                    NavigateUtils.startActivity(OrderInfoActivity.class, bundle);
                }
                break;
                case 15://订单列表推送（商家）
                case 16://退单列表推送（商家）
                    // Merchant list pushes open the message screen without an index, unlike codes
                    // 10 and 12.
                    NavigateUtils.startActivity(MessageActivity2.class);
                    break;

            }
        }else if(intent.getIntExtra("index", 0) == 1){
            ((RadioButton) mBinding.rgBottom.findViewById(R.id.rb_mall)).setChecked(true);
        }
        doIMIntent(intent);
    }

    //处理云信通知点击（仅单聊）及退出通知
    private void doIMIntent(Intent intent) {
        // Notification taps carry a list of IM messages. A chat opens only when the list holds
        // exactly one message and its session is P2P. Any other session type is ignored.
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            if (messages != null && messages.size() == 1) {
                IMMessage message = messages.get(0);
                switch (message.getSessionType()) {
                    case P2P:
                        SessionHelper.startP2PSession(this, message.getSessionId());
                        break;
                }
            }
        } else if (intent.hasExtra(EXTRA_APP_QUIT)) {
            Preferences.saveUserToken("");
            LogoutHelper.logout();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Opens the drawer from the start edge. setDrawerListener replaces any listener set by an
     * earlier call, so repeated calls do not stack listeners.
     */
    public void openMenu() {
        mBinding.drawerLayout.openDrawer(Gravity.START);
        mBinding.drawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                //抽屉关闭后刷新首页的用户头像
                ((MainFragment) mViewModel.mFragments.get(0)).setAvatorImage(PreferencesUtils.getUserString("head_image_url", ""));

                // Cache size is recomputed on every close, and a failure is only printed, so the
                // cache value shown keeps its last setting.
                try {
                    /**获取当前缓存*/
                    mViewModel.setCache(CleanDataUtils.getTotalCacheSize(getApplicationContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        mBinding.drawerLayout.removeDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any Messenger registrations keyed on this activity, so the default messenger no
        // longer refers to it after destroy.
        Messenger.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
