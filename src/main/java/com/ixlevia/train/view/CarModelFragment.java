/*
 * Fills a side drawer with brand groups: it loads them from the network, adds them to the list
 * shared with CarLogoAdapter, expands every group and passes each group's first letter to an index
 * bar. Touching a letter scrolls to that group's header and shows the letter in an overlay, which
 * a Handler hides 1.5 s after the last touch. Picking a brand, or pressing the left button, calls
 * closeDrawer on the host, so the fragment must be attached to a JstbListActivity. initViews has
 * to create the adapter before setListener runs, because setListener registers the brand callback
 * on it.
 */
package com.ixlevia.train.view;

import android.os.Handler;
import android.view.View;

import com.autozi.commonwidget.Floating.AppWrapperExpandableListAdapter;
import com.base.BaseFragment;
import com.ixlevia.repair.model.CarLogoBean;
import com.ixlevia.train.adapter.CarLogoAdapter;
import com.net.http.HttpParams;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.elleto.b2bautozimall.databinding.MallFragSelectCarlogoBinding;
import com.yy.common.view.YYIndexBarView;

import java.util.ArrayList;

import jyj.net.JyjHttpRequest;

public class CarModelFragment extends BaseFragment<MallFragSelectCarlogoBinding> {
    /**
     * The same instance is handed to CarLogoAdapter, so adding to it in getCarLogo is what gives
     * the adapter its data.
     */
    private ArrayList<CarLogoBean> mCarLogoBeans = new ArrayList<>();
    private CarLogoAdapter mCarLogoAdapter;
    /**
     * Wraps CarLogoAdapter, and the letter handler and the expand loop read group and child counts
     * through this wrapper.
     */
    private AppWrapperExpandableListAdapter mListAdapter;
    private OverlayThread overlayThread;
    private Handler handler;
    /**
     * Letters are added in the same order as the groups, so a letter's index in the bar equals its
     * group position.
     */
    private ArrayList<String> letters = new ArrayList<>();//所有车辆品牌的首字母


    @Override
    protected int attachLayoutRes() {
        return R.layout.mall_frag_select_carlogo;
    }

    @Override
    protected void initViews() {
        overlayThread = new OverlayThread();//字母指示图形
        handler = new Handler();

        mCarLogoAdapter = new CarLogoAdapter(getContext(),mCarLogoBeans);
        mListAdapter = new AppWrapperExpandableListAdapter(mCarLogoAdapter);
        mBinding.listViewAll.setAdapter(mListAdapter);

        setListener();
        // The request starts only after the adapters and listeners are in place.
        getCarLogo("8");
    }

    private void setListener() {

        //右侧字幕条
        mBinding.indexBarView.setOnTouchLetterChangeListenner(new YYIndexBarView.OnTouchLetterChangeListenner() {
            @Override
            public void onTouchLetterChange(boolean isTouch, String s, int position) {

                // With every group expanded, each group takes one header row plus its children in
                // the flat list, so a group's header sits at the sum of (children + 1) over the
                // groups before it. Example: groups with 3 and 5 children, letter position 2,
                // gives (3 + 1) + (5 + 1) = 10.
                int selectPosition = 0;
                for (int i = 0; i< position; i++){
                    selectPosition += (mListAdapter.getChildrenCount(i) + 1);
                }
                mBinding.listViewAll.setSelection(selectPosition);
                mBinding.textviewChar.setText(s);
                mBinding.textviewChar.setVisibility(View.VISIBLE);
                // Removing the pending runnable before posting it again restarts the 1500 ms timer
                // on each touch, so the overlay stays visible while the finger moves.
                handler.removeCallbacks(overlayThread);
                handler.postDelayed(overlayThread, 1500);

            }
        });

        mCarLogoAdapter.setModelCallBack(new CarLogoAdapter.ModelCallBack() {
            @Override
            public void onClick(int groupPosition, int position) {
                // Looks the brand up in the shared list using the positions that CarLogoAdapter
                // reported, then hands its code and name to the host activity.
                CarLogoBean.CarLogoList carLogoList = mCarLogoBeans.get(groupPosition).carLogoList.get(position);
                ((JstbListActivity)getActivity()).closeDrawer(carLogoList.logoCode,
                        carLogoList.logoName);
            }
        });

        mBinding.buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((JstbListActivity)getActivity()).closeDrawer();
            }
        });
    }

    //延时隐藏字母指示图形
    private class OverlayThread implements Runnable {

        @Override
        public void run() {
            if (mBinding.textviewChar != null) {
                mBinding.textviewChar.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 获取车辆品牌
     * @param contentType
     */

    private void getCarLogo(String contentType){

        JyjHttpRequest.getCarLogo(HttpParams.getCarLogo(contentType)).subscribe(new ProgressSubscriber<ArrayList<CarLogoBean>>(getActivity()) {
            @Override
            public void onNext(ArrayList<CarLogoBean> carLogoBeans) {
                // Groups are expanded right after the list grows; the count is already correct
                // because CarLogoAdapter reads the list size directly.
                mCarLogoBeans.addAll(carLogoBeans);
                for(int i = 0 ; i<mListAdapter.getGroupCount() ; i++){
                    mBinding.listViewAll.expandGroup(i);//将数据分组依次展开
                }
                mCarLogoAdapter.notifyDataSetChanged();

                // Letters are taken in response order, matching the order of the groups just
                // added.
                for(CarLogoBean carLogoBean : carLogoBeans){
                    letters.add(carLogoBean.firstWord);
                }
                //获得所有车辆品牌的首字母，用于右侧字母条
                mBinding.indexBarView.setLetters(letters);
            }
        });
    }
}
