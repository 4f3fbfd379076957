/*
 * Shows the signed-in user's account page: it inflates a layout, binds its views with ButterKnife
 * and sends taps on its entries to other screens, most of them behind a login check. On each
 * resume while logged in, three requests fill the member-center cache through
 * UserController.setMyMemCenter, and each callback then draws its own part of the page from that
 * cache: the header, the shop counters and the order badges. Tapping the avatar opens a photo
 * picker. The chosen image is compressed with Luban, shown at once and uploaded two seconds later,
 * and the member data is then reloaded. The fields partyStatus, isIntegralMall and fileNewLogo
 * carry state from the network callbacks to later clicks and to the delayed upload.
 */
package com.elnelin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.lib.util.NavigateUtils;
import base.lib.util.PreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SelectPhotoActivity;
import com.autozi.autozierp.R;
import com.autozi.commonwidget.WorkbenchItem;
import com.autozi.commonwidget.highlight.HighLight;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.controller.UserController;
import com.common.fragment.YYBaseFragment;
import com.common.util.AppIntentUtil;
import com.data.CarDataQueryActivity;
import com.net.constants.MallHttpConsts;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elnelin.bills.UserBillInfoActivity;
import com.elnelin.collection.UserFavoriteMainActivity;
import com.elnelin.coupon.UserDiscountMainActivity;
import com.elnelin.invoice.UserOrderInvoiceActivity;
import com.elnelin.order.UserOrderListMainActivity;
import com.elnelin.purchase.UserHistoryActivity;
import com.elnelin.register.MallRegisterActivity;
import com.elnelin.rewarpoints.UserIntegralListActivity;
import com.elnelin.useraddress.UserHomeAddressActivity;
import com.elnelin.useraddress.model.AvatarBean;
import com.elnelin.useraddress.model.RelatedBean;
import com.elnelin.useraddress.model.ShoppingRelatedBean;
import com.elnelin.useraddress.model.UserInfoBean;
import com.utils.Utils;
import com.wbviewpage.CommonWebViewNoTitleActivity;
import com.xn.XNUtils;
import com.yy.common.http.AsyncHttpHelper;
import com.yy.common.util.YYExceptionHandler;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYResponse;
import com.yy.common.util.YYUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import jyj.user.inquiry.list.JyjUserInquiryActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The fields below are filled by ButterKnife.bind, so they stay null until a view has been bound;
 * several callbacks test one of them for null to skip work when no view is bound.
 */
public class UserFragment extends YYBaseFragment {
    @BindView(R.id.et_code)
    CircleImageView imageviewLogo;
    @BindView(R.id.tv_msg)
    TextView textviewUserName;
    @BindView(R.id.et_money)
    TextView textviewCompany;
    @BindView(R.id.iv_remove)
    TextView tvGoToAuth;
    @BindView(R.id.image4_1)
    TextView cellServicePhone;
    @BindView(R.id.iv_guide_09)
    TextView loginTv;
    @BindView(R.id.tv_free_interest)
    ImageView tvSetting;
    @BindView(R.id.iv_guide_08)
    ConstraintLayout headView;
    @BindView(R.id.et)
    TextView cellOwnPoint;
    @BindView(R.id.container_et)
    TextView cellCoupon;
    @BindView(com.example.news.R.id.iv_nomsg)
    TextView cellMyFavoriteGood;
    @BindView(R.id.iv_guide)
    TextView cellMyFavoriteStores;
    @BindView(R.id.tv_dismiss)
    TextView tvSell;
    @BindView(R.id.tv_mq)
    WorkbenchItem cellOrderWaitPay;
    @BindView(R.id.tv_wurencang)
    WorkbenchItem wiQuoteIng;
    @BindView(R.id.textview_discount_money)
    WorkbenchItem wiExpired;
    @BindView(R.id.textview_member)
    WorkbenchItem wiQuote;
    @BindView(R.id.button_more)
    WorkbenchItem wiComplete;
    @BindView(R.id.tv_wareHouse_name)
    WorkbenchItem wiRecepit;
    @BindView(R.id.tv_service)
    WorkbenchItem wiAfterSell;
    @BindView(R.id.head_container)
    TextView tvSellAll;
    @BindView(R.id.textview_order_id)
    WorkbenchItem wiOrder;
    @BindView(R.id.tv_order_state)
    TextView tvInquiry;
    @BindView(R.id.goods_photo)
    TextView tvInquiryAll;
    @BindView(R.id.image2_2)
    WorkbenchItem wiInvoiceInfo;
    @BindView(R.id.image1_4)
    WorkbenchItem wiInvoiceManager;
    @BindView(R.id.image2_1)
    WorkbenchItem wiAddress;
    @BindView(R.id.image3_1)
    WorkbenchItem cellPointMall;
    @BindView(R.id.image3_2)
    WorkbenchItem cellAdviceBack;
    @BindView(R.id.image2_3)
    WorkbenchItem wiRecord;
    @BindView(R.id.image3_4)
    WorkbenchItem wiSuggest;
    @BindView(base.lib.R.id.title_bar)
    TextView tvTool;

    /**
     * Key into the member-center cache; the service-phone tap dials the value stored under it,
     * which loadUserInfo caches along with the rest of the user bean.
     */
    private static final String kResponse_customerCarePhone = "customerCarePhone";// 客服电话
    /**
     * Request id that responseJsonSuccess answers with a full reload of the member data.
     */
    private static final int kHttp_b2cUserLogo = 3;//修改用户头像
    private View viewContent;
    public static final int USER_MESSAGE=0;
    public static final String USER_CLICK_TAG="user_click_tag";

    /**
     * Compressed avatar file, set in the Luban success callback and read by loadSubmitInfo about
     * two seconds later.
     */
    private File fileNewLogo;
    /**
     * Created anew on each compression success; onDestroy clears its queue so a pending upload
     * does not run after the fragment is gone.
     */
    private Handler mHandler;
    private static final int kForResult_login = 0;
    /**
     * Read from YYUser when the fragment is constructed and overwritten by each loadUserInfo
     * response; setAuthStatus decides the auth link's visibility from it.
     */
    private String partyStatus = YYUser.getInstance().getPartyStatus();
    //是否展示积分商城，默认展示
    private boolean isIntegralMall = true;
    private HighLight mHighLight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Request code for the photo picker; onActivityResult acts on no other code.
     */
    public static final int RESULT_SELECT_PHOTO = 5;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        // initView inflates a new layout each time this runs and binds the fields to it, so each
        // call yields a fresh view.
        initView();
        mHighLight = new HighLight(getContext());
        // 将界面从其它父容器中删除，后加上
        ViewGroup parent = (ViewGroup) viewContent.getParent();
        // A view that already has a parent cannot be attached again, so it is detached before
        // being returned.
        if (parent != null) {
            parent.removeView(viewContent);
        }
        // Binding again after the detach keeps the annotated fields pointing at the view that is
        // returned.
        ButterKnife.bind(this, viewContent);
        return viewContent;
    }

    /**
     * Taps on each listed view arrive here. The branches compare view.getId() with resource ids,
     * and an id that matches no branch does nothing.
     */
    @OnClick({2131689876, 2131690835, 2131689971, 2131690836, 2131690840, 2131690842, 2131690844, 2131690845,
            2131690846, 2131690847, 2131690849, 2131690850, 2131690851, 2131690852, 2131690853, 2131690854, 2131690856,
            2131690857, 2131690858, 2131690859, 2131690860, 2131690866, 2131690864, 2131690865, 2131690869, 2131690867,
            2131690872, 2131690870, 2131690838, 2131690839, 2131690841, 2131690843, 2131690873, 2131690837, 2131690906,
            2131690908})
    public void onViewClicked(View view) {
        // Most branches follow one pattern: when not logged in, show a toast and open the login
        // screen, otherwise open the target. Settings is opened by an implicit action string, so
        // it goes to whichever activity declares that action.
        if (view.getId() == com.elleto.b2bautozimall.R.id.tv_setting) {
            if (!isLogined()) {
                showToast("请登录");
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                Intent intent = new Intent("intent_autozi_4s_settings");
                startActivity(intent);
            }
        } else if (view.getId() == com.elleto.b2bautozimall.R.id.iv_head) {
            if (!isLogined()) {
                showToast("请登录");
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                // The picked and cropped image comes back in onActivityResult under
                // RESULT_SELECT_PHOTO.
                startSelectPhotoActivity();
            }
        } else if (view.getId() == com.elleto.b2bautozimall.R.id.tv_name || view.getId() == com.elleto.b2bautozimall.R.id.tv_company) {
            // 无操作
        } else if (view.getId() == com.elleto.b2bautozimall.R.id.l_collection) {
            if (!isLogined()) {
                showToast("请登录");
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                startActivity(UserFavoriteMainActivity.class);
            }
        } else if (view.getId() == com.elleto.b2bautozimall.R.id.l_supplier) {
            if (!isLogined()) {
                showToast("请登录");
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                // The same screen as the collection entry, told apart only by the extra tag "2".
                Intent intent = new Intent(getActivity(), UserFavoriteMainActivity.class);
                intent.putExtra("tag", "2");
                startActivity(intent);
            }
        } else if (view.getId() == com.elleto.b2bautozimall.R.id.l_coupon) {
            if (!isLogined()) {
                showToast("请登录");
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                startActivity(UserDiscountMainActivity.class);
            }
        } else if (view.getId() == com.elleto.b2bautozimall.R.id.l_integral) {
            if (!isLogined()) {
                showToast("请登录");
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                Intent intent=new Intent(getActivity(), UserIntegralListActivity.class);
                // Passes the flag from the latest loadUserInfo response, or true if none has
                // arrived yet.
                intent.putExtra("isIntegralMall",isIntegralMall);
                startActivity(intent);
            }
        }else if (view.getId() == com.elleto.b2bautozimall.R.id.tv_sell){
            // 无操作
        } else if (view.getId() == com.elleto.b2bautozimall.R.id.wi_pay) {
            if (!isLogined()) {
                showToast("请登录");
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                // The wi_pay, wi_recepit and wi_after_sell entries and the tv_sell_all/wi_order
                // pair open the same order list and differ only in the state code they pass: 106,
                // 150, -1 and 1.
                startUserOrderList(106);
            }
        } else if (view.getId() == com.elleto.b2bautozimall.R.id.wi_recepit) {
            if (!isLogined()) {
                showToast("请登录");
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                startUserOrderList(150);
            }
        } else if (view.getId() == com.elleto.b2bautozimall.R.id.wi_after_sell) {
            if (!isLogined()) {
                showToast("请登录");
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                startUserOrderList(-1);
            }
        } else if (view.getId() == com.elleto.b2bautozimall.R.id.tv_sell_all || view.getId() == com.elleto.b2bautozimall.R.id.wi_order) {
            if (!isLogined()) {
                showToast("请登录");
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                startUserOrderList(1);
            }
        } else if (view.getId() == com.elleto.b2bautozimall.R.id.tv_inquiry || view.getId() == com.elleto.b2bautozimall.R.id.tv_tool) {
            // 无操作
        } else if (view.getId() == com.elleto.b2bautozimall.R.id.wi_invoice_info) {
            if (!isLogined()) {
                showToast("请登录");
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                startActivity(UserBillInfoActivity.class);
            }
        } else if (view.getId() == com.elleto.b2bautozimall.R.id.wi_invoice_manager) {
            if (!isLogined()) {
                showToast("请登录");
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                startActivity(UserOrderInvoiceActivity.class);
            }
        } else if (view.getId() == com.elleto.b2bautozimall.R.id.wi_address) {
            if (!isLogined()) {
                showToast("请登录");
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                startActivity(UserHomeAddressActivity.class);
            }
        } else if (view.getId() == com.elleto.b2bautozimall.R.id.wi_shop) {
            if (!isLogined()) {
                showToast("请登录");
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                // The signed URL is built at tap time, so its timestamp and check values are
                // current for each opening.
                CommonWebViewNoTitleActivity.start(getActivity(), "积分商城", getPointShop(), "");
            }
        } else if (view.getId() == com.elleto.b2bautozimall.R.id.wi_record) {
            if (!isLogined()) {
                showToast("请登录");
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                startActivity(UserHistoryActivity.class);
            }
        } else if (view.getId() == com.elleto.b2bautozimall.R.id.wi_suggest) {
            // The suggestion, chat, phone, login and car-data entries open without any login
            // check.
            startActivity(new Intent(getContext(), MallSuggestActivity.class));
        } else if (view.getId() == com.elleto.b2bautozimall.R.id.wi_service) {
            XNUtils.openChat(getContext(), "我的页面", "", YYUser.getInstance().getLoginName(), "", "", "");
        } else if (view.getId() == com.elleto.b2bautozimall.R.id.tv_service_phone) {
            // The number comes from the member-center cache, so it depends on what the last
            // loadUserInfo response stored there.
            AppIntentUtil.startPhoneDial(getContext(), UserController.getMyMemCenter(kResponse_customerCarePhone));
        } else if (view.getId() == com.elleto.b2bautozimall.R.id.tv_go_to_auth) {
            if (!isLogined()) {
                showToast("请登录");
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                // Opens the register screen at index 1; this tap works only while the link is
                // shown, which setAuthStatus controls.
                Intent intent = new Intent(getContext(), MallRegisterActivity.class);
                intent.putExtra("mall_register_index", 1);
                startActivity(intent);
            }
        }else if (view.getId() == com.elleto.b2bautozimall.R.id.tv_login){
            NavigateUtils.startLoginActivity(getActivity());
        }else if (view.getId() == com.elleto.b2bautozimall.R.id.wi_data){
            //车型查询
            Intent intent = new Intent(getContext(), CarDataQueryActivity.class);
            startActivity(intent);
        }
        else if (view.getId() == com.elleto.b2bautozimall.R.id.wi_quote_ing){
            //询价进行中
            if (!isLogined()) {
                showToast("请登录");
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                // The four inquiry entries open one activity and differ only in their index:
                // wi_quote_ing 1, wi_quote 2, wi_expired 3, wi_complete 0.
                Intent intent = new Intent(getContext(), JyjUserInquiryActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
            }
        }
        else if (view.getId() == com.elleto.b2bautozimall.R.id.wi_quote){
            //我的报价
            if (!isLogined()) {
                showToast("请登录");
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                Intent intent = new Intent(getContext(), JyjUserInquiryActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
            }
        }else if (view.getId() == com.elleto.b2bautozimall.R.id.wi_expired){
            //询价过期
            if (!isLogined()) {
                showToast("请登录");
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                Intent intent = new Intent(getContext(), JyjUserInquiryActivity.class);
                intent.putExtra("index", 3);
                startActivity(intent);
            }
        }else if (view.getId() == com.elleto.b2bautozimall.R.id.wi_complete){
            //订单完成
            if (!isLogined()) {
                showToast("请登录");
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                Intent intent = new Intent(getContext(), JyjUserInquiryActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
            }
        }
    }

    /**
     * Builds the integral-mall URL: the current time in milliseconds as text, an MD5 of that text
     * plus a salt, the user token and an MD5 of the token plus a second salt, then fixed query
     * parameters. For example, if the clock reads 1234, time is "1234" and timeCheckValue is the
     * MD5 of "1234" followed by the salt. A null token is joined as the text "null", both in the
     * hash input and in the query.
     */
    private String getPointShop() {
        final String time = System.currentTimeMillis() + "";
        String timeCheckValue = Utils.md5(time + "TIME_CHECK_SALT_PLACEHOLDER");
        String token = YYUser.getInstance().getUserToken();
        String tokenCheckValue = Utils.md5(token + "TOKEN_CHECK_SALT_PLACEHOLDER");

        return MallHttpConsts.getServer() + "redirect/jumpMsite.mpi?time=" + time
                + "&timeCheckValue=" + timeCheckValue
                + "&token=" + token
                + "&tokenCheckValue=" + tokenCheckValue
                + "&sourceType=2&projectId=1026&appFlag=cpf";
    }

    /**
     * Shared by the order-list entries. The only difference between them is the state extra.
     */
    private void startUserOrderList(int state) {
        Intent intent = new Intent(getActivity(), UserOrderListMainActivity.class);
        intent.putExtra("state", state);
        startActivity(intent);
    }

    /**
     * Base-class callback for id-based requests. It returns early when no view is bound. A failed
     * status shows a dialog, but handling still goes on, so a failed response with non-null data
     * and id kHttp_b2cUserLogo still triggers a reload.
     */
    @Override
    public void responseJsonSuccess(YYResponse data, int httpId) {
        if (wiInvoiceInfo == null) {
            return;
        }
        if (data.isSuccess() == false) {
            showDialog(data.statusMsg);
        }

        if (data.data == null) {
            return;
        }

        // kHttp_b2cUserLogo is the only id acted on; any other id ends here with no effect.
        switch (httpId) {
            case kHttp_b2cUserLogo: {
                loadMyMemCenter();
                break;
            }
            default: {
                break;
            }
        }
    }

    private void initView() {
        // Inflated with no root, so the view starts without a parent and without layout params
        // from a container.
        viewContent = View.inflate(getActivity(), com.elleto.b2bautozimall.R.layout.mall_fragment_user, null);
        ButterKnife.bind(this, viewContent);
    }

    private void startSelectPhotoActivity() {
        Intent picIntent = new Intent(getActivity(), SelectPhotoActivity.class);
        // These extras ask the picker for a crop at a 1:1 ratio, giving a square avatar.
        picIntent.putExtra("hasToCut", true);
        picIntent.putExtra("aspectX", 1);
        picIntent.putExtra("aspectY", 1);
        startActivityForResult(picIntent, RESULT_SELECT_PHOTO);
    }

    private void setBaseInfo() {

        // The URL comes from preferences, which loadUserInfo and the avatar upload write. The
        // default avatar shows while it loads.
        Glide.with(this)
                .load(PreferencesUtils.getUserString("head_image_url", ""))
                .apply(new RequestOptions().placeholder(com.elleto.b2bautozimall.R.drawable.avatar_default))
                .into(imageviewLogo);
        cellServicePhone.setText(YYUser.getInstance().getCustomerCarePhone());
        textviewUserName.setText(YYUser.getInstance().getLoginName());
        // The company name is read from the member-center cache, so loadUserInfo must store the
        // bean there before it calls this.
        textviewCompany.setText(UserController.getMyMemCenter("partyName"));
    }

    private void setUserShop() {
        // The response can arrive when no view is bound; returning here avoids touching unbound
        // fields.
        if (cellOwnPoint == null) {
            return;
        }


        // Each counter shows the cached text, or "0" when the entry is null or empty. For example,
        // couponNum "" shows "0" and "5" shows "5".
        cellOwnPoint.setText(TextUtils.isEmpty(UserController.getMyMemCenter("v2bintegral")) ? "0" : UserController.getMyMemCenter("v2bintegral"));
        cellCoupon.setText(TextUtils.isEmpty(UserController.getMyMemCenter("couponNum")) ? "0" : UserController.getMyMemCenter("couponNum"));
        cellMyFavoriteGood.setText(TextUtils.isEmpty(UserController.getMyMemCenter("goodsFavouritesNum")) ? "0" : UserController.getMyMemCenter("goodsFavouritesNum"));
        cellMyFavoriteStores.setText(TextUtils.isEmpty(UserController.getMyMemCenter("shopsFavouritesNum")) ? "0" : UserController.getMyMemCenter("shopsFavouritesNum"));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on each resume, so returning from another screen refreshes the page.
        // When logged out, INVISIBLE hides the header but keeps its space.
        if (isLogined()) {
            loadMyMemCenter();
            setAuthStatus();
            headView.setVisibility(View.VISIBLE);
            loginTv.setVisibility(View.GONE);
        } else {
            headView.setVisibility(View.INVISIBLE);
            loginTv.setVisibility(View.VISIBLE);
        }
    }

    private void setAuthStatus() {
        // Calling equals on the literal handles a null partyStatus, which falls to the GONE
        // branch.
        if ("-3".equals(partyStatus)) {
            tvGoToAuth.setVisibility(View.VISIBLE);
        } else {
            tvGoToAuth.setVisibility(View.GONE);
        }
    }

    /**
     * The three requests run independently and can finish in any order; each callback redraws only
     * its own part of the page.
     */
    private void loadMyMemCenter() {

        loadUserInfo();
        loadUserShop();
        loadUserCerti();

    }

    private void setUserCerti() {

        // These cache entries should hold integer text. Null, empty or non-numeric values show
        // as 0.
        cellOrderWaitPay.setCount(parseCount(UserController.getMyMemCenter("waitPayOrderNum")));
        wiRecepit.setCount(parseCount(UserController.getMyMemCenter("waitRecOrderNum")));
    }

    /**
     * For example, "12" gives 12 and "-3" gives -3, while "abc" or "99999999999" (outside int
     * range) makes parseInt throw and yields 0.
     */
    private static int parseCount(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Fetches the user bean. The null check on wiInvoiceInfo drops the result when no view is
     * bound.
     */
    private void loadUserInfo() {

        HttpRequest.MAutoziMemberUserInformation(HttpParams.paramMAutoziMemberUserInformation())
                .subscribe(new ProgressSubscriber<UserInfoBean>(getActivity()) {
            @Override
            public void onNext(UserInfoBean data) {
                if (null != wiInvoiceInfo) {
                    partyStatus = data.getPartyStatus();
                    setAuthStatus();
                    // An empty value turns the flag off. Otherwise the text must be exactly
                    // "true", matching case, so "TRUE" also gives false.
                    if (TextUtils.isEmpty(data.getIsIntegralMall())) {
                        isIntegralMall = false;
                    } else
                        isIntegralMall = data.getIsIntegralMall().equals("true");
                    YYUser.getInstance().setCustomerCarePhone(data.getCustomerCarePhone());
                    // The whole bean goes into the member-center cache before setBaseInfo runs, so
                    // the company name and service phone read from it are the new values.
                    UserController.setMyMemCenter(Utils.convertToJSONObject(data));
                    PreferencesUtils.saveUserString("head_image_url", data.getUserImage());
                    PreferencesUtils.saveUserString("partyName", data.getPartyName());
                    setBaseInfo();
                }
            }
        });
    }

    private void loadUserShop() {
        // onStart and onCompleted are overridden with empty bodies and never call super, so
        // ProgressSubscriber's behaviour in those hooks is skipped for this request.
        HttpRequest.MAutoziMemberShoppingRelated().subscribe(new ProgressSubscriber<ShoppingRelatedBean>(getActivity()) {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ShoppingRelatedBean data) {
                // The result is written to the cache only while the fragment is visible to the
                // user; otherwise it is dropped and the old cached values stay.
                if (getUserVisibleHint()) {
                    UserController.setMyMemCenter("newMessageNum", data.getNewMessageNum());
                    UserController.setMyMemCenter("couponNum", data.getCouponNum());
                    UserController.setMyMemCenter("favoritesNum", data.getFavoritesNum());
                    UserController.setMyMemCenter("purchaseGoodsNum", data.getPurchaseGoodsNum());
                    UserController.setMyMemCenter("integral", data.getIntegral());
                    UserController.setMyMemCenter("v2bintegral", data.getV2bintegral());
                    UserController.setMyMemCenter("goodsFavouritesNum", data.getGoodsFavouritesNum());
                    UserController.setMyMemCenter("shopsFavouritesNum", data.getShopsFavouritesNum());
                    // Reads back the counters just cached under v2bintegral, couponNum,
                    // goodsFavouritesNum and shopsFavouritesNum.
                    setUserShop();
                }

            }
        });
    }

    private void loadUserCerti() {
        // Follows the same pattern as loadUserShop: empty start and completion hooks and a
        // visibility check before caching.
        HttpRequest.MAutoziMemberTradeRelated().subscribe(new ProgressSubscriber<RelatedBean>(getActivity()) {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(RelatedBean data) {
                if (getUserVisibleHint()) {
                    UserController.setMyMemCenter("waitPayOrderNum", data.getWaitPayOrderNum());
                    UserController.setMyMemCenter("waitRecOrderNum", data.getWaitRecOrderNum());
                    // parseCount turns these cached strings into badge counts.
                    setUserCerti();
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result is ignored, so the avatar stays as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case RESULT_SELECT_PHOTO: {
                final String imagePath = data.getStringExtra("imagePath");
                final String uri = data.getStringExtra("imageUri");
                // The check is on imagePath, but the imageUri string is what gets compressed and
                // shown.
                if (TextUtils.isEmpty(imagePath) == false) {
                    YYLog.i("\nImagePath: " + imagePath + "\nImageUri: " + uri + "\nfileNewLogo: ");
                    compress(uri);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Luban leaves files under 1024 KB uncompressed. The filter returns false for an empty path or
     * a .gif, so those are not compressed either.
     */
    private void compress(final String uri) {
        Luban.with(getContext())
                .load(Uri.parse(uri))                   //传入要压缩的图片
                .ignoreBy(1024)                                  //忽略不压缩图片的大小
                .filter(new CompressionPredicate() {                //设置忽略的条件
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(final File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        fileNewLogo = file;

                        // Shows the picked image from its URI at once, before the upload.
                        YYImageDownloader.downloadImage(uri, imageviewLogo);

                        mHandler = new Handler();
                        Runnable mRunnable = new Runnable() {
                            @Override
                            public void run() {
                                loadSubmitInfo();
                            }
                        };
                        // The upload runs two seconds after compression succeeds, on this
                        // handler's thread.
                        mHandler.postDelayed(mRunnable, 2 * 1000);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                    }
                })
                .launch();    //启动压缩

    }

    private void loadSubmitInfo() {

        if (fileNewLogo != null && fileNewLogo.exists() == true) {
            // Logs the file size and reads the bytes through try-with-resources, which closes the
            // file. Read errors go to YYExceptionHandler and do not stop the upload that follows.
            try (RandomAccessFile ra = new RandomAccessFile(fileNewLogo, "rw")) {
                long fileSize = fileNewLogo.length();
                YYLog.i("fileSize: " + fileSize);
                byte[] b = new byte[(int) fileSize];
                YYLog.i("bytelength: " + fileSize);
                ra.read(b);
            } catch (FileNotFoundException e) {
                YYExceptionHandler.handle(e);
            } catch (IOException e) {
                YYExceptionHandler.handle(e);
            }
        }
        // The file is sent as the multipart part named userImage.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileNewLogo);
        HttpRequest.upLoadImg("userImage", requestBody).subscribe(new ProgressSubscriber<AvatarBean>(getActivity()) {
            @Override
            public void onNext(AvatarBean avatarBean) {
                // The returned URL is saved, and the reload then redraws the page. The reload's
                // loadUserInfo writes head_image_url again from the server's userImage.
                PreferencesUtils.saveUserString("head_image_url", avatarBean.imgUrl);
                loadMyMemCenter();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // 取消与当前Activity关联的网络请求
        AsyncHttpHelper.cancelRequests(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes every pending callback and message, including a scheduled
            // upload.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
