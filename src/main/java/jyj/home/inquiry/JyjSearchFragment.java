/*
 * Lets the user build a list of parts to inquire about for one car model and hands that list back
 * to the hosting activity. The starting list and the car model id come from the arguments written
 * by getInstance, and the view is inflated once in onCreate and reused by onCreateView. Parts join
 * the chosen list at its head in three ways: a typed name confirmed with the done key, a tapped
 * search result, or a tapped common part. The last two first fetch an OE value over the network.
 * mPosition_check marks the highlighted chosen entry, whose name mTvPjName shows, and the confirm
 * button returns mChooseInquirys as the activity result.
 */
package jyj.home.inquiry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.lib.util.NavigateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.VoiceRegActivity;
import com.autozi.autozierp.R;
import com.common.fragment.YYBaseFragment;
import com.google.gson.JsonSyntaxException;
import com.net.http.ApiException;
import com.net.subscribers.ProgressSubscriber;
import com.utils.BaseLog;
import com.utils.Utils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collection;

import jyj.home.inquiry.adapter.JyjCommanAdapter;
import jyj.home.inquiry.adapter.JyjInquiryAdapter;
import jyj.home.inquiry.adapter.JyjInquirySearchAdapter;
import jyj.home.inquiry.model.InquiryBean;
import jyj.home.inquiry.model.InquiryOeBean;
import jyj.home.inquiry.model.ProductBean;
import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Taps on rows of the search result list arrive in onItemClick through
 * JyjInquirySearchAdapter.OnItemClickListener.
 */
public class JyjSearchFragment extends YYBaseFragment implements JyjInquirySearchAdapter.OnItemClickListener {

    @BindView(R.id.tv_sell)
    View mViewSearch;
    @BindView(R.id.ll_goods_quality)
    RelativeLayout mLayout;
    @BindView(R.id.tv_special_save)
    TextView mTvPjName;
    @BindView(R.id.tv_company)
    RecyclerView mRvChoosePj;
    @BindView(R.id.tv_record)
    RecyclerView mRvCommonPj;
    @BindView(R.id.radio_order_package)
    TextView mTvPj;//请输入配件名称
    @BindView(R.id.rb_me)
    EditText mEtSearch;
    @BindView(R.id.flayout_guide)
    ImageView mIvClear;
    @BindView(R.id.linear_sell)
    RecyclerView mRvSearch;

    @BindView(R.id.l_supplier)
    ImageView mIvPjDel;
    @BindView(R.id.l_collection)
    LinearLayout mLayoutPjName;//选中配件信息
    @BindView(R.id.iv_remind)
    LinearLayout mLayoutSearch;//搜索

    @BindView(R.id.iv_guide_01)
    ImageView mIvVoice;
    @BindView(base.lib.R.id.et_FieldName)
    TextView mTvConfirm;

    JyjInquiryAdapter mChooseAdapter;
    JyjCommanAdapter mCommonAdapter;
    private JyjInquirySearchAdapter mAdapter;

    /**
     * Backs the search list and holds either server results or common part names wrapped as
     * products with categoryId "0", so both kinds of row go through onItemClick.
     */
    ArrayList<ProductBean.Product> mProducts = new ArrayList<>();
    // 选择的配件
    ArrayList<InquiryBean> mChooseInquirys = new ArrayList<>();
    /**
     * Common part names minus any name already chosen; setCommonpj rebuilds it.
     */
    private ArrayList<InquiryBean> mCommonInquirys = new ArrayList<>();

    private View viewContent;

    /**
     * datas must not be null, since setChooseData passes the stored value straight to
     * ArrayList.addAll. The same "choosePj" key is used for the list returned on confirm, so a
     * caller can feed a result back in.
     */
    public static JyjSearchFragment getInstance(ArrayList<InquiryBean> datas, String carModelId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("choosePj", datas);
        bundle.putString("carModelId", carModelId);
        JyjSearchFragment jsf = new JyjSearchFragment();
        jsf.setArguments(bundle);
        return jsf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole view is built here rather than in onCreateView, so getActivity and
        // getArguments must already be available when onCreate runs.
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same viewContent is returned every time. If the view is recreated while it is still
        // attached to an old parent, adding it again would throw, so it is detached first.
        ViewGroup parent = (ViewGroup) viewContent.getParent();
        if (parent != null) {
            parent.removeView(viewContent);
        }
        return viewContent;
    }

    private void initView() {
        viewContent = View.inflate(getActivity(), com.elleto.b2bautozimall.R.layout.jyj_inquiry_search_fragment, null);
        ButterKnife.bind(this, viewContent);
        setOnclickListener(this, mIvClear, mIvPjDel, mTvConfirm, mLayout, mIvVoice);

        mAdapter = new JyjInquirySearchAdapter(getContext(), mProducts, this);
        mRvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvSearch.setHasFixedSize(true);//提高性能
        mRvSearch.setAdapter(mAdapter);

        //已选择配件
        mChooseAdapter = new JyjInquiryAdapter(getContext(), mChooseInquirys);
        mRvChoosePj.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvChoosePj.setHasFixedSize(true);
        mRvChoosePj.setAdapter(mChooseAdapter);
        //常用配件
        mCommonAdapter = new JyjCommanAdapter(getContext(), mCommonInquirys);
        mRvCommonPj.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvCommonPj.setHasFixedSize(true);
        mRvCommonPj.setAdapter(mCommonAdapter);

        // setChooseData must run before setCommonpj, because the common list leaves out names
        // already chosen. commonpj is assigned after setListener, but the listeners only read it
        // when an event fires.
        setChooseData();
        setCommonpj();
        setListener();
        commonpj = getResources().getStringArray(com.elleto.b2bautozimall.R.array.common_pj);
    }

    private void setChooseData() {
        mChooseInquirys.clear();
        mChooseInquirys.addAll((Collection<? extends InquiryBean>) getArguments().getSerializable("choosePj"));
        if (mChooseInquirys.size() > 0) {
            mLayoutPjName.setVisibility(View.VISIBLE);
            // Only beans flagged isSelected set the label. If several are flagged, the last one
            // wins; if none is, the label stays empty while the layout is visible.
            Observable.from(mChooseInquirys).filter(bean -> bean.isSelected)
                    .subscribe(bean -> {
                        mTvPjName.setText(bean.pjName);
                    });
        }
        mAdapter.notifyDataSetChanged();
        setPjNum();
    }

    private void setCommonpj() {
        mCommonInquirys.clear();
        // Example: with the array A, B, C and a chosen entry named B, the grid gets A and C, each
        // with pjId "0". Matching is exact String.equals.
        String[] commonpj = getResources().getStringArray(com.elleto.b2bautozimall.R.array.common_pj);
        for (int i = 0; i < commonpj.length; i++) {
            boolean isExcise = false;
            for (int j = 0; j < mChooseInquirys.size(); j++) {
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
     * Index into mChooseInquirys of the highlighted entry. It starts at 0 and is not taken from
     * the isSelected flags passed in the arguments.
     */
    private int mPosition_check = 0;

    @Override
    public void onClick(View v) {
        if (v.getId() == com.elleto.b2bautozimall.R.id.iv_clear) {
            mEtSearch.setText("");

        } else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_pj_del) {
            // Removes the highlighted entry and rebuilds the common grid, so a deleted common name
            // shows up there again. The highlight then moves back by one. Example: with three
            // entries and index 2 removed, index 1 is highlighted; with index 0 removed, the new
            // head is highlighted.
            mChooseInquirys.remove(mPosition_check);
            setCommonpj();
            setPjNum();
            if (mChooseInquirys.size() > 0) {
                if (mPosition_check > 0) {
                    mPosition_check--;
                }
                mChooseInquirys.get(mPosition_check).isSelected = true;
                mTvPjName.setText(mChooseInquirys.get(mPosition_check).pjName);
            } else {
                mPosition_check = 0;
                mTvPjName.setText("");
                mLayoutPjName.setVisibility(View.GONE);
            }
            mChooseAdapter.notifyDataSetChanged();

        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_confirm) {  //已选配件

            // The list is returned under "choosePj", and the activity closes right away.
            Intent data = new Intent();
            data.putExtra("choosePj", mChooseInquirys);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_voice) {//语音识别
            Bundle bundle = new Bundle();
            bundle.putString("VoiceRegActivity", "for_result");
            // Request code 1001 is what onActivityResult checks to take the recognized text.
            NavigateUtils.startActivityForResult(VoiceRegActivity.class, 1001, bundle);
        }
    }

    private void setListener() {

        //已选配件点击事件
        mChooseAdapter.setListener(position -> {
            // Single selection: every flag is cleared before the tapped entry is flagged, and the
            // label follows that entry.
            mPosition_check = position;
            Observable.from(mChooseInquirys).subscribe(bean -> bean.isSelected = false);
            mChooseInquirys.get(position).isSelected = true;
            mTvPjName.setText(mChooseInquirys.get(position).pjName);
            mChooseAdapter.notifyDataSetChanged();
        });

        //常用配件
        mCommonAdapter.setListener(position -> {
            // The tapped common part leaves the grid at once, before the OE request. It stays out
            // until setCommonpj rebuilds the grid.
            InquiryBean selectBean = mCommonInquirys.remove(position);
            mCommonAdapter.notifyDataSetChanged();
            // Common parts are looked up with an empty category id and their name. The new chosen
            // bean keeps the common entry's pjId "0".
            JyjHttpRequest.findOesByOeLike("", getArguments().getString("carModelId"), selectBean.pjName)
                    .subscribe(new ProgressSubscriber<InquiryOeBean>(getActivity()) {
                        @Override
                        public void onNext(InquiryOeBean inquiryOeBean) {
                            Observable.from(mChooseInquirys).subscribe(bean -> bean.isSelected = false);
                            InquiryBean bean = new InquiryBean(selectBean.pjId, selectBean.pjName);
                            bean.pjOE = inquiryOeBean.oe;
                            mChooseInquirys.add(0, bean);
                            mPosition_check = 0;
                            mLayoutPjName.setVisibility(View.VISIBLE);
                            mTvPjName.setText(selectBean.pjName);
                            mChooseAdapter.notifyDataSetChanged();
                            mCommonAdapter.notifyDataSetChanged();
                            setPjNum();
                        }
                    });
        });

        mEtSearch.setOnFocusChangeListener((v, hasFocus) -> {//焦点变化
            if (hasFocus) {
                if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
                    loadSearchData(mEtSearch.getText().toString(), getArguments().getString("carModelId"));
                } else {
                    // With an empty box, gaining focus lists the common part names as search rows,
                    // so the user can pick one without typing.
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

        mEtSearch.addTextChangedListener(new TextWatcher() {//输入框内容监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box has text.
                mIvClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                // Text changes made while the box lacks focus start no search. The done handler
                // and onItemClick rely on this when they clear focus before emptying the box.
                if (mEtSearch.hasFocus()) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        loadSearchData(s.toString(), getArguments().getString("carModelId"));
                    } else {
                        // Stops any pending search so its late response cannot overwrite the
                        // common names put in mProducts below.
                        cancelSearch();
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

        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {//完成按钮监听
            // After adding, false lets the IME's default done handling go on. On empty input, true
            // consumes the action and keeps the keyboard up.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
                    //添加物品
                    Observable.from(mChooseInquirys).subscribe(bean -> bean.isSelected = false);
                    // A typed name is added with id "0" and no OE lookup, unlike the other two
                    // ways of adding.
                    mChooseInquirys.add(0, new InquiryBean("0", mEtSearch.getText().toString()));
                    mPosition_check = 0;
                    cancelSearch();
                    mChooseAdapter.notifyDataSetChanged();
                    mLayoutSearch.setVisibility(View.GONE);
                    mLayoutPjName.setVisibility(View.VISIBLE);
                    // The text is read again here, so this must stay before setText("") below.
                    mTvPjName.setText(mEtSearch.getText().toString());
                    mLayoutSearch.setVisibility(View.GONE);
                    // Focus moves to mViewSearch before the box is emptied, so the resulting
                    // afterTextChanged sees no focus and does not refill the list.
                    mViewSearch.requestFocus();
                    mEtSearch.clearFocus();
                    mEtSearch.setText("");
                    hideKeyboard(v.getWindowToken());
                    setPjNum();
                    return false;
                } else {
                    showToast("请输入配件名称");
                    return true;
                }
            } else return false;
        });
    }

    private String[] commonpj;

    private Subscription mSearchSubscription;

    /**
     * The subscription is not cleared after unsubscribing, so calling this again only repeats
     * unsubscribe on the same object.
     */
    private void cancelSearch() {
        if (mSearchSubscription != null) {
            mSearchSubscription.unsubscribe();
        }
    }

    /**
     * 加载配件数据
     */
    private void loadSearchData(String pjName, String carModelId) {
        // One request goes out per text change. Starting one drops any earlier pending one, so
        // only the latest response replaces the whole result list.
        cancelSearch();
        // The subscription is kept so that cancelSearch, called by a newer search, a cleared box
        // or a pick, can drop this response.
        mSearchSubscription = JyjHttpRequest.listProduct(JyjHttpParams.paramListProduct(pjName, carModelId))
                .subscribe(new Subscriber<ProductBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts and connection failures show the same retry message; parse
                        // errors are shown and logged; ApiException text goes to a dialog; any
                        // other error is only logged.
                        if (e instanceof SocketTimeoutException) {
                            Utils.showToast("请求超时,请重试");
                        } else if (e instanceof ConnectException) {
                            Utils.showToast("请求超时,请重试");
                        } else if (e instanceof JsonSyntaxException) {
                            Utils.showToast("数据解析错误");
                            BaseLog.e("数据解析错误:::" + e.getMessage());
                        } else if (e instanceof ApiException) {
                            showDialog(e.getMessage(), null);
                        } else {
                            BaseLog.e("onError" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ProductBean productBean) {
                        mProducts.clear();
                        // The response replaces the whole list, and an empty result hides the
                        // search panel.
                        mProducts.addAll(productBean.productList);
                        mLayoutSearch.setVisibility(mProducts.size() > 0 ? View.VISIBLE : View.GONE);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onItemClick(View v, int position) {//搜索配件点击事件
        // Position indexes mProducts. The tapped product is kept here, so onNext does not read
        // mProducts again when the response arrives.
        final ProductBean.Product product = mProducts.get(position);
        // Search results pass their own categoryId to the OE lookup, while common grid taps pass
        // an empty one.
        JyjHttpRequest.findOesByOeLike(product.categoryId, getArguments().getString("carModelId"), product.categoryName)
                .subscribe(new ProgressSubscriber<InquiryOeBean>(getActivity()) {
                    @Override
                    public void onNext(InquiryOeBean inquiryOeBean) {
                        Observable.from(mChooseInquirys).subscribe(bean -> bean.isSelected = false);
                        InquiryBean bean = new InquiryBean(product.categoryId, product.categoryName);
                        bean.pjOE = inquiryOeBean.oe;
                        mChooseInquirys.add(0, bean);
                        mPosition_check = 0;
                        // Drops any search still pending so its response cannot reopen the panel
                        // after the pick.
                        cancelSearch();
                        mLayoutPjName.setVisibility(View.VISIBLE);
                        mTvPjName.setText(product.categoryName);
                        mChooseAdapter.notifyDataSetChanged();
                        mLayoutSearch.setVisibility(View.GONE);
                        mViewSearch.requestFocus();
                        mEtSearch.clearFocus();
                        mEtSearch.setText("");
                        setPjNum();
                        hideKeyboard(v.getWindowToken());
                    }
                });
    }

    /**
     * 请输入配件名称 --》共询价XX种配件(XX字体颜色橙色)
     */
    final void setPjNum() {
        // The count is wrapped in a font tag so Html.fromHtml colours it. Example: three chosen
        // parts render the 3 in #FF5E15 between the fixed Chinese text.
        String htmlStr = "共询价<font color='#FF5E15'>" + mChooseInquirys.size() + "</font>种配件";
        mTvPj.setText(Html.fromHtml(htmlStr));
    }

    /**
     * 关闭键盘事件
     */
    final void hideKeyboard(IBinder token) {
        // A null token means the view is not attached to a window, so there is nothing to hide.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the voice request started with code 1001 is handled. The text under "resultText" is
        // put into the search box, and it searches only if the box has focus, because of the
        // afterTextChanged check.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            String resultText = data.getStringExtra("resultText");
            mEtSearch.setText(resultText);
        }
    }
}
