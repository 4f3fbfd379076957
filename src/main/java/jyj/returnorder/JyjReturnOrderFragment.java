/*
 * Shows a paged list of return orders as a sectioned list: one section per order, with a header
 * for code, time and status, one cell per goods item and a footer with the total and action
 * buttons. loadOrderList sends a request for page pageInfo.pageNo, and the response either
 * replaces the list on page 1 or appends to it, then sets which pull directions are allowed.
 * Pulling down resets the counter to 1, and pulling up increments it. The footer's cancel and
 * confirm buttons each ask in a dialog, call the server and reload from page 1. mDatas and
 * pageInfo.pageNo are shared by the adapter callbacks, the refresh handlers and the response
 * callbacks.
 */
package jyj.returnorder;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elleto.b2bautozimall.R;
import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.common.fragment.BaseFragment;
import com.common.util.TextNumWatcher;
import com.net.subscribers.ProgressSubscriber;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.adapter.YYSectionAdapterDelegate;
import com.yy.common.util.YYAdditions;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYPageInfo;
import com.yy.libs.org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;
import jyj.order.JyjOrderInfoActivity;
import jyj.order.OrderConstant;
import jyj.order.bean.JyjOrderList;

/**
 * Acts as its own pull-to-refresh listener, and as the click listener for the views passed to
 * setOnclickListener, the header select icons and the dialog buttons.
 */
public class JyjReturnOrderFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {

	/**
	 * Filled by ButterKnife in onCreateView and null before that.
	 */
	@BindView(com.autozi.autozierp.R.id.ll_select_carModel) PullToRefreshListView listview;
	@BindView(com.autozi.autozierp.R.id.iv_right_arrow)     TextView              textviewPaySelected;
	@BindView(com.autozi.autozierp.R.id.iv_car_logo)        TextView              textviewPrice;
	@BindView(com.autozi.autozierp.R.id.layout_car)         TextView              textviewSelectAll;
	@BindView(com.autozi.autozierp.R.id.radio_select_brand) TextView              viewEmpty;

	private JSONArray                        arrayData          = new JSONArray();
	/**
	 * pageNo is the page the next request asks for; the refresh handlers change it and a failed
	 * request rolls it back.
	 */
	private final YYPageInfo                 pageInfo           = new YYPageInfo();
	/**
	 * One entry per order; its index is the section index used by the adapter callbacks.
	 */
	List<JyjOrderList.OrderBean> mDatas             = new ArrayList<>();
	private YYSectionAdapter                 mAdapter;
	private String                           partyStatus;
	private String                           scanselOrderId;

	public static JyjReturnOrderFragment newInstance() {
		return new JyjReturnOrderFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View viewContent = View.inflate(getActivity(), R.layout.fragment_order_common_page, null);
		// Binding has to happen before iniView, which dereferences the bound views.
		ButterKnife.bind(this, viewContent);

		iniView();
		return viewContent;
	}

	private void iniView() {
		setOnclickListener(viewEmpty, textviewSelectAll, textviewPaySelected);
		// The list shows viewEmpty whenever the adapter reports no rows.
		listview.getRefreshableView().setEmptyView(viewEmpty);
		// The gap footer is added before the adapter is set, as older ListView versions require.
		listview.getRefreshableView().addFooterView(View.inflate(getActivity(), R.layout.common_gap_item, null));
		// The data source and delegate are field initializers, so they already exist here, before
		// onCreateView runs.
		mAdapter = new YYSectionAdapter(getActivity(), sectionAdapterDataSource, sectionAdapterDelegate);
		listview.setAdapter(mAdapter);
		listview.setOnItemClickListener(mAdapter);
		listview.setOnRefreshListener(this);
		// The first load runs as soon as the view is built, using whatever page number pageInfo
		// holds at that moment.
		loadOrderList();
	}

	@Override
	public void lazyLoad() {
		// Reloads only while the fragment is visible.
		if (isVisible()) {
			loadOrderList();
		}
	}

	private void loadUserOrderList() {
		// Captured so the error handler can tell whether the counter has moved on since this
		// request was sent.
		final int requestPageNo = pageInfo.pageNo;
		JyjHttpRequest.ApiMallRefundRefundList(JyjHttpParams.paramCommonList(pageInfo.pageNo + "", "" + JyjHttpParams
                .PAGE_SIZE))
						.subscribe(new ProgressSubscriber<JyjOrderList>(this.getActivity()) {
							@Override
							public void onError(Throwable e) {
								super.onError(e);
								if (listview != null) listview.onRefreshComplete();
								// A failed page request leaves the counter on the last page that loaded.
								if (requestPageNo > 1 && pageInfo.pageNo == requestPageNo) pageInfo.pageNo--;
							}

							@Override
							public void onNext(JyjOrderList jyjOrderList) {
								if (listview != null) listview.onRefreshComplete();

								// Decisions below use the page numbers the server returns, not
								// pageInfo.
								int pageNo = jyjOrderList.curPageNo;
								int totalPageNo = jyjOrderList.totalPages;
								// Page 1 replaces the list and any other page appends to it: 10
								// orders on page 1 plus 10 on page 2 give 20 entries.
								if (pageNo == 1) mDatas.clear();
								mDatas.addAll(jyjOrderList.list);
								// The empty-state icon and text are set only when no order is held
								// at all.
								if (mDatas.size() == 0) {
									Drawable topDrawable = ContextCompat.getDrawable(JyjReturnOrderFragment.this.getContext(), R.drawable.icon_empty_view);
									topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable
											.getMinimumHeight()); // 设置边界 这是必须的
									viewEmpty.setCompoundDrawables(null, topDrawable, null, null);
									viewEmpty.setText("您还没有相关订单！");
								}
								// Pull-up stays enabled only while more pages remain: curPageNo 1
								// of 3 gives BOTH, while 3 of 3, or 1 with totalPages 0, gives
								// PULL_FROM_START.
								listview.setMode(pageNo >= totalPageNo ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase
										.Mode.BOTH);
								// Replaces the LOADING state that loadOrderList set.
								setEmptyViewState(viewEmpty, EmptyViewState.NORMAL);
								mAdapter.notifyDataSetChanged();
							}
						});
	}

	/**
	 * Sets LOADING right after the request starts, and onNext later sets it back to NORMAL;
	 * viewEmpty is null-checked for calls made before binding.
	 */
	final void loadOrderList() {
		loadUserOrderList();
		if (viewEmpty != null) setEmptyViewState(viewEmpty, EmptyViewState.LOADING);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	private final YYSectionAdapterDelegate sectionAdapterDelegate = new YYSectionAdapterDelegate() {

		@Override
		public void onItemClickCell(int section, int row) {
			// The row is not used, so any goods cell of an order opens that order's return detail,
			// titled "退单详情".
			JyjOrderList.OrderBean orderBean = mDatas.get(section);
			JyjOrderInfoActivity.start(getActivity(),orderBean.code,"2","退单详情");
		}


	};

	private final YYSectionAdapterDataSource sectionAdapterDataSource = new YYSectionAdapterDataSource() {
		@Override
		public int getSectionCount() {
			// Counts one section per order held.
			return mDatas == null ? 0 : mDatas.size();
		}

		@Override
		public int getCellCount(final int section) {
			return getCellItems(section).size();
		}

		public JyjOrderList.OrderBean getSectionItem(final int section) {
			return mDatas.get(section);
		}

		public List<JyjOrderList.ChildOrderBean> getCellItems(final int section) {
			JyjOrderList.OrderBean jsonSection = getSectionItem(section);
			return jsonSection.orders;
		}

		@Override
		public JyjOrderList.ChildOrderBean getCellItem(final int section, final int row) {
			return getCellItems(section).get(row);
		}

		@Override
		public boolean hasSectionHeaderView(final int section) {
			// Each section has both a header and a footer.
			return true;
		}

		@Override
		public boolean hasSectionFooterView(final int section) {
			return true;
		}

		@Override
		public View getSectionHeaderView(final int section, View view, final ViewGroup parent) {
			String cellTag_title = "title";
			// A recycled view carrying the "title" tag is reused, so the background and click
			// listener are set only when a view is created, while the order data below is set on
			// every bind.
			if (YYAdditions.cell.needCreateCellSection(view, cellTag_title)) {
				view = YYAdditions.cell.sectionCellIdentifier(getActivity(), R.layout.user_order_title_item, view, cellTag_title);
				YYAdditions.cell.psectionCellStyleFormat(view, 0, 2, false);
				 view.findViewById(R.id.yy_cell_cantainter_bg)
						.setBackgroundResource(R.color.white);
				view.findViewById(R.id.imageview_select)
						.setOnClickListener(JyjReturnOrderFragment.this);
			}

			JyjOrderList.OrderBean jsonSection = getSectionItem(section);
			View viewSelect = view.findViewById(R.id.imageview_select);
			View viewOK = view.findViewById(R.id.image_order_ok);
			TextView textOrderHeaderId = ((TextView) view.findViewById(R.id.textview_order_header_id));
			TextView textOrderTime = ((TextView) view.findViewById(R.id.textview_order_time));
			TextView textOrderState = (TextView)view.findViewById(R.id.tv_order_state);
			textOrderState.setText(jsonSection.orderStatusText);
			// Both icons are hidden on every bind, so this list never shows selection state.
			viewOK.setVisibility(View.GONE);
			viewSelect.setVisibility(View.GONE);
			textOrderHeaderId.setText(getResources().getString(R.string.return_order_id2, jsonSection.code));
			textOrderTime.setText(getResources().getString(R.string.return_order_time, jsonSection.createTime));
			return view;
		}

		@Override
		public View getSectionFooterView(int section, View view, ViewGroup parent) {
			// The separate tag keeps footer views from being reused as headers or goods cells.
			String cellTag = "bottme";
			if (YYAdditions.cell.needCreateCellSection(view, cellTag)) {
				view = YYAdditions.cell.sectionCellIdentifier(getActivity(), R.layout.jyj_order_bottom_item, view, cellTag);
				YYAdditions.cell.psectionCellStyleFormat(view, 1, 2, false);
				view.findViewById(R.id.yy_cell_cantainter_bg).setBackgroundResource(R.color.white);
			}
			JyjOrderList.OrderBean jsonSection = getSectionItem(section);
			TextView tvPrice = (TextView) view.findViewById(R.id.tv_bottom_price);
			TextView tvOrangeBtn = (TextView) view.findViewById(R.id.tv_orange_btn);
			TextView tvGrayBtn = (TextView) view.findViewById(R.id.tv_gray_btn);
			// Both buttons are hidden first, so a recycled footer loses visibility left over from
			// another order before the status checks run.
			tvOrangeBtn.setVisibility(View.GONE);
			tvGrayBtn.setVisibility(View.GONE);
			// The tags carry the order, so the click handlers read the bean from the clicked view
			// instead of from the section index at bind time.
			tvOrangeBtn.setTag(jsonSection);
			tvGrayBtn.setTag(jsonSection);

			// Cancel shows for TYPE_SEND and TYPE_CHECK; the confirm button below shows only for
			// TYPE_SEND.
			if (jsonSection.orderStatus.equals(OrderConstant.TYPE_SEND) || jsonSection.orderStatus.equals(OrderConstant
                    .TYPE_CHECK)) {
				tvGrayBtn.setText(getResources().getString(R.string.cancel_return_order));
				tvGrayBtn.setVisibility(View.VISIBLE);
			}

			if (jsonSection.orderStatus.equals(OrderConstant.TYPE_SEND)) {
				tvOrangeBtn.setVisibility(View.VISIBLE);
				tvOrangeBtn.setText(getResources().getString(R.string.commit_received));
			}

			// The listener is set again on every bind, and the order comes from the view tag at
			// click time.
			tvGrayBtn.setOnClickListener(v ->  {
				JyjOrderList.OrderBean bean = (JyjOrderList.OrderBean) v.getTag();
				// The second callback sends the request and the first does nothing. On success the
				// list is reloaded from page 1.
				showDialog("确定取消吗？",()->{},()->{
					JyjHttpRequest.ApiMallRefundCancelRefund(JyjHttpParams
									.paramApiMallRefundCancelRefund(bean.id))
									.subscribe(new ProgressSubscriber<Object>(JyjReturnOrderFragment.this.getActivity()){
										@Override
										public void onNext(Object o) {
											showToast("已取消");
											// Resetting to page 1 makes onNext clear the list, so
											// the changed status replaces the stale rows.
											pageInfo.pageNo = 1;
											loadOrderList();
										}
									});
				});
			});

            tvOrangeBtn.setOnClickListener(v ->  {
				JyjOrderList.OrderBean bean = (JyjOrderList.OrderBean) v.getTag();
				// Follows the cancel flow: the same parameter builder with bean.id, then a reload
				// from page 1 on success.
				showDialog("确定交货？",()->{},()->{
					JyjHttpRequest.ApiMallRefundConfirmDelivery(JyjHttpParams
									.paramApiMallRefundCancelRefund(bean.id))
									.subscribe(new ProgressSubscriber<Object>(JyjReturnOrderFragment.this.getActivity()){
										@Override
										public void onNext(Object o) {
											showToast("已确认交货");
											pageInfo.pageNo = 1;
											loadOrderList();
										}
									});
				});
			});
			
			// totalMoney is turned into a string before it is formatted into the resource text.
			tvPrice.setText(getResources().getString(R.string.return_order_money, "" + jsonSection.totalMoney));
			return view;
		}

		@Override
		public View getCellView(int section, int row, View view, ViewGroup parent) {
			String cellTag = "goods";
			if (YYAdditions.cell.needCreateCellSection(view, cellTag)) {
				view = YYAdditions.cell.sectionCellIdentifier(getActivity(), R.layout.jyj_order_goods_item, view, cellTag);
			}
			// Goods positions are shifted by one: row 0 of 3 goods is styled as position 1 of 4.
			YYAdditions.cell.psectionCellStyleFormat(view, row + 1, getCellCount(section) + 1, false);
			view.findViewById(R.id.yy_cell_cantainter_bg).setBackgroundResource(R.color.white);
			JyjOrderList.ChildOrderBean jsonCell = getCellItem(section, row);
			YYLog.i(" -------- jsonCell ------" + jsonCell + "  " + section + "  " + row);
			ImageView imageLogo = ((ImageView) view.findViewById(R.id.imageview_logo));
			TextView textDesc = ((TextView) view.findViewById(R.id.textview_desc));
			TextView textUnitPrice = (TextView) view.findViewById(R.id.textview_unit_price);
			TextView textQuantity = (TextView) view.findViewById(R.id.textview_quantity);
			getSectionItem(section);
			TextView textFlag = (TextView) view.findViewById(R.id.tv_flag);
			textFlag.setText(jsonCell.productTypeText);
			// The flag is hidden when productTypeText is null or empty, so a recycled view shows
			// no old label.
			textFlag.setVisibility(TextUtils.isEmpty(jsonCell.productTypeText) ? View.GONE : View.VISIBLE);
			
			
			textDesc.setText(jsonCell.goodsName);
			textUnitPrice.setText(getResources().getString(R.string.rmb, jsonCell.unitPrice));
			textQuantity.setText(getResources().getString(R.string.sign_x, jsonCell.orderingQuantity));

			// The image is requested on every bind, so a reused view gets the picture for its
			// current goods.
			YYImageDownloader.downloadImage(jsonCell.goodsImg, imageLogo);
			return view;
		}

	};


	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Page 1 makes onNext replace the list instead of appending.
		pageInfo.pageNo = 1;
		loadOrderList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// If this page fails, onError moves the counter back to the last page that loaded.
		pageInfo.pageNo += 1;
		loadOrderList();
	}

	@Override
	public void onClick(View v) {
		// Tapping the empty view retries the current page.
		if(v.getId() == R.id.view_empty) {
			loadOrderList();
		} else if(v.getId() == R.id.iv_close) {
			// The close icon and the cancel button both dismiss the dialog that showRefuseDialog
			// last built.
			ad.dismiss();
		} else if(v.getId() == R.id.button_dialog_cancel) {
			ad.dismiss();
		}
	}

	/**
	 * Reassigned each time showRefuseDialog builds a dialog, along with the views below.
	 */
	private AlertDialog ad;
	private RadioButton rBGoodsStock;
	private RadioButton rBGoodsError;
	private RadioButton rBGoodsRepeat;
	private RadioButton rBInformationError;
	private RadioButton rBGoodsLongTime;
	private RadioButton rBGoodNopay;
	private RadioButton rBGoodsCostly;
	private RadioButton rBGoodsOther;
	private EditText etRefuseReason;

	@TargetApi(11)
	private void showRefuseDialog() {
		View contentView = View.inflate(getActivity(), R.layout.order_cancel_dialog_layout, null);
		TextView btnCommit = (TextView)contentView.findViewById(R.id.button_dialog_commit);
		TextView btnCancel = (TextView)contentView.findViewById(R.id.button_dialog_cancel);
		ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
		rBGoodsStock = (RadioButton) contentView.findViewById(R.id.radio_mall_goods_stock);
		rBGoodsError = (RadioButton) contentView.findViewById(R.id.radio_mall_goods_error);
		rBGoodsRepeat = (RadioButton) contentView.findViewById(R.id.radio_mall_goods_repeat);
		rBInformationError = (RadioButton) contentView.findViewById(R.id.radio_mall_goods_information_error);
		rBGoodsLongTime = (RadioButton) contentView.findViewById(R.id.radio_mall_goods_longTime);
		rBGoodNopay = (RadioButton) contentView.findViewById(R.id.radio_mall_goods_nopay);
		rBGoodsCostly = (RadioButton) contentView.findViewById(R.id.radio_mall_goods_costly);
		rBGoodsOther = (RadioButton)contentView.findViewById(R.id.radio_mall_goods_other);
		RadioGroup rgRefuse = (RadioGroup)contentView.findViewById(R.id.rg_refuse);
		final RelativeLayout rlReason = (RelativeLayout) contentView.findViewById(R.id.rl_reason);
		// The free-text reason box is visible only while "other" is checked.
		rgRefuse.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				//选中其他按钮以后
				if(checkedId==R.id.radio_mall_goods_other){
					rlReason.setVisibility(View.VISIBLE);
				}else{
					rlReason.setVisibility(View.GONE);
				}
			}
		});

		btnCommit.setOnClickListener(this);
		ivClose.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		etRefuseReason = (EditText)contentView.findViewById(R.id.cancel_goods_reason);
		// These settings turn the field into a multi-line box of at least three lines, with text
		// starting at the top.
		etRefuseReason.setGravity(Gravity.TOP);
		etRefuseReason.setHorizontallyScrolling(false);
		etRefuseReason.setSingleLine(false);
		etRefuseReason.setMinLines(3);
		etRefuseReason.setMaxEms(200);
		TextView textviewNum = (TextView) contentView.findViewById(R.id.return_goods_reason_num);
		// Text longer than maxNum (200) is cut back: pasting 250 characters sets the first 200,
		// and the change that setText causes is not above 200, so the truncation does not run
		// again.
		etRefuseReason.addTextChangedListener(new TextNumWatcher(textviewNum, 200) {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				super.onTextChanged(s, start, before, count);
				if (s.length() > maxNum) {
					CharSequence sequence = s.subSequence(0, maxNum);
					etRefuseReason.setText(sequence);
				}
			}
		});

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		ad = builder.create();
		ad.setCanceledOnTouchOutside(false);
		// The content view is set after show(), so it replaces the default dialog layout that show
		// installs.
		ad.show();
		ad.getWindow().setContentView(contentView);
		// Clearing this flag lets the EditText inside the custom view bring up the soft keyboard.
		ad.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
	}



}
