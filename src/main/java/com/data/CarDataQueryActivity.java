/*
 * Hosts the car data query fragment and answers its VIN scan. Only request 1004 with RESULT_OK, an
 * Intent and a scan_result whose key is "vin" goes on. The scanned id, together with a device id,
 * is sent to the VIN model lookup. A single match is taken at once; several matches are offered in
 * a single-choice dialog. The chosen model is saved to the user preferences, added to the same
 * Intent and passed to the fragment's onActivityResult with the original codes.
 */
package com.data;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.elleto.b2bautozimall.R;
import com.giftpage.model.VinResult;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.recyleadapter.SingleChioceAdapter;
import com.yy.activity.base.YYBaseActivity;
import com.yy.common.util.YYUser;
import com.yy.libs.org.json.JSONObject;

import base.lib.util.AppUtils;
import base.lib.util.ToastUtils;

/**
 * The car data lookup as a screen of its own (from the user page): hosts CarDataQueryFragment at
 * fragment_car_data_query. A VIN scan (request 1004, started by the fragment) is looked up here
 * and the chosen model handed to the fragment, as MainActivity does for its 数据 tab.
 */
public class CarDataQueryActivity extends YYBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_car_data_query_activity);
        // Only on first creation; after a recreation the fragment manager restores the fragment
        // itself, and adding it again would put a second one in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_car_data_query, new CarDataQueryFragment()).commit();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, cancels and empty results stop here, after super has already seen them.
        if (requestCode != 1004 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_car_data_query);
        // The extra is parsed as JSON; a key other than "vin", or no hosted fragment, ends here
        // without a request.
        JSONObject scan = new JSONObject(data.getStringExtra("scan_result"));
        if (fragment == null || !"vin".equals(scan.stringForKey("key"))) {
            return;
        }
        final String vin = scan.stringForKey("id");
        HttpRequest.MAutoziGoodsGetCarModelListByVin(HttpParams.paramGetVin(vin, AppUtils.generateUniqueDeviceId(this)))
                .subscribe(new ProgressSubscriber<VinResult>(this) {
                    @Override
                    public void onNext(VinResult vinResult) {
                        // A missing or empty model list counts as no match: the user is told, and
                        // the fragment hears nothing.
                        if (vinResult == null || vinResult.carModelList == null || vinResult.carModelList.isEmpty()) {
                            ToastUtils.showToast("当前VIN码未匹配");
                            return;
                        }
                        // Keys are list positions, so the dialog's selected position maps straight
                        // back to its item.
                        final SparseArray<SingleChioceAdapter.SingleItem> datas = new SparseArray<>();
                        for (int i = 0; i < vinResult.carModelList.size(); i++) {
                            VinResult.VINBean bean = vinResult.carModelList.get(i);
                            datas.put(i, new SingleChioceAdapter.SingleItem(bean.carModelName, bean.carModelId,
                                    bean.carLogoUrl, bean.boxType, bean.carModelCode, false));
                        }
                        // A single match skips the dialog.
                        if (datas.size() == 1) {
                            pick(datas.get(0));
                            return;
                        }
                        final SingleChioceAdapter adapter = new SingleChioceAdapter(datas);
                        showAppSingleChioceDailog("选择车型", adapter, "取消", "确定", null, () -> {
                            int pos = adapter.getCurrentSelectedPosition();
                            // A negative position means confirm was pressed with nothing selected,
                            // so nothing is picked.
                            if (pos >= 0) {
                                pick(datas.get(pos));
                            }
                        });
                    }

                    private void pick(SingleChioceAdapter.SingleItem item) {
                        // Saved to the user preferences so the choice outlives this screen;
                        // apply() writes in the background.
                        YYUser.getUserPreferences().edit().putString("carModelName", item.name)
                                .putString("carModelId", item.id).putString("carModelImg", item.url)
                                .putString("carModelType", item.carType).putString("carModelCode", item.carModelCode).apply();
                        // The scan Intent itself carries the choice, so the fragment receives
                        // scan_result together with the model extras and the VIN.
                        data.putExtra("carModelId", item.id);
                        data.putExtra("carModelName", item.name);
                        data.putExtra("carModelLogo", item.url);
                        data.putExtra("carModelType", item.carType);
                        data.putExtra("carModelVIN", vin);
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                });
    }
}
