/*
 * Receives the goods list for the inquiry screen, puts it in place of the activity's goods, then
 * adds details with follow-up requests keyed by the goods ids. Three requests start in parallel.
 * One result is ignored, one copies production and arrival cycle ranges onto matching goods, and
 * one copies non-empty promotion prices onto them. Each enriching callback mutates the same
 * objects that were added to mGoodses and then refreshes the adapter. The goods layout is shown or
 * hidden at once from the base list size, before any enrichment arrives.
 */
package jyj.home.inquiry;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;

import jyj.home.inquiry.model.JyjGoodsBean;
import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;

class JyjInquiryActivity$11 extends ProgressSubscriber<JyjGoodsBean> {
    /**
     * Enclosing activity whose goods list, adapter and views this callback updates; the activity
     * argument is passed separately to the superclass.
     */
    final  JyjInquiryActivity inquiryActivity;
        JyjInquiryActivity$11(JyjInquiryActivity inquiryActivity, Activity activity ){
            super(activity);
            this.inquiryActivity = inquiryActivity;
        }

        @Override
        public void onNext(JyjGoodsBean jyjGoodsBean) {
            // Ends the pull-to-refresh state whether or not the response carries any goods.
            inquiryActivity.mRvGoods.onRefreshComplete();
            // Clearing before adding replaces the old list rather than appending to it; if list is
            // null the goods stay empty and the toast branch below runs.
            inquiryActivity.mGoodses.clear();

            if (jyjGoodsBean.list != null) {
                inquiryActivity.mGoodses.addAll(jyjGoodsBean.list);

                // Builds two id strings from the same loop: ids A and B give "A:1,B:1" for the
                // cycle requests and "A,B" for the promotion request.
                StringBuilder sb_delivery = new StringBuilder();
                StringBuilder sb_promotion = new StringBuilder();
                for (int i = 0; i < jyjGoodsBean.list.size(); i++) {
                    sb_delivery.append(jyjGoodsBean.list.get(i).id).
                            append(":1");
                    sb_promotion.append(jyjGoodsBean.list.get(i).id);
                    // A separator is appended only between entries, so neither string ends with a
                    // comma.
                    if (i < jyjGoodsBean.list.size() - 1) {
                        sb_delivery.append(",");
                        sb_promotion.append(",");
                    }
                }

                // The strings are empty only when the list has no entries, so an empty list sends
                // no follow-up requests.
                if (!TextUtils.isEmpty(sb_delivery.toString())) {

                    // The second parameter is the text "true" or "false", depending on whether
                    // invoice equals "1"; this request's result is discarded.
                    JyjHttpRequest.loadDeliveryCycle(JyjHttpParams.listGoodsMsg(sb_delivery.toString(),
                            inquiryActivity.invoice.equals("1") + "")).subscribe(new ProgressSubscriber(inquiryActivity.getContext()) {
                        @Override
                        public void onNext(Object o) {

                        }
                    });

                    HttpRequest.MAutoziLoadGetJyjReserveUrl(HttpParams.paramMAutoziDeliveryArrivalCycle(
                            sb_delivery.toString(), inquiryActivity.invoice.equals("1") + ""))
                            .subscribe(new ProgressSubscriber<JyjGoodsBean>(inquiryActivity.getContext(), false) {
                                @Override
                                public void onNext(JyjGoodsBean data) {
                                    // For each returned cycle entry, the first good whose id
                                    // equals its prodId receives the four cycle fields; the break
                                    // leaves later goods with a duplicate id unchanged.
                                    for (int j = 0; j < data.list.size(); j++) {
                                        for (int k = 0; k < jyjGoodsBean.list.size(); k++) {
                                            if (data.list.get(j).prodId.equals(jyjGoodsBean.list.get(k).id)) {
                                                jyjGoodsBean.list.get(k).minProCycle = data.list.get(j).minProCycle;
                                                jyjGoodsBean.list.get(k).maxProCycle = data.list.get(j).maxProCycle;
                                                jyjGoodsBean.list.get(k).minArrivalCycle = data.list.get(j).minArrivalCycle;
                                                jyjGoodsBean.list.get(k).maxArrivalCycle = data.list.get(j).maxArrivalCycle;
                                                break;
                                            }
                                        }
                                    }
                                    inquiryActivity.mGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                    JyjHttpRequest.listGoodsForPromotion(JyjHttpParams.listGoodsMsg(sb_promotion.toString(),
                            inquiryActivity.invoice.equals("1") + "")).subscribe(new ProgressSubscriber<JyjGoodsBean>(inquiryActivity) {
                        @Override
                        public void onNext(JyjGoodsBean mPromotionBean) {
                            // For each good, the first promotion entry with the same id and
                            // non-empty prices overrides its prices; goods without such an entry
                            // keep their original prices.
                            for (int i = 0; i < jyjGoodsBean.list.size(); i++) {
                                for (int j = 0; j < mPromotionBean.list.size(); j++) {
                                    if (jyjGoodsBean.list.get(i).id.equals(mPromotionBean.list.get(j).id) && !TextUtils.isEmpty(mPromotionBean.list.get(j).prices)) {
                                        jyjGoodsBean.list.get(i).prices = mPromotionBean.list.get(j).prices;
                                        break;
                                    }
                                }
                            }

                            inquiryActivity.mGoodsAdapter.notifyDataSetChanged();
                        }
                    });
                }

            }

            // Refreshes with the base list straight away; the enrichment callbacks refresh again
            // when their data arrives.
            inquiryActivity.mGoodsAdapter.notifyDataSetChanged();

            if (inquiryActivity.mGoodses.size() > 0) {
                inquiryActivity.mLayoutGoods.setVisibility(View.VISIBLE);
            } else {
                inquiryActivity.mLayoutGoods.setVisibility(View.GONE);
                // Runs when the response had no list or an empty one; it hides the goods layout
                // and shows a toast.
                inquiryActivity.showToast("暂无在销商品");
            }
        }
    }
