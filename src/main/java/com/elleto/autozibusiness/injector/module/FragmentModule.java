/*
 * Supplies the per-fragment objects: an AppBar built with a false flag, a view model per fragment,
 * an ImagePicker with cropping off, and a pager made of two empty lists plus an adapter on the
 * fragment's child FragmentManager. Many view models take the host Fragment and RequestApi;
 * neither is provided in this module, so both come from the component's dependencies. Every method
 * is @PerFragment, so within one FragMentComponent each type is built once and shared. The page
 * lists, the adapter and the picker given to AuthViewModel are the same objects the fragment
 * receives in its own fields.
 */
package com.elleto.autozibusiness.injector.module;

import android.support.v4.app.Fragment;

import com.cropper.imagepicker.ImagePicker;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.injector.PerFragment;
import com.elleto.autozibusiness.module.askorder.viewmodel.BrandViewModel;
import com.elleto.autozibusiness.module.askorder.viewmodel.CarBrandViewModel;
import com.elleto.autozibusiness.module.askorder.viewmodel.CarModelViewModel;
import com.elleto.autozibusiness.module.askorder.viewmodel.CarSeriesViewModel;
import com.elleto.autozibusiness.module.askorder.viewmodel.CategoryViewModel;
import com.elleto.autozibusiness.module.askorder.viewmodel.EditGoodVM;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.FragmentPagerAdapter;
import com.elleto.autozibusiness.module.home.viewmodel.MainFrgViewModel;
import com.elleto.autozibusiness.module.home.viewmodel.UserViewMedel;
import com.elleto.autozibusiness.module.home.viewmodel.WorkbenchVm;
import com.elleto.autozibusiness.module.message.viewmodel.MessageViewModel;
import com.elleto.autozibusiness.module.message.viewmodel.NoticeViewModel;
import com.elleto.autozibusiness.module.order.viewmodel.OrderViewModel;
import com.elleto.autozibusiness.module.user.register.viewmodel.AuthViewModel;
import com.elleto.autozibusiness.module.user.register.viewmodel.RegisterViewModel;
import com.elleto.autozibusiness.module.user.safety.viewmodel.SafetyViewModel;
import com.elleto.autozibusiness.module.user.setting.viewmodel.SettingViewModel;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.InFragmentVm;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.OutFragmentVm;
import com.elleto.autozibusiness.module.workspc.record.viewmodel.IndentsFragmentVm;
import com.elleto.autozibusiness.module.workspc.sale.viewmodel.VerifyOrdersVM;
import com.elleto.autozibusiness.module.workspc.sale.viewmodel.WareHouseVM;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class FragmentModule {

    @PerFragment
    @Provides
    AppBar provideAppbar() {
        return new AppBar("", false);
    }

    /**
     * Unlike CommonModule's single-argument call, this one also passes the Fragment. The two
     * graphs build distinct MessageViewModel instances through different constructors.
     */
    @PerFragment
    @Provides
    MessageViewModel provideMsgViewModel(RequestApi requestApi,Fragment fragment) {
        return new MessageViewModel(requestApi,fragment);
    }

    @PerFragment
    @Provides
    NoticeViewModel provideNoticeViewModel(RequestApi requestApi) {
        return new NoticeViewModel(requestApi);
    }

    @PerFragment
    @Provides
    OrderViewModel provideOrderViewModel(RequestApi requestApi,Fragment fragment) {
        return new OrderViewModel(requestApi,fragment);
    }


    @PerFragment
    @Provides
    SafetyViewModel provideSafetyViewModel(RequestApi requestApi) {
        return new SafetyViewModel(requestApi);
    }


    @PerFragment
    @Provides
    CategoryViewModel provideCategoryViewModel(RequestApi requestApi) {
        return new CategoryViewModel(requestApi);
    }

    @PerFragment
    @Provides
    BrandViewModel provideBrandViewModel(RequestApi requestApi, Fragment fragment) {
        return new BrandViewModel(requestApi, fragment);
    }


    @PerFragment
    @Provides
    MainFrgViewModel provideMainFrgViewModel(RequestApi requestApi, Fragment fragment) {
        return new MainFrgViewModel(requestApi, fragment);
    }

    /**
     * Needs only the Fragment and no RequestApi. CarBrandViewModel, CarSeriesViewModel and
     * WorkbenchVm below are built the same way.
     */
    @PerFragment
    @Provides
    CarModelViewModel provideCarModelViewModel(Fragment fragment) {
        return new CarModelViewModel(fragment);
    }

    @PerFragment
    @Provides
    CarBrandViewModel provideCarBrandViewModel(Fragment fragment) {
        return new CarBrandViewModel(fragment);
    }

    @PerFragment
    @Provides
    EditGoodVM provideEditGoodVM(RequestApi requestApi) {
        return new EditGoodVM(requestApi);
    }


    @PerFragment
    @Provides
    RegisterViewModel provideRegisterViewModel(RequestApi requestApi) {
        return new RegisterViewModel(requestApi);
    }

    @PerFragment
    @Provides
    AuthViewModel provideAuth(RequestApi requestApi, ImagePicker mImagePicker) {
        return new AuthViewModel(requestApi, mImagePicker);
    }

    @PerFragment
    @Provides
    CarSeriesViewModel provideCarSeriesViewModel(Fragment fragment) {
        return new CarSeriesViewModel(fragment);
    }


    /**
     * Because the list is scoped, titles a fragment adds to its injected field land in the same
     * list object that is passed to provideAdapter.
     */
    @PerFragment
    @Provides
    ArrayList<String> provideTitles() {
        return new ArrayList<>();
    }

    @PerFragment
    @Provides
    ArrayList<Fragment> provideFragments() {
        return new ArrayList<>();
    }

    /**
     * Uses getChildFragmentManager, so the pager's pages are nested under this fragment instead of
     * the activity. CommonModule uses the activity's support manager instead.
     */
    @PerFragment
    @Provides
    FragmentPagerAdapter provideAdapter(Fragment fragment, ArrayList<String> titles, ArrayList<Fragment> fragments) {
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(fragment.getChildFragmentManager(), titles, fragments);
        return adapter;
    }


    @PerFragment
    @Provides
    WorkbenchVm provideWorkbenchVm(Fragment fragment) {
        return new WorkbenchVm(fragment);
    }

    @PerFragment
    @Provides
    InFragmentVm provideInFragmentVm(RequestApi requestApi, Fragment fragment) {
        return new InFragmentVm(requestApi, fragment);
    }

    @PerFragment
    @Provides
    IndentsFragmentVm provideIndentsFragmentVm(RequestApi requestApi, Fragment fragment) {
        return new IndentsFragmentVm(requestApi, fragment);
    }


    @PerFragment
    @Provides
    VerifyOrdersVM provideVerifyOrdersFragmentVm(RequestApi requestApi, Fragment fragment) {
        return new VerifyOrdersVM(requestApi, fragment);
    }

    /**
     * Parameters are declared as (requestApi, fragment) but passed to the constructor as
     * (fragment, requestApi). The method name mentions the fragment, yet Dagger keys this binding
     * only on its UserViewMedel return type.
     */
    @PerFragment
    @Provides
    UserViewMedel provideUserFragment(RequestApi requestApi, Fragment fragment) {
        return new UserViewMedel(fragment, requestApi);
    }

    @PerFragment
    @Provides
    ImagePicker provideImagePicker() {
        // Cropping is switched off before the picker is returned. Every consumer in this
        // fragment's graph, including AuthViewModel, gets that already-configured instance.
        ImagePicker mImagePicker = new ImagePicker();
        mImagePicker.setCropImage(false);
        return mImagePicker;
    }


    @PerFragment
    @Provides
    WareHouseVM provideWareHouseVM(RequestApi requestApi) {
        return new WareHouseVM(requestApi);
    }

    @PerFragment
    @Provides
    OutFragmentVm provideOutFragmentVm(RequestApi requestApi, Fragment fragment) {
        return new OutFragmentVm(requestApi, fragment);
    }


    /**
     * SettingViewModel, SafetyViewModel and RegisterViewModel are also provided in CommonModule. A
     * fragment and its activity each get their own instance because the two components are built
     * separately.
     */
    @PerFragment
    @Provides
    SettingViewModel provideSettingViewModel() {
        return new SettingViewModel();
    }

}
