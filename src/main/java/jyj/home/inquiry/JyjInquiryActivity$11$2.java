/*
 * Subscriber for a JSON string whose arrivalCycles object maps goods ids to stock values. For
 * every key it streams goodsBean.list through StockSourceFilter and StockIdFilter and writes the
 * value via StockSetter, then refreshes the activity's goods adapter after all keys are applied.
 */
package jyj.home.inquiry;

import android.app.Activity;

import com.net.subscribers.ProgressSubscriber;
import com.yy.libs.org.json.JSONObject;

import java.util.Iterator;

import jyj.home.inquiry.model.JyjGoodsBean;

import rx.Observable;

class JyjInquiryActivity$11$2 extends ProgressSubscriber<String> {
    final JyjInquiryActivity$11 outer;
    final JyjGoodsBean goodsBean;

    JyjInquiryActivity$11$2(JyjInquiryActivity$11 jyjInquiryActivity$11, Activity activity, Boolean bool, JyjGoodsBean jyjGoodsBean) {
        super(activity, bool);
        this.outer = jyjInquiryActivity$11;
        this.goodsBean = jyjGoodsBean;
    }

    @Override
    public void onNext(String str) {
        // Unlike JyjInquiryActivity$11$1, this reads a single object and visits every key in it,
        // not only the first.
        JSONObject jSONObject = new JSONObject(str).getJSONObject("arrivalCycles");
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            String string = jSONObject.getString(next);
            Observable.from(this.goodsBean.list).filter(StockSourceFilter.lambdaFactory$()).filter(StockIdFilter.lambdaFactory$(next)).subscribe(StockSetter.lambdaFactory$(string));
        }
        this.outer.inquiryActivity.mGoodsAdapter.notifyDataSetChanged();
    }

    static Boolean isStockSource(JyjGoodsBean.Goods goods) {
        // Only goods with source "2" are eligible for a stock value.
        return goods.goodsSource.equals("2");
    }

    static Boolean hasId(String str, JyjGoodsBean.Goods goods) {
        return goods.id.equals(str);
    }

    static void setStock(String str, JyjGoodsBean.Goods goods) {
        // Overwrites arrive with a fixed label prefix followed by the value, so a value of "5"
        // becomes that prefix plus "5".
        goods.arrive = "库存：" + str;
    }
}
