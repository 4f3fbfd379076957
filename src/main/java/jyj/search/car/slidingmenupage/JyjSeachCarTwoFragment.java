/*
 * Shows the models of one car series inside the drawer. setData stores the series, and
 * onCreateView then uses it for the title and to post the model request. The answer fills rows and
 * the adapter in step, with a first "全部车型" row standing for the whole series. Choosing a row
 * starts JyjGoodsListActivity with a FilterBean for either the series or one model and closes the
 * parent's drawer. The left button removes this page from the parent's child fragments.
 */
package jyj.search.car.slidingmenupage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.common.fragment.BaseFragment;
import com.common.util.URLApi;
import com.elleto.b2bautozimall.R;
import com.yy.common.util.YYResponse;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import base.lib.util.AppUtils;
import jyj.goods.list.JyjGoodsListActivity;
import jyj.goods.list.bean.FilterBean;
import jyj.search.car.JyjModelMainFragment;

/**
 * 车型栏目抽屉的车型页：车系下的车型。"全部车型"按车系、其它行按车型打开商品列表。
 */
public class JyjSeachCarTwoFragment extends BaseFragment {

    /**
     * This is the request tag for sendPOST; the response callbacks here do not branch on it.
     */
    private static final int kHttp_list = 1;

    /**
     * The series starts as an empty object, not null. setData replaces it and must run before
     * onCreateView so that the title and the request use the real series.
     */
    private JSONObject series = new JSONObject();
    private final List<JSONObject> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView viewEmpty;

    public static JyjSeachCarTwoFragment newInstance(String param) {
        JyjSeachCarTwoFragment fragment = new JyjSeachCarTwoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /** seriesJson: 车系（id, name）。 */
    public void setData(String seriesJson) {
        // Null or empty input becomes "{}", so the series is then an empty object.
        series = new JSONObject(TextUtils.isEmpty(seriesJson) ? "{}" : seriesJson);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jyj_car_model_page, container, false);
        TextView leftButton = (TextView) view.findViewById(R.id.button_left);
        ((TextView) view.findViewById(R.id.textView_title)).setText(series.stringForKey("name"));
        ListView listView = (ListView) view.findViewById(R.id.listview_model);
        viewEmpty = (TextView) view.findViewById(R.id.view_empty);
        listView.setEmptyView(viewEmpty);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, v, position, id) -> choose(position));
        setOnclickListener(leftButton);
        // The loading state stays until one of the response callbacks sets NORMAL or FAIL.
        setEmptyViewState(viewEmpty, EmptyViewState.LOADING);
        // Only the series id comes from the data; the other arguments are fixed values plus the
        // generated device id.
        baseHttpJson.sendPOST(URLApi.urlB2cMobileIndexListCarModel(series.stringForKey("id"), "", "", "", "1", "",
                AppUtils.generateUniqueDeviceId(getContext())), kHttp_list);
        return view;
    }

    @Override
    public void responseJsonSuccess(YYResponse response, int tag) {
        super.responseJsonSuccess(response, tag);
        // rows and the adapter are rebuilt together, so list position i is always rows.get(i).
        rows.clear();
        adapter.clear();
        // Row 0 is the series itself, so the models start at position 1. For example, a series
        // with 4 models gives 5 rows, and tapping row 3 picks modelList[2].
        rows.add(series);
        adapter.add("全部车型");
        JSONArray models = response.data.arrayForKey("modelList");
        for (int i = 0; i < models.length(); i++) {
            rows.add(models.getJSONObject(i));
            adapter.add(models.getJSONObject(i).stringForKey("name"));
        }
        setEmptyViewState(viewEmpty, EmptyViewState.NORMAL);
    }

    @Override
    public void responseJsonFail(String msg, int tag) {
        super.responseJsonFail(msg, tag);
        setEmptyViewState(viewEmpty, EmptyViewState.FAIL);
    }

    private void choose(int position) {
        JSONObject row = rows.get(position);
        FilterBean datas = new FilterBean();
        // Position 0 filters by series through carSeriesId, carName and drawerType "carSeries".
        // Any other position filters by one model through key "carModel", id and content.
        if (position == 0) {
            datas.carSeriesId = row.stringForKey("id");
            datas.carName = row.stringForKey("name");
            datas.drawerType = "carSeries";
        } else {
            datas.key = "carModel";
            datas.id = row.stringForKey("id");
            datas.content = row.stringForKey("name");
        }
        JyjGoodsListActivity.start(getActivity(), datas);
        // The instanceof check also skips closing the drawer when there is no parent fragment,
        // because null fails instanceof.
        if (getParentFragment() instanceof JyjModelMainFragment) {
            ((JyjModelMainFragment) getParentFragment()).getDrawerLayout().closeDrawer(Gravity.RIGHT);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_left) {
            // Only this fragment is removed from the parent's child manager; the drawer is not
            // closed by this.
            getParentFragment().getChildFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
