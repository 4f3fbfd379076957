/*
 * Wires view models into fragments. It takes a RequestApi from an AppComponent and a Fragment from
 * a FragComponent and feeds them, with a FragmentModule, into seventeen view-model factories. Each
 * factory is wrapped in DoubleCheck, so one component instance creates each view model at most
 * once. The Builder must receive both parent components before build, while the module falls back
 * to a new FragmentModule. Each inject overload routes its target to a private helper that hands
 * the matching cached provider to that class's MembersInjector, and seven overloads do nothing.
 * All providers are wired in the constructor, so inject may be called any number of times
 * afterwards.
 */
package com.elleto.autozibusiness.injector.component;

import android.support.v4.app.Fragment;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.injector.module.FragmentModule;
import com.elleto.autozibusiness.injector.module.FragmentModule_ProvideBrandViewModelFactory;
import com.elleto.autozibusiness.injector.module.FragmentModule_ProvideCarBrandViewModelFactory;
import com.elleto.autozibusiness.injector.module.FragmentModule_ProvideCarModelViewModelFactory;
import com.elleto.autozibusiness.injector.module.FragmentModule_ProvideCarSeriesViewModelFactory;
import com.elleto.autozibusiness.injector.module.FragmentModule_ProvideCategoryViewModelFactory;
import com.elleto.autozibusiness.injector.module.FragmentModule_ProvideEditGoodVMFactory;
import com.elleto.autozibusiness.injector.module.FragmentModule_ProvideInFragmentVmFactory;
import com.elleto.autozibusiness.injector.module.FragmentModule_ProvideIndentsFragmentVmFactory;
import com.elleto.autozibusiness.injector.module.FragmentModule_ProvideMainFrgViewModelFactory;
import com.elleto.autozibusiness.injector.module.FragmentModule_ProvideMsgViewModelFactory;
import com.elleto.autozibusiness.injector.module.FragmentModule_ProvideNoticeViewModelFactory;
import com.elleto.autozibusiness.injector.module.FragmentModule_ProvideOrderViewModelFactory;
import com.elleto.autozibusiness.injector.module.FragmentModule_ProvideOutFragmentVmFactory;
import com.elleto.autozibusiness.injector.module.FragmentModule_ProvideSettingViewModelFactory;
import com.elleto.autozibusiness.injector.module.FragmentModule_ProvideVerifyOrdersFragmentVmFactory;
import com.elleto.autozibusiness.injector.module.FragmentModule_ProvideWareHouseVMFactory;
import com.elleto.autozibusiness.injector.module.FragmentModule_ProvideWorkbenchVmFactory;
import com.elleto.autozibusiness.module.askorder.view.BrandFragment;
import com.elleto.autozibusiness.module.askorder.view.BrandFragment_MembersInjector;
import com.elleto.autozibusiness.module.askorder.view.CarBrandFragment;
import com.elleto.autozibusiness.module.askorder.view.CarBrandFragment_MembersInjector;
import com.elleto.autozibusiness.module.askorder.view.CarModelFragment;
import com.elleto.autozibusiness.module.askorder.view.CarModelFragment_MembersInjector;
import com.elleto.autozibusiness.module.askorder.view.CarSeriesFragment;
import com.elleto.autozibusiness.module.askorder.view.CarSeriesFragment_MembersInjector;
import com.elleto.autozibusiness.module.askorder.view.CategoryFragment;
import com.elleto.autozibusiness.module.askorder.view.CategoryFragment_MembersInjector;
import com.elleto.autozibusiness.module.askorder.view.EditGoodFragment;
import com.elleto.autozibusiness.module.askorder.view.EditGoodFragment_MembersInjector;
import com.elleto.autozibusiness.module.askorder.viewmodel.BrandViewModel;
import com.elleto.autozibusiness.module.askorder.viewmodel.CarBrandViewModel;
import com.elleto.autozibusiness.module.askorder.viewmodel.CarModelViewModel;
import com.elleto.autozibusiness.module.askorder.viewmodel.CarSeriesViewModel;
import com.elleto.autozibusiness.module.askorder.viewmodel.CategoryViewModel;
import com.elleto.autozibusiness.module.askorder.viewmodel.EditGoodVM;
import com.elleto.autozibusiness.module.home.view.LeftMenuFragment;
import com.elleto.autozibusiness.module.home.view.LeftMenuFragment_MembersInjector;
import com.elleto.autozibusiness.module.home.view.MainFragment;
import com.elleto.autozibusiness.module.home.view.MainFragment_MembersInjector;
import com.elleto.autozibusiness.module.home.view.UserFragment;
import com.elleto.autozibusiness.module.home.view.WorkbenchFragment;
import com.elleto.autozibusiness.module.home.view.WorkbenchFragment_MembersInjector;
import com.elleto.autozibusiness.module.home.viewmodel.MainFrgViewModel;
import com.elleto.autozibusiness.module.home.viewmodel.WorkbenchVm;
import com.elleto.autozibusiness.module.message.view.MessageActivity;
import com.elleto.autozibusiness.module.message.view.MessageFragment;
import com.elleto.autozibusiness.module.message.view.MessageFragment_MembersInjector;
import com.elleto.autozibusiness.module.message.view.NoticeFragment;
import com.elleto.autozibusiness.module.message.view.NoticeFragment_MembersInjector;
import com.elleto.autozibusiness.module.message.viewmodel.MessageViewModel;
import com.elleto.autozibusiness.module.message.viewmodel.NoticeViewModel;
import com.elleto.autozibusiness.module.order.view.OrderFragment;
import com.elleto.autozibusiness.module.order.view.OrderFragment_MembersInjector;
import com.elleto.autozibusiness.module.order.viewmodel.OrderViewModel;
import com.elleto.autozibusiness.module.user.register.view.AuthFragment;
import com.elleto.autozibusiness.module.user.register.view.AuthSuccessFragment;
import com.elleto.autozibusiness.module.user.register.view.RegisterFragment;
import com.elleto.autozibusiness.module.user.safety.view.PassWordFragment;
import com.elleto.autozibusiness.module.user.safety.view.UserInfoFragment;
import com.elleto.autozibusiness.module.user.setting.viewmodel.SettingViewModel;
import com.elleto.autozibusiness.module.workspc.depot.view.InFragment;
import com.elleto.autozibusiness.module.workspc.depot.view.InFragment_MembersInjector;
import com.elleto.autozibusiness.module.workspc.depot.view.OutFragment;
import com.elleto.autozibusiness.module.workspc.depot.view.OutFragment_MembersInjector;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.InFragmentVm;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.OutFragmentVm;
import com.elleto.autozibusiness.module.workspc.record.view.IndentsFragment;
import com.elleto.autozibusiness.module.workspc.record.view.IndentsFragment_MembersInjector;
import com.elleto.autozibusiness.module.workspc.record.viewmodel.IndentsFragmentVm;
import com.elleto.autozibusiness.module.workspc.sale.view.VerifyOrdersFragment;
import com.elleto.autozibusiness.module.workspc.sale.view.VerifyOrdersFragment_MembersInjector;
import com.elleto.autozibusiness.module.workspc.sale.view.WareHouseFragment;
import com.elleto.autozibusiness.module.workspc.sale.view.WareHouseFragment_MembersInjector;
import com.elleto.autozibusiness.module.workspc.sale.viewmodel.VerifyOrdersVM;
import com.elleto.autozibusiness.module.workspc.sale.viewmodel.WareHouseVM;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragMentComponent implements FragMentComponent {
  /**
   * Shared source of the RequestApi for the twelve factories that take one (all but CarSeries,
   * CarModel, CarBrand, Setting and Workbench); it is not wrapped in DoubleCheck, so every get
   * goes back to the AppComponent.
   */
  private com_elleto_autozibusiness_injector_component_AppComponent_getRequestApi getRequestApiProvider;

  /**
   * Shared source of the Fragment for the twelve factories that take one (all but Category,
   * Notice, EditGood, Setting and WareHouse); like the RequestApi source it is not memoized, so
   * each get calls FragComponent.getFragment again.
   */
  private com_elleto_autozibusiness_injector_component_FragComponent_getFragment getFragmentProvider;

  /**
   * Each of the seventeen view-model providers below is a DoubleCheck wrapper: for one component
   * instance the first get builds the view model and later gets return that same object. Two
   * CategoryFragments injected by the same component would therefore share one CategoryViewModel,
   * while a second component builds its own.
   */
  private Provider<CategoryViewModel> provideCategoryViewModelProvider;

  private Provider<BrandViewModel> provideBrandViewModelProvider;

  private Provider<CarSeriesViewModel> provideCarSeriesViewModelProvider;

  private Provider<NoticeViewModel> provideNoticeViewModelProvider;

  private Provider<MessageViewModel> provideMsgViewModelProvider;

  private Provider<OrderViewModel> provideOrderViewModelProvider;

  private Provider<CarModelViewModel> provideCarModelViewModelProvider;

  private Provider<CarBrandViewModel> provideCarBrandViewModelProvider;

  private Provider<EditGoodVM> provideEditGoodVMProvider;

  private Provider<MainFrgViewModel> provideMainFrgViewModelProvider;

  private Provider<SettingViewModel> provideSettingViewModelProvider;

  private Provider<WorkbenchVm> provideWorkbenchVmProvider;

  private Provider<InFragmentVm> provideInFragmentVmProvider;

  private Provider<IndentsFragmentVm> provideIndentsFragmentVmProvider;

  private Provider<VerifyOrdersVM> provideVerifyOrdersFragmentVmProvider;

  private Provider<WareHouseVM> provideWareHouseVMProvider;

  private Provider<OutFragmentVm> provideOutFragmentVmProvider;

  /**
   * Reached only through Builder.build, which has already checked that both parent components are
   * set, so initialize passes them on without null checks.
   */
  private DaggerFragMentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These two adapters must be assigned before the factory calls below, which receive them as
    // arguments; assigned later, the factories would be handed null.
    this.getRequestApiProvider = new com_elleto_autozibusiness_injector_component_AppComponent_getRequestApi(builder.appComponent);
    this.getFragmentProvider = new com_elleto_autozibusiness_injector_component_FragComponent_getFragment(builder.fragComponent);
    this.provideCategoryViewModelProvider =
        DoubleCheck.provider(FragmentModule_ProvideCategoryViewModelFactory.create(builder.fragmentModule, getRequestApiProvider));
    this.provideBrandViewModelProvider =
        DoubleCheck.provider(FragmentModule_ProvideBrandViewModelFactory.create(builder.fragmentModule, getRequestApiProvider, getFragmentProvider));
    this.provideCarSeriesViewModelProvider =
        DoubleCheck.provider(FragmentModule_ProvideCarSeriesViewModelFactory.create(builder.fragmentModule, getFragmentProvider));
    this.provideNoticeViewModelProvider =
        DoubleCheck.provider(FragmentModule_ProvideNoticeViewModelFactory.create(builder.fragmentModule, getRequestApiProvider));
    this.provideMsgViewModelProvider =
        DoubleCheck.provider(FragmentModule_ProvideMsgViewModelFactory.create(builder.fragmentModule, getRequestApiProvider, getFragmentProvider));
    this.provideOrderViewModelProvider =
        DoubleCheck.provider(FragmentModule_ProvideOrderViewModelFactory.create(builder.fragmentModule, getRequestApiProvider, getFragmentProvider));
    this.provideCarModelViewModelProvider =
        DoubleCheck.provider(FragmentModule_ProvideCarModelViewModelFactory.create(builder.fragmentModule, getFragmentProvider));
    this.provideCarBrandViewModelProvider =
        DoubleCheck.provider(FragmentModule_ProvideCarBrandViewModelFactory.create(builder.fragmentModule, getFragmentProvider));
    this.provideEditGoodVMProvider =
        DoubleCheck.provider(FragmentModule_ProvideEditGoodVMFactory.create(builder.fragmentModule, getRequestApiProvider));
    this.provideMainFrgViewModelProvider =
        DoubleCheck.provider(FragmentModule_ProvideMainFrgViewModelFactory.create(builder.fragmentModule, getRequestApiProvider, getFragmentProvider));
    // The only view model built from the module alone, with neither a RequestApi nor a Fragment.
    this.provideSettingViewModelProvider =
        DoubleCheck.provider(FragmentModule_ProvideSettingViewModelFactory.create(builder.fragmentModule));
    this.provideWorkbenchVmProvider =
        DoubleCheck.provider(FragmentModule_ProvideWorkbenchVmFactory.create(builder.fragmentModule, getFragmentProvider));
    this.provideInFragmentVmProvider =
        DoubleCheck.provider(FragmentModule_ProvideInFragmentVmFactory.create(builder.fragmentModule, getRequestApiProvider, getFragmentProvider));
    this.provideIndentsFragmentVmProvider =
        DoubleCheck.provider(FragmentModule_ProvideIndentsFragmentVmFactory.create(builder.fragmentModule, getRequestApiProvider, getFragmentProvider));
    this.provideVerifyOrdersFragmentVmProvider =
        DoubleCheck.provider(FragmentModule_ProvideVerifyOrdersFragmentVmFactory.create(builder.fragmentModule, getRequestApiProvider, getFragmentProvider));
    this.provideWareHouseVMProvider =
        DoubleCheck.provider(FragmentModule_ProvideWareHouseVMFactory.create(builder.fragmentModule, getRequestApiProvider));
    this.provideOutFragmentVmProvider =
        DoubleCheck.provider(FragmentModule_ProvideOutFragmentVmFactory.create(builder.fragmentModule, getRequestApiProvider, getFragmentProvider));
  }

  /**
   * The overload is chosen at compile time by the declared type of the argument, so a subclass
   * held in a CategoryFragment variable receives only what CategoryFragment's injector sets.
   */
  @Override
  public void inject(CategoryFragment categoryFragment) {
    injectCategoryFragment(categoryFragment);
  }

  @Override
  public void inject(BrandFragment brandFragment) {
    injectBrandFragment(brandFragment);
  }

  @Override
  public void inject(CarSeriesFragment carSeriesFragment) {
    injectCarSeriesFragment(carSeriesFragment);
  }

  @Override
  public void inject(NoticeFragment noticeFragment) {
    injectNoticeFragment(noticeFragment);
  }

  @Override
  public void inject(MessageFragment messageFragment) {
    injectMessageFragment(messageFragment);
  }

  @Override
  public void inject(OrderFragment orderFragment) {
    injectOrderFragment(orderFragment);
  }

  /**
   * Like the AuthSuccessFragment, MessageActivity, PassWordFragment, AuthFragment,
   * UserInfoFragment and UserFragment overloads, this one has an empty body, so calling it leaves
   * the target untouched and reads no provider.
   */
  @Override
  public void inject(RegisterFragment registerFragment) {
  }

  @Override
  public void inject(AuthSuccessFragment authSuccessFragment) {
  }

  @Override
  public void inject(CarModelFragment carModelFragment) {
    injectCarModelFragment(carModelFragment);
  }

  @Override
  public void inject(CarBrandFragment carBrandFragment) {
    injectCarBrandFragment(carBrandFragment);
  }

  @Override
  public void inject(EditGoodFragment editGoodFragment) {
    injectEditGoodFragment(editGoodFragment);
  }

  @Override
  public void inject(MainFragment mainFragment) {
    injectMainFragment(mainFragment);
  }

  @Override
  public void inject(MessageActivity messageActivity) {
  }

  @Override
  public void inject(PassWordFragment passWordFragment) {
  }

  @Override
  public void inject(LeftMenuFragment leftMenuFragment) {
    injectLeftMenuFragment(leftMenuFragment);
  }

  @Override
  public void inject(AuthFragment authFragment) {
  }

  @Override
  public void inject(UserInfoFragment userInfoFragment) {
  }

  @Override
  public void inject(WorkbenchFragment workbenchFragment) {
    injectWorkbenchFragment(workbenchFragment);
  }

  @Override
  public void inject(InFragment inFragment) {
    injectInFragment(inFragment);
  }

  @Override
  public void inject(IndentsFragment indentsFragment) {
    injectIndentsFragment(indentsFragment);
  }

  @Override
  public void inject(VerifyOrdersFragment verifyOrdersFragment) {
    injectVerifyOrdersFragment(verifyOrdersFragment);
  }

  @Override
  public void inject(UserFragment userFragment) {
  }

  @Override
  public void inject(WareHouseFragment wareHouseFragment) {
    injectWareHouseFragment(wareHouseFragment);
  }

  @Override
  public void inject(OutFragment outFragment) {
    injectOutFragment(outFragment);
  }

  /**
   * Passes the DoubleCheck provider itself, not a built view model, to the fragment's injector;
   * any view model obtained from it is the single instance this component caches. The returned
   * instance is discarded by inject.
   */
  private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
    CategoryFragment_MembersInjector.injectMViewModel(instance, provideCategoryViewModelProvider);
    return instance;
  }

  private BrandFragment injectBrandFragment(BrandFragment instance) {
    BrandFragment_MembersInjector.injectMViewModel(instance, provideBrandViewModelProvider);
    return instance;
  }

  private CarSeriesFragment injectCarSeriesFragment(CarSeriesFragment instance) {
    CarSeriesFragment_MembersInjector.injectMViewModel(instance, provideCarSeriesViewModelProvider);
    return instance;
  }

  private NoticeFragment injectNoticeFragment(NoticeFragment instance) {
    NoticeFragment_MembersInjector.injectMViewModel(instance, provideNoticeViewModelProvider);
    return instance;
  }

  private MessageFragment injectMessageFragment(MessageFragment instance) {
    MessageFragment_MembersInjector.injectMViewModel(instance, provideMsgViewModelProvider);
    return instance;
  }

  private OrderFragment injectOrderFragment(OrderFragment instance) {
    OrderFragment_MembersInjector.injectMViewModel(instance, provideOrderViewModelProvider);
    return instance;
  }

  private CarModelFragment injectCarModelFragment(CarModelFragment instance) {
    CarModelFragment_MembersInjector.injectMViewModel(instance, provideCarModelViewModelProvider);
    return instance;
  }

  private CarBrandFragment injectCarBrandFragment(CarBrandFragment instance) {
    CarBrandFragment_MembersInjector.injectMViewModel(instance, provideCarBrandViewModelProvider);
    return instance;
  }

  private EditGoodFragment injectEditGoodFragment(EditGoodFragment instance) {
    EditGoodFragment_MembersInjector.injectMViewModel(instance, provideEditGoodVMProvider);
    return instance;
  }

  private MainFragment injectMainFragment(MainFragment instance) {
    // MainFragment's injector method is injectMVM, unlike the injectMViewModel calls above, and it
    // receives the MainFrgViewModel provider built from both RequestApi and Fragment.
    MainFragment_MembersInjector.injectMVM(instance, provideMainFrgViewModelProvider);
    return instance;
  }

  private LeftMenuFragment injectLeftMenuFragment(LeftMenuFragment instance) {
    // LeftMenuFragment is the one target fed the SettingViewModel, so it gets the view model that
    // needs neither parent component.
    LeftMenuFragment_MembersInjector.injectMViewModel(instance, provideSettingViewModelProvider);
    return instance;
  }

  private WorkbenchFragment injectWorkbenchFragment(WorkbenchFragment instance) {
    // From here to the end the workbench and warehouse-area fragments are set through injectMVm,
    // each with its own memoized provider, none shared between fragment types.
    WorkbenchFragment_MembersInjector.injectMVm(instance, provideWorkbenchVmProvider);
    return instance;
  }

  private InFragment injectInFragment(InFragment instance) {
    InFragment_MembersInjector.injectMVm(instance, provideInFragmentVmProvider);
    return instance;
  }

  private IndentsFragment injectIndentsFragment(IndentsFragment instance) {
    IndentsFragment_MembersInjector.injectMVm(instance, provideIndentsFragmentVmProvider);
    return instance;
  }

  private VerifyOrdersFragment injectVerifyOrdersFragment(VerifyOrdersFragment instance) {
    VerifyOrdersFragment_MembersInjector.injectMVm(instance, provideVerifyOrdersFragmentVmProvider);
    return instance;
  }

  private WareHouseFragment injectWareHouseFragment(WareHouseFragment instance) {
    WareHouseFragment_MembersInjector.injectMVm(instance, provideWareHouseVMProvider);
    return instance;
  }

  private OutFragment injectOutFragment(OutFragment instance) {
    OutFragment_MembersInjector.injectMVm(instance, provideOutFragmentVmProvider);
    return instance;
  }

  /**
   * Collects the module and the two parent components; setters may be called in any order and
   * repeated, the last value winning.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private FragComponent fragComponent;

    private Builder() {}

    /**
     * May be called more than once; each call makes a new component with its own DoubleCheck
     * caches, so view models are not shared between the results.
     */
    public FragMentComponent build() {
      if (fragmentModule == null) {
        // The default is stored in the builder field, so a later build on the same builder reuses
        // this FragmentModule instead of creating another.
        this.fragmentModule = new FragmentModule();
      }
      // The two parent components have no default because the RequestApi and Fragment come only
      // from them; a missing one raises IllegalStateException naming its class.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (fragComponent == null) {
        throw new IllegalStateException(FragComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragMentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Null is rejected here with NullPointerException rather than at build, so passing null
      // cannot be used to fall back to the default module.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder fragComponent(FragComponent fragComponent) {
      this.fragComponent = Preconditions.checkNotNull(fragComponent);
      return this;
    }
  }

  /**
   * Bridges AppComponent.getRequestApi into the Provider type the factories expect, holding the
   * parent component rather than a RequestApi, so each get reaches the parent again.
   */
  private static class com_elleto_autozibusiness_injector_component_AppComponent_getRequestApi implements Provider<RequestApi> {
    private final AppComponent appComponent;

    com_elleto_autozibusiness_injector_component_AppComponent_getRequestApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RequestApi get() {
      // A null from the parent turns into a NullPointerException with this message at the moment a
      // factory asks, not when the component is built.
      return Preconditions.checkNotNull(
          appComponent.getRequestApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridge for FragComponent.getFragment; with DaggerFragComponent as the parent, each get
   * passes its FragModule to FragModule_ProvideFragmentFactory again.
   */
  private static class com_elleto_autozibusiness_injector_component_FragComponent_getFragment implements Provider<Fragment> {
    private final FragComponent fragComponent;

    com_elleto_autozibusiness_injector_component_FragComponent_getFragment(FragComponent fragComponent) {
      this.fragComponent = fragComponent;
    }

    @Override
    public Fragment get() {
      // Rejects a null Fragment the same way, so the factories never receive null from this
      // source.
      return Preconditions.checkNotNull(
          fragComponent.getFragment(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
