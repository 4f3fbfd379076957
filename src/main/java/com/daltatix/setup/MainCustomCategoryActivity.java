/*
 * Lets the user choose and order up to nine navigation entries. A draggable top grid holds the
 * chosen items and a bottom grid lists every available one. On create, both lists are fetched from
 * the server. Tapping a bottom item appends it to the top grid and sets its flag; tapping a top
 * item removes it and clears the matching flag. Confirming sends the top grid's current order to
 * the server and finishes with RESULT_OK on success.
 */
package com.daltatix.setup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import base.lib.R;
import base.lib.util.ToastUtils;

import butterknife.BindView;

import com.common.topnewgrid.DragGridView;
import com.daltatix.setup.adapter.CCategoryDragAdapter;
import com.daltatix.setup.adapter.CCategoryListAdapter;
import com.daltatix.setup.bean.CustomNavListBean;
import com.daltatix.setup.bean.CustomNavSelectedListBean;
import com.daltatix.setup.bean.NavigationCustomBean;
import com.net.entity.HttpResult;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYUser;

import java.util.ArrayList;
import java.util.List;

public class MainCustomCategoryActivity extends YYNavActivity {

    @BindView(R.id.message_item_body)
    DragGridView mSelGridView;
    @BindView(R.id.message_item_location_image)
    GridView mGridView;
    private CCategoryDragAdapter mDragAdapter;
    private CCategoryListAdapter mListAdapter;

    /**
     * Chosen items, handed to mDragAdapter at construction and refilled from the adapter's
     * getNewData() before each append or save.
     */
    private List<CustomNavSelectedListBean> dataSourceList = new ArrayList<CustomNavSelectedListBean>();
    /**
     * Full catalogue shared with mListAdapter; each entry's flag marks whether it is in the top
     * grid, and the click listeners change these entries in place.
     */
    private List<CustomNavListBean.CustomNavigationListBean> customNavList = new ArrayList<CustomNavListBean.CustomNavigationListBean>();

    @BindView(R.id.et_FieldName)
    TextView mTvConfirm;
    @BindView(com.autozi.autozierp.R.id.right_menu)
    TextView mTvCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(com.elleto.b2bautozimall.R.layout.subscribe_main_categary_activity);
        showNavBar(false);
        // initView has to run before loadList, since the response callbacks call setData on both
        // adapters that initView creates.
        initView();
        loadList();

        setOnclickListener(mTvCancel, mTvConfirm);
    }

    private void initView() {

        mDragAdapter = new CCategoryDragAdapter(this, dataSourceList);

        mSelGridView.setAdapter(mDragAdapter);
        mSelGridView.setNumColumns(4);
        mSelGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {  //点击item移除
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bean is read before setRemoveItem so its navigationId is still available
                // once the row is gone.
                CustomNavSelectedListBean bean = mDragAdapter.getItem(position);
                mDragAdapter.setRemoveItem(position);
                // 上方列表去掉选中,下方列表取消选中状态
                String sId = bean.navigationId;
                // Matching is by navigationId, so every catalogue entry with that id is unflagged,
                // and the list adapter is refreshed on each match.
                for (int j = 0; j < customNavList.size(); j++) {
                    CustomNavListBean.CustomNavigationListBean data = customNavList.get(j);
                    if (sId.equals(data.navigationId)) {
                        customNavList.get(j).flag = false;
                        mListAdapter.setData(customNavList);
                    }
                }
            }
        });


        mListAdapter = new CCategoryListAdapter(this, customNavList);
        mGridView.setAdapter(mListAdapter);
        mGridView.setNumColumns(4);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() { //点击item选中
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CustomNavListBean.CustomNavigationListBean customBean = mListAdapter.getItem(position);
                // With nine or more selected, any tap only shows the toast, even on an already
                // chosen item; with eight selected one more is accepted, giving nine.
                if (mDragAdapter.getNewData().size() > 8) { //最多只能添加9个
                    showToast("最多只能加入9个");
                } else if (!customBean.flag) {
                    customNavList.get(position).flag = true;
                    mListAdapter.setData(customNavList);
                    CustomNavSelectedListBean bean = new CustomNavSelectedListBean();
                    bean.imgUrl = customBean.imgUrl;
                    bean.navigationId = customBean.navigationId;
                    bean.navigationName = customBean.navigationName;
                    // The sort value is the item's zero-based position at the end, e.g. 3 when
                    // three items are already chosen.
                    bean.navigationSort = mDragAdapter.getNewData().size();
                    // The list is rebuilt from getNewData() instead of appending to
                    // dataSourceList, so the new item lands after whatever the drag adapter
                    // currently holds.
                    dataSourceList.clear();
                    dataSourceList.addAll(mDragAdapter.getNewData());
                    dataSourceList.add(bean);
                    mDragAdapter.setData(dataSourceList);
                }
            }
        });
    }

    @Override
    public boolean isUseCloseGesture() {
        return false;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == com.elleto.b2bautozimall.R.id.tv_cancel) {
            finish();
        } else if (viewId == com.elleto.b2bautozimall.R.id.tv_confirm) {
            String ids = "";
            dataSourceList.clear();
            // The drag adapter's current order is taken as the final selection.
            dataSourceList.addAll(mDragAdapter.getNewData());
            if (dataSourceList.size() == 0) {
                ToastUtils.showToast("请至少选择一个品牌");
            } else {
                // Each entry is prepended as id:position, so for A, B, C the string becomes
                // C:3,B:2,A:1, with 1-based positions and a trailing comma.
                for (int i = 0; i < dataSourceList.size(); i++) {
                    ids = dataSourceList.get(i).navigationId + ":" + (i + 1) + "," + ids;
                }
                String token = YYUser.getInstance().getUserToken();

                HttpRequest.saveCustomNavigation(HttpParams.paramSaveCustomNavigation(ids, "4", token)).subscribe(new ProgressSubscriber<HttpResult>(getContext()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (httpResult.getStatus().isSuccess()) {
                            showToast("设置成功");
                            // RESULT_OK is set before finish so the launching screen can tell the
                            // save succeeded; on failure the server message is shown and the
                            // screen stays open.
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            showToast(httpResult.getStatus().msg);
                        }
                    }
                });
            }
        }
    }

    private void loadList() {
        String token = YYUser.getInstance().getUserToken();
        // The two requests run independently and may complete in either order; each callback only
        // refills its own list and adapter.
        HttpRequest.myCustomNavigation(HttpParams.paramMyCustomNavigation("4", token)).subscribe(new ProgressSubscriber<NavigationCustomBean>(getContext()) {
            @Override
            public void onNext(NavigationCustomBean navigationCustomBean) {
                dataSourceList.clear();
                dataSourceList.addAll(navigationCustomBean.customNavigationList);
                mDragAdapter.setData(navigationCustomBean.customNavigationList);
            }
        });

        HttpRequest.customNavigationList(HttpParams.paramCustomNavigationList("4", token)).subscribe(new ProgressSubscriber<CustomNavListBean>(getContext()) {
            @Override
            public void onNext(CustomNavListBean customNavigationListBean) {
                customNavList.clear();
                customNavList.addAll(customNavigationListBean.customNavigationList);
                mListAdapter.setData(customNavList);
            }
        });
    }
}
