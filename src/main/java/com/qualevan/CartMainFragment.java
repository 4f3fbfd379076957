/*
 * Hosts the shopping cart screen as a tab view of one or two child cart fragments, chosen by the
 * hosting activity and by the intent's "from" extra. onCreate inflates and binds the layout and
 * builds the tabs once, and onCreateView reuses that same view each time. A delayed tab click then
 * selects the start tab for the host. The "cartType" preference selects the start tab in
 * CommonCartActivity and is reset to 0 in onDestroy. Tab bar right clicks go to the current child
 * fragment.
 */
package com.qualevan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.MainActivity;
import com.autozi.autozierp.R;
import com.autozi.commonwidget.tabview.NavViewUtils;
import com.autozi.commonwidget.tabview.OnClickTabBarListener;
import com.autozi.commonwidget.tabview.TabView;
import com.yy.common.util.YYApplication;

import common.CommonCartActivity;

import java.util.ArrayList;
import java.util.List;

import jyj.cart.JyjCartFragment;
import jyj.home.JyjMainActivity;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CartMainFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CartMainFragment extends Fragment implements OnClickTabBarListener {
    /**
     * Bundle keys under which newInstance stores its two strings for onCreate to read back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private View viewContent;
    @BindView(R.id.rv_province)
    TabView mTabView;
    private String from;
    /**
     * Child fragments in tab order: index 0 is always the CartFragment, and index 1, when present,
     * is the JyjCartFragment.
     */
    private Fragment fragments[];

    public CartMainFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CartMainFragment.
     */
    public static CartMainFragment newInstance(String param1, String param2) {
        // Passing values through the arguments Bundle lets them survive fragment re-creation,
        // which the empty constructor alone cannot do.
        CartMainFragment fragment = new CartMainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Needs the fragment to be attached, since getActivity is used without a null check;
        // initTabView later reads from.
        from = getActivity().getIntent().getStringExtra("from");
        // The view is built here, not in onCreateView, so the tabs and child fragments are made
        // once per fragment and not on each view re-creation.
        viewContent = initView(LayoutInflater.from(getActivity()));
    }

    private View initView(LayoutInflater from) {
        View view = View.inflate(getActivity(), com.elleto.b2bautozimall.R.layout.fragment_cart_main, null);
        ButterKnife.bind(this, view);
        initTabView();
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view may still sit in the container of an earlier onCreateView, and a view
        // with a parent cannot be added again, so it is detached first.
        ViewGroup parent = (ViewGroup) viewContent.getParent();
        if (parent != null) {
            parent.removeView(viewContent);
        }
        if (getActivity() instanceof MainActivity) {
            // The 200 ms delay leaves time for the tab bar to lay out before the click; each
            // branch clicks the tab suited to its host.
            mTabView.postDelayed(this::showFirstTab, 200);
        } else if (getActivity() instanceof JyjMainActivity) {
            mTabView.postDelayed(() -> {
                ((TextView) mTabView.getmBaseNavView().getTabTextViews().get(1)).performClick();
                NavViewUtils.startTranslateAnimation(1, mTabView.getmBaseNavView());
                fragments[1].onResume();
            }, 200);
        } else if (getActivity() instanceof CommonCartActivity) {
            // The stored index must be less than the number of tabs built in initTabView, or the
            // get call in the delayed click throws.
            int type = YYApplication.getAppPreferences().getInt("cartType", 0);
            mTabView.postDelayed(() -> {
                ((TextView) mTabView.getmBaseNavView().getTabTextViews().get(type)).performClick();
            }, 200);
        }
        return viewContent;
    }

    void showFirstTab() {
        ((TextView) mTabView.getmBaseNavView().getTabTextViews().get(0)).performClick();
        fragments[0].onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the start tab so the next cart opened from CommonCartActivity starts on tab 0
        // unless something stores a new value.
        YYApplication.getAppPreferences().edit().putInt("cartType", 0).apply();
    }

    private void initTabView() {
        mTabView.setTabBarRightText(getString(com.elleto.b2bautozimall.R.string.btn_edit));
        mTabView.setTabBarListener(this);
        CartFragment cartFragment = new CartFragment();
        JyjCartFragment jyjCartFragment = new JyjCartFragment();
        cartFragment.setArguments(new Bundle());
        jyjCartFragment.setArguments(new Bundle());
        // Both children get the same right-side image view from the tab bar, so whichever tab is
        // shown controls it.
        cartFragment.setTabRightView(mTabView.getmRightImg());
        jyjCartFragment.setTabRightView(mTabView.getmRightImg());


        List<String> tabNames = new ArrayList<>();
        // Decides the tab set: MainActivity, or a host other than JyjMainActivity whose "from" is
        // not "jyj", gets only the CartFragment; JyjMainActivity, or "from" equal to "jyj", gets
        // both fragments.
        if (getActivity() instanceof MainActivity) {
            fragments = new Fragment[]{cartFragment};
            // Fixed initial label; the CartFragment later replaces it through updateTitle.
            tabNames.add("进货单(0)");
        } else if (getActivity() instanceof JyjMainActivity) {
            fragments = new Fragment[]{cartFragment, jyjCartFragment};
            tabNames.add(getString(com.elleto.b2bautozimall.R.string.mall_cart));
            tabNames.add(getString(com.elleto.b2bautozimall.R.string.jyj_cart));
        } else if ("jyj".equals(from)) {
            fragments = new Fragment[]{cartFragment, jyjCartFragment};
            tabNames.add(getString(com.elleto.b2bautozimall.R.string.mall_cart));
            tabNames.add(getString(com.elleto.b2bautozimall.R.string.jyj_cart));
        } else {
            fragments = new Fragment[]{cartFragment};
            tabNames.add("进货单(0)");
        }
        mTabView.setViewPager(getChildFragmentManager(), fragments, tabNames);

        // Only CommonCartActivity gets a back icon, which leads to onLeftClick and finishes the
        // activity.
        if (getActivity() instanceof CommonCartActivity) {
            mTabView.setTabBarLeft(com.elleto.b2bautozimall.R.drawable.icon_back);
        }

        // The CartFragment reports title changes here, and they always go to tab 0, where that
        // fragment sits.
        cartFragment.setCartListener(new CartFragment.CartListener() {
            @Override
            public void updateTitle(String title) {
                ((TextView) mTabView.getmBaseNavView().getTabTextViews().get(0)).setText(title);
            }
        });

        mTabView.setTabBarBackground(com.elleto.b2bautozimall.R.color.white);
    }

    @Override
    public void onLeftClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onRightLeftClick(View v) {

    }

    @Override
    public void onRightClick(View view) {
        // Index 0 is treated as CartFragment and any other index as JyjCartFragment, matching the
        // order of the fragments array.
        int currentIndex = mTabView.getCurrentIndex();
        if (currentIndex == 0) {
            ((CartFragment) mTabView.getCurrentFragment()).rightButton(view);
        } else {
            ((JyjCartFragment) mTabView.getCurrentFragment()).rightButton(view);
        }
    }

    public TabView getmTabView() {
        return mTabView;
    }
}
