/*
 * Maps layout resource ids to view binding objects, and view tag strings back to those layout ids,
 * plus a small table that turns numeric binding ids into their names. A tag passed to getLayoutId
 * comes back as a layout id, and that same id is one of the constants that getDataBinder switches
 * on, so a tag can be turned into an id and the id into a binding for a root view. Both lookups
 * are stateless switches over constants, and unknown input returns null or 0 rather than throwing.
 * The only shared data is the static key array in InnerBrLookup, which convertBrIdToString reads
 * by index and never writes.
 */
package android.databinding;

import android.view.View;

import com.autozi.autozierp.R;
import com.example.news.databinding.ActivityArticleDetailBinding;
import com.example.news.databinding.FragmentHotArticleBinding;
import com.example.news.databinding.ItemAdPicBinding;
import com.example.news.databinding.ItemAdPicsBinding;
import com.example.news.databinding.ItemAdVideoBinding;
import com.example.news.databinding.ItemBottomBinding;
import com.example.news.databinding.ItemContentImgTextBinding;
import com.example.news.databinding.ItemContentTextBinding;
import com.example.news.databinding.ItemContentVideoTextBinding;
import com.elleto.autozibusiness.databinding.ActivityAboutBinding;
import com.elleto.autozibusiness.databinding.ActivityAskOrderDetailBinding;
import com.elleto.autozibusiness.databinding.ActivityBigImageBinding;
import com.elleto.autozibusiness.databinding.ActivityCollectionGoodsBinding;
import com.elleto.autozibusiness.databinding.ActivityContactBinding;
import com.elleto.autozibusiness.databinding.ActivityDirectoryBinding;
import com.elleto.autozibusiness.databinding.ActivityEditGoodBinding;
import com.elleto.autozibusiness.databinding.ActivityEditGoodPriceBinding;
import com.elleto.autozibusiness.databinding.ActivityFindbackPwdBinding;
import com.elleto.autozibusiness.databinding.ActivityGuideBinding;
import com.elleto.autozibusiness.databinding.ActivityHomeBinding;
import com.elleto.autozibusiness.databinding.ActivityHostBinding;
import com.elleto.autozibusiness.databinding.ActivityInBinding;
import com.elleto.autozibusiness.databinding.ActivityInDetailBinding;
import com.elleto.autozibusiness.databinding.ActivityInquiryBinding;
import com.elleto.autozibusiness.databinding.ActivityLoginBinding;
import com.elleto.autozibusiness.databinding.ActivityMainBinding;
import com.elleto.autozibusiness.databinding.ActivityMessageBinding;
import com.elleto.autozibusiness.databinding.ActivityMessageInfoBinding;
import com.elleto.autozibusiness.databinding.ActivityMsgLoginBinding;
import com.elleto.autozibusiness.databinding.ActivityNoticeInfoBinding;
import com.elleto.autozibusiness.databinding.ActivityOnsaleGoodsBinding;
import com.elleto.autozibusiness.databinding.ActivityOrderBinding;
import com.elleto.autozibusiness.databinding.ActivityOrderInfoBinding;
import com.elleto.autozibusiness.databinding.ActivityOutBinding;
import com.elleto.autozibusiness.databinding.ActivityOutDetailBinding;
import com.elleto.autozibusiness.databinding.ActivityRecordOrderDetailBinding;
import com.elleto.autozibusiness.databinding.ActivityRegisterBinding;
import com.elleto.autozibusiness.databinding.ActivitySafetyBinding;
import com.elleto.autozibusiness.databinding.ActivitySaleOrderDetailBinding;
import com.elleto.autozibusiness.databinding.ActivitySaleOrdersBinding;
import com.elleto.autozibusiness.databinding.ActivitySaleRecordBinding;
import com.elleto.autozibusiness.databinding.ActivitySettingBinding;
import com.elleto.autozibusiness.databinding.ActivitySplashBinding;
import com.elleto.autozibusiness.databinding.ActivityTtsBinding;
import com.elleto.autozibusiness.databinding.ContentMainBinding;
import com.elleto.autozibusiness.databinding.FragAuthorityBinding;
import com.elleto.autozibusiness.databinding.FragAuthoritySuccessBinding;
import com.elleto.autozibusiness.databinding.FragBrandBinding;
import com.elleto.autozibusiness.databinding.FragCarBrandBinding;
import com.elleto.autozibusiness.databinding.FragCarModelBinding;
import com.elleto.autozibusiness.databinding.FragCarSeriesBinding;
import com.elleto.autozibusiness.databinding.FragCategoryBinding;
import com.elleto.autozibusiness.databinding.FragEditGoodBinding;
import com.elleto.autozibusiness.databinding.FragEmptyBinding;
import com.elleto.autozibusiness.databinding.FragMessageBinding;
import com.elleto.autozibusiness.databinding.FragNoticeBinding;
import com.elleto.autozibusiness.databinding.FragOrderBinding;
import com.elleto.autozibusiness.databinding.FragPasswordBinding;
import com.elleto.autozibusiness.databinding.FragRegisterBinding;
import com.elleto.autozibusiness.databinding.FragUserinfoBinding;
import com.elleto.autozibusiness.databinding.FragWareHouseBinding;
import com.elleto.autozibusiness.databinding.FragmentInBinding;
import com.elleto.autozibusiness.databinding.FragmentIndentsBinding;
import com.elleto.autozibusiness.databinding.FragmentLeftMenuBinding;
import com.elleto.autozibusiness.databinding.FragmentMainBinding;
import com.elleto.autozibusiness.databinding.FragmentOutBinding;
import com.elleto.autozibusiness.databinding.FragmentUserBinding;
import com.elleto.autozibusiness.databinding.FragmentVerifyOrdersBinding;
import com.elleto.autozibusiness.databinding.FragmentWorkbenchBinding;
import com.elleto.autozibusiness.databinding.ItemAskOrderContentBinding;
import com.elleto.autozibusiness.databinding.ItemAskOrderFootBinding;
import com.elleto.autozibusiness.databinding.ItemAskOrderGoodBinding;
import com.elleto.autozibusiness.databinding.ItemAskOrderHeadBinding;
import com.elleto.autozibusiness.databinding.ItemAskOrderPartBinding;
import com.elleto.autozibusiness.databinding.ItemConditionBinding;
import com.elleto.autozibusiness.databinding.ItemEditGoodBinding;
import com.elleto.autozibusiness.databinding.ItemEmptyBinding;
import com.elleto.autozibusiness.databinding.ItemHostBinding;
import com.elleto.autozibusiness.databinding.ItemInfoMoreContentBinding;
import com.elleto.autozibusiness.databinding.ItemMessageBinding;
import com.elleto.autozibusiness.databinding.ItemNoticeBinding;
import com.elleto.autozibusiness.databinding.ItemOrderContentBinding;
import com.elleto.autozibusiness.databinding.ItemOrderFooterBinding;
import com.elleto.autozibusiness.databinding.ItemOrderHeaderBinding;
import com.elleto.autozibusiness.databinding.ItemWareHouseBinding;
import com.elleto.autozibusiness.databinding.LayoutChoosePicBinding;
import com.elleto.autozibusiness.databinding.ToolBarBinding;
import com.elleto.autozibusiness.databinding.ToolBarGrayBinding;
import com.elleto.autozibusiness.databinding.ToolBarSpinnerBinding;
import com.elleto.autozibusiness.databinding.ToolBarWhiteBinding;
import com.elleto.b2bautozimall.databinding.ActivityDataGoodInfoBinding;
import com.elleto.b2bautozimall.databinding.ActivityImageBinding;
import com.elleto.b2bautozimall.databinding.ActivityQueryResultBinding;
import com.elleto.b2bautozimall.databinding.ActivityRegisterServiceBinding;
import com.elleto.b2bautozimall.databinding.ActivityRegisterServiceSuccessBinding;
import com.elleto.b2bautozimall.databinding.AdapterImageBinding;
import com.elleto.b2bautozimall.databinding.FragBrandMenuBinding;
import com.elleto.b2bautozimall.databinding.FragFilterMenuBinding;
import com.elleto.b2bautozimall.databinding.FragmentCarDataQueryBinding;
import com.elleto.b2bautozimall.databinding.FragmentCategoryMenuBinding;
import com.elleto.b2bautozimall.databinding.FragmentDataGoodInfoBinding;
import com.elleto.b2bautozimall.databinding.FragmentDataReplaceInfoBinding;
import com.elleto.b2bautozimall.databinding.FragmentEngineerBinding;
import com.elleto.b2bautozimall.databinding.MallAdapterInquiryCarlogoBinding;
import com.elleto.b2bautozimall.databinding.MallFragCarmodelOneBinding;
import com.elleto.b2bautozimall.databinding.MallFragCarmodelTwoBinding;
import com.elleto.b2bautozimall.databinding.MallFragFindBinding;
import com.elleto.b2bautozimall.databinding.MallFragFindContentBinding;
import com.elleto.b2bautozimall.databinding.MallFragInquiryBinding;
import com.elleto.b2bautozimall.databinding.MallFragInquiryCarlogoBinding;
import com.elleto.b2bautozimall.databinding.MallFragJyjInquirySellerBinding;
import com.elleto.b2bautozimall.databinding.MallFragMaterialBinding;
import com.elleto.b2bautozimall.databinding.MallFragMessageBinding;
import com.elleto.b2bautozimall.databinding.MallFragMessageContentBinding;
import com.elleto.b2bautozimall.databinding.MallFragRepairBinding;
import com.elleto.b2bautozimall.databinding.MallFragSelectCarlogoBinding;
import com.elleto.b2bautozimall.databinding.MallFragSelectCarmodelBinding;
import com.elleto.b2bautozimall.databinding.MallFragTechCategoryBinding;
import com.elleto.b2bautozimall.databinding.MallFragTrainBinding;
import com.elleto.b2bautozimall.databinding.MallHomeContentBinding;
import com.elleto.b2bautozimall.databinding.MallIncludeOpenBinding;
import com.elleto.b2bautozimall.databinding.MallIncludeToolbarCloseBinding;
import com.elleto.b2bautozimall.databinding.MallTitleBarBinding;

/**
 * Holds no per-instance state, so any number of instances behave the same and a single instance
 * can serve every lookup. The layout ids come from three differently qualified R classes, and each
 * method must use the same qualified constant for a layout, or an id produced by getLayoutId would
 * miss its case in getDataBinder and yield null.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 16;
  public DataBinderMapper() {
  }
  /**
   * Picks the binding class for a layout id and returns that class's static bind result for the
   * given root view and component. A layout id with no case, including the 0 that getLayoutId
   * returns for an unknown tag, falls past the switch and yields null. The view is handed to bind
   * unchanged, so it must be the inflated root of that same layout for the binding to find its
   * child views.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Java allows only compile-time constants as case labels and rejects duplicate values, so
    // every R.layout field used here must be a static final int and no two listed layouts may
    // share an id. Adding a layout whose id field is not constant, or that collides with another,
    // stops this class from compiling instead of misrouting at run time.
    switch(layoutId) {
      // Each case returns at once, so there is no fall-through between cases. For example, a
      // layoutId equal to R.layout.activity_about reaches this case and returns
      // ActivityAboutBinding.bind(view, bindingComponent), and later cases are never examined.
      case R.layout.activity_about:
        return ActivityAboutBinding.bind(view, bindingComponent);
      // This layout is reached from getLayoutId only through its "layout-port/" tag, so a tag
      // lookup must succeed on the portrait variant before a binding of this class can be built
      // from a tag. A caller that already holds the layout id is not affected by that prefix.
      case R.layout.activity_article_detail:
        return ActivityArticleDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_ask_order_detail:
        return ActivityAskOrderDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_big_image:
        return ActivityBigImageBinding.bind(view, bindingComponent);
      case R.layout.activity_collection_goods:
        return ActivityCollectionGoodsBinding.bind(view, bindingComponent);
      case R.layout.activity_contact:
        return ActivityContactBinding.bind(view, bindingComponent);
      case R.layout.activity_data_good_info:
        return ActivityDataGoodInfoBinding.bind(view, bindingComponent);
      case R.layout.activity_directory:
        return ActivityDirectoryBinding.bind(view, bindingComponent);
      case R.layout.activity_edit_good:
        return ActivityEditGoodBinding.bind(view, bindingComponent);
      case R.layout.activity_edit_good_price:
        return ActivityEditGoodPriceBinding.bind(view, bindingComponent);
      case R.layout.activity_findback_pwd:
        return ActivityFindbackPwdBinding.bind(view, bindingComponent);
      case R.layout.activity_guide:
        return ActivityGuideBinding.bind(view, bindingComponent);
      case R.layout.activity_home:
        return ActivityHomeBinding.bind(view, bindingComponent);
      case R.layout.activity_host:
        return ActivityHostBinding.bind(view, bindingComponent);
      case R.layout.activity_image:
        return ActivityImageBinding.bind(view, bindingComponent);
      case R.layout.activity_in:
        return ActivityInBinding.bind(view, bindingComponent);
      case R.layout.activity_in_detail:
        return ActivityInDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_inquiry:
        return ActivityInquiryBinding.bind(view, bindingComponent);
      case R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      // Uses the base.lib R class rather than the imported R, and getLayoutId returns the same
      // base.lib constant for the "layout/activity_main_0" tag. If one of the two places were
      // switched to a different R class, the ids could differ and the round trip from tag to
      // binding would return null.
      case base.lib.R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case R.layout.activity_message:
        return ActivityMessageBinding.bind(view, bindingComponent);
      case R.layout.activity_message_info:
        return ActivityMessageInfoBinding.bind(view, bindingComponent);
      case R.layout.activity_msg_login:
        return ActivityMsgLoginBinding.bind(view, bindingComponent);
      case R.layout.activity_notice_info:
        return ActivityNoticeInfoBinding.bind(view, bindingComponent);
      case R.layout.activity_onsale_goods:
        return ActivityOnsaleGoodsBinding.bind(view, bindingComponent);
      case R.layout.activity_order:
        return ActivityOrderBinding.bind(view, bindingComponent);
      case R.layout.activity_order_info:
        return ActivityOrderInfoBinding.bind(view, bindingComponent);
      case R.layout.activity_out:
        return ActivityOutBinding.bind(view, bindingComponent);
      case R.layout.activity_out_detail:
        return ActivityOutDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_query_result:
        return ActivityQueryResultBinding.bind(view, bindingComponent);
      case R.layout.activity_record_order_detail:
        return ActivityRecordOrderDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_register:
        return ActivityRegisterBinding.bind(view, bindingComponent);
      case R.layout.activity_register_service:
        return ActivityRegisterServiceBinding.bind(view, bindingComponent);
      case R.layout.activity_register_service_success:
        return ActivityRegisterServiceSuccessBinding.bind(view, bindingComponent);
      case R.layout.activity_safety:
        return ActivitySafetyBinding.bind(view, bindingComponent);
      case R.layout.activity_sale_order_detail:
        return ActivitySaleOrderDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_sale_orders:
        return ActivitySaleOrdersBinding.bind(view, bindingComponent);
      case R.layout.activity_sale_record:
        return ActivitySaleRecordBinding.bind(view, bindingComponent);
      // Like activity_main, this case takes its id from base.lib.R, which matches the value
      // getLayoutId returns for "layout/activity_setting_0". The two qualifiers must be changed
      // together.
      case base.lib.R.layout.activity_setting:
        return ActivitySettingBinding.bind(view, bindingComponent);
      case R.layout.activity_splash:
        return ActivitySplashBinding.bind(view, bindingComponent);
      case R.layout.activity_tts:
        return ActivityTtsBinding.bind(view, bindingComponent);
      case R.layout.adapter_image:
        return AdapterImageBinding.bind(view, bindingComponent);
      case R.layout.content_main:
        return ContentMainBinding.bind(view, bindingComponent);
      case R.layout.frag_authority:
        return FragAuthorityBinding.bind(view, bindingComponent);
      case R.layout.frag_authority_success:
        return FragAuthoritySuccessBinding.bind(view, bindingComponent);
      case R.layout.frag_brand:
        return FragBrandBinding.bind(view, bindingComponent);
      case R.layout.frag_brand_menu:
        return FragBrandMenuBinding.bind(view, bindingComponent);
      case R.layout.frag_car_brand:
        return FragCarBrandBinding.bind(view, bindingComponent);
      case R.layout.frag_car_model:
        return FragCarModelBinding.bind(view, bindingComponent);
      case R.layout.frag_car_series:
        return FragCarSeriesBinding.bind(view, bindingComponent);
      case R.layout.frag_category:
        return FragCategoryBinding.bind(view, bindingComponent);
      case R.layout.frag_edit_good:
        return FragEditGoodBinding.bind(view, bindingComponent);
      case R.layout.frag_empty:
        return FragEmptyBinding.bind(view, bindingComponent);
      case R.layout.frag_filter_menu:
        return FragFilterMenuBinding.bind(view, bindingComponent);
      case R.layout.frag_message:
        return FragMessageBinding.bind(view, bindingComponent);
      case R.layout.frag_notice:
        return FragNoticeBinding.bind(view, bindingComponent);
      case R.layout.frag_order:
        return FragOrderBinding.bind(view, bindingComponent);
      case R.layout.frag_password:
        return FragPasswordBinding.bind(view, bindingComponent);
      case R.layout.frag_register:
        return FragRegisterBinding.bind(view, bindingComponent);
      case R.layout.frag_userinfo:
        return FragUserinfoBinding.bind(view, bindingComponent);
      case R.layout.frag_ware_house:
        return FragWareHouseBinding.bind(view, bindingComponent);
      case R.layout.fragment_car_data_query:
        return FragmentCarDataQueryBinding.bind(view, bindingComponent);
      case R.layout.fragment_category_menu:
        return FragmentCategoryMenuBinding.bind(view, bindingComponent);
      case R.layout.fragment_data_good_info:
        return FragmentDataGoodInfoBinding.bind(view, bindingComponent);
      case R.layout.fragment_data_replace_info:
        return FragmentDataReplaceInfoBinding.bind(view, bindingComponent);
      case R.layout.fragment_engineer:
        return FragmentEngineerBinding.bind(view, bindingComponent);
      case R.layout.fragment_hot_article:
        return FragmentHotArticleBinding.bind(view, bindingComponent);
      case R.layout.fragment_in:
        return FragmentInBinding.bind(view, bindingComponent);
      case R.layout.fragment_indents:
        return FragmentIndentsBinding.bind(view, bindingComponent);
      case R.layout.fragment_left_menu:
        return FragmentLeftMenuBinding.bind(view, bindingComponent);
      case R.layout.fragment_main:
        return FragmentMainBinding.bind(view, bindingComponent);
      case R.layout.fragment_out:
        return FragmentOutBinding.bind(view, bindingComponent);
      case R.layout.fragment_user:
        return FragmentUserBinding.bind(view, bindingComponent);
      case R.layout.fragment_verify_orders:
        return FragmentVerifyOrdersBinding.bind(view, bindingComponent);
      case R.layout.fragment_workbench:
        return FragmentWorkbenchBinding.bind(view, bindingComponent);
      // The item_ad_pic, item_ad_pics and item_ad_video layouts are mapped in getLayoutId only for
      // tags beginning with "layout-port/". Their binding classes can still be obtained here by id
      // regardless of orientation, because this switch looks at the id only.
      case R.layout.item_ad_pic:
        return ItemAdPicBinding.bind(view, bindingComponent);
      case R.layout.item_ad_pics:
        return ItemAdPicsBinding.bind(view, bindingComponent);
      case R.layout.item_ad_video:
        return ItemAdVideoBinding.bind(view, bindingComponent);
      case R.layout.item_ask_order_content:
        return ItemAskOrderContentBinding.bind(view, bindingComponent);
      case R.layout.item_ask_order_foot:
        return ItemAskOrderFootBinding.bind(view, bindingComponent);
      case R.layout.item_ask_order_good:
        return ItemAskOrderGoodBinding.bind(view, bindingComponent);
      case R.layout.item_ask_order_head:
        return ItemAskOrderHeadBinding.bind(view, bindingComponent);
      case R.layout.item_ask_order_part:
        return ItemAskOrderPartBinding.bind(view, bindingComponent);
      // Qualified with the news module's R class, the same qualifier getLayoutId uses for the
      // "layout-port/item_bottom_0" tag. Keeping both sides on one R class is what lets the id
      // from the tag match this case.
      case com.example.news.R.layout.item_bottom:
        return ItemBottomBinding.bind(view, bindingComponent);
      case R.layout.item_condition:
        return ItemConditionBinding.bind(view, bindingComponent);
      case R.layout.item_content_img_text:
        return ItemContentImgTextBinding.bind(view, bindingComponent);
      case R.layout.item_content_text:
        return ItemContentTextBinding.bind(view, bindingComponent);
      // Also taken from the news module's R class, and also matched in getLayoutId only under the
      // "layout-port/" prefix. The two neighbouring item_content layouts use the imported R
      // instead, so the qualifier differs from case to case and must be copied exactly when
      // editing.
      case com.example.news.R.layout.item_content_video_text:
        return ItemContentVideoTextBinding.bind(view, bindingComponent);
      case R.layout.item_edit_good:
        return ItemEditGoodBinding.bind(view, bindingComponent);
      case R.layout.item_empty:
        return ItemEmptyBinding.bind(view, bindingComponent);
      case R.layout.item_host:
        return ItemHostBinding.bind(view, bindingComponent);
      case R.layout.item_info_more_content:
        return ItemInfoMoreContentBinding.bind(view, bindingComponent);
      case R.layout.item_message:
        return ItemMessageBinding.bind(view, bindingComponent);
      case R.layout.item_notice:
        return ItemNoticeBinding.bind(view, bindingComponent);
      case R.layout.item_order_content:
        return ItemOrderContentBinding.bind(view, bindingComponent);
      case R.layout.item_order_footer:
        return ItemOrderFooterBinding.bind(view, bindingComponent);
      case R.layout.item_order_header:
        return ItemOrderHeaderBinding.bind(view, bindingComponent);
      case R.layout.item_ware_house:
        return ItemWareHouseBinding.bind(view, bindingComponent);
      // Layouts named with "layout_", "mall_" and "tool_bar" prefixes follow the same rule as the
      // rest: one constant case, one bind call, immediate return. The prefix has no effect on how
      // the lookup works.
      case R.layout.layout_choose_pic:
        return LayoutChoosePicBinding.bind(view, bindingComponent);
      case R.layout.mall_adapter_inquiry_carlogo:
        return MallAdapterInquiryCarlogoBinding.bind(view, bindingComponent);
      case R.layout.mall_frag_carmodel_one:
        return MallFragCarmodelOneBinding.bind(view, bindingComponent);
      case R.layout.mall_frag_carmodel_two:
        return MallFragCarmodelTwoBinding.bind(view, bindingComponent);
      case R.layout.mall_frag_find:
        return MallFragFindBinding.bind(view, bindingComponent);
      case R.layout.mall_frag_find_content:
        return MallFragFindContentBinding.bind(view, bindingComponent);
      case R.layout.mall_frag_inquiry:
        return MallFragInquiryBinding.bind(view, bindingComponent);
      case R.layout.mall_frag_inquiry_carlogo:
        return MallFragInquiryCarlogoBinding.bind(view, bindingComponent);
      case R.layout.mall_frag_jyj_inquiry_seller:
        return MallFragJyjInquirySellerBinding.bind(view, bindingComponent);
      case R.layout.mall_frag_material:
        return MallFragMaterialBinding.bind(view, bindingComponent);
      case R.layout.mall_frag_message:
        return MallFragMessageBinding.bind(view, bindingComponent);
      case R.layout.mall_frag_message_content:
        return MallFragMessageContentBinding.bind(view, bindingComponent);
      case R.layout.mall_frag_repair:
        return MallFragRepairBinding.bind(view, bindingComponent);
      case R.layout.mall_frag_select_carlogo:
        return MallFragSelectCarlogoBinding.bind(view, bindingComponent);
      case R.layout.mall_frag_select_carmodel:
        return MallFragSelectCarmodelBinding.bind(view, bindingComponent);
      case R.layout.mall_frag_tech_category:
        return MallFragTechCategoryBinding.bind(view, bindingComponent);
      case R.layout.mall_frag_train:
        return MallFragTrainBinding.bind(view, bindingComponent);
      case R.layout.mall_home_content:
        return MallHomeContentBinding.bind(view, bindingComponent);
      case R.layout.mall_include_open:
        return MallIncludeOpenBinding.bind(view, bindingComponent);
      case R.layout.mall_include_toolbar_close:
        return MallIncludeToolbarCloseBinding.bind(view, bindingComponent);
      case R.layout.mall_title_bar:
        return MallTitleBarBinding.bind(view, bindingComponent);
      case R.layout.tool_bar:
        return ToolBarBinding.bind(view, bindingComponent);
      case R.layout.tool_bar_gray:
        return ToolBarGrayBinding.bind(view, bindingComponent);
      case R.layout.tool_bar_spinner:
        return ToolBarSpinnerBinding.bind(view, bindingComponent);
      // Case order has no effect on which branch is taken, since a switch jumps straight to the
      // matching constant. Keeping the cases in name order only helps a reader check that each
      // layout appears once.
      case R.layout.tool_bar_white:
        return ToolBarWhiteBinding.bind(view, bindingComponent);
    }
    // Reached for any id without a case, such as 0 or an id for a layout that has no binding
    // class. Callers must be ready for null, because nothing here throws on an unknown id.
    return null;
  }
  /**
   * The overload that takes several root views returns null for every layout id, whatever the
   * array holds, so callers binding an array of views get no binding from this mapper.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }
  /**
   * Turns a view tag string into a layout id in two steps: a switch on the tag's String.hashCode
   * selects at most one candidate, then an equals check on the full string confirms it. A tag that
   * is null, has no matching hash, or matches a hash but not the string returns 0. The prefix is
   * part of the match, so "layout/x_0" and "layout-port/x_0" are different keys.
   */
  int getLayoutId(String tag) {
    // Calling hashCode on a null tag would throw NullPointerException, so null is answered with 0
    // first, the same value used for any unknown tag.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is defined by the Java platform over the characters, so the case labels
    // below stay valid across runs and devices. A tag differing in a single character, such as a
    // different prefix or suffix, almost always lands on a different label or on none.
    final int code = tag.hashCode();
    // Switching on the int hash lets the JVM jump to one case rather than comparing the tag
    // against every known string in turn. Each label is the hash of the exact literal checked
    // inside that case, and the labels are kept in ascending order, which has no effect on
    // matching.
    switch(code) {
      // Worked trace: the tag "layout/frag_brand_0" has the hash in this label, passes the equals
      // check below and returns R.layout.frag_brand, which getDataBinder then maps to
      // FragBrandBinding.
      case -1941477648: {
        // Different strings can share a hash, so the hash alone would wrongly accept any colliding
        // tag. The equals check makes a colliding but different tag fail here and end at return 0.
        if(tag.equals("layout/frag_brand_0")) {
          return R.layout.frag_brand;
        }
        // A failed equals check breaks out of the switch instead of falling into the next case, so
        // a colliding tag cannot pick up an unrelated layout. Control goes straight to the final
        // return 0.
        break;
      }
      case -1883818612: {
        if(tag.equals("layout/tool_bar_white_0")) {
          return R.layout.tool_bar_white;
        }
        break;
      }
      case -1881166511: {
        if(tag.equals("layout/item_message_0")) {
          return R.layout.item_message;
        }
        break;
      }
      case -1854412639: {
        if(tag.equals("layout/activity_in_0")) {
          return R.layout.activity_in;
        }
        break;
      }
      case -1833782491: {
        if(tag.equals("layout/item_condition_0")) {
          return R.layout.item_condition;
        }
        break;
      }
      case -1825560734: {
        if(tag.equals("layout/activity_message_info_0")) {
          return R.layout.activity_message_info;
        }
        break;
      }
      case -1824653947: {
        if(tag.equals("layout/frag_car_brand_0")) {
          return R.layout.frag_car_brand;
        }
        break;
      }
      case -1786686828: {
        if(tag.equals("layout/activity_order_0")) {
          return R.layout.activity_order;
        }
        break;
      }
      case -1774265581: {
        if(tag.equals("layout/activity_about_0")) {
          return R.layout.activity_about;
        }
        break;
      }
      case -1769842441: {
        if(tag.equals("layout/mall_title_bar_0")) {
          return R.layout.mall_title_bar;
        }
        break;
      }
      case -1732728502: {
        if(tag.equals("layout/fragment_engineer_0")) {
          return R.layout.fragment_engineer;
        }
        break;
      }
      case -1717286695: {
        if(tag.equals("layout/fragment_car_data_query_0")) {
          return R.layout.fragment_car_data_query;
        }
        break;
      }
      case -1687208974: {
        if(tag.equals("layout/frag_userinfo_0")) {
          return R.layout.frag_userinfo;
        }
        break;
      }
      case -1677108736: {
        if(tag.equals("layout/fragment_in_0")) {
          return R.layout.fragment_in;
        }
        break;
      }
      // This case matches only the "layout-port/" form of the tag, the Android resource qualifier
      // for portrait orientation. A tag "layout/item_content_text_0" has a different hash, finds
      // no case and yields 0, even though the id returned here is from the unqualified R class.
      case -1670087291: {
        if(tag.equals("layout-port/item_content_text_0")) {
          return R.layout.item_content_text;
        }
        break;
      }
      case -1646445612: {
        if(tag.equals("layout/activity_out_0")) {
          return R.layout.activity_out;
        }
        break;
      }
      case -1641858759: {
        if(tag.equals("layout/activity_tts_0")) {
          return R.layout.activity_tts;
        }
        break;
      }
      case -1625619450: {
        if(tag.equals("layout/fragment_workbench_0")) {
          return R.layout.fragment_workbench;
        }
        break;
      }
      case -1618635104: {
        if(tag.equals("layout/item_host_0")) {
          return R.layout.item_host;
        }
        break;
      }
      case -1582744344: {
        if(tag.equals("layout/mall_include_toolbar_close_0")) {
          return R.layout.mall_include_toolbar_close;
        }
        break;
      }
      case -1569198048: {
        if(tag.equals("layout/activity_sale_order_detail_0")) {
          return R.layout.activity_sale_order_detail;
        }
        break;
      }
      case -1562969233: {
        if(tag.equals("layout/frag_filter_menu_0")) {
          return R.layout.frag_filter_menu;
        }
        break;
      }
      case -1509356685: {
        if(tag.equals("layout/activity_directory_0")) {
          return R.layout.activity_directory;
        }
        break;
      }
      case -1478249188: {
        if(tag.equals("layout/frag_register_0")) {
          return R.layout.frag_register;
        }
        break;
      }
      // Returns the base.lib R constant, matching the qualifier used in getDataBinder for
      // activity_setting. Returning the imported R's field here instead could give an id with no
      // case there.
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return base.lib.R.layout.activity_setting;
        }
        break;
      }
      case -1360594089: {
        if(tag.equals("layout/item_empty_0")) {
          return R.layout.item_empty;
        }
        break;
      }
      case -1355287012: {
        if(tag.equals("layout/item_edit_good_0")) {
          return R.layout.item_edit_good;
        }
        break;
      }
      // Another portrait-only key: the video ad item is recognised only when its tag carries the
      // "layout-port/" prefix, and the returned id is the same one getDataBinder switches on.
      case -1352275151: {
        if(tag.equals("layout-port/item_ad_video_0")) {
          return R.layout.item_ad_video;
        }
        break;
      }
      case -1275129437: {
        if(tag.equals("layout/activity_sale_orders_0")) {
          return R.layout.activity_sale_orders;
        }
        break;
      }
      case -1243488874: {
        if(tag.equals("layout/activity_record_order_detail_0")) {
          return R.layout.activity_record_order_detail;
        }
        break;
      }
      case -1213674345: {
        if(tag.equals("layout/frag_ware_house_0")) {
          return R.layout.frag_ware_house;
        }
        break;
      }
      case -1212131567: {
        if(tag.equals("layout/mall_frag_inquiry_carlogo_0")) {
          return R.layout.mall_frag_inquiry_carlogo;
        }
        break;
      }
      // Returns the news module's R constant for a portrait-qualified tag, the same qualified
      // field getDataBinder switches on for ItemBottomBinding.
      case -1210455747: {
        if(tag.equals("layout-port/item_bottom_0")) {
          return com.example.news.R.layout.item_bottom;
        }
        break;
      }
      case -1164828254: {
        if(tag.equals("layout/tool_bar_0")) {
          return R.layout.tool_bar;
        }
        break;
      }
      case -1137498927: {
        if(tag.equals("layout/mall_frag_inquiry_0")) {
          return R.layout.mall_frag_inquiry;
        }
        break;
      }
      case -1126397406: {
        if(tag.equals("layout/activity_edit_good_price_0")) {
          return R.layout.activity_edit_good_price;
        }
        break;
      }
      case -1103025967: {
        if(tag.equals("layout/mall_frag_tech_category_0")) {
          return R.layout.mall_frag_tech_category;
        }
        break;
      }
      case -1074248341: {
        if(tag.equals("layout/mall_frag_find_content_0")) {
          return R.layout.mall_frag_find_content;
        }
        break;
      }
      case -985887980: {
        if(tag.equals("layout/fragment_main_0")) {
          return R.layout.fragment_main;
        }
        break;
      }
      case -880171715: {
        if(tag.equals("layout/item_ask_order_foot_0")) {
          return R.layout.item_ask_order_foot;
        }
        break;
      }
      case -867759343: {
        if(tag.equals("layout/mall_frag_message_0")) {
          return R.layout.mall_frag_message;
        }
        break;
      }
      case -851557940: {
        if(tag.equals("layout/item_ask_order_good_0")) {
          return R.layout.item_ask_order_good;
        }
        break;
      }
      case -832581073: {
        if(tag.equals("layout/item_ask_order_head_0")) {
          return R.layout.item_ask_order_head;
        }
        break;
      }
      case -821014351: {
        if(tag.equals("layout/mall_frag_find_0")) {
          return R.layout.mall_frag_find;
        }
        break;
      }
      case -795297058: {
        if(tag.equals("layout/fragment_left_menu_0")) {
          return R.layout.fragment_left_menu;
        }
        break;
      }
      case -742538640: {
        if(tag.equals("layout/frag_authority_success_0")) {
          return R.layout.frag_authority_success;
        }
        break;
      }
      case -740346714: {
        if(tag.equals("layout/fragment_user_0")) {
          return R.layout.fragment_user;
        }
        break;
      }
      case -735425369: {
        if(tag.equals("layout/frag_car_model_0")) {
          return R.layout.frag_car_model;
        }
        break;
      }
      case -720785629: {
        if(tag.equals("layout/layout_choose_pic_0")) {
          return R.layout.layout_choose_pic;
        }
        break;
      }
      case -648380638: {
        if(tag.equals("layout/tool_bar_gray_0")) {
          return R.layout.tool_bar_gray;
        }
        break;
      }
      case -632913863: {
        if(tag.equals("layout/activity_onsale_goods_0")) {
          return R.layout.activity_onsale_goods;
        }
        break;
      }
      // The two ad picture layouts, item_ad_pics here and item_ad_pic further down, have their own
      // labels because their tags differ by one character and so hash differently. Each still
      // needs its own equals check.
      case -631055563: {
        if(tag.equals("layout-port/item_ad_pics_0")) {
          return R.layout.item_ad_pics;
        }
        break;
      }
      case -606720126: {
        if(tag.equals("layout/item_ask_order_part_0")) {
          return R.layout.item_ask_order_part;
        }
        break;
      }
      case -599413392: {
        if(tag.equals("layout/activity_query_result_0")) {
          return R.layout.activity_query_result;
        }
        break;
      }
      case -571967369: {
        if(tag.equals("layout/adapter_image_0")) {
          return R.layout.adapter_image;
        }
        break;
      }
      case -558844254: {
        if(tag.equals("layout/activity_big_image_0")) {
          return R.layout.activity_big_image;
        }
        break;
      }
      case -444991915: {
        if(tag.equals("layout/fragment_out_0")) {
          return R.layout.fragment_out;
        }
        break;
      }
      case -435999296: {
        if(tag.equals("layout-port/item_ad_pic_0")) {
          return R.layout.item_ad_pic;
        }
        break;
      }
      case -349023567: {
        if(tag.equals("layout/activity_collection_goods_0")) {
          return R.layout.activity_collection_goods;
        }
        break;
      }
      case -337565299: {
        if(tag.equals("layout/activity_inquiry_0")) {
          return R.layout.activity_inquiry;
        }
        break;
      }
      case -240539370: {
        if(tag.equals("layout/item_order_header_0")) {
          return R.layout.item_order_header;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -221247977: {
        if(tag.equals("layout/activity_data_good_info_0")) {
          return R.layout.activity_data_good_info;
        }
        break;
      }
      case -206318910: {
        if(tag.equals("layout/activity_guide_0")) {
          return R.layout.activity_guide;
        }
        break;
      }
      case -188231294: {
        if(tag.equals("layout/mall_frag_select_carmodel_0")) {
          return R.layout.mall_frag_select_carmodel;
        }
        break;
      }
      case -172824436: {
        if(tag.equals("layout/item_ask_order_content_0")) {
          return R.layout.item_ask_order_content;
        }
        break;
      }
      case -112743287: {
        if(tag.equals("layout-port/item_content_video_text_0")) {
          return com.example.news.R.layout.item_content_video_text;
        }
        break;
      }
      case -67825715: {
        if(tag.equals("layout/activity_message_0")) {
          return R.layout.activity_message;
        }
        break;
      }
      case -20338772: {
        if(tag.equals("layout/frag_authority_0")) {
          return R.layout.frag_authority;
        }
        break;
      }
      // Matched only under "layout-port/"; getDataBinder maps the returned id to
      // FragmentHotArticleBinding regardless of how the id was obtained.
      case 17693489: {
        if(tag.equals("layout-port/fragment_hot_article_0")) {
          return R.layout.fragment_hot_article;
        }
        break;
      }
      case 48381412: {
        if(tag.equals("layout/activity_ask_order_detail_0")) {
          return R.layout.activity_ask_order_detail;
        }
        break;
      }
      case 73359606: {
        if(tag.equals("layout/fragment_data_good_info_0")) {
          return R.layout.fragment_data_good_info;
        }
        break;
      }
      case 76646651: {
        if(tag.equals("layout/activity_order_info_0")) {
          return R.layout.activity_order_info;
        }
        break;
      }
      case 104330002: {
        if(tag.equals("layout/mall_frag_train_0")) {
          return R.layout.mall_frag_train;
        }
        break;
      }
      case 200245535: {
        if(tag.equals("layout/mall_frag_material_0")) {
          return R.layout.mall_frag_material;
        }
        break;
      }
      case 293647131: {
        if(tag.equals("layout/activity_home_0")) {
          return R.layout.activity_home;
        }
        break;
      }
      case 293840292: {
        if(tag.equals("layout/activity_host_0")) {
          return R.layout.activity_host;
        }
        break;
      }
      case 311447303: {
        if(tag.equals("layout/fragment_category_menu_0")) {
          return R.layout.fragment_category_menu;
        }
        break;
      }
      // Returns base.lib.R.layout.activity_main, the same constant as the activity_main case in
      // getDataBinder, so this tag resolves to ActivityMainBinding.
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return base.lib.R.layout.activity_main;
        }
        break;
      }
      case 500045456: {
        if(tag.equals("layout/frag_brand_menu_0")) {
          return R.layout.frag_brand_menu;
        }
        break;
      }
      case 519510346: {
        if(tag.equals("layout/item_info_more_content_0")) {
          return R.layout.item_info_more_content;
        }
        break;
      }
      case 527074582: {
        if(tag.equals("layout/item_ware_house_0")) {
          return R.layout.item_ware_house;
        }
        break;
      }
      case 591939382: {
        if(tag.equals("layout/frag_empty_0")) {
          return R.layout.frag_empty;
        }
        break;
      }
      case 662789627: {
        if(tag.equals("layout/frag_car_series_0")) {
          return R.layout.frag_car_series;
        }
        break;
      }
      case 731091765: {
        if(tag.equals("layout/content_main_0")) {
          return R.layout.content_main;
        }
        break;
      }
      case 783140949: {
        if(tag.equals("layout/activity_register_service_0")) {
          return R.layout.activity_register_service;
        }
        break;
      }
      case 794851230: {
        if(tag.equals("layout/activity_out_detail_0")) {
          return R.layout.activity_out_detail;
        }
        break;
      }
      case 796681396: {
        if(tag.equals("layout/mall_frag_select_carlogo_0")) {
          return R.layout.mall_frag_select_carlogo;
        }
        break;
      }
      case 882165168: {
        if(tag.equals("layout/mall_home_content_0")) {
          return R.layout.mall_home_content;
        }
        break;
      }
      case 906474069: {
        if(tag.equals("layout/fragment_data_replace_info_0")) {
          return R.layout.fragment_data_replace_info;
        }
        break;
      }
      case 939400914: {
        if(tag.equals("layout/item_order_content_0")) {
          return R.layout.item_order_content;
        }
        break;
      }
      case 940253986: {
        if(tag.equals("layout/mall_adapter_inquiry_carlogo_0")) {
          return R.layout.mall_adapter_inquiry_carlogo;
        }
        break;
      }
      case 943864443: {
        if(tag.equals("layout/frag_edit_good_0")) {
          return R.layout.frag_edit_good;
        }
        break;
      }
      case 945677825: {
        if(tag.equals("layout-port/item_content_img_text_0")) {
          return R.layout.item_content_img_text;
        }
        break;
      }
      case 961057190: {
        if(tag.equals("layout/activity_contact_0")) {
          return R.layout.activity_contact;
        }
        break;
      }
      case 962939635: {
        if(tag.equals("layout/mall_frag_jyj_inquiry_seller_0")) {
          return R.layout.mall_frag_jyj_inquiry_seller;
        }
        break;
      }
      case 978240910: {
        if(tag.equals("layout/activity_safety_0")) {
          return R.layout.activity_safety;
        }
        break;
      }
      case 986279951: {
        if(tag.equals("layout/activity_sale_record_0")) {
          return R.layout.activity_sale_record;
        }
        break;
      }
      case 1008651511: {
        if(tag.equals("layout/frag_order_0")) {
          return R.layout.frag_order;
        }
        break;
      }
      case 1041353268: {
        if(tag.equals("layout/mall_frag_carmodel_one_0")) {
          return R.layout.mall_frag_carmodel_one;
        }
        break;
      }
      case 1046248602: {
        if(tag.equals("layout/mall_frag_carmodel_two_0")) {
          return R.layout.mall_frag_carmodel_two;
        }
        break;
      }
      case 1155397136: {
        if(tag.equals("layout/item_notice_0")) {
          return R.layout.item_notice;
        }
        break;
      }
      case 1256664498: {
        if(tag.equals("layout/fragment_verify_orders_0")) {
          return R.layout.fragment_verify_orders;
        }
        break;
      }
      case 1269493924: {
        if(tag.equals("layout/item_order_footer_0")) {
          return R.layout.item_order_footer;
        }
        break;
      }
      case 1302558587: {
        if(tag.equals("layout/activity_notice_info_0")) {
          return R.layout.activity_notice_info;
        }
        break;
      }
      case 1320102425: {
        if(tag.equals("layout/activity_register_service_success_0")) {
          return R.layout.activity_register_service_success;
        }
        break;
      }
      case 1332356449: {
        if(tag.equals("layout/activity_image_0")) {
          return R.layout.activity_image;
        }
        break;
      }
      case 1335459352: {
        if(tag.equals("layout/mall_include_open_0")) {
          return R.layout.mall_include_open;
        }
        break;
      }
      case 1409104433: {
        if(tag.equals("layout/activity_in_detail_0")) {
          return R.layout.activity_in_detail;
        }
        break;
      }
      case 1427609626: {
        if(tag.equals("layout/activity_findback_pwd_0")) {
          return R.layout.activity_findback_pwd;
        }
        break;
      }
      case 1517883333: {
        if(tag.equals("layout/mall_frag_repair_0")) {
          return R.layout.mall_frag_repair;
        }
        break;
      }
      case 1554392593: {
        if(tag.equals("layout/frag_notice_0")) {
          return R.layout.frag_notice;
        }
        break;
      }
      case 1573928931: {
        if(tag.equals("layout/activity_splash_0")) {
          return R.layout.activity_splash;
        }
        break;
      }
      // The article detail screen is another layout recognised only by its "layout-port/" tag. A
      // tag for any other qualifier ends at the final return 0.
      case 1654233872: {
        if(tag.equals("layout-port/activity_article_detail_0")) {
          return R.layout.activity_article_detail;
        }
        break;
      }
      case 1660758780: {
        if(tag.equals("layout/tool_bar_spinner_0")) {
          return R.layout.tool_bar_spinner;
        }
        break;
      }
      case 1683890964: {
        if(tag.equals("layout/frag_password_0")) {
          return R.layout.frag_password;
        }
        break;
      }
      case 1688213687: {
        if(tag.equals("layout/frag_category_0")) {
          return R.layout.frag_category;
        }
        break;
      }
      case 1803463064: {
        if(tag.equals("layout/activity_edit_good_0")) {
          return R.layout.activity_edit_good;
        }
        break;
      }
      case 1897758064: {
        if(tag.equals("layout/frag_message_0")) {
          return R.layout.frag_message;
        }
        break;
      }
      case 1909770929: {
        if(tag.equals("layout/activity_msg_login_0")) {
          return R.layout.activity_msg_login;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return R.layout.activity_register;
        }
        break;
      }
      case 2038341579: {
        if(tag.equals("layout/mall_frag_message_content_0")) {
          return R.layout.mall_frag_message_content;
        }
        break;
      }
      // The largest label closes the ascending sequence. A new tag needs its own case whose label
      // is the hash of its literal, plus the equals check. If two tags ever shared a hash, both
      // equals checks would have to go into one case, since Java rejects duplicate labels.
      case 2129884942: {
        if(tag.equals("layout/fragment_indents_0")) {
          return R.layout.fragment_indents;
        }
        break;
      }
    }
    // Zero stands for "no layout", since Android never assigns 0 as a valid resource id. It is
    // also the value returned for a null tag, so callers cannot tell the two cases apart from the
    // result.
    return 0;
  }

  /**
   * Looks up the name for a numeric binding id by using the id as an index into
   * InnerBrLookup.sKeys. With the four keys present, id 0 gives "_all", id 1 "adapterVM", id 2
   * "appbar" and id 3 "viewModel".
   */
  String convertBrIdToString(int id) {
    // Negative ids and ids at or past the array length return null instead of throwing
    // ArrayIndexOutOfBoundsException. With four keys, both -1 and 4 take this branch.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // Any id from 0 through 3 passes the range check and returns the key at that position, for
    // example 3 returns "viewModel".
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Being a separate static nested class, it is initialised by the JVM only on first access to
   * sKeys, so the array is built the first time convertBrIdToString gets past its argument check.
   * Class initialisation also runs once and is guarded by the JVM, so concurrent first calls see
   * the same array.
   */
  private static class InnerBrLookup {
    /**
     * The position of each key is its numeric id, so "_all" must stay at index 0 and inserting or
     * reordering entries changes the name returned for every later id. The array length is the
     * upper bound used by the range check.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"adapterVM"
      ,"appbar"
      ,"viewModel"};
  }
}
