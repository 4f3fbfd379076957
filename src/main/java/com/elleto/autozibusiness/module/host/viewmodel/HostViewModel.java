/*
 * Builds the fixed list of server choices shown by the host picker. Each entry is a
 * HostItemViewModel that switches HttpConsts to its URL when tapped.
 */
package com.elleto.autozibusiness.module.host.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.elleto.autozibusiness.R;

import me.tatarka.bindingcollectionadapter.ItemView;

public class HostViewModel {

    public ObservableList<HostItemViewModel> items = new ObservableArrayList<>();
    /**
     * Every row uses the item_host layout, and 3 is the binding variable id the row model is set
     * under.
     */
    public ItemView itemView = ItemView.of(3, R.layout.item_host);

    public HostViewModel() {
        items.add(new HostItemViewModel("张三", "http://172.16.2.114:7083/"));
        items.add(new HostItemViewModel("李四", "http://172.16.3.39:8083/"));
        items.add(new HostItemViewModel("王五", "http://172.16.3.16:7083/"));
        items.add(new HostItemViewModel("赵六", "http://172.16.2.21:7083/"));
        items.add(new HostItemViewModel("钱七", "http://172.16.3.14:8199/"));
        // Labels repeat here, so rows differ only by URL, which is also the value isSelected
        // compares.
        items.add(new HostItemViewModel("测试", "http://bpapi.test.example/"));
        items.add(new HostItemViewModel("测试", "http://r.mob.test.example/"));
        items.add(new HostItemViewModel("测试(选择仓库)", "http://mobile.test.example/"));
        items.add(new HostItemViewModel("正式", "http://rm.api.prod.example/"));
    }

}
