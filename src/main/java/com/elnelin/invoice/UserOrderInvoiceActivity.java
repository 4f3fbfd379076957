/*
 * Hosts three invoice list pages in a ViewPager and keeps them in step with a three-button radio
 * group in both directions. Choosing a page, by tap or by swipe, calls lazyLoad on the fragment
 * the adapter last recorded as primary, and a RESULT_OK from another activity does the same. The
 * filter drawer on the right opens only through the nav bar button, which is shown on the first
 * page only. A tap on one of the drawer's filter labels reloads the first page with that label's
 * tag. The back key closes an open drawer before anything else.
 */
package com.elnelin.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;

import butterknife.BindView;

import com.common.fragment.BaseFragment;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYLog;

/**
 * 发票管理
 */
public class UserOrderInvoiceActivity extends YYNavActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.radio_order_invoice)
    RadioGroup radiogroupOInvoice;
    @BindView(R.id.radio_order_invoice_not)
    RadioButton radioInvoiceNot;
    @BindView(R.id.radio_order_invoice_in)
    RadioButton radioInvoiceIn;
    @BindView(R.id.radio_order_invoice_end)
    RadioButton radioInvoiceEnd;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_oil)
    TextView mTvOil;
    @BindView(R.id.tv_not_oil)
    TextView mTvNotOil;
    @BindView(R.id.tv_plus)
    ImageButton mLeftButton;
    @BindView(R.id.fl_right_menu)
    LinearLayout mFlRightMenu;

    /**
     * Page fragments in ViewPager order. They are created once in initViewPager, and the adapter
     * hands back these same instances.
     */
    private Fragment[] mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.activity_user_order_invoice_main);
        navBar.setTitle("发票管理");
        navBar.setRightButtonText("筛选  ");
        setOnclickListener(mTvAll, mTvNotOil, mTvOil, mLeftButton);

        initViewPager();

    }

    private void initViewPager() {
        radiogroupOInvoice.setOnCheckedChangeListener(this);
        // Page 1 is created with argument 2 and page 2 with argument 1, so the argument is not the
        // page index.
        mFragments = new Fragment[]{OrderInvoiceFragment.newInstance(0), OrderInvoiceFragment.newInstance(2), OrderInvoiceFragment.newInstance(1)};
        MyFragmentPagerAdapter viewPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        // ViewPager treats a limit below 1 as 1, so the neighbouring page is still created;
        // loading data for the shown page is triggered from onPageSelected.
        mVpContent.setOffscreenPageLimit(0);
        mVpContent.setAdapter(viewPagerAdapter);
        mVpContent.addOnPageChangeListener(this);
        // The listener is already attached, so this check runs onCheckedChanged, which selects
        // page 0 and shows the filter button.
        radioInvoiceNot.setChecked(true);
        // The drawer cannot be swiped open. It opens only from navBarOnClickWithRightButton and
        // closes by code or by the back key.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    /**
     * Called when the checked radio button has changed. When the
     * selection is cleared, checkedId is {@link #NO_ID}.
     *
     * @param group     the group in which the checked radio button has changed
     * @param checkedId the unique identifier of the newly checked radio button
     */
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps each radio button to its page. The filter button is shown only for page 0, because
        // the filter reloads only the first fragment.
        if (checkedId == R.id.radio_order_invoice_not) {
            mVpContent.setCurrentItem(0);
            navBar.showRightButton(true);
        } else if (checkedId == R.id.radio_order_invoice_in) {
            mVpContent.setCurrentItem(1);
            navBar.showRightButton(false);
        } else if (checkedId == R.id.radio_order_invoice_end) {
            mVpContent.setCurrentItem(2);
            navBar.showRightButton(false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        MyFragmentPagerAdapter adapter = (MyFragmentPagerAdapter) mVpContent.getAdapter();
        // Mirrors the page back to the radio group. Checking a button runs onCheckedChanged, which
        // sets the same page again without changing it.
        switch (position) {
            case 0:
                radioInvoiceNot.setChecked(true);
                navBar.showRightButton(true);
                break;
            case 1:
                radioInvoiceIn.setChecked(true);
                navBar.showRightButton(false);

                break;
            case 2:
                radioInvoiceEnd.setChecked(true);
                navBar.showRightButton(false);
                break;
        }
        // Skipped until a primary page has been set. The fragment loaded is the one the pager
        // shows.
        if (adapter.getCurrentFragment() != null) {
            BaseFragment goodsInventoryFragment = (BaseFragment) adapter.getCurrentFragment();
            goodsInventoryFragment.lazyLoad();
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the fixed fragments and remembers which one the ViewPager last made primary, for use
     * by onPageSelected and onActivityResult.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private Fragment mCurrentFragment;

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public Fragment getCurrentFragment() {
            return mCurrentFragment;
        }

        @Override
        public Fragment getItem(int position) {
            YYLog.d("======viewpager======" + position);
            if (mFragments.length > position) {
                return mFragments[position];
            }
            // Positions beyond the array yield null; getCount keeps the pager within range.
            return null;
        }

        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.length;
        }

        @Override
        public long getItemId(int position) {
            YYLog.d("======getItemId=====" + position);
            return super.getItemId(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The reference changes only when a different fragment becomes primary, not on every
            // call.
            if (getCurrentFragment() != object) {
                mCurrentFragment = ((Fragment) object);
            }
            super.setPrimaryItem(container, position, object);
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyFragmentPagerAdapter adapter = (MyFragmentPagerAdapter) mVpContent.getAdapter();
        // Only a RESULT_OK triggers a reload, and only for the page currently shown; other result
        // codes leave the lists as they are.
        if (resultCode == Activity.RESULT_OK && adapter.getCurrentFragment() != null) {
            BaseFragment baseFragment = (BaseFragment) adapter.getCurrentFragment();
            baseFragment.lazyLoad();
        }
    }

    @Override
    public boolean isUseCloseGesture() {
        return false;
    }

    @Override
    public void navBarOnClickWithRightButton() {
        super.navBarOnClickWithRightButton();
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // All three filter labels are cleared first, so exactly one stays selected after a tap on
        // a label.
        mTvAll.setSelected(false);
        mTvOil.setSelected(false);
        mTvNotOil.setSelected(false);
        switch (v.getId()) {
            case R.id.tv_all:
                mTvAll.setSelected(true);
                break;
            case R.id.tv_oil:
                mTvOil.setSelected(true);
                break;
            case R.id.tv_not_oil:
                mTvNotOil.setSelected(true);
                break;
            case R.id.pop_navigation_bar_left_button:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                break;
        }
        // For every click that reaches this point, the tapped view's tag is taken as the filter
        // type and passed to the first page, and then the drawer closes.
        String type = (String) v.getTag();
        ((OrderInvoiceFragment) mFragments[0]).loadInvoiceList(type);
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handle = false;
        // Reacts only to the first down event of a back press, so a held key does not close the
        // drawer and then go on to leave the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                handle = true;
            }
        }
        // A back press that closed the drawer is consumed; every other key event goes to the
        // default handling.
        return handle ? handle : super.dispatchKeyEvent(event);
    }

}
