/*
 * Screen for changing the password and the phone number. onCreate binds five CellViews, masks the
 * three password cells and gives the phone cell a phone keypad, then routes three views to
 * onClick. The password button goes to editPassword; the other two both go to editPhone, which
 * either asks for a code or submits the change, depending on which view was tapped. Checks run
 * locally and stop at the first failing field with a toast, before any request is made.
 */
package com.elnelin.account_security;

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
 * "账户安全": changes the password (resetPwd, editPassword.mpi) and the phone number (editPhone,
 * with a code sent by phoneGetCode).
 */
public class AccountSecurityActivity extends YYNavActivity {

    CellView cellOldPassword;
    CellView cellPassword;
    CellView cellPwdRepeat;
    CellView cellPhone;
    CellView cellCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.elnelin_activity_account_security);
        navBar.setTitle("账户安全");
        cellOldPassword = (CellView) findViewById(R.id.cell_old_password);
        cellPassword = (CellView) findViewById(R.id.cell_password);
        cellPwdRepeat = (CellView) findViewById(R.id.cell_pwd_repeat);
        cellPhone = (CellView) findViewById(R.id.cell_phone);
        cellCode = (CellView) findViewById(R.id.cell_code);
        // Input types are set in code, so the masking and the phone keypad apply whatever the
        // layout declares.
        for (CellView cell : new CellView[]{cellOldPassword, cellPassword, cellPwdRepeat}) {
            ((EditText) cell.getInfoView()).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        ((EditText) cellPhone.getInfoView()).setInputType(InputType.TYPE_CLASS_PHONE);
        setOnclickListener(this, findViewById(R.id.button_edit_pwd), findViewById(R.id.tv_get_code), findViewById(R.id.button_edit_phone));
    }

    @Override
    public void onClick(View v) {
        // Any view other than the password button counts as a phone action; only the get-code view
        // asks for a code, so the edit-phone button takes the submit path.
        if (v.getId() == R.id.button_edit_pwd) {
            editPassword();
        } else {
            editPhone(v.getId() == R.id.tv_get_code);
        }
    }

    private void editPassword() {
        String oldPwd = cellOldPassword.getInfoText().trim();
        String pwd = cellPassword.getInfoText().trim();
        // All three values are trimmed, so "abc" and "abc " count as matching; the repeat is still
        // sent to the server along with the new password.
        String pwdRepeat = cellPwdRepeat.getInfoText().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            showToast("请输入原密码");
        } else if (TextUtils.isEmpty(pwd)) {
            showToast("请输入新密码");
        } else if (!pwd.equals(pwdRepeat)) {
            showToast("两次密码不一致");
        } else {
            HttpRequest.resetPwd(HttpParams.paramResetPwd(oldPwd, pwd, pwdRepeat))
                    .subscribe(new ProgressSubscriber<Object>(getContext()) {
                        @Override
                        public void onNext(Object o) {
                            // The cells are cleared only on success, so a failed request leaves
                            // the typed passwords in place for another try.
                            cellOldPassword.setInfoText("");
                            cellPassword.setInfoText("");
                            cellPwdRepeat.setInfoText("");
                            showToast("密码修改成功");
                        }
                    });
        }
    }

    private void editPhone(boolean getCode) {
        String phone = cellPhone.getInfoText().trim();
        String code = cellCode.getInfoText().trim();
        // The phone is required for both actions; the code cell is checked only when submitting,
        // never when asking for a code.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else if (getCode) {
            HttpRequest.phoneGetCode(HttpParams.paramPhoneGetCode(phone))
                    .subscribe(new ProgressSubscriber<Object>(getContext()) {
                        @Override
                        public void onNext(Object o) {
                            showToast("验证码已发送");
                        }
                    });
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else {
            HttpRequest.editPhone(HttpParams.paramEditPhone(phone, code))
                    .subscribe(new ProgressSubscriber<Object>(getContext()) {
                        @Override
                        public void onNext(Object o) {
                            showToast("手机号码修改成功");
                        }
                    });
        }
    }
}
