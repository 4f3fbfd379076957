/*
 * Shows the details of one inquiry order, fetched by its id, and lets the user tick quoted goods
 * and check out one goods source at a time. onCreate inflates the layout once and attaches a
 * header view. Each onResume clears the ticked lists, the source flags and the shown totals, then
 * builds a new adapter and reloads the order through getData and setData. The adapter reports
 * ticks, unticks and quantity changes to checked, unchecked and valueChanged. These sort each line
 * into a per-source list by goodsSource and refresh that source's count and money. onClick then
 * checks which source is chosen and sends the ticked ids to an order confirmation screen.
 */
package jyj.user.inquiry.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.autozierp.R;
import com.autozi.commonwidget.HorizontalPicker;
import com.common.fragment.YYBaseFragment;
import com.net.subscribers.ProgressSubscriber;
import com.elnelin.order.MallOrderConfirmActivity;
import com.utils.BaseLog;

import java.text.DecimalFormat;
import java.util.ArrayList;

import jyj.net.JyjHttpRequest;
import jyj.order.JyjOrderConfirmActivity;
import jyj.user.inquiry.info.model.AskOrderInfoBean;

import rx.Observable;

public class JyjUserInquiryInfoAfterFragment extends YYBaseFragment implements InforAdapter.OnCheckListener, InforAdapter.OnHPListener{

    /**
     * Argument key: newInstance stores the order id under it and onCreate reads the id back.
     */
    private static String ASKORDERID = "askOrderId" ;

    @BindView(R.id.btn_recepit) ExpandableListView mELvInfoAfter;
    @BindView(R.id.ll_view) TextView mTvBuy;
    @BindView(R.id.iv_img2)  TextView mTvZyGoods;
    @BindView(R.id.iv_camera3)   TextView mTvZyMoney;
    @BindView(R.id.iv_img3)  TextView mTvZyNum;
    @BindView(R.id.llayout_good_part) TextView mTvJyGoods;
    @BindView(R.id.tv_good_part_name) TextView mTvJyMoney;
    @BindView(R.id.tv_publishTime) TextView mTvJyNum;

    @BindView(R.id.iv_img1) LinearLayout mLayoutBuy;    //购买
    @BindView(R.id.iv_camera2) LinearLayout mLayoutZy;      //自营楼层
    @BindView(R.id.tv_note) LinearLayout mLayoutTyp;        //淘优配楼层


    private TextView mTvInvice;
    private TextView mTvCode;
    private TextView mTvTime;
    private TextView mTvType;
    private TextView mTvCarModelName;
    private TextView mTvVin;


    /**
     * Groups of quoted goods shown by the expandable list. The adapter is built over this same
     * list, so setData fills it in place and then calls notifyDataSetChanged.
     */
    private ArrayList<AskOrderInfoBean.InfoMore> infoMores ;
    //自营
    private ArrayList<AskOrderInfoBean.QuoteGoods> mZyGoodses;
    //淘优配
    private ArrayList<AskOrderInfoBean.QuoteGoods> mJyGoodses;
    //畅享件
    private ArrayList<AskOrderInfoBean.QuoteGoods> mCcjGoodses;

    private InforAdapter mAdapter;
    /**
     * Count and money of the ticked lines per source. setZyBuyText and setJyBuyText rebuild these
     * from zero on every call.
     */
    private int zy_goodsNum, jy_goodsNum ;
    private double zy_goodsJe, jy_goodsJe ;
    private String mAskType;
    private View viewContent;

    private String askOrderId = "";
    /**
     * Sums of the amounts of all not-yet-bought lines per source. setData adds to them.
     */
    private int zy_allNum,jy_allNum ;

    /**
     * Which source the buy action checks out. At most one is true: each checker click sets its own
     * flag and clears the other, and onResume clears both.
     */
    private boolean flag_zy = false ;
    private boolean flag_jy = false ;

    /**
     * Expects the fragment to be made here so that onCreate finds the order id in its arguments.
     */
    public static JyjUserInquiryInfoAfterFragment newInstance(String askOrderId){
        JyjUserInquiryInfoAfterFragment minquiryInfoBFragment = new JyjUserInquiryInfoAfterFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ASKORDERID,askOrderId);
        minquiryInfoBFragment.setArguments(bundle);
        return minquiryInfoBFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        askOrderId = getArguments().getString(ASKORDERID);
        // The content view is inflated once per fragment instance, in onCreate rather than
        // onCreateView. The bound views, the header and its text views therefore persist while the
        // fragment's view is recreated.
        viewContent = View.inflate(getActivity(), com.elleto.b2bautozimall.R.layout.jyj_user_inquiry_info_after_fragment, null);
        ButterKnife.bind(this,viewContent);
        View headView = LayoutInflater.from(getActivity()).inflate(com.elleto.b2bautozimall.R.layout.jyj_user_inquiry_info_head_view,null);
        mTvInvice = (TextView) headView.findViewById(com.elleto.b2bautozimall.R.id.tv_invice);
        mTvCode = (TextView) headView.findViewById(com.elleto.b2bautozimall.R.id.tv_code);
        mTvTime = (TextView) headView.findViewById(com.elleto.b2bautozimall.R.id.tv_time);
        mTvType = (TextView) headView.findViewById(com.elleto.b2bautozimall.R.id.tv_type);
        mTvCarModelName = (TextView) headView.findViewById(com.elleto.b2bautozimall.R.id.tv_carModelName);
        mTvVin = (TextView) headView.findViewById(com.elleto.b2bautozimall.R.id.tv_vin);
        // The header goes on before initView sets any adapter on the list.
        mELvInfoAfter.addHeaderView(headView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // The same view object is returned on every call. It is first detached from any earlier
        // parent, because a view can belong to only one parent.
        ViewGroup parent = (ViewGroup) viewContent.getParent();
        if(parent  != null ){
            parent.removeView(viewContent);
        }
        return viewContent;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts a fresh selection: the flags, the ticked lists and the shown totals
        // are cleared, and the order is fetched again.
        flag_zy = false ;
        flag_jy = false ;
        infoMores = new ArrayList<>();
        mZyGoodses = new ArrayList<>() ;
        mJyGoodses = new ArrayList<>() ;
        mCcjGoodses = new ArrayList<>() ;

        mTvZyMoney.setText(getString(com.elleto.b2bautozimall.R.string.total_money,"0.00"));
        mTvZyNum.setText(getString(com.elleto.b2bautozimall.R.string.total_num,"0"));
        mTvJyMoney.setText(getString(com.elleto.b2bautozimall.R.string.total_money,"0.00"));
        mTvJyNum.setText(getString(com.elleto.b2bautozimall.R.string.total_num,"0"));

        // Both source checkers show the unticked drawable to match the cleared flags.
        mTvZyGoods.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(com.elleto.b2bautozimall.R.drawable.cb_none), null, null, null);
        mTvJyGoods.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(com.elleto.b2bautozimall.R.drawable.cb_none), null, null, null);

        initView();
    }

    private void initView() {
        // A new adapter over the emptied infoMores. setData fills that list once the request
        // returns.
        mAdapter = new InforAdapter(getActivity(),infoMores);
        mELvInfoAfter.setAdapter(mAdapter);
        mAdapter.setCheckListener(this);
        mAdapter.setHPValueChangedListener(this);
        // Group clicks are consumed, so the groups that setData expands stay open.
        mELvInfoAfter.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            return true;
        });

        setOnclickListener(this,mTvBuy);

        mTvZyGoods.setOnClickListener(view -> {
            // Tapping the source that is already chosen does nothing. Choosing it sets flag_zy,
            // clears flag_jy and swaps both drawables, so the two checkers act like a radio pair.
            if (!flag_zy) {
                flag_zy = !flag_zy;
                flag_jy = false;
                mTvZyGoods.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(com.elleto.b2bautozimall.R.drawable.cb_selected), null, null, null);
                mTvJyGoods.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(com.elleto.b2bautozimall.R.drawable.cb_none), null, null, null);
            }
        });

        // Mirror of the handler above, choosing the 淘优配 source.
        mTvJyGoods.setOnClickListener(view -> {
            if (!flag_jy) {
                flag_jy = !flag_jy;
                flag_zy = false;
                mTvZyGoods.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(com.elleto.b2bautozimall.R.drawable.cb_none), null, null, null);
                mTvJyGoods.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(com.elleto.b2bautozimall.R.drawable.cb_selected), null, null, null);
            }
        });

        getData();
    }

    private void getData() {
        // Only onNext is handled here. When the request emits the parsed order, setData fills the
        // header, the groups and the totals.
        JyjHttpRequest.askOrderDetail(askOrderId).subscribe(new ProgressSubscriber<AskOrderInfoBean>(getActivity()) {
            @Override
            public void onNext(AskOrderInfoBean askOrderInfoBean) {
                setData(askOrderInfoBean);
            }
        });
    }

    private void setData(AskOrderInfoBean askOrderInfoBean) {
        // "1" shows 需要 and any other non-null value shows 不需要. A null leaves the text unchanged.
        if (askOrderInfoBean.needInvoice != null) {
            mTvInvice.setText(askOrderInfoBean.needInvoice.equals("1") ? "需要" : "不需要");
        }

        // The buy bar is shown only while the order status is 已报价.
        mLayoutBuy.setVisibility(askOrderInfoBean.statusName.equals("已报价")?View.VISIBLE :View.GONE);
        mAskType = askOrderInfoBean.askType ;
        // For a 已报价 order with askType "3", both source floors are hidden and the adapter gets
        // setVGoods(true). Checkout for askType "3" goes through its own branch in onClick,
        // reached when neither source flag is set.
        if(askOrderInfoBean.statusName.equals("已报价")  && mAskType.equals("3")){
            mLayoutZy.setVisibility(View.GONE);
            mLayoutTyp.setVisibility(View.GONE);
        }else {
            mLayoutZy.setVisibility(View.VISIBLE);
            mLayoutTyp.setVisibility(View.VISIBLE);
        }


        mTvCode.setText(askOrderId);
        mTvTime.setText(askOrderInfoBean.createTime);
        mTvType.setText(askOrderInfoBean.statusName);
        mTvCarModelName.setText(askOrderInfoBean.carModelName);
        mTvVin.setText(askOrderInfoBean.vin);

        // When the whole order is 已购买, every line is marked sendFlag "2" before the per-group pass
        // below.
        if(askOrderInfoBean.statusName.equals("已购买")){
            Observable.from(askOrderInfoBean.infoMoreList)
                    .flatMap(infoMore -> Observable.from(infoMore.quoteGoodsList))
                    .subscribe(quoteGoods -> quoteGoods.sendFlag = "2");
        }

        /**
         * 组内有已购买的商品时，全部都设置为已购买
         * */
        for(AskOrderInfoBean.InfoMore infoMore : askOrderInfoBean.infoMoreList){
            // Example: in a group whose lines carry sendFlag "1", "2", "1", the loop finds the "2"
            // and breaks. All three lines then become "2".
            boolean isBuy = false ;
            for(AskOrderInfoBean.QuoteGoods quoteGoods : infoMore.quoteGoodsList){
                if(quoteGoods.sendFlag.equals("2")){
                    isBuy = true;
                    break;
                }
            }
            if(isBuy){
                Observable.from(infoMore.quoteGoodsList)
                        .subscribe(quoteGoods -> quoteGoods.sendFlag = "2");
            }
        }
        // The groups are appended to the list the adapter holds, and each one is expanded by its
        // index.
        infoMores.addAll(askOrderInfoBean.infoMoreList);
        for(int i =0 ; i < infoMores.size(); i++){
            mELvInfoAfter.expandGroup(i);
        }
        mAdapter.setVGoods(askOrderInfoBean.statusName.equals("已报价")  && mAskType.equals("3") ? true : false );
        mAdapter.notifyDataSetChanged();
        // Adds up the amount of every not-bought line with goodsSource "1" or "11"; for example,
        // unbought amounts 2 and 3 give 5. Each amount must be integer text for Integer.valueOf.
        Observable.from(infoMores)
                .flatMap(infoMore -> Observable.from(infoMore.quoteGoodsList))
                .filter(quoteGoods -> !quoteGoods.sendFlag.equals("2"))
                .filter(quoteGoods -> quoteGoods.goodsSource.equals("1") || quoteGoods.goodsSource.equals("11"))
                .subscribe(quoteGoods -> {zy_allNum += Integer.valueOf(quoteGoods.amount);});

        // Same sum for goodsSource "2" lines, into jy_allNum.
        Observable.from(infoMores)
                .flatMap(infoMore -> Observable.from(infoMore.quoteGoodsList))
                .filter(quoteGoods -> !quoteGoods.sendFlag.equals("2"))
                .filter(quoteGoods -> quoteGoods.goodsSource.equals("2"))
                .subscribe(quoteGoods -> {jy_allNum += Integer.valueOf(quoteGoods.amount);});


    }

    @Override
    public void checked(int groupPosition, int childPosition) {        //1-自营 2-淘优配 4-畅享件
        // The positions index infoMores, the list the adapter shows. The ticked line joins the
        // list for its source: "1" and "11" go to 自营, "2" to 淘优配 and "4" to 畅享件. Any other source
        // is ignored.
        AskOrderInfoBean.QuoteGoods mQuoteGoods = infoMores.get(groupPosition).quoteGoodsList.get(childPosition);
        if(mQuoteGoods.goodsSource.equals("1") || mQuoteGoods.goodsSource.equals("11")) {
            mZyGoodses.add(mQuoteGoods);
            // Only the 自营 and 淘优配 sources have totals on screen. 畅享件 lines are only collected.
            setZyBuyText();
        }else if(mQuoteGoods.goodsSource.equals("2"))  {
            mJyGoodses.add(mQuoteGoods);
            setJyBuyText();
        }
        else if(mQuoteGoods.goodsSource.equals("4")){
            mCcjGoodses.add(mQuoteGoods);
        }
    }

    @Override
    public void unchecked(int groupPosition, int childPosition) {      //1-自营 2-淘优配 4-畅享件
        // List.remove(Object) drops the first element equal to the line, then that source's totals
        // are recomputed.
        AskOrderInfoBean.QuoteGoods mQuoteGoods = infoMores.get(groupPosition).quoteGoodsList.get(childPosition);

        if(mQuoteGoods.goodsSource.equals("1")  || mQuoteGoods.goodsSource.equals("11")) {
            mZyGoodses.remove(mQuoteGoods);
            setZyBuyText();
        }else if(mQuoteGoods.goodsSource.equals("2"))  {
            mJyGoodses.remove(mQuoteGoods);
            setJyBuyText();
        }else if(mQuoteGoods.goodsSource.equals("4")){ // an unticked 畅享件 line is no longer sent
            mCcjGoodses.remove(mQuoteGoods);
        }
    }

    /**
     * Rebuilds the totals over the whole ticked list instead of adjusting them. Money counts only
     * lines with a non-empty price, while the count includes every line. Example: price 12.5 ×
     * amount 2 plus an unpriced line of amount 3 gives money 25 and count 5.
     */
    private void setZyBuyText() {
        DecimalFormat df = new DecimalFormat("##.##" );
        zy_goodsNum = 0 ;
        zy_goodsJe = 0 ;
        Observable.from(mZyGoodses)
                .filter(quoteGoods -> !TextUtils.isEmpty(quoteGoods.price))
                .subscribe(quoteGoods ->
                        zy_goodsJe += Double.valueOf(quoteGoods.price) * Double.valueOf(quoteGoods.amount));
        Observable.from(mZyGoodses)
                .subscribe(quoteGoods -> zy_goodsNum += Integer.valueOf(quoteGoods.amount));
        mTvZyNum.setText(getString(com.elleto.b2bautozimall.R.string.total_num,"" + zy_goodsNum));
        // Zero is written as "0.00" because the "##.##" pattern would print it as "0". Other
        // values keep up to two decimals: 25.0 shows as "25" and 25.5 as "25.5".
        mTvZyMoney.setText(zy_goodsJe == 0 ? getString(com.elleto.b2bautozimall.R.string.total_money,"0.00") :
                getString(com.elleto.b2bautozimall.R.string.total_money,"" + df.format(zy_goodsJe)));
    }
    /**
     * Same computation as setZyBuyText, over the ticked 淘优配 lines.
     */
    private void setJyBuyText() {
        DecimalFormat df = new DecimalFormat("##.##" );
        jy_goodsNum = 0 ;
        jy_goodsJe = 0 ;
        Observable.from(mJyGoodses)
                .filter(quoteGoods -> !TextUtils.isEmpty(quoteGoods.price))
                .subscribe(quoteGoods ->
                        jy_goodsJe += Double.valueOf(quoteGoods.price) * Double.valueOf(quoteGoods.amount));
        Observable.from(mJyGoodses)
                .subscribe(quoteGoods -> jy_goodsNum += Integer.valueOf(quoteGoods.amount));
        mTvJyNum.setText(getString(com.elleto.b2bautozimall.R.string.total_num,"" + jy_goodsNum));
        mTvJyMoney.setText(jy_goodsJe == 0 ? getString(com.elleto.b2bautozimall.R.string.total_money,"0.00") :
                getString(com.elleto.b2bautozimall.R.string.total_money,"" + df.format(jy_goodsJe)));
    }

    @Override
    public void onClick(View view) {
        // The checks run in this order: 自营 chosen, then 淘优配 chosen, then askType "3" checked out
        // as 畅享件, and finally a prompt. An empty list for the chosen route shows a toast instead
        // of leaving the screen.
        if (view.getId() == com.elleto.b2bautozimall.R.id.tv_buy) {
                if (flag_zy) {
                    if (mZyGoodses.size() == 0)
                        showToast("请选择自营报价商品");
                    else
                        goZyOrder();
                } else if (flag_jy) {
                    if (mJyGoodses.size() == 0)
                        showToast("请选择淘优配报价商品");
                    else
                        goJyjOrder();
                } else if(mAskType.equals("3")){
                    if (mCcjGoodses.size() == 0) {
                        showToast("请选择商品");
                    }else
                        goCxjOrder();
                }  else {
                    // With no source chosen, the toast says whether nothing is ticked yet or a
                    // settlement type still has to be picked.
                    if (mZyGoodses.size() == 0 && mJyGoodses.size() == 0) {
                        showToast("您还未选择商品");
                    } else
                        showToast("请勾选结算商品类型");
                }
        }
    }

    private void goJyjOrder() {
        // Joins the non-empty quoteGoodsId values with commas and drops the trailing comma. For
        // example, ids a and b give "a,b".
        StringBuilder ids = new StringBuilder() ;
        Observable.from(mJyGoodses)
                .subscribe(quoteGoods -> {
                    if(!TextUtils.isEmpty(quoteGoods.quoteGoodsId)){
                        ids.append(quoteGoods.quoteGoodsId).append(",");
                    }
                });
        ids.deleteCharAt(ids.length()-1);
        Intent intent =new Intent(getActivity(), JyjOrderConfirmActivity.class);
        intent.putExtra("goodsId", ids.toString());
        intent.putExtra("activityName","2");
        startActivity(intent);
    }

    private void goZyOrder() {
        // goodsIdNumList is built from goodsId:amount pairs and apIds from quote ids. For example,
        // goods 7 × 2 and goods 9 × 1 give "7:2,9:1".
        StringBuilder sb_goodsId = new StringBuilder() ;
        StringBuilder sb_quoteGoodsId = new StringBuilder() ;
        Observable.from(mZyGoodses)
                .subscribe(quoteGoods -> {
                    if(!TextUtils.isEmpty(quoteGoods.goodsId)){
                        sb_goodsId.append(quoteGoods.goodsId).append(":").append(quoteGoods.amount).append(",");
                    }
                    if(!TextUtils.isEmpty(quoteGoods.quoteGoodsId)){
                        sb_quoteGoodsId.append(quoteGoods.quoteGoodsId).append(",");
                    }
                });
        sb_goodsId.deleteCharAt(sb_goodsId.length()-1);
        sb_quoteGoodsId.deleteCharAt(sb_quoteGoodsId.length()-1);
        Intent intent =new Intent(getActivity(), MallOrderConfirmActivity.class);
        intent.putExtra("activityName","2");
        intent.putExtra("askOrderId",askOrderId);
        intent.putExtra("goodsIdNumList", sb_goodsId.toString());
        intent.putExtra("apIds", sb_quoteGoodsId.toString());
        startActivity(intent);
    }

    private void goCxjOrder() {
        // Unlike goZyOrder, apIds here also carry the amount, as quoteGoodsId:amount. The trailing
        // comma is dropped only when a builder holds more than one character, and activityName is
        // "3".
        StringBuilder sb_goodsId = new StringBuilder() ;
        StringBuilder sb_quoteGoodsId = new StringBuilder() ;
        Observable.from(mCcjGoodses)
                .subscribe(quoteGoods -> {
                    if(!TextUtils.isEmpty(quoteGoods.goodsId)){
                        sb_goodsId.append(quoteGoods.goodsId).append(":").append(quoteGoods.amount).append(",");
                    }
                    if(!TextUtils.isEmpty(quoteGoods.quoteGoodsId)){
                        sb_quoteGoodsId.append(quoteGoods.quoteGoodsId).append(":").append(quoteGoods.amount).append(",");
                    }
                });
        if(sb_goodsId.length() > 1){
            sb_goodsId.deleteCharAt(sb_goodsId.length()-1);
        }
        if(sb_quoteGoodsId.length() > 1){
            sb_quoteGoodsId.deleteCharAt(sb_quoteGoodsId.length()-1);
        }

        Intent intent =new Intent(getActivity(), MallOrderConfirmActivity.class);
        intent.putExtra("activityName","3");
        intent.putExtra("askOrderId",askOrderId);
        intent.putExtra("goodsIdNumList", sb_goodsId.toString());
        intent.putExtra("apIds", sb_quoteGoodsId.toString());
        startActivity(intent);
    }

    @Override
    public void valueChanged(int groupPosition, int childPosition,int num,HorizontalPicker mHPNum) {
        AskOrderInfoBean.QuoteGoods mQuoteGoods = (AskOrderInfoBean.QuoteGoods) mHPNum.getTag();
        // The picked quantity is written into the shown line as text before the adapter gets the
        // list back.
        infoMores.get(groupPosition).quoteGoodsList.get(childPosition).amount = num + "" ;
        BaseLog.e("新的 item:::Fragment "+ infoMores.get(groupPosition).quoteGoodsList.get(childPosition).toString());
        mAdapter.setmInfoMores(infoMores);

        // The line is read again after the update. If it is ticked, indexOf finds it in its source
        // list by equals and it is stored back there. The totals are then recomputed, so the new
        // amount counts immediately; 畅享件 lines have no totals to refresh.
        AskOrderInfoBean.QuoteGoods mQuoteGoods1 = infoMores.get(groupPosition).quoteGoodsList.get(childPosition);
        if(mQuoteGoods1.goodsSource.equals("1") || mQuoteGoods1.goodsSource.equals("11")) {
            int zyIndex = mZyGoodses.indexOf(mQuoteGoods1);
            if (zyIndex >= 0) {
                mZyGoodses.set(zyIndex, mQuoteGoods1);
            }
            setZyBuyText();
        }else if(mQuoteGoods1.goodsSource.equals("2"))  {

            int jyIndex = mJyGoodses.indexOf(mQuoteGoods1);
            if (jyIndex >= 0) {
                mJyGoodses.set(jyIndex, mQuoteGoods1);
            }

            setJyBuyText();
        }else if(mQuoteGoods1.goodsSource.equals("4"))   {

            int ccjIndex = mCcjGoodses.indexOf(mQuoteGoods1);
            if (ccjIndex >= 0) {
                mCcjGoodses.set(ccjIndex, mQuoteGoods1);
            }
        }
    }
}
