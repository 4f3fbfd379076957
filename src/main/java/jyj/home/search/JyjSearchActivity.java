/*
 * Lets the user search goods in one of three modes (keyword, VIN or OEM) and then opens
 * JyjGoodsListActivity with the chosen search before closing itself. The current mode is held as
 * an Integer tag on tvSpinner: filterSpinner sets it, and getFiterName, historyTrack and every
 * click path read it. Past searches live in arrayMySearch, newest first. They are saved as a JSON
 * string in shared preferences and drawn by SectionAdapterDataSource below a grid of hot searches,
 * which is read from a string resource. In keyword mode each text change sends a facet request,
 * and keySearchHandler fills listviewKey through AutoTextViewAdapter. Typing Enter, tapping a
 * suggestion, tapping a history row and tapping a hot word each build a searchData extra, start
 * the list activity and call finish().
 */
package jyj.home.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.autozi.commonwidget.AppNoScrollGridView;
import com.autozi.commonwidget.PopMenu;
import com.common.MallFilter;
import com.common.customspinner.SearchMenu;
import com.common.util.HttpUtil;
import com.common.util.URLApi;
import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYBaseActivity;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.adapter.YYSectionAdapterDelegate;
import com.yy.common.http.ApiHandler;
import com.yy.common.http.RequestInfo;
import com.yy.common.util.YYAdditions;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYResponse;
import com.yy.common.util.YYUtil;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import jyj.goods.list.JyjGoodsListActivity;
import jyj.goods.list.bean.FilterBean;

/**
 * 描述：搜索页面
 */
public class JyjSearchActivity extends YYNavActivity implements TextView.OnEditorActionListener, AdapterView.OnItemClickListener, TextWatcher, View.OnTouchListener {
    /**
     * History list; onCreate adds the hot-search grid to it as a header view, so grid taps go to
     * the grid's own listener and not to the section adapter.
     */
    @BindView(com.autozi.autozierp.R.id.ll_select_carModel)
    ListView listview;
    //删除历史记录
    @BindView(com.autozi.autozierp.R.id.tv_choose)
    Button buttonDel;
    //搜索框
    @BindView(com.autozi.autozierp.R.id.llallCar)
    EditText editText;
    //筛选条件
    @BindView(com.autozi.autozierp.R.id.tv_right_text)
    TextView tvSpinner;
    @BindView(com.autozi.autozierp.R.id.tv_goodsTypeName)
    FrameLayout mFlSearchShadow;
    /**
     * Suggestion list for keyword mode; keySearchHandler shows it when a response has entries and
     * hides it when a response has none.
     */
    @BindView(com.autozi.autozierp.R.id.iv_del)
    ListView listviewKey;
    @BindView(com.autozi.autozierp.R.id.iv_img)
    TextView viewEmptyKey;
    /**
     * Suggestion area that afterTextChanged hides when the keyword text is empty and shows
     * otherwise.
     */
    @BindView(com.autozi.autozierp.R.id.tv_add)
    View layoutKey;
    //热门搜索
    AppNoScrollGridView mGridView;
    /**
     * Shown instead of the history list by showEmpty(true); showEmpty is only ever called with
     * false here, so it stays hidden.
     */
    @BindView(com.autozi.autozierp.R.id.radio_select_brand)
    ImageView viewEmpty;
    /**
     * Draws arrayHot in the header grid.
     */
    private FilterAdapter adapterFilter;
    /**
     * Section adapter that wraps sectionAdapterDataSource and the delegate; it is also registered
     * as the history list's item-click listener.
     */
    YYSectionAdapter adapter;
    AutoTextViewAdapter textAdapter;
    private SectionAdapterDataSource sectionAdapterDataSource;
    private SearchMenu searchMenu;
    /**
     * Empty until onCreate parses the hot-search string resource. Each entry is read like a
     * history entry, by its name, type and searchConditions.
     */
    private JSONArray arrayHot = new JSONArray();
    /**
     * Newest-first history, capped at 15 entries by addSearch. When storage is empty it holds a
     * single entry named "placeholder". loadMysearch may replace it with a new instance, so the
     * data source is handed the current reference through setDatas after each load.
     */
    private JSONArray arrayMySearch = new JSONArray();
    /**
     * Replaced by each successful facet response. onItemClick indexes this field by the tapped
     * row, so it has to be the same array that textAdapter is showing.
     */
    private JSONArray arrayKeySearch = new JSONArray();
    /**
     * Maps a history name to its index in arrayMySearch. Only loadMysearch rebuilds it; addSearch
     * reads it but does not rewrite it.
     */
    private Map<String, Integer> mapSearch = new HashMap<>();

    //筛选条件
    private static final int KEY = 0;
    /**
     * Mode values stored in tvSpinner's tag and in each history entry's top-level "type". They
     * match the item ids that initMenu gives SearchMenu and the cases in filterSpinner.
     */
    private static final int VIN = 1;
    private static final int OEM = 2;

    /**
     * JSON keys for the labels in the history section's footer and header items.
     */
    public static final String kvEnum_clear = "clear";
    public static final String kvEnum_header = "header";

    /**
     * The shared "type" key holds the search mode at the top level of a history entry and the
     * facet type inside its searchConditions object.
     */
    public static final String kResponse_list = "list";
    public static final String kResponse_type = "type";
    public static final String kResponse_title = "title";


    /**
     * Fields of a history entry's searchConditions object. Both history builders write every one
     * of them, empty unless the mode or facet type fills one in.
     */
    public static final String kResponse_categoryId = "categoryId";
    public static final String kResponse_brandId = "brandId";
    public static final String kResponse_carModelId = "carModelId";
    public static final String kResponse_goodsName = "goodsName"; //商品名称（精确搜索）
    public static final String kResponse_vin = "vin"; //VIN码
    public static final String kResponse_oem = "oem"; //OEM码
    public static final String kResponse_keyWords = "keyWords"; //关键字
    public static final String kResponse_goodsBrandId = "goodsBrandId"; //商品品牌
    public static final String kResponse_gbn = "gbn";//国标名
    public static final String kResponse_gbc = "gbc";//国标码
    /**
     * Same key as kResponse_type. Inside searchConditions, a later put on either constant
     * overwrites the earlier one; historyTrack writes "" and then -1 to the same slot, leaving -1.
     */
    public static final String kResponse_facetType = "type";
    public static final String kResponse_name = "name";
    public static final String kResponse_count = "count";
    public static final String kResponse_param = "param";
    public static final String kResponse_categoryLevel = "categoryLevel";
    public static final String kResponse_value = "value";
    public static final String kResponse_searchConditions = "searchConditions";


    /**
     * Shared-preferences key under which addSearch and the footer handler save the history as a
     * JSON array string.
     */
    public static final String kvEnum_MySearch = "myJyjSearch";

    /**
     * Key of the suggestion array in the facet response.
     */
    public static final String kResponse_keyWordsList = "keyWordsList";

    /**
     * Returning false lets the search box go on handling the touch normally.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * The order of steps matters here. Views are bound before filterSpinner touches them, the data
     * source and adapter are built before loadHttpList uses them, and the text watcher is added
     * after filterSpinner, so its setText("") does not fire afterTextChanged during setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extra the page opens in keyword mode (0).
        int selectItem = getIntent().getIntExtra("selectedItemPosition", 0);
        navAddContentView(R.layout.jyj_search_activity);
        showNavBar(false);
        View headerView = View.inflate(this, R.layout.listview_search_header, null);
        mGridView = (AppNoScrollGridView) headerView.findViewById(R.id.gridview);
        initMenu();//初始化筛选条件
        arrayHot = new JSONArray(getString(R.string.jyj_hot_search));
        // The tag is set before filterSpinner, so a value outside 0..2 is kept as it is. For
        // example, 5 stays the tag, no hint is set and getFiterName returns "keyWords".
        tvSpinner.setTag(selectItem);//tag值记住当前选择
        filterSpinner(selectItem);//初始化搜索框和筛选条件显示

        adapterFilter = new FilterAdapter();
        mGridView.setAdapter(adapterFilter);
        mGridView.setOnItemClickListener(this);

        // These must exist before loadHttpList runs at the end of onCreate, which calls setDatas
        // and notifyDataSetChanged on them.
        sectionAdapterDataSource = new SectionAdapterDataSource();
        adapter = new YYSectionAdapter(this, sectionAdapterDataSource, sectionAdapterDelegate);
        // Taps on history rows go to the section adapter, while the grid and the suggestion list
        // share this activity's onItemClick, which tells them apart by their adapter.
        listview.setOnItemClickListener(adapter);
        // The adapter starts on the initially empty arrayKeySearch and is handed each new array by
        // keySearchHandler.
        textAdapter = new AutoTextViewAdapter(this, arrayKeySearch);
        listviewKey.setAdapter(textAdapter);
        listviewKey.setOnItemClickListener(this);
        // The header view is added before setAdapter, which ListView requires on older platform
        // versions.
        listview.addHeaderView(headerView);
        listview.setAdapter(adapter);
        editText.addTextChangedListener(this);
        editText.setOnEditorActionListener(this);//搜索监听
        editText.setOnTouchListener(this);
        baseSetOnclickListener(buttonDel, tvSpinner);
        loadHttpList();
    }

    /**
     * Runs after onCreate has set up the views, so the keyboard opens on a search box that is
     * already in place.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        YYUtil.showKeyboard(editText);
        editText.performClick();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Rebuilds the history from storage. An empty string or "[]" counts as no history and yields
     * the placeholder entry. Both branches call showEmpty(false), so the history list stays
     * visible either way.
     */
    private void loadMysearch() {
        //搜索记录
        String strMySearch = YYBaseActivity.baseSP.getString(kvEnum_MySearch, "");
        YYLog.i(" --- strMySearch --- " + strMySearch);
        if (!TextUtils.isEmpty(strMySearch) && !"[]".equals(strMySearch)) {
            //清空 arrayMySearch
            arrayMySearch.arrayList().clear();
            showEmpty(false);
            //重新添加 arrayMySearch
            arrayMySearch = new JSONArray(strMySearch);
            //将搜索的关键字和位置存入 map
            if (arrayMySearch.length() > 0) {
                // Duplicate names are dropped, keeping the first one. For example, [a, b, a]: a
                // maps to 0 and b to 1, then the second a is removed and i steps back to 1, which
                // ends the loop at length 2.
                mapSearch.clear();
                for (int i = 0; i < arrayMySearch.length(); i++) {
                    String strName = arrayMySearch.getJSONObject(i).stringForKey("name");
                    if (mapSearch.containsKey(strName)) {
                        arrayMySearch.arrayList().remove(i--);
                    } else {
                        mapSearch.put(strName, i);
                    }
                }
            }
        } else {
            showEmpty(false);
            //无记录时放入占位项
            arrayMySearch.append(new JSONArray("[{\"name\":\"placeholder\"}]"));
        }
        // The data source is pointed at the current instance, because the parse above may have
        // created a new one.
        sectionAdapterDataSource.setDatas(arrayMySearch);
        adapter.notifyDataSetChanged();
    }

    /**
     * Puts one entry at the front of the history and saves the whole array. It is called before
     * every navigation away, including taps on existing history rows, which moves that row to the
     * front.
     */
    private void addSearch(JSONObject json) {
        String kWorld = json.stringForKey("name");
        //移除占位项
        if (arrayMySearch.length() > 0 && "placeholder".equals(arrayMySearch.getJSONObject(0).stringForKey(kResponse_name))) {
            // The placeholder exists only while nothing is stored, so it is dropped as soon as a
            // real entry arrives.
            arrayMySearch.arrayList().remove(0);
        }
        //存入搜索记录
        if (mapSearch.containsKey(kWorld)) {
            // An entry with the same name is removed first so the name appears once. The index
            // comes from mapSearch and is removed only if it still falls inside the list.
            int index = mapSearch.get(kWorld);
            YYLog.i(" addSearch --- arrayMySearch.arrayList() --- " + arrayMySearch.arrayList().toString());
            if (arrayMySearch.arrayList().size() > 0 && index < arrayMySearch.arrayList().size()) {
                arrayMySearch.arrayList().remove(index);
            }
            YYLog.i(" addSearch --- remove(index) --- " + arrayMySearch.arrayList().toString());
            arrayMySearch.arrayList().add(0, json);
            YYLog.i(" addSearch --- add(0 , json) --- " + arrayMySearch.arrayList().toString());
        } else {
            YYLog.i(" addSearch --- arrayMySearch.arrayList() --- " + arrayMySearch.arrayList().toString());
            arrayMySearch.arrayList().add(0, json);
            YYLog.i(" addSearch --- add(0 , json) --- " + arrayMySearch.arrayList().toString());
        }
        //存入搜索记录, 最多存入15条
        while (arrayMySearch.length() > 15) {
            // Trims from the tail, the oldest entries. For example, 15 stored plus a new one makes
            // 16, and the 16th is removed.
            arrayMySearch.arrayList().remove(arrayMySearch.length() - 1);
        }
        YYLog.i(arrayMySearch.length() + " --- arrayMySearch --- " + arrayMySearch.arrayList().toString());
        // apply() writes the preferences in the background without blocking the UI.
        YYBaseActivity.baseSP.edit().putString(kvEnum_MySearch, arrayMySearch.toString()).apply();
    }

    /**
     * Fires for the search, done and send IME actions and for an Enter key-down. Returning false
     * lets the editor's default handling go on after the search starts.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        YYLog.i(" -- editText -- EditorInfo.IME_ACTION_SEARCH ");
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
            //搜索
            if (HttpUtil.isNetworkAvailable(JyjSearchActivity.this)) {
                doSearchKey(v);
            } else {
                showToast("请检查当前网络连接");
            }
        }
        return false;
    }

    /**
     * In VIN mode the trimmed text must be exactly 17 characters, so a 16-character entry only
     * shows a toast and keeps the page open. In the other modes even empty text launches a search;
     * historyTrack simply skips recording it.
     */
    private void doSearchKey(TextView v) {
        String serachText = v.getText().toString().trim();
        String type = getFiterName();
        if ("vin".equals(type) && serachText != null && serachText.length() != 17) {
            //必须输入17位
            showToast("请输入正确的17位VIN码");
        } else {
            // History is saved before the list activity starts and this page finishes.
            addEditSearch(v);
            FilterBean datas = new FilterBean();
            // content carries the trimmed text while name and id carry the raw text, spaces
            // included.
            datas.content = serachText;
            datas.name = v.getText().toString();
            datas.id = v.getText().toString();
            datas.key = type;
            datas.type = (Integer) tvSpinner.getTag();
            JyjGoodsListActivity.start(getContext(), datas);
            // Clearing the text fires afterTextChanged, which in keyword mode hides the suggestion
            // area.
            v.setText("");
            finish();
        }
    }

    private void addEditSearch(TextView v) {
        String kWorld = v.getText().toString().trim();
        historyTrack(kWorld);
    }

    /**
     * Builds a history entry for typed text. The entry is {name, type: current mode,
     * searchConditions} with every condition empty except the one for the mode. For example,
     * "brake" in keyword mode gives keyWords "brake" and facet type -1. When that row is tapped
     * later, onItemClickCell takes the default branch, then facet default, and searches by
     * keyWords "brake". Blank or whitespace-only text is not recorded.
     */
    private void historyTrack(String kWorld) {
        int selectedType = (int) tvSpinner.getTag();
        //存入搜索记录
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(kWorld.toString().trim())) {
            jsonObject.put(kResponse_name, kWorld);
            jsonObject.put(kResponse_type, selectedType);
            //搜索返回的 searchConditions
            JSONObject jsonConditions = new JSONObject();
            jsonConditions.put(kResponse_categoryId, "");
            jsonConditions.put(kResponse_categoryLevel, "");
            jsonConditions.put(kResponse_brandId, "");
            jsonConditions.put(kResponse_carModelId, "");
            jsonConditions.put(kResponse_goodsName, "");
            jsonConditions.put(kResponse_facetType, "");
            jsonConditions.put(kResponse_keyWords, "");
            jsonConditions.put(kResponse_vin, "");
            jsonConditions.put(kResponse_oem, "");
            jsonConditions.put(kResponse_gbc, "");
            jsonConditions.put(kResponse_gbn, "");
            jsonConditions.put(kResponse_goodsBrandId, "");
            // This overwrites the "" put under the same "type" key a few lines above; the -1 marks
            // a typed entry with no facet.
            jsonConditions.put(kResponse_facetType, -1);
            switch (selectedType) {
                case KEY:
                    //关键字
                    jsonConditions.put(kResponse_keyWords, kWorld);
                    break;
                case VIN:
                    //vin
                    jsonConditions.put(kResponse_vin, kWorld);
                    break;
                case OEM:
                    //oem
                    jsonConditions.put(kResponse_oem, kWorld);
                    break;
            }
            jsonObject.put(kResponse_searchConditions, jsonConditions);
            addSearch(jsonObject);
        }
    }


    /**
     * Builds a history entry for a tapped suggestion. The shown name is the facet's title rather
     * than kWorld, the facet type goes into searchConditions, and kWorld is stored under the field
     * that matches that type. For example, type 2 stores categoryId with categoryLevel 1, while
     * type 4 stores categoryLevel 2. Types 7 to 9 match no case, so only keyWords carries their
     * text. Nothing is recorded when kWorld is empty.
     */
    private void historyTrackSearch(String kWorld, int type, JSONObject json, String keyWords) {
        JSONObject jsonObject = new JSONObject();
        int selectedType = (int) tvSpinner.getTag();
        if (!TextUtils.isEmpty(kWorld)) {
            jsonObject.put(kResponse_name, json.stringForKey(kResponse_title));
            jsonObject.put(kResponse_type, selectedType);
            //搜索返回的 searchConditions
            JSONObject jsonConditions = new JSONObject();
            jsonConditions.put(kResponse_categoryId, "");
            jsonConditions.put(kResponse_categoryLevel, "");
            jsonConditions.put(kResponse_brandId, "");
            jsonConditions.put(kResponse_carModelId, "");
            jsonConditions.put(kResponse_goodsName, "");
            jsonConditions.put(kResponse_facetType, type);
            jsonConditions.put(kResponse_keyWords, keyWords);
            jsonConditions.put(kResponse_vin, "");
            jsonConditions.put(kResponse_oem, "");
            jsonConditions.put(kResponse_gbc, "");
            jsonConditions.put(kResponse_gbn, "");
            jsonConditions.put(kResponse_goodsBrandId, "");

            jsonConditions.put(kResponse_facetType, type);
            switch (type) {
                case 0:
                    jsonConditions.put(kResponse_goodsName, kWorld);
                    break;
                case 1:
                    jsonConditions.put(kResponse_goodsBrandId, kWorld);
                    break;
                case 2:
                    jsonConditions.put(kResponse_categoryId, kWorld);
                    jsonConditions.put(kResponse_categoryLevel, 1);
                    break;
                case 3:
                    jsonConditions.put(kResponse_carModelId, kWorld);
                    break;
                case 4:
                    jsonConditions.put(kResponse_categoryId, kWorld);
                    jsonConditions.put(kResponse_categoryLevel, 2);
                    break;
                case 5:
                    jsonConditions.put(kResponse_gbc, kWorld);
                    break;
                case 6:
                    jsonConditions.put(kResponse_gbn, kWorld);
                    break;
            }
            jsonObject.put(kResponse_searchConditions, jsonConditions);
            addSearch(jsonObject);
        }
    }


    /**
     * Maps the mode tag to the filter key sent to the list activity; any tag other than VIN or OEM
     * gives "keyWords".
     */
    String getFiterName() {
        int category = (int) tvSpinner.getTag();

        String s;
        switch (category) {
            case VIN:
                s = "vin";
                break;
            case OEM:
                s = "oem";
                break;
            default:
                s = "keyWords";
                break;
        }
        return s;
    }

    /**
     * Only reloads history from preferences; nothing here goes to the network.
     */
    private void loadHttpList() {
        //搜索记录
        loadMysearch();
    }

    /**
     * 根据关键字查询
     */
    ApiHandler keySearchHandler = new ApiHandler(this) {
        // A null or empty suggestion list hides the list. In that case the field is replaced but
        // textAdapter keeps the array it last received.
        @Override
        public void onSuccess(YYResponse response) {
            arrayKeySearch = response.data.arrayForKey(kResponse_keyWordsList);
            if (arrayKeySearch != null && arrayKeySearch.length() != 0) {
                listviewKey.setVisibility(View.VISIBLE);
                YYLog.i(arrayKeySearch.toString());
                textAdapter.setArrayKeySearch(arrayKeySearch);
            } else {
                listviewKey.setVisibility(View.GONE);
            }

        }

        @Override
        public void onFailure(String msg) {
            showToast(msg);
        }
    };

    /**
     * Called from afterTextChanged for each non-empty change in keyword mode when the network is
     * available, with the whole current text as the keyword.
     */
    public void loadHttpKeySearch(String keyWord) {
        RequestInfo info = URLApi.jyjGetSearchFacetData(keyWord);
        sendGetRequest(info, keySearchHandler);
    }

    /**
     * Shows exactly one of the history list and the empty image.
     */
    private void showEmpty(boolean empty) {
        if (empty) {
            listview.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
        } else {
            listview.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * The spinner click opens the mode menu with the current tag preselected; picking an item goes
     * back through filterSpinner.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.elleto.b2bautozimall.R.id.right_button_del) {
            //取消搜索
            finish();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.left_button) {
            showToast(arrayMySearch.toString());
            adapter.notifyDataSetChanged();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_spinner) {
            searchMenu.setSelectedPosition((Integer) tvSpinner.getTag());
            searchMenu.showAsDropDown(tvSpinner);
        }

    }

    /**
     * 数据
     */
    class SectionAdapterDataSource extends YYSectionAdapterDataSource {
        /**
         * Backs a single section whose rows are arrayMySearch entries. Before setDatas the row
         * count is 0. The header and footer read row 0, so they rely on at least one entry, which
         * loadMysearch supplies by adding the placeholder when nothing is stored.
         */
        private JSONArray jsonArray;

        public void setDatas(JSONArray jsonArray) {
            this.jsonArray = jsonArray;
        }

        @Override
        public int getSectionCount() {
            return 1;
        }

        @Override
        public int getCellCount(int section) {
            return jsonArray == null ? 0 : jsonArray.length();
        }

        @Override
        public Object getCellItem(int section, int row) {
            return jsonArray.get(row);
        }

        /**
         * The placeholder row gets the empty-item layout each time. Real rows reuse the given view
         * when the helper allows it, and the divider line is shown only on row 0.
         */
        @Override
        public View getCellView(int section, int row, View view, ViewGroup viewGroup) {
            String kType_search = "search";

            JSONObject jsonCell = (JSONObject) getCellItem(section, row);
            if ("placeholder".equals(jsonCell.stringForKey(kResponse_name))) {
                view = View.inflate(JyjSearchActivity.this.getContext(), R.layout.listview_item_null, null);
                view.setTag("placeholder");
            } else {
                if (YYAdditions.cell.needCreateCellSection(view, kType_search)) {
                    view = View.inflate(JyjSearchActivity.this.getContext(), R.layout.mall_goods_search_item, null);
                }
                if (row == 0) {
                    view.findViewById(R.id.view_header_line).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.view_header_line).setVisibility(View.GONE);
                }
                TextView textView = (TextView) view.findViewById(R.id.textview_title);
                textView.setText(jsonCell.stringForKey(kResponse_name));
            }
            return view;
        }

        @Override
        public boolean hasSectionFooterView(int section) {
            return true;
        }

        @Override
        public Object getSectionFooterItem(int section) {

            // A new footer item is built on every call, holding the delete-history label.
            JSONObject footer = new JSONObject();
            footer.put(kvEnum_clear, JyjSearchActivity.this.getString(R.string.delete_history));
            return footer;
        }

        @Override
        public View getSectionFooterView(int section, View view, ViewGroup viewGroup) {
            String IdentTag = "test_cell_footer_1";

            if (YYAdditions.cell.needCreateView(view, IdentTag)) {
                view = YYAdditions.cell.viewIdentifier(JyjSearchActivity.this.getContext(), R.layout.mall_goods_search_footer, view, IdentTag);
            }
            JSONObject json = (JSONObject) getSectionFooterItem(section);
            // There is only section 0, so this reads row 0; if that row is the placeholder the
            // footer is hidden.
            JSONObject jsonCell = (JSONObject) getCellItem(section, section);
            if (jsonArray.length() > 0) {
                view.setVisibility(View.VISIBLE);
                TextView textView = (TextView) view.findViewById(R.id.textView1);
                textView.setText(json.stringForKey(kvEnum_clear));
            }
            if ("placeholder".equals(jsonCell.stringForKey(kResponse_name))) {
                view.setVisibility(View.GONE);
            }
            return view;
        }

        @Override
        public boolean hasSectionHeaderView(int section) {
            return true;
        }

        @Override
        public Object getSectionHeaderItem(int section) {

            JSONObject footer = new JSONObject();
            footer.put(kvEnum_header, JyjSearchActivity.this.getString(R.string.search_history));
            return footer;
        }

        @Override
        public View getSectionHeaderView(int section, View view, ViewGroup viewGroup) {
            String IdentTag = "test_cell_header_1";

            if (YYAdditions.cell.needCreateCellSection(view, IdentTag)) {
                view = YYAdditions.cell.plainCellIdentifier(JyjSearchActivity.this.getContext(), R.layout.mall_goods_search_header, view, IdentTag);
                YYAdditions.cell.plainCellStyleFormatWhite(view, false);
            }
            JSONObject json = (JSONObject) getSectionHeaderItem(section);
            // Reads row 0, as the footer does, so the "search history" header is hidden while only
            // the placeholder is present.
            JSONObject jsonCell = (JSONObject) getCellItem(section, section);
            if (jsonArray.length() > 0) {
                view.setVisibility(View.VISIBLE);
                TextView textView = (TextView) view.findViewById(R.id.textView_header);
                textView.setText(json.stringForKey(kvEnum_header));
            }
            if ("placeholder".equals(jsonCell.stringForKey(kResponse_name))) {
                view.setVisibility(View.GONE);
            }
            return view;
        }


    }

    /**
     * 监听
     */
    YYSectionAdapterDelegate sectionAdapterDelegate = new YYSectionAdapterDelegate() {
        // A tapped history row is moved to the front of history and then turned into a filter. VIN
        // and OEM entries use their saved code as both value and title. Other entries branch on
        // the saved facet type: typed keywords (-1) and types 7 to 9 fall back to a keyWords
        // filter, and types 0 to 6 use the matching saved field with the row's name as title.
        @Override
        public void onItemClickCell(int section, int row) {
            JSONObject json = (JSONObject) sectionAdapterDataSource.getCellItem(section, row);
            YYLog.i(" --- json --- " + json);
            addSearch(json);
            Intent intent = new Intent(getContext(), JyjGoodsListActivity.class);

            // The top-level "type" holds the mode that was active when the entry was saved, and
            // missing values default to keyword.
            int intype = json.getInt("type", KEY);
            switch (intype) {
                case VIN:
                    intent.putExtra("searchData", MallFilter.creatFilter("vin", json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_vin),
                            json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_vin)).toString());
                    YYLog.i("searchData --- MallFilter.vin --- " + json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_vin));
                    break;
                case OEM: {
                    JSONObject json1 = MallFilter.creatFilter("oem", json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_oem),
                            json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_oem));
                    YYLog.i("oem --- MallFilter.oem --- " + json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_vin));
                    intent.putExtra("searchData", json1.toString());
                    break;
                }
                default:
                    JSONObject json2 = MallFilter.creatFilter("keyWords", json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_keyWords),
                            json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_keyWords));

                    // Inside searchConditions, "type" is the facet type, with -1 for plain typed
                    // text.
                    int intType1 = json.jsonForKey(kResponse_searchConditions).getInt(kResponse_facetType, -1);
                    String strTitle = json.stringForKey(kResponse_name);
                    String strValue;
                    //    * type==0 商品  type==1品牌配件(goodsBrandId)  type==2配件分类(categoryId)  type==3车型(carModelId)
                    switch (intType1) {
                        //商品名称搜索
                        case 0:
                            strValue = json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_goodsName);
                            intent.putExtra("searchData", MallFilter.creatFilter("goodsName", strValue, strTitle).toString());
                            break;

                        //品牌
                        case 1:
                            strValue = json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_goodsBrandId);
                            JSONObject json1 = MallFilter.creatFilter("brandData", strValue, strTitle);
                            YYLog.e(json.toString());
                            intent.putExtra("searchData", json1.toString());
                            break;

                        //适用车型
                        case 3:
                            strValue = json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_carModelId);
                            JSONObject json11 = MallFilter.creatFilter("carModel", strValue, strTitle);
                            YYLog.e(json.toString());
                            intent.putExtra("searchData", json11.toString());
                            break;

                        //配件分类
                        case 2:
                        case 4:
                            strValue = json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_categoryId);
                            JSONObject json12 = MallFilter.creatFilter("category", strValue, strTitle);
                            YYLog.e(json.toString());
                            intent.putExtra("searchData", json12.toString());
                            break;

                        //国标码
                        case 5:
                            strValue = json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_gbc);
                            intent.putExtra("searchData", MallFilter.creatFilter("gbc", strValue, strTitle).toString());
                            break;
                        //国标名称
                        case 6:
                            strValue = json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_gbn);
                            intent.putExtra("searchData", MallFilter.creatFilter("gbn", strValue, strTitle).toString());
                            break;
                        case 7:
                        case 8:
                        case 9:
                            intent.putExtra("searchData", json2.toString());
                            break;

                        default:
                            intent.putExtra("searchData", json2.toString());
                            break;
                    }
                    break;
            }
            startActivity(intent);
            finish();

        }

        // Clears and saves an empty history, then reloads. With "[]" stored, loadMysearch puts the
        // placeholder back, which hides the header and footer.
        @Override
        public void onItemClickSectionFooter(int section) {
            super.onItemClickSectionFooter(section);
            arrayMySearch.arrayList().clear();
            YYBaseActivity.baseSP.edit().putString(kvEnum_MySearch, arrayMySearch.toString()).apply();
            loadHttpList();
            showToast(getString(R.string.delete_success));

        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getAdapter() == textAdapter) {
            JSONObject json = (JSONObject) arrayKeySearch.get(position);
            YYLog.i("---- if json ----" + json);
            int intType = json.getInt(kResponse_facetType, -1);
            String strValue = json.stringForKey(kResponse_value);
            String strTitle = json.stringForKey(kResponse_title);
            String params = json.stringForKey(kResponse_param);
            getKeyWords(params);
            JSONObject json1;
            Intent intent = new Intent(getContext(), JyjGoodsListActivity.class);
            // Each facet type records history and then builds a filter from the value and title.
            // Brand and category entries also save the current box text as their keyWords. A type
            // outside 0 to 9 records nothing and starts the list activity without a searchData
            // extra.
            switch (intType) {
                case 0://商品名称
                    historyTrackSearch(strValue, intType, json, "");
                    intent.putExtra("searchData", MallFilter.creatFilter("goodsName", strValue, strTitle).toString());
                    break;
                case 1://品牌
                    historyTrackSearch(strValue, intType, json, editText.getText().toString());
                    json1 = MallFilter.creatFilter("brandData", strValue, strTitle);
                    YYLog.e(json.toString());
                    intent.putExtra("searchData", json1.toString());
                    break;
                case 2:
                case 4://配件分类
                    historyTrackSearch(strValue, intType, json, editText.getText().toString());
                    json1 = MallFilter.creatFilter("category", strValue, strTitle);
                    YYLog.e(json.toString());
                    intent.putExtra("searchData", json1.toString());
                    break;
                case 3:
                    historyTrackSearch(strValue, intType, json, "");
                    json1 = MallFilter.creatFilter("carModel", strValue, strTitle);
                    YYLog.e(json.toString());
                    intent.putExtra("searchData", json1.toString());
                    break;
                case 5://国标码
                    historyTrackSearch(strValue, intType, json, "");
                    intent.putExtra("searchData", MallFilter.creatFilter("gbc", strValue, strTitle).toString());
                    break;
                case 6://国标名称
                    historyTrackSearch(strValue, intType, json, "");
                    intent.putExtra("searchData", MallFilter.creatFilter("gbn", strValue, strTitle).toString());
                    break;
                case 7:
                case 8:
                case 9:
                    JSONObject json2 = MallFilter.creatFilter("keyWords", strValue, strTitle);
                    historyTrackSearch(strValue, intType, json, strTitle);
                    intent.putExtra("searchData", json2.toString());
                    break;
            }
            startActivity(intent);
            finish();

        } else {
            JSONObject json = (JSONObject) arrayHot.get(position);
            YYLog.i(" --- else json --- " + json);
            addSearch(json);
            Intent intent = new Intent(getContext(), JyjGoodsListActivity.class);

            // Hot-word entries follow the same mode-then-facet branching as history rows, except
            // that VIN and OEM pass the raw condition string as searchData rather than a filter
            // object.
            int intype = json.getInt(kResponse_type, KEY);
            switch (intype) {
                case VIN:
                    intent.putExtra("searchData", json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_vin));
                    YYLog.i("vin --- MallFilter.vin --- " + json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_vin));
                    break;
                case OEM:
                    YYLog.i("oem --- MallFilter.oem --- " + json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_vin));
                    intent.putExtra("searchData", json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_oem));
                    break;
                default:

                    JSONObject json2 = MallFilter.creatFilter("keyWords", json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_keyWords),
                            json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_keyWords));

                    int intType1 = json.jsonForKey(kResponse_searchConditions).getInt(kResponse_facetType, -1);
                    String strTitle = json.stringForKey(kResponse_name);
                    String strValue;
                    //    * type==0 商品  type==1品牌配件(goodsBrandId)  type==2配件分类(categoryId)  type==3车型(carModelId)
                    switch (intType1) {
                        //商品名称搜索
                        case 0:
                            strValue = json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_goodsName);
                            intent.putExtra("searchData", MallFilter.creatFilter("goodsName", strValue, strTitle).toString());
                            break;

                        //品牌
                        case 1:
                            strValue = json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_goodsBrandId);
                            JSONObject json1 = MallFilter.creatFilter("brandData", strValue, strTitle);
                            YYLog.e(json.toString());
                            intent.putExtra("searchData", json1.toString());
                            break;

                        //适用车型
                        case 3:
                            strValue = json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_carModelId);
                            JSONObject json11 = MallFilter.creatFilter("carModel", strValue, strTitle);
                            YYLog.e(json.toString());
                            intent.putExtra("searchData", json11.toString());
                            break;

                        //配件分类
                        case 2:
                        case 4:
                            strValue = json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_categoryId);
                            JSONObject json12 = MallFilter.creatFilter("category", strValue, strTitle);
                            YYLog.e(json.toString());
                            intent.putExtra("searchData", json12.toString());
                            break;

                        //国标码
                        case 5:
                            strValue = json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_gbc);
                            intent.putExtra("searchData", MallFilter.creatFilter("gbc", strValue, strTitle).toString());
                            break;
                        //国标名称
                        case 6:
                            strValue = json.jsonForKey(kResponse_searchConditions).stringForKey(kResponse_gbn);
                            intent.putExtra("searchData", MallFilter.creatFilter("gbn", strValue, strTitle).toString());
                            break;
                        case 7:
                        case 8:
                        case 9:
                            intent.putExtra("searchData", json2.toString());
                            break;

                        default:
                            intent.putExtra("searchData", json2.toString());
                            break;
                    }
                    break;
            }
            startActivity(intent);
            finish();

        }
    }

    private String getKeyWords(String params) {
        // Takes the last piece after splitting on both "&" and "=". For example, "a=1&b=xyz"
        // becomes "a=1=b=xyz", which splits to [a, 1, b, xyz] and returns "xyz"; an empty string
        // returns "".
        String[] key = params.replace("&", "=").split("=");
        YYLog.i("-----key-----" + key[key.length - 1]);
        return key[key.length - 1];
    }

    @Override
    public boolean isUseCloseGesture() {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keyword mode is detected by the hint, which only filterSpinner case 0 sets.
        // filterSpinner clears the text before changing the hint, so this still sees the old
        // mode's hint: leaving keyword mode hides the suggestion area, while entering it leaves
        // the area unchanged.
        if (getString(R.string.category_brand_model).equals(editText.getHint())) {
            if (s.length() == 0) {
                //隐藏历史，显示关键搜索
                layoutKey.setVisibility(View.GONE);
                adapterFilter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            } else {
                //显示搜索
                layoutKey.setVisibility(View.VISIBLE);
                // Without a network no request is sent and no message is shown.
                if (HttpUtil.isNetworkAvailable(JyjSearchActivity.this)) {
                    loadHttpKeySearch(s.toString());
                }
            }
        }
    }

    /**
     * 热门搜索
     */
    class FilterAdapter extends BaseAdapter {

        /**
         * The count tracks arrayHot, read on each call, so the grid shows whatever onCreate parsed
         * from the resource.
         */
        @Override
        public int getCount() {
            return arrayHot.length();
        }

        @Override
        public Object getItem(int position) {
            return arrayHot.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are inflated once and then reused, and each gets its text set again on every
            // call.
            if (convertView == null)
                convertView = View.inflate(getContext(), R.layout.mall_hotword_item, null);

            TextView textFilter = (TextView) convertView.findViewById(R.id.tv_hot_word);

            JSONObject jsonItem = (JSONObject) getItem(position);

            // Hot entries with no name are hidden rather than removed, so grid positions still
            // line up with arrayHot indexes.
            if (TextUtils.isEmpty(jsonItem.stringForKey(kResponse_name))) {
                convertView.setVisibility(View.GONE);
            } else {
                YYLog.i("jsonItem:" + jsonItem);
                textFilter.setText(jsonItem.stringForKey(kResponse_name));
            }
            return convertView;
        }
    }

    private void initMenu() {
        searchMenu = new SearchMenu(getContext());
        // The ids 0, 1 and 2 passed here come back as item.id in the listener and match the modes
        // that filterSpinner handles.
        searchMenu.addItem(getResources().getString(R.string.key_words), 0);
        searchMenu.addItem(getResources().getString(R.string.vin), 1);
        searchMenu.addItem(getResources().getString(R.string.oe), 2);
        searchMenu.setOnItemSelectedListener(new PopMenu.OnItemSelectedListener() {
            @Override
            public void selected(View view, PopMenu.Item item, int position) {
                filterSpinner(item.id);

            }
        });
    }

    /**
     * Each case clears the text, then sets the hint, the label and the tag for that mode. Only
     * keyword mode sets the input type, so VIN and OEM keep the type that was last set. A value
     * outside 0 to 2 changes nothing.
     */
    private void filterSpinner(int item) {
        switch (item) {
            case 0:
                editText.setText("");
                editText.setHint(R.string.category_brand_model);
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                tvSpinner.setText(R.string.key_words);
                tvSpinner.setTag(0);
                break;
            case 1:
                editText.setText("");
                editText.setHint(R.string.input_vin_seartch);
                tvSpinner.setText(R.string.vin);
                tvSpinner.setTag(1);
                break;
            case 2:
                editText.setText("");
                editText.setHint(R.string.input_OE_search);
                tvSpinner.setText(R.string.oe);
                tvSpinner.setTag(2);
                break;
        }
    }

    /**
     * 相关词
     */
    class AutoTextViewAdapter extends BaseAdapter {

        /**
         * Holds its own reference to the suggestion array, which setArrayKeySearch replaces and
         * then redraws.
         */
        private Context mContext;
        private JSONArray arrayKeySearch;

        public AutoTextViewAdapter(Context context, JSONArray arrayKeySearch) {
            this.mContext = context;
            this.arrayKeySearch = arrayKeySearch;
        }

        public void setArrayKeySearch(JSONArray arrayKeySearch) {
            this.arrayKeySearch = arrayKeySearch;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return arrayKeySearch.length();
        }

        @Override
        public Object getItem(int position) {
            return arrayKeySearch.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            JSONObject json = (JSONObject) getItem(position);

            YYLog.i("------- key json ----- " + json);

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.search_key_left_right_item, null);
            }
            // The row's JSON is stored as the view tag.
            convertView.setTag(json);
            TextView leftView = (TextView) convertView.findViewById(R.id.textview_label);
            TextView rightView = (TextView) convertView.findViewById(R.id.textview_number);

            // Reads the facet type with no default, unlike onItemClick, which falls back to -1.
            int intType = json.getInt(kResponse_facetType);
            String strTitle = json.stringForKey(kResponse_title);
            // The right column shows the facet's count wrapped in the "about … items" characters.
            String strCount = "约" + json.stringForKey(kResponse_count) + "条";
            switch (intType) {
                case 1:
                    strTitle = "在" + strTitle + JyjSearchActivity.this.getString(R.string.search_in_brand);
                    SpannableStringBuilder styleBrand = new SpannableStringBuilder(strTitle);
                    // The red span runs from index 1 to length minus 5, so it covers just the
                    // title only when the suffix resource is five characters long. For example, a
                    // 3-character title gives a length of 1 + 3 + 5 = 9 and colours characters 1
                    // to 3.
                    styleBrand.setSpan(new ForegroundColorSpan(Color.RED), 1, strTitle.length() - 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    leftView.setText(styleBrand);
                    rightView.setText(strCount);
                    break;
                case 2:
                case 4:
                    strTitle = "在" + strTitle + JyjSearchActivity.this.getString(R.string.search_in_category);
                    SpannableStringBuilder styleCar = new SpannableStringBuilder(strTitle);
                    styleCar.setSpan(new ForegroundColorSpan(Color.RED), 1, strTitle.length() - 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    leftView.setText(styleCar);
                    rightView.setText(strCount);
                    break;
                case 3:
                    strTitle = "在" + strTitle + JyjSearchActivity.this.getString(R.string.search_in_model);
                    SpannableStringBuilder styleCarModel = new SpannableStringBuilder(strTitle);
                    styleCarModel.setSpan(new ForegroundColorSpan(Color.RED), 1, strTitle.length() - 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    leftView.setText(styleCarModel);
                    rightView.setText(strCount);
                    break;
                default:
                    leftView.setText(strTitle);
                    rightView.setText(strCount);
                    break;
            }
            return convertView;
        }

    }

}
