/*
 * Shows the first page of the quote screen: the dealers asked for a quote on this order, each with
 * a status label, a chat button and a phone button. loadData fetches the list for the askOrderId
 * read from the host Intent, refills arrayData, and notifies the section adapter. The adapter
 * reads arrayData through adapterDataSource as a single section. The lazy-load hook requestData
 * and a pull-down both reload; pulling up does nothing.
 */
package jyj.user.inquiry.info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.lib.util.NavigateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.fragment.BaseFragment;
import com.common.fragment.LazyLoadFragment;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.yxim.session.SessionHelper;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.adapter.YYSectionAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

import jyj.net.JyjHttpRequest;
import jyj.user.inquiry.info.model.ScopeWithPartyBean;

public class JyjQuoteFragment extends LazyLoadFragment implements PullToRefreshBase.OnRefreshListener2{

    @BindView(com.autozi.autozierp.R.id.rg_need_invoice)
    TextView viewEmpty;
    @BindView(com.autozi.autozierp.R.id.tv_good_edit_price)
    PullToRefreshListView ptlInquiry;

    /**
     * Owned by this fragment: cleared and refilled on each successful load, and read by
     * adapterDataSource by row index.
     */
    private List<ScopeWithPartyBean.ListBean> arrayData = new ArrayList<>();

    private YYSectionAdapter mAdapter;

    private String askOrderId;

    public static JyjQuoteFragment newInstance() {
        JyjQuoteFragment jyjQuoteActivity = new JyjQuoteFragment();
        return jyjQuoteActivity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the host activity's Intent rather than from arguments, so this fragment needs
        // a host that was started with ASK_ORDER_ID.
        askOrderId = getActivity().getIntent().getStringExtra(JyjQuoteActivity.ASK_ORDER_ID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mall_fragment_jyj_quote, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewEmpty.setOnClickListener(this);
        // The list shows viewEmpty whenever the adapter has no rows.
        ptlInquiry.setEmptyView(viewEmpty);
        // The data source and delegate are field initializers declared below, so they already
        // exist when the fragment reaches onViewCreated.
        mAdapter = new YYSectionAdapter(getActivity(), adapterDataSource, sectionAdapterDelegate);
        ptlInquiry.setAdapter(mAdapter);
        ptlInquiry.setOnRefreshListener(this);
        // Adds a spacer view as the list's first row, above the dealer rows.
        ptlInquiry.getRefreshableView().addHeaderView(View.inflate(getActivity(), R.layout.common_gap_item, null));
    }

    /**
     * Entry point called through LazyLoadFragment; it only delegates to loadData.
     */
    @Override
    public void requestData() {
        loadData();
    }

    /**
     * Sets the empty view to LOADING, then on success stops the refresh spinner, clears the old
     * rows and adds the new ones. For example, a null or empty list leaves arrayData empty and
     * puts the empty view back to NORMAL.
     */
    public void loadData() {
        setEmptyViewState(viewEmpty, BaseFragment.EmptyViewState.LOADING);
        JyjHttpRequest.getScopeWithParty(askOrderId).subscribe(new ProgressSubscriber<ScopeWithPartyBean>(getActivity()){
            @Override
            public void onNext(ScopeWithPartyBean scopeWithPartyBean) {
                ptlInquiry.onRefreshComplete();
                if (arrayData != null) {
                    arrayData.clear();
                }
                if (scopeWithPartyBean.list == null || scopeWithPartyBean.list.size() == 0) {
                    setEmptyViewState(viewEmpty, BaseFragment.EmptyViewState.NORMAL);
                }
                if (scopeWithPartyBean.list != null) {
                    arrayData.addAll(scopeWithPartyBean.list);
                }
                // Runs after addAll, so the adapter re-reads getCellCount with the new size.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ptlInquiry.onRefreshComplete();
                // On failure the spinner stops and the empty view resets, but rows from an earlier
                // load are kept.
                setEmptyViewState(viewEmpty, BaseFragment.EmptyViewState.NORMAL);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Tapping a row does nothing; the row's actions come from its buttons.
     */
    private final YYSectionAdapterDelegate sectionAdapterDelegate = new YYSectionAdapterDelegate() {
        @Override
        public void onItemClickCell(int section, int row) {

        }
    };

    private final YYSectionAdapterDataSource adapterDataSource = new YYSectionAdapterDataSource() {
        @Override
        public int getSectionCount() {
            // A single section, so a row number indexes arrayData directly.
            return 1;
        }

        @Override
        public int getCellCount(int section) {
            return arrayData == null ? 0 : arrayData.size();
        }

        @Override
        public ScopeWithPartyBean.ListBean getCellItem(int section, int row) {
            // The section argument is ignored because only section 0 exists.
            return arrayData.get(row);
        }

        @Override
        public View getCellView(int section, int row, View convertView, ViewGroup parent) {
            // Recycled views are reused; every field and listener below is set again on each call,
            // so a reused row never keeps the previous dealer's data or actions.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.mall_item_jyj_quote, null);
            }
            final ScopeWithPartyBean.ListBean bean = getCellItem(section, row);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tvStatus = (TextView) convertView.findViewById(R.id.tv_status);

            tvName.setText(bean.shortName);

            String status = "";

            // Status codes "0", "1" and "2" map to the in-progress, quoted and cancelled labels;
            // any other code leaves the label empty.
            switch (bean.status) {
                case "0":
                    status = "正在报价";
                    break;
                case "1":
                    status = "已报价";
                    break;
                case "2":
                    status = "已取消";
                    break;
                default:
                    break;
            }
            tvStatus.setText(status);


            ImageView ivMessage = (ImageView) convertView.findViewById(R.id.iv_message);
            ImageView ivPhone = (ImageView) convertView.findViewById(R.id.iv_phone);
            //咨询按钮是否可用
            ivMessage.setVisibility(bean.chat ? View.VISIBLE : View.INVISIBLE);
            // bean is final, so each listener captures this row's dealer: chat opens a one-to-one
            // session with userId, and the phone button dials mobile.
            ivMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SessionHelper.startP2PSession(getContext(), bean.userId);
                }
            });
            ivPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigateUtils.startPhoneActivity(bean.mobile);
                }
            });

            //头像
            ImageView imageLogo = (ImageView) convertView.findViewById(R.id.iv_head);
            // image_default is shown while the logo loads and again if the URL fails to load.
            Glide.with(getActivity())
                    .load(bean.supplierLogoUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.image_default)
                            .error(R.drawable.image_default))
                    .into(imageLogo);
            return convertView;
        }
    };

    /**
     * A pull-down reloads the whole list; there is no paging.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        //do nothing
    }
}
