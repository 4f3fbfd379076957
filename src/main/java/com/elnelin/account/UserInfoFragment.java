package com.elnelin.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;
import com.yy.common.util.YYUser;

/**
 * The account page of UserAccountActivity: the login name of the user.
 */
public class UserInfoFragment extends Fragment {

    public static UserInfoFragment newInstance() {
        return new UserInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.elnelin_activity_plain, container, false);
        ((TextView) view.findViewById(R.id.elnelin_plain_text)).setText(YYUser.getInstance().getLoginName());
        return view;
    }
}
