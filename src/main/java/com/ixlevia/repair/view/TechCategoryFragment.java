/*
 * Lists the technical categories beneath one category for a car model, as top rows that may hold
 * one level of child rows. initViews reads the arguments and loads the rows one level below
 * firstBean. A tap on a top row below levelMax loads its children once, then toggles it open and
 * closed. A tap on a row at levelMax, or on any child row, opens DocumentListActivity with the
 * model and category codes and closes the right panel. currentPos is set by the click listener and
 * read by getTechCategory to decide where the response goes.
 */
package com.ixlevia.repair.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import base.lib.util.NavigateUtils;

import com.base.BaseFragment;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlevia.inquiry.model.CarLogoBean;
import com.ixlevia.repair.adapter.TechCategorySecondAdapter;
import com.ixlevia.repair.model.Level0Item;
import com.ixlevia.repair.model.Level1Item;
import com.ixlevia.repair.model.TechCategoryBean;
import com.net.http.HttpParams;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.elleto.b2bautozimall.databinding.MallFragTechCategoryBinding;

import java.util.ArrayList;

import jyj.net.JyjHttpRequest;

public class TechCategoryFragment extends BaseFragment<MallFragTechCategoryBinding> {

    private TechCategorySecondAdapter mAdapter;
    private ArrayList<MultiItemEntity> mMultiItems = new ArrayList<>();
    /**
     * -1 means no row has been tapped, which makes getTechCategory fill the top rows instead of
     * attaching children.
     */
    private int currentPos = -1;
    private TechCategoryBean firstBean;
    private int levelMax;
    private String categoryName;
    private String carModelName;
    private String carModelCode;

    /**
     * carLogoBean is only stored here so it can be passed on to DocumentListActivity.
     */
    public static TechCategoryFragment newInstance(TechCategoryBean firstBean,String categoryName,int levelMax,
                                                   String carModelName,String carModelCode,CarLogoBean carLogoBean){

        TechCategoryFragment fragment = new TechCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("firstBean",firstBean);
        bundle.putInt("levelMax",levelMax);
        bundle.putString("categoryName",categoryName);
        bundle.putString("carModelName",carModelName);
        bundle.putString("carModelCode",carModelCode);
        bundle.putSerializable("carLogoBean",carLogoBean);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.mall_frag_tech_category;
    }

    @Override
    protected void initViews() {
        mAdapter = new TechCategorySecondAdapter(mMultiItems);
        mBinding.rvCategory.setAdapter(mAdapter);

        mBinding.rvCategory.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter.expandAll();

        // Arguments are read before setListener and the first request, which both depend on
        // levelMax and carModelCode.
        firstBean = (TechCategoryBean)getArguments().getSerializable("firstBean");
        levelMax = getArguments().getInt("levelMax");
        categoryName = getArguments().getString("categoryName");
        carModelName = getArguments().getString("carModelName");
        carModelCode = getArguments().getString("carModelCode");

        setListener();

        // Asks for the level just below firstBean, sent as a string, e.g. level 1 requests "2".
        getTechCategory(firstBean.categoryType,firstBean.code,(firstBean.level+1)+"",carModelCode);
    }

    private void setListener() {


        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Must be set before getTechCategory runs, because that method reads currentPos to
            // find the tapped row.
            currentPos = position;
            if(mAdapter.getData().get(currentPos) instanceof Level0Item){
                Level0Item level0Item = (Level0Item)mAdapter.getData().get(currentPos);
                // Rows below levelMax can hold children; others lead to documents, e.g. with
                // levelMax 3 a level-2 row loads level "3" and a level-3 row opens the list.
                if(level0Item.mTechCategoryBean.level<levelMax){

                    // No sub items means children were never loaded; once they are added, later
                    // taps only expand or collapse.
                    if(level0Item.getSubItems()==null){
                        getTechCategory(level0Item.mTechCategoryBean.categoryType,level0Item.mTechCategoryBean.code,
                                (level0Item.mTechCategoryBean.level+1)+"",carModelCode);
                    }else{
                        if(level0Item.isExpanded()){
                            mAdapter.collapse(currentPos);
                        }else {
                            mAdapter.expand(currentPos);
                        }
                    }
                }else{

                    // Carries the model, category name and the tapped row's code to the document
                    // list.
                    Bundle bundle = new Bundle();
                    bundle.putString("carModelName",carModelName);
                    bundle.putString("carModelCode",carModelCode);
                    bundle.putString("categoryName",categoryName);
                    bundle.putString("categoryCode",level0Item.mTechCategoryBean.code);
                    bundle.putSerializable("carLogoBean",getArguments().getSerializable("carLogoBean"));
                    NavigateUtils.startActivity(DocumentListActivity.class,bundle);

                    ((RepairFragment)getParentFragment()).closeRight();
                }


            }else {
                // Any row that isn't a Level0Item is treated as a Level1Item; child rows never
                // load deeper levels.
                Level1Item level1Item = (Level1Item)mAdapter.getData().get(currentPos);
                Bundle bundle = new Bundle();
                bundle.putString("carModelName",carModelName);
                bundle.putString("carModelCode",carModelCode);
                bundle.putString("categoryName",categoryName);
                bundle.putString("categoryCode",level1Item.mTechCategoryBean.code);
                bundle.putSerializable("carLogoBean",getArguments().getSerializable("carLogoBean"));
                NavigateUtils.startActivity(DocumentListActivity.class,bundle);

                ((RepairFragment)getParentFragment()).closeRight();
            }


        });

        // The back button closes the right panel through the parent RepairFragment.
        mBinding.buttonLeft.setOnClickListener(v -> ((RepairFragment)getParentFragment()).closeRight());
    }

    private void getTechCategory(String categoryType,String categoryCode,String level,String carModelCode){
        // Captured when the request starts; the listener only calls this for Level0Item rows, so
        // the cast matches.
        final Level0Item requestItem = currentPos==-1 ? null : (Level0Item) mMultiItems.get(currentPos);
        JyjHttpRequest.getTechCategory(HttpParams.getTechCategory(categoryType,categoryCode,level,carModelCode))
                .subscribe(new ProgressSubscriber<ArrayList<TechCategoryBean>>(getActivity()) {
                    @Override
                    public void onNext(ArrayList<TechCategoryBean> techCategoryBeans) {

                        // The first load fills the top rows. Later loads attach children to the
                        // row that was clicked when the request was made.
                        if(requestItem==null){
                            for(TechCategoryBean bean : techCategoryBeans){
                                // Each bean carries levelMax for the rows built from it.
                                bean.levelMax = levelMax;
                                mMultiItems.add(new Level0Item(bean));
                            }
                            // First load: the list was empty, so the whole list is redrawn.
                            mAdapter.notifyDataSetChanged();
                        }else {
                            Level0Item level0Item = requestItem;
                            for(TechCategoryBean bean : techCategoryBeans){
                                bean.levelMax = levelMax;
                                level0Item.addSubItem(new Level1Item(bean));
                            }
                            // The row's position is looked up again because rows may have shifted
                            // while the request was running.
                            mAdapter.expand(mMultiItems.indexOf(level0Item));
                        }
                    }
                });
    }
}
