/*
 * Shows repair technical material as a grid of category types, a list of categories for the
 * selected type and car model, and a keyword search list of documents. The chosen car model, the
 * selected type and the search text and page live in fields and feed every request. A right-hand
 * drawer has one fragment container that holds either the car selector or a category's detail, and
 * the fragment is swapped in place. A car model must be set through setCarModel before a type can
 * be switched or a category opened.
 */
package com.ixlevia.repair.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import base.lib.util.NavigateUtils;
import base.lib.util.ToastUtils;

import com.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlevia.inquiry.model.CarLogoBean;
import com.ixlevia.repair.adapter.DocumentListAdapter;
import com.ixlevia.repair.adapter.TechCategoryAdapter;
import com.ixlevia.repair.adapter.TechCategoryTypeAdapter;
import com.ixlevia.repair.model.DocumentListBean;
import com.ixlevia.repair.model.TechCategoryBean;
import com.ixlevia.repair.model.TechCategoryTypeBean;
import com.ixlevia.view.MaterialFragment;
import com.net.http.HttpParams;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.elleto.b2bautozimall.databinding.MallFragRepairBinding;
import com.scan.ORCCameraActivity;

import java.util.ArrayList;

import jyj.net.JyjHttpRequest;

import rx.Observable;

public class RepairFragment extends BaseFragment<MallFragRepairBinding> {

    private TechCategoryTypeAdapter mTypeAdapter;
    private TechCategoryAdapter mAdapter;
    /**
     * An empty string means no car model has been chosen, and the click handlers test for exactly
     * that.
     */
    private String carModelCode = "";
    private String carModelName = "";

    private String categoryName = "诊断";

    /**
     * Sent as the type id when categories are loaded and when the car selector is opened, so it
     * has to match the highlighted type.
     */
    private String categoryType = "1";//技术分类id
    /**
     * Handed to the category detail fragment along with categoryName, and replaced by the levelMax
     * of whichever type is selected.
     */
    private int levelMax = 2;//技术资料分类级度

    private CarLogoBean mCarLogoBean;

    private DocumentListAdapter mListAdapter;
    /**
     * Holds the next page to request: each call passes the current value and then increments it,
     * so after the first search request (page 1) it holds 2.
     */
    private int pageNum = 1;
    /**
     * Last search text; load-more requests reuse it so that appended pages match the first page.
     */
    private String title = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.mall_frag_repair;
    }

    @Override
    protected void initViews() {
        // Three lists share this screen: the type grid (five columns), the category list with its
        // own empty view, and the document search results with a load-more footer.
        mTypeAdapter = new TechCategoryTypeAdapter();
        mAdapter = new TechCategoryAdapter();
        mBinding.rvCategory.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mBinding.rvCategory.setAdapter(mTypeAdapter);
        mBinding.rvMaterial.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvMaterial.setAdapter(mAdapter);
        mBinding.rvMaterial.setEmptyView(mBinding.emptyView);
        mListAdapter = new DocumentListAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(mListAdapter);
        mListAdapter.bindToRecyclerView(mBinding.recyclerView);
        mListAdapter.setEmptyView(R.layout.adapter_common_empty);
        setListener();
        // The first load runs with no car model, so it uses an empty model code.
        getTechCategory(categoryType, "", "1", carModelCode);
    }

    private void setListener() {
        mBinding.ivClose.setOnClickListener(view -> {
            mBinding.rlayoutBanner.setVisibility(View.GONE);
        });
        mBinding.ivAsk.setOnClickListener(view -> {
            ((MaterialFragment) getParentFragment()).showJswz("wxzl", mCarLogoBean);
        });
        mBinding.tvScan.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), ORCCameraActivity.class);
            // Started from the host activity with request code 1005, so the scan result goes to
            // the activity's onActivityResult and not to this fragment.
            getActivity().startActivityForResult(intent, 1005);
        });
        mBinding.tvReset.setOnClickListener(view -> {
            mBinding.etSearch.clearFocus();
            // Clearing the code and the logo bean makes later type or category clicks send the
            // user back to car selection.
            carModelCode = "";
            mBinding.layoutReset.setVisibility(View.GONE);
            mBinding.layoutSelectCar.setVisibility(View.VISIBLE);
            mCarLogoBean = null;
            categoryType = "1";
            levelMax = mTypeAdapter.getData().get(0).levelMax;
            categoryName = mTypeAdapter.getData().get(0).name;
            // Reset puts the type list back on id "1" and selects item 0, so the type list must
            // hold at least one item.
            Observable.from(mTypeAdapter.getData())
                    .subscribe(techCategoryTypeBean -> {
                        techCategoryTypeBean.selected = false;
                    });
            mTypeAdapter.getData().get(0).selected = true;
            mTypeAdapter.notifyDataSetChanged();
            getTechCategory(categoryType, "", "1", carModelCode);

        });
        mBinding.tvManualSelect.setOnClickListener(view -> {
            selectCar();
        });
        mBinding.ivSelectCar.setOnClickListener(view -> {
            selectCar();
        });
        // A click on the type that is already selected does nothing, which avoids reloading the
        // same list.
        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            TechCategoryTypeBean typeBean = mTypeAdapter.getData().get(position);
            if (!typeBean.selected) {
                if (TextUtils.isEmpty(carModelCode)) {
                    ToastUtils.showToast("未选择车型");
                    selectCar();
                } else {
                    // The type's values are copied into the fields before the request, so a
                    // category opened later gets the matching name and levelMax.
                    levelMax = typeBean.levelMax;
                    categoryName = typeBean.name;
                    categoryType = typeBean.id;
                    Observable.from(mTypeAdapter.getData())
                            .subscribe(techCategoryTypeBean -> {
                                techCategoryTypeBean.selected = false;
                            });
                    typeBean.selected = true;
                    mTypeAdapter.notifyDataSetChanged();
                    getTechCategory(typeBean.id, "", "1", carModelCode);
                }

            }
        });
        // The highlight moves only after the detail fragment is shown; with no car model the click
        // opens the car selector and leaves the highlight as it was.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TechCategoryBean bean = mAdapter.getData().get(position);
            if (TextUtils.isEmpty(carModelCode)) {
                ToastUtils.showToast("未选择车型");
                selectCar();
            } else {
                mBinding.drawerLayout.openDrawer(Gravity.END);
                TechCategoryFragment fragment = TechCategoryFragment.newInstance(bean, categoryName, levelMax, carModelName, carModelCode, mCarLogoBean);
                // Replacing the fragment reuses the same container as the car selector, so at any
                // time only one of them is in the drawer.
                getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
                Observable.from(mAdapter.getData())
                        .subscribe(techCategoryBean -> {
                            techCategoryBean.selected = false;
                        });
                bean.selected = true;
                mAdapter.notifyDataSetChanged();
            }
        });
        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("fromType", "wxzl");
            bundle.putSerializable("carLogoBean", mCarLogoBean);
            bundle.putString("documentId", mListAdapter.getData().get(position).id);
            NavigateUtils.startActivity(DocumentInfoActivity.class, bundle);
            mBinding.etSearch.clearFocus();
        });
        mListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page held in pageNum and then increments it; a failure winds it
                // back in onError.
                getDocumentList("", title, carModelCode, pageNum++);
            }
        }, mBinding.recyclerView);
        mBinding.tvCancel.setOnClickListener(view -> {
        });
        mBinding.ivClear.setOnClickListener(view -> {
            // setText runs while the field may still have focus, so the text watcher sends a
            // page-1 request with an empty title before clearFocus hides the list.
            mBinding.etSearch.setText("");
            mBinding.etSearch.clearFocus();
        });
        // Gaining focus shows the results list and restarts the search from page 1; losing focus
        // hides the list and the keyboard.
        mBinding.etSearch.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {//获焦
                mBinding.ivClear.setVisibility(View.VISIBLE);
                mBinding.etSearch.setHint("");
                mBinding.recyclerView.setVisibility(View.VISIBLE);
                pageNum = 1;
                getDocumentList("", title, carModelCode, pageNum++);
            } else {//失焦
                mBinding.ivClear.setVisibility(
                        TextUtils.isEmpty(mBinding.etSearch.getText().toString()) ? View.GONE : View.VISIBLE);
                mBinding.etSearch.setHint("请输入关键字搜索");
                hideSearchList();
            }
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While focused the clear button stays visible even on empty text; without focus
                // it shows only when there is text.
                if (mBinding.etSearch.hasFocus()) {
                    mBinding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                }
                // Each edit made while focused restarts the search at page 1, so the results track
                // the typed text.
                if (mBinding.etSearch.hasFocus()) {
                    title = s.toString();
                    pageNum = 1;
                    getDocumentList("", title, carModelCode, pageNum++);
                }
            }
        });
    }


    private void selectCar() {
        mBinding.drawerLayout.openDrawer(Gravity.END);
        // The current type id goes to the selector, which replaces any category detail already in
        // the drawer.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, SelectCarModelFragment.newInstance(categoryType)).commitAllowingStateLoss();

    }

    /**
     * Loads one level of categories (level "1", no parent code), and each result replaces the
     * whole category list.
     */
    private void getTechCategory(String techType, String parentCode, String level, String carModelCode) {
        JyjHttpRequest.getTechCategory(HttpParams.getTechCategory(techType, parentCode, level, carModelCode))
                .subscribe(new ProgressSubscriber<ArrayList<TechCategoryBean>>(getActivity()) {

                    @Override
                    public void onNext(ArrayList<TechCategoryBean> list) {
                        mAdapter.setNewData(list);
                    }
                });
    }

    public void closeRight() {
        mBinding.drawerLayout.closeDrawer(Gravity.END);
    }

    /**
     * Called from outside once a car is picked. It stores the model, builds the logo bean in
     * brand-code, brand-name, logo-name, model-code order, swaps the select layout for the reset
     * layout, closes the drawer and reloads categories for the current type.
     */
    public void setCarModel(String carModelCode, String carModelName, String carLogoName, String carBrandName, String carBrandCode) {
        this.carModelCode = carModelCode;
        this.carModelName = carModelName;
        mCarLogoBean = new CarLogoBean(carBrandCode, carBrandName, carLogoName, carModelCode);
        mBinding.layoutSelectCar.setVisibility(View.GONE);
        mBinding.layoutReset.setVisibility(View.VISIBLE);
        mBinding.tvCarModelName.setText(carModelName);
        mBinding.drawerLayout.closeDrawer(Gravity.END);
        getTechCategory(categoryType, "", "1", carModelCode);
    }

    /**
     * The pageNum parameter shadows the field, so the callbacks see the page this request asked
     * for and not the field's current value.
     */
    private void getDocumentList(String categoryCode, String title, String carModelCode, int pageNum) {
        JyjHttpRequest.getDocumentList(HttpParams.getDocumentList("", categoryCode, title, carModelCode, "", pageNum))
                .subscribe(new ProgressSubscriber<DocumentListBean>(getActivity()) {

                    @Override
                    public void onStart() {
                    }


                    @Override
                    public void onNext(DocumentListBean documentListBean) {
                        // Page 1 replaces the list and later pages are appended.
                        if (pageNum == 1) {
                            mListAdapter.setNewData(documentListBean.records);
                        } else {
                            mListAdapter.addData(documentListBean.records);
                        }
                        // A page with fewer than 10 records counts as the last one: for example, 7
                        // records ends loading and turns load-more off, while exactly 10 keeps it
                        // on.
                        if (documentListBean.records.size() < 10) {
                            mListAdapter.loadMoreEnd(false);
                            mListAdapter.setEnableLoadMore(false);
                        } else {
                            mListAdapter.setEnableLoadMore(true);
                        }
                        mListAdapter.loadMoreComplete();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // For a failed later page the field is set back to that page, so the next
                        // load-more asks for it again; for example, a failed page 3 returns the
                        // field from 4 to 3.
                        if (pageNum > 1) {
                            RepairFragment.this.pageNum = pageNum;
                            mListAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Public so that callers outside this fragment can close the search results and dismiss the
     * keyboard.
     */
    public void hideSearchList() {
        mBinding.recyclerView.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mBinding.etSearch.getWindowToken(), 0);
    }
}
