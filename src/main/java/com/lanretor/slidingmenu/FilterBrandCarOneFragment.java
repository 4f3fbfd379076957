/*
 * Shows the step of picking a car by brand: a header for the chosen brand, a list of its groups,
 * and inside each group a grid of car series. The caller must pass data through setData before the
 * view is created, since the nav bar and both adapters read those fields. Tapping the brand header
 * applies the whole brand to the host activity. Tapping a series saves its id at level 1 and
 * stacks a FilterBrandCarTwoFragment on top. The back button either removes this fragment or
 * closes the drawer, depending on mainType.
 */
package com.lanretor.slidingmenu;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.autozierp.R;
import com.autozi.commonwidget.AppNoScrollGridView;
import com.lanretor.MallGoodsListActivity;
import com.yy.common.util.YYLog;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import jyj.home.inquiry.JyjInquiryActivity;

/**
 * 按品牌找
 */

public class FilterBrandCarOneFragment extends Fragment implements View.OnClickListener {

    /**
     * Keys read from the brand and group JSON objects; imagePath is also written into a series
     * object before it is passed on.
     */
    private static final String kResponse_name = "name";           //名称
    private static final String kResponse_id = "id";               //Id
    private static final String kResponse_carSeriesList = "carSeriesList";               //车系列表

    public static final String kResponse_imagePath = "imagePath";   //图片

    @BindView(R.id.ctl_title)
    LinearLayout allCar;
    @BindView(R.id.iv_add_cart)
    Button leftButton;//返回按钮
    @BindView(base.lib.R.id.scrPlugin)
    TextView titleView;//标题
    @BindView(R.id.cell_service_code)
    TextView tvLabel;//查看全部车型
    @BindView(R.id.tv_safe)
    ListView childListView;//二级目录列表
    @BindView(base.lib.R.id.et_set_upload_ip)
    LinearLayout mLayoutAll;


    private ChildAdapter childAdapter;

    /**
     * Groups of the chosen brand; each element is an object holding a name and a carSeriesList
     * array.
     */
    private JSONArray array;
    /**
     * The brand object itself, used for the title, the whole-brand filter and the image path
     * copied into each chosen series.
     */
    private JSONObject allCarMap;
    /**
     * Decides what the back button does: only the value "1" keeps this fragment and closes the
     * drawer.
     */
    private String mainType;

    public static FilterBrandCarOneFragment newInstance() {

        FilterBrandCarOneFragment f = new FilterBrandCarOneFragment();

        // The bundle starts empty and is later handed unchanged to the next-level fragment.
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    /**
     * Host-supplied filter intent; extras are written into it here, and it is passed on to the
     * next level.
     */
    private Intent intent;

    /**
     * s must not be null, because its toString is logged. Call this before onCreateView so the
     * title and lists have data.
     */
    public void setData(JSONArray s, JSONObject allmap, Intent intent, String type) {
        array = s;
        allCarMap = allmap;
        this.intent = intent;
        mainType = type;
        YYLog.e(s.toString());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(com.elleto.b2bautozimall.R.layout.car_brand_item, container,
                false);
        ButterKnife.bind(this, view);
        initNavBar();
        allCar.setOnClickListener(this);
        childAdapter = new ChildAdapter(getActivity());
        childListView.setAdapter(childAdapter);
        return view;
    }

    @TargetApi(16)
    private void initNavBar() {
        leftButton.setOnClickListener(this);
        leftButton.setBackgroundResource(com.elleto.b2bautozimall.R.drawable.button_nav_back);
        leftButton.setText("  ");
        // Without a brand map, the title and label keep whatever text the layout gives them.
        if (allCarMap != null) {
            titleView.setText(allCarMap.stringForKey(kResponse_name));
            tvLabel.setText("查看" + allCarMap.stringForKey(kResponse_name) + "全部车型");
        }

    }

    @Override
    public void onClick(View v) {

        // Brand header tapped: the whole brand is applied, with the behaviour chosen by the host
        // activity type.
        if (v.getId() == com.elleto.b2bautozimall.R.id.allCar) {
            if (getActivity() instanceof MallGoodsListActivity) {
                MallGoodsListActivity s = (MallGoodsListActivity) getActivity();
                // carLogoId carries the whole brand JSON as text, while model and series are
                // cleared so the filter covers all of this brand's cars.
                intent.putExtra("carLogoId", allCarMap.toString());
                intent.putExtra("carModel", "");
                intent.putExtra("carSeriesId", "");
                intent.putExtra("general", false);
                s.loadFilter(intent);
                s.getDrawerLayout().closeDrawer(Gravity.RIGHT);
            } else if (getActivity() instanceof JyjInquiryActivity) {
                JyjInquiryActivity s = (JyjInquiryActivity) getActivity();
                // In the inquiry host only the car layout is updated; the intent is untouched and
                // no drawer is closed.
                s.setCarLayout(allCarMap.stringForKey(kResponse_id), allCarMap.stringForKey(kResponse_name), allCarMap.stringForKey(kResponse_imagePath), 1, "");
            }
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.yy_navigation_bar_left_button) {
            // Any mainType other than "1", null included, removes this fragment so the view
            // underneath shows again. With "1" the fragment stays, and only a
            // MallGoodsListActivity host closes its drawer.
            if (TextUtils.isEmpty(mainType) || !"1".equals(mainType)) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                if (getActivity() instanceof MallGoodsListActivity) {
                    MallGoodsListActivity s = (MallGoodsListActivity) getActivity();
                    s.getDrawerLayout().closeDrawer(Gravity.RIGHT);
                }
            }


        }

    }


    /**
     * One row per brand group, each holding its own series grid; this adapter is also the click
     * listener for every nested grid.
     */
    class ChildAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        private final Context mContext;

        public ChildAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            // A null array yields an empty list, so the list can be drawn before any data arrives.
            return array == null ? 0 : array.length();
        }

        @Override
        public Object getItem(int position) {
            return array.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row and a new grid adapter are built on every call, so each redraw re-reads
            // the saved id for highlighting.
            LinearLayout parentLayout = (LinearLayout) View.inflate(mContext, com.elleto.b2bautozimall.R.layout.fitting_car_brand_child_item, null);

            TextView parentTextView = (TextView) parentLayout.findViewById(com.elleto.b2bautozimall.R.id.parentitem2);

            AppNoScrollGridView gridView = (AppNoScrollGridView)

                    parentLayout.findViewById(com.elleto.b2bautozimall.R.id.gridview);
            JSONObject json = (JSONObject) getChild(position);
            parentTextView.setText(json.stringForKey(kResponse_name));
            GridViewAdpter gridAdapter = new GridViewAdpter(mContext, json.arrayForKey(kResponse_carSeriesList), gridView);
            gridView.setAdapter(gridAdapter);
            gridView.setTag(position);
            gridView.setOnItemClickListener(this);
            gridAdapter.notifyDataSetChanged();
            return parentLayout;
        }

        /**
         * Same element as getItem but typed as a JSONObject; the group at that index must be an
         * object.
         */
        public Object getChild(int postion) {
            return array.getJSONObject(postion);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tag is the series JSON set in GridViewAdpter.getView. The brand image path is
            // copied into it so the next level receives it with the series.
            if (parent.getAdapter().getItem(position) != null) {
                JSONObject json = (JSONObject) view.getTag();
                FilterBrandCarTwoFragment fragment = FilterBrandCarTwoFragment.newInstance(null);
                if (getActivity() instanceof MallGoodsListActivity) {
                    json.put(kResponse_imagePath, allCarMap.stringForKey(kResponse_imagePath));
                    ((MallGoodsListActivity) getActivity()).saveIds(1, json.stringForKey(kResponse_id));
                } else if (getActivity() instanceof JyjInquiryActivity) {
                    ((JyjInquiryActivity) getActivity()).saveIds(1, json.stringForKey(kResponse_id));
                    json.put(kResponse_imagePath, allCarMap.stringForKey(kResponse_imagePath));
                }
                // The next fragment shares this fragment's argument bundle and receives the series
                // JSON as text, plus the brand map and intent.
                fragment.setArguments(getArguments());
                fragment.setData(json.toString(), allCarMap, intent);
                // The fragment is added rather than replaced into menu_content_right, so this
                // fragment stays below and reappears when the next one is removed.
                getActivity().getSupportFragmentManager().beginTransaction().add(com.elleto.b2bautozimall.R.id.menu_content_right, fragment).commitAllowingStateLoss();
                // Redrawing after saveIds lets every grid highlight the newly chosen series.
                childAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Grid cells for one group's series list; the list must be non-null because getCount calls
     * length on it.
     */
    class GridViewAdpter extends BaseAdapter {
        private final LayoutInflater mInflater;
        private final JSONArray list;

        public GridViewAdpter(Context context, JSONArray list, GridView mGridView) {
            super();
            this.list = list;
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            int size = 0;
            size = list.length();
            return size;
        }

        @Override
        public Object getItem(int position) {
            // Positions at or past the end give null instead of throwing.
            return list.length() > position ? list.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = mInflater.inflate(
                        com.elleto.b2bautozimall.R.layout.fitting_car_brand_group_cell_item, null);

            }
            TextView mTextViewCounts = (TextView) convertView
                    .findViewById(com.elleto.b2bautozimall.R.id.textview_label);
            ImageView mImageViewCounts = (ImageView) convertView
                    .findViewById(com.elleto.b2bautozimall.R.id.imageView_label_selected);
            JSONObject jsonObject = (JSONObject) getItem(position);
            String id = jsonObject.stringForKey(kResponse_id);
            if (position < list.length()) {
                convertView.setTag(jsonObject);
                mTextViewCounts
                        .setText(jsonObject.stringForKey(kResponse_name));

            } else {

                mTextViewCounts.setText("");
                mImageViewCounts.setVisibility(View.GONE);
            }
            // A cell is highlighted when its id equals the level-1 id saved in the host activity.
            // With any other host, saveid keeps its initial value.
            String saveid = "";
            if (getActivity() instanceof MallGoodsListActivity) {
                saveid = ((MallGoodsListActivity) getActivity()).getSaveIds().get(1);
            } else if (getActivity() instanceof JyjInquiryActivity) {
                saveid = (String) ((JyjInquiryActivity) getActivity()).getSaveIds().get(1);
            }
            // Both states are set explicitly because convertView may be a recycled cell that still
            // carries an old selection.
            if (id.equals(saveid)) {
                mTextViewCounts.setSelected(true);
                mImageViewCounts.setSelected(true);
            } else {
                mTextViewCounts.setSelected(false);
                mImageViewCounts.setSelected(false);
            }
            return convertView;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Redraws the groups so highlights match the saved ids when this fragment shows again.
        // onCreateView has already run by this point, so childAdapter is set.
        childAdapter.notifyDataSetChanged();
    }

}
