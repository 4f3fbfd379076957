/*
 * Subscriber that receives a PromotionBean, copies its promotions onto the goods of the captured
 * JyjGoodsBean, and then refreshes the activity's goods adapter.
 */
package jyj.home.inquiry;

import android.app.Activity;

import com.net.subscribers.ProgressSubscriber;

import jyj.home.inquiry.model.JyjGoodsBean;
import jyj.home.inquiry.model.PromotionBean;

class JyjInquiryActivity$11$3 extends ProgressSubscriber<PromotionBean> {
    final JyjInquiryActivity$11 outer;
    final JyjGoodsBean goodsBean;

    JyjInquiryActivity$11$3(JyjInquiryActivity$11 jyjInquiryActivity$11, Activity activity, JyjGoodsBean jyjGoodsBean) {
        super(activity);
        this.outer = jyjInquiryActivity$11;
        this.goodsBean = jyjGoodsBean;
    }

    /**
     * The empty override means the base ProgressSubscriber start handling is skipped.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onNext(PromotionBean promotionBean) {
        // Promotions are paired by position: goods i gets proList entry i, so proList needs at
        // least list.size() entries. With 3 goods, entries 0 to 2 are used.
        for (int i = 0; i < this.goodsBean.list.size(); i++) {
            this.goodsBean.list.get(i).promotion = promotionBean.proList.get(i);
        }
        this.outer.inquiryActivity.mGoodsAdapter.notifyDataSetChanged();
    }
}
