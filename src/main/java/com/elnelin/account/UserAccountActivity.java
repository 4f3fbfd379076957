/*
 * Shows two account pages, user info and company info, in a ViewPager whose current page is kept
 * in step with a two-button RadioGroup. Checking a button moves the pager, and swiping the pager
 * checks the matching button, so either control drives the other. The left header icon closes the
 * screen; the right one, hidden on both pages, opens UserReceiptAddAddressActivity for a result
 * under kIn_Add.
 */
package com.elnelin.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.autozierp.R;
import com.elnelin.useraddress.UserReceiptAddAddressActivity;
import com.yy.activity.base.YYNavActivity;

public class UserAccountActivity extends YYNavActivity
      implements  RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    @BindView(com.example.news.R.id.layout_appbar)
    ImageView mIvLeftHeaderIcon;
    @BindView(R.id.rg_title)
    ImageView mIvRightHeaderIcon;
    @BindView(R.id.rb_account_address)
    ViewPager mVpContent;
    @BindView(R.id.tv_version)
    RadioButton mAccountInfo;
    @BindView(R.id.iv_left_header_icon)
    RadioButton mAccountAddress;
    @BindView(com.example.news.R.id.iv_logo)
    RadioGroup rgTitle;


    /**
     * Built once in initViewPager and handed out by the adapter; index 0 is the user page, 1 the
     * company page.
     */
    private Fragment[] mFragments;

    public static final int kIn_Add=0x02;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.elleto.b2bautozimall.R.layout.activity_user_account);

        // bind comes before listener setup because both calls use injected fields.
        ButterKnife.bind(this);
        setOnclickListener(mIvLeftHeaderIcon,mIvRightHeaderIcon);
        rgTitle.setOnCheckedChangeListener(this);

        initViewPager();
    }

    private void initViewPager() {
        mFragments = new Fragment[]{UserInfoFragment.newInstance(),CompanyInfoFragment.newInstance()};

        MyFragmentPagerAdapter viewPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mVpContent.setAdapter(viewPagerAdapter);
        mVpContent.addOnPageChangeListener(this);
        // Checking the info button after the adapter is set fires onCheckedChanged, which selects
        // page 0 and hides the right icon, so the screen opens with button and page agreeing.
        mAccountInfo.setChecked(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two buttons are ignored, leaving the page as it is.
        if (checkedId == com.elleto.b2bautozimall.R.id.rb_account_info) {
            mVpContent.setCurrentItem(0);
            mIvRightHeaderIcon.setVisibility(View.GONE);
        } else if (checkedId == com.elleto.b2bautozimall.R.id.rb_account_address) {
            mVpContent.setCurrentItem(1);
            mIvRightHeaderIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 and 1 do nothing; getCount limits the pager to these two.
        switch (position) {
            case 0:
                mAccountInfo.setChecked(true);
                break;
            case 1:
                mAccountAddress.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==com.elleto.b2bautozimall.R.id.iv_left_header_icon){
            finish();
        }else if (v.getId()==com.elleto.b2bautozimall.R.id.iv_right_header_icon){
            Intent intent=new Intent(this,UserReceiptAddAddressActivity.class);
            startActivityForResult(intent,kIn_Add);
        }
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions past the array return null; getCount of 2 matches the array length, so the
            // pager does not ask for them.
            return mFragments.length > position ? mFragments[position] : null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
