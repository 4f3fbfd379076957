/*
 * Builds MagicIndicator tab strips from a list of title strings. Each public method creates a
 * CommonNavigator and gives it an anonymous adapter that makes one title view per list entry and
 * one line indicator. It then installs the navigator on the given MagicIndicator and links the
 * indicator to its page source. The ViewPager methods bind the pager, so swipes and taps stay in
 * step. The setClickTabs overloads attach a FragmentContainerHelper and report taps through
 * SwitchPageListener, leaving the content switch to the caller. Colours and sizes are read from
 * BaseApplication.getInstance() resources every time a view is created, so that instance must
 * exist before any method runs.
 */
package base.lib.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import base.lib.R;
import base.lib.base.BaseApplication;
import base.lib.widget.magic.ScaleTransitionPagerItleView;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 * =====================================================================
 * <p/>
 * 描述：tab 工具类
 * <p/>
 * =====================================================================
 */
public class NavBarUtils {

    /**
     * 设置tab
     *
     * @param magicIndicator
     * @param isAdjust       是否等分
     * @param tabTitles
     */
    public static void setTabs(MagicIndicator magicIndicator,
                               boolean isAdjust,
                               final List<String> tabTitles,
                               final ViewPager viewPager) {
        // The navigator is built on the application context, but the title and indicator views
        // below use the context that CommonNavigator passes into getTitleView and getIndicator.
        CommonNavigator commonNavigator = new CommonNavigator(BaseApplication.getInstance());
        // With isAdjust true the titles share the strip width equally. With false each title keeps
        // its own width and the strip scrolls when the titles overflow.
        commonNavigator.setAdjustMode(isAdjust);
        // Titles passed over while the pager moves across several pages also get their enter and
        // leave transitions, not only the start and end tabs.
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list counts as zero tabs, so getTitleView is never asked for an index and
                // tabTitles.get is never reached on a null list; an empty list behaves the same
                // way.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Only the SimplePagerTitleView setters are used on this view, so its colours,
                // size and text are all set through the base type.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerItleView(context);
                simplePagerTitleView.setNormalColor(BaseApplication.getInstance().getResources().getColor(R.color.text_normal));
                // getDimension already returns pixels for the current density, so the unit must be
                // COMPLEX_UNIT_PX; with the default sp unit the size would be scaled a second
                // time.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseApplication.getInstance().getResources().getDimension(R.dimen.text_size_14));
                simplePagerTitleView.setSelectedColor(BaseApplication.getInstance().getResources().getColor(R.color.text_org));
                // index runs from 0 to getCount() minus 1, so titles appear in list order, and the
                // list must not shrink after the adapter is set.
                simplePagerTitleView.setText(tabTitles.get(index));
                // A tap only moves the pager; the indicator then follows through the page-change
                // events wired up by ViewPagerHelper.bind at the end of this method.
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, whatever the length of
                // the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(BaseApplication.getInstance(), 2));
                indicator.setLineWidth(UIUtil.dip2px(BaseApplication.getInstance(), 30));
                indicator.setColors(BaseApplication.getInstance().getResources().getColor(R.color.text_org));
                return indicator;
            }
        });
        // The navigator is installed before binding, so page events forwarded from the pager reach
        // a navigator whose adapter is already in place.
        magicIndicator.setNavigator(commonNavigator);
        // bind registers a page-change listener on the pager that passes scroll, selection and
        // state changes to the indicator, so the highlight tracks swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Callback through which the click-driven overloads hand the tapped tab index to the caller,
     * who decides what content to show for it.
     */
    public interface SwitchPageListener {
        void showPage(int index);
    }

    /**
     * 设置tab
     *
     * @param magicIndicator
     * @param isAdjust       是否等分
     * @param tabTitles
     */
    public static void setClickTabs(
            final FragmentContainerHelper fragmentContainerHelper,
            boolean isAdjust,
            MagicIndicator magicIndicator,
            final List<String> tabTitles, final SwitchPageListener listener) {
        CommonNavigator commonNavigator = new CommonNavigator(BaseApplication.getInstance());
        commonNavigator.setAdjustMode(isAdjust);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerItleView(context);
                simplePagerTitleView.setNormalColor(BaseApplication.getInstance().getResources().getColor(R.color.text_normal));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseApplication.getInstance().getResources().getDimension(R.dimen.text_size_14));
                simplePagerTitleView.setSelectedColor(BaseApplication.getInstance().getResources().getColor(R.color.text_org));
                simplePagerTitleView.setText(tabTitles.get(index));
                // The helper only moves the indicator to index; the listener is told next so the
                // caller can swap the content, and a null listener just skips that step.
                simplePagerTitleView.setOnClickListener(view -> {
                    fragmentContainerHelper.handlePageSelected(index);
                    if (listener != null) {
                        listener.showPage(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(BaseApplication.getInstance(), 2));
                indicator.setLineWidth(UIUtil.dip2px(BaseApplication.getInstance(), 30));
                indicator.setColors(BaseApplication.getInstance().getResources().getColor(R.color.text_org));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // attachMagicIndicator makes the helper drive this indicator, so it comes after
        // setNavigator; otherwise handlePageSelected would have no navigator to update.
        fragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * 设置tab
     *
     * @param magicIndicator
     * @param isAdjust       是否等分
     * @param tabTitles
     */
    public static void setClickTabs(
            final FragmentContainerHelper fragmentContainerHelper,
            boolean isAdjust,
            MagicIndicator magicIndicator,
            final List<String> tabTitles,
            final int normalTextColor,
            final int selectedColor,
            final int lineColor,
            final SwitchPageListener listener) {
        CommonNavigator commonNavigator = new CommonNavigator(BaseApplication.getInstance());
        commonNavigator.setAdjustMode(isAdjust);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerItleView(context);
                // normalTextColor, selectedColor and lineColor are colour resource ids passed to
                // getColor, not ARGB values; a literal such as 0xFF000000 would fail the resource
                // lookup.
                simplePagerTitleView.setNormalColor(BaseApplication.getInstance().getResources().getColor(normalTextColor));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseApplication.getInstance().getResources().getDimension(R.dimen.text_size_14));
                simplePagerTitleView.setSelectedColor(BaseApplication.getInstance().getResources().getColor(selectedColor));
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setOnClickListener(view -> {
                    fragmentContainerHelper.handlePageSelected(index);
                    if (listener != null) {
                        listener.showPage(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(BaseApplication.getInstance(), 2));
                indicator.setLineWidth(UIUtil.dip2px(BaseApplication.getInstance(), 30));
                // The line takes its own lineColor resource, so it can differ from the selected
                // text colour.
                indicator.setColors(BaseApplication.getInstance().getResources().getColor(lineColor));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        fragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * 检查是否登录
     * 设置tab
     *
     * @param magicIndicator
     * @param isAdjust       是否等分
     * @param tabTitles
     */
    public static void setClickTabs(
            final FragmentContainerHelper fragmentContainerHelper,
            boolean isAdjust,
            MagicIndicator magicIndicator,
            final List<String> tabTitles,
            final SwitchPageListener listener, final boolean isLogined, final int... positions) {
        // isLogined is read once here and captured by every click listener, so a later login goes
        // unseen until this method is called again.
        CommonNavigator commonNavigator = new CommonNavigator(BaseApplication.getInstance());
        commonNavigator.setAdjustMode(isAdjust);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerItleView(context);
                simplePagerTitleView.setNormalColor(BaseApplication.getInstance().getResources().getColor(R.color.text_normal));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseApplication.getInstance().getResources().getDimension(R.dimen.text_size_14));
                simplePagerTitleView.setSelectedColor(BaseApplication.getInstance().getResources().getColor(R.color.text_org));
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setOnClickListener(view -> {
                    // positions 是需要登录后才能切换的页面位置
                    boolean isContains = false;
                    // Linear scan of the varargs. With no positions passed the array is empty and
                    // every tab switches freely, and a duplicate position changes nothing because
                    // the flag is only ever set to true.
                    for (int i : positions) {
                        if (index == i) {
                            isContains = true;
                        }
                    }

                    // The indicator moves when the tab is not restricted or the user is logged in.
                    // For example, with positions {2} and isLogined false, tapping 0 switches but
                    // tapping 2 leaves the indicator where it was.
                    if (!isContains || isLogined) {
                        fragmentContainerHelper.handlePageSelected(index);
                    }
                    // The listener is told of every tap, including restricted ones that did not
                    // switch. In the example above it still gets index 2, so its handler has to
                    // tell refused taps apart on its own.
                    if (listener != null) {
                        listener.showPage(index);
                    }

                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(BaseApplication.getInstance(), 2));
                indicator.setLineWidth(UIUtil.dip2px(BaseApplication.getInstance(), 30));
                indicator.setColors(BaseApplication.getInstance().getResources().getColor(R.color.text_org));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        fragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * 设置商品详情tab
     *
     * @param magicIndicator
     * @param isAdjust       是否等分
     * @param tabTitles
     */
    public static void setGoodsInfoTabs(MagicIndicator magicIndicator,
                                        boolean isAdjust,
                                        final List<String> tabTitles,
                                        final ViewPager viewPager) {
        CommonNavigator commonNavigator = new CommonNavigator(BaseApplication.getInstance());
        commonNavigator.setAdjustMode(isAdjust);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A plain SimplePagerTitleView switches between the two colours at once on
                // selection, with no gradual colour change.
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(BaseApplication.getInstance().getResources().getColor(R.color.text_normal));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseApplication.getInstance().getResources().getDimension(R.dimen.text_size_14));
                simplePagerTitleView.setSelectedColor(BaseApplication.getInstance().getResources().getColor(R.color.text_org));
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the line to the title text, so no fixed line width is
                // set here, unlike setTabs.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(BaseApplication.getInstance(), 2));
                indicator.setColors(BaseApplication.getInstance().getResources().getColor(R.color.text_org));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 设置badgeV2 角标tab
     *
     * @param magicIndicator
     * @param isAdjust       是否等分
     * @param tabTitles
     */
    public static void setBadgeTabs(MagicIndicator magicIndicator,
                                    boolean isAdjust,
                                    final List<String> tabTitles,
                                    final ViewPager viewPager) {
        CommonNavigator commonNavigator = new CommonNavigator(BaseApplication.getInstance());
        commonNavigator.setAdjustMode(isAdjust);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a BadgePagerTitleView wrapping a ColorTransitionPagerTitleView,
                // whose colour blends between normal and selected as the pager scrolls. The click
                // listener goes on the inner view.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setNormalColor(BaseApplication.getInstance().getResources().getColor(R.color.text_normal));
                simplePagerTitleView.setSelectedColor(BaseApplication.getInstance().getResources().getColor(R.color.text_org));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseApplication.getInstance().getResources().getDimension(R.dimen.text_size_14));
                simplePagerTitleView.setOnClickListener(view -> {
                    viewPager.setCurrentItem(index);
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // A badge view is inflated for every tab, but only some indices attach it; for the
                // others it is dropped and no badge is shown.
                TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
                // Badge text is fixed by position: index 1 shows 10 and index 2 shows 20, whatever
                // the titles are. With a single title no badge appears, and with two only the
                // second tab has one.
                if (index == 1) {
                    badgeTextView.setText("10");
                    badgePagerTitleView.setBadgeView(badgeTextView);
                } else if (index == 2) {
                    badgeTextView.setText("20");
                    badgePagerTitleView.setBadgeView(badgeTextView);
                }

                // Offsets are pixels from the anchors: 5 px right of the content's right edge and
                // 5 px above its top, which puts the badge at the title's upper right.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 5));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -5));
                // With auto-cancel off, the badge stays visible after its tab is selected instead
                // of being removed.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(BaseApplication.getInstance(), 2));
                indicator.setColors(BaseApplication.getInstance().getResources().getColor(R.color.text_org));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 设置消息（未读消息）角标tab
     *
     * @param magicIndicator
     * @param isAdjust       是否等分
     * @param tabTitles
     */
    public static void setMessageBadgeTabs(MagicIndicator magicIndicator,
                                           boolean isAdjust,
                                           final List<String> tabTitles,
                                           final ViewPager viewPager) {
        CommonNavigator commonNavigator = new CommonNavigator(BaseApplication.getInstance());
        commonNavigator.setAdjustMode(isAdjust);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setNormalColor(BaseApplication.getInstance().getResources().getColor(R.color.text_normal));
                simplePagerTitleView.setSelectedColor(BaseApplication.getInstance().getResources().getColor(R.color.text_org));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseApplication.getInstance().getResources().getDimension(R.dimen.text_size_14));
                simplePagerTitleView.setOnClickListener(view -> {
                    viewPager.setCurrentItem(index);
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
                // Every tab gets a badge view that starts hidden. No count is set here, so a badge
                // shows only if something later makes the view visible and fills in its text.
                badgeTextView.setVisibility(View.GONE);
                badgePagerTitleView.setBadgeView(badgeTextView);
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 5));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -5));
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(BaseApplication.getInstance(), 2));
                indicator.setColors(BaseApplication.getInstance().getResources().getColor(R.color.text_org));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    public static void setNoClickTabs(MagicIndicator magicIndicator,
                                      final List<String> tabTitles,
                                      final ViewPager viewPager) {
        CommonNavigator commonNavigator = new CommonNavigator(BaseApplication.getInstance());
        // Adjust mode is fixed off here, so titles keep their own widths and the strip scrolls
        // when they do not fit.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // No click listener is set, so tapping a title does nothing; the selection changes
                // only when the pager moves, through bind at the end of this method.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(BaseApplication.getInstance().getResources().getColor(R.color.color_d5d5d5));
                // This strip uses text_size_15 and color_d5d5d5 for unselected titles instead of
                // the text_size_14 and text_normal used by the other methods.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseApplication.getInstance().getResources().getDimension(R.dimen.text_size_15));
                colorTransitionPagerTitleView.setSelectedColor(BaseApplication.getInstance().getResources().getColor(R.color.text_org));
                colorTransitionPagerTitleView.setText(tabTitles.get(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(BaseApplication.getInstance(), 2));
                indicator.setColors(BaseApplication.getInstance().getResources().getColor(R.color.text_org));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
