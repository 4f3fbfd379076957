/*
 * Supplies the per-activity objects: an AppBar, a view model per screen, and a pager setup made of
 * two empty lists and an adapter on the activity's support FragmentManager. Most view models are
 * built from RequestApi alone, while a few also take the FragmentActivity or RxBus. None of those
 * inputs is provided in this module, so they come from the component's dependencies. Every method
 * carries @PerActivity, so within one CommonComponent each type is created at most once and shared
 * among all its consumers.
 */
package com.elleto.autozibusiness.injector.module;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.injector.PerActivity;
import com.elleto.autozibusiness.module.askorder.viewmodel.AskOrderDetailViewModel;
import com.elleto.autozibusiness.module.askorder.viewmodel.EditGoodViewModel;
import com.elleto.autozibusiness.module.askorder.viewmodel.InquiryVm;
import com.elleto.autozibusiness.module.askorder.viewmodel.OnSaleGoodsViewModel;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.FragmentPagerAdapter;
import com.elleto.autozibusiness.module.home.viewmodel.HomeViewModel;
import com.elleto.autozibusiness.module.home.viewmodel.MainViewModel;
import com.elleto.autozibusiness.module.message.viewmodel.MessageViewModel;
import com.elleto.autozibusiness.module.order.viewmodel.OrderInfoViewModel;
import com.elleto.autozibusiness.module.user.login.viewmodel.LoginViewModel;
import com.elleto.autozibusiness.module.user.register.viewmodel.FindBackPwdViewModel;
import com.elleto.autozibusiness.module.user.register.viewmodel.RegisterViewModel;
import com.elleto.autozibusiness.module.user.safety.viewmodel.SafetyViewModel;
import com.elleto.autozibusiness.module.user.setting.viewmodel.SettingViewModel;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.InDetailVM;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.InVm;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.OutDetailVM;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.OutVM;
import com.elleto.autozibusiness.module.workspc.directory.viewmodel.DirectoryVm;
import com.elleto.autozibusiness.module.workspc.record.viewmodel.RecordOrderDetailVM;
import com.elleto.autozibusiness.module.workspc.record.viewmodel.SaleRecordViewModel;
import com.elleto.autozibusiness.module.workspc.sale.viewmodel.SaleOrderDetailVM;
import com.elleto.autozibusiness.module.workspc.sale.viewmodel.SaleOrdersVM;
import com.elleto.autozibusiness.rxbus.RxBus;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class CommonModule {
    /**
     * Uses the one-argument constructor, unlike the two-argument form in FragmentModule. One
     * instance is shared by everything in this activity's component.
     */
    @PerActivity
    @Provides
    AppBar provideAppBar() {
        return new AppBar("");
    }

    @PerActivity
    @Provides
    MessageViewModel provideMsgViewModel(RequestApi requestApi) {
        return new MessageViewModel(requestApi);
    }

    @PerActivity
    @Provides
    MainViewModel provideMainViewModel(RequestApi requestApi) {
        return new MainViewModel(requestApi);
    }

    @PerActivity
    @Provides
    SettingViewModel provideSettingViewModel() {
        return new SettingViewModel();
    }

    @PerActivity
    @Provides
    LoginViewModel provideLoginViewModel(RequestApi requestApi) {
        return new LoginViewModel(requestApi);
    }

    @PerActivity
    @Provides
    OrderInfoViewModel provideOrderInfoViewModel(RequestApi requestApi) {
        return new OrderInfoViewModel(requestApi);
    }

    @PerActivity
    @Provides
    ArrayList<String> provideTitles() {
        return new ArrayList<>();
    }

    /**
     * The fragment list follows the same sharing as the titles: the activity and the adapter hold
     * one instance. It starts empty, and nothing in this module adds to it.
     */
    @PerActivity
    @Provides
    ArrayList<Fragment> provideFragments() {
        return new ArrayList<>();
    }


    /**
     * Builds the adapter on the activity's support FragmentManager, so its pages are hosted by the
     * activity itself rather than by a fragment. The two lists arrive through the scoped providers
     * above.
     */
    @PerActivity
    @Provides
    FragmentPagerAdapter provideAdapter(FragmentActivity activity, ArrayList<String> titles, ArrayList<Fragment> fragments) {
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(activity.getSupportFragmentManager(), titles, fragments);
        return adapter;
    }

    @PerActivity
    @Provides
    SafetyViewModel provideSafetyViewModel(RequestApi requestApi) {
        return new SafetyViewModel(requestApi);
    }

    @PerActivity
    @Provides
    OnSaleGoodsViewModel provideOnSaleGoodsViewModel(RequestApi requestApi, FragmentActivity activity) {
        return new OnSaleGoodsViewModel(requestApi, activity);
    }

    @PerActivity
    @Provides
    AskOrderDetailViewModel provideAskOrderDetailViewModel(RequestApi requestApi) {
        return new AskOrderDetailViewModel(requestApi);
    }

    /**
     * RegisterViewModel is also provided in FragmentModule. The two components are separate
     * graphs, so an activity and a fragment each get their own instance.
     */
    @PerActivity
    @Provides
    RegisterViewModel provideRegisterViewModel(RequestApi requestApi) {
        return new RegisterViewModel(requestApi);
    }

    @PerActivity
    @Provides
    FindBackPwdViewModel provideFindBackPwdViewModel(RequestApi requestApi) {
        return new FindBackPwdViewModel(requestApi);
    }

    @PerActivity
    @Provides
    EditGoodViewModel provideEditGoodViewModel(RequestApi requestApi) {
        return new EditGoodViewModel(requestApi);
    }

    /**
     * Parameters are declared as (activity, requestApi) and passed in that order.
     * CommonModule_ProvideHomeViewModelFactory calls this method with one provider per argument.
     */
    @PerActivity
    @Provides
    HomeViewModel provideHomeViewModel(FragmentActivity activity, RequestApi requestApi) {
        return new HomeViewModel(activity, requestApi);
    }

    @PerActivity
    @Provides
    SaleRecordViewModel provideSaleRecordViewModel(RequestApi requestApi) {
        return new SaleRecordViewModel(requestApi);
    }

    /**
     * The only provider in this module that needs RxBus. The bus is supplied from outside the
     * module, along with the activity.
     */
    @PerActivity
    @Provides
    InquiryVm provideInquiryVm(RxBus bus, RequestApi requestApi, FragmentActivity activity) {
        return new InquiryVm(bus, requestApi, activity);
    }

    /**
     * The method name differs from its return type InVm. Dagger matches bindings by return type
     * only, so the method name has no effect on injection.
     */
    @PerActivity
    @Provides
    InVm provideDepotVm(RequestApi requestApi) {
        return new InVm(requestApi);
    }

    @PerActivity
    @Provides
    SaleOrdersVM provideSaleOrdersVm(RequestApi requestApi) {
        return new SaleOrdersVM(requestApi);
    }

    @PerActivity
    @Provides
    SaleOrderDetailVM provideSaleOrderDetailVM(RequestApi requestApi) {
        return new SaleOrderDetailVM(requestApi);
    }

    @PerActivity
    @Provides
    RecordOrderDetailVM provideRecordOrderDetailVM(RequestApi requestApi) {
        return new RecordOrderDetailVM(requestApi);
    }

    @PerActivity
    @Provides
    InDetailVM provideInDetailVM(RequestApi requestApi) {
        return new InDetailVM(requestApi);
    }

    @PerActivity
    @Provides
    OutVM provideOutVM(RequestApi requestApi) {
        return new OutVM(requestApi);
    }

    @PerActivity
    @Provides
    OutDetailVM provideOutDetailVM(RequestApi requestApi) {
        return new OutDetailVM(requestApi);
    }

    @PerActivity
    @Provides
    DirectoryVm provideDirectoryVm(RequestApi requestApi) {
        return new DirectoryVm(requestApi);
    }
}
