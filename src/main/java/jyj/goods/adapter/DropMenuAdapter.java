/*
 * Drives a drop-down filter menu whose tab count and titles come from the titles array. Only
 * position 0 gets a newly built view: a single-choice list of three fixed entries, where a click
 * passes position 0 with the entry's name and id to the filter-done listener. getView keeps the
 * view it returns in a field, and restFilter reloads the list in that stored view, so restFilter
 * needs getView(0) to have been the last getView call.
 */
package jyj.goods.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.FilterBean;
import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;
import com.baiiu.filter.typeview.SingleListView;
import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;

import java.util.ArrayList;
import java.util.List;

public class DropMenuAdapter implements MenuAdapter {
    private final Context mContext;
    private String[] titles;
    private OnFilterDoneListener onFilterDoneListener;
    /**
     * Last view handed out by getView; restFilter casts it to SingleListView.
     */
    private View view;

    public DropMenuAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // Position 4 gets no bottom margin; every other panel gets 140 dp converted to pixels for
        // this context.
        if (position == 4) {
            return 0;
        }

        return UIUtil.dp(mContext, 140);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // Defaults to the container's existing child at this position, or null if there is none;
        // only position 0 replaces it with a fresh list, so other positions get back whatever is
        // already there.
        view = parentContainer.getChildAt(position);

        switch (position) {
            case 0:
                view = createSingleListView();
                break;
        }

        return view;
    }
    private View createSingleListView() {
        SingleListView<FilterBean> singleListView = new SingleListView<FilterBean>(mContext)
                .adapter(new SimpleTextAdapter<FilterBean>(null, mContext) {
                    @Override
                    public String provideText(FilterBean filterBean) {
                        return filterBean.getName();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                    }
                }).onItemClick(new OnFilterItemClickListener<FilterBean>() {
                    @Override
                    public void onItemClick(FilterBean item) {
                        if (onFilterDoneListener != null) {
                            onFilterDoneListener.onFilterDone(0, item.getName(), item.getId());
                        }
                    }
                });

        List<FilterBean> list = new ArrayList<>();
        list.add(new FilterBean("30", "原厂"));
        list.add(new FilterBean("40", "品牌"));
        list.add(new FilterBean("50", "定制"));

        singleListView.setList(list, -1);
        return singleListView;
    }

    public void restFilter(){
        // Rebuilds the same three entries and hands them to the stored view again, with -2 instead
        // of the -1 used when the view was created.
        SingleListView<FilterBean> singleListView = (SingleListView)view;
        List<FilterBean> list = new ArrayList<>();
        list.add(new FilterBean("30", "原厂"));
        list.add(new FilterBean("40", "品牌"));
        list.add(new FilterBean("50", "定制"));

        singleListView.setList(list, -2);
    }

}
