/*
 * Loads the goods categories once when the view is created and opens JyjGoodsListActivity filtered
 * by the tapped category. categories and the adapter are filled together in one order, so a list
 * position indexes both.
 */
package jyj.search.category;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;
import com.net.subscribers.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

import jyj.goods.list.JyjGoodsListActivity;
import jyj.goods.list.bean.FilterBean;
import jyj.goods.list.bean.JyjConditionBean;
import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;

/**
 * 商品一级栏目：列出商品分类，点击某一分类打开按该分类筛选的商品列表。
 */
public class JyjCategoryMainFragment extends Fragment {

    /**
     * Kept in step with the adapter's labels; the click listener reads it by position.
     */
    private final List<JyjConditionBean.CategoryListBean> categories = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView viewEmpty;

    public static JyjCategoryMainFragment newInstance() {
        return new JyjCategoryMainFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jyj_category_main_fragment, container, false);
        ListView listView = (ListView) view.findViewById(R.id.listview_category);
        viewEmpty = (TextView) view.findViewById(R.id.view_empty);
        listView.setEmptyView(viewEmpty);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, v, position, id) -> {
            JyjConditionBean.CategoryListBean category = categories.get(position);
            FilterBean bean = new FilterBean();
            // The key "category" with the category's id selects the filter, and the category name
            // goes into both content and name.
            bean.key = "category";
            bean.id = category.getId();
            bean.content = category.getName();
            bean.name = category.getName();
            JyjGoodsListActivity.start(getActivity(), bean);
        });
        loadCategories();
        return view;
    }

    private void loadCategories() {
        // All ten arguments are empty strings, and only the category list of the answer is used.
        JyjHttpRequest.ApiJyjGetGoodsSearchCondition(JyjHttpParams.ApiJyjGetGoodsSearchCondition("", "", "", "", "", "", "", "", "", ""))
                .subscribe(new ProgressSubscriber<JyjConditionBean>(getActivity()) {
                    @Override
                    public void onNext(JyjConditionBean bean) {
                        categories.clear();
                        adapter.clear();
                        // A null answer or a null category list leaves the list empty, so the
                        // empty view then shows "还没有数据!".
                        if (bean != null && bean.getCategoryList() != null) {
                            categories.addAll(bean.getCategoryList());
                        }
                        for (JyjConditionBean.CategoryListBean category : categories) {
                            adapter.add(category.getName());
                        }
                        // The text is set only after an answer, so the empty view tells an empty
                        // answer apart from the failure text set in onError.
                        viewEmpty.setText("还没有数据!");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, and any list already loaded is left in
                        // place.
                        super.onError(e);
                        viewEmpty.setText("数据加载失败");
                    }
                });
    }
}
