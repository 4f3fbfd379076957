/*
 * Shows and edits the user's login name, name and email. onCreateView binds three CellViews and
 * the submit button, then loadInfo fills the cells from the userInfoUrl JSON. The submit click
 * reads the name and email back from those same cells and posts them with editUserInfo. The cells
 * must be bound before either request starts, since both callbacks write to or read from them.
 */
package com.elnelin.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.lib.util.ToastUtils;

import com.autozi.commonwidget.CellView;
import com.elleto.b2bautozimall.R;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account page of UserAccountActivity: the user's own details (userInfoUrl), saved by 提交
 * (editUserInfo).
 */
public class UserInfoFragment extends Fragment {

    /**
     * Filled by loadInfo and read by onClick; null until onCreateView has run.
     */
    CellView cellLoginName;
    CellView cellUserName;
    CellView cellEmail;

    public static UserInfoFragment newInstance() {
        return new UserInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.elnelin_fragment_user_info, container, false);
        cellLoginName = (CellView) view.findViewById(R.id.cell_login_name);
        cellUserName = (CellView) view.findViewById(R.id.cell_user_name);
        cellEmail = (CellView) view.findViewById(R.id.cell_email);
        view.findViewById(R.id.button_submit).setOnClickListener(v -> onClick());
        loadInfo();
        return view;
    }

    private void loadInfo() {
        // optString turns missing keys into empty strings, so a partial reply still fills the
        // cells, while a body that is not valid JSON is passed to the subscriber's own onError.
        HttpRequest.userInfoUrl(HttpParams.paramEmpty())
                .subscribe(new ProgressSubscriber<String>(getActivity(), false) {
                    @Override
                    public void onNext(String json) {
                        try {
                            JSONObject info = new JSONObject(json);
                            cellLoginName.setInfoText(info.optString("loginName"));
                            cellUserName.setInfoText(info.optString("userName"));
                            cellEmail.setInfoText(info.optString("email"));
                        } catch (JSONException e) {
                            onError(e);
                        }
                    }
                });
    }

    void onClick() {
        // The name is checked after trimming, so a name of only spaces is rejected with a toast;
        // the email is sent trimmed and may be empty.
        String userName = cellUserName.getInfoText().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast("请输入姓名");
            return;
        }
        HttpRequest.editUserInfo(HttpParams.paramEditUserInfo(userName, cellEmail.getInfoText().trim()))
                .subscribe(new ProgressSubscriber<Object>(getActivity()) {
                    @Override
                    public void onNext(Object o) {
                        ToastUtils.showToast("保存成功");
                    }
                });
    }
}
