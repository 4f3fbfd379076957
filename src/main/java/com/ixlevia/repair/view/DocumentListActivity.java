/*
 * Shows a paged, searchable list of repair documents for one car model and category, plus a
 * drop-down popup for picking a different category from a tree of two or three levels. On resume
 * with no category type yet known, the parent category chain is fetched first; its reply fills the
 * breadcrumb beans and then loads page 1 of the list. Refresh, load-more, search and picking a
 * leaf category all go through getDocumentList, sharing the pageNum counter. The popup's
 * breadcrumb and grid read and update the first/second/third TechBean fields and levelMax, so the
 * list reload always uses the latest categoryType and categoryCode.
 */
package com.ixlevia.repair.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import base.lib.util.NavigateUtils;
import base.lib.widget.popwindow.CommonPopWindow;
import base.lib.widget.recyclerview.decoration.SpacesItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.news.R;
import com.ixlevia.repair.adapter.DocumentListAdapter;
import com.ixlevia.repair.adapter.TechCategoryGridAdapter;
import com.ixlevia.repair.model.DocumentListBean;
import com.ixlevia.repair.model.ParentTechCategory;
import com.ixlevia.repair.model.TechBean;
import com.ixlevia.repair.model.TechCategoryBean;
import com.net.http.HttpParams;
import com.net.subscribers.ProgressSubscriber;
import com.yy.activity.base.YYBaseActivity;

import java.util.ArrayList;

import jyj.net.JyjHttpRequest;

import rx.Observable;

public class DocumentListActivity extends YYBaseActivity implements CommonPopWindow.ViewInterface {
    public static final String FROM_FLAG = "from_flag";
    @BindView(R.id.layout_view)
    TextView mTvTitle;
    @BindView(com.autozi.autozierp.R.id.magicIndicator)
    ImageView mIvBack;
    @BindView(com.autozi.autozierp.R.id.rb_me)
    EditText mEtSearch;
    @BindView(base.lib.R.id.com_facebook_body_frame)
    TextView mTvCategory;
    @BindView(com.autozi.autozierp.R.id.ll_tologin_all)
    RecyclerView mRvList;
    @BindView(com.autozi.autozierp.R.id.tv_cart_del)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_ckinfo)
    View line;

    private DocumentListAdapter mAdapter;
    /**
     * Holds the next page to request: each call passes pageNum++, so after a reset to 1 the
     * request asks for page 1 and the field becomes 2 for the next load-more.
     */
    private int pageNum = 1;
    private String categoryCode;
    /**
     * Stays null until getParentTechCategory or a leaf pick in the popup sets it; onResume uses
     * its emptiness to choose between reloading and fetching the category chain.
     */
    private String categoryType;
    private String carModelCode;
    private String carModelName;
    private CommonPopWindow popWindow;
    private TechCategoryGridAdapter mGridadapter;
    private String pCategoryName;
    /**
     * Breadcrumb beans for the current category path; firstTechBean stays null when the tree has
     * only two levels.
     */
    private TechBean firstTechBean;
    private TechBean secondTechBean;
    private TechBean thirdTechBean;
    /**
     * Depth of the category tree, 2 or 3, stamped onto every grid bean so an item click can tell a
     * branch from a leaf.
     */
    private int levelMax;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.elleto.b2bautozimall.R.layout.mall_activity_document_list);
        ButterKnife.bind(this);

        // The starting category comes from the intent; categoryType is not passed and must be
        // fetched.
        categoryCode = getIntent().getStringExtra("categoryCode");
        pCategoryName = getIntent().getStringExtra("categoryName");
        carModelName = getIntent().getStringExtra("carModelName");
        carModelCode = getIntent().getStringExtra("carModelCode");
        mTvTitle.setText(carModelName);

        mAdapter = new DocumentListAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setHasFixedSize(true);
        mRvList.setAdapter(mAdapter);
        // Binding to the RecyclerView lets the adapter drive its empty view and load-more footer.
        mAdapter.bindToRecyclerView(mRvList);
        mAdapter.setEmptyView(com.elleto.b2bautozimall.R.layout.adapter_common_empty);

        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so returning from a document's detail screen refreshes
        // the list.
        pageNum = 1;
        // An empty categoryType means the parent chain has not been loaded yet; that reply then
        // loads the list itself.
        if (!TextUtils.isEmpty(categoryType))
            getDocumentList(categoryType, categoryCode, mEtSearch.getText().toString(), carModelCode, pageNum++);
        else
            getParentTechCategory(categoryCode);
    }

    private void setListener() {
        // Clicks on these two views are handled in onClick.
        setOnclickListener(mIvBack, mTvCategory);
        mRefreshLayout.setOnRefreshListener(() -> {
            pageNum = 1;
            getDocumentList(categoryType, categoryCode, mEtSearch.getText().toString(), carModelCode, pageNum++);
        });
        // Load-more reuses the counter as left by the last request, e.g. 2 after page 1 loaded.
        mAdapter.setOnLoadMoreListener(() -> getDocumentList(categoryType, categoryCode, mEtSearch.getText().toString(), carModelCode, pageNum++), mRvList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("fromType", "wxzl");
            bundle.putSerializable("carLogoBean", getIntent().getSerializableExtra("carLogoBean"));
            // Only the document id and the car logo bean from the incoming intent are forwarded to
            // the detail screen.
            bundle.putString("documentId", mAdapter.getData().get(position).id);
            NavigateUtils.startActivity(DocumentInfoActivity.class, bundle);
        });
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH://搜索
                    pageNum = 1;
                    getDocumentList(categoryType, categoryCode, mEtSearch.getText().toString(), carModelCode, pageNum++);
                    break;
            }
            // Returning false leaves the editor action unconsumed, so default handling still runs
            // after the search starts.
            return false;

        });
    }

    /**
     * The pageNum parameter shadows the field and holds the page actually requested, which the
     * callbacks use to tell a first load from an append.
     */
    private void getDocumentList(String categoryType, String categoryCode, String title, String carModelCode, int pageNum) {
        JyjHttpRequest.getDocumentList(HttpParams.getDocumentList(categoryType, categoryCode, title, carModelCode, "", pageNum))
                .subscribe(new ProgressSubscriber<DocumentListBean>(this) {
                    @Override
                    public void onNext(DocumentListBean documentListBean) {
                        mRefreshLayout.setRefreshing(false);

                        // Page 1 replaces the list, so refresh, search and a new category never
                        // mix in old rows.
                        if (pageNum == 1) mAdapter.setNewData(documentListBean.records);
                        else mAdapter.addData(documentListBean.records);
                        // A page of fewer than 10 records is taken as the last one, e.g. 7 records
                        // ends paging and hides further load-more.
                        if (documentListBean.records.size() < 10) {
                            mAdapter.loadMoreEnd(false);
                            mAdapter.setEnableLoadMore(false);
                        } else {
                            mAdapter.setEnableLoadMore(true);
                        }
                        mAdapter.loadMoreComplete();
                    }

                    @SuppressLint("NewApi")
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRefreshLayout.setRefreshing(false);
                        // Only a failed page after the first rolls the counter back: if page 3
                        // fails the field is 4 and is set to 3 so a retry asks for page 3 again.
                        if (pageNum > 1) {
                            DocumentListActivity.this.pageNum = pageNum;
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Fetches the chain of ancestors for the starting category to fill the breadcrumb and learn
     * the category type.
     */
    private void getParentTechCategory(String categoryCode) {
        JyjHttpRequest.getParentTechCategory(HttpParams.getParentTechCategory(categoryCode))
                .subscribe(new ProgressSubscriber<ParentTechCategory>(this) {
                    @Override
                    public void onNext(ParentTechCategory parentTechCategory) {
                        categoryType = parentTechCategory.techCategory.categoryType;
                        // A missing first-level ancestor means the tree has two levels; levelMax
                        // is written onto each category before it is wrapped in a TechBean.
                        if (parentTechCategory.firstTechCategory == null) {
                            levelMax = 2;
                            parentTechCategory.secondTechCategory.levelMax = 2;
                            parentTechCategory.techCategory.levelMax = 2;
                        } else {
                            levelMax = 3;
                            parentTechCategory.firstTechCategory.levelMax = 3;
                            parentTechCategory.secondTechCategory.levelMax = 3;
                            parentTechCategory.techCategory.levelMax = 3;
                            firstTechBean = new TechBean(parentTechCategory.firstTechCategory);
                        }

                        secondTechBean = new TechBean(parentTechCategory.secondTechCategory);
                        thirdTechBean = new TechBean(parentTechCategory.techCategory);
                        // The category label shows the starting (deepest) category, which
                        // getTechCategory later compares against to mark the selected grid item.
                        mTvCategory.setText(thirdTechBean.name);
                        pageNum = 1;
                        // Only after categoryType is known can the document list be requested.
                        getDocumentList(categoryType, categoryCode, mEtSearch.getText().toString(), carModelCode, pageNum++);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.elleto.b2bautozimall.R.id.iv_back) {
            finish();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_category) {
            // The popup is anchored under the divider view, not under the clicked label.
            showDialog(line);
        }
    }

    private void showDialog(View v) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Popup height is screen height minus the dimen_50 offset minus the status bar, e.g. 1920
        // − 150 − 72 = 1698 pixels.
        int heigth = dm.heightPixels;
        int widthPixels = dm.widthPixels;
        int result = 0;
        // The status bar height is looked up by system resource name; if it is not found the
        // deduction stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) result = getResources().getDimensionPixelSize(resourceId);
        // The popup is built once and reused on later clicks.
        if (popWindow == null) {
            popWindow = new CommonPopWindow.Builder(this)
                    .setView(com.elleto.b2bautozimall.R.layout.mall_layout_document_list)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, (int) (heigth - getResources().getDimension(com.elleto.b2bautozimall.R.dimen.dimen_50) - result))
                    .setAnimationStyle(com.elleto.b2bautozimall.R.style.AnimDown)
                    .setViewOnclickListener(this)
                    .setOutsideTouchable(false)
                    .create();
        }
        popWindow.showAsDropDown(v);
    }

    private void dismissDialog() {
        if (popWindow != null && popWindow.isShowing())
            popWindow.dismiss();
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        RecyclerView recycle_view = view.findViewById(com.elleto.b2bautozimall.R.id.rv_list);
        TextView tv1 = view.findViewById(com.elleto.b2bautozimall.R.id.tv_category_one);
        TextView tv2 = view.findViewById(com.elleto.b2bautozimall.R.id.tv_category_two);
        TextView tv3 = view.findViewById(com.elleto.b2bautozimall.R.id.tv_category_three);
        ImageView iv1 = view.findViewById(com.elleto.b2bautozimall.R.id.iv_one);
        ImageView iv2 = view.findViewById(com.elleto.b2bautozimall.R.id.iv_two);
        mGridadapter = new TechCategoryGridAdapter();
        // The grid shows three categories per row with equal spacing.
        recycle_view.setLayoutManager(new GridLayoutManager(this, 3));
        recycle_view.addItemDecoration(new SpacesItemDecoration(
                (int) getResources().getDimension(com.elleto.b2bautozimall.R.dimen.dimen_10), (int) getResources().getDimension(com.elleto.b2bautozimall.R.dimen.dimen_10)));
        recycle_view.setAdapter(mGridadapter);

        // tv1 always shows the parent category name; tv2/tv3 show the deeper levels, with iv1/iv2
        // as separators between them.
        tv1.setText(pCategoryName);
        // In a two-level tree tv2 shows the second bean; with three levels tv2 shows the first and
        // tv3 the second.
        if (firstTechBean == null) {
            iv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv2.setText(secondTechBean.name);
        } else {
            iv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);

            tv2.setText(firstTechBean.name);
            tv3.setText(secondTechBean.name);
        }
        // Opens the grid on the current category's siblings: its own id, its parent code and
        // level.
        getTechCategory(thirdTechBean.id, thirdTechBean.pcode, thirdTechBean.level, carModelCode);

        // Tapping the root label collapses the breadcrumb and asks the adapter to show the top
        // level.
        tv1.setOnClickListener(v -> {
            tv1.setText("选择分类");
            tv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            mGridadapter.addFirstData();
        });
        tv2.setOnClickListener(v -> {
            iv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            // An empty parent code lists every category at that bean's level, the siblings of the
            // tapped breadcrumb entry.
            if (firstTechBean != null)
                getTechCategory(firstTechBean.id, "", firstTechBean.level, carModelCode);
            else getTechCategory(secondTechBean.id, "", secondTechBean.level, carModelCode);
        });
        tv3.setOnClickListener(v -> {
            iv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            // Goes back to the siblings of the second-level category and hides the third
            // breadcrumb entry.
            getTechCategory(secondTechBean.id, secondTechBean.pcode, secondTechBean.level, carModelCode);
        });

        mGridadapter.setOnItemClickListener((adapter, itemView, position) -> {
            TechBean techBean = mGridadapter.getData().get(position);
            // Below levelMax the item is a branch: the breadcrumb is updated for its level and its
            // children are requested; at levelMax it is a leaf that selects the category.
            if (techBean.level < techBean.levelMax) {
                switch (techBean.level) {
                    case 0:
                        tv3.setVisibility(View.GONE);
                        tv2.setVisibility(View.GONE);
                        iv1.setVisibility(View.GONE);
                        iv2.setVisibility(View.GONE);
                        tv1.setText(techBean.name);
                        break;
                    case 1:
                        // Remembering the picked branch lets the breadcrumb labels later reload
                        // this level.
                        firstTechBean = techBean;
                        iv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        tv3.setVisibility(View.GONE);
                        iv2.setVisibility(View.GONE);
                        tv2.setText(techBean.name);
                        break;
                    case 2:
                        secondTechBean = techBean;
                        iv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.VISIBLE);
                        tv3.setVisibility(View.VISIBLE);
                        tv3.setText(techBean.name);
                        break;
                }
                // When the branch has no code, levelMax is taken from the bean so its children are
                // stamped with the right depth.
                if (TextUtils.isEmpty(techBean.code))
                    levelMax = techBean.levelMax;
                // Children are requested one level deeper, with the branch's code as parent code.
                getTechCategory(techBean.id, techBean.code, techBean.level + 1, carModelCode);
            } else {
                mTvCategory.setText(techBean.name);
                // For a leaf the bean's id and code become the list's category type and code.
                categoryType = techBean.id;
                categoryCode = techBean.code;
                pageNum = 1;
                getDocumentList(categoryType, categoryCode, mEtSearch.getText().toString(), carModelCode, pageNum++);
                dismissDialog();
                // Clears every selection mark, then marks only the picked leaf so a reopened popup
                // shows one highlighted item.
                Observable.from(mGridadapter.getData()).subscribe(bean -> {
                    bean.selected = false;
                });
                techBean.selected = true;
                mGridadapter.notifyDataSetChanged();
            }

        });
    }

    private void getTechCategory(String techType, String parentCode, int level, String carModelCode) {
        // The level travels as a string in the request parameters.
        JyjHttpRequest.getTechCategory(HttpParams.getTechCategory(techType, parentCode, level + "", carModelCode))
                .subscribe(new ProgressSubscriber<ArrayList<TechCategoryBean>>(this) {
                    @Override
                    public void onNext(ArrayList<TechCategoryBean> list) {
                        ArrayList<TechBean> techBeans = new ArrayList<>();
                        for (TechCategoryBean bean : list) {
                            // Each returned category is stamped with the current levelMax before
                            // wrapping, which the item click relies on to detect leaves.
                            bean.levelMax = levelMax;
                            TechBean techBean = new TechBean(bean);
                            // An item is marked selected when its name matches the current
                            // category label, so name matching decides the highlight.
                            techBean.selected = techBean.name.equals(mTvCategory.getText().toString());
                            techBeans.add(techBean);
                        }
                        mGridadapter.setNewData(techBeans);
                    }
                });
    }
}
