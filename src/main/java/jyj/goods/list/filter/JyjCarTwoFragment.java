/*
 * Shows the car models of one series in a list and records the user's pick in the host activity's
 * intent. Saved state decides the series first; otherwise a series given through setData is kept,
 * and the seriesId argument fills in only a missing id. onCreateView then posts the model request.
 * responseJsonSuccess rebuilds two parallel lists, JSON rows and display names, with an extra
 * first row for the whole series. choose looks up the picked row by list position and closes the
 * right-hand drawer when the host is one of the two known activities.
 */
package jyj.goods.list.filter;

import android.content.Intent;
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
import jyj.home.inquiry.JyjInquiryActivity;

/**
 * 筛选抽屉的车型页：车系下的车型。第一行"全部车型"选整个车系，其它行选一个车型；
 * 选择写进宿主 intent 的 "datas"（FilterBean），然后关闭抽屉。
 */
public class JyjCarTwoFragment extends BaseFragment {

    private static final String ARG_SERIES_ID = "seriesId";
    private static final String STATE_SERIES = "series";
    /**
     * Tag passed with the POST; the response handlers here do not branch on it.
     */
    private static final int kHttp_list = 1;

    /**
     * Never null: it starts as an empty object and is only ever replaced by a parsed one.
     */
    private JSONObject series = new JSONObject();
    /**
     * rows.get(i) is the JSON behind adapter item i. Both lists must be filled in the same order,
     * because choose indexes rows with the clicked list position.
     */
    private final List<JSONObject> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView viewEmpty;

    public static JyjCarTwoFragment newInstance(String seriesId) {
        JyjCarTwoFragment fragment = new JyjCarTwoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SERIES_ID, seriesId);
        fragment.setArguments(args);
        return fragment;
    }

    /** seriesJson: 车系（id, name, imagePath）；intent/type 与车系页相同。 */
    public void setData(String seriesJson, Intent intent, String type) {
        // A null or empty string becomes an empty object rather than a parse failure.
        series = new JSONObject(TextUtils.isEmpty(seriesJson) ? "{}" : seriesJson);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jyj_car_model_page, container, false);
        // Saved state takes priority, so a recreated fragment keeps the full series, including the
        // name used for the title.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_SERIES)) {
            series = new JSONObject(savedInstanceState.getString(STATE_SERIES));
        } else if (TextUtils.isEmpty(series.stringForKey("id")) && getArguments() != null) {
            series.put("id", getArguments().getString(ARG_SERIES_ID));
        }
        TextView leftButton = (TextView) view.findViewById(R.id.button_left);
        ((TextView) view.findViewById(R.id.textView_title)).setText(series.stringForKey("name"));
        ListView listView = (ListView) view.findViewById(R.id.listview_model);
        viewEmpty = (TextView) view.findViewById(R.id.view_empty);
        // The empty view shows while the adapter has no items, which covers both loading and
        // failure.
        listView.setEmptyView(viewEmpty);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        // The list position goes straight to choose, so row 0 is the whole-series row.
        listView.setOnItemClickListener((parent, v, position, id) -> choose(position));
        setOnclickListener(leftButton);
        setEmptyViewState(viewEmpty, EmptyViewState.LOADING);
        // Only the series id and the device id vary; the other filters are sent empty and the
        // fifth argument is "1".
        baseHttpJson.sendPOST(URLApi.urlB2cMobileIndexListCarModel(series.stringForKey("id"), "", "", "", "1", "",
                AppUtils.generateUniqueDeviceId(getContext())), kHttp_list);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The series is stored as a JSON string so onCreateView can parse it back after
        // recreation.
        outState.putString(STATE_SERIES, series.toString());
    }

    @Override
    public void responseJsonSuccess(YYResponse response, int tag) {
        super.responseJsonSuccess(response, tag);
        // Both lists are cleared first so they stay aligned even if a response is handled more
        // than once.
        rows.clear();
        adapter.clear();
        // Row 0 is the series itself, so picking it returns the series id and name.
        JSONObject all = new JSONObject();
        all.put("id", series.stringForKey("id"));
        all.put("name", series.stringForKey("name"));
        rows.add(all);
        adapter.add("全部车型");
        // Each model object is stored whole, and its name becomes the display text.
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
        // Starts from the filter already in the intent so criteria chosen elsewhere are kept; a
        // new FilterBean is made only when none is stored.
        FilterBean datas = (FilterBean) getActivity().getIntent().getSerializableExtra("datas");
        if (datas == null) {
            datas = new FilterBean();
        }
        // Example: with models A and B, position 0 writes the series JSON to carSeries and
        // position 2 writes B's JSON to carModel. Only one of the two fields is written, so a
        // value from an earlier pick stays.
        if (position == 0) {
            datas.carSeries = rows.get(0).toString();
            datas.drawerType = "carSeries";
        } else {
            datas.carModel = rows.get(position).toString();
            datas.drawerType = "carModel";
        }
        // The bean is put back so that a newly created FilterBean is stored as well.
        getActivity().getIntent().putExtra("datas", datas);
        if (getActivity() instanceof JyjGoodsListActivity) {
            ((JyjGoodsListActivity) getActivity()).getDrawerLayout().closeDrawer(Gravity.RIGHT);
        } else if (getActivity() instanceof JyjInquiryActivity) {
            ((JyjInquiryActivity) getActivity()).getDrawerLayout().closeDrawer(Gravity.RIGHT);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_left) {
            // The back button removes only this page. Allowing state loss lets the commit run even
            // after the activity's state has been saved.
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
