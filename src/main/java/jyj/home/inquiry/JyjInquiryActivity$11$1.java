/*
 * Subscriber for a JSON string response that lists arrival cycles per goods id. For each non-empty
 * entry it streams the activity's mGoodses through ArrivalSourceFilter and ArrivalIdFilter and
 * applies ArrivalSetter to the matches, then refreshes mGoodsAdapter once.
 */
package jyj.home.inquiry;

import android.app.Activity;

import com.net.subscribers.ProgressSubscriber;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.util.Iterator;

import jyj.home.inquiry.model.JyjGoodsBean;

import rx.Observable;

class JyjInquiryActivity$11$1 extends ProgressSubscriber<String> {
    final JyjInquiryActivity$11 outer;

    JyjInquiryActivity$11$1(JyjInquiryActivity$11 jyjInquiryActivity$11, Activity activity) {
        super(activity);
        this.outer = jyjInquiryActivity$11;
    }

    /**
     * The empty body replaces the base ProgressSubscriber onStart, so none of its start handling
     * runs for this request.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onNext(String str) {
        JSONArray jSONArray = new JSONObject(str).arrayForKey("arrivalCycles");
        // When arrayForKey yields null, no goods change and the adapter is not refreshed.
        if (jSONArray != null) {
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // Empty objects are skipped, because keys.next() below needs at least one key to
                // read.
                if (!"{}".equals(jSONObject.toString())) {
                    // each entry maps a single goods id to its arrival cycle
                    Iterator<String> keys = jSONObject.keys();
                    // Only the first key is read, and any further keys in the same object are
                    // ignored. For example, {"A12":"3"} sets arrive to "3" on goods A12 if its
                    // source is "1" or "11".
                    String next = keys.next();
                    String string = jSONObject.getString(next);
                    // Observable.from over a list emits synchronously on subscribe, so every match
                    // is updated before the adapter refresh below.
                    Observable.from(this.outer.inquiryActivity.mGoodses).filter(ArrivalSourceFilter.lambdaFactory$()).filter(ArrivalIdFilter.lambdaFactory$(next)).subscribe(ArrivalSetter.lambdaFactory$(string));
                }
            }
            this.outer.inquiryActivity.mGoodsAdapter.notifyDataSetChanged();
        }
    }

    static Boolean isArrivalSource(JyjGoodsBean.Goods goods) {
        // Goods whose source is any value other than these two keep their current arrive value.
        return goods.goodsSource.equals("1") || goods.goodsSource.equals("11");
    }

    static Boolean hasId(String str, JyjGoodsBean.Goods goods) {
        return goods.id.equals(str);
    }

    static void setArrive(String str, JyjGoodsBean.Goods goods) {
        goods.arrive = str;
    }
}
