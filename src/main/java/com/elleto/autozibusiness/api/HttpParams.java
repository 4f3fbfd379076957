/*
 * Builds the request parameters for the app's server calls, with one static method per call. Each
 * method makes a new HashMap, puts the server's field names against the given arguments or against
 * fixed values such as the page size, and returns it for the caller to send. Most methods return
 * text maps, but paramImageUpload returns OkHttp RequestBody parts for a multipart upload. The
 * methods share no fields, so they may be called in any order. A HashMap keeps no insertion order
 * and accepts null values, so a null argument is stored as a null entry under its key. Only
 * b2rOrderConfirm and paramImageUpload check a value before putting it.
 */
package com.elleto.autozibusiness.api;

import android.text.TextUtils;

import base.lib.util.AppUtils;

import com.elleto.autozibusiness.module.askorder.model.ConditionParamBean;
import com.elleto.autozibusiness.module.user.register.model.AuthImage;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds only static builder methods and no fields, so each returned map belongs to its caller
 * alone and can be changed before sending without affecting any other call.
 */
public class HttpParams {

    /**
     * Only cur_version comes from the caller. The m, a, project_id and ctype entries are fixed
     * strings that are sent unchanged on every version check.
     */
    public static Map<String, String> mobileCheckupdate(String clientSoftVersion) {
        Map<String, String> map = new HashMap<>();
        map.put("m", "MobileSystem");
        map.put("a", "checkVersion");
        map.put("project_id", "1041");
        map.put("ctype", "2");
        map.put("cur_version", clientSoftVersion);
        return map;
    }

    //登录
    public static Map<String, String> userLogin(String loginName, String pwd) {
        // The password is stored exactly as passed in. is4SApp is always the text "true", the same
        // flag msgLogin sends.
        Map<String, String> map = new HashMap<>();
        map.put("loginName", loginName);
        map.put("pwd", pwd);
        map.put("is4SApp", "true");
        return map;
    }

    //检测手机号接口
    public static Map<String, String> paramMAutoziCheckPhone(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        return map;
    }

    //验证码登录
    public static Map<String, String> msgLogin(String loginName, String mobilePhoneCode) {
        Map<String, String> map = new HashMap<>();
        // The loginName argument is sent under the key mobilePhone, not loginName, beside the
        // verification code.
        map.put("mobilePhone", loginName);
        map.put("mobilePhoneCode", mobilePhoneCode);
        map.put("is4SApp", "true");
        return map;
    }

    //注冊接口
    public static Map<String, String> paramMAutoziRegister(String name, String connector, String phone, String loginName, String pwd,
                                                          String pwdRepeat, String code, String invitationCode) {
        // The code argument goes under mobilePhoneCode, the same key msgLogin uses for its code.
        // pwd and pwdRepeat are both sent as given, with no comparison made here.
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("connector", connector);
        map.put("phone", phone);
        map.put("loginName", loginName);
        map.put("pwd", pwd);
        map.put("pwdRepeat", pwdRepeat);
        map.put("mobilePhoneCode", code);
        map.put("invitationCode", invitationCode);
        return map;
    }

    //订单 分页查看订单
    public static Map<String, String> listB2rOrder(String pageNo, String orderStatus, String orderType) {
        // pageNo is passed through as text and pageSize is fixed at "10", whichever page is asked
        // for.
        Map<String, String> map = new HashMap<>();
        map.put("orderStatus", orderStatus);
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        map.put("orderType", orderType);
        return map;
    }

    //订单详情
    public static Map<String, String> listB2rOrderDetail(String orderStatus, String orderType, String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderStatus", orderStatus);
        map.put("orderId", orderId);
        map.put("orderType", orderType);
        return map;
    }

    //个人信息
    public static Map<String, String> personalMessage(String name, String mobilePhone, String Email) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("mobilePhone", mobilePhone);
        map.put("Email", Email);
        return map;
    }

    //修改密码
    public static Map<String, String> updatePassword(String loginName, String oldPassword, String newPassword, String confirmPassword) {
        Map<String, String> map = new HashMap<>();
        map.put("loginName", loginName);
        map.put("oldPassword", oldPassword);
        map.put("newPassword", newPassword);
        map.put("confirmPassword", confirmPassword);
        return map;
    }

    //查看订单详情
    public static Map<String, String> b2rOrderDetails(String headId, String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("headId", headId);
        map.put("orderId", orderId);
        return map;
    }

    //订单确认
    public static Map<String, String> b2rOrderConfirm(String headId, String orderId, String confirmType, String wareHouseId, String confirmQuantity) {
        // headId, orderId and confirmType are always put, even when null. The two optional keys
        // are added only when TextUtils.isEmpty is false, meaning the value is neither null nor
        // zero length. For example, wareHouseId "" with confirmQuantity "3" gives four keys:
        // headId, orderId, confirmType and confirmQuantity.
        Map<String, String> map = new HashMap<>();
        map.put("headId", headId);
        map.put("orderId", orderId);
        map.put("confirmType", confirmType);
        if (!TextUtils.isEmpty(wareHouseId))
            map.put("wareHouseId", wareHouseId);
        if (!TextUtils.isEmpty(confirmQuantity))
            map.put("confirmQuantity", confirmQuantity);
        return map;
    }

    //确认销售/退货订单 orderConfirms :订单ID，仓库ID 多个订单用逗号分开，订单_订单_订单;仓库_仓库_仓库；
    //confirmType :确认类型（1：销售订单和退货订单确认出库；2:销售和退货订单换货；3:退货订单入库确认；4:移动客户确认收货）
    public static Map<String, String> b2rOrderConfirms(String orderConfirms, String confirmType) {
        // orderConfirms is passed as one already-joined string. Nothing here splits or checks it,
        // so the caller must build the format described above.
        Map<String, String> map = new HashMap<>();
        map.put("orderConfirms", orderConfirms);
        map.put("confirmType", confirmType);
        return map;
    }

    //询价单
    //客户端状态查询：1已询价 2已报价 3无报价
    //curPageNo 当前页码
    public static Map<String, String> listAskOrder(String selectId, String curPageNo) {
        // The page number goes under curPageNo rather than the pageNo key the other paged builders
        // use. The page size is still "10".
        Map<String, String> map = new HashMap<>();
        map.put("selectId", selectId);
        map.put("curPageNo", curPageNo);
        map.put("pageSize", "10");
        return map;
    }

    //查看询价单详情
    public static Map<String, String> askOrderId(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        return map;
    }

    //根据配件名称/件号获取相关数据
    public static Map<String, String> getPriceByOeBrand(String oe, String brandName) {
        Map<String, String> map = new HashMap<>();
        map.put("brandName", brandName);
        map.put("oe", oe);
        return map;
    }

    //分渠道获取报价
    public static Map<String, String> listChannels(String goodsType) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsType", goodsType);
        return map;
    }

    //去改价
    public static Map<String, String> changePrice(String info) {
        // The info string is sent unchanged as the only field.
        Map<String, String> map = new HashMap<>();
        map.put("info", info);
        return map;
    }

    //B2R保存/报价配件
    public static Map<String, String> vQuoteGoods(String askPriceOrderId, String saveStatus, String formDataStr, String carModelId) {
        // formDataStr is passed as a single pre-built string. Nothing here assembles or validates
        // the form data it holds.
        Map<String, String> map = new HashMap<>();
        map.put("askPriceOrderId", askPriceOrderId);
        map.put("saveStatus", saveStatus);
        map.put("formDataStr", formDataStr);
        map.put("carModelId", carModelId);
        return map;
    }


    //condition获取
    public static Map<String, String> paramCondition(ConditionParamBean conditionParam) {
        // Copies 18 public fields of the bean under keys with the same names. A null
        // conditionParam throws NullPointerException on the first read, and any null field becomes
        // a null entry.
        Map<String, String> map = new HashMap<>();
        map.put("categoryId", conditionParam.categoryId);
        map.put("categoryLevel", conditionParam.categoryLevel);
        map.put("brandIds", conditionParam.brandIds);
        map.put("carModelId", conditionParam.carModelId);
        map.put("keyWords", conditionParam.keyWords);
        map.put("vin", conditionParam.vin);
        map.put("oem", conditionParam.oem);
        map.put("searchGeneral", conditionParam.searchGeneral);
        map.put("goodsAttribute", conditionParam.goodsAttribute);
        map.put("attrOrder", conditionParam.attrOrder);
        map.put("type", conditionParam.type);
        map.put("wearingCategoryId", conditionParam.wearingCategoryId);
        map.put("goodsName", conditionParam.goodsName);
        map.put("gbc", conditionParam.gbc);
        map.put("gbn", conditionParam.gbn);
        map.put("carBrandId", conditionParam.carBrandId);
        map.put("carLogoId", conditionParam.carLogoId);
        map.put("carSeriesId", conditionParam.carSeriesId);
        return map;
    }

    //condition carSeries获取
    public static Map<String, String> paramConditionCarSeries(String carYear, String carSeriesId, String capacity, String flag, String carModelId, String mobileUniqueCode) {
        Map<String, String> map = new HashMap<>();
        map.put("carYear", carYear);
        map.put("carSeriesId", carSeriesId);
        map.put("carModelId", carModelId);
        map.put("capacity", capacity);
        map.put("flag", flag);
        // Page 1 combined with the fixed page size below asks for the whole list in one page, up
        // to 10000 rows.
        map.put("pageNo", "1");
        map.put("pageSize", "10000");  //这里写死为10000
        map.put("mobileUniqueCode", mobileUniqueCode);
        // sign is computed by AppUtils.getMD5UniqueDeviceid from the same mobileUniqueCode put
        // just above, so both entries always come from one value.
        map.put("sign", AppUtils.getMD5UniqueDeviceid(mobileUniqueCode));
        return map;
    }

    //condition car 品牌/车系获取
    public static Map<String, String> paramConditionCar(String carLogoId, String carSeriesId, String carModelId) {
        Map<String, String> map = new HashMap<>();
        map.put("carLogoId", carLogoId);
        map.put("carSeriesId", carSeriesId);
        map.put("carModelId", carModelId);
        return map;
    }

    /**
     * Puts all ten caller strings under keys with the same names, without checks. goodsIdListNotIn
     * is sent as one string.
     */
    public static Map<String, String> paramAddGoods(String oem, String category, String carModelId, String brandName, String goodsIdListNotIn, String infoMoreId, String brandId, String partyId, String needInvoice, String productId) {
        Map<String, String> map = new HashMap<>();
        map.put("oem", oem);
        map.put("category", category);
        map.put("carModelId", carModelId);
        map.put("brandName", brandName);
        map.put("goodsIdListNotIn", goodsIdListNotIn);
        map.put("infoMoreId", infoMoreId);
        map.put("brandId", brandId);
        map.put("partyId", partyId);
        map.put("needInvoice", needInvoice);
        map.put("productId", productId);
        return map;
    }

    public static Map<String, String> paramMAutoziDeleteAuditPhoto(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        return map;
    }

    /**
     * Returns body parts rather than text. type becomes a text/plain part. When imgFile is not
     * null, its contents become a second part with media type multipart/form-data. A null imgFile
     * leaves a map with only the type part.
     */
    public static Map<String, RequestBody> paramImageUpload(String type, File imgFile) {
        RequestBody type_body = RequestBody.create(MediaType.parse("text/plain"), type);
        Map<String, RequestBody> map = new HashMap<>();
        map.put("type", type_body);
        if (imgFile != null) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
            // The key embeds quote marks so that, written inside a name="..." header value, it
            // closes the name and appends a filename. For a file named a.jpg the key is file";
            // filename="a.jpg, which yields name="file"; filename="a.jpg".
            map.put("file\"; filename=\"" + imgFile.getName(), fileBody);

        }
        return map;
    }

    //完善用户信息
    public static Map<String, String> paramCompleteUserInfo(String areaId, String address, List<AuthImage> images) {
        // images must hold at least four entries, read by fixed position: 0 shop photo, 1 business
        // licence, 3 insCode image, 2 tax certificate. With fewer than four, get throws
        // IndexOutOfBoundsException, and a null element throws NullPointerException, either way
        // before any map is returned.
        Map<String, String> map = new HashMap<>();
        map.put("areaId", areaId);
        map.put("address", address);
        map.put("shopPhotoUrl", images.get(0).getImgUrl());
        map.put("businessLicenseImagePath", images.get(1).getImgUrl());
        map.put("insCodeImagePath", images.get(3).getImgUrl());
        map.put("taxCertificateImagePath", images.get(2).getImgUrl());
        return map;
    }

    /**
     * Pages through favourites with the same fixed page size of "10".
     */
    public static Map<String, String> paramMAutoziFavoriteGoods(String pageNo) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        return map;
    }

    //销售订单 orderStatus 订单状态 销售订单（10 :全部;20 :待发货;30 :已发货;40 :已确认收货;）退货订单（50 : 待入库;60 :已入库;）
    //orderHeaderStatus  退货订单Tag 首单有这个
    //orderType 订单类型 50049:销售订单;50048:退货订单;
    //keyWords 配件件号/配件中文名称/订单编号
    //timeRange  （全部，一周，一月，三月）
    public static Map<String, String> listOrder(String pageNo, String orderHeaderStatus, String orderStatus, String orderType, String keyWords, String timeRange) {
        // Every argument is put even when null or empty, so callers choose what an unused filter
        // holds.
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        map.put("orderStatus", orderStatus);
        map.put("orderHeaderStatus", orderHeaderStatus);
        map.put("orderType", orderType);
        map.put("keyWords", keyWords);
        map.put("timeRange", timeRange);
        map.put("queryType", "1");  // 1:1.0 销售单; 2:2.0 代仓单
        return map;
    }

    //销售/首单/退货单明细
    public static Map<String, String> orderHeaderView(String orderHeaderId, String orderStatus) {
        Map<String, String> map = new HashMap<>();
        map.put("orderHeaderId", orderHeaderId);
        map.put("orderStatus", orderStatus);  //orderStatus 首单没有值
        map.put("queryType", "1");  // 1:1.0 销售单; 2:2.0 代仓单
        return map;
    }

    public static Map<String, String> getGgcWareHouse(String orderType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderType", orderType);
        return map;
    }

    //直营店 直拍的订单列表
    public static Map<String, String> listDirectPurchase(int pageNo, String wareHouseId, String orderHeaderId) {
        // The int pageNo becomes decimal text by concatenation with an empty string, so 3 becomes
        // "3". listDirectPurchaseDetail, listMobileReturnOrderDetail, listMobileSalesOrder and
        // orderReminder do the same.
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        map.put("wareHouseId", wareHouseId);
        map.put("orderHeaderId", orderHeaderId);
        map.put("pageSize", "10");  //分页
        return map;
    }

    //直营店 直拍 订单明细 销售单，退货单是否显示在途商品
    public static Map<String, String> listDirectPurchaseDetail(int pageNo, String wareHouseId, String orderHeaderId, String appParam) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        map.put("wareHouseId", wareHouseId);
        map.put("orderHeaderId", orderHeaderId);
        map.put("appParam", appParam);
        map.put("pageSize", "10");  //分页
        return map;

    }

    //直营店订单 退货 退货单明细
    public static Map<String, String> listMobileReturnOrderDetail(int pageNo, String wareHouseId, String orderAddress, String buyerId, String appParam) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        map.put("wareHouseId", wareHouseId);
        map.put("orderAddress", orderAddress);
        map.put("buyerId", buyerId);
        map.put("appParam", appParam);
        map.put("pageSize", "10");  //分页
        return map;
    }

    //直营店订单 退货 申请退货列表
    public static Map<String, String> listMobileSalesOrder(int pageNo, String wareHouseId, String appParam) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        map.put("wareHouseId", wareHouseId);
        map.put("appParam", appParam);
        map.put("pageSize", "10");  //分页
        return map;
    }

    //直营店订单 直拍确认接口 businessType：业务类型（1：直营店首单关联确认；2：直营店多单关联确认；3：直营店退货订单不关联确认；4：直营店退货订单关联确认；）
    public static Map<String, String> confirmDirectPurchase(String wareHouseId, String salesOrderHeaderId, String businessType, String salesOrderIds) {
        // All four values are put as given. salesOrderIds is a single string, and businessType
        // takes one of the codes listed above.
        Map<String, String> map = new HashMap<>();
        map.put("wareHouseId", wareHouseId);
        map.put("salesOrderHeaderId", salesOrderHeaderId);
        map.put("businessType", businessType);
        map.put("salesOrderIds", salesOrderIds);
        return map;
    }

    //退货  申请退货
    public static Map<String, String> addMobileReturnOrder(String orderIds, String imperfections) {
        // The imperfections text is sent unchanged beside the order ids.
        Map<String, String> map = new HashMap<>();
        map.put("orderIds", orderIds);
        map.put("imperfections", imperfections);
        return map;
    }

    //提货  orderIds 多个订单用逗号分开 ;otherName : 司机姓名  otherCode : 司机电话   freight : 运费
    public static Map<String, String> addMobileSalesOrder(String orderIds, String otherName, String otherCode, String freight) {
        Map<String, String> map = new HashMap<>();
        map.put("orderIds", orderIds);
        map.put("otherName", otherName);
        map.put("otherCode", otherCode);
        map.put("freight", freight);
        return map;
    }


    //订单提醒
    public static Map<String, String> orderReminder(int pageNo) {
        // Same paging as the other int-page builders, with page size "10".
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "10");
        return map;
    }

    //品牌查询
    public static Map<String, String> brandQueryByName(String goodsType, String brandName) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsType", goodsType);
        map.put("brandName", brandName);
        return map;
    }

    //商品查询 pageNo :分页数 keyWords :搜索关键字
    public static Map<String, String> ggcGoodsSearch(String pageNo, String keyWords) {
        // Unlike the int-page builders, pageNo arrives here as text and is put without conversion.
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("keyWords", keyWords);
        map.put("pageSize", "10");
        return map;
    }

    //修改零售商品价格 零售端Id：ggcGoodsAttrId
    public static Map<String, String> editGoodsPriceLS(String ggcGoodsAttrId, String salePrice, String nonTaxPrice, String settlePrice) {
        // Prices are passed as text with no parsing or rounding, so "12.50" is sent as "12.50" and
        // the caller decides the format.
        Map<String, String> map = new HashMap<>();
        map.put("ggcGoodsAttrId", ggcGoodsAttrId);
        map.put("salePrice", salePrice);
        map.put("nonTaxPrice", nonTaxPrice);
        map.put("settlePrice", settlePrice);
        return map;
    }

    //零售产品 修改分销商品价格 分销端Id：ggcGoodsAttrId
    public static Map<String, String> editGoodsPriceFX(String ggcGoodsAttrId, String distributionPrice, String distributionSettlePrice, String storePrice) {
        // Uses the same ggcGoodsAttrId key as editGoodsPriceLS, with three distribution price
        // strings passed through unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("ggcGoodsAttrId", ggcGoodsAttrId);
        map.put("distributionPrice", distributionPrice);
        map.put("distributionSettlePrice", distributionSettlePrice);
        map.put("storePrice", storePrice);
        return map;
    }


}
