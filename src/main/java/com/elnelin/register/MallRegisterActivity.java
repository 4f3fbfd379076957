/*
 * Hosts the three-step mall registration flow (registration info, certification, success) as pages
 * of a ViewPager whose tabs only show progress. The starting page comes from the
 * MALL_REGISTER_INDEX intent extra, and fragments move the pager through smooth(). The back icon
 * and the hardware back key both go through close(). If the register fragment reports that
 * registration is done, close() may open the home screen and set result 200 before finishing.
 */
package com.elnelin.register;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import base.lib.adatper.FragmentPagerAdapter;
import base.lib.util.NavBarUtils;
import base.lib.util.NavigateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.autozierp.R;
import com.autozi.commonwidget.ViewPagerSlide;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYUser;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MallRegisterActivity extends YYNavActivity implements SmoothViewPagerListener {
    /**
     * Intent extra key read in onCreate for the first page to show. Its values are the three
     * MALL_REGISTER_* constants, which must match the order in which fragments are added below.
     */
    public static final String MALL_REGISTER_INDEX = "mall_register_index";
    public static final int MALL_REGISTER_INFO = 0;
    public static final int MALL_REGISTER_APPORVE = 1;
    public static final int MALL_REGISTER_SUCCESS = 2;
    private ArrayList<Fragment> mFragments;
    private ArrayList<String> mTitles;
    private FragmentPagerAdapter mPagerAdapter;
    @BindView(R.id.view_line_bottom)
    MagicIndicator magicIndicator;
    @BindView(R.id.ll_tologin)
    ViewPagerSlide viewPager;
    private int mIndex;
    /**
     * Kept so close() can ask whether registration has completed.
     */
    private RegisterFragmentNew registerFragmentNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.elleto.b2bautozimall.R.layout.mall_activity_register);
        ButterKnife.bind(this);
        findViewById(com.elleto.b2bautozimall.R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
        // A missing extra falls back to page 0, the registration info form.
        mIndex = getIntent().getIntExtra(MALL_REGISTER_INDEX, 0);
        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        mTitles.add("注册信息");
        // The certification page sits at MALL_REGISTER_APPORVE (1), so success is page 2, as callers ask.
        mTitles.add("认证");
        mTitles.add("成功");
        registerFragmentNew = RegisterFragmentNew.newInstance();
        mFragments.add(registerFragmentNew);
        mFragments.add(com.elnelin.authentication.AuthenticationFragment.newInstance());
        mFragments.add(UserRegisterSuccessFragment.newInstance());
        // mTitles and mFragments are parallel lists: the same index gives a tab's title and its
        // page.
        mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        viewPager.setAdapter(mPagerAdapter);
        // Pages change only through setCurrentItem, here and in smooth().
        NavBarUtils.setNoClickTabs(magicIndicator, mTitles, viewPager);
        viewPager.setCurrentItem(mIndex);
    }

    private void close() {
        // Unless the register fragment reports success, closing just finishes with no result set.
        if (registerFragmentNew != null && registerFragmentNew.isRegisterFlag()) {
            // Only the "login_shop" status can lead to the home screen, and only for a logged-in
            // user. The "login_az911" branch takes no action of its own.
            if (YYUser.getLoginStatus().equals("login_shop")) {
                if (YYUser.getInstance().isLogined()) {
                    //登陆
                    NavigateUtils.startHomeActivity(0);
                }
            } else if (YYUser.getLoginStatus().equals("login_az911")) {
            }
            // Reached for any login status once registration is flagged, so the caller sees 200
            // regardless of whether home was opened.
            setResult(200);
        }
        finish();
    }

    @Override
    public void smooth(int index, Object data) {
        // Only the index is used; data is ignored and the index is not range-checked here.
        viewPager.setCurrentItem(index);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so the same close() logic as the back icon runs, instead of the
        // default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
