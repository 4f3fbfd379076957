/*
 * Shows a drawer page listing car makes, each row with a title and a non-scrolling grid of series
 * taken from that row's carSeriesList. setData supplies the rows and the all-cars record, and
 * setDrawerLayout must come before onCreateView so this fragment becomes the drawer listener.
 * Tapping the all-cars header opens the goods list filtered by allCarMap's id and name and closes
 * the parent's right drawer. Tapping a series adds a second-level fragment to the parent's
 * menu_content container. Closing the drawer removes this fragment from its parent.
 */
package jyj.search.car.slidingmenupage;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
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
import jyj.search.car.JyjModelMainFragment;

public class JyjSeachCarOneFragment extends Fragment implements View.OnClickListener, DrawerLayout.DrawerListener {

  /**
   * JSON keys read from each response object; name and carSeriesList drive the list rows and their
   * grids.
   */
  public static final String kResponse_carSeriesList = "carSeriesList";
  public static final String kResponse_id = "id";
  public static final String kResponse_imagePath = "imagePath";
  public static final String kResponse_name = "name";
  /**
   * Outer list rows; each element is read as a JSON object holding a name and a carSeriesList
   * array.
   */
  private JSONArray array;  //数据
  /**
   * Read only in onClick, where its id and name become the filter for the all-cars shortcut.
   */
  JSONObject allCarMap;
  DrawerLayout drawerLayout;

  /**
   * The argument Bundle stays empty; content arrives through setData instead.
   */
  public static JyjSeachCarOneFragment newInstance() {
    JyjSeachCarOneFragment jySlidingFragment = new JyjSeachCarOneFragment();
    Bundle args = new Bundle();
    jySlidingFragment.setArguments(args);
    return jySlidingFragment;
  }

  public void setData(JSONArray array, JSONObject allCarMap) {
    this.array = array;
    this.allCarMap = allCarMap;
    // Logging calls toString on the array, so a null array throws here.
    YYLog.e(array.toString());
  }

  /**
   * Only the drawer is stored. It is registered as listener in onCreateView, so a call after the
   * view exists has no effect on registration.
   */
  public void setDrawerLayout(DrawerLayout drawerLayout, View v) {
    this.drawerLayout = drawerLayout;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @BindView(R.id.ctl_title)
  LinearLayout allCar;
  @BindView(R.id.tv_safe)
  ListView childListView;
  ChildAdapter childAdapter;
  @BindView(R.id.iv_add_cart)
  Button leftButton;
  @BindView(base.lib.R.id.scrPlugin)
  TextView titleView;
  @BindView(base.lib.R.id.cb_isupload)
  TextView tvBack;
  @BindView(base.lib.R.id.tv_set_upload_ip)
  View viewNavBar;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(com.elleto.b2bautozimall.R.layout.car_brand_item, container, false);
    // Fills the @BindView fields; initNavBar and the listener setup below dereference them, so
    // binding must come first.
    ButterKnife.bind(this, v);
    initNavBar();
    allCar.setOnClickListener(this);
    tvBack.setOnClickListener(this);
    childAdapter = new ChildAdapter(getActivity());
    childListView.setAdapter(childAdapter);
    // Without a drawer set beforehand, close events never reach onDrawerClosed and the fragment is
    // not removed.
    if (drawerLayout != null) {
      drawerLayout.setDrawerListener(this);
    }
    return v;
  }

  /**
   * setBackground exists only from API 16, which is why the method is marked for that level.
   */
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private void initNavBar() {
    leftButton.setOnClickListener(this);//标题左侧按钮
    leftButton.setBackground(null);

    leftButton.setText(com.elleto.b2bautozimall.R.string.back);
		viewNavBar.setVisibility(View.GONE);
  }


  @Override
  public void onClick(View view) {
    // The tv_back branch is empty, so taps on the back text have no effect.
    if (view.getId() == com.elleto.b2bautozimall.R.id.allCar) {
      FilterBean datas = new FilterBean();
      String strId = allCarMap.stringForKey("id");
      String strName = allCarMap.stringForKey("name");
      datas.carLogoId = strId;
      datas.carName = strName;
      datas.drawerType = "carLogo";
      // The line below casts the parent fragment to JyjModelMainFragment to close its right-side
      // drawer after the goods list is started.
      JyjGoodsListActivity.start(getContext(), datas);
      ((JyjModelMainFragment) getParentFragment()).getDrawerLayout().closeDrawer(Gravity.RIGHT);
    } else if (view.getId() == com.elleto.b2bautozimall.R.id.tv_back) {
    }
  }

  @Override
  public void onDrawerSlide(View drawerView, float slideOffset) {

  }

  @Override
  public void onDrawerOpened(View drawerView) {

  }

  @Override
  public void onDrawerClosed(View drawerView) {
    // Removal uses the parent's child manager. commitAllowingStateLoss lets it proceed even after
    // the parent's state was saved.
    getParentFragment().getChildFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
  }

  @Override
  public void onDrawerStateChanged(int newState) {

  }

  /**
   * Builds one outer row per array element, each holding a title and its own grid of series; it
   * also handles taps on those grids.
   */
  class ChildAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private Context mContext;

    public ChildAdapter(Context context) {
      this.mContext = context;
    }

    @Override
    public int getCount() {
      // With no data set yet, the list shows zero rows instead of failing.
      return array == null ? 0 : array.length();
    }

    @Override
    public Object getItem(int i) {
      return array.get(i);
    }

    @Override
    public long getItemId(int i) {
      return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
      ViewHolder holder;
      // ViewHolder caches the grid and title lookups so recycled rows skip findViewById.
      if (view == null) {
        holder = new ViewHolder();
        view = View.inflate(mContext, com.elleto.b2bautozimall.R.layout.fitting_car_brand_child_item, null);
        holder.gridView = (AppNoScrollGridView) view.findViewById(com.elleto.b2bautozimall.R.id.gridview);
        holder.parentTextView = (TextView) view.findViewById(com.elleto.b2bautozimall.R.id.parentitem2);
        view.setTag(holder);
      } else {
        holder = (ViewHolder) view.getTag();
      }
      LinearLayout layoutView = (LinearLayout) view;
      JSONObject object = (JSONObject) getChild(i);
      holder.parentTextView.setText(object.stringForKey(kResponse_name));
      // A fresh grid adapter is made on every bind. The shared gridAdapter field therefore refers
      // only to the most recently bound row's grid.
      gridAdapter = new GridViewAdpter(mContext, object.arrayForKey(kResponse_carSeriesList), holder.gridView);
      holder.gridView.setAdapter(gridAdapter);
      holder.gridView.setTag(Integer.valueOf(i));
      holder.gridView.setOnItemClickListener(this);
      gridAdapter.notifyDataSetChanged();
      return layoutView;
    }

    Object getChild(int i) {
      return array.getJSONObject(i);
    }

    /**
     * The padding cell's getItem returns null, so tapping it does nothing. A real cell's tag is
     * the series JSON object set in GridViewAdpter.getView, and its toString text is passed to the
     * second fragment.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
      if (adapterView.getAdapter().getItem(i) != null) {
        JyjSeachCarTwoFragment twoFragment = JyjSeachCarTwoFragment.newInstance(null);
        twoFragment.setData(view.getTag().toString());
        // The second level is added on top in the parent's menu_content container, rather than
        // replacing this fragment.
        getParentFragment().getChildFragmentManager().beginTransaction().add(com.elleto.b2bautozimall.R.id.menu_content, twoFragment).commitAllowingStateLoss();
      }
    }

    class ViewHolder {
      AppNoScrollGridView gridView;
      TextView parentTextView;
    }
  }

  /**
   * Overwritten by each ChildAdapter.getView call; it holds the adapter of the last bound row.
   */
  GridViewAdpter gridAdapter;

  /**
   * Shows the series names of one outer row as grid cells, padding an odd count with a blank cell.
   */
  class GridViewAdpter extends BaseAdapter {

    protected LayoutInflater mInflater;
    private JSONArray list;

    public GridViewAdpter(Context context, JSONArray list, GridView gridView) {
      this.list = list;
      mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
      //奇数个数时添加一个空的占位格，以显示偶数个数
      return list.length() % 2 != 0 ? list.length() + 1 : list.length();
    }


    public Object getItem(int position) {
      return list.length() > position ? list.get(position) : null;
    }

    /*
     * 获取行ID，
     */
    public long getItemId(int position) {
      return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
        convertView = mInflater.inflate(com.elleto.b2bautozimall.R.layout.fitting_car_brand_group_cell_item, null);
      }

      //填充textView内容
      TextView mTextViewCounts = (TextView) convertView.findViewById(com.elleto.b2bautozimall.R.id.textview_label);

      // Only the padding cell reaches the else branch, where position equals list.length() and
      // getItem would return null.
      if (position < list.length()) {
        JSONObject jsonObject = (JSONObject) getItem(position);
        convertView.setTag(jsonObject);
        mTextViewCounts.setText(jsonObject.stringForKey(kResponse_name));
      } else {
        mTextViewCounts.setText("");
      }


      return convertView;
    }

  }
}
