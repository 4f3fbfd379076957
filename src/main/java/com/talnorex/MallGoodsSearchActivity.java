/*
 * Drives a goods search screen with three modes, keyword (KEY), VIN and OE number (OEM). The
 * current mode is kept as an Integer tag on tvSpinner and decides both the filter name and the
 * type of each history entry. The screen shows up to ten recent searches, kept as a JSON array in
 * baseSP, and a header of hot-search tags fetched from the server; while the user types in keyword
 * mode it also shows server suggestions. A typed search, history row, hot tag, suggestion or voice
 * result each leads to an Intent to MaintainGoodsListActivity, CarModelGoodsListActivity or
 * MallGoodsListActivity, chosen by the caller's simple class name in fromPage, and this activity
 * then finishes. VIN searches first ask the server for matching car models and, when more than one
 * comes back, navigate only after the user picks one in a dialog.
 */
package com.talnorex;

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
import android.util.SparseArray;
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

import base.lib.util.AppFormatUtil;
import base.lib.util.AppUtils;

import butterknife.BindView;

import com.VoiceRegActivity;
import com.autozi.commonwidget.PopMenu;
import com.wellalix.CarModelGoodsListActivity;
import com.common.MallFilter;
import com.common.customspinner.SearchMenu;
import com.common.util.URLApi;
import com.giftpage.model.VinResult;
import com.lanretor.MaintainGoodsListActivity;
import com.lanretor.MallGoodsListActivity;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.recyleadapter.SingleChioceAdapter;
import com.talnorex.adapter.HotAdapter;
import com.utils.Utils;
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
import com.yy.common.util.YYUser;
import com.yy.common.util.YYUtil;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallGoodsSearchActivity extends YYNavActivity implements TextView.OnEditorActionListener, ListView.OnItemClickListener, TextWatcher, View.OnTouchListener {

	/**
	 * Intent extra keys read in onCreate: the starting mode position, where 0, 1 and 2 match KEY,
	 * VIN and OEM, and the caller's simple class name, stored in fromPage to choose the result
	 * page. onCreate reads them through getExtras(), so the launching intent must carry an extras
	 * bundle.
	 */
	public static final class Extra {
		public static final String kIn_Spanner_SelectItemPosition = "selectedItemPosition";
		public static final String kIn_From_Page = "formPage";
	}

	/**
	 * Request tag that responseJsonSuccess treats as the hot-search list; on failure any other tag
	 * counts as the suggestion request when choosing which empty view to show.
	 */
	public static final int kHttp_hot_search = 1;

	/**
	 * Keys of the JSON objects received from the server and stored in history entries;
	 * kResponse_facetType and kResponse_type both name the same "type" key.
	 */
	public final static String kResponse_carModelId = "carModelId";
	public final static String kResponse_goodsName = "goodsName";
	public final static String kResponse_categoryLevel = "categoryLevel";
	public final static String kResponse_categoryId = "categoryId";
	public final static String kResponse_brandId = "brandId";
	public final static String kResponse_carModelName = "carModelName";
	public final static String kResponse_goodsBrandId = "goodsBrandId";
	public final static String kResponse_type = "type";
	public final static String kResponse_keyWordsList = "keyWordsList";
	public final static String kResponse_keyWords = "keyWords";
	public final static String kResponse_oem = "oem";
	public final static String kResponse_vin = "vin";
	public final static String kResponse_searchConditions = "searchConditions";
	public final static String kResponse_facetType = "type";
	public final static String kResponse_list = "list";
	public final static String kResponse_count = "count";
	public final static String kResponse_name = "name";

	public final static String kResponse_value = "value";
	public final static String kResponse_param = "param";
	public final static String kResponse_title = "title";
	public final static String kResponse_gbc = "gbc";
	public final static String kResponse_gbn = "gbn";
	/**
	 * Keys of the one-field objects the section adapter builds for its header and footer labels,
	 * plus the baseSP key under which the history array is persisted as a JSON string.
	 */
	public static final String kvEnum_header = "header";

	public static final String kvEnum_clear = "clear";
    public static final String kvEnum_MySearch = "mySearch";
	/**
	 * Load-failure text that loadHttpHotSearch and responseJsonSuccess put into viewEmpty, which
	 * they also enable.
	 */
	private static final String stringEmptyFail = "数据加载失败,点击重新加载.";
    /**
     * Search modes. Each value is at once a position added by initMenu, the Integer kept in
     * tvSpinner's tag and the top-level "type" of a history entry, so changing one number changes
     * all three meanings.
     */
    private static final int KEY = 0;
    private static final int OEM = 2;
    private static final int VIN = 1;
    /**
     * Simple class name of the calling activity; a null or unrecognised value sends every result
     * to MallGoodsListActivity, because both class-name comparisons fail.
     */
    private String fromPage;

	@BindView(com.autozi.autozierp.R.id.layout_right_view)
	Button buttonLeft;
	@BindView(com.autozi.autozierp.R.id.tv_choose)
	Button buttonDel;
	@BindView(com.autozi.autozierp.R.id.ll_select_carModel)
	ListView listview;
	/**
	 * Search box. Its hint doubles as the keyword-mode marker: afterTextChanged requests
	 * suggestions only while the hint is the keyword hint set by setSpinnerFilter.
	 */
	@BindView(com.autozi.autozierp.R.id.llallCar)
	EditText editText;
	@BindView(com.autozi.autozierp.R.id.iv_del)
    ListView listviewKey;
	@BindView(com.autozi.autozierp.R.id.radio_select_brand)
	TextView viewEmpty;
	/**
	 * Mode selector label. Its Integer tag holds KEY, VIN or OEM and is read with an unboxing cast
	 * by getFiterName, historyTrack, historyTrackSearch and onClick, so onCreate sets it before
	 * any edit-text listener is attached.
	 */
	@BindView(com.autozi.autozierp.R.id.tv_right_text)
	TextView tvSpinner;
	@BindView(com.autozi.autozierp.R.id.iv_img)
	TextView viewEmptyKey;
	/**
	 * Suggestion area; shown while keyword-mode text is non-empty and hidden when the text is
	 * cleared.
	 */
	@BindView(com.autozi.autozierp.R.id.tv_add)
	View layoutKey;
	@BindView(com.autozi.autozierp.R.id.tv_part_name)
	ImageView mIvSearchVoice;
	@BindView(com.autozi.autozierp.R.id.tv_time_name)
	ImageView miVFragmentpageVoice;

    @BindView(com.autozi.autozierp.R.id.tv_goodsTypeName)
    FrameLayout mFlSearchShadow;
    /**
     * Hot-search tag layout, inflated inside the history list's header view in onCreate.
     */
    private  TagFlowLayout mFlowLayout;

	/**
	 * Latest hot-search list from the server. goGoodsActivity indexes it with the tapped tag
	 * position, so mHots must hold exactly these items in the same order.
	 */
	private JSONArray arrayHot = new JSONArray();

    /**
     * Search history, newest first, deduplicated by name and capped at ten entries by addSearch,
     * and persisted in baseSP under kvEnum_MySearch. When it is non-empty it is the same object
     * the section data source renders, so row deletions act on what is shown.
     */
    private JSONArray arrayMySearch = new JSONArray();
    /**
     * Suggestions for the current text, replaced by each keySearchHandler response and read by
     * position in AutoTextViewAdapter and onItemClick.
     */
    private JSONArray arrayKeySearch = new JSONArray();

	private SectionAdapterDataSource sectionAdapterDataSource;
	YYSectionAdapter adapter;
	AutoTextViewAdapter textAdapter;
	/**
	 * Receives the suggestions requested by loadHttpKeySearch, rebinds the suggestion list and
	 * shows it only when keyWordsList has items.
	 */
	ApiHandler keySearchHandler = new ApiHandler(this) {

		@Override
		public void onSuccess(YYResponse response) {

			// A fresh array is built each time, so a response never mixes with the suggestions of
			// an earlier one.
			arrayKeySearch = new JSONArray();
			arrayKeySearch.append(response.data.arrayForKey(kResponse_keyWordsList));

            listviewKey.setVisibility(arrayKeySearch == null || arrayKeySearch.length()==0 ? View.GONE : View.VISIBLE);
			listviewKey.setAdapter(textAdapter);
			YYLog.i(arrayKeySearch.toString());
			textAdapter.notifyDataSetChanged();
		}
	};

	private SearchMenu searchMenu;
	/**
	 * Maps each history name to its index in arrayMySearch; loadMysearch and addSearch rebuild it
	 * before use, so it is only current right after those calls.
	 */
	private Map<String, Integer> mapSearch = new HashMap<>();
	/**
	 * Backing list for mHotAdapter; loadHttpHotSearch and responseJsonSuccess append to it without
	 * clearing, so a reload must clear it first.
	 */
	private List<JSONObject> mHots = new ArrayList<>();
	private HotAdapter mHotAdapter;

	/**
	 * Handles taps on the history list: a row replays the stored search, and the footer clears the
	 * history.
	 */
	YYSectionAdapterDelegate sectionAdapterDelegate = new YYSectionAdapterDelegate() {

		@Override
		public void onItemClickCell(int section, int row) {
			// The cell item is the stored history entry, or the demo_user marker object when the
			// history is empty.
			JSONObject json = (JSONObject) sectionAdapterDataSource.getCellItem(section, row);
			YYLog.i(" --- json --- " + json);
			// Moves the entry to the top of the history before navigating, since this activity
			// finishes right after.
			addSearch(json);
			Intent intent;
			// The result page follows the caller: the maintenance or car-model list when fromPage
			// names one of them, the mall list otherwise. The car-model page is opened with
			// FLAG_ACTIVITY_CLEAR_TOP, which clears any activities above an existing instance of
			// it in the task.
			if ( MaintainGoodsListActivity.class.getSimpleName().equals(MallGoodsSearchActivity.this.fromPage)){
				intent=new Intent(getContext(),MaintainGoodsListActivity.class);
			}else if ( CarModelGoodsListActivity.class.getSimpleName().equals(MallGoodsSearchActivity.this.fromPage)){
				intent=new Intent(getContext(),CarModelGoodsListActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}else {
				intent=new Intent(getContext(),MallGoodsListActivity.class);
			}
			intent.putExtra("isSpecStore",getIntent().getStringExtra("isSpecStore"));
			// The top-level type is the mode the entry was recorded under, 0 when absent. Example:
			// a typed keyword entry from historyTrack has type 0 and searchConditions.type -1, so
			// it takes the KEY branch and then the default facet branch, sending a keyWords filter
			// whose value and title are both the typed text.
			int intype = json.getInt("type", 0);
			JSONObject jsonFilter;
			String strfilter, strTitle;
			switch (intype) {
				// VIN entries resolve car models on the server first, so navigation happens in
				// onNext and the method returns instead of reaching startActivity below.
				case VIN:

					String vin = json.jsonForKey(kResponse_searchConditions).stringForKey("vin");
					SparseArray<SingleChioceAdapter.SingleItem> datas = new SparseArray<>();
					// Final copy so the asynchronous callbacks can reach the intent.
					final Intent intentVin = intent;
					HttpRequest.MAutoziGoodsGetCarModelListByVin(HttpParams.paramGetVin(vin,AppUtils.generateUniqueDeviceId(getContext())))
							.subscribe(new ProgressSubscriber<VinResult>(getContext()) {
								@Override
								public void onNext(VinResult vinResult) {
									// More than one car model lets the user pick one in a dialog.
									// Otherwise the first model, if any, is used with the VIN as a
									// keyword filter.
									if (vinResult != null && vinResult.carModelList !=null && vinResult.carModelList.size()>1){
										for (int i = 0; i < vinResult.carModelList.size(); i++) {
											VinResult.VINBean vinBean = vinResult.carModelList.get(i);
											SingleChioceAdapter.SingleItem singleItem = new SingleChioceAdapter.SingleItem(vinBean.carModelName,vinBean.carModelId, vinBean.carLogoUrl, vinBean.boxType, vinBean.carModelCode,false);
											datas.put(i, singleItem);
										}
										final SingleChioceAdapter adapter = new SingleChioceAdapter(datas);
										// Only the confirm button navigates; cancelling leaves the
										// user on this screen.
										showAppSingleChioceDailog("选择车型", adapter, "取消", "确定", null, new OnDialogRightButtonClickListener() {
											@Override
											public void onRightButtonClick() {
												// A position with no entry in datas yields null from
												// the SparseArray, and then nothing happens.
												int position = adapter.getCurrentSelectedPosition();
												SingleChioceAdapter.SingleItem item = datas.get(position);
												if (item != null){
													// Remembers the picked model in user preferences
													// before passing it on as a carModel filter.
													saveCarModelInfo(item.name,item.id,item.url,item.carType,item.carModelCode);
													JSONObject json1 = MallFilter.creatFilter("carModel", item.id , item.name);
													YYLog.e(json.toString());
													intentVin.putExtra("carModel",json1.toString() );
													startActivity(intentVin);
													MallGoodsSearchActivity.this.finish();
												}
											}
										});
									}else {
										JSONObject json1 = MallFilter.creatFilter("keyWords", json.jsonForKey("searchConditions").stringForKey("vin"), json.jsonForKey("searchConditions").stringForKey("vin"));
										// The extra is named vin, while the MallFilter inside it
										// is named keyWords.
										intentVin.putExtra("vin", json1.toString());
										if (vinResult != null && vinResult.carModelList != null && vinResult.carModelList.size() > 0) {
											JSONObject json2 = MallFilter.creatFilter("carModel", vinResult.carModelList.get(0).carModelId, vinResult.carModelList.get(0).carModelName);
											intentVin.putExtra("carModel",json2.toString() );
										}
										YYLog.i("vin --- MallFilter.vin --- " + json.jsonForKey("searchConditions").stringForKey("vin"));
										startActivity(intentVin);
										MallGoodsSearchActivity.this.finish();
									}
								}
							});

					return;

				case OEM:
					// OE entries send the stored oem value as a keyWords filter under the oem
					// extra.
					jsonFilter = MallFilter.creatFilter("keyWords", json.jsonForKey("searchConditions").stringForKey("oem"), json.jsonForKey("searchConditions").stringForKey("oem"));
					YYLog.i("oem --- MallFilter.oem --- " + json.jsonForKey("searchConditions").stringForKey("vin"));
					intent.putExtra("oem", jsonFilter.toString());
					break;
				case KEY:
				default:
					// The keyword filter is built first as the fallback for facet types 7 to 9 and
					// any other type, including the -1 that historyTrack stores.
					jsonFilter = MallFilter.creatFilter("keyWords", json.jsonForKey("searchConditions").stringForKey("keyWords"), json.jsonForKey("searchConditions").stringForKey("keyWords"));
					// The facet type saved by historyTrackSearch decides which searchConditions
					// field and which extra name carry the filter; the entry name serves as the
					// filter title.
					int intType2 = json.jsonForKey("searchConditions").getInt("type", -1);
					strTitle = json.stringForKey("name");
					switch (intType2) {
						case 0:
							strfilter = json.jsonForKey("searchConditions").stringForKey("goodsName");
							intent.putExtra("goodsName", MallFilter.creatFilter("goodsName", strfilter, strTitle).toString());

							break;
						case 1:
							strfilter = json.jsonForKey("searchConditions").stringForKey("goodsBrandId");
							jsonFilter = MallFilter.creatFilter("brandData", strfilter, strTitle);
							YYLog.e(json.toString());
							intent.putExtra("brandData", jsonFilter.toString());
							break;
						// Types 2 and 4 both read categoryId; only the extra name separates
						// first-level categoryData from secondCategory.
						case 2:
							strfilter = json.jsonForKey("searchConditions").stringForKey("categoryId");
							String key = "categoryData";
							jsonFilter = MallFilter.creatFilter(key, strfilter, strTitle);
							YYLog.e(json.toString());
							intent.putExtra(key, jsonFilter.toString());
							break;
						case 3:
							strfilter = json.jsonForKey("searchConditions").stringForKey("carModelId");
							jsonFilter = MallFilter.creatFilter("carModel", strfilter, strTitle);
							YYLog.e(json.toString());
							intent.putExtra("carModel", jsonFilter.toString());
							break;
						case 4:
							strfilter = json.jsonForKey("searchConditions").stringForKey("categoryId");
							String key4 = "secondCategory";
							jsonFilter = MallFilter.creatFilter(key4, strfilter, strTitle);
							YYLog.e(json.toString());
							intent.putExtra(key4, jsonFilter.toString());
							break;
						case 5:
							strfilter = json.jsonForKey("searchConditions").stringForKey("gbc");
							intent.putExtra("gbc", MallFilter.creatFilter("gbc", strfilter, strTitle).toString());
							break;
						case 6:
							strfilter = json.jsonForKey("searchConditions").stringForKey("gbn");
							intent.putExtra("gbn", MallFilter.creatFilter("gbn", strfilter, strTitle).toString());
							break;
						case 7:
						case 8:
						case 9:
						default:
							intent.putExtra("keyWords", jsonFilter.toString());
					}
					break;

			}
			// Reached by every branch except VIN.
			startActivity(intent);
			finish();

		}
		
		// A footer tap clears all history. mHots is emptied too, because loadHttpList fetches the
		// hot words again and their callback appends. Whether the saved string is "[]" or parses
		// to an empty array, loadMysearch ends with no history and shows the demo_user marker row.
		@Override
		public void onItemClickSectionFooter(int section) {
			super.onItemClickSectionFooter(section);
			arrayMySearch.arrayList().clear();
			mHots.clear();
			baseSP.edit().putString(kvEnum_MySearch, arrayMySearch.toString()).apply();
			loadHttpList();
			showToast(getString(R.string.delete_success));
		}

	};

    @Override
    public boolean isUseCloseGesture() {
        return false;
    }

    /**
     * Builds the screen in a fixed order: the hot-tag header and menu, the starting mode from the
     * extras, the section adapter, the suggestion adapter, then the edit-text listeners, and
     * finally it loads history and hot words.
     */
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		navAddContentView(R.layout.mall_goods_search_page);
		showNavBar(false);

		View headerView = View.inflate(this, R.layout.listview_search_header, null);
		mFlowLayout = (TagFlowLayout) headerView.findViewById(R.id.tfl_goods);
		mHotAdapter = new HotAdapter(MallGoodsSearchActivity.this, mHots);
		mFlowLayout.setAdapter(mHotAdapter);
		// A hot-tag tap navigates at once; returning true marks the tap as handled.
		mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
					goGoodsActivity(position);
				return true;
			}
		});

		// The menu must exist before onClick can show it from tvSpinner.
		initMenu();

        // A missing position gives KEY; fromPage may be null.
        int selectItem = getIntent().getExtras().getInt(Extra.kIn_Spanner_SelectItemPosition, 0);
        fromPage=getIntent().getExtras().getString(Extra.kIn_From_Page);

		setSpinnerFilter(selectItem);
		// Stores the position as the mode tag even when setSpinnerFilter has no case for it;
		// getFiterName then treats such a value as keyWords.
		tvSpinner.setTag(selectItem);
		// The adapters must exist before loadHttpList, whose loadMysearch fills the data source
		// and notifies the adapter.
		sectionAdapterDataSource = new SectionAdapterDataSource();
		adapter = new YYSectionAdapter(this, sectionAdapterDataSource, sectionAdapterDelegate);
		listview.setOnItemClickListener(adapter);

		textAdapter = new AutoTextViewAdapter();
        listviewKey.setAdapter(textAdapter);
        // Suggestion taps reach onItemClick, which acts only when the tapped list's adapter is
        // textAdapter.
        listviewKey.setOnItemClickListener(this);

		// Added before setAdapter so the header with the hot tags sits above the history rows.
		listview.addHeaderView(headerView);
		listview.setAdapter(adapter);

		// Text listeners are attached only after setSpinnerFilter has cleared the text and the
		// adapter exists. Attached earlier, that clear could reach afterTextChanged's empty-text
		// branch and call notifyDataSetChanged on a null adapter.
		editText.addTextChangedListener(this);
		editText.setOnEditorActionListener(this);
		editText.setOnTouchListener(this);

        buttonLeft.setVisibility(View.GONE);
        baseSetOnclickListener(mIvSearchVoice, buttonDel, buttonLeft, miVFragmentpageVoice,tvSpinner);

		Utils.setXNTitleAndId("搜索页面", "", "", "", "");

		// Fills the history list and starts the hot-word request.
		loadHttpList();

	}

    /**
     * Opens the soft keyboard on the search box once creation has finished, so the user can type
     * at once.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        YYUtil.showKeyboard(editText);
        editText.performClick();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * Reads the persisted history, removes repeated names and hands the result, or the demo_user
     * marker row, to the section data source. Duplicates keep the first and newest occurrence:
     * stored [a, b, a] maps a to 0 and b to 1, then removes index 2, leaving [a, b].
     */
    private void loadMysearch() {
        String strMySearch = baseSP.getString(kvEnum_MySearch, "");
		YYLog.i(" --- strMySearch --- " + strMySearch);
        if (TextUtils.isEmpty(strMySearch) || "[]".equals(strMySearch)) {
            showEmpty(false);
            arrayMySearch = new JSONArray();
        } else {
			arrayMySearch.arrayList().clear();
			showEmpty(false);
			arrayMySearch = new JSONArray(strMySearch);
			if (arrayMySearch.length()>0) {
				mapSearch.clear();
				for (int i = 0; i < arrayMySearch.length(); i++) {
					String strName = arrayMySearch.getJSONObject(i).stringForKey(kResponse_name);
					// Stepping i back after a removal makes the loop revisit the item that slid
					// into the freed index.
					if (mapSearch.containsKey(strName)) {
						arrayMySearch.arrayList().remove(i);
						i--;
					} else {
						mapSearch.put(strName, i);
					}
				}
			}
        }
		// placeholder entry rendered as an empty row while the history is empty
		sectionAdapterDataSource.setDatas(arrayMySearch.length() > 0 ? arrayMySearch : new JSONArray("[{\"name\":\"demo_user\"}]"));
		adapter.notifyDataSetChanged();

	}

    /**
     * Records a search at the top of the history and persists it, first removing any entry with
     * the same name so that names stay unique. Example: adding b to [a, b, c] maps b to 1, removes
     * it to give [a, c], then inserts to give [b, a, c].
     */
    private void addSearch(JSONObject json) {
        String kWorld = json.stringForKey("name");
		mapSearch.clear();
		for (int i = 0; i < arrayMySearch.length(); i++) {
			mapSearch.put(arrayMySearch.getJSONObject(i).stringForKey(kResponse_name), i);
		}
		// ------------------------------------------------------------------------ SAVE DATAS
        if (mapSearch.containsKey(kWorld)) {
            // The index comes from mapSearch as rebuilt above. It is removed only while it
            // is within the current list size, so a missing or out-of-range index leads to an
            // insert without a removal.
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

		// Caps the history at ten by dropping entries from the end, so a full list of ten plus a
		// new name loses its oldest item.
		while (arrayMySearch.length() > 10) {
			arrayMySearch.arrayList().remove(arrayMySearch.length() - 1);
		}
		YYLog.i(arrayMySearch.length() + " --- arrayMySearch --- " + arrayMySearch.arrayList().toString());

		// Saved with apply, so the write is asynchronous and the in-memory list is the current
		// copy.
		baseSP.edit().putString(kvEnum_MySearch, arrayMySearch.toString()).apply();
    }

	/**
	 * Only the keyboard search action starts a search. The mode tag is then reset from the text
	 * itself: VIN-shaped text becomes VIN and anything else KEY, whatever mode the menu had
	 * chosen. Only the tag changes; the label and hint keep the earlier mode. Returning false
	 * leaves the event unconsumed.
	 */
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

		YYLog.i(" -- editText -- EditorInfo.IME_ACTION_SEARCH ");
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            boolean isVIN = AppFormatUtil.isVinCode(v.getText().toString());
            if (isVIN) {
                tvSpinner.setTag(VIN);
            } else {
				tvSpinner.setTag(KEY);
			}
            doSearchKey(v);
        }
        return false;
    }

	/**
	 * Saves the typed text to history under the current mode, then builds a filter named by
	 * getFiterName whose value and title are both the text.
	 */
	private void doSearchKey(TextView v) {
        addEditSearch(v);
        JSONObject json = MallFilter.creatFilter(getFiterName(), v.getText().toString(), v.getText().toString());
		// VIN searches wait for the server's car-model list; keyword and OE searches navigate at
		// once.
		if ("vin".equals(getFiterName())) {
			String vin = v.getText().toString();
			SparseArray<SingleChioceAdapter.SingleItem> datas = new SparseArray<>();
			 HttpRequest.MAutoziGoodsGetCarModelListByVin(HttpParams.paramGetVin(vin,AppUtils.generateUniqueDeviceId(this)))
					.subscribe(new ProgressSubscriber<VinResult>(getContext()) {
						@Override
						public void onNext(VinResult vinResult) {
							Intent intent;
							if ( MaintainGoodsListActivity.class.getSimpleName().equals(MallGoodsSearchActivity.this.fromPage)){
								intent=new Intent(MallGoodsSearchActivity.this,MaintainGoodsListActivity.class);
							}else if ( CarModelGoodsListActivity.class.getSimpleName().equals(MallGoodsSearchActivity.this.fromPage)){
								intent=new Intent(MallGoodsSearchActivity.this,CarModelGoodsListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							}else {
								intent=new Intent(MallGoodsSearchActivity.this, MallGoodsListActivity.class);
							}
							intent.putExtra("isSpecStore", getIntent().getStringExtra("isSpecStore"));
							// With several models the user picks one, which is sent as a carModel
							// filter; otherwise the VIN itself is sent as a vin filter with no car
							// model.
							if (vinResult != null && vinResult.carModelList !=null && vinResult.carModelList.size()>1){
								for (int i = 0; i < vinResult.carModelList.size(); i++) {
									VinResult.VINBean vinBean = vinResult.carModelList.get(i);
									SingleChioceAdapter.SingleItem singleItem = new SingleChioceAdapter.SingleItem(vinBean.carModelName,vinBean.carModelId, vinBean.carLogoUrl, vinBean.boxType, vinBean.carModelCode,false);
									datas.put(i, singleItem);
								}
								final SingleChioceAdapter adapter = new SingleChioceAdapter(datas);
								final Intent intentSelect = intent;
								showAppSingleChioceDailog("选择车型", adapter, "取消", "确定", null, new OnDialogRightButtonClickListener() {
									@Override
									public void onRightButtonClick() {
										int position = adapter.getCurrentSelectedPosition();
										SingleChioceAdapter.SingleItem item = datas.get(position);
										// The item is used only when the selected position is not
										// negative.
										if (position >=0){
											saveCarModelInfo(item.name,item.id,item.url,item.carType,item.carModelCode);
											JSONObject json = MallFilter.creatFilter("carModel", item.id , item.name);
											intentSelect.putExtra("carModel",json.toString() );
											startActivity(intentSelect);
											MallGoodsSearchActivity.this.finish();
										}
									}
								});
							}else {
								tvSpinner.setTag(VIN);
								intent.putExtra(getFiterName(),json.toString());
								startActivity(intent);
								MallGoodsSearchActivity.this.finish();
							}
						}
					});

		} else {
			Intent intent;
			if ( MaintainGoodsListActivity.class.getSimpleName().equals(MallGoodsSearchActivity.this.fromPage)){
				intent=new Intent(getContext(),MaintainGoodsListActivity.class);
			}else if ( CarModelGoodsListActivity.class.getSimpleName().equals(MallGoodsSearchActivity.this.fromPage)){
				intent=new Intent(getContext(),CarModelGoodsListActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}else {
				intent=new Intent(getContext(),MallGoodsListActivity.class);
			}
			intent.putExtra("isSpecStore",getIntent().getStringExtra("isSpecStore"));
			intent.putExtra(getFiterName(),json.toString());
			startActivity(intent);
			// Clearing the text runs afterTextChanged, which in keyword mode hides the suggestions
			// before the activity finishes.
			v.setText("");
			finish();
		}
	}

    private void addEditSearch(TextView v) {
        // The text is trimmed before recording, so surrounding spaces never reach the history.
        String kWorld = v.getText().toString().trim();
        historyTrack(kWorld);

    }

    /**
     * Builds a history entry for typed text: name is the text, type is the current mode, and
     * searchConditions leaves every field blank except the one for that mode. Its
     * searchConditions.type ends as -1, so a replay from onItemClickCell falls back to the
     * keyWords filter. Blank text records nothing.
     */
    private void historyTrack(String kWorld) {
        int selectedType = (int) tvSpinner.getTag();
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(kWorld.toString().trim())) {
            jsonObject.put("name", kWorld);
            jsonObject.put("type", selectedType);
            JSONObject jsonConditions = new JSONObject();
            jsonConditions.put("categoryId", "");
            jsonConditions.put("categoryLevel", "");
            jsonConditions.put("brandId", "");
            jsonConditions.put("carModelId", "");
            jsonConditions.put("goodsName", "");
            jsonConditions.put("type", "");
            jsonConditions.put("keyWords", "");
            jsonConditions.put("vin", "");
            jsonConditions.put("oem", "");
            jsonConditions.put("gbc", "");
            jsonConditions.put("gbn", "");
            jsonConditions.put("goodsBrandId", "");
			// Replaces the blank type put above; -1 matches no facet case on replay.
			jsonConditions.put("type", -1);
			switch (selectedType) {
				case KEY:
					jsonConditions.put("keyWords", kWorld);
					break;
				case VIN:
					jsonConditions.put("vin", kWorld);
					break;
				case OEM:
					jsonConditions.put("oem", kWorld);
					break;
				default:
					break;
			}
            jsonObject.put("searchConditions", jsonConditions);
            addSearch(jsonObject);
        }
    }

    /**
     * Builds a history entry for a tapped suggestion: name is the suggestion title, type is the
     * current mode, searchConditions.type is the facet type, and the value goes into the field
     * onItemClickCell reads back for that type. Example: a type-8 suggestion titled t stores
     * keyWords t, and its replay sends a keyWords filter with value and title t. An empty value
     * records nothing.
     */
    private void historyTrackSearch(String kWorld, int type, JSONObject json, String keyWords) {
        JSONObject jsonObject = new JSONObject();
        int selectedType = (int) tvSpinner.getTag();
        if (!TextUtils.isEmpty(kWorld)) {
            jsonObject.put("name", json.stringForKey("title"));
            jsonObject.put("type", selectedType);
            JSONObject jsonConditions = new JSONObject();
            jsonConditions.put("categoryId", "");
            jsonConditions.put("categoryLevel", "");
            jsonConditions.put("brandId", "");
            jsonConditions.put("carModelId", "");
            jsonConditions.put("goodsName", "");
            jsonConditions.put("type", type);
            jsonConditions.put("keyWords", keyWords);
            jsonConditions.put("vin", "");
            jsonConditions.put("oem", "");
            jsonConditions.put("gbc", "");
            jsonConditions.put("gbn", "");
            jsonConditions.put("goodsBrandId", "");
            jsonConditions.put("type", type);
            // categoryLevel 1 or 2 goes with categoryId for types 2 and 4; the replay tells them
            // apart by type alone.
            switch (type) {
			case 0:
				jsonConditions.put("goodsName", kWorld);
				break;
			case 1:
				// 品牌
                jsonConditions.put("goodsBrandId", kWorld);
				break;
			case 2:
				// 品类
				jsonConditions.put("categoryId", kWorld);
                jsonConditions.put("categoryLevel", 1);
				break;
			case 3:
				// 车型
                jsonConditions.put("carModelId", kWorld);
				break;
			case 4:
				// 二级类别
                jsonConditions.put("categoryId", kWorld);
                jsonConditions.put("categoryLevel", 2);
				break;
			case 5:
				jsonConditions.put("gbc", kWorld);
				break;
			case 6:
				jsonConditions.put("gbn", kWorld);
				break;
			default:
				break;
			}
			jsonObject.put("searchConditions", jsonConditions);
            addSearch(jsonObject);
        }
    }

    /**
     * Maps the mode tag to a filter name: 0 keyWords, 1 vin, 2 oem, and any other value keyWords.
     * The name is used both inside the MallFilter JSON and as the intent extra key.
     */
    String getFiterName() {
        int category = (Integer) tvSpinner.getTag();
        String s;
        switch (category) {
        case 0:
			s = "keyWords";
			break;
        case 1:
			s = "vin";
			break;
        case 2:
			s = "oem";
			break;
        default:
			s = "keyWords";
		}
        return s;
    }

	/**
	 * History is read synchronously from preferences before the hot-word request goes out.
	 */
	private void loadHttpList() {
		loadMysearch();
		loadHttpHotSearch();
	}

	/**
	 * 搜索热词
	 */
	public void loadHttpHotSearch() {
		HttpRequest.listHotSearch(HttpParams.listHotSearch(YYUser.getInstance().getAreaShoppingStoreId()))
				.subscribe(new ProgressSubscriber<String>(this) {
					// onStart is overridden with an empty body, so the base ProgressSubscriber's
					// start handling does not run for this request.
					@Override
					public void onStart() {
					}

					@Override
					public void onNext(String s) {
						if (!TextUtils.isEmpty(s)) {
							JSONObject jsonObject = new JSONObject(s);
							// A missing list yields an empty array, which leaves the tags
							// unchanged.
							arrayHot = jsonObject.getJSONArray("list", new JSONArray());
							for (int i = 0; i < arrayHot.length(); i++) {
								mHots.add((JSONObject) arrayHot.get(i));
							}
							mHotAdapter.notifyDataChanged();
						} else {
							viewEmpty.setEnabled(true);
							viewEmpty.setText(stringEmptyFail);
							showEmpty(true);
						}
					}
				});
	}

	/**
	 * Sends a suggestion request for the given text; it is called on each keyword-mode text
	 * change, and each response replaces the earlier suggestions in keySearchHandler.
	 */
	public void loadHttpKeySearch(String keyWord) {

		RequestInfo info = URLApi.urlB2cMobileIndexSearchKeyWord(keyWord);
		sendGetRequest(info, keySearchHandler);

	}

    /**
     * Switches between the history list and its empty view, so that one of the two is visible.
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
     * The same switch for the suggestion list and its empty view.
     */
    private void showEmptyKey(boolean empty) {
        if (empty) {
            listviewKey.setVisibility(View.GONE);
            viewEmptyKey.setVisibility(View.VISIBLE);
        } else {
            listviewKey.setVisibility(View.VISIBLE);
            viewEmptyKey.setVisibility(View.GONE);
        }
    }

	/**
	 * Routes clicks by view id. Both voice buttons open VoiceRegActivity with request code 1004,
	 * which onActivityResult answers; the mode label opens the menu with the current mode
	 * preselected.
	 */
	public void onClick(View v) {
		super.onClick(v);

		if (v.getId() == R.id.right_button_del) {
			setResult(RESULT_CANCELED);
			finish();
		} else if (v.getId() == R.id.left_button) {
			showToast(arrayMySearch.toString());
			adapter.notifyDataSetChanged();
		} else if (v.getId() == R.id.iv_fragmentpage_voice) {
			startActivityForResult(VoiceRegActivity.class, 1004);
		} else if (v.getId() == R.id.iv_search_voice) {
			startActivityForResult(VoiceRegActivity.class, 1004);
		} else if (v.getId() == R.id.tv_spinner){
			searchMenu.setSelectedPosition((int) tvSpinner.getTag());
			searchMenu.showAsDropDown(tvSpinner);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 1004) {
				String voiceResult = data.getStringExtra("resultText");
				Intent intent;
				if (MaintainGoodsListActivity.class.getSimpleName().equals(MallGoodsSearchActivity.this.fromPage)){
					intent = new Intent(getContext(), MaintainGoodsListActivity.class);
					intent.putExtra("keyWords", MallFilter.creatFilter("keyWords", voiceResult, voiceResult).toString());
					intent.putExtra("isSpecStore",getIntent().getStringExtra("isSpecStore"));
					startActivity(intent);
					finish();
				}else if ( CarModelGoodsListActivity.class.getSimpleName().equals(MallGoodsSearchActivity.this.fromPage)){
					intent = new Intent(getContext(), CarModelGoodsListActivity.class);
					intent.putExtra("keyWords", MallFilter.creatFilter("keyWords", voiceResult, voiceResult).toString());
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("isSpecStore",getIntent().getStringExtra("isSpecStore"));
					startActivity(intent);
					finish();
				}else {
					intent = new Intent(getContext(), MallGoodsListActivity.class);
					intent.putExtra("keyWords", MallFilter.creatFilter("keyWords", voiceResult, voiceResult).toString());
					intent.putExtra("isSpecStore",getIntent().getStringExtra("isSpecStore"));
					startActivity(intent);
					finish();
				}
			}
		}
	}

	/**
	 * Callback for tagged requests. A failed response shows the failure text, the empty view for
	 * the list the tag names and a dialog with the server's message. A successful hot-search
	 * response appends its list to mHots the same way loadHttpHotSearch does.
	 */
	public void responseJsonSuccess(YYResponse response, int tag) {
		super.responseJsonSuccess(response, tag);
		if (!response.isSuccess()) {
			viewEmpty.setEnabled(true);
			viewEmpty.setText(stringEmptyFail);

			if (tag == kHttp_hot_search) {
				showEmpty(true);
			} else {
				showEmptyKey(true);
			}
			baseShowDialog(response.statusMsg);
			return;
		}

		switch (tag) {
		case kHttp_hot_search:
			arrayHot = response.data.arrayForKey(kResponse_list);
			for (int i = 0; i < arrayHot.length(); i++) {
				mHots.add((JSONObject) arrayHot.get(i));
			}
			mHotAdapter.notifyDataChanged();
			break;
		default:
			break;

		}

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent;
		if (parent.getAdapter() == textAdapter) {
            JSONObject json = (JSONObject) arrayKeySearch.get(position);
			YYLog.i("---- if json ----" + json);
			int intType = json.getInt("type", -1);
			String strfilter = json.stringForKey("value");
			String strTitle = json.stringForKey("title");
			String params = json.stringForKey("param");
			getKeyWords(params);
			if ( MaintainGoodsListActivity.class.getSimpleName().equals(MallGoodsSearchActivity.this.fromPage)){
				intent=new Intent(getContext(),MaintainGoodsListActivity.class);
			}else if ( CarModelGoodsListActivity.class.getSimpleName().equals(MallGoodsSearchActivity.this.fromPage)){
				intent=new Intent(getContext(),CarModelGoodsListActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}else {
				intent=new Intent(getContext(),MallGoodsListActivity.class);
			}
			intent.putExtra("isSpecStore",getIntent().getStringExtra("isSpecStore"));
			// The facet type picks the extra: 0 goodsName, 1 brandData, 2 categoryData, 3
			// carModel, 4 secondCategory, 5 gbc, 6 gbn, and 7 to 9 keyWords. Types outside 0 to 9
			// still navigate, with no filter extra and no history entry. Types 1, 2 and 4 save the
			// typed text as the entry's keyWords; 7 to 9 save the title.
			switch (intType) {
			case 0:
				historyTrackSearch(strfilter, intType, json, "");
				intent.putExtra("goodsName", MallFilter.creatFilter("goodsName", strfilter, strTitle).toString());
				break;
			case 1:
				// 品牌
				historyTrackSearch(strfilter, intType, json, editText.getText().toString());
				JSONObject jsonFilter = MallFilter.creatFilter("brandData", strfilter, strTitle);
				YYLog.e(json.toString());
				intent.putExtra("brandData", jsonFilter.toString());
				break;
			case 2:
				// 品类
				historyTrackSearch(strfilter, intType, json, editText.getText().toString());
				String key = "categoryData";
				jsonFilter = MallFilter.creatFilter(key, strfilter, strTitle);
				YYLog.e(json.toString());
				intent.putExtra(key, jsonFilter.toString());
				break;
			case 3:
				// 车型
				historyTrackSearch(strfilter, intType, json, "");
				jsonFilter = MallFilter.creatFilter("carModel", strfilter, strTitle);
				YYLog.e(json.toString());
				intent.putExtra("carModel", jsonFilter.toString());
				break;
			case 4:
				// 二级类别
				historyTrackSearch(strfilter, intType, json, editText.getText().toString());
				String key4 = "secondCategory";
				jsonFilter = MallFilter.creatFilter(key4, strfilter, strTitle);
				YYLog.e(json.toString());
				intent.putExtra(key4, jsonFilter.toString());
				break;
			case 5:
				historyTrackSearch(strfilter, intType, json, "");
				intent.putExtra("gbc", MallFilter.creatFilter("gbc", strfilter, strTitle).toString());
				break;
			case 6:
				historyTrackSearch(strfilter, intType, json, "");
				intent.putExtra("gbn", MallFilter.creatFilter("gbn", strfilter, strTitle).toString());
				break;
			case 7:
			case 8:
			case 9:
				JSONObject jsonObj = MallFilter.creatFilter("keyWords", strfilter, strTitle);
				historyTrackSearch(strfilter, intType, json, strTitle);
				intent.putExtra("keyWords", jsonObj.toString());
				break;
			}
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Handles a hot-tag tap by its position in arrayHot. It records the item in history and
	 * decodes it like onItemClickCell, except that VIN and OEM items pass the raw stored value as
	 * the extra instead of a MallFilter JSON, and no car-model lookup is made.
	 */
	private void goGoodsActivity(int position) {
		JSONObject json = (JSONObject) arrayHot.get(position);
		YYLog.i(" --- else json --- " + json);
		addSearch(json);
		Intent intent;
		if ( MaintainGoodsListActivity.class.getSimpleName().equals(MallGoodsSearchActivity.this.fromPage)){
			intent=new Intent(getContext(),MaintainGoodsListActivity.class);
		}else if ( CarModelGoodsListActivity.class.getSimpleName().equals(MallGoodsSearchActivity.this.fromPage)){
			intent=new Intent(getContext(),CarModelGoodsListActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}else {
			intent=new Intent(getContext(),MallGoodsListActivity.class);
		}
		intent.putExtra("isSpecStore",getIntent().getStringExtra("isSpecStore"));
		// Hot-word entries take their mode from a top-level "type", defaulting to 0 (KEY).
		// searchConditions.type holds the facet type, read below.
		int intype = json.getInt("type", 0);
		JSONObject jsonFilter;
		String strfilter, strTitle;
		switch (intype) {
			case VIN:
				intent.putExtra("vin", json.jsonForKey("searchConditions").stringForKey("vin"));
				YYLog.i("vin --- MallFilter.vin --- " + json.jsonForKey("searchConditions").stringForKey("vin"));
				break;
			case OEM:
				YYLog.i("oem --- MallFilter.oem --- " + json.jsonForKey("searchConditions").stringForKey("vin"));
				intent.putExtra("oem", json.jsonForKey("searchConditions").stringForKey("oem"));
				break;
			case KEY:
			default:
				jsonFilter = MallFilter.creatFilter("keyWords", json.jsonForKey("searchConditions").stringForKey("keyWords"), json.jsonForKey("searchConditions").stringForKey("keyWords"));
				int intType2 = json.jsonForKey("searchConditions").getInt("type", -1);
				strTitle = json.stringForKey("name");
				switch (intType2) {
					case 0:
						strfilter = json.jsonForKey("searchConditions").stringForKey("goodsName");
						intent.putExtra("goodsName", MallFilter.creatFilter("goodsName", strfilter, strTitle).toString());

						break;
					case 1:
						strfilter = json.jsonForKey("searchConditions").stringForKey("goodsBrandId");
						jsonFilter = MallFilter.creatFilter("brandData", strfilter, strTitle);
						YYLog.e(json.toString());
						intent.putExtra("brandData", jsonFilter.toString());
						break;
					case 2:
						strfilter = json.jsonForKey("searchConditions").stringForKey("categoryId");
						String key = "categoryData";
						jsonFilter = MallFilter.creatFilter(key, strfilter, strTitle);
						YYLog.e(json.toString());
						intent.putExtra(key, jsonFilter.toString());
						break;
					case 3:
						strfilter = json.jsonForKey("searchConditions").stringForKey("carModelId");
						jsonFilter = MallFilter.creatFilter("carModel", strfilter, strTitle);
						YYLog.e(json.toString());
						intent.putExtra("carModel", jsonFilter.toString());
						break;
					case 4:
						strfilter = json.jsonForKey("searchConditions").stringForKey("categoryId");
						String key4 = "secondCategory";
						jsonFilter = MallFilter.creatFilter(key4, strfilter, strTitle);
						YYLog.e(json.toString());
						intent.putExtra(key4, jsonFilter.toString());
						break;
					case 5:
						strfilter = json.jsonForKey("searchConditions").stringForKey("gbc");
						intent.putExtra("gbc", MallFilter.creatFilter("gbc", strfilter, strTitle).toString());
						break;
					case 6:
						strfilter = json.jsonForKey("searchConditions").stringForKey("gbn");
						intent.putExtra("gbn", MallFilter.creatFilter("gbn", strfilter, strTitle).toString());
						break;
					case 7:
					case 8:
					case 9:
					default:
						intent.putExtra("keyWords", jsonFilter.toString());
				}
				break;

		}
		startActivity(intent);
		finish();
	}

	/**
	 * Returns the last piece of a query-like string after splitting on both & and =. Example:
	 * a=1&b=2 becomes a=1=b=2, splits into [a, 1, b, 2] and returns 2. split drops a trailing
	 * empty piece, so a= returns a.
	 */
	private String getKeyWords(String params) {
		String str = params.replace("&", "=");
		String[] key = str.split("=");
		YYLog.i("-----key-----" + key[key.length - 1]);
		return key[key.length - 1];

	}

	/**
	 * List adapter over arrayHot that shows each item's name; an item without a name hides its row
	 * instead.
	 */
	class FilterAdapter extends BaseAdapter {

		public int getCount() {
			return arrayHot.length();
		}

		public Object getItem(int position) {
			return arrayHot.get(position);
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				convertView = View.inflate(getContext(), R.layout.mall_hotword_item, null);
			}
			TextView textFilter = (TextView) convertView.findViewById(R.id.tv_hot_word);
			JSONObject jsonItem = (JSONObject) getItem(position);
			if (TextUtils.isEmpty(jsonItem.stringForKey(kResponse_name))) {
				convertView.setVisibility(View.GONE);
			} else {
				YYLog.i("jsonItem:" + jsonItem);
				textFilter.setText(jsonItem.stringForKey(kResponse_name));
			}
			return convertView;
		}

	}

	/**
	 * Feeds the history list as one section: a header, a row per entry and a clear-history footer.
	 * Rows come from the array passed to setDatas, which is either arrayMySearch or the one-row
	 * demo_user array.
	 */
	class SectionAdapterDataSource extends YYSectionAdapterDataSource {

		private JSONArray jsonArray;

        public void setDatas(JSONArray jsonArray) {
			this.jsonArray = jsonArray;
		}

		public int getSectionCount() {
			return 1;
		}

		public int getCellCount(int section) {
			// Null data gives zero rows until setDatas is called.
			return jsonArray == null ? 0 : jsonArray.length();
		}

		public Object getCellItem(int section, int row) {
			return jsonArray.get(row);
        }

        /**
         * The demo_user row is always inflated fresh from the empty-item layout; real rows reuse
         * the given view unless needCreateCellSection asks for a new one for the search type.
         */
        public View getCellView(final int section, final int row, View view, ViewGroup viewGroup) {
            String kType_search = "search";
            JSONObject jsonCell = (JSONObject) getCellItem(section, row);

            if ("demo_user".equals(jsonCell.stringForKey("name"))) {
                view = View.inflate(getContext(), R.layout.listview_item_null, null);
                view.setTag("demo_user");
            } else {
                if (YYAdditions.cell.needCreateCellSection(view, kType_search))
                    view = View.inflate(getContext(), R.layout.mall_goods_search_item, null);

				// Only the first row shows the separator line.
				if (row == 0) {
					view.findViewById(R.id.view_header_line).setVisibility(View.VISIBLE);
				} else {
					view.findViewById(R.id.view_header_line).setVisibility(View.GONE);
				}
                TextView textView = (TextView) view.findViewById(R.id.textview_title);
                TextView textDel = (TextView) view.findViewById(R.id.tv_del);
                textView.setText(jsonCell.stringForKey("name"));
                // Deletes this row from arrayMySearch, which is the rendered array whenever real
                // rows are shown, and persists the result. Deleting the last row leaves an empty
                // list with its header and footer hidden; the demo_user row comes back only when
                // loadMysearch runs again.
                textDel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        arrayMySearch.arrayList().remove(row);
                        baseSP.edit().putString(kvEnum_MySearch, arrayMySearch.toString()).apply();
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            return view;
        }

        public boolean hasSectionFooterView(int section) {
            return true;
        }

		/**
		 * The footer label is the clear-history string; the delegate's onItemClickSectionFooter
		 * handles taps on it.
		 */
		public Object getSectionFooterItem(int section) {
			JSONObject footer = new JSONObject();
			footer.put(kvEnum_clear, getString(R.string.delete_history));
			return footer;
		}

        public View getSectionFooterView(final int section, View view, ViewGroup viewGroup) {
            String IdentTag = "test_cell_footer_1";
            if (YYAdditions.cell.needCreateView(view, IdentTag))
                view = YYAdditions.cell.viewIdentifier(getContext(), R.layout.mall_goods_search_footer, view, IdentTag);

            JSONObject json = (JSONObject) getSectionFooterItem(section);
            // With the single section 0, getCellItem(section, section) reads the first row, which
            // is checked for the demo_user marker.
            JSONObject jsonCell = jsonArray.length() > 0 ? (JSONObject) getCellItem(section, section) : new JSONObject();
            if (jsonArray.length() > 0) {
                view.setVisibility(View.VISIBLE);
                TextView textView = (TextView) view.findViewById(R.id.textView1);
                textView.setText(json.stringForKey(kvEnum_clear));
            }
            // Hidden when there are no rows or only the demo_user row, so an empty history shows
            // no clear button.
            if (jsonArray.length() == 0 || "demo_user".equals(jsonCell.stringForKey("name"))) {
                view.setVisibility(View.GONE);
            }
            return view;
        }

		public boolean hasSectionHeaderView(int section) {
			return true;
		}

		public Object getSectionHeaderItem(int section) {
			JSONObject footer = new JSONObject();
			footer.put(kvEnum_header, "最近搜索");
			return footer;
		}

        /**
         * The header follows the footer's visibility rule: it is shown only above real history
         * rows.
         */
        public View getSectionHeaderView(final int section, View view, ViewGroup viewGroup) {
            final JSONObject json = (JSONObject) getSectionHeaderItem(section);

            String IdentTag = "test_cell_header_1";

            if (YYAdditions.cell.needCreateCellSection(view, IdentTag)) {
                view = YYAdditions.cell.plainCellIdentifier(getContext(), R.layout.mall_goods_search_header, view, IdentTag);
                YYAdditions.cell.plainCellStyleFormatWhite(view, false);
            }

            JSONObject jsonCell = jsonArray.length() > 0 ? (JSONObject) getCellItem(section, section) : new JSONObject();
            if (jsonArray.length() > 0) {
                view.setVisibility(View.VISIBLE);
                TextView textView = (TextView) view.findViewById(R.id.textView_header);
                textView.setText(json.stringForKey(kvEnum_header));
            }
            if (jsonArray.length() == 0 || "demo_user".equals(jsonCell.stringForKey("name"))) {
                view.setVisibility(View.GONE);
            }
            return view;
        }

	}

	/**
	 * Renders the suggestions in arrayKeySearch as a label and an approximate count.
	 */
	class AutoTextViewAdapter extends BaseAdapter {
		LayoutInflater mInflater = null;

		public AutoTextViewAdapter() {
			mInflater = getLayoutInflater();
		}

		public int getCount() {
            return arrayKeySearch.length();
		}

		public Object getItem(int position) {
            return arrayKeySearch.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
            JSONObject json = (JSONObject) getItem(position);
			YYLog.i("------- key json ----- " + json);
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.search_key_left_right_item, null);
			}

			convertView.setTag(json);
			TextView leftView = (TextView) convertView.findViewById(R.id.textview_label);
			TextView rightView = (TextView) convertView.findViewById(R.id.textview_number);
			int intType = json.getInt(kResponse_type);
			String strTitle = json.stringForKey(kResponse_title);
			// The count label wraps the server count, so a count of 12 reads as about 12 items.
			String strCount = "约" + json.stringForKey(kResponse_count) + "条";
			switch (intType) {
			case 1:
				// Brand, category and model suggestions show the title between a leading character
				// and a resource suffix, with the title in red. The span runs from index 1 to five
				// characters before the end, which covers just the title when the suffix is five
				// characters long: a two-character title gives length 8 and a span from 1 to 3.
				// setSpan needs the end to be at least the start.
				strTitle = "在" + strTitle + getString(R.string.search_in_brand);
				SpannableStringBuilder style = new SpannableStringBuilder(strTitle);
				style.setSpan(new ForegroundColorSpan(Color.RED), 1, strTitle.length() - 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				leftView.setText(style);
				rightView.setText(strCount);
				break;
			case 2:
			// Types 2 and 4 share the category wording.
			case 4:

				strTitle = "在" + strTitle + getString(R.string.search_in_category);
				SpannableStringBuilder style2 = new SpannableStringBuilder(strTitle);
				style2.setSpan(new ForegroundColorSpan(Color.RED), 1, strTitle.length() - 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				leftView.setText(style2);
				rightView.setText(strCount);
				break;
			case 3:
				strTitle = "在" + strTitle + getString(R.string.search_in_model);
				SpannableStringBuilder style3 = new SpannableStringBuilder(strTitle);
				style3.setSpan(new ForegroundColorSpan(Color.RED), 1, strTitle.length() - 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				leftView.setText(style3);
				rightView.setText(strCount);
				break;
			default:
                leftView.setText(strTitle);
                rightView.setText(strCount);
            }

			return convertView;

		}

	}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Acts only in keyword mode, which it detects from the hint. Empty text hides the suggestions
     * and shows the voice button; any other text shows the suggestion area, hides the voice button
     * and requests suggestions.
     */
    @Override
    public void afterTextChanged(Editable s) {

        if (getString(R.string.category_brand_model).equals(editText.getHint())) {
			if (s.length() == 0) {
                layoutKey.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
				miVFragmentpageVoice.setVisibility(View.VISIBLE);
			} else {
                layoutKey.setVisibility(View.VISIBLE);
                loadHttpKeySearch(s.toString());
                miVFragmentpageVoice.setVisibility(View.GONE);
            }
        }
    }

	/**
	 * Menu item ids 0, 1 and 2 equal the KEY, VIN and OEM values, so a selection passes straight
	 * to setSpinnerFilter.
	 */
	private void initMenu() {
		searchMenu = new SearchMenu(getContext());
		searchMenu.addItem(getResources().getString(R.string.key_words), 0);
		searchMenu.addItem(getResources().getString(R.string.vin), 1);
		searchMenu.addItem(getResources().getString(R.string.oe), 2);
		searchMenu.setOnItemSelectedListener(new PopMenu.OnItemSelectedListener() {
			@Override
			public void selected(View view, PopMenu.Item item, int position) {
				setSpinnerFilter(item.id);
			}
		});
	}

	/**
	 * Switches mode by clearing the text and setting the hint, label and tag. KEY shows
	 * miVFragmentpageVoice and sets plain-text input; VIN and OEM hide both voice icons and leave
	 * the input type as it was. Any other value changes nothing.
	 */
	private void setSpinnerFilter(int item) {
		switch (item) {
			case KEY:
				editText.setText("");
				editText.setHint(getString(R.string.category_brand_model));
				miVFragmentpageVoice.setVisibility(View.VISIBLE);
				editText.setInputType(InputType.TYPE_CLASS_TEXT);
				tvSpinner.setText(R.string.key_words);
				tvSpinner.setTag(KEY);
				break;
			case VIN:
				editText.setText("");
				miVFragmentpageVoice.setVisibility(View.GONE);
				mIvSearchVoice.setVisibility(View.GONE);
				editText.setHint(R.string.input_vin_seartch);
				tvSpinner.setText(R.string.vin);
				tvSpinner.setTag(VIN);
				break;
			case OEM:
				editText.setText("");
				miVFragmentpageVoice.setVisibility(View.GONE);
				mIvSearchVoice.setVisibility(View.GONE);
				editText.setHint(R.string.input_OE_search);
				tvSpinner.setText(R.string.oe);
				tvSpinner.setTag(OEM);
				break;
		}
	}

	/**
	 * Stores the chosen car model in user preferences under five keys, each written with its own
	 * apply.
	 */
	private void saveCarModelInfo(String name, String id, String url, String type, String code){
		YYUser.getUserPreferences().edit().putString("carModelName", name).apply();
		YYUser.getUserPreferences().edit().putString("carModelId", id).apply();
		YYUser.getUserPreferences().edit().putString("carModelImg", url).apply();
		YYUser.getUserPreferences().edit().putString("carModelType", type).apply();
		YYUser.getUserPreferences().edit().putString("carModelCode", code).apply();
	}

	/**
	 * Returning false lets the search box handle touches as usual.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	/**
	 * Returns false without calling the base implementation, so touches that no view handles are
	 * left unconsumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}
}
