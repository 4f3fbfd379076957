/*
 * Builds screen objects, mostly view models plus an AppBar, title and fragment lists and a pager
 * adapter, from CommonModule, and hands them to activities through their members injectors. The
 * request API and RxBus come from an AppComponent and the activity from an ActivityComponent, each
 * wrapped in a small provider that calls through on every get. initialize wires all providers
 * once; every module-made object is wrapped in DoubleCheck, so it is made on its first get and
 * then reused by later gets on this component. The builder must receive both upstream components
 * before build.
 */
package com.elleto.autozibusiness.injector.component;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.injector.module.CommonModule;
import com.elleto.autozibusiness.injector.module.CommonModule_ProvideAdapterFactory;
import com.elleto.autozibusiness.injector.module.CommonModule_ProvideAppBarFactory;
import com.elleto.autozibusiness.injector.module.CommonModule_ProvideAskOrderDetailViewModelFactory;
import com.elleto.autozibusiness.injector.module.CommonModule_ProvideDepotVmFactory;
import com.elleto.autozibusiness.injector.module.CommonModule_ProvideDirectoryVmFactory;
import com.elleto.autozibusiness.injector.module.CommonModule_ProvideEditGoodViewModelFactory;
import com.elleto.autozibusiness.injector.module.CommonModule_ProvideFragmentsFactory;
import com.elleto.autozibusiness.injector.module.CommonModule_ProvideHomeViewModelFactory;
import com.elleto.autozibusiness.injector.module.CommonModule_ProvideInDetailVMFactory;
import com.elleto.autozibusiness.injector.module.CommonModule_ProvideInquiryVmFactory;
import com.elleto.autozibusiness.injector.module.CommonModule_ProvideLoginViewModelFactory;
import com.elleto.autozibusiness.injector.module.CommonModule_ProvideOnSaleGoodsViewModelFactory;
import com.elleto.autozibusiness.injector.module.CommonModule_ProvideOrderInfoViewModelFactory;
import com.elleto.autozibusiness.injector.module.CommonModule_ProvideOutDetailVMFactory;
import com.elleto.autozibusiness.injector.module.CommonModule_ProvideOutVMFactory;
import com.elleto.autozibusiness.injector.module.CommonModule_ProvideRecordOrderDetailVMFactory;
import com.elleto.autozibusiness.injector.module.CommonModule_ProvideSaleOrderDetailVMFactory;
import com.elleto.autozibusiness.injector.module.CommonModule_ProvideSaleOrdersVmFactory;
import com.elleto.autozibusiness.injector.module.CommonModule_ProvideSaleRecordViewModelFactory;
import com.elleto.autozibusiness.injector.module.CommonModule_ProvideSettingViewModelFactory;
import com.elleto.autozibusiness.injector.module.CommonModule_ProvideTitlesFactory;
import com.elleto.autozibusiness.module.askorder.view.AskOrderDetailActivity;
import com.elleto.autozibusiness.module.askorder.view.AskOrderDetailActivity_MembersInjector;
import com.elleto.autozibusiness.module.askorder.view.EditGoodActivity;
import com.elleto.autozibusiness.module.askorder.view.EditGoodActivity_MembersInjector;
import com.elleto.autozibusiness.module.askorder.view.InquiryActivity;
import com.elleto.autozibusiness.module.askorder.view.InquiryActivity_MembersInjector;
import com.elleto.autozibusiness.module.askorder.view.SelectSaleGoodsActivity;
import com.elleto.autozibusiness.module.askorder.view.SelectSaleGoodsActivity_MembersInjector;
import com.elleto.autozibusiness.module.askorder.viewmodel.AskOrderDetailViewModel;
import com.elleto.autozibusiness.module.askorder.viewmodel.EditGoodViewModel;
import com.elleto.autozibusiness.module.askorder.viewmodel.InquiryVm;
import com.elleto.autozibusiness.module.askorder.viewmodel.OnSaleGoodsViewModel;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.FragmentPagerAdapter;
import com.elleto.autozibusiness.module.home.view.HomeActivity;
import com.elleto.autozibusiness.module.home.view.HomeActivity_MembersInjector;
import com.elleto.autozibusiness.module.home.view.MainActivity;
import com.elleto.autozibusiness.module.home.viewmodel.HomeViewModel;
import com.elleto.autozibusiness.module.message.view.MessageActivity;
import com.elleto.autozibusiness.module.message.view.MessageInfoActivity;
import com.elleto.autozibusiness.module.message.view.NoticeInfoActivity;
import com.elleto.autozibusiness.module.order.view.OrderActivity;
import com.elleto.autozibusiness.module.order.view.OrderInfoActivity;
import com.elleto.autozibusiness.module.order.view.OrderInfoActivity_MembersInjector;
import com.elleto.autozibusiness.module.order.viewmodel.OrderInfoViewModel;
import com.elleto.autozibusiness.module.user.about.view.AboutActivity;
import com.elleto.autozibusiness.module.user.login.view.LoginActivity;
import com.elleto.autozibusiness.module.user.login.view.LoginActivity_MembersInjector;
import com.elleto.autozibusiness.module.user.login.view.LoginMsgActivity;
import com.elleto.autozibusiness.module.user.login.view.LoginMsgActivity_MembersInjector;
import com.elleto.autozibusiness.module.user.login.viewmodel.LoginViewModel;
import com.elleto.autozibusiness.module.user.register.view.FindBackPwdActivity;
import com.elleto.autozibusiness.module.user.register.view.RegisterActivity;
import com.elleto.autozibusiness.module.user.safety.view.SafetyActivity;
import com.elleto.autozibusiness.module.user.setting.view.SettingActivity;
import com.elleto.autozibusiness.module.user.setting.view.SettingActivity_MembersInjector;
import com.elleto.autozibusiness.module.user.setting.viewmodel.SettingViewModel;
import com.elleto.autozibusiness.module.workspc.depot.view.InActivity;
import com.elleto.autozibusiness.module.workspc.depot.view.InActivity_MembersInjector;
import com.elleto.autozibusiness.module.workspc.depot.view.InDetailActivity;
import com.elleto.autozibusiness.module.workspc.depot.view.InDetailActivity_MembersInjector;
import com.elleto.autozibusiness.module.workspc.depot.view.OutActivity;
import com.elleto.autozibusiness.module.workspc.depot.view.OutActivity_MembersInjector;
import com.elleto.autozibusiness.module.workspc.depot.view.OutDetailActivity;
import com.elleto.autozibusiness.module.workspc.depot.view.OutDetailActivity_MembersInjector;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.InDetailVM;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.InVm;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.OutDetailVM;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.OutVM;
import com.elleto.autozibusiness.module.workspc.directory.view.DirectoryActivity;
import com.elleto.autozibusiness.module.workspc.directory.view.DirectoryActivity_MembersInjector;
import com.elleto.autozibusiness.module.workspc.directory.viewmodel.DirectoryVm;
import com.elleto.autozibusiness.module.workspc.record.view.RecordOrderDetailActivity;
import com.elleto.autozibusiness.module.workspc.record.view.RecordOrderDetailActivity_MembersInjector;
import com.elleto.autozibusiness.module.workspc.record.view.SaleRecordActivity;
import com.elleto.autozibusiness.module.workspc.record.view.SaleRecordActivity_MembersInjector;
import com.elleto.autozibusiness.module.workspc.record.viewmodel.RecordOrderDetailVM;
import com.elleto.autozibusiness.module.workspc.record.viewmodel.SaleRecordViewModel;
import com.elleto.autozibusiness.module.workspc.sale.view.SaleOrderDetailActivity;
import com.elleto.autozibusiness.module.workspc.sale.view.SaleOrderDetailActivity_MembersInjector;
import com.elleto.autozibusiness.module.workspc.sale.view.SaleOrdersActivity;
import com.elleto.autozibusiness.module.workspc.sale.view.SaleOrdersActivity_MembersInjector;
import com.elleto.autozibusiness.module.workspc.sale.viewmodel.SaleOrderDetailVM;
import com.elleto.autozibusiness.module.workspc.sale.viewmodel.SaleOrdersVM;
import com.elleto.autozibusiness.rxbus.RxBus;
import java.util.ArrayList;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommonComponent implements CommonComponent {
  /**
   * Wrapper over AppComponent.getRequestApi; sixteen of the module factories below take it, so any
   * caching of the request API is decided by the AppComponent, not here.
   */
  private com_elleto_autozibusiness_injector_component_AppComponent_getRequestApi getRequestApiProvider;

  /**
   * Wrapper over AppComponent.getRxBus; InquiryVm's factory is the only one given it.
   */
  private com_elleto_autozibusiness_injector_component_AppComponent_getRxBus getRxBusProvider;

  /**
   * Wrapper over ActivityComponent.getActivity, given to the Home, OnSaleGoods, Inquiry and
   * adapter factories.
   */
  private com_elleto_autozibusiness_injector_component_ActivityComponent_getActivity getActivityProvider;

  /**
   * One provider field per object the module makes; each is assigned once in initialize and only
   * read afterwards by the inject helpers.
   */
  private Provider<HomeViewModel> provideHomeViewModelProvider;

  private Provider<SettingViewModel> provideSettingViewModelProvider;

  /**
   * Shared by LoginActivity and LoginMsgActivity, so both are handed the same caching provider.
   */
  private Provider<LoginViewModel> provideLoginViewModelProvider;

  private Provider<OrderInfoViewModel> provideOrderInfoViewModelProvider;

  /**
   * One AppBar provider is handed to ten activities' injectors; being cached, every get on it
   * returns the first AppBar it made.
   */
  private Provider<AppBar> provideAppBarProvider;

  private Provider<AskOrderDetailViewModel> provideAskOrderDetailViewModelProvider;

  private Provider<OnSaleGoodsViewModel> provideOnSaleGoodsViewModelProvider;

  private Provider<EditGoodViewModel> provideEditGoodViewModelProvider;

  private Provider<SaleRecordViewModel> provideSaleRecordViewModelProvider;

  /**
   * Given to SaleRecordActivity, SaleOrdersActivity and the adapter factory, so these users are
   * handed one title-list provider.
   */
  private Provider<ArrayList<String>> provideTitlesProvider;

  /**
   * Given to SaleRecordActivity, InActivity, OutActivity, SaleOrdersActivity and the adapter
   * factory.
   */
  private Provider<ArrayList<Fragment>> provideFragmentsProvider;

  /**
   * Built from the activity, title and fragment providers; InActivity, OutActivity,
   * SaleRecordActivity and SaleOrdersActivity receive it.
   */
  private Provider<FragmentPagerAdapter> provideAdapterProvider;

  private Provider<InquiryVm> provideInquiryVmProvider;

  /**
   * Supplies InVm under the depot-named factory; InActivity is its only receiver.
   */
  private Provider<InVm> provideDepotVmProvider;

  private Provider<InDetailVM> provideInDetailVMProvider;

  private Provider<OutVM> provideOutVMProvider;

  private Provider<OutDetailVM> provideOutDetailVMProvider;

  private Provider<SaleOrdersVM> provideSaleOrdersVmProvider;

  private Provider<SaleOrderDetailVM> provideSaleOrderDetailVMProvider;

  private Provider<RecordOrderDetailVM> provideRecordOrderDetailVMProvider;

  private Provider<DirectoryVm> provideDirectoryVmProvider;

  private DaggerCommonComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These three wrappers are assigned first because the factory calls below read these fields at
    // once; assigning them later would pass null into every factory.
    this.getRequestApiProvider = new com_elleto_autozibusiness_injector_component_AppComponent_getRequestApi(builder.appComponent);
    this.getRxBusProvider = new com_elleto_autozibusiness_injector_component_AppComponent_getRxBus(builder.appComponent);
    this.getActivityProvider = new com_elleto_autozibusiness_injector_component_ActivityComponent_getActivity(builder.activityComponent);
    // DoubleCheck.provider only wraps the factory: no HomeViewModel exists until the first get,
    // which builds it under a lock and caches it for later gets.
    this.provideHomeViewModelProvider =
        DoubleCheck.provider(CommonModule_ProvideHomeViewModelFactory.create(builder.commonModule, getActivityProvider, getRequestApiProvider));
    // The setting view model, like the AppBar, titles and fragments, needs nothing but the module.
    this.provideSettingViewModelProvider =
        DoubleCheck.provider(CommonModule_ProvideSettingViewModelFactory.create(builder.commonModule));
    this.provideLoginViewModelProvider =
        DoubleCheck.provider(CommonModule_ProvideLoginViewModelFactory.create(builder.commonModule, getRequestApiProvider));
    this.provideOrderInfoViewModelProvider =
        DoubleCheck.provider(CommonModule_ProvideOrderInfoViewModelFactory.create(builder.commonModule, getRequestApiProvider));
    this.provideAppBarProvider =
        DoubleCheck.provider(CommonModule_ProvideAppBarFactory.create(builder.commonModule));
    this.provideAskOrderDetailViewModelProvider =
        DoubleCheck.provider(CommonModule_ProvideAskOrderDetailViewModelFactory.create(builder.commonModule, getRequestApiProvider));
    // Argument order must follow each factory's create signature; here the request API comes
    // before the activity, the reverse of the HomeViewModel factory.
    this.provideOnSaleGoodsViewModelProvider =
        DoubleCheck.provider(CommonModule_ProvideOnSaleGoodsViewModelFactory.create(builder.commonModule, getRequestApiProvider, getActivityProvider));
    this.provideEditGoodViewModelProvider =
        DoubleCheck.provider(CommonModule_ProvideEditGoodViewModelFactory.create(builder.commonModule, getRequestApiProvider));
    this.provideSaleRecordViewModelProvider =
        DoubleCheck.provider(CommonModule_ProvideSaleRecordViewModelFactory.create(builder.commonModule, getRequestApiProvider));
    // Titles and fragments are wired before the adapter because the adapter's factory receives
    // these two fields; in the other order it would be given null.
    this.provideTitlesProvider =
        DoubleCheck.provider(CommonModule_ProvideTitlesFactory.create(builder.commonModule));
    this.provideFragmentsProvider =
        DoubleCheck.provider(CommonModule_ProvideFragmentsFactory.create(builder.commonModule));
    // The adapter is built over the same caching title and fragment providers that the activities
    // receive, so both draw from one shared pair of providers within this component.
    this.provideAdapterProvider =
        DoubleCheck.provider(CommonModule_ProvideAdapterFactory.create(builder.commonModule, getActivityProvider, provideTitlesProvider, provideFragmentsProvider));
    // The only factory given the RxBus, alongside the request API and the activity.
    this.provideInquiryVmProvider =
        DoubleCheck.provider(CommonModule_ProvideInquiryVmFactory.create(builder.commonModule, getRxBusProvider, getRequestApiProvider, getActivityProvider));
    this.provideDepotVmProvider =
        DoubleCheck.provider(CommonModule_ProvideDepotVmFactory.create(builder.commonModule, getRequestApiProvider));
    this.provideInDetailVMProvider =
        DoubleCheck.provider(CommonModule_ProvideInDetailVMFactory.create(builder.commonModule, getRequestApiProvider));
    this.provideOutVMProvider =
        DoubleCheck.provider(CommonModule_ProvideOutVMFactory.create(builder.commonModule, getRequestApiProvider));
    this.provideOutDetailVMProvider =
        DoubleCheck.provider(CommonModule_ProvideOutDetailVMFactory.create(builder.commonModule, getRequestApiProvider));
    this.provideSaleOrdersVmProvider =
        DoubleCheck.provider(CommonModule_ProvideSaleOrdersVmFactory.create(builder.commonModule, getRequestApiProvider));
    this.provideSaleOrderDetailVMProvider =
        DoubleCheck.provider(CommonModule_ProvideSaleOrderDetailVMFactory.create(builder.commonModule, getRequestApiProvider));
    this.provideRecordOrderDetailVMProvider =
        DoubleCheck.provider(CommonModule_ProvideRecordOrderDetailVMFactory.create(builder.commonModule, getRequestApiProvider));
    this.provideDirectoryVmProvider =
        DoubleCheck.provider(CommonModule_ProvideDirectoryVmFactory.create(builder.commonModule, getRequestApiProvider));
  }

  /**
   * This and eight other overloads, for MessageInfo, Order, Main, Safety, NoticeInfo, Register,
   * FindBackPwd and About activities, have empty bodies: those activities get no members from this
   * component.
   */
  @Override
  public void inject(MessageActivity messageActivity) {
  }

  @Override
  public void inject(MessageInfoActivity messageInfoActivity) {
  }

  @Override
  public void inject(OrderActivity orderActivity) {
  }

  /**
   * Each non-empty overload forwards to a private inject helper; the helper returns the instance,
   * which these callers drop.
   */
  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    injectSettingActivity(settingActivity);
  }

  @Override
  public void inject(SafetyActivity safetyActivity) {
  }

  /**
   * LoginActivity and LoginMsgActivity go through different helpers but receive the same login
   * view-model provider.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(LoginMsgActivity loginMsgActivity) {
    injectLoginMsgActivity(loginMsgActivity);
  }

  @Override
  public void inject(OrderInfoActivity orderInfoActivity) {
    injectOrderInfoActivity(orderInfoActivity);
  }

  @Override
  public void inject(NoticeInfoActivity noticeInfoActivity) {
  }

  @Override
  public void inject(AskOrderDetailActivity askOrderDetailActivity) {
    injectAskOrderDetailActivity(askOrderDetailActivity);
  }

  @Override
  public void inject(SelectSaleGoodsActivity selectSaleGoodsActivity) {
    injectSelectSaleGoodsActivity(selectSaleGoodsActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
  }

  @Override
  public void inject(FindBackPwdActivity findBackPwdActivity) {
  }

  @Override
  public void inject(EditGoodActivity editGoodActivity) {
    injectEditGoodActivity(editGoodActivity);
  }

  @Override
  public void inject(SaleRecordActivity saleRecordActivity) {
    injectSaleRecordActivity(saleRecordActivity);
  }

  @Override
  public void inject(AboutActivity aboutActivity) {
  }

  @Override
  public void inject(InquiryActivity inquiryActivity) {
    injectInquiryActivity(inquiryActivity);
  }

  @Override
  public void inject(InActivity inActivity) {
    injectInActivity(inActivity);
  }

  @Override
  public void inject(InDetailActivity inDetailActivity) {
    injectInDetailActivity(inDetailActivity);
  }

  @Override
  public void inject(OutActivity outActivity) {
    injectOutActivity(outActivity);
  }

  @Override
  public void inject(OutDetailActivity outDetailActivity) {
    injectOutDetailActivity(outDetailActivity);
  }

  @Override
  public void inject(SaleOrdersActivity saleOrdersActivity) {
    injectSaleOrdersActivity(saleOrdersActivity);
  }

  @Override
  public void inject(SaleOrderDetailActivity saleOrderDetailActivity) {
    injectSaleOrderDetailActivity(saleOrderDetailActivity);
  }

  @Override
  public void inject(RecordOrderDetailActivity recordOrderDetailActivity) {
    injectRecordOrderDetailActivity(recordOrderDetailActivity);
  }

  @Override
  public void inject(DirectoryActivity directoryActivity) {
    injectDirectoryActivity(directoryActivity);
  }

  /**
   * The provider itself is passed and this method calls no get, so when the view model is built
   * and what the activity stores are left to HomeActivity_MembersInjector.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectMViewModel(instance, provideHomeViewModelProvider);
    return instance;
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    SettingActivity_MembersInjector.injectMViewModel(instance, provideSettingViewModelProvider);
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectMViewModel(instance, provideLoginViewModelProvider);
    return instance;
  }

  private LoginMsgActivity injectLoginMsgActivity(LoginMsgActivity instance) {
    LoginMsgActivity_MembersInjector.injectMViewModel(instance, provideLoginViewModelProvider);
    return instance;
  }

  /**
   * Activities with a toolbar also receive provideAppBarProvider, the one shared by all ten such
   * helpers.
   */
  private OrderInfoActivity injectOrderInfoActivity(OrderInfoActivity instance) {
    OrderInfoActivity_MembersInjector.injectMViewModel(instance, provideOrderInfoViewModelProvider);
    OrderInfoActivity_MembersInjector.injectMAppBar(instance, provideAppBarProvider);
    return instance;
  }

  private AskOrderDetailActivity injectAskOrderDetailActivity(AskOrderDetailActivity instance) {
    AskOrderDetailActivity_MembersInjector.injectMViewModel(instance, provideAskOrderDetailViewModelProvider);
    AskOrderDetailActivity_MembersInjector.injectMAppBar(instance, provideAppBarProvider);
    return instance;
  }

  private SelectSaleGoodsActivity injectSelectSaleGoodsActivity(SelectSaleGoodsActivity instance) {
    SelectSaleGoodsActivity_MembersInjector.injectMViewModel(instance, provideOnSaleGoodsViewModelProvider);
    SelectSaleGoodsActivity_MembersInjector.injectMAppBar(instance, provideAppBarProvider);
    return instance;
  }

  private EditGoodActivity injectEditGoodActivity(EditGoodActivity instance) {
    EditGoodActivity_MembersInjector.injectMViewModel(instance, provideEditGoodViewModelProvider);
    EditGoodActivity_MembersInjector.injectMAppBar(instance, provideAppBarProvider);
    return instance;
  }

  /**
   * Titles, fragments and adapter come from the same caching providers that the adapter factory
   * was built with.
   */
  private SaleRecordActivity injectSaleRecordActivity(SaleRecordActivity instance) {
    SaleRecordActivity_MembersInjector.injectMViewModel(instance, provideSaleRecordViewModelProvider);
    SaleRecordActivity_MembersInjector.injectMTitles(instance, provideTitlesProvider);
    SaleRecordActivity_MembersInjector.injectMFragments(instance, provideFragmentsProvider);
    SaleRecordActivity_MembersInjector.injectMPagerAdapter(instance, provideAdapterProvider);
    return instance;
  }

  private InquiryActivity injectInquiryActivity(InquiryActivity instance) {
    InquiryActivity_MembersInjector.injectMVm(instance, provideInquiryVmProvider);
    InquiryActivity_MembersInjector.injectMAppBar(instance, provideAppBarProvider);
    return instance;
  }

  /**
   * InActivity receives fragments and the adapter but no titles, though the adapter itself is
   * still built over the title provider.
   */
  private InActivity injectInActivity(InActivity instance) {
    InActivity_MembersInjector.injectMFragments(instance, provideFragmentsProvider);
    InActivity_MembersInjector.injectMPagerAdapter(instance, provideAdapterProvider);
    InActivity_MembersInjector.injectMVm(instance, provideDepotVmProvider);
    return instance;
  }

  private InDetailActivity injectInDetailActivity(InDetailActivity instance) {
    InDetailActivity_MembersInjector.injectMVm(instance, provideInDetailVMProvider);
    InDetailActivity_MembersInjector.injectMAppBar(instance, provideAppBarProvider);
    return instance;
  }

  private OutActivity injectOutActivity(OutActivity instance) {
    OutActivity_MembersInjector.injectMFragments(instance, provideFragmentsProvider);
    OutActivity_MembersInjector.injectMPagerAdapter(instance, provideAdapterProvider);
    OutActivity_MembersInjector.injectMVm(instance, provideOutVMProvider);
    return instance;
  }

  private OutDetailActivity injectOutDetailActivity(OutDetailActivity instance) {
    OutDetailActivity_MembersInjector.injectMVm(instance, provideOutDetailVMProvider);
    OutDetailActivity_MembersInjector.injectMAppBar(instance, provideAppBarProvider);
    return instance;
  }

  /**
   * Five members, the most of any helper: view model, AppBar, titles, fragments and adapter.
   */
  private SaleOrdersActivity injectSaleOrdersActivity(SaleOrdersActivity instance) {
    SaleOrdersActivity_MembersInjector.injectMVm(instance, provideSaleOrdersVmProvider);
    SaleOrdersActivity_MembersInjector.injectMAppBar(instance, provideAppBarProvider);
    SaleOrdersActivity_MembersInjector.injectMTitles(instance, provideTitlesProvider);
    SaleOrdersActivity_MembersInjector.injectMFragments(instance, provideFragmentsProvider);
    SaleOrdersActivity_MembersInjector.injectMPagerAdapter(instance, provideAdapterProvider);
    return instance;
  }

  private SaleOrderDetailActivity injectSaleOrderDetailActivity(SaleOrderDetailActivity instance) {
    SaleOrderDetailActivity_MembersInjector.injectMVm(instance, provideSaleOrderDetailVMProvider);
    SaleOrderDetailActivity_MembersInjector.injectMAppBar(instance, provideAppBarProvider);
    return instance;
  }

  private RecordOrderDetailActivity injectRecordOrderDetailActivity(RecordOrderDetailActivity instance) {
    RecordOrderDetailActivity_MembersInjector.injectMVM(instance, provideRecordOrderDetailVMProvider);
    RecordOrderDetailActivity_MembersInjector.injectMAppBar(instance, provideAppBarProvider);
    return instance;
  }

  /**
   * DirectoryActivity gets only its view model, with no AppBar.
   */
  private DirectoryActivity injectDirectoryActivity(DirectoryActivity instance) {
    DirectoryActivity_MembersInjector.injectMVm(instance, provideDirectoryVmProvider);
    return instance;
  }

  /**
   * Holds the optional module and the two required upstream components until build checks them.
   */
  public static final class Builder {
    private CommonModule commonModule;

    private AppComponent appComponent;

    private ActivityComponent activityComponent;

    private Builder() {}

    public CommonComponent build() {
      // A missing CommonModule is made with its no-argument constructor, so callers pass one only
      // to replace it.
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      // The upstream components cannot be defaulted: without them the wrapper providers would have
      // nothing to call, so build throws IllegalStateException naming the missing type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommonComponent(this);
    }

    public Builder commonModule(CommonModule commonModule) {
      // checkNotNull turns a null argument into a NullPointerException here, at the setter, rather
      // than later at build.
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getRequestApi to Provider so the module factories can take it; it holds
   * the component and calls it on every get, caching nothing.
   */
  private static class com_elleto_autozibusiness_injector_component_AppComponent_getRequestApi implements Provider<RequestApi> {
    private final AppComponent appComponent;

    com_elleto_autozibusiness_injector_component_AppComponent_getRequestApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RequestApi get() {
      // A null from the AppComponent becomes a NullPointerException with this message at the point
      // of use, since the component method is not marked @Nullable.
      return Preconditions.checkNotNull(
          appComponent.getRequestApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the RxBus; when the AppComponent is DaggerAppComponent, its DoubleCheck makes
   * repeated gets through here return one object.
   */
  private static class com_elleto_autozibusiness_injector_component_AppComponent_getRxBus implements Provider<RxBus> {
    private final AppComponent appComponent;

    com_elleto_autozibusiness_injector_component_AppComponent_getRxBus(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxBus get() {
      return Preconditions.checkNotNull(
          appComponent.getRxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get asks the ActivityComponent anew; with DaggerActivityComponent that means another call
   * into its module.
   */
  private static class com_elleto_autozibusiness_injector_component_ActivityComponent_getActivity implements Provider<FragmentActivity> {
    private final ActivityComponent activityComponent;

    com_elleto_autozibusiness_injector_component_ActivityComponent_getActivity(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentActivity get() {
      return Preconditions.checkNotNull(
          activityComponent.getActivity(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
