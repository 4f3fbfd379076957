/*
 * Hosts the app's five-tab home screen: a fragment tab host shows purchasing, headlines, repair,
 * data and personal tabs, whose indicators start as local drawables and are rebuilt from server
 * icons when the home flag request reports iconFlag 1. Launch and new intents decide the starting
 * tab, push-notification routing, ERP entry (action "mall_main"), IM notifications and logout.
 * Static fields (mTabHost, intPreviousTabIndex, mainInstance) let other screens switch tabs, and a
 * tab stored through setTabIndex is applied by the next onResume. Scan and voice results come back
 * here; VIN scans go through a car-model lookup and then either open a new screen or are forwarded
 * to the tab fragment that asked. Exiting with the back key takes two presses within two seconds.
 */
package com;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import base.lib.util.AppUtils;
import base.lib.util.ToastUtils;

import com.autozi.commonwidget.FragmentTabHost1;
import com.wellalix.CarModelActivity;
import com.common.MallFilter;
import com.common.controller.MallController;
import com.common.eventbus.RxBus;
import com.common.fragment.YYBaseFragment;
import com.common.util.PackageUtil;
import com.common.util.URLApi;
import com.data.CarDataQueryFragment;
import com.example.news.model.headline.view.HotArticleFragment;
import com.giftpage.model.VinResult;
import com.lanretor.MallGoodsInfoAcrivity;
import com.lanretor.MallGoodsListActivity;
import com.google.gson.Gson;
import com.daltatix.home.view.MallFragment;
import com.daltatix.home.view.SpecMallFragment;
import com.loopj.android.http.ResponseHandlerInterface;
import com.ixlevia.view.MaterialFragment;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.elleto.b2bautozimall.R;
import com.recyleadapter.SingleChioceAdapter;
import com.talnorex.SearchMainFragment;
import com.service.LoadAdverImageService;
import com.umeng.analytics.MobclickAgent;
import com.elnelin.UserFragment;
import com.elnelin.UserLoginViewPageActivity;
import com.elnelin.message.MessageCenterActivity;
import com.elnelin.order.model.CartNumBean;
import com.utils.SettingsCompat;
import com.utils.Utils;
import com.wbviewpage.CommonWebViewActivity;
import com.xn.XNUtils;
import com.yxim.LogoutHelper;
import com.yxim.config.preferences.Preferences;
import com.yxim.session.SessionHelper;
import com.yy.activity.base.YYBaseActivity;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.http.ApiHandler;
import com.yy.common.http.AsyncHttpHelper;
import com.yy.common.http.RequestInfo;
import com.yy.common.util.YYAdditions;
import com.yy.common.util.YYApplication;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYResponse;
import com.yy.common.util.YYUser;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;

import jyj.JyjCartController;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MainActivity extends YYNavActivity implements TabHost.OnTabChangeListener, YYBaseFragment.Listcategory {
    /**
     * Intent extra keys this activity reads; kIn_TAB_INDEX picks the starting tab and takes
     * precedence over the plain "index" key when both are present.
     */
    public static final class Extra {
        public static final String kIn_TAB_INDEX = "tab_index";
    }

    /**
     * TabHost Tag标签
     */
    private static final String[] arrayTabs = {"采购", "头条", "维修", "数据", "我的"};

    /**
     * Largest gap in milliseconds between two back presses for the second press to close the
     * activity; onKeyDown compares against it.
     */
    private static final long DOUBLE_BACK_GAP = 2000L;
    private static final int OVERLAY_PERMISSION_REQ_CODE = 1024;
    /**
     * Tab to select on the next onResume, or -1 for none. It is static so setTabIndex can be
     * called from another screen while this one is in the background; onPause resets it, so a
     * value stored before this activity pauses is discarded.
     */
    private static int intPreviousTabIndex = -1;

    /**
     * JSON field names read from the flag and icon responses; kResponse_iconVersion is also the
     * user-preference key under which the icon version is saved.
     */
    private static final String kResponse_iconFlag = "iconFlag";
    private static final String kResponse_messageFlag = "messageFlag";
    public static final String kResponse_iconVersion = "iconVersion";
    private static final String kResponse_imagePath = "imagePath";
    private static final String kResponse_baseImagePath = "baseImagePath";
    private static final String kResponse_wordColor = "wordColor";
    /**
     * Tab index on which onKeyDown may pass the back key to a SearchMainFragment instead of
     * running the exit logic.
     */
    private static final int TAB_NET = 1;
    /**
     * Index of the visible tab, updated in onTabChanged; onKeyDown and the ERP check in
     * onTabChanged read it.
     */
    private int intCurrentTabIndex;
    private int iconFlag;
    /**
     * Time of the back press that showed the exit toast. It starts at 0, so the current time minus
     * it is far above the gap and the first press only shows the toast.
     */
    private long longLastBackTime;
    private LayoutInflater layoutInflater;
    /**
     * Created once and then retitled and given new buttons for every update callback, so repeated
     * update notices reuse the same builder.
     */
    private AlertDialog.Builder updateDialog;
    /**
     * Cart controllers whose local item counts are added together for the badge text shown to
     * logged-out users in onResume.
     */
    private final MallController cart = MallController.getInstances(this);
    private final JyjCartController jyjCart = JyjCartController.getInstances(this);
    private FrameLayout flayoutGuide;
    /**
     * Read and reset in onResume, so a true value suppresses the ERP jump to tab 4 for one resume
     * only.
     */
    private boolean isMaterial = false;//首页材料详情跳转到相似零件跳转标记
    /**
     * Fragment class per tab, matched by index to arrayTabs (tab tags and labels) and
     * mImageViewArray (local icons); all three hold five entries. initView overwrites slot 0
     * before any tab is added, so VIP users get SpecMallFragment on the first tab.
     */
    private Class fragmentArray[] = {
            MallFragment.class,
            HotArticleFragment.class,
            MaterialFragment.class,
            CarDataQueryFragment.class,
            UserFragment.class
    };
    private ImageView ivGuide02;

    /**
     * Local selector drawables that getTabItemView uses whenever server icon URLs are missing; the
     * order must match arrayTabs.
     */
    private int[] mImageViewArray = {
            R.drawable.selector_tabhost_parts,
            R.drawable.selector_tabhost_news,
            R.drawable.selector_tabhost_material,
            R.drawable.selector_tabhost_data,
            R.drawable.selector_tabhost_user
    };
    /**
     * Static so that the static showPreviousTab can switch tabs; initView points it at the tab
     * host of the most recently created instance.
     */
    private static FragmentTabHost1 mTabHost;
    private int messageFlag;
    /**
     * Handles the answer to loadFirstPageFlag. On success it keeps messageFlag and iconFlag,
     * requests server tab icons only when iconFlag equals 1, and saves messageFlag in the user
     * preferences under "messageFlag". A failure is only logged, so the tabs keep their local
     * icons.
     */
    private ApiHandler flagHandler = new ApiHandler(this) {
        @Override
        public void onSuccess(YYResponse response) {
            if (response.isSuccess()) {
                messageFlag = response.data.optInt(kResponse_messageFlag);
                iconFlag = response.data.optInt(kResponse_iconFlag);
                if (iconFlag == 1) {//请求图标
                    loadDownBarIcon();
                }
                YYUser.getUserPreferences().edit().putInt("messageFlag", messageFlag).apply();
            }
        }

        @Override
        public void onFailure(String msg) {
            super.onFailure(msg);
            YYLog.e(msg);
        }
    };
    /**
     * Extras of the latest intent. onCreate assigns it before calling initView because initView
     * routes push notifications from it; onNewIntent replaces it.
     */
    private Bundle bundle;
    /**
     * Preference key under which showHelp stores the version code at which the search help was
     * last shown.
     */
    private static final String kInt_LastUsedVersion_search = MainActivity.class.getSimpleName() + "search";

    /**
     * Shows the two search help images once per app version. The stored version code (0 when
     * absent) is compared with the installed one: stored 0 and installed 12 shows the help and
     * saves 12, and the help then stays hidden until the version code grows. commit writes the key
     * before the help screen opens.
     */
    private void showHelp() {
        SharedPreferences appSP = YYApplication.getAppPreferences();
        int lastUsedVersion = appSP.getInt(kInt_LastUsedVersion_search, 0);
        int currentVersion = PackageUtil.getVerCode(this);
        if (lastUsedVersion < currentVersion) {
            appSP.edit().putInt(kInt_LastUsedVersion_search, currentVersion).commit();
            HelpActivity.showHelp(this, R.drawable.image_help_main_search1, R.drawable.image_help_main_search2);
        }
    }

    /**
     * 获取底部Bar图标对象
     */
    private ApiHandler iconHandler = new ApiHandler(this) {
        @Override
        public void onSuccess(YYResponse response) {
            // Rebuilds every tab from the server list. The "list" array holds one entry per tab in
            // tab order, each with a selected image (imagePath), an unselected image
            // (baseImagePath) and a label colour. Entry i is paired with arrayTabs[i] and
            // fragmentArray[i], so the list may hold at most five entries. The icon version is
            // saved before the rebuild starts.
            JSONArray icons = response.data.arrayForKey("list");
            int iconVersion = response.data.optInt(kResponse_iconVersion);
            YYUser.getUserPreferences().edit().putInt(kResponse_iconVersion, iconVersion).commit();
            SharedPreferences sp = YYUser.getUserPreferences();
            if (sp != null) {
                YYLog.i("=========older======" + sp.getInt(kResponse_iconVersion, 0) + "======row======" + iconVersion);
                // All tabs are removed and tabList is replaced before the tabs are added again, so
                // the next setImage call works on the new server-icon views.
                mTabHost.clearAllTabs();
                tabList = new SparseArray<SelectorBean>();
                if (icons != null) {
                    for (int i = 0; i < icons.length(); i++) {
                        SelectorBean selector = new SelectorBean();
                        String ableIcon = icons.getJSONObject(i).stringForKey(kResponse_imagePath);
                        String enableIcon = icons.getJSONObject(i).stringForKey(kResponse_baseImagePath);
                        selector.setBaseImageView(enableIcon);
                        selector.setImageView(ableIcon);
                        tabList.put(i, selector);
                        String color = icons.getJSONObject(i).stringForKey(kResponse_wordColor);
                        // Each rebuilt tab reuses the tag from arrayTabs, so fragment lookups by
                        // current tab tag in onActivityResult and onKeyDown keep working after the
                        // icons change.
                        TabHost.TabSpec tabSpec = mTabHost.newTabSpec(arrayTabs[i]).setIndicator(getTabItemView(i, ableIcon, enableIcon, color));
                        mTabHost.addTab(tabSpec, fragmentArray[i], null);
                    }
                }
            }
        }

        // Unlike flagHandler, a failure here is shown to the user as a toast.
        @Override
        public void onFailure(String msg) {
            super.onFailure(msg);
            showToast(msg);
        }
    };
    private boolean isMenuOpen = false;
    /**
     * Fragments added through registerMyTouchListener; dispatchTouchEvent hands each of them every
     * touch event.
     */
    private ArrayList<FragmentTouchListener> myTouchListeners = new ArrayList<>();

    /**
     * 接收当前显示SearchMainFragment
     */
    private SearchMainFragment searchMainFragment;

    public void setCurrentSearchMainFragment(SearchMainFragment searchMainFragment) {
        this.searchMainFragment = searchMainFragment;
    }

    /**
     * Takes a View visibility constant such as View.GONE and applies it to the whole tab bar.
     */
    public void setTabHostVisibility(int isVisible) {
        mTabHost.setVisibility(isVisible);
    }

    private boolean isFromErp;
    /**
     * Push type codes compared with the bundle's "pushType" string in initView; only "2", "3" and
     * "4" lead anywhere from this class.
     */
    public static String PUSH_ACTIVITY_TYPE = "2";//活动
    public static String PUSH_GOOD_TYPE = "3";//商品
    public static String PUSH_Content_Dis = "4";//网站消息
    public static String PUSH_Order_Header = "5";//采购订单变更
    public static String PUSH_Ask_Order = "6";//发起询价通知
    public static String PUSH_Order_Delivery = "7";//发货通知
    public static String PUSH_ASK_TYPE = "8";//询价回复
    public static String PUSH_Order_Detail = "9";//采购订单详情
    public static String PUSH_Order_List = "10";//采购订单列表
    public static String PUSH_ReturnOrder_Detail = "11";//退货订单详情
    public static String PUSH_ReturnOrder_List = "12";//退货订单列表
    public static String PUSH_ROLE_CHANGE = "20";//角色变更
    public static String PUSH_REPAIR_WORKORDER = "21";//工单详情
    private Object jsonObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static handle to the live instance so other classes can reach it; onDestroy clears it.
        mainInstance = this;
        // 统计 debugmode:false为关闭状态，true||不设置为开启
        MobclickAgent.setDebugMode(true);
        //小能SDK
        XNUtils.initXN(this, this.getApplicationContext());
        XNUtils.addListener(this);
        if (YYUser.getInstance().isLogined())
            XNUtils.loginXN(YYUser.getInstance().getUserToken(), YYUser.getInstance().getUserLoginName(), 0);
        // The content layout has to be in place before the findViewById calls below, which look up
        // the guide overlay and its second image.
        navAddContentView(R.layout.mainactivity_page);
        flayoutGuide = (FrameLayout) findViewById(R.id.flayout_guide);
        ivGuide02 = (ImageView) findViewById(R.id.iv_guide_02);
        showNavBar(false);

        // An intent whose action is "mall_main" marks entry from ERP; onResume then switches to
        // tab 4, and onTabChanged may show the guide on arrival there.
        if (getIntent() != null && getIntent().getAction() != null && getIntent().getAction().equals("mall_main")) {
            isFromErp = true;
        } else {
            isFromErp = false;
        }
        bundle = getIntent().getExtras();
        // initView needs bundle already set, and it ends by sending the home flag request.
        initView();

        /*通过RxBus刷新购物车数量*/
        Observable<String> observable = RxBus.getInstance().register(this);
        // Bus events are handled on the main thread, and only the string "更新购物车数量" (update cart
        // count) is acted on. For logged-in users the count is fetched from the server 500 ms
        // later, posted through ivGuide02's message queue. For logged-out users the badge on tab
        // view 3 is hidden. onDestroy undoes the bus registration.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if(o instanceof String&&"更新购物车数量".equals(o)){
                    if(YYUser.getInstance().isLogined()){
                        // 在主线程中执行
                        ivGuide02.postDelayed(this::refreshCartNum,500);
                    }else{
                        // The badge is the third child of the tab view at position 3; if either
                        // lookup returns null (for example while tabs are being rebuilt), nothing
                        // happens.
                        RelativeLayout  view= (RelativeLayout) mTabHost.getTabWidget().getChildTabViewAt(3);
                        if(view==null){
                            return;
                        }
                        TextView cartView = (TextView) view.getChildAt(2);
                        if(cartView == null){
                            return;
                        }
                        cartView.setVisibility(View.GONE);
                    }
                }
            }
            void refreshCartNum(){
                loadCartNum();
            }
        });
        // Registers for update checks. When the parsed update carries data, a dialog shows the
        // release note with literal backslash-n pairs turned into line breaks and every asterisk
        // removed. Confirm downloads from the reported URL. Cancel closes this activity when the
        // raw note starts with "*": a note "*Fixes" is shown as "Fixes", and cancelling finishes
        // the screen.
        PgyUpdateManager.register(this, new UpdateManagerListener() {

            @Override
            public void onUpdateAvailable(String result) {

                // 将新版本信息封装到UpdateBean中
                Log.e("result", result);
                Gson gson = new Gson();
                final UpdateBean updateBean = gson.fromJson(result, UpdateBean.class);
                // No dialog appears when the update JSON has no data part.
                if (updateBean.getData() != null) {
                    if (updateDialog == null) {
                        updateDialog = new AlertDialog.Builder(MainActivity.this);
                    }
                    updateDialog.setTitle("版本更新");
                    updateDialog.setMessage(updateBean.getData().getReleaseNote().replace("\\n","\n").replace("*",""));


                    updateDialog.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startDownloadTask(MainActivity.this, updateBean.getData().getDownloadURL());


                        }
                    });
                    updateDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (updateBean.getData().getReleaseNote().startsWith("*")) {
                                MainActivity.this.finish();
                            }
                        }
                    });

                    updateDialog.show();
                }

            }

            @Override
            public void onNoUpdateAvailable() {

            }
        });
        // Handles IM notification or quit extras carried by the launch intent; onNewIntent does
        // the same for later intents.
        doIMIntent(getIntent());
        setGuidListener();
    }

    private void setGuidListener() {
        ivGuide02.setOnClickListener(this::hideGuide);
    }

    /**
     * Hides both guide layers and clears the first-main flag, so the guide does not come back when
     * onTabChanged next reaches tab 0.
     */
    void hideGuide(View view){
        flayoutGuide.setVisibility(View.GONE);
        ivGuide02.setVisibility(View.GONE);
        YYUser.getInstance().setFirstMain(false);
    }

    /**
     * The guide overlay appears only on the first home visit and only when the screen was not
     * entered from ERP; its second image is added only for users whose isVip is not "1". In every
     * other case the overlay is hidden.
     */
    private void setGuide(boolean isFirstMain) {
        if(isFirstMain&&!isFromErp){
            flayoutGuide.setVisibility(View.VISIBLE);
            if(!"1".equals(YYUser.getInstance().getIsVip())){
                ivGuide02.setVisibility(View.VISIBLE);
            }
        }else {
            flayoutGuide.setVisibility(View.GONE);
        }
    }

    /**
     * A notification extra opens a chat only when it carries exactly one message and that message
     * is peer-to-peer; a null list, several messages or other session types are ignored. Without
     * that extra, the quit extra clears the saved token and logs out. The branches exclude each
     * other, so an intent with both extras is treated as a notification.
     */
    private void doIMIntent(Intent intent) {
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            if (messages == null || messages.size() != 1) {
                return;
            }
            IMMessage message = messages.get(0);
            switch (message.getSessionType()) {
                case P2P:
                    SessionHelper.startP2PSession(this, message.getSessionId());
                    break;
                default:
                    break;
            }
        } else if (intent.hasExtra(EXTRA_APP_QUIT)) {
            Preferences.saveUserToken("");
            LogoutHelper.logout();
        }
    }


    /**
     * Intent extra whose mere presence, checked in doIMIntent, triggers a logout.
     */
    private static final String EXTRA_APP_QUIT = "APP_QUIT";

    /**
     * True only when both the saved account and the saved token are non-empty; TextUtils.isEmpty
     * treats null as empty.
     */
    private boolean canAutoLogin() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();

        return !TextUtils.isEmpty(account) && !TextUtils.isEmpty(token);
    }

    /**
     * Only on API 23 and later, and only when the overlay permission is missing, asks the user to
     * grant it. Confirm opens the overlay settings page through SettingsCompat, and if no activity
     * can handle that, a toast asks the user to open it by hand. On older versions nothing
     * happens.
     */
    public void askForPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.request_remote_permission);
                builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            SettingsCompat.manageDrawOverlays(YYApplication.getAppContext());
                        } catch (ActivityNotFoundException e) {
                            showToast(getString(R.string.open_remote_permission_manual));
                        }
                    }
                });
                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Builds the tab bar with local icons, selects the starting tab, routes any push notification
     * found in bundle and then requests the home flags that may swap the icons.
     */
    private void initView() {
        Utils.setXNTitleAndId("首页","","", "", "");
        layoutInflater = LayoutInflater.from(this);

        // 初始化底部按钮
        mTabHost = (FragmentTabHost1) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        mTabHost.setOnTabChangedListener(this);
        tabList = new SparseArray<>();
        // The first tab's fragment is chosen here, before the loop below adds the tabs, so VIP
        // users (isVip "1") get SpecMallFragment.
        if("1".equals(YYUser.getInstance().getIsVip())){
            fragmentArray[0] = SpecMallFragment.class;
        }else {
            fragmentArray[0] = MallFragment.class;
        }
        int count = fragmentArray.length;
        for (int i = 0; i < count; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(arrayTabs[i]).setIndicator(getTabItemView(i, null, null, null));
            mTabHost.addTab(tabSpec, fragmentArray[i], null);
        }
        intCurrentTabIndex = getIntent().getIntExtra(Extra.kIn_TAB_INDEX, getIntent().getIntExtra("index", 0)); // DocumentInfoActivity puts the tab as "index" (read after addTab, whose first tab change sets the field)
        // Indexes of 5 and above are ignored, leaving the tab host's current tab as it was after
        // the tabs were added.
        if (intCurrentTabIndex < arrayTabs.length) {
            mTabHost.setCurrentTab(intCurrentTabIndex);
        }
        if (bundle != null) {
            // Logged-out users opening a site message ("4") are sent to login with the same
            // extras, and the method returns early, which also skips loadFirstPageFlag for this
            // creation. Otherwise "4" opens the message center, "2" opens a web page for the
            // promotion contentId, and "3" opens the goods detail for contentId.
            if (!TextUtils.isEmpty(bundle.getString("pushType"))) {
                String contentId = bundle.getString("contentId");
                String pushType = bundle.getString("pushType");
                if (!YYUser.getInstance().isLogined() && PUSH_Content_Dis.equals(pushType)) {
                    Intent intent = new Intent(this, UserLoginViewPageActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    return;
                }
                //判断推送内容
                if (PUSH_Content_Dis.equals(pushType)) {//网站消息
                    Intent intent = new Intent(this, MessageCenterActivity.class);
                    startActivity(intent);
                } else if (PUSH_ACTIVITY_TYPE.equals(pushType)) {//活动
                    String url = URLApi.urlMAutoziPromotionActivityPage(contentId).joinActionAndParams();
                    Intent intent = new Intent(this, CommonWebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "活动");
                    startActivity(intent);
                } else if (PUSH_GOOD_TYPE.equals(pushType)) {//商品
                    Intent intent = new Intent(this, MallGoodsInfoAcrivity.class);
                    intent.putExtra("goodsId", contentId);
                    startActivity(intent);
                }
            }
        }
        loadFirstPageFlag();
    }

    /**
     * 获取底部Bar图标
     */
    private void loadDownBarIcon() {
        // Called from flagHandler only when iconFlag is 1; iconHandler receives the answer.
        RequestInfo getInfo = URLApi.getMAutoziIndexListUpdateBarIcon();
        sendGetRequest(getInfo, iconHandler);
    }

    /**
     * Sends the home flag request; flagHandler decides from the answer whether server icons are
     * fetched.
     */
    private void loadFirstPageFlag() {
        RequestInfo getInfo = URLApi.getMAutoziIndexFlag();
        sendGetRequest(getInfo, flagHandler);
        YYLog.i("=======loadFirstPageFlag======");
    }

    public void setSelectedTab(int tabIndex) {
        mTabHost.setCurrentTab(tabIndex);
    }

    /**
     * Every GET sent through this activity gets URLApi's check info added to the request before it
     * is sent asynchronously.
     */
    @Override
    public void sendGetRequest(RequestInfo info, ResponseHandlerInterface handler) {
        YYLog.i("send url get ->" + info.toString());
        URLApi.addCheckInfo(info);
        AsyncHttpHelper.get(this, info, handler);
    }

    /**
     * Inflates one tab indicator. When both server URLs are given, ableIcons is loaded into
     * imageview1 and enableIcons into imageview; tab 0 starts with imageview1 visible and the
     * other tabs start with imageview visible. When either URL is null, the local drawable at
     * index is used instead. The label is always arrayTabs[index].
     */
    private View getTabItemView(int index, String ableIcons, String enableIcons, String color) {
        View view = layoutInflater.inflate(R.layout.tab_item_view, null);
        ImageView img = (ImageView) view.findViewById(R.id.imageview);
        ImageView imgEnable = (ImageView) view.findViewById(R.id.imageview1);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        //从服务端获取图标链接动态加载图标
        if (ableIcons != null && enableIcons != null) {
            YYImageDownloader.downloadImageForTab(ableIcons, imgEnable);
            YYImageDownloader.downloadImageForTab(enableIcons, img);
            if (index == 0) {//默认第一个待选中图标显示
                img.setVisibility(View.GONE);
                imgEnable.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.VISIBLE);
                imgEnable.setVisibility(View.GONE);
            }
        } else {
            img.setImageResource(mImageViewArray[index]);
        }
        textView.setText(arrayTabs[index]);
        return view;
    }

    /**
     * Refreshes the ERP flag and bundle from the new intent and handles its IM extras. setIntent
     * is not called, so getIntent() elsewhere still returns the launch intent, and the push
     * routing in initView does not run again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getAction() != null && intent.getAction().equals("mall_main")) {
            isFromErp = true;
        } else {
            isFromErp = false;
        }
        bundle = intent.getExtras();
        doIMIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies any tab stored by setTabIndex before the rest of the resume logic runs.
        showPreviousTab();
        if (!YYUser.getInstance().isLogined()) {
            // For logged-out users the badge text comes from both local carts and is capped: 60 +
            // 45 = 105 gives "99+", 40 + 10 gives "50". The badge view is hidden while its text is
            // set.
            int cartNum = (int) cart.getLocalCartCount() + (int) jyjCart.getLocalCartCount();
            String strAllCount = cartNum + "";
            if (cartNum > 99)
                strAllCount = "99+";

            RelativeLayout view = (RelativeLayout) mTabHost.getTabWidget().getChildTabViewAt(3);
            if (view == null) return;
            TextView cartView = (TextView) view.getChildAt(2);
            if (cartView == null) return;
            cartView.setVisibility(View.GONE);
            cartView.setText(strAllCount);
        }
        YYLog.i(" --- onResume intCurrentTabIndex --- " + intCurrentTabIndex + " ，isFromErp：" + isFromErp);
        // ERP entry lands on tab 4 unless isMaterial was set; isMaterial is cleared after every
        // resume, so it takes effect only once.
        if (!isMaterial && isFromErp) {
            setSelectedTab(4);
        }
        isMaterial = false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Drops any pending tab, so only a setTabIndex call made while this activity is in the
        // background is applied on the next resume.
        intPreviousTabIndex = -1;
    }

    public static MainActivity mainInstance;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down what onCreate set up: XNUtils, the bus subscription and the static instance
        // handle.
        XNUtils.destory();
        RxBus.getInstance().unregister(this);
        mainInstance = null;
    }


    /**
     * The body is empty and super is not called, so nothing is written into outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * 切换到之前的tab
     */
    public static void showPreviousTab() {
        // Values out of range, including the -1 default, leave the tab unchanged; the stored index
        // is reset either way, so each stored value is used at most once. Depends on mTabHost
        // having been set by onCreate.
        if (intPreviousTabIndex >= 0 && intPreviousTabIndex < arrayTabs.length)
            mTabHost.setCurrentTab(intPreviousTabIndex);
        intPreviousTabIndex = -1;
    }


    @Override
    public void onTabChanged(String tagId) {
        // On the first arrival at tab 4 after ERP entry, isFromErp is cleared so onResume stops
        // forcing tab 4, and the guide overlay is shown when isFirstUserERP and isCanLogAZ both
        // hold.
        intCurrentTabIndex = mTabHost.getCurrentTab();
        if (intCurrentTabIndex == 4 && isFromErp) {
            isFromErp = false;
            if(YYUser.getInstance().isFirstUserERP()&&YYUser.getInstance().isCanLogAZ()){
                flayoutGuide.setVisibility(View.VISIBLE);
            }
        }
        hideLoading();
        showNavBar(false);
        // Swapping icon visibility is needed only for server icons, and tabList is non-empty only
        // after iconHandler has filled it.
        if (tabList.size() > 0) {
            setImage(intCurrentTabIndex);
        }
        // Arriving at tab 0 resets the home title passed to Utils.setXNTitleAndId and may show the
        // first-visit guide.
        if (intCurrentTabIndex == 0) {
            Utils.setXNTitleAndId("首页","","", "", "");
            if(YYUser.getInstance().isFirstMain()){
                setGuide(YYUser.getInstance().isFirstMain());
            }
        }
    }

    /**
     * Walks all five tab views. Each is a RelativeLayout whose first child is a FrameLayout
     * holding one image at child 0 and another at child 1. The tab at position shows child 1 and
     * the others show child 0; for position 2, only tab 2 shows child 1. The walk stops at the
     * first missing tab view or frame.
     */
    private void setImage(int position) {
        if (mTabHost.getTabWidget().getChildCount() > 0) {
            for (int i = 0; i < arrayTabs.length; i++) {
                RelativeLayout view = (RelativeLayout) mTabHost.getTabWidget().getChildTabViewAt(i);
                if (view == null) return;
                FrameLayout frameLayout = (FrameLayout) view.getChildAt(0);
                if (frameLayout == null) return;
                ImageView img = (ImageView) frameLayout.getChildAt(0);
                ImageView imgEnable = (ImageView) frameLayout.getChildAt(1);
                if (i == position) {
                    imgEnable.setVisibility(View.VISIBLE);
                    img.setVisibility(View.GONE);
                } else {
                    imgEnable.setVisibility(View.GONE);
                    img.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 获取购物车中的所有商品数量
     */
    private void loadCartNum() {
        // Fetches the logged-in cart total and writes it to the badge on tab view 3 with the same
        // cap: 100 gives "99+", 7 gives "7". The badge view is hidden while its text is set.
        HttpRequest.MAutoziShoppingcartGetShoppingCartNum()
                .subscribe(new ProgressSubscriber<CartNumBean>(getContext()) {

                    @Override
                    public void onNext(CartNumBean cartNumBean) {
                        String strAllCount = cartNumBean.goodsAllCount + "";
                        if (cartNumBean.goodsAllCount > 99)
                            strAllCount = "99+";

                        RelativeLayout view = (RelativeLayout) mTabHost.getTabWidget().getChildTabViewAt(3);
                        if (view == null) return;
                        TextView cartView = (TextView) view.getChildAt(2);
                        if (cartView == null) return;
                        cartView.setVisibility(View.GONE);
                        cartView.setText(strAllCount);
                    }
                });
    }

    /**
     * One SelectorBean per server icon entry, keyed by tab index. It stays empty while the local
     * icons are shown, and that is how onTabChanged decides whether to call setImage.
     */
    private SparseArray<SelectorBean> tabList;

    // 存储底部按钮
    class SelectorBean {
        /**
         * URL from the entry's imagePath; baseImageView holds the baseImagePath URL of the same
         * entry.
         */
        String imageView;
        String baseImageView;

        public void setBaseImageView(String baseImageView) {
            this.baseImageView = baseImageView;
        }

        public String getImageView() {
            return imageView;
        }

        public void setImageView(String imageView) {
            this.imageView = imageView;
        }
    }

    @Override
    public void navBarOnClickWithLeftButton() {
        super.navBarOnClickWithLeftButton();
    }

    @Override
    public void setListcategory(Object object) {
        // Holds whatever object a fragment passes through the YYBaseFragment.Listcategory
        // interface so that getListcategory can return it later; it is null until first set.
        jsonObj = object;
    }

    @Override
    public Object getListcategory() {
        return jsonObj;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Codes used: 1002 home scan, 1003 home voice search,
        // 1004 scan for the data tab, 1005 scan for the repair tab; any other code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1002://首页跳转扫一扫页面
                    // The scan result is JSON with "key" giving the code type ("vin" for a VIN)
                    // and "id" holding the code itself.
                    String scan_result = data.getStringExtra("scan_result");
                    JSONObject jsonObject = new JSONObject(scan_result);
                    String vinOrCode = jsonObject.stringForKey("key");//码类型 vin\qrCode
                    final String vinStr = jsonObject.stringForKey("id");
                    if ("vin".equals(vinOrCode)) {//vin码处理
                        final SparseArray<SingleChioceAdapter.SingleItem> datas = new SparseArray<>();
                        // Looks up car models for the VIN together with a device id. Two or more
                        // models open a single-choice dialog, exactly one model is used directly,
                        // and an empty or null list shows the no-match toast. A chosen model is
                        // saved with saveCarModelInfo and then opens CarModelActivity.
                        HttpRequest.MAutoziGoodsGetCarModelListByVin(HttpParams.paramGetVin(vinStr, AppUtils.generateUniqueDeviceId(MainActivity.this)))
                                .subscribe(new ProgressSubscriber<VinResult>(getContext()) {
                                    @Override
                                    public void onNext(VinResult vinResult) {
                                        if (vinResult != null && vinResult.carModelList != null && vinResult.carModelList.size() > 1) {
                                            for (int i = 0; i < vinResult.carModelList.size(); i++) {
                                                VinResult.VINBean vinBean = vinResult.carModelList.get(i);
                                                SingleChioceAdapter.SingleItem singleItem = new SingleChioceAdapter.SingleItem(
                                                        vinBean.carModelName,
                                                        vinBean.carModelId,
                                                        vinBean.carLogoUrl,
                                                        vinBean.boxType,
                                                        vinBean.carModelCode,
                                                        false);
                                                datas.put(i, singleItem);
                                            }
                                            final SingleChioceAdapter adapter = new SingleChioceAdapter(datas);
                                            showAppSingleChioceDailog("选择车型",
                                                    adapter, "取消", "确定", null,
                                                    new YYBaseActivity.OnDialogRightButtonClickListener() {
                                                        @Override
                                                        public void onRightButtonClick() {
                                                            int pos = adapter.getCurrentSelectedPosition();
                                                            // A negative position means no row is selected, so
                                                            // confirm does nothing; a model with an empty name
                                                            // also skips the jump.
                                                            if (pos >= 0) {
                                                                SingleChioceAdapter.SingleItem item = datas.get(pos);
                                                                String carName = item.name;
                                                                if (!TextUtils.isEmpty(carName)) {
                                                                    saveCarModelInfo(item.name, item.id, item.url, item.carType, item.carModelCode);
                                                                    Intent intent = new Intent(MainActivity.this, CarModelActivity.class);
                                                                    intent.putExtra("carModelName", item.name);
                                                                    intent.putExtra("carModelId", item.id);
                                                                    intent.putExtra("carModelImg", item.url);
                                                                    intent.putExtra("carModelType", item.carType);
                                                                    startActivity(intent);
                                                                }
                                                            }
                                                        }
                                                    });
                                        } else if (vinResult != null && vinResult.carModelList != null && vinResult.carModelList.size() == 1) {
                                            String carName = vinResult.carModelList.get(0).carModelName;
                                            if (!TextUtils.isEmpty(carName)) {
                                                saveCarModelInfo(vinResult.carModelList.get(0).carModelName,
                                                        vinResult.carModelList.get(0).carModelId, vinResult.carModelList.get(0).carLogoUrl,
                                                        vinResult.carModelList.get(0).boxType, vinResult.carModelList.get(0).carModelCode);
                                                Intent intent = new Intent(MainActivity.this, CarModelActivity.class);
                                                intent.putExtra("carModelName", vinResult.carModelList.get(0).carModelName);
                                                intent.putExtra("carModelId", vinResult.carModelList.get(0).carModelId);
                                                intent.putExtra("carModelImg", vinResult.carModelList.get(0).carLogoUrl);
                                                intent.putExtra("carModelType", vinResult.carModelList.get(0).boxType);
                                                startActivity(intent);
                                            }
                                        } else {
                                            ToastUtils.showToast("当前VIN码未匹配");
                                        }
                                    }
                                });
                    } else {//扫码处理(成功，非有效码失败)
                        // Codes that are not VINs open the goods list, with the whole scan JSON
                        // stored under the extra key named by "scan_type".
                        String scanType = data.getStringExtra("scan_type");
                        Intent intent;
                        intent = new Intent(this, MallGoodsListActivity.class);
                        intent.putExtra(scanType, scan_result);
                        startActivity(intent);
                    }
                    break;
                case 1003://首页跳转语音识别界面
                    // The voice text becomes a keyWords filter, with both the value and the
                    // display text set to it, for the goods list search.
                    String voiceResult = data.getStringExtra("resultText");
                    Intent intent = new Intent(getContext(), MallGoodsListActivity.class);
                    intent.putExtra("keyWords", MallFilter.creatFilter("keyWords", voiceResult, voiceResult).toString());
                    startActivity(intent);
                    break;
                case 1004:
                    // Handled only when the fragment under the current tab's tag is a
                    // CarDataQueryFragment, so a result arriving after the user left the data tab
                    // is dropped. Codes that are not VINs are ignored in this branch.
                    if (getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag()) instanceof CarDataQueryFragment) {
                        final CarDataQueryFragment carDataQueryFragment = (CarDataQueryFragment) getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag());
                        String scan_result1 = data.getStringExtra("scan_result");
                        JSONObject jsonObject1 = new JSONObject(scan_result1);
                        String vinOrCode1 = jsonObject1.stringForKey("key");//码类型 vin\qrCode
                        final String vinStr1 = jsonObject1.stringForKey("id");
                        if ("vin".equals(vinOrCode1)) {//vin码处理
                            final SparseArray<SingleChioceAdapter.SingleItem> datas = new SparseArray<>();
                            HttpRequest.MAutoziGoodsGetCarModelListByVin(HttpParams.paramGetVin(vinStr1, AppUtils.generateUniqueDeviceId(MainActivity.this)))
                                    .subscribe(new ProgressSubscriber<VinResult>(getContext()) {
                                        @Override
                                        public void onNext(VinResult vinResult) {
                                            if (vinResult != null && vinResult.carModelList != null && vinResult.carModelList.size() > 1) {
                                                for (int i = 0; i < vinResult.carModelList.size(); i++) {
                                                    VinResult.VINBean vinBean = vinResult.carModelList.get(i);
                                                    SingleChioceAdapter.SingleItem singleItem = new SingleChioceAdapter.SingleItem(
                                                            vinBean.carModelName,
                                                            vinBean.carModelId,
                                                            vinBean.carLogoUrl,
                                                            vinBean.boxType,
                                                            vinBean.carModelCode,
                                                            false);
                                                    datas.put(i, singleItem);
                                                }
                                                final SingleChioceAdapter adapter = new SingleChioceAdapter(datas);
                                                showAppSingleChioceDailog("选择车型",
                                                        adapter, "取消", "确定", null,
                                                        new YYBaseActivity.OnDialogRightButtonClickListener() {
                                                            @Override
                                                            public void onRightButtonClick() {
                                                                int pos = adapter.getCurrentSelectedPosition();
                                                                if (pos >= 0) {
                                                                    SingleChioceAdapter.SingleItem item = datas.get(pos);
                                                                    saveCarModelInfo(item.name, item.id, item.url, item.carType, item.carModelCode);
                                                                    // The model details and the VIN are added to the
                                                                    // original result intent, which is then passed to
                                                                    // the fragment's onActivityResult with the same
                                                                    // codes, so the fragment reads them as if the result
                                                                    // had been delivered to it directly.
                                                                    data.putExtra("carModelId", item.id);
                                                                    data.putExtra("carModelName", item.name);
                                                                    data.putExtra("carModelLogo", item.url);
                                                                    data.putExtra("carModelType", item.carType);
                                                                    data.putExtra("carModelVIN", vinStr1);
                                                                    carDataQueryFragment.onActivityResult(requestCode, resultCode, data);
                                                                }
                                                            }
                                                        });
                                            } else if (vinResult != null && vinResult.carModelList != null && vinResult.carModelList.size() == 1) {
                                                VinResult.VINBean vinBean = vinResult.carModelList.get(0);
                                                String carName = vinBean.carModelName;

                                                if (!TextUtils.isEmpty(carName)) {
                                                    saveCarModelInfo(vinBean.carModelName, vinBean.carModelId, vinBean.carLogoUrl, vinBean.boxType, vinBean.carModelCode);
                                                    data.putExtra("carModelId", vinBean.carModelId);
                                                    data.putExtra("carModelName", vinBean.carModelName);
                                                    data.putExtra("carModelLogo", vinBean.carLogoUrl);
                                                    data.putExtra("carModelType", vinBean.boxType);
                                                    data.putExtra("carModelVIN", vinStr1);
                                                    carDataQueryFragment.onActivityResult(requestCode, resultCode, data);
                                                }
                                            } else {
                                                ToastUtils.showToast("当前VIN码未匹配");
                                            }
                                        }
                                    });
                        }
                    }
                    break;
                case 1005:
                    // Same flow as 1004 but for MaterialFragment, except that list items are built
                    // directly from VINBean, the model is not saved to preferences, and the
                    // fragment receives model and brand coder fields instead of id, logo and VIN.
                    if (getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag()) instanceof MaterialFragment) {
                        final MaterialFragment materialFragment = (MaterialFragment) getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag());
                        String scan_result1 = data.getStringExtra("scan_result");
                        JSONObject jsonObject1 = new JSONObject(scan_result1);
                        String vinOrCode1 = jsonObject1.stringForKey("key");//码类型 vin\qrCode
                        final String vinStr1 = jsonObject1.stringForKey("id");
                        if ("vin".equals(vinOrCode1)) {//vin码处理
                            final SparseArray<SingleChioceAdapter.SingleItem> datas = new SparseArray<>();
                            HttpRequest.MAutoziGoodsGetCarModelListByVin(HttpParams.paramGetVin(vinStr1, AppUtils.generateUniqueDeviceId(MainActivity.this)))
                                    .subscribe(new ProgressSubscriber<VinResult>(getContext()) {
                                        @Override
                                        public void onNext(VinResult vinResult) {
                                            if (vinResult != null && vinResult.carModelList != null && vinResult.carModelList.size() > 1) {
                                                for (int i = 0; i < vinResult.carModelList.size(); i++) {
                                                    VinResult.VINBean vinBean = vinResult.carModelList.get(i);
                                                    SingleChioceAdapter.SingleItem singleItem = new SingleChioceAdapter.SingleItem(vinBean, false);
                                                    datas.put(i, singleItem);
                                                }
                                                final SingleChioceAdapter adapter = new SingleChioceAdapter(datas);
                                                showAppSingleChioceDailog("选择车型",
                                                        adapter, "取消", "确定", null,
                                                        new YYBaseActivity.OnDialogRightButtonClickListener() {
                                                            @Override
                                                            public void onRightButtonClick() {
                                                                int pos = adapter.getCurrentSelectedPosition();
                                                                if (pos >= 0) {
                                                                    SingleChioceAdapter.SingleItem item = datas.get(pos);
                                                                    data.putExtra("carModelName", item.name);
                                                                    data.putExtra("carModelCoder", item.carModelCoder);
                                                                    data.putExtra("carBrandCoder", item.carBrandCoder);
                                                                    data.putExtra("carBrandName", item.carBrandName);
                                                                    data.putExtra("carLogoName", item.carLogoName);
                                                                    materialFragment.onActivityResult(requestCode, resultCode, data);
                                                                }
                                                            }
                                                        });
                                            } else if (vinResult != null && vinResult.carModelList != null && vinResult.carModelList.size() == 1) {
                                                VinResult.VINBean vinBean = vinResult.carModelList.get(0);
                                                String carName = vinBean.carModelName;
                                                if (!TextUtils.isEmpty(carName)) {
                                                    data.putExtra("carModelName", vinBean.carModelName);
                                                    data.putExtra("carModelCoder", vinBean.carModelCoder);
                                                    data.putExtra("carBrandCoder", vinBean.carBrandCoder);
                                                    data.putExtra("carBrandName", vinBean.carBrandName);
                                                    data.putExtra("carLogoName", vinBean.carLogoName);
                                                    materialFragment.onActivityResult(requestCode, resultCode, data);
                                                }
                                            } else {
                                                ToastUtils.showToast("当前VIN码未匹配");
                                            }
                                        }
                                    });
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // On tab 1 with a mainStart extra of 0 in the launch intent, back is passed to the
                // search fragment instead of the exit logic when that tab holds one.
                if (intCurrentTabIndex == TAB_NET && getIntent().getIntExtra("mainStart", -1) == 0
                        && getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag()) instanceof SearchMainFragment) {
                    SearchMainFragment searchFragment = (SearchMainFragment) getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag());
                    searchFragment.backToPre();
                } else if (!isMenuOpen) {
                    // 两次返回键间隔内退出程序
                    Calendar cal = Calendar.getInstance();
                    // With DOUBLE_BACK_GAP at 2000: a press at 10000 ms after one at 7000 ms (gap
                    // 3000) only shows the toast and records 10000; a following press at 11500 ms
                    // (gap 1500) exits.
                    if (cal.getTimeInMillis() - longLastBackTime > DOUBLE_BACK_GAP) {
                        showToast("再按一次退出程序");
                        longLastBackTime = cal.getTimeInMillis();
                    } else {
                        // Stops the advert image service if it is running, then finishes the
                        // activity and releases XNUtils.
                        if (YYAdditions.isServiceRunning(this, LoadAdverImageService.class.getName())) {
                            Intent intent = new Intent(MainActivity.this, LoadAdverImageService.class);
                            this.stopService(intent);
                        }
                        this.finish();
                        XNUtils.destory();
                    }
                }
                // Back-key down events are consumed in every branch, including while isMenuOpen is
                // true, so the base class never handles them.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stores a tab for showPreviousTab to select on the next onResume; it must be called after
     * this activity has paused, because onPause clears the value.
     */
    public static void setTabIndex(int tabIndex) {
        intPreviousTabIndex = tabIndex;
    }

    /**
     * MainActivity不使用滑动返回
     */
    @Override
    public boolean isUseCloseGesture() {
        return false;
    }

    // Fragment接收touch事件的接口
    public interface FragmentTouchListener {
        public void onTouchEvent(MotionEvent event);
    }

    // 注册想要接收touch事件的Fragment
    public void registerMyTouchListener(FragmentTouchListener listener) {
        // Registered fragments receive every touch through dispatchTouchEvent; adding the same
        // listener twice makes it receive each event twice.
        myTouchListeners.add(listener);
    }

    //dispatchTouchEvent分发事件，本类方法将所有事件传给其持有的Fragment
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners see each event before the view hierarchy but cannot consume it: super runs in
        // every case and its result is what gets returned.
        for (FragmentTouchListener listener : myTouchListeners) {
            listener.onTouchEvent(ev);
            YYLog.i("MainActivity-----dispatchTouchEvent");
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Saves the chosen car model under five user-preference keys with one apply per key; readers
     * of keys such as carModelId then get the most recent VIN choice from 1002 or 1004.
     */
    private void saveCarModelInfo(String name, String id, String url, String type, String code) {
        YYUser.getUserPreferences().edit().putString("carModelName", name).apply();
        YYUser.getUserPreferences().edit().putString("carModelId", id).apply();
        YYUser.getUserPreferences().edit().putString("carModelImg", url).apply();
        YYUser.getUserPreferences().edit().putString("carModelType", type).apply();
        YYUser.getUserPreferences().edit().putString("carModelCode", code).apply();
    }
}
