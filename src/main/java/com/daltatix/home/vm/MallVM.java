/*
 * Backs the mall home screen. Its click commands open the voice, search, VIN scan, maintenance,
 * car model and inquiry screens, and the instance initializer wires the item listeners of three
 * list adapters once. homeIndex fetches home data, sends the title through Messenger and fills the
 * navigation and category adapters. Tapping a category stores its id in mCategoryId and calls
 * loadParts, which fetches goods for that id and passes their joined ids to getRdcInfos; that call
 * adds rdc data to the same goods adapter. All navigation goes through the activity returned by
 * ActivityManager.getActivity().
 */
package com.daltatix.home.vm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import base.lib.util.ActivityManager;
import base.lib.util.NavigateUtils;

import com.VoiceRegActivity;
import com.wellalix.CarModelActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.MallFilter;
import com.common.controller.MallController;
import com.common.eventbus.RxBus;
import com.lanretor.MaintainGoodsListActivity;
import com.lanretor.MallGoodsInfoAcrivity;
import com.lanretor.MallGoodsListActivity;
import com.lanretor.model.RdcBean;
import com.daltatix.home.adapter.PartGoodAdapter;
import com.daltatix.home.adapter.PartModelAdapter;
import com.daltatix.home.adapter.PartTagAdapter;
import com.daltatix.home.model.HomeBean;
import com.daltatix.setup.MainCustomCategoryActivity;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.scan.ORCCameraActivity;
import com.talnorex.MallGoodsSearchActivity;
import com.elnelin.purchase.model.PurchaseRecordBean;
import com.yy.activity.base.YYNavActivity;

import jyj.home.inquiry.JyjInquiryActivity;

import rx.Observable;

/**
 * 功能：商城首页vm
 */
public class MallVM {
    // 语音输入
    public ReplyCommand voiceCommand = new ReplyCommand<>(() -> {
        NavigateUtils.startActivity(VoiceRegActivity.class);
    });
    // 搜索框
    public ReplyCommand searchCommand = new ReplyCommand<>(() -> {
        Bundle bundle = new Bundle();
        // The search screen opens with its first item position, 0, preselected.
        bundle.putInt("selectedItemPosition", 0);
        NavigateUtils.startActivity(MallGoodsSearchActivity.class, bundle);
    });
    // 扫描
    public ReplyCommand vinCommand = new ReplyCommand<>(() -> {
        Intent intent = new Intent(ActivityManager.getActivity(), ORCCameraActivity.class);
        intent.putExtra("scan_type", "VIN");
        // The scan result comes back to this same activity's onActivityResult under request code
        // 1002, tagged with scan type VIN.
        ActivityManager.getActivity().startActivityForResult(intent, 1002);
    });
    // 车辆维修
    public ReplyCommand mainTainCommand = new ReplyCommand<>(() -> {
        NavigateUtils.startActivity(MaintainGoodsListActivity.class);
    });
    // 车型
    public ReplyCommand carModelCommand = new ReplyCommand<>(() -> {
        NavigateUtils.startActivity(CarModelActivity.class);
    });
    // 问讯
    public ReplyCommand askCommand = new ReplyCommand<>(() -> {
        NavigateUtils.startActivity(JyjInquiryActivity.class);

    });
    // 当前选中的配件分类id
    private String mCategoryId = "0";
    // 配件替换
    private PartModelAdapter mPartModelAdapter;
    // 配件tab
    private PartTagAdapter mPartTagAdapter;
    // 配件商品
    private PartGoodAdapter mPartGoodAdapter;

    {
        mPartModelAdapter = new PartModelAdapter();
        mPartTagAdapter = new PartTagAdapter();
        mPartGoodAdapter = new PartGoodAdapter();

        // Runs in the instance initializer after the three adapters above exist, because
        // setListener dereferences each of them.
        setListener();
    }

    public PartModelAdapter getPartModelAdapter() {
        return mPartModelAdapter;
    }

    public PartTagAdapter getPartTagAdapter() {
        return mPartTagAdapter;
    }

    public PartGoodAdapter getPartGoodAdapter() {
        return mPartGoodAdapter;
    }

    private void setListener() {
        mPartModelAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeBean.Navigation data = (HomeBean.Navigation) adapter.getData().get(position);
            // Entries whose navigationId is null or empty open the category customization screen
            // instead of a filtered goods list.
            if (TextUtils.isEmpty(data.navigationId)) {
                NavigateUtils.startActivity(MainCustomCategoryActivity.class);
            } else {
                Intent intent = new Intent(ActivityManager.getActivity(), MallGoodsListActivity.class);
                // The filter is serialized to a string under the key wearingCategory, and the
                // goods list screen receives it as an extra of that name.
                intent.putExtra("wearingCategory", MallFilter.creatFilter("wearingCategory", data.navigationId, data.navigationName).toString());
                ActivityManager.getActivity().startActivity(intent);
            }
        });

        mPartTagAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeBean.PartCategory bean = (HomeBean.PartCategory) adapter.getData().get(position);
            // Clears every tag's flag before marking the tapped one, so exactly one tag stays
            // selected.
            Observable.from(mPartTagAdapter.getData())
                    .subscribe(part -> part.isSelected = false);

            bean.isSelected = true;
            mPartTagAdapter.notifyDataSetChanged();

            // Must be set before loadParts, since loadParts reads mCategoryId for its request.
            mCategoryId = bean.id;
            loadParts();
        });

        mPartGoodAdapter.setOnItemClickListener((adapter, view, position) -> {
            PurchaseRecordBean.ListBean pg = (PurchaseRecordBean.ListBean) adapter.getData().get(position);
            Intent intent = new Intent(ActivityManager.getActivity(), MallGoodsInfoAcrivity.class);
            intent.putExtra("goodsId", pg.getGoodsId());
            ActivityManager.getActivity().startActivity(intent);
        });

        mPartGoodAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // Only the add-to-cart icon is handled; child clicks from any other view id fall
                // through and are ignored.
                case R.id.iv_add_cart:
                    PurchaseRecordBean.ListBean bean = (PurchaseRecordBean.ListBean) adapter.getData().get(position);
                    // The current activity must be a YYNavActivity, or this cast throws
                    // ClassCastException. The quantity added is always "1".
                    MallController.getInstances((YYNavActivity) ActivityManager.getActivity())
                            .addToCart(bean.getGoodsId(), "1", bean.promotionId);
                    // The event is posted as soon as addToCart returns, and the string itself is
                    // the event that listeners match.
                    RxBus.getInstance().post("更新购物车数量");
                    break;
            }
        });
    }

    /**
     * 配件替换+tab
     */
    public void homeIndex() {
        HttpRequest.homeIndex()
                .subscribe(new ProgressSubscriber<HomeBean>(ActivityManager.getActivity()) {

                    @Override
                    public void onNext(HomeBean bean) {
                        Messenger.getDefault().send(bean.homePage, "title");

                        // Adds one extra blank tile only when the list is short. For example, 7
                        // entries become 8 tiles, while 10 or more stay unchanged.
                        if (bean.customNavigationList.size() < 10) {
                            bean.customNavigationList.add(new HomeBean.Navigation());
                        }
                        mPartModelAdapter.setNewData(bean.customNavigationList);
                        // Inserts "全部" at index 0 with an empty id and marked selected, so the
                        // first tag starts highlighted and every server category shifts down by
                        // one position.
                        bean.categoryList.add(0, new HomeBean.PartCategory("", "全部", true));
                        mPartTagAdapter.setNewData(bean.categoryList);
                    }
                });
    }

    /**
     * 配件列表
     */
    public void loadParts() {
        // Requests page "1" with size "50", so at most the first 50 goods are shown.
        HttpRequest.regularPurchaseGoods(HttpParams.paramMAutoziOrderListPurchaseGoodsById(mCategoryId, "1", "50"))
                .subscribe(new ProgressSubscriber<PurchaseRecordBean>(ActivityManager.getActivity()) {
                    @Override
                    public void onNext(PurchaseRecordBean bean) {
                        Messenger.getDefault().send(bean.getIsRegular(), "isRegular");
                        mPartGoodAdapter.setNewData(bean.getList());
                        // Load-more is turned off and marked ended because only this single page
                        // is ever fetched.
                        mPartGoodAdapter.setEnableLoadMore(false);
                        mPartGoodAdapter.loadMoreEnd(true);
                        StringBuilder sb = new StringBuilder();
                        // Builds a comma-joined id list. For example, ids 11 and 12 give "11,12,",
                        // and the trailing comma is cut below to give "11,12".
                        for (PurchaseRecordBean.ListBean partGood : bean.getList()) {
                            sb.append(partGood.getGoodsId() + ",");
                        }
                        // An empty goods list skips the rdc request entirely.
                        if (sb.length() > 0) {
                            getRdcInfos(sb.substring(0, sb.length() - 1).toString());
                        }
                    }

                    @Override
                    public void onStart() {
                    }
                });
    }

    /**
     * 获取商品的rdc信息
     */
    private void getRdcInfos(String storeIds) {
        HttpRequest.getRdcInfos(HttpParams.paramStoreIds(storeIds))
                .subscribe(new ProgressSubscriber<RdcBean>(ActivityManager.getActivity()) {
                    @Override
                    public void onNext(RdcBean rb) {
                        // Rdc data is added to the adapter's existing items, and the whole list is
                        // redrawn because the goods rows are already displayed.
                        mPartGoodAdapter.addRdcs(rb.list);
                        mPartGoodAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onStart() {
                    }
                });
    }
}
