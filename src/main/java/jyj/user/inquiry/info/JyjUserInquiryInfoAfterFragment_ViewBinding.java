/*
 * Attaches eleven views of JyjUserInquiryInfoAfterFragment by id from its inflated layout: the buy
 * area, two summary blocks each with goods, count and amount texts, a buy button text and an
 * expandable detail list. Utils.findRequiredViewAsType fails if any id is missing or has the wrong
 * type. unbind nulls every one of these fields and can run only once per binding.
 */
package jyj.user.inquiry.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

public class JyjUserInquiryInfoAfterFragment_ViewBinding<T extends JyjUserInquiryInfoAfterFragment> implements Unbinder {
  protected T target;

  @UiThread
  public JyjUserInquiryInfoAfterFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The ids pair with fields one to one: the zy_ views go to the mTvZy fields and the jy_ views
    // to the mTvJy fields, so renaming an id means changing both the layout and this line.
    target.mLayoutBuy = Utils.findRequiredViewAsType(source, R.id.llayout_buy, "field 'mLayoutBuy'", LinearLayout.class);
    target.mLayoutZy = Utils.findRequiredViewAsType(source, R.id.layout_zy, "field 'mLayoutZy'", LinearLayout.class);
    target.mLayoutTyp = Utils.findRequiredViewAsType(source, R.id.layout_typ, "field 'mLayoutTyp'", LinearLayout.class);
    target.mTvZyGoods = Utils.findRequiredViewAsType(source, R.id.tv_zy_goods, "field 'mTvZyGoods'", TextView.class);
    target.mTvZyNum = Utils.findRequiredViewAsType(source, R.id.tv_zy_num, "field 'mTvZyNum'", TextView.class);
    target.mTvZyMoney = Utils.findRequiredViewAsType(source, R.id.tv_zy_money, "field 'mTvZyMoney'", TextView.class);
    target.mTvJyGoods = Utils.findRequiredViewAsType(source, R.id.tv_jy_goods, "field 'mTvJyGoods'", TextView.class);
    target.mTvJyNum = Utils.findRequiredViewAsType(source, R.id.tv_jy_num, "field 'mTvJyNum'", TextView.class);
    target.mTvJyMoney = Utils.findRequiredViewAsType(source, R.id.tv_jy_money, "field 'mTvJyMoney'", TextView.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    // The expandable list is bound last, together with the other views, so all eleven fields are
    // set before the fragment can use any of them.
    target.mELvInfoAfter = Utils.findRequiredViewAsType(source, R.id.elv_info_after, "field 'mELvInfoAfter'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutBuy = null;
    target.mLayoutZy = null;
    target.mLayoutTyp = null;
    target.mTvZyGoods = null;
    target.mTvZyNum = null;
    target.mTvZyMoney = null;
    target.mTvJyGoods = null;
    target.mTvJyNum = null;
    target.mTvJyMoney = null;
    target.mTvBuy = null;
    target.mELvInfoAfter = null;

    // Dropping the reference lets the fragment be collected and marks this binding as spent.
    this.target = null;
  }
}
