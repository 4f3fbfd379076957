/*
 * Shows a list of car brands grouped by pinyin initial, with a letter index bar that scrolls the
 * expandable list to the chosen group. On each resume it reads a Realm cache row and asks the
 * server whether the page version has changed. When the reply's updateflag is 1 it downloads the
 * full brand list, stores the raw JSON in shared preferences and rebuilds the groups; with no
 * network, an empty reply, an error or no update, it rebuilds from the stored JSON instead.
 * initCarlogo fills jsonPinyin and arrayListPinyinKeyAsc, which the inner FloatingAdapter reads
 * for every group and child. Tapping a brand row opens a JyjCarOneFragment with that brand's
 * series list and the intent given to setData.
 */
package jyj.goods.list.filter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import base.lib.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.commonwidget.AppNoScrollGridView;
import com.autozi.commonwidget.Floating.AppWrapperExpandableListAdapter;
import com.common.fragment.YYBaseFragment;
import com.common.ormlite.cache.Cache;
import com.common.util.HttpUtil;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.yy.common.util.YYAdditions;
import com.yy.common.util.YYApplication;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYUser;
import com.yy.common.view.YYIndexBarView;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;

import jyj.goods.list.JyjGoodsListActivity;
import jyj.goods.list.bean.FilterBean;
import jyj.home.inquiry.JyjInquiryActivity;
import jyj.search.car.adapter.JyjSeachHotCarAdapter;

/**
 * @desecration 选择车型
 */
public class JyjSelectCarModelFragment extends YYBaseFragment implements View.OnClickListener, ExpandableListView.OnChildClickListener {

    /**
     * Key of the Realm Cache row that holds this page's version data; checkUpdate looks it up and
     * updatePage writes it.
     */
    private static final String CACHE_ID = "cache_car";
    /**
     * With RESULT_OK, onActivityResult forwards the result data for this request code to the host
     * activity's caller and finishes the host.
     */
    private static final int kIn_carModel = 3;//车型请求码
    /**
     * Keys read from the brand JSON: letterList holds the entries that are grouped by letter, each
     * entry carries a carLogoList of brands, and each brand has id, name, imagePath and a
     * carBrandList of series.
     */
    private static final String kResponse_list = "list";
    private static final String kResponse_name = "name";
    private static final String kResponse_id = "id";
    private static final String kResponse_carBrandList = "carBrandList";
    private static final String kResponse_letterList = "letterList";
    private static final String kResponse_carLogoList = "carLogoList";
    private static final String kResponse_letter = "letter";
    private static final String kResponse_imagePath = "imagePath";
    /**
     * 订单
     */
    public static final String ASK_ORDER = "ask_order";
    /**
     * 商品列表
     */
    public static final String GOODS_LIST = "goods_list";
    /**
     * Shared-preferences key for the last downloaded brand JSON; loadAll writes it and loadCache
     * reads it back when the server is not used.
     */
    public static final String kSP_carLogo = "carLogo";//品牌数据
    private static final int kHttp_all = 1;

    /**
     * Hides the floating letter bubble; it is posted 1500 ms after each touch on the index bar.
     */
    private OverlayThread overlayThread;
    private FloatingAdapter adapter;
    /**
     * Maps each letter key to an array whose first element holds that letter's carLogoList; it
     * stays null until initCarlogo runs.
     */
    private JSONObject jsonPinyin;
    /**
     * Sorted group keys: a key's index here is both its group position in the adapter and its
     * index in the letter bar. The list is empty until the first load, so the adapter reports zero
     * groups and never reads the null jsonPinyin.
     */
    private ArrayList<String> arrayListPinyinKeyAsc = new ArrayList<String>();
    private Handler handler;
    /**
     * Filter intent from setData, handed unchanged to JyjCarOneFragment when a brand is tapped; it
     * is null if setData was never called.
     */
    private Intent intent;

    /**
     * Texts for the empty view: no brands, load failure (tap to retry), and loading.
     */
    String stringEmptyNormal = "还没有数据!";
    String stringEmptyFail = "数据加载失败,点击重新加载.";
    String stringEmptyLoading = "数据加载中...";
    @BindView(R.id.top_line)
    YYIndexBarView indexBarView;//声明右侧字母表
    @BindView(com.autozi.autozierp.R.id.rv_right)
    TextView leftButton;
    @BindView(com.autozi.autozierp.R.id.iv_cart)
    ExpandableListView listview;
    @BindView(com.autozi.autozierp.R.id.tv_confirm)
    FrameLayout layoutAll;
    @BindView(com.autozi.autozierp.R.id.textview_selector)
    TextView textViewChar;
    @BindView(com.autozi.autozierp.R.id.radio_select_brand)
    TextView viewEmpty;
    /**
     * Ids taken from the "id" field of the JSON string extras parsed in setData.
     */
    private String strCarLogoId;
    private String strCarModelId;
    private String strCarSerialId;
    /**
     * Collects the filter extras in setData before they are merged into the fragment arguments.
     */
    private final Bundle bundle = new Bundle();
    private Realm myRealm;
    private Cache mCache;
    private static final int kFroResult_login = 4;//登录
    /**
     * The letterList array from the last brand JSON that was parsed.
     */
    public JSONArray arrayAll = new JSONArray();
    /**
     * Either GOODS_LIST or ASK_ORDER. Only GOODS_LIST adds the hot-brand group, and initView
     * replaces this value with the one in the arguments.
     */
    private String type = GOODS_LIST;


    /**
     * Stores type under the "type" argument. initView reads that argument back, so the fragment
     * needs arguments holding this key before its view is created.
     */
    public static JyjSelectCarModelFragment newInstance(String type) {
        JyjSelectCarModelFragment fragment = new JyjSelectCarModelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public JyjSelectCarModelFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Realm instance shared through the application, used for the cache lookup and write.
        myRealm = YYApplication.getmRealm();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(com.elleto.b2bautozimall.R.layout.jyj_select_car_page_fragment, container, false);
        // Binding must run before the listeners below are set, since the bound view fields are
        // empty until then.
        ButterKnife.bind(this, contentView);
        leftButton.setOnClickListener(this);
        handler = new Handler();
        overlayThread = new OverlayThread();
        // Turns a letter index into a flat list position by adding each earlier group's children
        // plus one row for its header. Example: with groups of 1 and 5 children, index 2 gives
        // (1+1)+(5+1)=8, the header row of the third group. This works only while every group is
        // expanded.
        indexBarView.setOnTouchLetterChangeListenner((isTouched, letter, index) -> {
            int position = 0;
            for (int i = 0; i < index; i++)
            // 略过索引字母那一项
            {
                position += adapter.getChildrenCount(i) + 1; // 索引项占据一个位置
            }
            YYLog.i(" -- position -- == " + position);
            listview.setSelection(position);
            textViewChar.setText(letter);
            textViewChar.setVisibility(View.VISIBLE);
            // Removing the pending hide before posting it again restarts the 1500 ms timer, so the
            // bubble stays up while the finger keeps moving.
            handler.removeCallbacks(overlayThread);
            handler.postDelayed(overlayThread, 1500);
        });
        indexBarView.setHoverColor(ContextCompat.getColor(getActivity(), com.elleto.b2bautozimall.R.color.clear));
        initView();
        return contentView;
    }

    private void initView() {
        // The value stored by newInstance or left in the arguments after setData merged into them.
        type = getArguments().getString("type");
        adapter = new FloatingAdapter(getActivity());
        // The wrapper is set on the list, and FloatingAdapter supplies the data behind it.
        final AppWrapperExpandableListAdapter wrapperAdapter = new AppWrapperExpandableListAdapter(adapter);
        listview.setAdapter(wrapperAdapter);
        listview.setOnScrollListener(null);
        listview.setOnChildClickListener(this);
        // FloatingAdapter has no groups before the first load, so initCarlogo expands the groups
        // again once data arrives.
        for (int i = 0; i < wrapperAdapter.getGroupCount(); i++) {
            listview.expandGroup(i);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the version check 200 ms after every resume, so coming back to this page checks the
        // server again.
        listview.postDelayed(() -> checkUpdate(), 200);
    }

    private void loadAll() {
        // Requests the full brand list with empty parameters. The raw JSON is saved before it is
        // parsed, so loadCache can rebuild the list later without the network.
        HttpRequest.listCarLogo(HttpParams.listCarLogo("", "", "")).subscribe(new ProgressSubscriber<String>(getActivity()) {
            @Override
            public void onNext(String carLogoJson) {
                SharedPreferences.Editor editor = YYApplication.getAppPreferences().edit();
                editor.putString(kSP_carLogo, carLogoJson);
                editor.apply();
                initCarlogo(carLogoJson);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the empty view turns into a retry button.
                showEmpty();
            }
        });
    }


    private void showEmpty() {
        viewEmpty.setVisibility(View.VISIBLE);
        viewEmpty.setText(stringEmptyFail);
        // Each tap on the failure text starts loadAll again.
        viewEmpty.setOnClickListener(view -> loadAll());
        showToast(getString(com.elleto.b2bautozimall.R.string.data_load_fail));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancel, reloads the full brand list. With
        // RESULT_OK, code 3 returns the data and finishes the host, and code 4 (after login)
        // reloads and repeats the resume check.
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case kIn_carModel:
                    getActivity().setResult(getActivity().RESULT_OK, data);
                    getActivity().finish();
                    break;
                case kFroResult_login://登录成功
                    loadAll();
                    onResume();
                    break;
                default:
                    break;
            }
        } else {
            loadAll();
        }
    }


    @Override
    public void onClick(View v) {
        // Only the view with id button_left acts here; the group header views also use this
        // listener, and their taps do nothing in this method.
        if (v.getId() == com.elleto.b2bautozimall.R.id.button_left) {
            // Closes the right drawer of whichever of the two host activity types holds this
            // fragment; any other host is left unchanged.
            if (getActivity() instanceof JyjGoodsListActivity) {
                ((JyjGoodsListActivity) getActivity()).getDrawerLayout().closeDrawer(Gravity.RIGHT);
            } else if (getActivity() instanceof JyjInquiryActivity) {
                ((JyjInquiryActivity) getActivity()).getDrawerLayout().closeDrawer(Gravity.RIGHT);
            }
        }
    }


    /**
     * 检查更新
     */
    private void checkUpdate() {
        // The area store id is sent with the version check.
        String areaId = YYUser.getInstance().getAreaShoppingStoreId();
        // A null result means no version row has been saved yet.
        mCache = myRealm.where(Cache.class).equalTo("cache_id", CACHE_ID).findFirst();
        // 判断是否有缓存数据
        if (mCache != null) {
            // With no network the stored JSON is used whether or not a cache row exists; only the
            // request sent online differs between the two branches.
            if (!HttpUtil.isNetworkAvailable(getActivity())) {
                loadCache();
            } else {
                // Sends the stored version and pageVersionId so the server can compare them with
                // its own.
                loadIndexPage(areaId, mCache.getVersion(), mCache.getPageVersionId());
            }
        } else {
            if (!HttpUtil.isNetworkAvailable(getActivity())) {
                loadCache();
            } else {
                // With no cache row, empty strings are sent for both version values.
                loadIndexPage(areaId, "", "");
            }
        }
    }


    /**
     * 读取缓存数据
     */
    private void loadCache() {
        // Returns null if nothing was ever downloaded; nothing is then drawn and the empty view
        // keeps its current state.
        String userInfo = YYApplication.getAppPreferences().getString(kSP_carLogo, null);
        if (!TextUtils.isEmpty(userInfo)) {
            initCarlogo(userInfo);
        }
    }

    /**
     * 请求网络数据
     *
     * @param areaId      地区Id
     * @param version     版本号
     * @param versionId   请求id
     */
    private void loadIndexPage(String areaId, String version, String versionId) {
        // An empty reply or a request error falls back to the stored brand JSON.
        HttpRequest.indexPage(HttpParams.indexPage("6", version, versionId, areaId)).subscribe(new ProgressSubscriber<String>(getActivity()) {
            @Override
            public void onNext(String pageJson) {
                if (!TextUtils.isEmpty(pageJson)) {
                    updatePage(pageJson);
                } else {
                    loadCache();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadCache();
            }
        });
    }

    /**
     * 更新界面
     *
     * @param pageJson 数据
     */
    private void updatePage(final String pageJson) {
        boolean isUpdate = true;
        JSONObject jsonObject = new JSONObject(pageJson);//返回的全部数据赋值给JsonObject
        String updateVersion = jsonObject.stringForKey("version");//返回当前请求版本
        String pageVersionId = jsonObject.stringForKey("pageVersionId");//返回服务器最新版本id
        String areaStoreId = jsonObject.stringForKey("areaStoreId");//返回区域门店id
        // updateflag 1 makes updatePage fetch the full list; any other value rebuilds from the
        // stored JSON.
        if (jsonObject.getInt("updateflag") == 1) {//有更新时重新加载数据
            isUpdate = true;
        } else {
            isUpdate = false;
        }
        // 保存到数据库
        myRealm.beginTransaction();
        // When checkUpdate found no row, a new Cache is built; copyToRealmOrUpdate then inserts it
        // or updates the existing row.
        if (mCache == null) {
            mCache = new Cache();
        }
        mCache.setCache_id(CACHE_ID);
        mCache.setPageVersionId(pageVersionId);
        mCache.setAreaStoreId(areaStoreId);
        mCache.setVersion(updateVersion);
        myRealm.copyToRealmOrUpdate(mCache);
        myRealm.commitTransaction();
        // Setting isUpdate above picks between a full download and the shared-preferences copy.
        if (isUpdate) {
            loadAll();
        } else {
            loadCache();
        }
    }

    // 按拼音首字母分组品牌数据并刷新列表
    private void initCarlogo(String carLogoJson) {
        // Hidden first and shown again only if letterList turns out empty.
        viewEmpty.setVisibility(View.GONE);
        JSONObject response = new JSONObject(carLogoJson);
        arrayAll = response.arrayForKey(kResponse_letterList);
        if (arrayAll.length() == 0) {
            viewEmpty.setVisibility(View.VISIBLE);
            viewEmpty.setText(stringEmptyNormal);
        } else {

            // Groups the letterList entries by their letter field into an object keyed by letter.
            JSONObject sortJson = YYAdditions.jsonObject.pinyinSortFrom(arrayAll, kResponse_letter);
            YYLog.e("排序分组：" + sortJson.toString(2));

            arrayListPinyinKeyAsc = new ArrayList<>(sortJson.keySet());
            // The key set has no fixed order, so it is sorted to give an ascending letter bar and
            // ascending groups.
            Collections.sort(arrayListPinyinKeyAsc);
            jsonPinyin = sortJson;

            YYLog.e("拼音 : " + jsonPinyin);

            // For GOODS_LIST a hot-brand group is built from a fixed list of ten brands. It is
            // wrapped in the same shape as the other groups (an array whose first element carries
            // carLogoList), so getChildrenArray reads it unchanged.
            if (type.equals(JyjSelectCarModelFragment.GOODS_LIST)) {
                JSONArray jsonArrayCar = new JSONArray();
                jsonArrayCar.put(putHotCar("大众", "78", "http://image.partsmall.example/carlogo/20140421135050-78.png"));
                jsonArrayCar.put(putHotCar("现代", "55", "http://image.partsmall.example/carlogo/20140421134754-55.png"));
                jsonArrayCar.put(putHotCar("丰田", "37", "http://image.partsmall.example/carlogo/20140421135658-37.png"));
                jsonArrayCar.put(putHotCar("本田", "76", "http://image.partsmall.example/carlogo/20140421135938-76.png"));
                jsonArrayCar.put(putHotCar("别克", "72", "http://image.partsmall.example/carlogo/20140421134648-72.png"));
                jsonArrayCar.put(putHotCar("奥迪", "64", "http://image.partsmall.example/carlogo/20140421140757-64.png"));
                jsonArrayCar.put(putHotCar("福特", "9", "http://image.partsmall.example/carlogo/20140421140334-9.png"));
                jsonArrayCar.put(putHotCar("起亚", "33", "http://image.partsmall.example/carlogo/20140421134529-33.png"));
                jsonArrayCar.put(putHotCar("日产", "54", "http://image.partsmall.example/carlogo/20140421134545-54.png"));
                jsonArrayCar.put(putHotCar("长城", "18", "http://image.partsmall.example/carlogo/20140421141045-18.png"));

                JSONObject jsonObject = new JSONObject();
                jsonObject.put(kResponse_carLogoList, jsonArrayCar);
                jsonObject.put(kResponse_letter, "热");
                JSONArray jsonArrays = new JSONArray();
                jsonArrays.put(jsonObject);
                jsonPinyin.put("热", jsonArrays);
                YYLog.e("排序后的拼音 : " + arrayListPinyinKeyAsc);
                // Added at index 0 after sorting, so it stays first; the position-0 checks in the
                // adapter depend on this.
                arrayListPinyinKeyAsc.add(0, "热");
            }

            // The bar shows the same keys in the same order as the groups, so bar index i matches
            // group i in the touch handler's position sum.
            indexBarView.setLetters(arrayListPinyinKeyAsc);
            indexBarView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            // Every group must be expanded for the flat positions computed from the letter bar to
            // land on headers.
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                listview.expandGroup(i);
            }
        }
    }

    /**
     * Builds one brand entry with the same id, name and imagePath keys that the server entries
     * use.
     */
    private JSONObject putHotCar(String name, String id, String imgPath) {
        JSONObject jsonCar = new JSONObject();
        jsonCar.put("name", name);
        jsonCar.put("id", id);
        jsonCar.put("imagePath", imgPath);
        return jsonCar;
    }


    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        // getChildView tags each brand row with its JSONObject; that object supplies the series
        // list and the brand fields read below.
        JSONObject categorylist = (JSONObject) view.getTag();
        JSONArray categoryArray = categorylist.arrayForKey(kResponse_carBrandList);//车系
        String brandId = categorylist.stringForKey(kResponse_id);//品牌id
        String brandName = categorylist.stringForKey(kResponse_name);//品牌name
        String imagePath = categorylist.stringForKey(kResponse_imagePath);
        // Only id, name and imagePath go into this map; the series array is passed to the next
        // fragment on its own.
        JSONObject map = new JSONObject();
        map.put(kResponse_id, brandId);
        map.put(kResponse_name, brandName);
        map.put(kResponse_imagePath, imagePath);
        JyjCarOneFragment oneFragment = JyjCarOneFragment.newInstance();
        oneFragment.setData(categoryArray, map, intent, type);
        FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
        // The series fragment is added to menu_content_right without removing this one, so this
        // list stays underneath it.
        tx.add(com.elleto.b2bautozimall.R.id.menu_content_right, oneFragment);
        tx.commitAllowingStateLoss();
        System.out.print(categoryArray.length());
        adapter.notifyDataSetChanged();
        // Returning false leaves the click to the list's default handling.
        return false;
    }


    /**
     * Copies the listed extras into the bundle, so a missing string extra is stored as null.
     * carModel, carLogoId and carSeriesId are parsed as JSON strings and only their "id" field is
     * kept.
     */
    public void setData(Intent intentFilter) {
        this.intent = intentFilter;
        // Defaults to false when the intent has no "general" extra.
        bundle.putBoolean("general", intentFilter.getBooleanExtra("general", false));
        bundle.putString("carModel", intentFilter.getStringExtra("carModel"));
        bundle.putString("carLogoId", intentFilter.getStringExtra("carLogoId"));
        bundle.putString("carSeriesId", intentFilter.getStringExtra("carSeriesId"));
        bundle.putString("keyWords", intentFilter.getStringExtra("keyWords"));
        bundle.putString("vin", intentFilter.getStringExtra("vin"));
        bundle.putString("oem", intentFilter.getStringExtra("oem"));
        bundle.putString("goodsName", intentFilter.getStringExtra("goodsName"));
        bundle.putString("gbn", intentFilter.getStringExtra("gbn"));
        bundle.putString("gbc", intentFilter.getStringExtra("gbc"));
        bundle.putString("brandData", intentFilter.getStringExtra("brandData"));
        bundle.putString("categoryData", intentFilter.getStringExtra("categoryData"));
        bundle.putString("secondCategory", intentFilter.getStringExtra("secondCategory"));
        bundle.putString("wearingCategory", intentFilter.getStringExtra("wearingCategory"));
        bundle.putString("secondWearingCategory", intentFilter.getStringExtra("secondWearingCategory"));
        bundle.putString("goodsAttribute", intentFilter.getStringExtra("goodsAttribute"));
        bundle.putString("wearingCategoryLevel", intentFilter.getStringExtra("wearingCategoryLevel"));
        String stringCarModel = bundle.getString("carModel");
        String stringCarlogBrand = bundle.getString("carLogoId");
        String stringCarSeriesBrand = bundle.getString("carSeriesId");
        if (!TextUtils.isEmpty(stringCarModel)) {
            JSONObject jsonObject = new JSONObject(stringCarModel);
            strCarModelId = jsonObject.stringForKey("id");
        }
        if (!TextUtils.isEmpty(stringCarlogBrand)) {
            JSONObject jsonObject = new JSONObject(stringCarlogBrand);
            strCarLogoId = jsonObject.stringForKey("id");
        }
        if (!TextUtils.isEmpty(stringCarSeriesBrand)) {
            JSONObject jsonObject = new JSONObject(stringCarSeriesBrand);
            strCarSerialId = jsonObject.stringForKey("id");
        }
        // The bundle built here is merged into the arguments set by newInstance, so "type" is
        // kept. initView reads "type" from whatever arguments are current.
        Bundle args = getArguments();
        if (args != null) {
            args.putAll(bundle);
        } else {
            setArguments(bundle);
        }
    }

    /**
     * Groups are the entries of arrayListPinyinKeyAsc and children come from jsonPinyin. The
     * adapter reads these fragment fields directly, so after initCarlogo replaces them,
     * notifyDataSetChanged is enough to redraw.
     */
    public class FloatingAdapter extends BaseExpandableListAdapter implements AdapterView.OnItemClickListener {
        private final LayoutInflater mInflater;
        private final Context mContext;

        public FloatingAdapter(Context context) {
            mContext = context;
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
            mInflater = (LayoutInflater) mContext.getSystemService("layout_inflater");
        }

        @Override
        public int getGroupCount() {
            return arrayListPinyinKeyAsc.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return arrayListPinyinKeyAsc.get(groupPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            TextView textView;
            // A header view keeps its TextView in its tag, so a reused view skips findViewById.
            if (convertView == null) {
                convertView = mInflater.inflate(
                        com.elleto.b2bautozimall.R.layout.fitting_category_all_child_item, null);
                // A click listener makes the header take the tap itself, so the list does not
                // collapse the group when a header is tapped.
                convertView.setOnClickListener(JyjSelectCarModelFragment.this);
                textView = (TextView) convertView
                        .findViewById(com.elleto.b2bautozimall.R.id.textView_category_all_child);
                convertView.setTag(textView);
            } else {
                textView = (TextView) convertView.getTag();
            }
            String title = (String) getGroup(groupPosition);
            // The "热" key is shown with the longer hot-brand label; every other key is shown as it
            // is.
            if ("热".equals(title)) {
                textView.setText("热门品牌");
            } else {
                textView.setText(title);
            }
            return convertView;
        }

        /**
         * Follows key → array → first element → carLogoList. Only the first element is read, so
         * all of a letter's brands must sit in that element's carLogoList.
         */
        private JSONArray getChildrenArray(int groupPosition) {
            String key = arrayListPinyinKeyAsc.get(groupPosition);
            YYLog.i(" --- key --- " + key);
            JSONArray array2 = jsonPinyin.arrayForKey(key);
            YYLog.i(" --- array2 --- " + array2.toString());
            JSONObject jsonObject = array2.getJSONObject(0);
            YYLog.i(" --- jsonObject --- " + jsonObject);
            JSONArray array1 = jsonObject.arrayForKey(kResponse_carLogoList);
            YYLog.i(" --- array1 --- " + array1);
            return array1;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // The hot group reports one child, a single grid that holds all its brands, which also
            // keeps the index-bar position sum right.
            int length = getChildrenArray(groupPosition).length();
            // 热门品牌整体以一个网格子项显示
            if (groupPosition == 0 && type.equals(JyjSelectCarModelFragment.GOODS_LIST)) {
                length = 1;
            }
            return length;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // For the hot group under GOODS_LIST this is never called by getChildView, which
            // passes the whole array to the grid instead.
            return getChildrenArray(groupPosition).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {

            // convertView is not reused, so every child row is inflated again.
            View view = null;
            int resourceID = 0;
            if (type.equals(JyjSelectCarModelFragment.GOODS_LIST)) {
                if (groupPosition == 0) {
                    resourceID = com.elleto.b2bautozimall.R.layout.jyj_seach_hot_car_item;
                    view = mInflater.inflate(resourceID, null);

                    view.setBackgroundResource(com.elleto.b2bautozimall.R.color.white);

                    // The whole hot-brand array goes to the grid adapter, and the row's tag is
                    // that array rather than one brand.
                    JSONArray json = getChildrenArray(groupPosition);
                    AppNoScrollGridView gridView = (AppNoScrollGridView) view.findViewById(com.elleto.b2bautozimall.R.id.gridview);
                    view.setTag(json);
                    JyjSeachHotCarAdapter gridAdapter = new JyjSeachHotCarAdapter(mContext, json, gridView);
                    gridView.setAdapter(gridAdapter);
                    gridView.setTag(groupPosition);
                    // A tap on a grid cell goes to onItemClick below, not to onChildClick.
                    gridView.setOnItemClickListener(this);
                    gridAdapter.notifyDataSetChanged();
                } else {
                    resourceID = com.elleto.b2bautozimall.R.layout.common_jyj_car_pinyin_item;
                    view = mInflater.inflate(resourceID, null);
                    view.setBackgroundResource(com.elleto.b2bautozimall.R.color.white);
                    // Each list row's tag is its brand object, which onChildClick reads when the
                    // row is tapped.
                    JSONObject json = (JSONObject) getChild(groupPosition, childPosition);
                    view.setTag(json);
                    ImageView imageView = (ImageView) view.findViewById(com.elleto.b2bautozimall.R.id.imageview_select);
                    TextView textView = (TextView) view.findViewById(com.elleto.b2bautozimall.R.id.textview_label);
                    String strId = json.stringForKey(kResponse_id);
                    String strImage = json.stringForKey(kResponse_imagePath);
                    textView.setText(json.stringForKey(kResponse_name));
                    textView.setTextColor(ContextCompat.getColor(getActivity(), com.elleto.b2bautozimall.R.color.text_black2orange));
                    Drawable drawableSelected = ContextCompat.getDrawable(getActivity(), com.elleto.b2bautozimall.R.drawable.selector_cell_right_null_focus);
                    // setCompoundDrawables does not size the drawable, so its bounds are set to
                    // its minimum size first.
                    drawableSelected.setBounds(0, 0, drawableSelected.getMinimumWidth(), drawableSelected.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, drawableSelected, null);
                    // image_default is the placeholder shown in the ImageView while the image is
                    // fetched.
                    YYImageDownloader.downloadImage(strImage, imageView, com.elleto.b2bautozimall.R.drawable.image_default);
                }
            } else {
                // For any type other than GOODS_LIST there is no hot group, so every group,
                // position 0 included, uses plain brand rows.
                resourceID = com.elleto.b2bautozimall.R.layout.common_jyj_car_pinyin_item;
                view = mInflater.inflate(resourceID, null);
                view.setBackgroundResource(com.elleto.b2bautozimall.R.color.white);
                JSONObject json = (JSONObject) getChild(groupPosition, childPosition);
                view.setTag(json);
                ImageView imageView = (ImageView) view.findViewById(com.elleto.b2bautozimall.R.id.imageview_select);
                TextView textView = (TextView) view.findViewById(com.elleto.b2bautozimall.R.id.textview_label);
                String strId = json.stringForKey(kResponse_id);
                String strImage = json.stringForKey(kResponse_imagePath);
                textView.setText(json.stringForKey(kResponse_name));
                textView.setTextColor(ContextCompat.getColor(getActivity(), com.elleto.b2bautozimall.R.color.text_black2orange));
                Drawable drawableSelected = ContextCompat.getDrawable(getActivity(), com.elleto.b2bautozimall.R.drawable.selector_cell_right_null_focus);
                drawableSelected.setBounds(0, 0, drawableSelected.getMinimumWidth(), drawableSelected.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawableSelected, null);
                YYImageDownloader.downloadImage(strImage, imageView, com.elleto.b2bautozimall.R.drawable.image_default);
            }
            return view;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Expects the tapped grid cell's tag to be the brand JSONObject.
            JSONObject json = (JSONObject) view.getTag();
            JyjGoodsListActivity activity = (JyjGoodsListActivity) getActivity();
            if (activity != null) {
                // Reads the FilterBean from the host activity's own intent, or starts a new one,
                // records the brand JSON and a drawerType of "carLogo", writes it back to that
                // intent, and then closes the right drawer.
                FilterBean datas = (FilterBean) getActivity().getIntent().getSerializableExtra("datas");
                if (datas == null) {
                    datas = new FilterBean();
                }
                datas.carLogo = json.toString();
                datas.drawerType = "carLogo";
                getActivity().getIntent().putExtra("datas", datas);
                activity.getDrawerLayout().closeDrawer(Gravity.RIGHT);

            }
        }

    }

    /**
     * A Runnable posted on the main-thread handler, not a thread of its own.
     */
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            textViewChar.setVisibility(View.GONE);
        }
    }

}
