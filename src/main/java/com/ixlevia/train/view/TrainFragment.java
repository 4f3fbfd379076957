/*
 * Shows two tabs: a paged list of documents (category "7") and an expandable list of car logos
 * (content "8") that is grouped by first letter and has a letter index bar. A search field opens a
 * second paged list over them, queried by the typed keyword. getDocumentList serves both document
 * lists, and its type argument ("" or "search") picks the adapter that receives the results. Page
 * counters are post-incremented on each request and rolled back when a later page fails. Car logos
 * are fetched only while their list is still empty; on arrival the groups are expanded and their
 * letters are passed to the index bar.
 */
package com.ixlevia.train.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import base.lib.util.NavigateUtils;

import com.autozi.commonwidget.Floating.AppWrapperExpandableListAdapter;
import com.base.LazyLoadFragment;
import com.ixlevia.repair.adapter.DocumentListAdapter;
import com.ixlevia.repair.model.CarLogoBean;
import com.ixlevia.repair.model.DocumentListBean;
import com.ixlevia.repair.view.DocumentInfoActivity;
import com.ixlevia.train.adapter.CarLogoAdapter;
import com.net.http.HttpParams;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.elleto.b2bautozimall.databinding.MallFragTrainBinding;

import java.util.ArrayList;

import jyj.net.JyjHttpRequest;

public class TrainFragment extends LazyLoadFragment<MallFragTrainBinding> {
  private DocumentListAdapter mAdapter;
  private DocumentListAdapter mSearchAdapter;
  /**
   * Number of the next page to request for the main list: each call passes the current value and
   * then increments it, so after the first page it holds 2.
   */
  private int pageNum = 1;
  private int searchPageNum = 1;
  /**
   * Last keyword typed while the search field had focus, reused when the field regains focus and
   * when more search results are loaded.
   */
  private String title = "";

  private CarLogoAdapter mCarLogoAdapter;
  private AppWrapperExpandableListAdapter mListAdapter;
  private ArrayList<CarLogoBean> mCarLogoBeans = new ArrayList<>();
  /**
   * First letter of each logo group in arrival order, so an index-bar position equals the group
   * index.
   */
  private ArrayList<String> letters = new ArrayList<>();

  /**
   * A Runnable posted on the handler to hide the letter overlay, not a separate thread.
   */
  private OverlayThread overlayThread;
  private Handler handler;

  @Override
  protected int attachLayoutRes() {
    return R.layout.mall_frag_train;
  }

  @Override
  protected void initViews() {
    setJspxView();
    setJstbView();
    // The first tab starts checked, so requestData loads documents rather than car logos.
    mBinding.rbJspx.setChecked(true);
    mBinding.ivSelected.setVisibility(View.VISIBLE);
    mBinding.ivSelected2.setVisibility(View.GONE);
    setListener();
  }

  private void setJspxView() {
    mAdapter = new DocumentListAdapter();
    mSearchAdapter = new DocumentListAdapter();

    mBinding.rvJspx.setLayoutManager(new LinearLayoutManager(getContext()));
    mBinding.rvJspx.setHasFixedSize(true);
    mBinding.rvJspx.setAdapter(mAdapter);

    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mBinding.recyclerView.setHasFixedSize(true);
    mBinding.recyclerView.setAdapter(mSearchAdapter);
    mSearchAdapter.bindToRecyclerView(mBinding.recyclerView);
    // Only the search list gets an empty view, so a keyword with no hits shows the empty layout.
    mSearchAdapter.setEmptyView(R.layout.adapter_common_empty);
  }

  private void setJstbView() {
    overlayThread = new OverlayThread();
    handler = new Handler();

    mCarLogoAdapter = new CarLogoAdapter(getContext(), mCarLogoBeans);
    mListAdapter = new AppWrapperExpandableListAdapter(mCarLogoAdapter);
    mBinding.listViewAll.setAdapter(mListAdapter);
  }

  @Override
  public void requestData() {
    // The main list always restarts here: pageNum is reset to 1, page 1 is requested, and pageNum
    // is left at 2.
    if (mBinding.rbJspx.isChecked()) {
      pageNum = 1;
      getDocumentList("7", "", pageNum++, "");
    } else {
      if (mCarLogoBeans.size() == 0) {
        getCarLogo("8");
      }
    }
  }

  private void setListener() {
    mBinding.ivClose.setOnClickListener(view -> {
      mBinding.rlayoutBanner.setVisibility(View.GONE);
    });

    mBinding.rgPxtb.setOnCheckedChangeListener((group, checkedId) -> {
      if (checkedId == R.id.rb_jspx) {
        mBinding.rvJspx.setVisibility(View.VISIBLE);
        mBinding.layoutAll.setVisibility(View.GONE);
        mBinding.ivSelected.setVisibility(View.VISIBLE);
        mBinding.ivSelected2.setVisibility(View.GONE);
      } else if (checkedId == R.id.rb_jstb) {
        // Logos are fetched on switching to the second tab if requestData has not already filled
        // them.
        if (mCarLogoBeans.size() == 0) {
          getCarLogo("8");
        }
        mBinding.rvJspx.setVisibility(View.GONE);
        mBinding.layoutAll.setVisibility(View.VISIBLE);
        mBinding.ivSelected.setVisibility(View.GONE);
        mBinding.ivSelected2.setVisibility(View.VISIBLE);
      }
    });

    mAdapter.setOnLoadMoreListener(() -> {
      getDocumentList("7", "", pageNum++, "");
    }, mBinding.rvJspx);

    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      Bundle bundle = new Bundle();
      bundle.putString("fromType", "pxtb");
      bundle.putString("documentId", mAdapter.getData().get(position).id);
      NavigateUtils.startActivity(DocumentInfoActivity.class, bundle);
    });

    mSearchAdapter.setOnLoadMoreListener(() -> {
      getDocumentList("", title, searchPageNum++, "search");
    }, mBinding.recyclerView);

    mSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
      Bundle bundle = new Bundle();
      bundle.putString("fromType", "pxtb");
      bundle.putString("documentId", mSearchAdapter.getData().get(position).id);
      NavigateUtils.startActivity(DocumentInfoActivity.class, bundle);
      mBinding.etSearch.clearFocus();
    });

    mBinding.ivClear.setOnClickListener(view -> {
      // Focus is dropped before clearing, so the search list and keyboard are hidden and the
      // emptied text triggers no request; the kept keyword is emptied too.
      mBinding.etSearch.clearFocus();
      mBinding.etSearch.setText("");
      title = "";
    });

    // Gaining focus opens the results and queries again from page 1 with the kept keyword; losing
    // focus hides the results and the keyboard.
    mBinding.etSearch.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        mBinding.recyclerView.setVisibility(View.VISIBLE);
        searchPageNum = 1;
        getDocumentList("", title, searchPageNum++, "search");
        mBinding.etSearch.setHint("");
      } else {
        hideSearchList();
        mBinding.etSearch.setHint("请输入关键字搜索");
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
        // Text set while the field has no focus, such as the clear button's empty string, triggers
        // no request.
        if (mBinding.etSearch.hasFocus()) {
          title = s.toString();
          searchPageNum = 1;
          getDocumentList("", title, searchPageNum++, "search");
        }
      }
    });

    // With all groups expanded, the flat row of a group is the sum of its predecessors' sizes: if
    // group 0 has 3 children and group 1 has 2, index 2 gives (3+1)+(2+1)=7.
    mBinding.indexBarView.setOnTouchLetterChangeListenner((isTouched, s, index) -> {
      // each group occupies its children plus one header row
      int pos = 0;
      for (int i = 0; i < index; i++) {
        pos += mListAdapter.getChildrenCount(i) + 1;
      }
      mBinding.listViewAll.setSelection(pos);
      mBinding.textviewChar.setText(s);
      mBinding.textviewChar.setVisibility(View.VISIBLE);
      // Removing any pending hide before posting a new one keeps the letter visible until 1.5 s
      // after the last touch.
      handler.removeCallbacks(overlayThread);
      handler.postDelayed(overlayThread, 1500);
    });

    mCarLogoAdapter.setModelCallBack((groupPosition, childPosition) -> {
      Bundle bundle = new Bundle();
      bundle.putString("carLogoCode", mCarLogoBeans.get(groupPosition).carLogoList.get(childPosition).logoCode);
      bundle.putString("carLogoName", mCarLogoBeans.get(groupPosition).carLogoList.get(childPosition).logoName);
      NavigateUtils.startActivity(JstbListActivity.class, bundle);
    });
  }

  private class OverlayThread implements Runnable {
    @Override
    public void run() {
      if (mBinding.textviewChar != null) {
        mBinding.textviewChar.setVisibility(View.GONE);
      }
    }
  }

  /**
   * The main list passes category "7" with no keyword; the search passes a keyword with no
   * category. pageNum is the page of this request and is captured by the subscriber, so a later
   * change to the field does not affect how this response is handled.
   */
  private void getDocumentList(String categoryType, String title, int pageNum, String type) {
    JyjHttpRequest.getDocumentList(HttpParams.getDocumentList(categoryType, "", title, "", "", pageNum))
        .subscribe(new ProgressSubscriber<DocumentListBean>(getActivity()) {
      @Override
      public void onStart() {
        // Search requests skip the superclass onStart, so typing does not trigger it on each
        // keystroke.
        if (TextUtils.isEmpty(type)) {
          super.onStart();
        }
      }

      @Override
      public void onNext(DocumentListBean bean) {
        if (TextUtils.isEmpty(type)) {
          // Page 1 replaces the list and later pages append, so a new keyword or a refresh never
          // mixes with old rows.
          if (pageNum == 1) {
            mAdapter.setNewData(bean.records);
          } else {
            mAdapter.addData(bean.records);
          }
          // A page with fewer than 10 records is taken as the last one: 7 records, for example,
          // end loading and disable further load-more requests.
          if (bean.records.size() < 10) {
            mAdapter.loadMoreEnd(false);
            mAdapter.setEnableLoadMore(false);
          } else {
            mAdapter.setEnableLoadMore(true);
          }
          mAdapter.loadMoreComplete();
        } else {
          if (pageNum == 1) {
            mSearchAdapter.setNewData(bean.records);
          } else {
            mSearchAdapter.addData(bean.records);
          }
          if (bean.records.size() < 10) {
            mSearchAdapter.loadMoreEnd(false);
            mSearchAdapter.setEnableLoadMore(false);
          } else {
            mSearchAdapter.setEnableLoadMore(true);
          }
          mSearchAdapter.loadMoreComplete();
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        // A failed later page resets the counter to that page, so the retry asks for it again;
        // e.g. a request for page 3 left the counter at 4, and the error sets it back to 3. A
        // failed first page changes no counter.
        if (pageNum > 1) {
          if (TextUtils.isEmpty(type)) {
            // The qualifier is needed because the parameter pageNum shadows the field.
            TrainFragment.this.pageNum = pageNum;
            mAdapter.loadMoreFail();
          } else {
            searchPageNum = pageNum;
            mSearchAdapter.loadMoreFail();
          }
        }
      }
    });
  }

  private void getCarLogo(String contentType) {
    JyjHttpRequest.getCarLogo(HttpParams.getCarLogo(contentType))
        .subscribe(new ProgressSubscriber<ArrayList<CarLogoBean>>(getActivity()) {
      @Override
      public void onNext(ArrayList<CarLogoBean> bean) {
        // Logos are appended, relying on the callers' empty check to avoid loading them twice.
        mCarLogoBeans.addAll(bean);
        // Every group is expanded so the flat positions computed for the index bar match the
        // visible rows.
        for (int i = 0; i < mListAdapter.getGroupCount(); i++) {
          mBinding.listViewAll.expandGroup(i);
        }
        mCarLogoAdapter.notifyDataSetChanged();

        for (CarLogoBean entity : bean) {
          letters.add(entity.firstWord);
        }
        mBinding.indexBarView.setLetters(letters);
      }
    });
  }

  /**
   * Hides the result list and the soft keyboard together; called when the search field loses
   * focus.
   */
  public void hideSearchList() {
    mBinding.recyclerView.setVisibility(View.GONE);
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(mBinding.etSearch.getWindowToken(), 0);
  }
}
