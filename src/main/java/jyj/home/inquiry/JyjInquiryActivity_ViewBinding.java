/*
 * Binds the views of the inquiry screen to the activity's fields in the ButterKnife way. The
 * constructor looks up each id in the inflated source view, casts it to the stated widget type and
 * assigns it to the matching target field. unbind later nulls every one of those fields and drops
 * the target reference. Construct it after the layout exists, and call unbind once; a second call
 * throws.
 */
package jyj.home.inquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.HorizontalPicker;
import com.autozi.commonwidget.pull2refresh.PullToRefreshRecyclerViewEmptySupport;
import com.elleto.b2bautozimall.R;

/**
 * The type parameter lets the binder fill fields on JyjInquiryActivity or any subclass of it.
 */
public class JyjInquiryActivity_ViewBinding<T extends JyjInquiryActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its already-unbound marker.
   */
  protected T target;

  /**
   * Must run on the UI thread, after the layout holding all these ids has been inflated into
   * source.
   */
  @UiThread
  public JyjInquiryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mLayoutVin = Utils.findRequiredViewAsType(source, R.id.layout_vin, "field 'mLayoutVin'", LinearLayout.class);
    target.mEtVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'mEtVin'", EditText.class);
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    target.mTvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'mTvChoose'", TextView.class);
    target.mLayoutCar = Utils.findRequiredViewAsType(source, R.id.layout_car, "field 'mLayoutCar'", LinearLayout.class);
    target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_carType, "field 'mTvCarType'", TextView.class);
    target.mTvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'mTvDel'", TextView.class);
    // Despite its name, mTvChange receives an ImageView, so its declared type in the activity has
    // to accept one.
    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'mTvChange'", ImageView.class);
    // The empty-state frame and the part layout are looked up by id like every other field; the
    // order of lookups does not matter.
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", FrameLayout.class);
    target.mLayoutPj = Utils.findRequiredViewAsType(source, R.id.layout_pj, "field 'mLayoutPj'", RelativeLayout.class);
    target.mLayoutAdd = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'mLayoutAdd'", LinearLayout.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    // The R.id.rv_pj list is stored in mRecyclerView, which is separate from the goods list bound
    // further down.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pj, "field 'mRecyclerView'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // mRbRadio holds the RadioGroup, while the two individual buttons are bound separately on the
    // next lines.
    target.mRbRadio = Utils.findRequiredViewAsType(source, R.id.rg_radio, "field 'mRbRadio'", RadioGroup.class);
    target.mRbNeed = Utils.findRequiredViewAsType(source, R.id.rb_need, "field 'mRbNeed'", RadioButton.class);
    target.mRbNoNeed = Utils.findRequiredViewAsType(source, R.id.rb_no_need, "field 'mRbNoNeed'", RadioButton.class);
    target.mEtOe = Utils.findRequiredViewAsType(source, R.id.et_oe, "field 'mEtOe'", EditText.class);
    target.mEtReMark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtReMark'", EditText.class);
    // Custom horizontal picker from the common widget library.
    target.mPicker = Utils.findRequiredViewAsType(source, R.id.hpicker_pj_num, "field 'mPicker'", HorizontalPicker.class);
    // The image, camera and delete views come in three numbered slots; each set is bound in slot
    // order 1 to 3.
    target.mIvImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'mIvImage1'", ImageView.class);
    target.mIvImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'mIvImage2'", ImageView.class);
    target.mIvImage3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'mIvImage3'", ImageView.class);
    target.mIvCamera1 = Utils.findRequiredViewAsType(source, R.id.iv_camera1, "field 'mIvCamera1'", ImageView.class);
    target.mIvCamera2 = Utils.findRequiredViewAsType(source, R.id.iv_camera2, "field 'mIvCamera2'", ImageView.class);
    target.mIvCamera3 = Utils.findRequiredViewAsType(source, R.id.iv_camera3, "field 'mIvCamera3'", ImageView.class);
    target.mIvDel1 = Utils.findRequiredViewAsType(source, R.id.iv_del1, "field 'mIvDel1'", ImageView.class);
    target.mIvDel2 = Utils.findRequiredViewAsType(source, R.id.iv_del2, "field 'mIvDel2'", ImageView.class);
    target.mIvDel3 = Utils.findRequiredViewAsType(source, R.id.iv_del3, "field 'mIvDel3'", ImageView.class);
    // Part label and its delete control, bound as two plain TextViews.
    target.mTvPj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'mTvPj'", TextView.class);
    target.mTvPjDel = Utils.findRequiredViewAsType(source, R.id.tv_pj_del, "field 'mTvPjDel'", TextView.class);
    target.mTvChooseGoods = Utils.findRequiredViewAsType(source, R.id.tv_choose_goods, "field 'mTvChooseGoods'", TextView.class);
    // mLayoutGoods is the container whose visibility the goods-loading callback switches from the
    // list size.
    target.mLayoutGoods = Utils.findRequiredViewAsType(source, R.id.layout_goods, "field 'mLayoutGoods'", LinearLayout.class);
    target.mTvGoOn = Utils.findRequiredViewAsType(source, R.id.tv_go_on, "field 'mTvGoOn'", TextView.class);
    target.mIvDelGoods = Utils.findRequiredViewAsType(source, R.id.iv_del_goods, "field 'mIvDelGoods'", ImageView.class);
    // The goods list is a pull-to-refresh wrapper rather than a plain RecyclerView, which is why
    // the loading callback can call onRefreshComplete on it.
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", PullToRefreshRecyclerViewEmptySupport.class);
    // Text view bound for the add-to-cart animation.
    target.tvAddCartAnimation = Utils.findRequiredViewAsType(source, R.id.tv_add_cart_animation, "field 'tvAddCartAnimation'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'emptyView'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // mIvCart is bound to the button_cart id and mIvMsgNum to a TextView, so the field types
    // follow the ids and not the names.
    target.mIvCart = Utils.findRequiredViewAsType(source, R.id.button_cart, "field 'mIvCart'", ImageView.class);
    target.mIvMsgNum = Utils.findRequiredViewAsType(source, R.id.textview_msg_num, "field 'mIvMsgNum'", TextView.class);
    target.mLayoutCart = Utils.findRequiredViewAsType(source, R.id.layout_cart, "field 'mLayoutCart'", FrameLayout.class);
    target.mTvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'mTvSeller'", TextView.class);
    target.mLayoutSeller = Utils.findRequiredViewAsType(source, R.id.layout_seller, "field 'mLayoutSeller'", LinearLayout.class);
    // mRbYc, mRbPp and mRbDz are CheckBoxes, so more than one of them can be checked at once.
    target.mRbYc = Utils.findRequiredViewAsType(source, R.id.rb_yc, "field 'mRbYc'", CheckBox.class);
    target.mRbPp = Utils.findRequiredViewAsType(source, R.id.rb_pp, "field 'mRbPp'", CheckBox.class);
    target.mRbDz = Utils.findRequiredViewAsType(source, R.id.rb_dz, "field 'mRbDz'", CheckBox.class);
    // Guide overlay frame and two guide images, looked up by id like the rest.
    target.mLayoutGuide = Utils.findRequiredViewAsType(source, R.id.flayout_guide, "field 'mLayoutGuide'", FrameLayout.class);
    target.mIvGuide04 = Utils.findRequiredViewAsType(source, R.id.iv_guide_04, "field 'mIvGuide04'", ImageView.class);
    target.mIvGuide05 = Utils.findRequiredViewAsType(source, R.id.iv_guide_05, "field 'mIvGuide05'", ImageView.class);
    // Controls for choosing a car by hand or by scanning.
    target.mLayoutSelectCar = Utils.findRequiredViewAsType(source, R.id.layout_select_car, "field 'mLayoutSelectCar'", LinearLayout.class);
    target.mTvManualSelect = Utils.findRequiredViewAsType(source, R.id.tv_manual_select, "field 'mTvManualSelect'", TextView.class);
    target.mTvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'mTvScan'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this implementation so that every field below is
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check with target already null and fails with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views once they are no longer
    // needed, so the old view tree can be garbage collected.
    target.mLayoutVin = null;
    target.mEtVin = null;
    target.mIvScan = null;
    target.mTvChoose = null;
    target.mLayoutCar = null;
    target.mIvCar = null;
    target.mTvCarType = null;
    target.mTvDel = null;
    target.mTvChange = null;
    target.mLayoutEmpty = null;
    target.mLayoutPj = null;
    target.mLayoutAdd = null;
    target.mTvSubmit = null;
    target.mRecyclerView = null;
    target.drawerLayout = null;
    target.mRbRadio = null;
    target.mRbNeed = null;
    target.mRbNoNeed = null;
    target.mEtOe = null;
    target.mEtReMark = null;
    target.mPicker = null;
    target.mIvImage1 = null;
    target.mIvImage2 = null;
    target.mIvImage3 = null;
    target.mIvCamera1 = null;
    target.mIvCamera2 = null;
    target.mIvCamera3 = null;
    target.mIvDel1 = null;
    target.mIvDel2 = null;
    target.mIvDel3 = null;
    target.mTvPj = null;
    target.mTvPjDel = null;
    target.mTvChooseGoods = null;
    target.mLayoutGoods = null;
    target.mTvGoOn = null;
    target.mIvDelGoods = null;
    target.mRvGoods = null;
    target.tvAddCartAnimation = null;
    target.emptyView = null;
    target.mIvBack = null;
    target.mIvCart = null;
    target.mIvMsgNum = null;
    target.mLayoutCart = null;
    target.mTvSeller = null;
    target.mLayoutSeller = null;
    target.mRbYc = null;
    target.mRbPp = null;
    target.mRbDz = null;
    target.mLayoutGuide = null;
    target.mIvGuide04 = null;
    target.mIvGuide05 = null;
    target.mLayoutSelectCar = null;
    target.mTvManualSelect = null;
    target.mTvScan = null;

    // Clearing the reference last marks the binder as unbound for the check above.
    this.target = null;
  }
}
