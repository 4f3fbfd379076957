package com.elnelin.setingpage;

import android.os.Bundle;

import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYApplication;

import io.realm.Realm;

/**
 * The mall's settings page. Logging out calls clearRealmCache, so the next account doesn't get
 * the pages cached for the previous one.
 */
public class SettingHomeActivity extends YYNavActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.elnelin_activity_plain);
        navBar.setTitle("设置");
    }

    /**
     * Removes every object kept in the Realm cache (goods pages, car brand list).
     */
    public static void clearRealmCache() {
        Realm realm = YYApplication.getmRealm();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
    }
}
