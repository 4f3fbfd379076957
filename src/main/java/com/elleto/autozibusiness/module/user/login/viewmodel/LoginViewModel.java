/*
 * Backs the login screens. Bindable fields hold the entered name, password, phone and code, and
 * ReplyCommand fields route view events to the methods here. userLogin and loginWithMsgCode check
 * their inputs and call the shop login endpoints. On success they store the session in YYUser and
 * preferences, set a push alias, start the NIM chat login through loginYW, and move on through
 * toActivity. getMsgCode asks the server to send a code and starts the countdown button only when
 * the server reports success. The login button is enabled only while both name and password are
 * non-empty.
 */
package com.elleto.autozibusiness.module.user.login.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;

import base.lib.util.ActivityManager;
import base.lib.util.NavigateUtils;
import base.lib.util.PreferencesUtils;
import base.lib.util.ToastUtils;
import base.lib.widget.TimeButton;

import com.common.util.AppFormatUtil;
import com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.elleto.autozibusiness.api.HttpParams;
import com.elleto.autozibusiness.api.ProgressSubscriber;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.api.RetrofitService;
import com.elleto.autozibusiness.api.entity.HttpResult;
import com.elleto.autozibusiness.jpush.JPushSetUtil;
import com.elleto.autozibusiness.module.home.view.HomeActivity;
import com.elleto.autozibusiness.module.user.login.model.LoginBean;
import com.elleto.autozibusiness.module.user.login.view.LoginMsgActivity;
import com.elleto.autozibusiness.module.yxim.DemoCache;
import com.elleto.autozibusiness.module.yxim.config.preferences.Preferences;
import com.elleto.autozibusiness.module.yxim.config.preferences.UserPreferences;
import com.umeng.analytics.MobclickAgent;
import com.elnelin.forgetpwd.ForgetPwdActivity;
import com.elnelin.register.MallRegisterActivity;
import com.yy.common.util.YYUser;

import rx.functions.Action1;

/**
 * 登录ViewModel
 */

public class LoginViewModel {
    /**
     * Holds the NIM login in progress; loginYW sets it, and each of its callbacks sets it back to
     * null.
     */
    private AbortableFuture<LoginInfo> loginRequest;

    private RequestApi mRequestApi;

    public LoginViewModel(RequestApi requestApi) {
        this.mRequestApi = requestApi;
    }

    /**
     * Prefilled from "login_name", which userLogin saves after a successful password login.
     */
    public ObservableField<String> username = new ObservableField<>(PreferencesUtils.getString("login_name", ""));
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> userCellPhone = new ObservableField<>("");
    public ObservableField<String> msgCode = new ObservableField<>("");
    /**
     * showClear tracks a non-empty username, showEye a non-empty password, and loginBtnEnable is
     * true only when both are.
     */
    public ObservableField<Boolean> showClear = new ObservableField<>(false);
    public ObservableField<Boolean> showEye = new ObservableField<>(false);
    public ObservableField<Boolean> loginBtnEnable = new ObservableField<>(false);

    public ReplyCommand clearCommand = new ReplyCommand<>(this::clearUsername);
    public ReplyCommand getMsgCodeCommand = new ReplyCommand<>(LoginViewModel::openLoginMsg);
    public ReplyCommand speedRegisterCommand = new ReplyCommand<>(LoginViewModel::openRegister);
    /**
     * This command only finishes the current activity; the password login itself runs through
     * loginCommand.
     */
    public ReplyCommand userLoginCommand = new ReplyCommand<>(LoginViewModel::closeActivity);
    public ReplyCommand forgetPwdCommand = new ReplyCommand<>(LoginViewModel::openForgetPwd);
    public ReplyCommand<String> afterUserNameCommand = new ReplyCommand<>(this::afterUserNameChanged);
    public ReplyCommand<String> afterPassWordCommand = new ReplyCommand<>(this::afterPassWordChanged);
    public ReplyCommand loginCommand = new ReplyCommand<>(this::userLogin);
    public ReplyCommand loginMsgCommand = new ReplyCommand<>(this::loginWithMsgCode);


    void clearUsername() {
        username.set("");
    }

    static void openLoginMsg() {
        NavigateUtils.startActivity(LoginMsgActivity.class);
    }

    static void openRegister() {
        // Opens registration with request code 100, so the result comes back to the current
        // activity.
        NavigateUtils.startActivityForResult(MallRegisterActivity.class, 100);
    }

    static void closeActivity() {
        // Finishes whichever activity ActivityManager reports as current.
        ActivityManager.getActivity().finish();
    }

    static void openForgetPwd() {
        NavigateUtils.startActivity(ForgetPwdActivity.class);
    }

    void afterUserNameChanged(String s) {
        showClear.set(!TextUtils.isEmpty(s));
        // Reads the password flag kept by afterPassWordChanged: name "a" with an empty password
        // gives false.
        loginBtnEnable.set(showClear.get() && showEye.get());
    }

    void afterPassWordChanged(String s) {
        showEye.set(!TextUtils.isEmpty(s));
        loginBtnEnable.set(showClear.get() && showEye.get());
    }

    void userLogin() {
        // Checks run in order, so an empty username shows only its own toast even when the
        // password is also empty.
        if (TextUtils.isEmpty(username.get())) {
            ToastUtils.showToast("请输入用户名");
        } else if (TextUtils.isEmpty(password.get())) {
            ToastUtils.showToast("请输入密码");
        } else {
            // Goes through the shop Retrofit service rather than the injected mRequestApi.
            RetrofitService.provideShopRetrofit().login(HttpParams.userLogin(username.get(), password.get()))
                    .compose(RetrofitService.applySchedulers())
                    .subscribe(new ProgressSubscriber<HttpResult<LoginBean>>() {
                        @Override
                        public void onNext(HttpResult<LoginBean> httpResult) {
                            // On a failed status only the server message is shown, and no session
                            // data is stored.
                            if (httpResult.getStatus().isSuccess()) {
                                LoginBean loginBean = httpResult.getData();
                                // The arguments are positional, so their order must match
                                // onLogin's parameter list.
                                YYUser.getInstance().onLogin(loginBean.token, loginBean.loginName, loginBean.partyStatus, loginBean.areaStoreId, loginBean.needUpdatePassword, loginBean.isLittleB, loginBean.canLogZC, loginBean.canLogAZ, loginBean.orgCode, loginBean.orgName, loginBean.b2bCode, loginBean.userId, loginBean.userName, loginBean.b2bUserName, loginBean.workType, loginBean.userNameIM, loginBean.appkey, loginBean.idAppRole, loginBean.idEmployee, loginBean.isAdmin, loginBean.zc_userId, loginBean.isVip);

                                PreferencesUtils.saveUserString("partyId", httpResult.getData().partyId);
                                PreferencesUtils.saveUserBoolean("login_flag", true);
                                PreferencesUtils.saveUserString("qxcType", httpResult.getData().qxcType);
                                PreferencesUtils.saveUserString("head_image_url", httpResult.getData().userImage);
                                PreferencesUtils.saveUserString("partyName", httpResult.getData().name);
                                // login_name is saved with saveString rather than saveUserString,
                                // and the username field reads it as its starting value.
                                PreferencesUtils.saveString("login_name", loginBean.loginName);

                                // The alias is set only when the "message" preference is true,
                                // which is its default. It uses the value stored under the user
                                // key "token", not loginBean.token directly.
                                if (PreferencesUtils.getBoolean("message", true))
                                    JPushSetUtil.setAlias(PreferencesUtils.getUserString("token", ""));

                                // The chat login runs asynchronously; toActivity does not wait for
                                // it, and a failure is only logged.
                                loginYW(httpResult.getData().userNameIM, httpResult.getData().credential);

                                MobclickAgent.onProfileSignIn(loginBean.loginName);
                                toActivity();
                            } else {
                                ToastUtils.showToast(httpResult.getStatus().getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * Follows the same flow as userLogin but with phone and code. It does not save login_name and
     * does not call MobclickAgent.
     */
    void loginWithMsgCode() {
        if (TextUtils.isEmpty(userCellPhone.get())) {
            ToastUtils.showToast("请输入手机号码");
        } else if (TextUtils.isEmpty(msgCode.get())) {
            ToastUtils.showToast("请输入验证码");
        } else {
            RetrofitService.provideShopRetrofit().phoneCodeLogin(HttpParams.msgLogin(userCellPhone.get(), msgCode.get()))
                    .compose(RetrofitService.applySchedulers())
                    .subscribe(new ProgressSubscriber<HttpResult<LoginBean>>() {
                        @Override
                        public void onNext(HttpResult<LoginBean> httpResult) {
                            if (httpResult.getStatus().isSuccess()) {
                                LoginBean loginBean = httpResult.getData();
                                YYUser.getInstance().onLogin(loginBean.token, loginBean.loginName, loginBean.partyStatus, loginBean.areaStoreId, loginBean.needUpdatePassword, loginBean.isLittleB, loginBean.canLogZC, loginBean.canLogAZ, loginBean.orgCode, loginBean.orgName, loginBean.b2bCode, loginBean.userId, loginBean.userName, loginBean.b2bUserName, loginBean.workType, loginBean.userNameIM, loginBean.appkey, loginBean.idAppRole, loginBean.idEmployee, loginBean.isAdmin, loginBean.zc_userId, loginBean.isVip);

                                PreferencesUtils.saveUserString("partyId", httpResult.getData().partyId);
                                PreferencesUtils.saveUserBoolean("login_flag", true);
                                PreferencesUtils.saveUserString("qxcType", httpResult.getData().qxcType);
                                PreferencesUtils.saveUserString("head_image_url", httpResult.getData().userImage);
                                PreferencesUtils.saveUserString("partyName", httpResult.getData().name);

                                if (PreferencesUtils.getBoolean("message", true))
                                    JPushSetUtil.setAlias(PreferencesUtils.getUserString("token", ""));

                                loginYW(httpResult.getData().userNameIM, httpResult.getData().credential);

                                toActivity();
                            } else {
                                ToastUtils.showToast(httpResult.getStatus().getMsg());
                            }
                        }
                    });
        }
    }

    private void toActivity() {
        // When is_back is true only the current activity closes. Otherwise HomeActivity.close
        // runs, a new HomeActivity starts, and then the current activity finishes.
        if (PreferencesUtils.getUserBoolean("is_back", false)) {
            ActivityManager.getActivity().finish();
        } else {
            HomeActivity.close();
            NavigateUtils.startActivity(HomeActivity.class);
            ActivityManager.getActivity().finish();
        }
    }

    /*************************************************************
     * 4S店调试
     *************************************************************/
    public ObservableField<Boolean> isDebug = new ObservableField<>(false);
    /**
     * Opens the host selector by action string rather than by class.
     */
    public ReplyCommand selectHost = new ReplyCommand<>(LoginViewModel::openHostSelector);

    static void openHostSelector() {

        NavigateUtils.startActivityForAction("select_4s_erp_host_activity");
    }

    public ObservableField<Boolean> isEnable = new ObservableField<>(false);

    public ReplyCommand<ViewBindingAdapter.TextChangeDataWrapper> editChangeCommand = new ReplyCommand<ViewBindingAdapter.TextChangeDataWrapper>(new Action1<ViewBindingAdapter.TextChangeDataWrapper>() {
        @Override
        public void call(ViewBindingAdapter.TextChangeDataWrapper textChangeDataWrapper) {
            // Enables the button whenever the phone field is non-empty; its format is checked only
            // later, in getMsgCode.
            if (!TextUtils.isEmpty(userCellPhone.get())) {
                isEnable.set(true);
            } else {
                isEnable.set(false);
            }
        }
    });

    private void loginYW(final String username, final String token) {
        // Each callback clears loginRequest, so it is non-null only while a login is in flight.
        loginRequest = NimUIKit.login(new LoginInfo(username, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                LogUtil.i("LoginFragment", "login success");
                loginRequest = null;
                // The account and token are cached before the notification settings are applied.
                DemoCache.setAccount(username);
                Preferences.saveUserAccount(username);
                Preferences.saveUserToken(token);
                initNotificationConfig();
            }

            @Override
            public void onFailed(int code) {
                loginRequest = null;
                LogUtil.i("LoginFragment", "登陆失败！code=" + code);
            }

            @Override
            public void onException(Throwable exception) {
                loginRequest = null;
                LogUtil.i("LoginFragment", "登陆失败！" + exception.getMessage());
            }
        });
    }

    /**
     * 初始化消息提醒配置
     */
    private void initNotificationConfig() {
        // 初始化消息提醒配置
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // When no status-bar config has been saved yet, the DemoCache default is used and saved,
        // so later logins read the saved copy.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    public void getMsgCode(TimeButton timeButton) {
        // An invalid number shows a toast and sends no request.
        if (!AppFormatUtil.isPhoneNumber(userCellPhone.get())) {
            ToastUtils.showToast("请填写正确的手机号码");
        } else {
            mRequestApi.loginCheckPhone(HttpParams.paramMAutoziCheckPhone(userCellPhone.get())).compose(RetrofitService.<HttpResult>applySchedulers()).subscribe(new ProgressSubscriber<HttpResult>() {
                @Override
                public void onNext(HttpResult httpResult) {
                    if (httpResult.getStatus().isSuccess()) {
                        // The countdown starts only after a successful send, so after a failure
                        // the button can be pressed again at once.
                        timeButton.startTimer();
                        ToastUtils.showToast("验证码发送成功");
                    } else {
                        ToastUtils.showToast(httpResult.getStatus().getMsg());
                    }
                }
            });
        }
    }

}
