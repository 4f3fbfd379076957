/*
 * Declares the per-activity Dagger graph. Each inject method fills the @Inject fields of one
 * screen type with objects from CommonModule and from the provision methods of AppComponent and
 * ActivityComponent. Because the component carries @PerActivity, every scoped binding in
 * CommonModule is built once per component instance, so all fields of the same type in one
 * activity share one object. A screen has to call its inject overload before it reads any injected
 * field, since the fields stay unset until then.
 */
package com.elleto.autozibusiness.injector.component;

import com.elleto.autozibusiness.injector.PerActivity;
import com.elleto.autozibusiness.injector.module.CommonModule;
import com.elleto.autozibusiness.module.askorder.view.AskOrderDetailActivity;
import com.elleto.autozibusiness.module.askorder.view.EditGoodActivity;
import com.elleto.autozibusiness.module.askorder.view.InquiryActivity;
import com.elleto.autozibusiness.module.askorder.view.SelectSaleGoodsActivity;
import com.elleto.autozibusiness.module.home.view.HomeActivity;
import com.elleto.autozibusiness.module.home.view.MainActivity;
import com.elleto.autozibusiness.module.message.view.MessageActivity;
import com.elleto.autozibusiness.module.message.view.MessageInfoActivity;
import com.elleto.autozibusiness.module.message.view.NoticeInfoActivity;
import com.elleto.autozibusiness.module.order.view.OrderActivity;
import com.elleto.autozibusiness.module.order.view.OrderInfoActivity;
import com.elleto.autozibusiness.module.user.about.view.AboutActivity;
import com.elleto.autozibusiness.module.user.login.view.LoginActivity;
import com.elleto.autozibusiness.module.user.login.view.LoginMsgActivity;
import com.elleto.autozibusiness.module.user.register.view.FindBackPwdActivity;
import com.elleto.autozibusiness.module.user.register.view.RegisterActivity;
import com.elleto.autozibusiness.module.user.safety.view.SafetyActivity;
import com.elleto.autozibusiness.module.user.setting.view.SettingActivity;
import com.elleto.autozibusiness.module.workspc.depot.view.InActivity;
import com.elleto.autozibusiness.module.workspc.depot.view.InDetailActivity;
import com.elleto.autozibusiness.module.workspc.depot.view.OutActivity;
import com.elleto.autozibusiness.module.workspc.depot.view.OutDetailActivity;
import com.elleto.autozibusiness.module.workspc.directory.view.DirectoryActivity;
import com.elleto.autozibusiness.module.workspc.record.view.RecordOrderDetailActivity;
import com.elleto.autozibusiness.module.workspc.record.view.SaleRecordActivity;
import com.elleto.autozibusiness.module.workspc.sale.view.SaleOrderDetailActivity;
import com.elleto.autozibusiness.module.workspc.sale.view.SaleOrdersActivity;

import dagger.Component;

/**
 * Both dependency components have to be handed to the builder before build(). Dagger's builder
 * refuses to create the component when a declared dependency is missing.
 */
@PerActivity
@Component(dependencies = {AppComponent.class, ActivityComponent.class}, modules = {CommonModule.class})
public interface CommonComponent {
    // Dagger picks the overload by the argument's static type. Passing a subclass through this
    // method injects only the fields declared on MessageActivity and its supertypes, not those
    // added by the subclass.
    void inject(MessageActivity activity);

    void inject(MessageInfoActivity activity);

    void inject(OrderActivity activity);

    void inject(HomeActivity activity);

    void inject(MainActivity activity);

    void inject(SettingActivity activity);

    void inject(SafetyActivity activity);

    void inject(LoginActivity activity);

    void inject(LoginMsgActivity activity);

    void inject(OrderInfoActivity activity);

    void inject(NoticeInfoActivity activity);

    void inject(AskOrderDetailActivity activity);

    void inject(SelectSaleGoodsActivity activity);

    void inject(RegisterActivity activity);

    void inject(FindBackPwdActivity activity);

    void inject(EditGoodActivity activity);

    void inject(SaleRecordActivity activity);

    void inject(AboutActivity activity);

    void inject(InquiryActivity activity);

    // The parameter names vary between overloads but have no effect; only the parameter type
    // decides which fields are filled.
    void inject(InActivity inActivity);

    void inject(InDetailActivity detailActivity);

    void inject(OutActivity outActivity);

    void inject(OutDetailActivity detailActivity);

    void inject(SaleOrdersActivity saleOrdersActivity);

    void inject(SaleOrderDetailActivity orderDetailActivity);

    void inject(RecordOrderDetailActivity recordOrderDetailActivity);

    // A new screen needs its own overload here, plus a provider somewhere in the graph for every
    // type it injects; otherwise the graph fails to compile.
    void inject(DirectoryActivity directoryActivity);
}
