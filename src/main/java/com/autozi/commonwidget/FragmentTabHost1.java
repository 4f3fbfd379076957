/*
 * Tab changes run through onTabChanged. setup registers this host as its own TabHost listener and
 * addTab records a TabInfo per tag. Each change hides the other shown fragments and adds or
 * re-shows the chosen one in a single transaction. setup must run before addTab, which uses the
 * stored fragment manager and context.
 */
package com.autozi.commonwidget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * A TabHost whose tabs are fragments shown in the container given to setup. A fragment is made
 * the first time its tab is chosen (tagged with the tab's tag) and afterwards only hidden and
 * shown again, so each tab keeps its state.
 */
public class FragmentTabHost1 extends TabHost implements TabHost.OnTabChangeListener {

    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        /**
         * Null until the tab is first shown or a fragment with its tag is found.
         */
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    private final List<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private OnTabChangeListener mOnTabChangeListener;
    private TabInfo mLastTab;

    public FragmentTabHost1(Context context) {
        super(context);
    }

    public FragmentTabHost1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        // TabHost.setup requires children with the ids tabs and tabcontent; missing ones are made
        // here, the content frame sized 0 by 0 because fragments go into the container given
        // instead.
        if (findViewById(android.R.id.tabs) == null) {
            TabWidget tw = new TabWidget(context);
            tw.setId(android.R.id.tabs);
            tw.setOrientation(TabWidget.HORIZONTAL);
            addView(tw, new LayoutParams(-1, -2));
        }
        if (findViewById(android.R.id.tabcontent) == null) {
            FrameLayout fl = new FrameLayout(context);
            fl.setId(android.R.id.tabcontent);
            addView(fl, new LayoutParams(0, 0));
        }
        super.setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        // Called through super so that this host, not the caller's listener, receives tab changes;
        // the overridden setter only stores the caller's listener.
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        mOnTabChangeListener = l;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(tag -> new View(mContext));
        TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
        // A fragment the manager already holds under this tag, such as one restored after the
        // activity is recreated, is reused instead of being added a second time.
        info.fragment = mFragmentManager.findFragmentByTag(info.tag);
        // Stored before addTab(tabSpec) because selecting a tab runs onTabChanged, which looks the
        // TabInfo up by tag in mTabs.
        mTabs.add(info);
        int children = getChildCount();
        addTab(tabSpec);
        // The indicator belongs in the TabWidget; a TabHost that put it into the host is mended.
        if (getChildCount() > children) {
            View indicator = getChildAt(getChildCount() - 1);
            removeView(indicator);
            getTabWidget().addView(indicator);
        }
        // The first tab added becomes current (also after clearAllTabs).
        if (mLastTab == null) setCurrentTab(0);
    }

    @Override
    public TabWidget getTabWidget() {
        return (TabWidget) findViewById(android.R.id.tabs);
    }

    @Override
    public void clearAllTabs() {
        super.clearAllTabs();
        if (mFragmentManager != null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            for (TabInfo tab : mTabs) {
                // Fragments are only hidden, so they stay in the manager under their tags, and a
                // tab added later with the same tag gets its fragment back through
                // findFragmentByTag.
                if (tab.fragment != null) ft.hide(tab.fragment);
            }
            ft.commitAllowingStateLoss();
        }
        mTabs.clear();
        mLastTab = null;
    }

    @Override
    public void onTabChanged(String tabId) {
        TabInfo newTab = null;
        for (TabInfo tab : mTabs) {
            // If several tabs share the tag, the last one added is chosen; an unknown tag leaves
            // newTab null, so no fragment changes, though the listener is still called.
            if (tab.tag.equals(tabId)) newTab = tab;
        }
        if (newTab != null && newTab != mLastTab) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            for (TabInfo tab : mTabs) {
                if (tab != newTab && tab.fragment != null && !tab.fragment.isHidden()) ft.hide(tab.fragment);
            }
            if (newTab.fragment == null) {
                newTab.fragment = Fragment.instantiate(mContext, newTab.clss.getName(), newTab.args);
                ft.add(mContainerId, newTab.fragment, newTab.tag);
            } else {
                ft.show(newTab.fragment);
            }
            ft.commitAllowingStateLoss();
            mLastTab = newTab;
        }
        if (mOnTabChangeListener != null) mOnTabChangeListener.onTabChanged(tabId);
    }
}
