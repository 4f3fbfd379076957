package com.elnelin.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elleto.b2bautozimall.R;

/**
 * The "商城消息" page of the message tab, also shown by MessageCenterActivity. Nothing in the code
 * says what it lists, so it shows the empty page.
 */
public class NoticationCenterFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.elnelin_activity_plain, container, false);
    }
}
