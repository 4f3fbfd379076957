/*
 * Shows one car brand's series in a drawer panel: a list of groups, each with a grid of series
 * names, plus a title and an optional all-cars row. The caller passes the groups array, the brand
 * object and an intent through setData, which fills the fields the adapters read. setData must run
 * before the view is created for the title to appear, and onResume refreshes the list from
 * whatever array is set at that point. Tapping the all-cars row writes the brand into the host
 * activity's intent as a FilterBean and closes the right drawer, tapping a series adds the
 * next-level fragment on top, and the left button removes this fragment.
 */
package jyj.goods.list.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.autozierp.R;
import com.autozi.commonwidget.AppNoScrollGridView;
import com.yy.common.util.YYLog;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import jyj.goods.list.JyjGoodsListActivity;
import jyj.goods.list.bean.FilterBean;
import jyj.home.inquiry.JyjInquiryActivity;

//select car reflect to the list of Brand
public class JyjCarOneFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.rv_right)
    TextView leftButton;

    @BindView(R.id.edittext_account)
    TextView titleView;

    @BindView(R.id.tv_safe)
    ListView childListView;

    @BindView(R.id.ctl_title)
    LinearLayout allCar;

    @BindView(base.lib.R.id.et_set_upload_ip)
    LinearLayout mLayout;

    /**
     * The brand object: its name becomes the title, its imagePath is copied onto a chosen series,
     * and its JSON text becomes the car logo when the whole brand is picked.
     */
    private JSONObject allCarMap;
    private ChildAdapter childAdapter;

    /**
     * Group rows shown by ChildAdapter; each element is an object with a name and a carSeriesList
     * array, and null means an empty list.
     */
    private JSONArray array;
    private static final String kResponse_name = "name";
    private static final String kResponse_carSeriesList = "carSeriesList";
    private static final String kResponse_id = "id";
    private static final String kResponse_imagePath = "imagePath";
    private Intent intent;

    /**
     * Decides whether the all-cars row shows; any value other than "ask_order" leaves it visible,
     * and the value is passed on to the next-level fragment.
     */
    private String type = "goods_list";

    /**
     * The arguments bundle starts empty; onItemClick later hands this same bundle to the next
     * fragment.
     */
    public static JyjCarOneFragment newInstance() {
        JyjCarOneFragment fragment = new JyjCarOneFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public JyjCarOneFragment() {

    }

    /**
     * allCarMap must be non-null because it is logged with toString; type keeps its previous
     * value, which is "goods_list" unless set earlier.
     */
    public void setData(JSONArray seriesList, JSONObject allCarMap, Intent intent) {
        array = seriesList;
        this.allCarMap = allCarMap;
        this.intent = intent;
        YYLog.e(allCarMap.toString());
    }

    /**
     * Same as the three-argument form but also replaces type, for example with "ask_order" to hide
     * the all-cars row when the view is built.
     */
    public void setData(JSONArray seriesList, JSONObject allCarMap, Intent intent, String type) {
        array = seriesList;
        this.allCarMap = allCarMap;
        this.intent = intent;
        YYLog.e(allCarMap.toString());
        this.type = type;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(com.elleto.b2bautozimall.R.layout.jyj_car_one_brand_item, container, false);
        // Binding has to happen before the listeners and adapter below touch the bound fields.
        ButterKnife.bind(this, contentView);

        leftButton.setOnClickListener(this);
        if (allCarMap != null) {
            titleView.setText(allCarMap.stringForKey("name"));
        }

        // the "all cars" row is hidden when picking a car for an inquiry
        if (type.equals("ask_order")) {
            mLayout.setVisibility(View.GONE);
        } else {
            mLayout.setVisibility(View.VISIBLE);
        }
        allCar.setOnClickListener(this);

        childAdapter = new ChildAdapter(getActivity());
        childListView.setAdapter(childAdapter);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // Whole-brand pick: reuses the FilterBean already in the host intent under "datas" so its
        // other filter choices carry over, or starts a fresh one, then stores it back under the
        // same key.
        if (v.getId() == com.elleto.b2bautozimall.R.id.allCar) {
            //choose all of the car series, and also send the logo
            if (getActivity() != null) {
                FilterBean cars = (FilterBean) getActivity().getIntent().getSerializableExtra("datas");
                if (cars == null) {
                    cars = new FilterBean();
                }

                cars.carLogo = allCarMap.toString();
                cars.drawerType = "carLogo";
                getActivity().getIntent().putExtra("datas", cars);
            }
            // Only these two host activities get their right drawer closed; under any other host
            // the drawer stays open.
            if (getActivity() instanceof JyjGoodsListActivity) {
                ((JyjGoodsListActivity)getActivity()).getDrawerLayout().closeDrawer(Gravity.RIGHT);
            } else if (getActivity() instanceof JyjInquiryActivity) {
                ((JyjInquiryActivity) getActivity()).getDrawerLayout().closeDrawer(Gravity.RIGHT);
            }

        } else if (v.getId() == com.elleto.b2bautozimall.R.id.button_left) {
            // commitAllowingStateLoss lets the removal run even after the activity has saved its
            // state, though the removal is then lost if that state is restored.
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // childAdapter is created in onCreateView, which the fragment lifecycle runs before
        // onResume; this redraw picks up an array set after the view was built.
        childAdapter.notifyDataSetChanged();
    }

    class ChildAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

        private final Context mContext;

        public ChildAdapter(Context context) {
            mContext = context;
        }


        @Override
        public int getCount() {
            // A null array yields zero rows, so the list stays empty until setData supplies one.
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
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Each call inflates a new row instead of reusing convertView, giving every group its
            // own grid adapter over that group's carSeriesList, while all grids share this adapter
            // as their click listener.
            LinearLayout contentView = (LinearLayout) View.inflate(mContext, com.elleto.b2bautozimall.R.layout.fitting_car_brand_child_item, null);
            TextView parentTextView = (TextView) contentView.findViewById(com.elleto.b2bautozimall.R.id.parentitem2);
            AppNoScrollGridView gridView = (AppNoScrollGridView) contentView.findViewById(com.elleto.b2bautozimall.R.id.gridview);
            JSONObject jsonObject = (JSONObject) getChild(position);
            parentTextView.setText(jsonObject.stringForKey(kResponse_name));
            GridViewAdpter gridAdapter = new GridViewAdpter(mContext, jsonObject.arrayForKey(kResponse_carSeriesList), gridView);
            gridView.setAdapter(gridAdapter);

            gridView.setTag(position);
            gridView.setOnItemClickListener(this);
            gridAdapter.notifyDataSetChanged();

            return contentView;
        }

        public Object getChild(int postion) {
            return array.getJSONObject(postion);
        }


        //clicking a series opens the next level with the brand's logo attached
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tapped cell's tag is the series object stored by GridViewAdpter; the brand's
            // imagePath is written into it before it is serialized, so the next fragment receives
            // both the series id and the brand logo path.
            if (parent.getAdapter().getItem(position) != null) {
                JSONObject json = (JSONObject) view.getTag();
                json.put(kResponse_imagePath, allCarMap.stringForKey(kResponse_imagePath));

                JyjCarTwoFragment fragment = JyjCarTwoFragment.newInstance(json.stringForKey(kResponse_id));
                fragment.setArguments(getArguments());
                fragment.setData(json.toString(), intent, type);
                // Using add rather than replace leaves this fragment beneath the new one in
                // menu_content_right.
                getActivity().getSupportFragmentManager().beginTransaction().add(com.elleto.b2bautozimall.R.id.menu_content_right, fragment).commitAllowingStateLoss();
                childAdapter.notifyDataSetChanged();
            }


        }

    }

    class GridViewAdpter extends BaseAdapter {
        private final LayoutInflater mInflater;
        private final JSONArray list;

        public GridViewAdpter(Context context, JSONArray list, GridView mGridView) {
            this.list = list;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.length();
        }

        @Override
        public Object getItem(int position) {
            // A position past the end returns null instead of reading outside the array.
            return list.length() > position ? list.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(com.elleto.b2bautozimall.R.layout.fitting_car_brand_group_cell_item, null);
            }
            TextView mTextViewCounts = (TextView) convertView.findViewById(com.elleto.b2bautozimall.R.id.textview_label);
            ImageView mImageViewCounts = (ImageView) convertView.findViewById(com.elleto.b2bautozimall.R.id.imageView_label_selected);
            JSONObject  jsonObject = (JSONObject) getItem(position);
            jsonObject.stringForKey("id");
            // In range, the cell shows the series name and carries its object as the tag that
            // onItemClick reads; otherwise the text is cleared and the selected marker hidden.
            if (position < list.length()) {
                convertView.setTag(jsonObject);
                mTextViewCounts.setText(jsonObject.stringForKey("name"));
            } else {
                mTextViewCounts.setText("");
                mImageViewCounts.setVisibility(View.GONE);
            }

            return convertView;
        }


    }
}
