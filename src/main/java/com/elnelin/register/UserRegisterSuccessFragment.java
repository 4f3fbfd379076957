/*
 * Shows a fixed text page that confirms registration, reusing the shared plain layout with only
 * its text set. It has no arguments or state, so newInstance only wraps the constructor.
 */
package com.elnelin.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;

/**
 * The "成功" page of the register pager, shown after the account is made.
 */
public class UserRegisterSuccessFragment extends Fragment {

    public static UserRegisterSuccessFragment newInstance() {
        return new UserRegisterSuccessFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.elnelin_activity_plain, container, false);
        ((TextView) view.findViewById(R.id.elnelin_plain_text)).setText("注册成功");
        return view;
    }
}
