/*
 * Builds MagicIndicator tab bars that are bound to a ViewPager, in three variants with the same
 * title style: colour-transition titles between the text_normal and color_FF532B colours, and a
 * 2dp underline. setTabs makes each title switch the pager when tapped. setNoClickTabs adds no
 * click handler, so only swiping changes the page. setMessageBadgeTabs reads TabTitles entries and
 * puts a count badge on any title whose count is above zero. Each variant builds a CommonNavigator
 * on the application context, installs an adapter that treats a null list as zero tabs, sets the
 * navigator on the indicator and binds the indicator to the pager.
 */
package com.elleto.autozibusiness.utils;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.app.App;

import java.util.List;

import static com.elleto.autozibusiness.utils.BadgeView.STATE_SUCCEED;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class NavBarUtils {

    public static void setTabs(MagicIndicator magicIndicator, boolean isAdjust, List<String> tabTitles, ViewPager viewPager) {

        CommonNavigator commonNavigator = new CommonNavigator(App.getInstance());
        // isAdjust goes straight to setAdjustMode. In MagicIndicator, adjust mode fits all titles
        // into the available width instead of letting them scroll.
        commonNavigator.setAdjustMode(isAdjust);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs, so getTitleView is never asked for an index and
                // never dereferences the list.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(App.getInstance().getResources().getColor(R.color.text_normal));
                // getDimension already returns pixels, so the unit must be PX. A scaled unit such
                // as SP would scale the size a second time.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getInstance().getResources().getDimension(R.dimen.text_size_15));
                colorTransitionPagerTitleView.setSelectedColor(App.getInstance().getResources().getColor(R.color.color_FF532B));
                colorTransitionPagerTitleView.setText(tabTitles.get(index));
                // Tapping selects the matching pager page, and the binding made below then moves
                // the indicator to it.
                colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline spans only the title text. Its 2dp height is
                // converted to pixels on the next line.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(App.getInstance(), 2));
                indicator.setColors(App.getInstance().getResources().getColor(R.color.color_FF532B));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator makes the pager's scroll and selection events drive this
        // navigator's titles and underline.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Same as the four-argument overload with adjust mode off.
     */
    public static void setTabs(MagicIndicator magicIndicator, List<String> tabTitles, ViewPager viewPager) {
        setTabs(magicIndicator, false, tabTitles, viewPager);
    }

    /**
     * Same titles and underline as setTabs with adjust mode off, but no click listener is attached
     * to the title views.
     */
    public static void setNoClickTabs(MagicIndicator magicIndicator, List<String> tabTitles, ViewPager viewPager) {

        CommonNavigator commonNavigator = new CommonNavigator(App.getInstance());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(App.getInstance().getResources().getColor(R.color.text_normal));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getInstance().getResources().getDimension(R.dimen.text_size_15));
                colorTransitionPagerTitleView.setSelectedColor(App.getInstance().getResources().getColor(R.color.color_FF532B));
                colorTransitionPagerTitleView.setText(tabTitles.get(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(App.getInstance(), 2));
                indicator.setColors(App.getInstance().getResources().getColor(R.color.color_FF532B));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * Works like setTabs, except each tab comes from a TabTitles entry carrying a title and a
     * count, and tabs with a positive count get a badge.
     */
    public static void setMessageBadgeTabs(MagicIndicator magicIndicator, boolean isAdjust, List<TabTitles> tabTitles, ViewPager viewPager) {

        CommonNavigator commonNavigator = new CommonNavigator(App.getInstance());
        commonNavigator.setAdjustMode(isAdjust);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(App.getInstance().getResources().getColor(R.color.text_normal));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getInstance().getResources().getDimension(R.dimen.text_size_15));
                colorTransitionPagerTitleView.setSelectedColor(App.getInstance().getResources().getColor(R.color.color_FF532B));
                colorTransitionPagerTitleView.setText(tabTitles.get(index).title);

                // setBadge builds its BadgeView from mContext, so mContext has to be stored before
                // setBadge is called.
                mContext = context;

                // A count of zero or below leaves the title without a badge.
                if (tabTitles.get(index).count > 0) {
                    // The badge is anchored to the top right, offset by -30dp, with a 2dp right
                    // margin.
                    BadgeAnchor anchor = new BadgeAnchor()
                            .setSide(SideExtKt.right(Gravity.TOP), -(UIUtil.dip2px(context, 30)))
                            .setRightMargin(UIUtil.dip2px(context, 2))
                            .setUse(true);

                    // Counts above 999 are capped in the text: 1500 shows "999+", while 42 shows
                    // "42".
                    setBadge(colorTransitionPagerTitleView, tabTitles.get(index).count > 999 ? "999+" : tabTitles.get(index).count + "", Gravity.RIGHT, anchor);
                    // These calls reach the badge just built, through the field that setBadge
                    // fills. They run after setBadge, so they replace the size and padding set
                    // inside it.
                    mBadegView.setTextSize(10);
                    mBadegView.setBadgePadding(3, true);
                }
                return colorTransitionPagerTitleView;
            }

            // These fields belong to the single adapter instance, so they are shared by all title
            // views. mBadegView holds only the most recently created badge.
            private BadgeView mBadegView;
            private Context mContext;

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In adjust mode the underline wraps the title text; otherwise it uses the
                // fixed-width EXACTLY mode.
                indicator.setMode(isAdjust ? LinePagerIndicator.MODE_WRAP_CONTENT : LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(App.getInstance(), 2));
                indicator.setColors(App.getInstance().getResources().getColor(R.color.color_FF532B));
                return indicator;
            }

            // Creates a new BadgeView on each call, binds it to the target title with the given
            // gravity, stores it in mBadegView (replacing the previous one) and returns it.
            public BadgeView setBadge(IPagerTitleView targetView, String text, int gravity, BadgeAnchor anchor) {
                mBadegView = new BadgeView(mContext);
                mBadegView.bindTarget(targetView)
                        .setBadgeGravity(gravity)
                        .setShowCornerRadius(true)
                        .setExactMode(false)
                        .setOnDragStateChangedListener((dragState, badge, targetView1) -> {
                            // On API 17 and above, a succeeded drag removes the badge from
                            // mBadgePagerTitleView and any other drag state puts mBadegView back.
                            // Below API 17 the badge is always put back.
                            if (mBadgePagerTitleView != null) {
                                if (Build.VERSION.SDK_INT > 16) {
                                    if (dragState == STATE_SUCCEED) {
                                        mBadgePagerTitleView.setBadgeView(null);
                                    } else {
                                        mBadgePagerTitleView.setBadgeView(mBadegView);
                                    }
                                } else {
                                    mBadgePagerTitleView.setBadgeView(mBadegView);
                                }
                            }
                        });

                // The text is assigned last, after the padding, centring, size and fake-bold
                // styling are in place.
                mBadegView.setBadgePadding(3, true);
                mBadegView.getBadgeTextView().setGravity(Gravity.CENTER);
                mBadegView.setTextSize(1, 9.0f);
                mBadegView.getBadgeTextView().getPaint().setFakeBoldText(true);
                BadgeExtKt.setBadgeText(mBadegView, text);
                return mBadegView;
            }

            private BadgePagerTitleView mBadgePagerTitleView;
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


}
