/*
 * Holds the request paths for the server calls as string constants, most named like the HttpParams
 * builder whose map is sent with them. Paths must stay exactly as written, leading slash and
 * spelling included, since any change alters the address requested. Under standard relative URL
 * resolution, a path starting with "/" resolves from the host root, while one without resolves
 * against the base address's own path. The class has only constants and no methods.
 */
package com.elleto.autozibusiness.api;

/**
 * Every member is a static final String literal, which Java inlines into the classes that read it.
 * Changing a value therefore means recompiling those classes too.
 */
public class HttpPath {

    //升级
    public static final String mobileCheckupdateUrl = "api.php";
    //登录
    public static final String login = "/mAutozi/csLogin/csLogin.mpi";
    //检测手机号接口
    public static final String loginCheckPhone = "mAutozi/login/loginCheckPhone.mpi";
    //验证码登录
    public static final String phoneCodeLogin = "/mAutozi/login/phoneCodeLogin.mpi";
    //注冊
    public static final String registerUrl = "mAutozi/login/register.mpi";

    //审核状态
    public static final String getPhoneUid = "/mAutozi/login/getPhoneUid.mpi";
    //自主审核
    public static final String goCertificationUrl = "mAutozi/member/goCertification.mpi";
    //                 上传图片
    //移除审核图片
    public static final String deleteAuditPhotoUrl = "mAutozi/member/deleteAuditPhoto.mpi";
    //上传审核图片
    public static final String addAuditPhotoUrl = "mAutozi/member/addAuditPhoto.mpi";

    //完善用户信息
    public static final String completeUserInfoUrl = "mAutozi/login/completeUserInfo.mpi";

    //我的信息
    public static final String myInfo = "/mAutozi/goods/myInfo.mpi";

    //订单提醒
    public static final String orderReminder = "/mAutozi/goods/orderReminder.mpi";

    //系统信息
    public static final String systemHint = "/mAutozi/goods/systemHint.mpi";
    //个人信息
    public static final String personalMessage = "/mAutozi/goods/personalMessage.mpi";
    //修改密码
    public static final String updatePassword = "/mAutozi/goods/updatePassword.mpi";
    //未读信息
    public static final String unreadMessage = "/mAutozi/goods/unreadMessage.mpi";
    //信息标为已读
    public static final String readMessage = "mAutozi/massage/modifyMessageStatus.mpi";
    //指定号码的登陆工号信息
    public static final String telephoneBook = "mAutozi/massage/telephoneBook.mpi";
    //完善企业资料
    public static final String completeUserInfo = "/mAutozi/login/completeUserInfo.mpi";
    //平台通知
    public static final String articleDetail = "/mAutozi/goods/articleDetail.mpi";
    //B2R获取条件
    public static final String listConditions = "mAutozi/goods/listConditions.mpi";

    //直接下单 商品
    public static final String addGoods = "mAutozi/b2rAskPriceOrder/addGoods.mpi";
    //品牌查询
    public static final String brandQueryByName = "mAutozi/b2rAskPriceOrder/brandQueryByName.mpi";
    //完善报价单
    public static final String fillInOrder = "mAutozi/b2rAskPriceOrder/fillInOrder.mpi";
    //获取类型
    public static final String listGoodsType = "mAutozi/b2rAskPriceOrder/listGoodsType.mpi";
    //获取车系 车型 查询 如果没有就是 "条码车型" 车型为零
    public static final String listCarLogo = "mAutozi/index/listCarLogo.mpi";//品牌
    /**
     * Shares the mAutozi/index/ prefix with listCarLogo, statisticalSales and authorityList. The
     * carModelId the trailing note refers to is one of the keys paramConditionCar puts.
     */
    public static final String listCarModel = "mAutozi/index/listCarModel.mpi";//车系 //不传 carModelId就是条码车型
    //销售统计
    public static final String statisticalSales = "mAutozi/index/statisticalSales.mpi";    //4个统计,昨日,近1周,近1月,近3月
    /**
     * HttpParams has no builder with the same name as this path.
     */
    public static final String authorityList = "mAutozi/index/authorityList.mpi";//权限管理
    //是否有报价
    public static final String findStaticSalesOrder = "mAutozi/b2rOrder/findStaticSalesOrder.mpi";
    //订单确认
    public static final String b2rOrderConfirm = "/mAutozi/b2rOrder/b2rOrderConfirm.mpi";
    //订单 分页查看订单
    public static final String listB2rOrder = "/mAutozi/b2rOrder/listB2rOrder.mpi";
    //看订单详情
    public static final String b2rOrderDetails = "/mAutozi/b2rOrder/b2rOrderDetails.mpi";
    //                 入库订单
    //查看已经询价单的情况
    public static final String listAskOrder = "/mAutozi/b2rAskPriceOrder/listAskOrder.mpi";
    //根据配件名称/件号获取相关数据
    public static final String getPriceByOeBrand = "mAutozi/b2rAskPriceOrder/getPriceByOeBrand.mpi";
    //分渠道获取报价
    public static final String listChannels = "mAutozi/b2rAskPriceOrder/listChannels.mpi";
    //去改价
    public static final String gotoChangePrice = "mAutozi/b2rAskPriceOrder/gotoChangePrice.mpi";
    //提交改价
    public static final String submitChangePrice = "mAutozi/b2rAskPriceOrder/submitChangePrice.mpi";
    //取消
    public static final String cancleQuoteGoods = "mAutozi/b2rAskPriceOrder/cancleQuoteGoods.mpi";
    //B2R保存/报价配件
    public static final String vQuoteGoods = "mAutozi/b2rAskPriceOrder/vQuoteGoods.mpi";

    //销售/退货订单 确认   //List 值用逗号分开
    public static final String b2rOrderConfirms = "mAutozi/b2rOrder/b2rOrderConfirms.mpi";
    //退货订单 确认
    public static final String b2rReturnOrderConfirm = "/mAutozi/b2rOrder/b2rReturnOrderConfirms.mpi";

    //                  销售列表
    //销售/退货订单
    public static final String listOrder = "mAutozi/order/listOrder.mpi";
    //销售明细,首单列表
    public static final String orderHeaderView = "mAutozi/order/orderHeaderView.mpi";

    //                  代仓 -->直拍
    public static final String listMobileSalesOrder = "mAutozi/sales/listMobileSalesOrder.mpi";
    //                  直营店订单代仓单-退货列表
    public static final String listMobileReturnOrder = "mAutozi/sales/listMobileReturnOrder.mpi";
    /**
     * Sent with HttpParams.addMobileReturnOrder, which puts orderIds and imperfections.
     */
    public static final String addMobileReturnOrder = "mAutozi/sales/addMobileReturnOrder.mpi";
    /**
     * Sent with the builder of the same name, which puts pageNo, wareHouseId, orderAddress,
     * buyerId, appParam and a fixed page size.
     */
    public static final String listMobileReturnOrderDetail = "mAutozi/sales/listMobileReturnOrderDetail.mpi";
    /**
     * HttpParams has no builder with this name. The path sits beside the other mAutozi/sales/
     * routes.
     */
    public static final String listMobileSalesOrderDetail = "mAutozi/sales/listMobileSalesOrderDetail.mpi";
    /**
     * Sent with HttpParams.addMobileSalesOrder, where orderIds is one string joined with commas.
     */
    public static final String addMobileSalesOrder = "mAutozi/sales/addMobileSalesOrder.mpi";

    //    直营店订单 直拍入口
    public static final String listDirectPurchase = "moblile/purchase/listDirectPurchase.mpi";
    /**
     * Uses the moblile/purchase/ prefix exactly as written, not mAutozi/. Its builder adds
     * appParam to the fields listDirectPurchase sends.
     */
    public static final String listDirectPurchaseDetail = "moblile/purchase/listDirectPurchaseDetail.mpi";
    /**
     * Sent with HttpParams.confirmDirectPurchase, whose comment lists the businessType codes.
     */
    public static final String confirmDirectPurchase = "moblile/purchase/confirmDirectPurchase.mpi";

    //                  代仓 -->退货 入口
    public static final String directPurchaseReturn = "moblile/purchase/directPurchaseReturn.mpi";
    /**
     * Has no builder of the same name in HttpParams and shares the moblile/purchase/ prefix with
     * the direct purchase routes.
     */
    public static final String directPurchaseDetailReturn = "moblile/purchase/directPurchaseDetailReturn.mpi";


    //获取单位,仓库,读取 订单个数
    public static final String getGgcWareHouse = "moblile/purchase/getGgcWareHouse.mpi";
    /**
     * Shares the moblile/purchase/ prefix with getGgcWareHouse, whose builder sends only
     * orderType.
     */
    public static final String getGgcWareHousetotalOrderNum = "moblile/purchase/getGgcWareHousetotalOrderNum.mpi";

    //                  商品管理
    //零售产品-上架
    public static final String retailCataloguesUpLS = "m2vMobile/ggcGoodsAttr/retailCataloguesUpLS.mpi";
    //零售产品-下架
    public static final String retailCataloguesDownLS = "m2vMobile/ggcGoodsAttr/retailCataloguesDownLS.mpi";
    //零售产品 分销下架
    public static final String distributionCataloguesDownFX = "m2vMobile/ggcGoodsAttr/distributionCataloguesDownFX.mpi";
    //零售产品 分销上架
    public static final String distributionCataloguesUpFX = "m2vMobile/ggcGoodsAttr/distributionCataloguesUpFX.mpi";
    //修改零售商品价格
    public static final String editGoodsPriceLS = "m2vMobile/ggcGoodsAttr/editGoodsPriceLS.mpi";
    //零售产品 修改分销商品价格
    public static final String editGoodsPriceFX = "m2vMobile/ggcGoodsAttr/editGoodsPriceFX.mpi";
    //零售产品 监听分销下架 把当前零售商品下的所有分销商品设置为下架状态
    public static final String editGoodsStatusDownFX = "m2vMobile/ggcGoodsAttr/editGoodsStatusDownFX.mpi";
    //零售产品 监听分销上架  把当前零售商品下的所有分销商品设置为上架状态
    public static final String editGoodsStatusUpFX = "m2vMobile/ggcGoodsAttr/editGoodsStatusUpFX.mpi";
    //零售产品 监听零售下架  把当前零售商品下的所有分销商品设置为下架状态
    public static final String editGoodsStatusDownLS = "m2vMobile/ggcGoodsAttr/editGoodsStatusDownLS.mpi";
    //零售产品 监听零售上架  把当前零售商品下的所有分销商品设置为上架状态
    public static final String editGoodsStatusUpLS = "m2vMobile/ggcGoodsAttr/editGoodsStatusUpLS.mpi";

}
