package com.elleto.autozibusiness.module.base;

import android.databinding.ObservableField;
import android.view.View;

import base.lib.util.ActivityManager;

import com.elleto.autozibusiness.R;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * What the toolbar layouts (tool_bar, tool_bar_white, tool_bar_gray) bind: the title, the
 * navigation icon, the visibility of the line under the bar, and the navigation command, which
 * closes the current screen.
 */
public class AppBar {

    public ObservableField<String> title = new ObservableField<>("");
    /**
     * Icon of the navigation button; 0 shows none.
     */
    public ObservableField<Integer> navigation = new ObservableField<>(R.drawable.abc_ic_ab_back_material);
    public ObservableField<Integer> lineVisible = new ObservableField<>(View.VISIBLE);
    public ReplyCommand leftCommon = new ReplyCommand(() -> ActivityManager.getActivity().finish());

    public AppBar(String title) {
        this(title, true);
    }

    /**
     * A bar without navigation (showBack false) is the one a tab page's fragment shows.
     */
    public AppBar(String title, boolean showBack) {
        this.title.set(title);
        if (!showBack) {
            navigation.set(0);
        }
    }

    public void setTitle(String title) {
        this.title.set(title);
    }
}
