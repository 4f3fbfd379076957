/*
 * Lets the user build a list of chosen parts, each an InquiryBean with a part name and an OE
 * number, and returns it to the caller. The list arrives in the "choosePj" intent extra and goes
 * back under the same key when confirmed. Parts are added in three ways: from server search
 * results (or common names) in the search panel, from the grid of common part names, or by saving
 * the typed search text. New parts go to the top of the chosen list. At most one chosen entry is
 * meant to be selected at a time, and the OE editor writes into the selected entry.
 */
package jyj.home.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.autozierp.R;
import com.net.http.ApiException;
import com.utils.BaseLog;
import com.utils.Utils;
import com.yy.activity.base.YYBaseActivity;

import java.util.ArrayList;

import jyj.home.inquiry.adapter.JyjCommanAdapter;
import jyj.home.inquiry.adapter.JyjInquiryAdapter;
import jyj.home.inquiry.adapter.JyjInquirySearchAdapter;
import jyj.home.inquiry.model.InquiryBean;
import jyj.home.inquiry.model.ProductBean;
import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;

import rx.Observable;
import rx.Subscriber;

public class JyjInqiyrySearchActivity extends YYBaseActivity implements JyjInquirySearchAdapter.OnItemClickListener {

  @BindView(R.id.rb_me) EditText mEtSearch;
  @BindView(R.id.flayout_guide) ImageView mIvClear;
  @BindView(R.id.indicator_car) TextView mTvLeft;
  @BindView(R.id.l_collection) LinearLayout mLayoutPjName;
  @BindView(R.id.l_record) EditText mEtPjOe;
  @BindView(R.id.tv_company) RecyclerView mRvChoosePj;

  @BindView(R.id.iv_remind) LinearLayout mLayoutSearch;
  @BindView(R.id.linear_sell) RecyclerView mRvSearch;

  @BindView(R.id.tv_special_save) TextView mTvPjName;
  @BindView(R.id.tv_collection_count) LinearLayout mLayoutPjOe;
  @BindView(R.id.l_supplier) ImageView mIvPjDel;
  @BindView(R.id.tv_record) RecyclerView mRvCommonPj;

  @BindView(R.id.tv_recommand_left) TextView mTvSave;
  @BindView(R.id.ll_goods_quality) RelativeLayout mLayout;

  @BindView(R.id.tv_sell) View mViewSearch;
  @BindView(base.lib.R.id.et_FieldName) TextView mTvConfirm;
  private JyjInquirySearchAdapter mAdapter;
  /**
   * Rows of the search panel: either server results or common names with categoryId "0"; each tap
   * adds one row to the chosen list.
   */
  private ArrayList<ProductBean.Product> mProducts = new ArrayList<>();

  /**
   * Chosen parts, newest first; the list sent back on confirm, and the only place the isSelected
   * flags live.
   */
  ArrayList<InquiryBean> mChooseInquirys = new ArrayList<>();
  private JyjInquiryAdapter mChooseAdapter;
  /**
   * Common names from the common_pj array minus any whose name is already chosen; rebuilt by
   * setCommonpj.
   */
  private ArrayList<InquiryBean> mCommonInquirys = new ArrayList<>();
  private JyjCommanAdapter mCommonAdapter;
  /**
   * Index of the chosen row last tapped; the delete branch re-derives it from the isSelected flags
   * before using it.
   */
  private int mPosition_check = 0;
  /**
   * Read when the search box is focused or emptied, to fill the panel with common names; assigned
   * in initView after the listeners are set, which is before they can fire.
   */
  private String[] commonpj;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.elleto.b2bautozimall.R.layout.jyj_inquiry_search_activity);
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {

    setOnclickListener(this, mTvLeft, mIvClear, mTvSave, mIvPjDel,mTvConfirm,mLayout);

    mAdapter = new JyjInquirySearchAdapter(this, mProducts, this);
    mRvSearch.setLayoutManager(new LinearLayoutManager(this));
    mRvSearch.setHasFixedSize(true);
    mRvSearch.setAdapter(mAdapter);

    mChooseAdapter = new JyjInquiryAdapter(this, mChooseInquirys);
    mRvChoosePj.setLayoutManager(new LinearLayoutManager(this));
    mRvChoosePj.setHasFixedSize(true);
    mRvChoosePj.setAdapter(mChooseAdapter);

    mCommonAdapter = new JyjCommanAdapter(this, mCommonInquirys);
    mRvCommonPj.setLayoutManager(new GridLayoutManager(this, 3));
    mRvCommonPj.setHasFixedSize(true);
    mRvCommonPj.setAdapter(mCommonAdapter);

    // Chosen data is loaded before the common grid because setCommonpj drops names already in
    // mChooseInquirys.
    setChooseData();

    setCommonpj();

    setListener();

    commonpj = getResources().getStringArray(com.elleto.b2bautozimall.R.array.common_pj);

  }

  private void setListener() {

    // Tapping a chosen row makes it the only selected one. The flag is set before the OE text is
    // set, so the OE watcher writes the same value back into this row and not into the previously
    // selected one.
    mChooseAdapter.setListener(position -> {
      mPosition_check = position;
      Observable.from(mChooseInquirys).subscribe(bean -> bean.isSelected = false);
      mChooseInquirys.get(position).isSelected = true;
      mTvPjName.setText(mChooseInquirys.get(position).pjName);
      mEtPjOe.setText(mChooseInquirys.get(position).pjOE);
      mChooseAdapter.notifyDataSetChanged();
    });

    // Moves a common name into the chosen list. Selections are cleared first, so setText("") below
    // does not blank the OE of the previously selected entry.
    mCommonAdapter.setListener(position -> {
      Observable.from(mChooseInquirys).subscribe(bean -> bean.isSelected = false);
      InquiryBean bean = mCommonInquirys.remove(position);
      mChooseInquirys.add(0, new InquiryBean(bean.pjId, bean.pjName));
      mLayoutPjName.setVisibility(View.VISIBLE);
      mLayoutPjOe.setVisibility(View.VISIBLE);
      mTvPjName.setText(bean.pjName);
      mEtPjOe.setText("");
      mChooseAdapter.notifyDataSetChanged();
      mCommonAdapter.notifyDataSetChanged();
    });

    mEtPjOe.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Two-way link: every edit, including the setText calls elsewhere, is copied into the pjOE
        // of each selected chosen entry; with nothing selected the edit is stored nowhere.
        Observable.from(mChooseInquirys).filter(bean -> bean.isSelected).subscribe(bean -> bean.pjOE = s.toString());
      }
    });

    // On gaining focus, a non-empty box searches the server again; an empty box shows the common
    // names as suggestions, and the panel hides if the array is empty.
    mEtSearch.setOnFocusChangeListener((v, hasFocus) -> {
      if (hasFocus) {
        if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
          loadSearchData( mEtSearch.getText().toString());
        } else {

          mProducts.clear();
          for (int i = 0; i < commonpj.length; i++) {
            ProductBean.Product product = new ProductBean.Product();
            product.categoryId = "0";
            product.categoryName = commonpj[i];
            mProducts.add(product);
          }

          mLayoutSearch.setVisibility(mProducts.size() > 0 ? View.VISIBLE : View.GONE);
          mAdapter.notifyDataSetChanged();
        }
      }
    });

    // Every change toggles the clear icon. Only changes made while focused touch the panel, so a
    // box cleared after clearFocus leaves the panel hidden.
    mEtSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable s) {
        mIvClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
        if (mEtSearch.hasFocus()) {
          // Each non-empty edit starts a new request; onNext drops answers for text that has since
          // changed.
          if (!TextUtils.isEmpty(s.toString())) {
            loadSearchData(s.toString());
          } else {
            mProducts.clear();
            for (int i = 0; i < commonpj.length; i++) {
              ProductBean.Product product = new ProductBean.Product();
              product.categoryId = "0";
              product.categoryName = commonpj[i];
              mProducts.add(product);
            }

            mLayoutSearch.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
          }
        }
      }
    });
  }

  /**
   * Fills the chosen list from the intent; the caller must pass "choosePj", because a missing
   * extra reaches addAll as null and throws. The name and OE views show the selected entry; if
   * several are flagged, the last one wins.
   */
  private void setChooseData() {
    mChooseInquirys.clear();
    mChooseInquirys.addAll((ArrayList<InquiryBean>) getIntent().getSerializableExtra("choosePj"));
    if (mChooseInquirys.size() > 0) {
      mLayoutPjName.setVisibility(View.VISIBLE);
      mLayoutPjOe.setVisibility(View.VISIBLE);
      Observable.from(mChooseInquirys).filter(bean -> bean.isSelected).subscribe(bean -> {
        mTvPjName.setText(bean.pjName);
        mEtPjOe.setText(bean.pjOE);
      });
    }
    mAdapter.notifyDataSetChanged();
  }

  /**
   * Rebuilds the common grid. For example, with common names [A, B, C] and a chosen entry named B,
   * the grid becomes [A, C]. Every chosen entry needs a non-null pjName for the equals check.
   */
  private void setCommonpj() {
    mCommonInquirys.clear();
    String[] commonpj = getResources().getStringArray(com.elleto.b2bautozimall.R.array.common_pj);
    for (int i = 0; i < commonpj.length; i++) {
      boolean isExcise = false;
      for (int j = 0; j < mChooseInquirys.size(); j++) {
        // Stops at the first chosen entry with the same name, so isExcise stays true only on a
        // match.
        isExcise = mChooseInquirys.get(j).pjName.equals(commonpj[i]);
        if (isExcise) {
          break;
        }
      }

      if (!isExcise) {
        mCommonInquirys.add(new InquiryBean("0", commonpj[i]));

      }
    }
    mCommonAdapter.notifyDataSetChanged();
  }

  /**
   * Branches on the clicked view's id: back, clear search text, delete selected part, save typed
   * text as a part, or confirm.
   */
  @Override public void onClick(View v) {
    if (v.getId() == com.elleto.b2bautozimall.R.id.ll_container) {

    } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_left) {
      finish();
    }  else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_clear) {
      mEtSearch.setText("");
    } else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_pj_del) {
      // mPosition_check is set only by tapping a chosen row; the other add paths put new entries
      // at index 0 without updating it, so the selected entry is looked up here.
      for (int i = 0; i < mChooseInquirys.size(); i++) if (mChooseInquirys.get(i).isSelected) mPosition_check = i;
      // After removal, setCommonpj puts a deleted common name back into the grid.
      mChooseInquirys.remove(mPosition_check);
      setCommonpj();
      if (mChooseInquirys.size() > 0) {
        // Selection moves to the previous row. With [A, B, C] and B at index 1 deleted, the list
        // becomes [A, C] and A at index 0 is selected. Deleting index 0 selects the new first row.
        // The flag is set before setText so the watcher writes into the newly selected row.
        if (mPosition_check > 0) mPosition_check--;
        mChooseInquirys.get(mPosition_check).isSelected = true;
        mTvPjName.setText(mChooseInquirys.get(mPosition_check).pjName);
        mEtPjOe.setText(mChooseInquirys.get(mPosition_check).pjOE);
      } else {
        // Deleting the last chosen part resets the index and hides the name and OE rows.
        mPosition_check = 0;
        mTvPjName.setText("");
        mEtPjOe.setText("");
        mLayoutPjName.setVisibility(View.GONE);
        mLayoutPjOe.setVisibility(View.GONE);
      }
      mChooseAdapter.notifyDataSetChanged();
    } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_save) {
      // 保存
      if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
        // Saves the typed text as a part with id "0". The existing selections are cleared first.
        Observable.from(mChooseInquirys).subscribe(bean -> bean.isSelected = false);
        mChooseInquirys.add(0, new InquiryBean("0", mEtSearch.getText().toString()));
        mChooseAdapter.notifyDataSetChanged();
        mLayoutSearch.setVisibility(View.GONE);
        mLayoutPjName.setVisibility(View.VISIBLE);
        mLayoutPjOe.setVisibility(View.VISIBLE);
        mTvPjName.setText(mEtSearch.getText().toString());
        mLayoutSearch.setVisibility(View.GONE);
        // Focus is moved away before the box is emptied; otherwise the text watcher, still seeing
        // focus, would refill and reopen the panel.
        mViewSearch.requestFocus();
        mEtSearch.clearFocus();
        mEtSearch.setText("");
      } else {
        showToast("请输入配件名称");
      }
    } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_confirm){
      Intent data = new Intent();
      // The whole chosen list, including each pjOE typed into the editor, is returned under the
      // key it arrived with.
      data.putExtra("choosePj",mChooseInquirys);
      setResult(RESULT_OK,data);
      finish();
    }
  }

  /**
   * Adds the tapped search row at the top of the chosen list. It clears selections before emptying
   * the OE editor, then closes the panel the same way the save branch does.
   */
  @Override public void onItemClick(View view, int position) {
    Observable.from(mChooseInquirys).subscribe(bean -> bean.isSelected = false);
    mChooseInquirys.add(0, new InquiryBean( mProducts.get(position).categoryId, mProducts.get(position).categoryName));
    mLayoutPjName.setVisibility(View.VISIBLE);
    mLayoutPjOe.setVisibility(View.VISIBLE);
    mTvPjName.setText(mProducts.get(position).categoryName);
    mEtPjOe.setText("");
    mChooseAdapter.notifyDataSetChanged();
    mLayoutSearch.setVisibility(View.GONE);
    mViewSearch.requestFocus();
    mEtSearch.clearFocus();
    mEtSearch.setText("");
  }

  private void loadSearchData( String searchMsg) {
    // Queries products matching the text; the second parameter is passed as an empty string.
    JyjHttpRequest.listProduct(JyjHttpParams.paramListProduct(searchMsg, "")).subscribe(new Subscriber<ProductBean>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        // Timeouts and refused connections show the same retry toast; parse errors are toasted and
        // logged, API errors appear in a one-button dialog, and anything else is only logged.
        if (e instanceof java.net.SocketTimeoutException) {
          Utils.showToast("请求超时,请重试");
        } else if (e instanceof java.net.ConnectException) {
          Utils.showToast("请求超时,请重试");
        } else if (e instanceof com.google.gson.JsonSyntaxException) {
          Utils.showToast("数据解析错误");
          BaseLog.e("数据解析错误:::" + e.getMessage());
        } else if (e instanceof ApiException) {
          showAppAlertDialogWithOneButton(e.getMessage(), null);
        } else {
          BaseLog.e("onError" + e.getMessage());
        }
      }

      @Override
      public void onNext(ProductBean productBean) {
        // Each response replaces the list rather than appending. The panel hides when a search
        // returns no products. A response for text no longer in the box is dropped.
        if (!searchMsg.equals(mEtSearch.getText().toString())) return;
        mProducts.clear();
        mProducts.addAll(productBean.productList);
        mLayoutSearch.setVisibility(mProducts.size() > 0 ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
      }
    });
  }


  /**
   * On each ACTION_DOWN, hides the soft keyboard if an EditText has focus and the touch falls
   * outside it; the event is always passed on, so taps still reach their targets.
   */
  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (isShouldHideKeyboard(v, ev)) {
        hideKeyboard(v.getWindowToken());
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  private boolean isShouldHideKeyboard(View v, MotionEvent event) {
    boolean result = false;
    // Compares window coordinates with strict bounds. For an EditText at left 100, top 200, 300
    // wide and 50 high, a touch at (150, 220) keeps the keyboard, while (50, 220) or a touch
    // exactly on an edge such as x = 100 hides it. A focused view that is not an EditText never
    // hides it.
    if (v != null && (v instanceof EditText)) {
      int[] l = {0, 0};
      v.getLocationInWindow(l);
      int left = l[0];
      int top = l[1];
      int bottom = top + v.getHeight();
      int right = left + v.getWidth();
      if (event.getX() > left && event.getX() < right
          && event.getY() > top && event.getY() < bottom) {
        // 点击EditText事件分发
        result = false;
      } else {
        // 点击其他地方事件
        result = true;
      }
    }
    return result;
  }

  private void hideKeyboard(IBinder token) {
    // A view that is not attached to a window gives a null token, and then nothing is hidden.
    if (token != null) {
      InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }
}
