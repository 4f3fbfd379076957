/*
 * Backs the home dashboard with observable fields for a sales summary, pending-order counts and an
 * unread badge, plus click commands that open order, inquiry, depot and directory screens. getData
 * refreshes the dashboard through three requests. The first fetches the sales summary for the time
 * range held in status. The second fetches the unread-message count. The third is the authority
 * query, whose success then starts the order-count request. setTimeArea changes the range from the
 * popup list and refetches when a user is logged in. Each navigation command checks login first
 * and sends a logged-out user to the login screen instead.
 */
package com.elleto.autozibusiness.module.home.viewmodel;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import base.lib.util.NavigateUtils;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.elleto.autozibusiness.api.ProgressSubscriber;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.api.RetrofitService;
import com.elleto.autozibusiness.module.askorder.view.InquiryActivity;
import com.elleto.autozibusiness.module.base.BaseViewModel;
import com.elleto.autozibusiness.module.home.adapter.PopupAdapter;
import com.elleto.autozibusiness.module.home.model.HomeAuthBean;
import com.elleto.autozibusiness.module.home.model.HomeBean;
import com.elleto.autozibusiness.module.home.model.HomeReportBean;
import com.elleto.autozibusiness.module.home.model.TimeAreaBean;
import com.elleto.autozibusiness.module.home.view.MainFragment;
import com.elleto.autozibusiness.module.order.view.OrderActivity;
import com.elleto.autozibusiness.module.user.login.view.LoginActivity;
import com.elleto.autozibusiness.module.workspc.depot.view.InActivity;
import com.elleto.autozibusiness.module.workspc.depot.view.OutActivity;
import com.elleto.autozibusiness.module.workspc.directory.view.DirectoryActivity;
import com.elleto.autozibusiness.module.workspc.record.view.SaleRecordActivity;
import com.elleto.autozibusiness.module.workspc.sale.view.SaleOrdersActivity;
import com.yy.common.util.YYUser;

import java.util.ArrayList;
import java.util.List;

public class MainFrgViewModel extends BaseViewModel {
    public ObservableField<String> mainTitle = new ObservableField<>("销售管理");
    public ObservableField<String> timeArea = new ObservableField<>("今天");
    /**
     * Text fields start with placeholder masks, "***" for amounts and "--" for counts, and keep
     * them until the matching request succeeds.
     */
    public ObservableField<String> totalSellPrice = new ObservableField<>("***");
    public ObservableField<String> growthPercent = new ObservableField<>();
    public ObservableField<String> growthMoney = new ObservableField<>("***");
    public ObservableField<String> costMoney = new ObservableField<>("***");
    public ObservableField<String> confirmOrderCount = new ObservableField<>("--");
    public ObservableField<String> toSendOrderCount = new ObservableField<>("--");
    public ObservableField<String> confirmReorderCount = new ObservableField<>("--");
    public ObservableField<String> toReceiveOrderCount = new ObservableField<>("--");
    public ObservableField<String> toAskPriceCount = new ObservableField<>("--");
    public ObservableField<String> salesAmount = new ObservableField<>("共***笔");
    public ObservableField<String> returnAmount = new ObservableField<>("共***笔");

    /**
     * When one of these is false, getData writes "--" to the matching count instead of the server
     * value. openConfirmOrders also forwards two of them to the sale order screen.
     */
    public ObservableField<Boolean> confirmOrderCountEnable = new ObservableField<>(true);
    public ObservableField<Boolean> toSendOrderCountEnable = new ObservableField<>(true);
    public ObservableField<Boolean> confirmReorderCountEnable = new ObservableField<>(true);
    public ObservableField<Boolean> toReceiveOrderCountEnable = new ObservableField<>(true);
    public ObservableField<Boolean> toAskPriceCountEnable = new ObservableField<>(true);
    /**
     * Visibility switches for the shortcut entries. This class only gives them their initial true
     * value.
     */
    public ObservableField<Boolean> sellReviewShow = new ObservableField<>(true);
    public ObservableField<Boolean> sellRecordShow = new ObservableField<>(true);
    public ObservableField<Boolean> quoteShow = new ObservableField<>(true);
    public ObservableField<Boolean> searchShow = new ObservableField<>(true);
    public ObservableField<Boolean> roomInShow = new ObservableField<>(true);
    public ObservableField<Boolean> roomOutShow = new ObservableField<>(true);
    public ObservableField<Boolean> fxShow = new ObservableField<>(true);
    public ObservableField<Boolean> lsShow = new ObservableField<>(true);

    /**
     * Holds a View visibility constant, not a boolean. It stays GONE until the unread request
     * reports a count above zero.
     */
    public ObservableField<Integer> remindVisible = new ObservableField<>(View.GONE);

    /**
     * Time-range choices for the popup. Each carries the status code sent to statisticalSales, and
     * setTimeArea keeps exactly one marked because the four codes differ.
     */
    private List<TimeAreaBean> mPopData = new ArrayList<>();

    private PopupAdapter mPopAdapter;

    /**
     * Starts as "1" to match the first popup entry, which the constructor marks selected, so the
     * first getData asks for that range.
     */
    private String status = "1";
    private MainFragment mMainFragment;

    public MainFrgViewModel(RequestApi requestApi, Fragment fragment) {
        super(requestApi);
        mMainFragment = (MainFragment) fragment;
        // Status codes run "1" to "4" in list order. setTimeArea matches on these codes, not on
        // list position.
        mPopData.add(new TimeAreaBean("今天", "1", true));
        mPopData.add(new TimeAreaBean("近7天", "2", false));
        mPopData.add(new TimeAreaBean("本月", "3", false));
        mPopData.add(new TimeAreaBean("本年", "4", false));
        mPopAdapter = new PopupAdapter(mPopData);
    }

    /**
     * Calls initHeadImg first and then starts three requests with no ordering among them. Each
     * request is composed with applySchedulers2 given mMainFragment and unwrapped by
     * HttpResultFunc before onNext.
     */
    public void getData() {
        mMainFragment.initHeadImg();
        mRequestApi.statisticalSales(status).compose(RetrofitService.<HomeReportBean>applySchedulers2(mMainFragment))
                .map(new RetrofitService.HttpResultFunc<HomeReportBean>())
                .subscribe(new ProgressSubscriber<HomeReportBean>() {
                    @Override
                    public void onNext(HomeReportBean bean) {
                        // The bean's values are assigned across differently named fields.
                        // costMoney takes salesAmount and growthMoney takes returnAmount. The
                        // salesAmount and returnAmount fields get the quantities wrapped as text,
                        // so for example salesQuantity 5 becomes "共5笔".
                        totalSellPrice.set(bean.totalSalesAmount);
                        costMoney.set(bean.salesAmount);
                        salesAmount.set("共" + bean.salesQuantity + "笔");
                        growthMoney.set(bean.returnAmount);
                        returnAmount.set("共" + bean.returnQuantity + "笔");
                        // After the summary is applied, a message with no payload under the token
                        // "HomeActivity" is broadcast through Messenger to whatever registered
                        // that token.
                        Messenger.getDefault().sendNoMsg("HomeActivity");
                    }


                    // This empty onStart overrides whatever ProgressSubscriber does at
                    // subscription, so these refreshes do nothing when they begin. The other empty
                    // onStart overrides below behave the same way.
                    @Override
                    public void onStart() {

                    }
                });

        /***************消息未读**********/
        mRequestApi.unreadMessage().compose(RetrofitService.<HomeReportBean>applySchedulers2(mMainFragment))
                .map(new RetrofitService.HttpResultFunc<HomeReportBean>())
                .subscribe(new ProgressSubscriber<HomeReportBean>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onNext(HomeReportBean homeReportBean) {
                        // A count of zero or less hides the badge.
                        remindVisible.set(homeReportBean.num > 0 ? View.VISIBLE : View.GONE);
                    }
                });

        /*******权限查询********/

        mRequestApi.authorityList().compose(RetrofitService.<HomeAuthBean>applySchedulers2(mMainFragment))
                .map(new RetrofitService.HttpResultFunc<HomeAuthBean>())
                .subscribe(new ProgressSubscriber<HomeAuthBean>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onNext(HomeAuthBean homeAuthBean) {
                        // The order counts are requested only after the authority request has
                        // emitted. If the authority request fails, the counts keep their previous
                        // values or placeholders.
                        mRequestApi.findStaticSalesOrder()
                                .compose(RetrofitService.<HomeBean>applySchedulers2(mMainFragment))
                                .map(new RetrofitService.HttpResultFunc<HomeBean>())
                                .subscribe(new ProgressSubscriber<HomeBean>() {

                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onNext(HomeBean homeBean) {
                                        // Each count follows the same rule. A disabled count shows
                                        // "--", an empty or null server value shows "0", and
                                        // otherwise the server string is used. For example,
                                        // confirmOrderCount "" gives "0" and "7" gives "7".
                                        if (!confirmOrderCountEnable.get()) {
                                            confirmOrderCount.set("--");
                                        }else {
                                            confirmOrderCount.set(TextUtils.isEmpty(homeBean.confirmOrderCount) ? "0" : homeBean.confirmOrderCount);
                                        }
                                        if (!confirmReorderCountEnable.get()) {
                                            confirmReorderCount.set("--");
                                        }else {
                                            confirmReorderCount.set(TextUtils.isEmpty(homeBean.confirmReorderCount) ? "0" : homeBean.confirmReorderCount);
                                        }
                                        if (!toAskPriceCountEnable.get()) {
                                            toAskPriceCount.set("--");
                                        } else {
                                            toAskPriceCount.set(TextUtils.isEmpty(homeBean.toAskPriceCount) ? "0" : homeBean.toAskPriceCount);
                                        }
                                        if (!toSendOrderCountEnable.get()) {
                                            toSendOrderCount.set(("--"));
                                        } else {
                                            toSendOrderCount.set(TextUtils.isEmpty(homeBean.toSendOrderCount) ? "0" : homeBean.toSendOrderCount);
                                        }
                                        if (!toReceiveOrderCountEnable.get()) {
                                            toReceiveOrderCount.set("--");
                                        }else {
                                            toReceiveOrderCount.set(TextUtils.isEmpty(homeBean.toReceiveOrderCount) ? "0" : homeBean.toReceiveOrderCount);
                                        }
                                    }
                                });
                    }
                });
    }

    private void setCountNumber() {
    }

    /**
     * Marks as selected only the entries whose status equals the chosen one, then stores the label
     * and code. Choosing status "3" clears the other entries and sets status to "3". When logged
     * in, getData then calls statisticalSales("3"). When logged out, only the label changes.
     */
    public void setTimeArea(TimeAreaBean timeArea) {
        for (TimeAreaBean bean : mPopData) {
            if (bean.status.equals(timeArea.status)) {
                bean.isSelected = true;
            } else {
                bean.isSelected = false;
            }
        }
        this.timeArea.set(timeArea.name);
        this.status = timeArea.status;
        if (isLogined()) {
            getData();
        }
    }

    /**
     * Opens sale orders at index 0 with order true and returnOrder false. openReturnSaleOrders
     * mirrors this with index 1 and the two flags swapped.
     */
    public ReplyCommand mWaitCheckDCommand = new ReplyCommand<>(() -> {
                if (!isLogined()) {
                    //没登录
                    NavigateUtils.startActivity(LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 0);
                    bundle.putBoolean("order", true);
                    bundle.putBoolean("returnOrder", false);
                    NavigateUtils.startActivity(SaleOrdersActivity.class, bundle);
                }
    }
    );

    public ReplyCommand mWaitCheckTCommand = new ReplyCommand<>(() ->
            openReturnSaleOrders()
    );

    public ReplyCommand mWaitQuoteCommand = new ReplyCommand<>(() ->
            openInquiry()
    );
    public ReplyCommand mWaitShipCommand = new ReplyCommand<>(() ->
            openShipDepot()
    );
    public ReplyCommand mWaitReceiptCommand = new ReplyCommand<>(() ->
            openReceiptDepot()
    );
    public ReplyCommand mSellReviewCommand = new ReplyCommand<>(() ->
            openConfirmOrders()
    );
    public ReplyCommand mSellRecordCommand = new ReplyCommand<>(() ->
            openSaleRecord()
    );
    /**
     * Builds the same bundle as openInquiry, with inquiry_index 0.
     */
    public ReplyCommand mQuoteCommand = new ReplyCommand<>(() -> {
                if (!isLogined()) {
                    //没登录
                    NavigateUtils.startActivity(LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("inquiry_index", 0);
                    NavigateUtils.startActivity(InquiryActivity.class, bundle);
                }
            }
    );
    /**
     * Differs from mQuoteCommand only in passing inquiry_index 1.
     */
    public ReplyCommand mSearchCommand = new ReplyCommand<>(() -> {
                if (!isLogined()) {
                    //没登录
                    NavigateUtils.startActivity(LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("inquiry_index", 1);
                    NavigateUtils.startActivity(InquiryActivity.class, bundle);
                }
            }
    );
    /**
     * Opens InActivity with depot_index 0, whereas openReceiptDepot opens the same screen with
     * depot_index 1.
     */
    public ReplyCommand mRoomInCommand = new ReplyCommand<>(() -> {
                if (!isLogined()) {
                    //没登录
                    NavigateUtils.startActivity(LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("depot_index", 0);
                    NavigateUtils.startActivity(InActivity.class, bundle);
                }
            }
    );
    /**
     * Builds the same bundle as openShipDepot.
     */
    public ReplyCommand mRoomOutCommand = new ReplyCommand<>(() -> {
                if (!isLogined()) {
                    //没登录
                    NavigateUtils.startActivity(LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("depot_index", 0);
                    NavigateUtils.startActivity(OutActivity.class, bundle);
                }
            }
    );
    public ReplyCommand mFxCommand = new ReplyCommand<>(() ->
            openDirectoryPending()
    );
    public ReplyCommand mLsCommand = new ReplyCommand<>(() ->
            openDirectoryDone()
    );


    /**
     * 打开销售退货单
     */
    void openReturnSaleOrders() {
        if (!isLogined()) {
            //没登录
            NavigateUtils.startActivity(LoginActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("index", 1);
            bundle.putBoolean("order", false);
            bundle.putBoolean("returnOrder", true);
            NavigateUtils.startActivity(SaleOrdersActivity.class, bundle);
        }
    }

    /**
     * 打开待我询价
     */
    void openInquiry() {
        if (!isLogined()) {
            //没登录
            NavigateUtils.startActivity(LoginActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("inquiry_index", 0);
            NavigateUtils.startActivity(InquiryActivity.class, bundle);
        }
    }

    /**
     * 按发货打出库单
     */
    void openShipDepot() {
        if (!isLogined()) {
            //没登录
            NavigateUtils.startActivity(LoginActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("depot_index", 0);
            NavigateUtils.startActivity(OutActivity.class, bundle);
        }
    }

    /**
     * 入库入库单
     */
    void openReceiptDepot() {
        if (!isLogined()) {
            //没登录
            NavigateUtils.startActivity(LoginActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("depot_index", 1);
            NavigateUtils.startActivity(InActivity.class, bundle);
        }
    }

    /**
     * Performs no login check before opening OrderActivity with the given flag and index, unlike
     * the open methods.
     */
    private void startOrderActivity(String flag, int index) {
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        bundle.putInt("index", index);
        NavigateUtils.startActivity(OrderActivity.class, bundle);
    }


    /**
     * 打开确认订单
     */
    void openConfirmOrders() {
        if (!isLogined()) {
            //没登录
            NavigateUtils.startActivity(LoginActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("index", 0);
            // The sale order screen receives the current enable flags, so a disabled order or
            // return-order count is passed on as false.
            bundle.putBoolean("order", confirmOrderCountEnable.get());
            bundle.putBoolean("returnOrder", confirmReorderCountEnable.get());
            NavigateUtils.startActivity(SaleOrdersActivity.class, bundle);
        }
    }

    /**
     * 打开销售记录
     */
    void openSaleRecord() {
        if (!isLogined()) {
            //没登录
            NavigateUtils.startActivity(LoginActivity.class);
        } else {
            // Opens the sales record screen with no extras.
            NavigateUtils.startActivity(SaleRecordActivity.class);
        }
    }

    /**
     * 代开发单
     */
    void openDirectoryPending() {
        if (!isLogined()) {
            //没登录
            NavigateUtils.startActivity(LoginActivity.class);
        } else {
            Bundle bundle = new Bundle();
            // The directory_status value, 0 here and 1 in openDirectoryDone, is the only
            // difference between the two directory entries.
            bundle.putInt("directory_status", 0);
            NavigateUtils.startActivity(DirectoryActivity.class, bundle);
        }
    }

    /**
     * 查看流水
     */
    void openDirectoryDone() {
        if (!isLogined()) {
            //没登录
            NavigateUtils.startActivity(LoginActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("directory_status", 1);
            NavigateUtils.startActivity(DirectoryActivity.class, bundle);
        }
    }


    /**
     * Returns the adapter built in the constructor over mPopData.
     */
    public PopupAdapter getPopAdapter() {
        return mPopAdapter;
    }

    /**
     * Reads the login state fresh on each call, so every command and setTimeArea use the login
     * state at the moment they run.
     */
    private boolean isLogined() {
        return YYUser.getInstance().isLogined();
    }

}
