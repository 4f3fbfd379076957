/*
 * Hosts a store screen with four tabbed pages, a locked right-hand drawer and a header of buttons.
 * onCreate sets the layout, binds the views and gives the ViewPager an inline
 * FragmentPagerAdapter. That adapter maps positions 0 to 3 to four store fragments and their tab
 * titles, and the TabLayout reads those titles. onClick, wired through the generated binding,
 * opens a four-item popup for the "more" button and opens the drawer for the hot-store text.
 * Opening the drawer also swaps a new StoreMenuFragment into the drawer's container.
 */
package com.evnovan;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.autozi.autozierp.R;
import com.common.fragment.BaseFragment;
import com.common.util.PopupWindowUtil;
import com.yy.activity.base.YYNavActivity;

import java.util.ArrayList;
import java.util.List;

public class SuperStoreHomeActivity extends YYNavActivity {

    @BindView(com.elleto.b2bautozimall.R.id.activity_super_store_home)
    LinearLayout mActivitySuperStoreHome;
    @BindView(com.elleto.b2bautozimall.R.id.tv_hot_store)
    TextView mTvHotStore;
    @BindView(com.elleto.b2bautozimall.R.id.left_button)
    Button mLeftButton;
    @BindView(com.elleto.b2bautozimall.R.id.textview_msg_num)
    TextView mTextviewMsgNum;
    @BindView(com.elleto.b2bautozimall.R.id.drawer_layout_store)
    DrawerLayout mDrawerLayoutStore;
    @BindView(com.elleto.b2bautozimall.R.id.yy_navigation_bar)
    LinearLayout mYyNavigationBar;
    @BindView(com.elleto.b2bautozimall.R.id.button_more)
    ImageView mButtonMore;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout mTabBar;
    @BindView(com.elleto.b2bautozimall.R.id.iv_super_store_ad)
    ImageView mIvSuperStoreAd;
    @BindView(com.elleto.b2bautozimall.R.id.menu_content_super_store)
    FrameLayout mMenuContentSuperStore;
    @BindView(com.elleto.b2bautozimall.R.id.tv_super_store_collection)
    TextView mTvSuperStoreCollection;
    @BindView(com.elleto.b2bautozimall.R.id.yy_navigation_bar_text)
    TextView mYyNavigationBarText;
    @BindView(com.elleto.b2bautozimall.R.id.tv_store_detail)
    TextView mTvStoreDetail;
    @BindView(com.elleto.b2bautozimall.R.id.tv_super_store_people)
    TextView mTvSuperStorePeople;
    @BindView(com.elleto.b2bautozimall.R.id.rl_store_bg)
    RelativeLayout mRlStoreBg;
    @BindView(com.elleto.b2bautozimall.R.id.button_cart)
    ImageView mButtonCart;
    @BindView(com.elleto.b2bautozimall.R.id.tv_super_store_name)
    TextView mTvSuperStoreName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.elleto.b2bautozimall.R.layout.activity_super_store_home);
        ButterKnife.bind(this);
        // getItem creates each page's fragment, and getPageTitle names it. Both switch on the same
        // positions 0 to 3 and fall back to the home page for any other position.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                BaseFragment fragment = null;
                switch (position) {
                    case 0:
                        fragment = new StoreHomeFragment();
                        break;
                    case 1:
                        fragment = new StoreAllGoodsFragment();
                        break;
                    case 2:
                        fragment = new RecentlyGoodsFragment();
                        break;
                    case 3:
                        fragment = new StoreActivitiesFragment();
                        break;
                    default:
                        fragment = new StoreHomeFragment();
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }

            @Override
            public CharSequence getPageTitle(int position) {
                String title;
                switch (position) {
                    case 0:
                        title = "店铺首页";
                        break;
                    case 1:
                        title = "全部商品";
                        break;
                    case 2:
                        title = "最新上架";
                        break;
                    case 3:
                        title = "店铺动态";
                        break;
                    default:
                        title = "店铺首页";
                        break;
                }
                return title;
            }
        });

        // Creates one tab per adapter page, titled by getPageTitle, and keeps tab selection and
        // page position in sync.
        mTabBar.setupWithViewPager(mViewPager);

        //禁止左滑菜单
        mDrawerLayoutStore.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // The header background always uses the default image.
        mRlStoreBg.setBackgroundResource(com.elleto.b2bautozimall.R.drawable.image_default);
    }

    @Override
    @OnClick({com.elleto.b2bautozimall.R.id.left_button, com.elleto.b2bautozimall.R.id.button_cart,
            com.elleto.b2bautozimall.R.id.button_more, com.elleto.b2bautozimall.R.id.tv_super_store_collection,
            com.elleto.b2bautozimall.R.id.tv_hot_store, com.elleto.b2bautozimall.R.id.tv_store_detail})
    public void onClick(View v) {
        // Only the "more" and "hot store" buttons have an action
        int id = v.getId();
        // The ids compared here must match those listed in the OnClick annotation, since the
        // generated binding routes each of them to this method.
        if (id == com.elleto.b2bautozimall.R.id.button_more) {
            opnePopMenu(v);
        } else if (id == com.elleto.b2bautozimall.R.id.tv_hot_store) {
            opneDrawerMenu();
        }
    }

    /**
     * The popup and its click listener both use the same items list, so a clicked position indexes
     * straight into it. For example, position 2 shows the toast with the third entry.
     */
    private void opnePopMenu(View v) {
        List<String> items = new ArrayList<>();
        items.add("第一项");
        items.add("第二项");
        items.add("第三项");
        items.add("第四项");
        PopupWindowUtil popupWindow = new PopupWindowUtil(this, items);
        popupWindow.setItemClickListener((parent, view, position, id) -> {
            // The popup is dismissed before the toast is shown, so each click both closes the menu
            // and reports the chosen entry.
            popupWindow.dismiss();
            Toast.makeText(SuperStoreHomeActivity.this, "你点击了" + items.get(position), Toast.LENGTH_SHORT).show();
        });
        popupWindow.show(v, 4);
    }

    private void opneDrawerMenu() {
        // The drawer is locked closed, which stops the user from swiping it open but still lets
        // this call open it.
        mDrawerLayoutStore.openDrawer(Gravity.RIGHT);
        // Each call replaces the drawer container's content with a new StoreMenuFragment.
        Fragment menuFragment = new StoreMenuFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(com.elleto.b2bautozimall.R.id.menu_content_super_store, menuFragment);
        // This commit is allowed even after the activity's state has been saved, at the cost that
        // the swap may be lost if that state is later restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean isUseCloseGesture() {
        return false;
    }
}
