/*
 * Reuses the return form with another label and another request: the same ids string and reason go
 * to a different endpoint.
 */
package com.elnelin.order.saleafterorder;

import com.net.http.HttpParams;
import com.net.http.HttpRequest;

import rx.Observable;

/**
 * 申请换货: the return form for an exchange, sent with addChangeOrderSelect.
 */
public class UserOrderChangeActivity extends UserOrderReturnAddActivity {

    @Override
    protected String applyName() {
        return "换货";
    }

    @Override
    protected Observable<Object> submit(String ids, String reason) {
        // Gets ids and reason exactly as the return form builds them.
        return HttpRequest.MAutoziOrderAddChangeOrderSelect(HttpParams.paramMAutoziOrderAddChangeOrderSelect(ids, reason));
    }
}
