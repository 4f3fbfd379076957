/*
 * One row of a server picker. It marks itself selected when its URL matches the current server,
 * and a tap stores that URL and closes the current activity.
 */
package com.elleto.autozibusiness.module.host.viewmodel;

import android.databinding.ObservableField;

import base.lib.constants.HttpConsts;
import base.lib.util.ActivityManager;

import com.kelin.mvvmlight.command.ReplyCommand;

public class HostItemViewModel {

    public ReplyCommand itemCommand = new ReplyCommand(() -> selectHost());
    public ObservableField<String> name = new ObservableField("");
    public ObservableField<String> host = new ObservableField("");
    public ObservableField<Boolean> isSelected = new ObservableField(false);

    public HostItemViewModel(String name, String host) {
        this.name.set(name);
        this.host.set(host);
        // host must be non-null because equals is called on it. The match is exact, so a URL that
        // differs only by a trailing slash stays unselected.
        this.isSelected.set(host.equals(HttpConsts.getServer()));
    }

    void selectHost() {
        HttpConsts.setServer(host.get());
        ActivityManager.getActivity().finish();
    }
}
