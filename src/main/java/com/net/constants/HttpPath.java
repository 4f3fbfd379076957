/*
 * Holds the server bases and relative endpoint paths as compile-time string constants, grouped by
 * labelled Javadoc comments. Each mAutozi path has no leading slash and ends in .mpi, the bdp
 * paths start with a slash, and the nested FIND class keeps full page addresses. Because every
 * field is a static final String literal, javac copies its value into each class that reads it, so
 * an edit takes effect only in classes recompiled against this one.
 */
package com.net.constants;

/**
 * Holds no instance state or methods; callers read the fields statically, for example
 * HttpPath.loginUrl.
 */
public class HttpPath {
    /**
     * Ends in '/', so plain concatenation with a path such as loginUrl gives exactly one separator
     * between the host part and mAutozi.
     */
    public static final String SERVER = "http://api.shop.example/";

    /**
     * Nothing in this class picks between SERVER and SERVER_TEST; that choice rests with the code
     * that reads them.
     */
    public static final String SERVER_TEST = "http://mobile.shop-test.example/";
    public static final String SERVER_JYJ = "http://gateway.shop.example/";// 正式
    /**
     * Uses a bare IP with an explicit port instead of a host name, and like the other bases ends
     * in '/', so the same relative paths join to it in the same way.
     */
    public static final String SERVER_JYJ_TEST = "http://172.16.21.171:9888/";//测试

    /**
     * Sits two folders below mAutozi (index/newIndex), unlike indexPageUrl further down, which
     * points at index/indexPage.mpi.
     */
    public static final String homeIndex = "mAutozi/index/newIndex/index.mpi"; // 新首页
    public static final String cartUrl = "mAutozi/shoppingcart/shoppingcartBase.mpi";//购物车列表
    public static final String listRecAddressUrl = "mAutozi/member/listRecAddress.mpi";//获取收货地址列表
    public static final String exchangeUrl = "mAutozi/integral/exchange.mpi"; // 积分兑换页面
    public static final String mobileCheckupdateUrl = "api.php";//升级更新
    /**
     * Same literal as mobileCheckupdateUrl on the line above; the two are separate constants, so
     * editing one leaves the other on the old value, and both use a .php file with no folder.
     */
    public static final String apiUrl = "api.php";
    /**
     * 合配方案
     */
    public static final String goEditRecAddressUrl = "mAutozi/member/goEditRecAddress.mpi";//编辑地址
    /**
     * Keep the mAutozi form when adding a path, no leading slash and an .mpi suffix, so it joins
     * the bases above the same way the existing ones do.
     */
    public static final String checkPhoneUrl = "mAutozi/login/checkPhone.mpi";//获取短信验证码
    public static final String registerUrl = "mAutozi/login/register.mpi";//用户注册
    public static final String loginUrl = "mAutozi/login/login.mpi";//用户登录
    /**
     * The path segment is listActivity, not the field's wording; search by the path when tracing
     * this constant.
     */
    public static final String findPromotionListUrl = "mAutozi/promotion/listActivity.mpi";//获取活动专场列表
    /**
     * The HasGoods variants differ from getProductByKeyWords and getProductBySaleCategory only by
     * that suffix, so each pair is two distinct endpoints.
     */
    public static final String getProductByKeyWordsAndHasGoods = "mAutozi/goods/getProductByKeyWordsAndHasGoods.mpi";//有零件商品
    public static final String getProductByKeyWords = "mAutozi/goods/getProductByKeyWords.mpi";//获取零件商品
    public static final String getProductBySaleCategoryAndHasGoods = "mAutozi/goods/getProductBySaleCategoryAndHasGoods.mpi";//有零件获取品种类商品，获取品种类商品
    public static final String getProductBySaleCategory = "mAutozi/goods/getProductBySaleCategory.mpi";//获取品种类商品
    public static final String listPurchaseGoodsUrl = "mAutozi/order/listPurchaseGoods.mpi";//获取用户备品
    public static final String getProductByCode = "mAutozi/goods/getProductByCode.mpi";//根据零件号查询商品
    public static final String userInfoUrl = "mAutozi/member/userInfo.mpi";//修改个人信息-信息
    /**
     * The path segment is getRdcInfo, not storage; getRdcInfos further down is a different
     * endpoint with a plural name.
     */
    public static final String getStorageInfoUrl = "mAutozi/goods/getRdcInfo.mpi";//查询库存
    public static final String loadDeliveryCycleUrl = "mAutozi/goods/loadDeliveryCycle.mpi";//查询运费
    public static final String listAdvertBannerUrl = "mAutozi/index/listAdvertBanner.mpi";//获取首页栏目
    public static final String basiInformationForGoodsUrl = "mAutozi/goods/basiInformationForGoods.mpi";

    /**
     * 发现
     */
    public static final String phoneGetCodeUrl = "mAutozi/login/phoneGetCode.mpi"; // 获取验证码
    public static final String findInformationListUrl = "mAutozi/index/listAutoInfo.mpi"; // 获取新闻列表
    public static final String findNoticeListUrl = "mAutozi/index/listArticle.mpi"; // 获取公告列表

    /**
     * 我的
     */
    public static final String editPasswordUrl = "mAutozi/member/editPassword.mpi";//修改密码
    public static final String  receivSupplierDirectSendOrderUrl = "mAutozi/order/receivSupplierDirectSendOrder.mpi"; // 收货
    /**
     * Three cancel paths exist, this one, cancelOrderUrl and cancelOrdersUrl, each distinct, so
     * choose by the path rather than by the similar field names.
     */
    public static final String  cancelOrderHeaderUrl = "mAutozi/order/cancelOrderHeader.mpi"; // 多张状态合并取消订单
    public static final String editPhoneUrl = "mAutozi/member/editPhone.mpi"; // 修改手机号码
    public static final String editUserImgUrl = "mAutozi/member/editUserImg.mpi"; // 修改头像
    public static final String editEnterpriseInfoUrl = "mAutozi/member/editEnterpriseInfo.mpi"; // 修改企业信息
    public static final String enterpriseNewInfoUrl = "mAutozi/member/enterpriseNewInfo.mpi"; // 企业信息
    public static final String goCertificationUrl = "mAutozi/member/goCertification.mpi"; // 认证页面

    /**
     * 寻配
     * */
    public static final String carDataList="/bdp/api/goods/list"; //车源数据列表
    public static final String carDataDetail="/bdp/api/goods/detail"; //车源数据详情
    /**
     * Like carDataList and carDataDetail, this and getCategory begin with '/' and end without
     * .mpi, under bdp/api/goods rather than mAutozi.
     */
    public static final String dataReplace="/bdp/api/goods/dataReplace";
    public static final String getCategory="/bdp/api/goods/getCategory";
    /**
     * 积分兑换
     */
    public static final String phoneFindPwdUrl = "mAutozi/login/phoneFindpassword.mpi";//密码找回、


    /**
     * 公用
     */
    public static final String shoppingCartGoodsNum = "mAutozi/goods/shoppingCartGoodsNum.mpi";//获得购物车的总数量

    /**
     * 二维帮
     */
    public static final String getSelectGiftUrl = "mAutozi/shoppingcart/selectReGoodsOneStepBuy.mpi";
    public static final String addChangeOrderSelectUrl = "mAutozi/order/addChangeOrderSelect.mpi";
    public static final String giftReceivingUrl = "mAutozi/member/giftReceiving.mpi";
    public static final String goCompleteUserInfoUrl = "mAutozi/member/goCompleteUserInfo.mpi"; // 完善资料页面
    public static final String editUserInfoUrl = "mAutozi/member/editUserInfo.mpi";//修改个人信息-基本信息
    /**
     * URL paths compare case-sensitively, so the capital B2R at the start of this segment and the
     * next one must be kept exactly as written.
     */
    public static final String B2RorderDetailsUrl = "mAutozi/order/B2RorderDetails.mpi"; // 获取订单详情
    public static final String B2RreturnOrderDetailsUrl = "mAutozi/order/B2RreturnOrderDetails.mpi"; // 获取退货订单详情
    /**
     * The b2r prefix is lowercase only in the field names here; the paths themselves sit in the
     * login folder with no B2R in them.
     */
    public static final String b2rLoginCheckPhone = "mAutozi/login/loginCheckPhone.mpi"; // 获取判断用户是否有权限面板
    public static final String b2rLogin = "mAutozi/login/phoneCodeLogin.mpi"; // 二维帮验证码登录
    public static final String listB2RHistoryOrderUrl = "mAutozi/order/listB2RHistoryOrder.mpi"; // 获取全部订单列表
    public static final String listB2RHistoryReturnOrderUrl = "mAutozi/order/listB2RHistoryReturnOrder.mpi"; // 获取退货订单列表
    public static final String getLzfinancePayToolsUrl = "mAutozi/pay/getLzfinancePayTools.mpi"; // 获取乐之花呗支付信息
    public static final String getPayUrl = "mAutozi/pay/getPayUrl.mpi"; // 微信借款才调
    public static final String getPayResultUrl = "mAutozi/pay/getPayResult.mpi"; // 获取支付结果
    public static final String getSMScodeUrl = "mAutozi/lzfinance/getSMScode.mpi"; // 获取验证码(短信)
    public static final String exeLoanUrl = "mAutozi/lzfinance/exeLoan.mpi"; // 客户提单借钱
    public static final String batchApplyLoanUrl = "mAutozi/lzfinance/batchApplyLoan.mpi"; // 批量借款前判断借款金额是否会通过
    public static final String exeBatchLoanUrl = "mAutozi/lzfinance/exeBatchLoan.mpi"; // 批量提单借钱
    public static final String exeMixedBatchLoan = "mAutozi/lzfinance/exeMixedBatchLoan.mpi"; //混合批次提交借款
    /**
     * Points at mixedBatchApplyLoan.mpi, a different endpoint from exeMixedBatchLoan above despite
     * the matching note; batchApplyLoanUrl is the non-mixed form.
     */
    public static final String mixedBatchApplyLoan = "mAutozi/lzfinance/mixedBatchApplyLoan.mpi"; //混合批次提交借款
    public static final String listSuitCarType = "mAutozi/goods/listSuitCarType.mpi"; //获取适用车型
    public static final String addAuditPhotoUrl = "mAutozi/member/addAuditPhoto.mpi"; // 上传打款图片
    public static final String applyLoanUrl = "mAutozi/lzfinance/applyLoan.mpi"; // 借款计算
    public static final String deleteAuditPhotoUrl = "mAutozi/member/deleteAuditPhoto.mpi"; // 删除上传图片
    public static final String getMessageCount = "mAutozi/member/getMessageCount.mpi"; // 消息条数
    public static final String listChangeOrderUrl = "mAutozi/order/listChangeOrder.mpi"; // 获取换货列表
    public static final String getUserPhone = "mAutozi/index/getUserPhone.mpi"; // 获取修改手机号码

    /**
     * 凑单
     */
    public static final String listCategoryUrl = "mAutozi/index/listCategory.mpi"; // 获取凑单类目
    public static final String listWearingCategoryUrl = "mAutozi/index/listWearingCategory.mpi"; // 获取凑单零配件方案类目
    public static final String listSecondWearingCategoryUrl = "mAutozi/index/listSecondWearingCategory.mpi"; // 获取凑单零配件二级类目
    public static final String listSecondCategoryUrl = "mAutozi/index/listSecondCategory.mpi"; // 获取凑单二级类目
    public static final String listBrandUrl = "mAutozi/index/listBrand.mpi";//获取品牌
    public static final String getJyjReserveUrl = "mAutozi/goods/getJyjReserve.mpi"; // 加油机出库余量
    public static final String listCarLogoUrl = "mAutozi/index/listCarLogo.mpi"; // 获取历史车系
    public static final String listCarModelUrl = "mAutozi/index/listCarModel.mpi"; // 获取历史车型
    public static final String getUserSupplier = "mAutozi/askorder/getUserSupplier.mpi"; // 获取商家列表
    public static final String addRecAddressUrl = "mAutozi/member/addRecAddress.mpi";//添加收货地址
    public static final String addTempPhotoUrl = "mAutozi/member/addTempPhoto.mpi";//上传货车单
    public static final String deleteAllMessagesUrl = "mAutozi/member/deleteAllMessages.mpi";//全部删除消息

    /**
     * 凑单
     */
    public static final String getRdcInfos = "mAutozi/goods/getRdcInfos.mpi"; // 获取仓库信息
    /**
     * A different path from exchangeCouponUrl further down, though both sit in the member folder.
     */
    public static final String exchangeCouponPopUrl = "mAutozi/member/exchangeCouponPop.mpi"; // 未登录积分兑换优惠券
    public static final String getCarModelListByVinUrl = "mAutozi/index/getCarModelListByVin.mpi"; // vin查询车型列表
    public static final String listHotCarModelUrl = "mAutozi/index/listHotCarModel.mpi"; // 车系热门车型列表
    public static final String saveCarModelId = "mAutozi/index/saveCarModelId.mpi"; // 保存车型信息
    public static final String myIntegralsUrl = "mAutozi/member/myIntegrals.mpi"; // 积分列表
    /**
     * Lives under redirect/ rather than mAutozi/, as getPointShopUrl does, yet still ends in .mpi.
     */
    public static final String giftTracksUrl = "redirect/queryKD.mpi"; // 积分物流跟踪
    /**
     * The field name contains del, but the path segment is createInvoice; tracing by path keeps it
     * apart from invoicedelAllCartUrl and invoicedelOneCartUrl.
     */
    public static final String createInvoicedelUrl = "mAutozi/orderInvoice/invoicing/createInvoice.mpi"; // 开票不成功删除开票地址
    public static final String exchangeCouponUrl = "mAutozi/member/exchangeCoupon.mpi"; // 优惠券兑换汇总
    public static final String enterInvoiceUrl = "mAutozi/member/enterInvoice.mpi";
    /**
     * These five, with createInvoicedelUrl, share the orderInvoice/invoicing folders, one level
     * deeper than most paths; enterInvoiceUrl above sits under member instead.
     */
    public static final String goInvoiceCartUrl = "mAutozi/orderInvoice/invoicing/goInvoiceCart.mpi";
    public static final String invoiceaddToCartUrl = "mAutozi/orderInvoice/invoicing/addToCart.mpi";
    public static final String invoicedelAllCartUrl = "mAutozi/orderInvoice/invoicing/delAllCart.mpi";
    public static final String invoicedelOneCartUrl = "mAutozi/orderInvoice/invoicing/delOneCart.mpi";
    public static final String listOrderInvoiceUrl = "mAutozi/orderInvoice/invoicing/listOrderInvoice.mpi";

    // 对外接口
    public static final String allAreasUrl = "mAutozi/login/getAllAreas.mpi";//获取全部地址
    /**
     * Same literal as allAreasUrl on the line above; two names for one path, each editable on its
     * own.
     */
    public static final String getAllAreasUrl = "mAutozi/login/getAllAreas.mpi";//获取全部地址
    /**
     * Separate from listCarModelUrl even though both notes mention history; the two paths differ
     * by the History segment.
     */
    public static final String listHistoryCarModelUrl = "mAutozi/index/listHistoryCarModel.mpi"; // 获取历史车型列表
    public static final String delHistoryCarModelUrl = "mAutozi/index/delHistoryCarModel.mpi"; // 删除单个历史车型
    public static final String clearHistoryCarModelUrl = "mAutozi/index/clearHistoryCarModel.mpi"; // 删除所有历史车型
    public static final String delPurchaseGoodsUrl = "mAutozi/order/delPurchaseGoods.mpi"; // 删除备品
    public static final String clearPurchaseGoodsUrl = "mAutozi/order/clearPurchaseGoods.mpi"; // 清空备品
    /**
     * Named without the Url suffix, like getUserPhone and listSuitCarType; in this class the
     * suffix has no effect on the value.
     */
    public static final String regularPurchaseGoods = "mAutozi/order/regularPurchaseGoods.mpi"; // 移动成功删除备品
    public static final String getThisGoodsSetUrl = "mAutozi/goods/getThisGoodsSet.mpi"; // 获取可凑单商品
    public static final String getQRCodePageUrl = "mAutozi/order/getQRCodePage.mpi"; // 获取包装商品二维码
    public static final String addOrdinaryInvoiceUrl = "mAutozi/member/addOrdinaryInvoice.mpi"; // 添加平台普通发票
    public static final String listHotSearchUrl = "mAutozi/index/listHotSearch.mpi"; // 热门搜索
    /**
     * Under the goods folder, unlike listCategoryUrl and listWearingCategoryUrl, which use index.
     */
    public static final String partCategoryList = "mAutozi/goods/partCategoryList.mpi"; // 获取商城品类
    public static final String wearingCategoryList = "mAutozi/goods/wearingCategoryList.mpi"; // 磨具方案品类

    /**
     * 开单
     */
    public static final String orderTracksUrl = "mAutozi/order/orderTracks.mpi"; // 快递接口
    /**
     * The only path in the xn folder.
     */
    public static final String getXnGroupIdByCarModelIdUrl = "mAutozi/xn/getXnGroupIdByCarModelId.mpi"; // 获取车辆组id

    /**
     * 我
     */
    public static final String proShareUrl = "mAutozi/promotion/proShareUrl.mpi"; // 分享链接
    /**
     * A different path from myIntegralsUrl, though both live under member.
     */
    public static final String myV2bIntegralsUrl = "mAutozi/member/myV2bIntegrals.mpi";

    /**
     * 加减购物车
     */
    public static final String shoppingRelatedUrl = "mAutozi/member/shoppingRelated.mpi"; // 关联推荐
    public static final String tradeRelatedUrl = "mAutozi/member/tradeRelated.mpi"; // 发现同行也在买

    /**
     * 工单
     */
    public static final String getGoodsControlUid = "mAutozi/goods/getGoodsControlUid.mpi";

    /**
     * 积分商场
     */
    public static final String getPointShopUrl = "redirect/jumpMsite.mpi";

    /**
     * 预约安装
     */
    public static final String getPayTools = "mAutozi/pay/getPayTools.mpi";
    /**
     * 新首页
     */
    public static final String indexPageUrl = "mAutozi/index/indexPage.mpi"; // 首页
    public static final String seekPageUrl = "mAutozi/index/seekPage.mpi"; // 凑单页
    /**
     * Listing, saving and reading the custom navigation are three separate member endpoints.
     */
    public static final String customNavigationListUrl = "mAutozi/member/customNavigationList.mpi"; // 获取自定义导航列表
    public static final String saveCustomNavigationUrl = "mAutozi/member/saveCustomNavigation.mpi"; // 添加所有自定义导航
    public static final String myCustomNavigationUrl = "mAutozi/member/myCustomNavigation.mpi"; // 获取自定义导航

    /**
     * 查询用户信息
     */
    public static final String userInformationUrl = "mAutozi/member/userInformation.mpi";

    /**
     * 找回密码
     */
    public static final String setNewPasswordByPhoneUrl = "mAutozi/login/setNewPasswordByPhone.mpi";

    /**
     * B端用户自己登录
     */
    public static final String completeUserInfoUrl = "mAutozi/login/completeUserInfo.mpi";
    /**
     * From here to the end the constants carry no notes; the Javadoc label above belongs only to
     * completeUserInfoUrl, so the folder in each path is their only grouping.
     */
    public static final String submitOrderForAskPriceUrl = "mAutozi/shoppingcart/submitOrderForAskPrice.mpi";
    public static final String askPriceGGCStepBuyUrl = "mAutozi/askorder/askPriceGGCStepBuy.mpi";
    public static final String changePromotionNewUrl = "mAutozi/shoppingcart/changePromotionNew.mpi";
    public static final String submitOrderUrl = "mAutozi/shoppingcart/submitOrder.mpi";
    public static final String orderHeaderViewUrl = "mAutozi/order/orderHeaderView.mpi";
    /**
     * payForOrderHeaderUrl and payForOrderHeadersUrl differ by one trailing s; a slip in that
     * letter would quietly reach the other endpoint.
     */
    public static final String payForOrderHeaderUrl = "mAutozi/pay/payForOrderHeader.mpi";
    public static final String payForOrderHeadersUrl = "mAutozi/pay/payForOrderHeaders.mpi";
    /**
     * Separate from B2RorderDetailsUrl and returnOrderDetailsUrl; all three are order-folder paths
     * with similar names.
     */
    public static final String orderDetailsUrl = "mAutozi/order/orderDetails.mpi";
    public static final String getGiftDetailUrl = "mAutozi/integral/giftDetail.mpi";
    public static final String shoppingcartArrivalCycleUrl = "mAutozi/shoppingcart/shoppingcartArrivalCycle.mpi";
    public static final String goConfirmOneStepBuyNewUrl = "mAutozi/shoppingcart/goConfirmOneStepBuyNew.mpi";
    public static final String changePromotionOneStepBuyUrl = "mAutozi/shoppingcart/changePromotionOneStepBuy.mpi";
    /**
     * The OneStepBuy paths, goConfirmOneStepBuyNew, changePromotionOneStepBuy and this one, mirror
     * goConfirmSCNew, changePromotionNew and submitOrder as distinct endpoints.
     */
    public static final String submitOrderOneStepBuyUrl = "mAutozi/shoppingcart/submitOrderOneStepBuy.mpi";
    public static final String getMyGiftUrl = "mAutozi/member/myGifts.mpi";
    public static final String goAddRecAddressUrl = "mAutozi/member/goAddRecAddress.mpi";
    public static final String getGoodsListUrl = "mAutozi/goods/listGoodsForGoods.mpi";
    public static final String addReturnOrderSelectUrl= "mAutozi/order/addReturnOrderSelect.mpi";
    public static final String goAddReturnOrderUrl= "mAutozi/order/goAddReturnOrder.mpi";
    public static final String editRecAddressUrl= "mAutozi/member/editRecAddress.mpi";
    public static final String delRecAddressUrl= "mAutozi/member/delRecAddress.mpi";
    public static final String listOrderUrl= "mAutozi/order/listOrder.mpi";
    public static final String cancelOrderUrl= "mAutozi/order/cancelOrder.mpi";
    public static final String deliveryGoodsUrl= "mAutozi/order/deliveryGoods.mpi";
    public static final String appraiseOrderUrl= "mAutozi/order/appraiseOrder.mpi";
    /**
     * The field says payOrder but the path is payOrders.mpi, distinct from payForOrderHeadersUrl.
     */
    public static final String payOrderUrl= "mAutozi/pay/payOrders.mpi";
    public static final String cancelOrdersUrl= "mAutozi/order/cancelOrders.mpi";
    public static final String returnOrderDetailsUrl= "mAutozi/order/returnOrderDetails.mpi";
    public static final String listReturnOrderUrl= "mAutozi/order/listReturnOrder.mpi";
    public static final String favoriteStoresUrl= "mAutozi/member/favoriteStores.mpi";
    /**
     * Stores and goods each get three member paths, favoriteX, cancelFavoriteX and clearFavoriteX,
     * and the store and goods forms differ only by that word.
     */
    public static final String clearFavoriteStoreUrl= "mAutozi/member/clearFavoriteStore.mpi";
    public static final String clearFavoriteGoodsUrl= "mAutozi/member/clearFavoriteGoods.mpi";
    public static final String cancelFavoriteStoreUrl= "mAutozi/member/cancelFavoriteStore.mpi";
    public static final String cancelFavoriteGoodsUrl= "mAutozi/member/cancelFavoriteGoods.mpi";
    public static final String favoriteGoodsUrl= "mAutozi/member/favoriteGoods.mpi";
    public static final String myCouponsUrl= "mAutozi/member/myCoupons.mpi";
    public static final String getCouponUrl= "mAutozi/promotion/getCoupon.mpi";
    public static final String myMessagesUrl= "mAutozi/member/myMessages.mpi";
    public static final String readMessageUrl= "mAutozi/member/readMessage.mpi";
    /**
     * A different path from getAllAreasUrl, though both sit in the login folder.
     */
    public static final String getAreasUrl= "mAutozi/login/getAreas.mpi";
    public static final String goConfirmSCNewUrl= "mAutozi/shoppingcart/goConfirmSCNew.mpi";
    public static final String myDrawRecordsUrl= "mAutozi/member/myDrawRecords.mpi";
    /**
     * Not the same endpoint as shoppingCartGoodsNum, which lives in the goods folder; this one is
     * under shoppingcart.
     */
    public static final String getShoppingCartNumUrl= "mAutozi/shoppingcart/getShoppingCartNum.mpi";

    /**
     * A non-static inner class, yet its fields are compile-time constants, so they are read as
     * HttpPath.FIND.BJ with no instance of either class.
     */
    public class FIND {
        /**
         * 线上地址
         */
        public static final String BJ = "http://m.wxjs.shop.example/#/autoziWx?wdId=5&token=";
        /**
         * The five autoziWx addresses differ only in their wdId query value, and each ends with an
         * empty token parameter, so a caller's token string is appended directly, as in WXCZ +
         * token.
         */
        public static final String WXCZ = "http://m.wxjs.shop.example/#/autoziWx?wdId=3&token=";
        public static final String GZM = "http://m.wxjs.shop.example/#/autoziWx?wdId=2&token=";
        public static final String ZD = "http://m.wxjs.shop.example/#/autoziWx?wdId=1&token=";
        /**
         * Uses the technicianCarlogo route in place of autoziWx and takes no wdId, but still ends
         * with token= for the appended value.
         */
        public static final String JSWZ = "http://m.wxjs.shop.example/#/technicianCarlogo?token=";
        public static final String DLT = "http://m.wxjs.shop.example/#/autoziWx?wdId=4&token=";
        /**
         * The only FIND entry with no '#' route and no trailing token parameter, so it is complete
         * as written.
         */
        public static final String OUTLOGIN = "http://wxjs.shop.example/api/user/outlogin";
    }
}
