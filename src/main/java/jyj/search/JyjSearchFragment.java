/*
 * Shows a search screen with two pages, goods category and car model, switched either by a title
 * radio group or by swiping a child-fragment pager. The whole view is built once in onCreate and
 * handed back from each onCreateView, and the radio group and pager update each other through
 * their listeners. On each resume, the host activity's intent may pick the starting page and hide
 * the host's tab host.
 */
package jyj.search;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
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
import com.common.fragment.YYBaseFragment;
import com.elleto.b2bautozimall.R;

import jyj.search.car.JyjModelMainFragment;
import jyj.search.category.JyjCategoryMainFragment;

public class JyjSearchFragment extends YYBaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    /**
     * These are codes read from the host intent's mainStart extra, not page indexes: 0 selects the
     * category page, and 2 selects the model page, which is index 1.
     */
    public static final int CHILD_TYPE_CATEGORY = 0;
    public static final int CHILD_TYPE_MODEL = 2;

    @BindView(R.id.rb_category)
    RadioButton rbCategory;
    @BindView(R.id.rb_car_type)
    RadioButton rbCarType;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.iv_left_header_icon)
    ImageView ivLeftHeaderIcon;
    @BindView(R.id.iv_right_header_icon)
    ImageView ivRightHeaderIcon;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.rg_title)
    RadioGroup rgTitle;
    private Fragment[] mFragments;
    private View viewContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist before onCreateView, so the layout is inflated without a parent here.
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so a view reused after the fragment's view was
        // destroyed is first detached from its old container.
        ViewGroup viewGroup = (ViewGroup) viewContent.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(viewContent);
        }
        return viewContent;
    }

    private void initView() {
        viewContent = View.inflate(getActivity(), R.layout.jyj_search_fragment, null);
        ButterKnife.bind(this, viewContent);
        rgTitle.setOnCheckedChangeListener(this);
        initViewPager();
    }

    private void initViewPager() {
        mFragments = new Fragment[]{
                JyjCategoryMainFragment.newInstance(), //商品一级栏目
                JyjModelMainFragment.newInstance(), //车型一级栏目
        };

        // The child fragment manager keeps the nested pages owned by this fragment.
        MyFragmentPagerAdapter viewPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragments);
        vpContent.setAdapter(viewPagerAdapter);
        vpContent.addOnPageChangeListener(this);
        // Runs after the listener and adapter are set, so onCheckedChanged moves the pager to page
        // 0.
        rbCategory.setChecked(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                rbCategory.setChecked(true);
                break;
            case 1:
                rbCarType.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        if (checkedId == R.id.rb_category) {
            vpContent.setCurrentItem(0);
        } else if (checkedId == R.id.rb_car_type) {
            vpContent.setCurrentItem(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The value is -1 when the extra is absent, which matches no case and leaves the current
        // tab. The extra is not removed, so every resume reapplies it.
        int mainStartCode = getActivity().getIntent().getIntExtra("mainStart", -1);
        switch (mainStartCode) {
            case CHILD_TYPE_CATEGORY:
            case 10:
                rgTitle.check(R.id.rb_category);
                ((MainActivity) getActivity()).setTabHostVisibility(View.GONE);
                break;
            case CHILD_TYPE_MODEL:
                rgTitle.check(R.id.rb_car_type);
                ((MainActivity) getActivity()).setTabHostVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
