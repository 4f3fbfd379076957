/*
 * Hosts a sign-up form that sends a phone verification code, checks the inputs and submits a
 * registration request, then logs the new account into the IM SDK. The view is inflated and bound
 * once in onCreate, and onCreateView hands back that same view each time. A single TextWatcher,
 * this fragment, re-evaluates on every edit whether the submit and get-code views are enabled. A
 * successful code request locks the phone field, copies it into the login name and starts the
 * countdown. A successful registration stores the returned session, starts the IM login and asks
 * the host activity to move to pager page 1.
 */
package com.elnelin.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import base.lib.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TimerDown;
import com.autozi.autozierp.R;
import com.autozi.commonwidget.CellView;
import com.common.fragment.YYBaseFragment;
import com.common.util.AppFormatUtil;
import com.net.entity.HttpResult;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.elnelin.login.LoginIMInstance;
import com.elnelin.register.model.RegisterBean;
import com.xn.XNUtils;
import com.yxim.DemoCache;
import com.yxim.config.preferences.Preferences;
import com.yxim.config.preferences.UserPreferences;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYUser;

public class RegisterFragmentNew extends YYBaseFragment implements TextWatcher {

    @BindView(R.id.tab_view)
    CellView mCellInviteCode;
    @BindView(R.id.textview_flag)
    CellView mCellConnectorName;
    @BindView(R.id.tv_manual_select)
    CellView mCellLoginName;
    @BindView(R.id.tv_line_v)
    CellView mCellPartyName;
    @BindView(R.id.tv_dialog_title)
    CellView mCellPassword;
    @BindView(R.id.tv_dialog_msg)
    CellView mCellRepassword;
    @BindView(R.id.layout_container)
    TextView mTvGetCode;//获取验证码

    @BindView(R.id.et_userCellPhone)
    CellView mCellConnectorPhone;
    /**
     * True from a successful code request until the countdown finishes; while true,
     * afterTextChanged leaves the get-code view's enabled state alone.
     */
    private boolean timefinish = false;
    /**
     * Re-read from the agree view's selected state on every submit attempt, so the starting value
     * here is overwritten before use.
     */
    private boolean isAgree = true;
    /**
     * 60000 ms countdown stepping every 1000 ms, tied to the get-code view; cancelled in
     * onDestroy.
     */
    private TimerDown timer;
    @BindView(R.id.et_remark)
    CellView mCellCode;
    /**
     * Set only when the host context implements SmoothViewPagerListener; null otherwise, and
     * cleared in onDetach.
     */
    private SmoothViewPagerListener mListener;
    @BindView(R.id.fragment_jyj_cart)
    TextView mTextviewLicence;//服务协议
    @BindView(R.id.tv_receive)
    TextView mTextviewAgree;//勾选
    @BindView(R.id.et_userMsgCode)
    Button mButtonSubmit;//提交

    /**
     * Becomes true only inside the registration onNext callback and is never reset.
     */
    private boolean isRegisterFlag;
    /**
     * Inflated once per fragment instance and returned again on every view recreation.
     */
    private View viewContent;
    public boolean isRegisterFlag() {
        return isRegisterFlag;
    }



    /**
     * The varargs are not read; the fragment always starts with an empty argument bundle.
     */
    public static RegisterFragmentNew newInstance(String... params) {
        RegisterFragmentNew fragment = new RegisterFragmentNew();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Building the view here rather than in onCreateView lets the timer, listeners and entered
        // text survive view recreation.
        initView();
    }

    private void initView() {
        viewContent =View.inflate(getActivity(), com.elleto.b2bautozimall.R.layout.fragment_register_new, null);
        ButterKnife.bind(this, viewContent);
        timer = new TimerDown(60000, 1000, mTvGetCode);
        //验证码重发的监听器
        timer.setFinishListener(new TimerDown.TimerDownListener() {
            @Override
            public void onFinish() {
                // Ends the countdown: afterTextChanged may again manage the get-code view, and the
                // phone can be edited again.
                timefinish = false;  //获取验证码60S倒计时结束
                mCellConnectorPhone.getInfoView().setEnabled(true);
            }
        });
        // Both start disabled; afterTextChanged enables them once the required fields hold text.
        mTvGetCode.setEnabled(false);
        mButtonSubmit.setEnabled(false);
        // Selected means agreed, so the agreement is accepted by default.
        mTextviewAgree.setSelected(true);
        ((EditText) mCellConnectorPhone.getInfoView()).setInputType(InputType.TYPE_CLASS_PHONE);
        ((EditText) mCellCode.getInfoView()).setInputType(InputType.TYPE_CLASS_NUMBER);
        // Must run after binding, since it reaches into the bound cells' inner views.
        registerListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // A View may have only one parent; without detaching it from the previous container,
        // adding the reused view again would throw IllegalStateException.
        ViewGroup parent = (ViewGroup)viewContent.getParent();
        if(parent != null){
            parent.removeView(viewContent);
        }
        ButterKnife.bind(this, viewContent);
        return viewContent;
    }

    private void registerListener() {
        ((TextView) mCellConnectorPhone.getInfoView()).addTextChangedListener(this);//手机
        ((EditText) mCellCode.getInfoView()).addTextChangedListener(this);//验证码
        ((EditText) mCellPartyName.getInfoView()).addTextChangedListener(this);//单位名称
        ((EditText) mCellConnectorName.getInfoView()).addTextChangedListener(this);//联系人姓名
        // Caps typing at 10 characters, so the later check for more than 11 is not reached through
        // normal typing.
        InputFilter[] filters = {new InputFilter.LengthFilter(10)};
        ((EditText) mCellConnectorName.getInfoView()).setFilters(filters);
        ((EditText) mCellLoginName.getInfoView()).addTextChangedListener(this);//用户名
        ((EditText) mCellPassword.getInfoView()).addTextChangedListener(this);//密码
        ((EditText) mCellPassword.getChild(com.elleto.b2bautozimall.R.id.edittext_input)).setInputType(129);
        ((EditText) mCellRepassword.getInfoView()).addTextChangedListener(this);//二次密码
        ((EditText) mCellRepassword.getChild(com.elleto.b2bautozimall.R.id.edittext_input)).setInputType(129);
        // The login name cannot be typed; getValidateCode fills it with the phone number.
        mCellLoginName.getInfoView().setEnabled(false);
        // Every click on these four views arrives in onClick below.
        setOnclickListener(mButtonSubmit, mTextviewAgree, mTvGetCode, mTextviewLicence);
    }


    /**
     * 跳转到注册成功界面
     */
    private void startSuccessActivity() {
        Intent intent = new Intent(getContext(), MallRegisterActivity.class);
        intent.putExtra("mall_register_index", 1);
        startActivity(intent);
        getActivity().finish();
    }


    @Override
    public void onClick(View v) {
        // Views are told apart by resource id, and each branch handles exactly one of the four
        // registered views.
        if (v.getId() == com.elleto.b2bautozimall.R.id.button_submit) {
            loadSubmit();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.textview_agree) {
            // Toggles agreement; loadSubmit reads this selected state.
            v.setSelected(!v.isSelected());
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.textview_licence) {
            startActivity(LicenceActivity.class);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_get_code) {
            // The phone is checked locally before any network call; an invalid number only shows a
            // toast.
            final String connectorPhone = mCellConnectorPhone.getInfoText().trim();
            if (!AppFormatUtil.isPhoneNumber(connectorPhone)) {
                showToast("请填写正确的手机号码");
                return;
            } else {
                getValidateCode(connectorPhone);
            }
        }
    }

    /**
     * 校验输入并提交注册
     */
    private void loadSubmit() {

        // Every field is trimmed first, so input made only of spaces counts as empty.
        String partyName = mCellPartyName.getInfoText().trim();
        String connectorName = mCellConnectorName.getInfoText().trim();
        String connectorPhone = mCellConnectorPhone.getInfoText().trim();
        String code = mCellCode.getInfoText().trim();
        String loginName = mCellLoginName.getInfoText().trim();
        String pwd = mCellPassword.getInfoText().trim();
        String pwdRepeat = mCellRepassword.getInfoText().trim();
        // Reads the same cell as code, so the later empty check on it never fails where the
        // earlier one passed.
        String valideCode = mCellCode.getInfoText().trim();
        String invitationCode = mCellInviteCode.getInfoText().trim();
        isAgree = mTextviewAgree.isSelected();
        // Checks run in a fixed order, and the first failure shows its toast and aborts. For
        // example, name "张三" (2 characters, all Chinese) passes, while "张" fails the
        // minimum-length check.
        if (TextUtils.isEmpty(partyName)) {
            showToast("请输入汽修厂名称");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入短信验证码");
            return;
        }
        if (TextUtils.isEmpty(connectorName)) {
            showToast("请输入联系人姓名");
            return;
        } else if (connectorName.length() < 2) {
            showToast("联系人名称不能少于2个汉字");
            return;
        } else if (connectorName.length() > 11) {
            showToast("联系人名称不能超过10个字符");
            return;
        } else if (!AppFormatUtil.isChineseOnly(connectorName)) {
            showToast("联系人名称只能是汉字");
            return;
        }
        if (TextUtils.isEmpty(connectorPhone)) {
            showToast("请输入联系电话");
            return;
        } else if (!AppFormatUtil.isAnyPhoneNumber(connectorPhone)) {
            showToast("电话号码格式不正确");
            return;
        }
        if (TextUtils.isEmpty(loginName)) {
            showToast("请输入用户名");
            return;
        } else if (loginName.lastIndexOf(" ") != -1) {
            showToast("用户名中不可以有空格");
            return;
        } else if (loginName.length() > 20) {
            showToast("用户名不得大于20个字符");
            return;
        } else if (loginName.length() < 5) {
            showToast("用户名不得小于5个字符");
            return;
        }
        if (TextUtils.isEmpty(valideCode)) {
            showToast("短信验证码不能为空");
            return;
        }
        if (!AppFormatUtil.isPwd(pwd)) {
            showToast("输入8-20位字符，必须包含字母和数字");
            return;
        }
        if (!pwd.equals(pwdRepeat)) {
            showToast("两次密码不一致");
            return;
        }
        if (!isAgree) {
            showToast("请同意“示例服务协议”后继续注册");
            return;
        }

        // The invitation code is sent even when empty; it is the only field no check requires.
        HttpRequest
                .register(HttpParams.paramMAutoziRegister(partyName, connectorName, connectorPhone, loginName, pwd, pwdRepeat, valideCode, invitationCode))
                .subscribe(new ProgressSubscriber<RegisterBean>(getActivity()) {
                    @Override
                    public void onNext(RegisterBean registerBean) {
                        //登录IM
                        LoginIMInstance.INSTANCE.loginIM(registerBean.userNameIM, registerBean.credential);
                        XNUtils.loginXN(registerBean.token, registerBean.loginName, 0);
                        YYUser.getInstance().onLogin(registerBean.token,
                                registerBean.loginName,
                                registerBean.partyStatus,
                                registerBean.areaStoreId, registerBean.needUpdatePassword,
                                registerBean.isLittleB, registerBean.canLogZC, registerBean.canLogAZ,
                                registerBean.orgCode, registerBean.orgName, registerBean.b2bCode,
                                registerBean.userId, registerBean.userName, registerBean.b2bUserName,
                                registerBean.workType, registerBean.userNameIM, registerBean.appkey,
                                registerBean.idAppRole, registerBean.idEmployee, registerBean.isAdmin,
                                registerBean.zc_userId, "0");
                        YYUser.setLoginStatus("login_shop");

                        login2(registerBean.userName, registerBean.credential);

                        isRegisterFlag = true;
                        // Asks the host activity to show page 1; this is skipped when the host
                        // does not implement the listener.
                        if (mListener != null) mListener.smooth(1, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling super first keeps the progress subscriber's own error handling
                        // before the generic failure toast.
                        super.onError(e);
                        ToastUtils.showToast("注册失败");
                    }
                });


    }

    /**
     * 获取验证码
     *
     * @param phone 手机号
     */
    private void getValidateCode(String phone) {
        YYLog.d("向手机号" + phone + "发送验证码");
        HttpRequest.checkPhone(HttpParams.paramMAutoziCheckPhone(phone))
                .subscribe(new ProgressSubscriber<HttpResult>(getActivity()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        // If the server rejects the phone, its message is shown and no countdown
                        // starts.
                        if (!httpResult.getStatus().isSuccess()) {
                            showDialog(httpResult.getStatus().msg);
                        } else {
                            // The phone is locked while the code is valid, so the number that
                            // received the code and the login name stay the same.
                            mCellConnectorPhone.getInfoView().setEnabled(false);
                            mCellLoginName.setInfoText(mCellConnectorPhone.getInfoText());
                            timefinish = true;
                            timer.start();
                        }
                    }
                });
    }


    /**
     * Holds the pending UIKit login; every callback outcome sets it back to null.
     */
    private AbortableFuture<LoginInfo> loginRequest;

    private void login2(final String userName, final String password) {
        // The credential from the registration response is used as the password.
        loginRequest = NimUIKit.login(new LoginInfo(userName, password), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                LogUtil.i("LoginFragment", "login success");

                // 更新loginRequest
                loginRequest = null;
                // The account and token are saved only on success, and the notification setup runs
                // after them.
                DemoCache.setAccount(userName);
                Preferences.saveUserAccount(userName);
                Preferences.saveUserToken(password);
                // 初始化消息提醒配置
                initNotificationConfig();
            }

            @Override
            public void onFailed(int code) {
                loginRequest = null;

                LogUtil.i("LoginFragment", "登陆失败！");
            }

            @Override
            public void onException(Throwable exception) {
                loginRequest = null;
                LogUtil.i("LoginFragment", "登陆失败！" + exception.getMessage());
            }
        });
    }

    /**
     * Turns message notification on or off from the stored toggle, then applies the status-bar
     * settings.
     */
    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // On first use no config is stored, so the cached default is saved; later calls read the
        // saved copy.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Submit is enabled only when all seven watched fields are non-empty after trimming; the
        // invite code is optional and not watched.
        boolean bTrue = TextUtils.isEmpty(mCellCode.getInfoText().trim()) || TextUtils.isEmpty(mCellRepassword.getInfoText().trim())
                || TextUtils.isEmpty(mCellPassword.getInfoText().trim()) || TextUtils.isEmpty(mCellLoginName.getInfoText().trim())
                || TextUtils.isEmpty(mCellConnectorName.getInfoText().trim()) || TextUtils.isEmpty(mCellConnectorPhone.getInfoText().trim())
                || TextUtils.isEmpty(mCellPartyName.getInfoText().trim());
        mButtonSubmit.setEnabled(!bTrue);
        // While the countdown runs the timer controls the get-code view; otherwise it is enabled
        // whenever the phone field has text.
        if (!timefinish) {
            mTvGetCode.setEnabled(!TextUtils.isEmpty(mCellConnectorPhone.getInfoText().trim()));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the view or re-enables the phone field after
        // the fragment is gone.
        timer.cancel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration success only reaches the pager through this cast; any other host leaves
        // mListener null.
        if (context instanceof SmoothViewPagerListener) mListener = (SmoothViewPagerListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference so the fragment does not keep a detached activity alive.
        mListener = null;
    }
}
