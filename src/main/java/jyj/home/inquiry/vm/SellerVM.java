/*
 * Keeps a selectable supplier list for an inquiry. The constructor wires row clicks that flip each
 * supplier's selection, getUserSupplier fills the list once from the server, and confirmCommand
 * reports the chosen suppliers to the current JyjInquiryActivity. The list of deselected ids is
 * shared between the click handler and the loader, so a later load re-applies earlier
 * deselections. setAssignType decides which path confirm takes: "no assignment" or the id list.
 */
package jyj.home.inquiry.vm;

import android.view.View;

import base.lib.util.ActivityManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.net.subscribers.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

import jyj.home.inquiry.JyjInquiryActivity;
import jyj.home.inquiry.adapter.JyjInquirySellerAdapter;
import jyj.home.inquiry.model.SellerBean;
import jyj.net.JyjHttpRequest;

import rx.Observable;

public class SellerVM {

    private JyjInquirySellerAdapter mSellerAdapter;
    //取消选中的供应商id集合
    private List<String> mSellers;
    private String mAssignType = "1";


    public SellerVM() {
        mSellers = new ArrayList<>();
        mSellerAdapter = new JyjInquirySellerAdapter();
        //切换选中状态，并记录取消选中的供应商
        mSellerAdapter.setOnItemClickListener((adapter, view, position) -> {
            SellerBean.Seller seller = (SellerBean.Seller) adapter.getData().get(position);
            seller.isSelected = !seller.isSelected;
            // A deselect adds the id and a reselect removes it, so alternating clicks leave each
            // id in the list at most once.
            if (!seller.isSelected) {
                mSellers.add(seller.id);
            } else {
                mSellers.remove(seller.id);
            }
            // Passing the seller as payload lets the adapter refresh just that row.
            adapter.notifyItemChanged(position, seller);
        });

    }

    public JyjInquirySellerAdapter getSellerAdapter() {
        return mSellerAdapter;
    }

    /**
     * 获取供应商列表
     *
     * @param carModelId  车型id
     * @param productName 配件名称
     */
    public void getUserSupplier(String carModelId, String productName) {
        // Fetches only while the adapter is empty, so repeat calls keep the loaded list and its
        // selection state.
        if (mSellerAdapter.getData().size() == 0) {
            JyjHttpRequest.getUserSupplier(carModelId, productName)
                    .subscribe(new ProgressSubscriber<SellerBean>(ActivityManager.getActivity()) {
                        @Override
                        public void onNext(SellerBean sellerBean) {
                            mSellerAdapter.setNewData(sellerBean.list);
                            // Runs after setNewData on the same objects, turning off suppliers
                            // whose ids were recorded as deselected.
                            for (SellerBean.Seller seller : sellerBean.list) {
                                if (isContants(seller)) {
                                    seller.isSelected = false;
                                }
                            }

                        }
                    });
        }
    }

    /**
     * 判断seller是否已经存在
     *
     * @param seller 供应对象
     * @return boolean
     */
    private boolean isContants(SellerBean.Seller seller) {
        boolean isContants = false;
        // Linear scan over the deselected ids; an empty list yields false.
        for (String str : mSellers) {
            if (str.equals(seller.id)) {
                isContants = true;
                break;
            }
        }
        return isContants;
    }

    //供应状态，"1" 为不指定
    public void setAssignType(String assignType) {
        this.mAssignType = assignType;
    }

    /**
     * Kept as a field because the lambda below cannot change a local variable; it is reset to zero
     * on every confirm.
     */
    int selectCount = 0;

    public ReplyCommand confirmCommand = new ReplyCommand<>(() -> {
        if (mAssignType.equals("1")) {
            ((JyjInquiryActivity) ActivityManager.getActivity()).setSeller(mAssignType, "", 0);

        } else {
            StringBuilder sb = new StringBuilder();
            String ids = "";
            selectCount = 0;
            // With no scheduler given, this subscription runs synchronously, so sb and selectCount
            // are complete before the length check below.
            Observable.from(mSellerAdapter.getData())
                    .filter(seller -> ((SellerBean.Seller) seller).isSelected)
                    .subscribe(seller -> {
                        sb.append(((SellerBean.Seller) seller).id).append("@");
                        selectCount++;
                    });

            // Drops the trailing "@": selected ids a and b give "a@b" with count 2. If nothing is
            // selected, the activity receives type "1", empty ids and 0, as in the no-assignment
            // path.
            if (sb.length() > 0) {
                ids = sb.substring(0, sb.length() - 1);
            }
            ((JyjInquiryActivity) ActivityManager.getActivity()).setSeller(selectCount == 0 ? "1":mAssignType, ids, selectCount);
        }
    });

}
