/*
 * Search page for the parts mall: a row of four radio buttons and a ViewPager of four child
 * fragments, kept in step in both directions. onCreate registers the fragment with its host, which
 * must be MainActivity because every host call casts to it. onResume reads the "mainStart" intent
 * extra to open a given tab, hide the host's tab bar and show the back icon. backToPre undoes that
 * and resets the extra to -1, so the next resume changes nothing. The right header icon opens the
 * goods search screen.
 */
package com.talnorex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.MainActivity;
import com.autozi.autozierp.R;
import com.common.fragment.YYBaseFragment;
import com.talnorex.brand.BrandMainFragment;
import com.talnorex.carmodels.ModelMainFragment;
import com.talnorex.category.CategoryMainFragment;
import com.talnorex.recommend.RecommendFragment;

/**
 * 汽配商城搜索主页面
 */
public class SearchMainFragment extends YYBaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {


    /**获取分类id0*/
    public static final int CHILD_TYPE_CATEGORY_0 = 0;
    /**获取分类id 小分类*/
    public static final int CHILD_TYPE_CATEGORY_1 = 10;

    /**
     * Codes for the child tab to open; CHILD_TYPE_CATEGORY_0 (0) and CHILD_TYPE_CATEGORY_1 (10)
     * both lead to the category tab.
     */
    public static final int CHILD_TYPE_BRAND = 1;
    public static final int CHILD_TYPE_MODEL = 2;
    public static final int CHILD_TYPE_RECOMMEND = 3;

    @BindView(com.example.news.R.id.iv_logo)
    RadioGroup rgTitle;
    @BindView(R.id.layout_all)
    RadioButton rbRecommend;
    @BindView(R.id.listView_all)
    RadioButton rbCategory;
    @BindView(R.id.indexBarView)
    RadioButton rbBrands;
    @BindView(R.id.textview_char)
    RadioButton rbCarType;

    @BindView(R.id.rb_account_address)
    ViewPager vpContent;

    @BindView(R.id.rb_account_info)
    FrameLayout flContent;

    @BindView(com.example.news.R.id.layout_appbar)
    ImageView ivLeftHeaderIcon;
    @BindView(R.id.rg_title)
    ImageView ivRightHeaderIcon;

    private Fragment[] mFragments;
    private int mainStartTag = 8;

    public static SearchMainFragment newInstance() {
        return new SearchMainFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host must be MainActivity here or the cast throws ClassCastException.
        super.onCreate(savedInstanceState);
        ((MainActivity)getActivity()).setCurrentSearchMainFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View contentView = inflater.inflate(com.elleto.b2bautozimall.R.layout.fragment_search_main, container, false);
        ButterKnife.bind(this, contentView);
        rgTitle.setOnCheckedChangeListener(this);
        // Both header icons report to this fragment's onClick, which tells them apart by view id.
        ivRightHeaderIcon.setOnClickListener(this);
        ivLeftHeaderIcon.setOnClickListener(this);
        // Runs after ButterKnife.bind because it uses the bound views.
        initViewPager();
        return contentView;
    }

    private void initViewPager(){
        // Array order sets page indexes: 0 recommend, 1 category, 2 brands, 3 car model, the same
        // order onPageSelected and onCheckedChanged use.
        mFragments = new Fragment[]{new RecommendFragment(), CategoryMainFragment.newInstance(), BrandMainFragment.newInstance(), ModelMainFragment.newInstance()};
        MyFragmentPagerAdapter viewPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        vpContent.setAdapter(viewPagerAdapter);
        vpContent.addOnPageChangeListener(this);
        // Checking this button fires onCheckedChanged, which moves the pager to page 0. The host's
        // tab bar is shown and the back icon hidden as the default state.
        rbRecommend.setChecked(true);
        ((MainActivity) getActivity()).setTabHostVisibility(View.VISIBLE);
        ivLeftHeaderIcon.setVisibility(View.GONE);
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int i) {
            // Returns null for an index past the array; getCount stays at 4, the array's length.
            return mFragments.length > i ? mFragments[i] : null;
        }


        @Override
        public int getCount() {
            return 4;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Checking the matching button fires onCheckedChanged, which asks for the page that is
        // already showing.
        switch (position) {
            case 0:
                rbRecommend.setChecked(true);
                break;
            case 1:
                rbCategory.setChecked(true);
                break;
            case 2:
                rbBrands.setChecked(true);
                break;
            case 3:
                rbCarType.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Radio ids come from the mall module's R class and map one to one onto page indexes 0 to
        // 3.
        if (checkedId == com.elleto.b2bautozimall.R.id.rb_recommend) {
            vpContent.setCurrentItem(0);
        } else if (checkedId == com.elleto.b2bautozimall.R.id.rb_category) {
            vpContent.setCurrentItem(1);
        } else if (checkedId == com.elleto.b2bautozimall.R.id.rb_brands) {
            vpContent.setCurrentItem(2);
        } else if (checkedId == com.elleto.b2bautozimall.R.id.rb_car_type) {
            vpContent.setCurrentItem(3);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The right icon opens MallGoodsSearchActivity; the left icon is the back button that
        // onResume shows.
        if (id == com.elleto.b2bautozimall.R.id.iv_right_header_icon) {
            Intent intent = new Intent(getActivity(), MallGoodsSearchActivity.class);
            startActivity(intent);
        } else if (id == com.elleto.b2bautozimall.R.id.iv_left_header_icon) {
            backToPre();
        }
    }

    public void backToPre() {
        ((MainActivity) getActivity()).setSelectedTab(0);
        ((MainActivity) getActivity()).setTabHostVisibility(View.VISIBLE);
        ivLeftHeaderIcon.setVisibility(View.GONE);
        // Resetting the extra to -1 means the next onResume matches no case and does not hide the
        // tab bar again.
        getActivity().getIntent().putExtra("mainStart", -1);
    }


    /**
     * 根据tag选中对应的标题
     */
    public void setChildFragment(int tag) {
        // Only selects a tab; unlike onResume it leaves the tab bar and back icon alone. Codes not
        // listed are ignored.
        switch (tag) {
            case CHILD_TYPE_CATEGORY_0:
            case CHILD_TYPE_CATEGORY_1:
                rgTitle.check(com.elleto.b2bautozimall.R.id.rb_category);
                break;

            case CHILD_TYPE_BRAND:
                rgTitle.check(com.elleto.b2bautozimall.R.id.rb_brands);
                break;

            case CHILD_TYPE_MODEL:
                rgTitle.check(com.elleto.b2bautozimall.R.id.rb_car_type);
                break;
            case CHILD_TYPE_RECOMMEND:
                rgTitle.check(com.elleto.b2bautozimall.R.id.rb_recommend);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The default -1 matches no case, so a plain resume keeps the current tab and header.
        int mainStartCode = getActivity().getIntent().getIntExtra("mainStart", -1);
        mainStartTag = getActivity().getIntent().getIntExtra("mainStartActivity", 8);
        // For example, mainStart 10 falls into the category case: the category tab is checked, the
        // tab bar is hidden and the back icon shown.
        switch (mainStartCode) {
            case CHILD_TYPE_CATEGORY_0:
            case CHILD_TYPE_CATEGORY_1:
                rgTitle.check(com.elleto.b2bautozimall.R.id.rb_category);
                ((MainActivity) getActivity()).setTabHostVisibility(View.GONE);
                ivLeftHeaderIcon.setVisibility(View.VISIBLE);
                break;
            case CHILD_TYPE_BRAND:
                rgTitle.check(com.elleto.b2bautozimall.R.id.rb_brands);
                ((MainActivity) getActivity()).setTabHostVisibility(View.GONE);
                ivLeftHeaderIcon.setVisibility(View.VISIBLE);
                break;
            case CHILD_TYPE_MODEL:
                rgTitle.check(com.elleto.b2bautozimall.R.id.rb_car_type);
                ((MainActivity) getActivity()).setTabHostVisibility(View.GONE);
                ivLeftHeaderIcon.setVisibility(View.VISIBLE);
                break;
            case CHILD_TYPE_RECOMMEND:
                rgTitle.check(com.elleto.b2bautozimall.R.id.rb_recommend);
                ((MainActivity) getActivity()).setTabHostVisibility(View.GONE);
                ivLeftHeaderIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
