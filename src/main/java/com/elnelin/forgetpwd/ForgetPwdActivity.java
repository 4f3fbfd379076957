/*
 * Password reset by phone. Both the get-code view and the submit button land in onClick, which
 * reads all four cells and checks them in order, stopping at the first problem with a toast.
 * Submitting chains two requests: the code check runs first, and only its success starts setting
 * the new password. The screen closes when that second call succeeds.
 */
package com.elnelin.forgetpwd;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.autozi.commonwidget.CellView;
import com.elleto.b2bautozimall.R;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.yy.activity.base.YYNavActivity;

/**
 * "忘记密码": a code is sent to the phone (phoneGetCode); the code is checked (phoneFindPwd) and
 * then the new password is set (setNewPasswordByPhone).
 */
public class ForgetPwdActivity extends YYNavActivity {

    CellView cellPhone;
    CellView cellCode;
    CellView cellPassword;
    CellView cellPwdRepeat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.elnelin_activity_forget_pwd);
        navBar.setTitle("忘记密码");
        cellPhone = (CellView) findViewById(R.id.cell_phone);
        cellCode = (CellView) findViewById(R.id.cell_code);
        cellPassword = (CellView) findViewById(R.id.cell_password);
        cellPwdRepeat = (CellView) findViewById(R.id.cell_pwd_repeat);
        ((EditText) cellPhone.getInfoView()).setInputType(InputType.TYPE_CLASS_PHONE);
        ((EditText) cellPassword.getInfoView()).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        ((EditText) cellPwdRepeat.getInfoView()).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setOnclickListener(this, findViewById(R.id.tv_get_code), findViewById(R.id.button_submit));
    }

    @Override
    public void onClick(View v) {
        String phone = cellPhone.getInfoText().trim();
        String code = cellCode.getInfoText().trim();
        String pwd = cellPassword.getInfoText().trim();
        // Every value is trimmed before the checks, so the two passwords are compared without
        // surrounding spaces; both are still sent so the server sees the repeat.
        String pwdRepeat = cellPwdRepeat.getInfoText().trim();
        // The phone is checked before the view id, so both buttons need a phone number; the code
        // and passwords matter only to submit.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else if (v.getId() == R.id.tv_get_code) {
            HttpRequest.phoneGetCode(HttpParams.paramPhoneGetCode(phone))
                    .subscribe(new ProgressSubscriber<Object>(getContext()) {
                        @Override
                        public void onNext(Object o) {
                            showToast("验证码已发送");
                        }
                    });
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else if (TextUtils.isEmpty(pwd)) {
            showToast("请输入新密码");
        } else if (!pwd.equals(pwdRepeat)) {
            showToast("两次密码不一致");
        } else {
            // flatMap drops the first reply and reuses the phone and code already checked here. A
            // failure in either step ends the chain at the one subscriber's onError, so
            // setNewPasswordByPhone never runs after a failed code check.
            HttpRequest.phoneFindPwd(HttpParams.paramPhoneFindPwd(phone, code))
                    .flatMap(o -> HttpRequest.setNewPasswordByPhone(HttpParams.paramSetNewPasswordByPhone(phone, code, pwd, pwdRepeat)))
                    .subscribe(new ProgressSubscriber<Object>(getContext()) {
                        @Override
                        public void onNext(Object o) {
                            showToast("密码已重置，请重新登录");
                            // Closing only on success keeps the typed values on screen for another
                            // try after a failure.
                            finish();
                        }
                    });
        }
    }
}
