/*
 * Declares the per-fragment Dagger graph, parallel to the activity graph. Each inject method fills
 * a fragment's @Inject fields from FragmentModule and from the provision methods of AppComponent
 * and FragComponent. Under @PerFragment, each scoped binding is built once per component instance.
 * A fragment that builds its own component therefore gets view models, an AppBar, page lists and
 * an ImagePicker separate from those of any other component.
 */
package com.elleto.autozibusiness.injector.component;

import com.elleto.autozibusiness.injector.PerFragment;
import com.elleto.autozibusiness.injector.module.FragmentModule;
import com.elleto.autozibusiness.module.askorder.view.BrandFragment;
import com.elleto.autozibusiness.module.askorder.view.CarBrandFragment;
import com.elleto.autozibusiness.module.askorder.view.CarModelFragment;
import com.elleto.autozibusiness.module.askorder.view.CarSeriesFragment;
import com.elleto.autozibusiness.module.askorder.view.CategoryFragment;
import com.elleto.autozibusiness.module.askorder.view.EditGoodFragment;
import com.elleto.autozibusiness.module.home.view.LeftMenuFragment;
import com.elleto.autozibusiness.module.home.view.MainFragment;
import com.elleto.autozibusiness.module.home.view.UserFragment;
import com.elleto.autozibusiness.module.home.view.WorkbenchFragment;
import com.elleto.autozibusiness.module.message.view.MessageActivity;
import com.elleto.autozibusiness.module.message.view.MessageFragment;
import com.elleto.autozibusiness.module.message.view.NoticeFragment;
import com.elleto.autozibusiness.module.order.view.OrderFragment;
import com.elleto.autozibusiness.module.user.register.view.AuthFragment;
import com.elleto.autozibusiness.module.user.register.view.AuthSuccessFragment;
import com.elleto.autozibusiness.module.user.register.view.RegisterFragment;
import com.elleto.autozibusiness.module.user.safety.view.PassWordFragment;
import com.elleto.autozibusiness.module.user.safety.view.UserInfoFragment;
import com.elleto.autozibusiness.module.workspc.depot.view.InFragment;
import com.elleto.autozibusiness.module.workspc.depot.view.OutFragment;
import com.elleto.autozibusiness.module.workspc.record.view.IndentsFragment;
import com.elleto.autozibusiness.module.workspc.sale.view.VerifyOrdersFragment;
import com.elleto.autozibusiness.module.workspc.sale.view.WareHouseFragment;

import dagger.Component;

/**
 * Many FragmentModule providers take a Fragment, which that module does not bind. The Fragment
 * therefore has to reach the graph through one of these dependency components.
 */
@PerFragment
@Component(dependencies = {AppComponent.class, FragComponent.class}, modules = {FragmentModule.class})
public interface FragMentComponent {

    // The capitalized parameter name has no effect. Dagger selects the overload by the argument's
    // static type and injects only the fields visible on that type's hierarchy.
    void inject(CategoryFragment Fragment);

    void inject(BrandFragment brandFragment);

    void inject(CarSeriesFragment carSeriesFragment);

    void inject(NoticeFragment noticeFragment);

    void inject(MessageFragment messageFragment);

    void inject(OrderFragment orderFragment);

    void inject(RegisterFragment registerFragment);

    void inject(AuthSuccessFragment authSuccessFragment);

    void inject(CarModelFragment carModelFragment);

    void inject(CarBrandFragment carBrandFragment);

    void inject(EditGoodFragment editGoodFragment);

    void inject(MainFragment mainFragment);

    void inject(MessageActivity messageActivity);

    void inject(PassWordFragment passWordFragment);

    void inject(LeftMenuFragment leftMenuFragment);

    void inject(AuthFragment authFragment);

    void inject(UserInfoFragment infoFragment);

    void inject(WorkbenchFragment workbenchFragment);

    void inject(InFragment inFragment);

    void inject(IndentsFragment indentsFragment);

    void inject(VerifyOrdersFragment verifyOrdersFragment);

    void inject(UserFragment userFragment);

    void inject(WareHouseFragment wareHouseFragment);

    // Each fragment class needs its own overload here. Injecting through a supertype's overload
    // would leave the subclass's own @Inject fields unset.
    void inject(OutFragment outFragment);
}
