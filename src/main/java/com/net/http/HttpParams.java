/*
 * Builds the parameter map of each server call from the call's arguments, keyed by the server's
 * field names. Most builders go through the private map helper, which pairs its arguments by
 * position. Some start from another builder here and add keys. Four forward to the other
 * HttpParams class and return its map. Only paramImageUpload yields request bodies; every other
 * builder yields plain strings.
 */
package com.net.http;

import com.elnelin.authentication.AuthImage;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Static builders for the request parameters of HttpRequest and JyjHttpRequest. Each call returns
 * a new HashMap. Builders that the app's other HttpParams (com.elleto.autozibusiness.api) already
 * has are handed on to it.
 */
public class HttpParams {

    /**
     * Reads the arguments as key, value, key, value, and so on. With an odd count, the last key
     * reads past the end and throws ArrayIndexOutOfBoundsException. A key given twice keeps its
     * later value, and a null value is stored as null under its key. E.g. map("pageNo", "1",
     * "pageSize", "20") gives {pageNo=1, pageSize=20}.
     */
    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static Map<String, String> paramEmpty() {
        // With no arguments the loop never runs, so the result is an empty HashMap that callers
        // can still add to.
        return map();
    }

    public static Map<String, String> getMessageCount() {
        // The message count needs no parameters of its own, so this returns the empty map.
        return paramEmpty();
    }

    public static Map<String, String> paramMAutoziMemberUserInformation() {
        return paramEmpty();
    }

    public static Map<String, String> paramMyMessages(String pageNo, String pageSize) {
        // Page number and size go as text, exactly as the caller formats them; nothing here parses
        // or checks them.
        return map("pageNo", pageNo, "pageSize", pageSize);
    }

    public static Map<String, String> paramReadMessage(String messageId) {
        // A null id is stored under messageId as a null value, not left out.
        return map("messageId", messageId);
    }

    // ---------------- 登录注册 / 认证 ----------------

    public static Map<String, String> paramMAutoziCheckPhone(String phone) {
        // Forwards to the other HttpParams class, where the key names for the phone are decided.
        return com.elleto.autozibusiness.api.HttpParams.paramMAutoziCheckPhone(phone);
    }

    public static Map<String, String> paramMAutoziRegister(String partyName, String connectorName, String connectorPhone, String loginName,
                                                           String pwd, String pwdRepeat, String valideCode, String invitationCode) {
        // Both passwords go as given. Nothing here compares pwd with pwdRepeat or checks the code.
        return map("partyName", partyName, "connectorName", connectorName, "connectorPhone", connectorPhone, "loginName", loginName,
                "pwd", pwd, "pwdRepeat", pwdRepeat, "valideCode", valideCode, "invitationCode", invitationCode);
    }

    public static Map<String, String> paramMAutoziGetAreas(String parentAreaId) {
        return map("parentAreaId", parentAreaId);
    }

    public static Map<String, String> paramMAutoziLoginCompleteUserInfo(String areaId, String contact, String contactPhone, String address, String email) {
        return map("areaId", areaId, "contact", contact, "contactPhone", contactPhone, "address", address, "email", email);
    }

    public static Map<String, String> paramMAutoziDeleteAuditPhoto(String type) {
        // Forwards to the other HttpParams class unchanged.
        return com.elleto.autozibusiness.api.HttpParams.paramMAutoziDeleteAuditPhoto(type);
    }

    public static Map<String, RequestBody> paramImageUpload(String type, File imgFile) {
        // Built in the other HttpParams class from the type and the file, so this map's values are
        // request bodies rather than strings.
        return com.elleto.autozibusiness.api.HttpParams.paramImageUpload(type, imgFile);
    }

    /** The four certificate images by position: shop, business licence, organisation code, tax. */
    public static Map<String, String> paramCompleteUserInfo(String areaId, String address, String email, List<AuthImage> images) {
        // Needs at least four images, read at indexes 0 to 3. Fewer throws
        // IndexOutOfBoundsException, and any beyond the fourth are ignored. Each value is that
        // image's getImgUrl().
        return map("areaId", areaId, "address", address, "email", email,
                "shopPhotoUrl", images.get(0).getImgUrl(), "businessLicenseImagePath", images.get(1).getImgUrl(),
                "insCodeImagePath", images.get(2).getImgUrl(), "taxCertificateImagePath", images.get(3).getImgUrl());
    }

    public static Map<String, String> paramPhoneGetCode(String phone) {
        return map("phone", phone);
    }

    public static Map<String, String> paramPhoneFindPwd(String phone, String valideCode) {
        // paramEditPhone reuses this builder, so a change here changes both requests.
        return map("phone", phone, "valideCode", valideCode);
    }

    public static Map<String, String> paramSetNewPasswordByPhone(String phone, String valideCode, String pwd, String pwdRepeat) {
        // Phone and code use the same phone and valideCode keys as paramPhoneFindPwd, plus the new
        // password twice.
        return map("phone", phone, "valideCode", valideCode, "pwd", pwd, "pwdRepeat", pwdRepeat);
    }

    public static Map<String, String> paramResetPwd(String oldPwd, String pwd, String pwdRepeat) {
        // The old password and the new one twice; nothing is compared before sending.
        return map("oldPwd", oldPwd, "pwd", pwd, "pwdRepeat", pwdRepeat);
    }

    public static Map<String, String> paramEditPhone(String phone, String valideCode) {
        // Changing the phone sends the same two keys, phone and valideCode, as the recovery step.
        return paramPhoneFindPwd(phone, valideCode);
    }

    public static Map<String, String> paramEditUserInfo(String userName, String email) {
        return map("userName", userName, "email", email);
    }

    public static Map<String, String> paramEditEnterpriseInfo(String areaId, String address, String connectorName, String connectorPhone,
                                                              String companyPhone, String postCode, String fax, String taxNo,
                                                              String settlementName, String settlementPhone) {
        // All ten keys are always present, each holding whatever the caller gives, null included.
        return map("areaId", areaId, "address", address, "connectorName", connectorName, "connectorPhone", connectorPhone,
                "companyPhone", companyPhone, "postCode", postCode, "fax", fax, "taxNo", taxNo,
                "settlementName", settlementName, "settlementPhone", settlementPhone);
    }

    // ---------------- 首页 / 商品 ----------------

    public static Map<String, String> indexPage(String type, String version, String versionId, String areaId) {
        // Every key is present even when its argument is null, since map stores null values too.
        return map("type", type, "version", version, "versionId", versionId, "areaId", areaId);
    }

    public static Map<String, String> paramMAutoziIndexListAutoInfo(String pageNo, String pageSize) {
        // The same pageNo and pageSize pair as paramPageNo, built separately.
        return map("pageNo", pageNo, "pageSize", pageSize);
    }

    public static Map<String, String> paramMyCustomNavigation(String type, String token) {
        // Base map for paramCustomNavigationList and paramSaveCustomNavigation, so a key added
        // here reaches both.
        return map("type", type, "token", token);
    }

    public static Map<String, String> paramCustomNavigationList(String type, String token) {
        // Reading the list sends the same type and token keys as paramMyCustomNavigation.
        return paramMyCustomNavigation(type, token);
    }

    public static Map<String, String> paramSaveCustomNavigation(String ids, String type, String token) {
        // Starts from the type and token map and adds ids. The new key does not clash with the two
        // already there, so nothing is overwritten.
        Map<String, String> map = paramMyCustomNavigation(type, token);
        map.put("ids", ids);
        return map;
    }

    public static Map<String, String> MAutoziGoodsListGoodsForGoods(String isSpecStore, String categoryId) {
        return map("isSpecStore", isSpecStore, "categoryId", categoryId);
    }

    public static Map<String, String> paramMAutoziOrderListPurchaseGoodsById(String categoryId, String pageNo, String pageSize) {
        return map("categoryId", categoryId, "pageNo", pageNo, "pageSize", pageSize);
    }

    /** A page of a list of the user centre (favourites, coupons, points, purchase records). */
    public static Map<String, String> paramPageNo(String pageNo, String pageSize) {
        return map("pageNo", pageNo, "pageSize", pageSize);
    }

    public static Map<String, String> categoryList(String parentId, String level) {
        return map("parentId", parentId, "level", level);
    }

    public static Map<String, String> listHotSearch(String areaStoreId) {
        return map("areaStoreId", areaStoreId);
    }

    public static Map<String, String> basiInformationForGoods(String goodsId, String isNeedInvoice) {
        // isNeedInvoice goes as the caller's string. The same key recurs in the cart,
        // delivery-cycle and order builders below.
        return map("goodsId", goodsId, "isNeedInvoice", isNeedInvoice);
    }

    public static Map<String, String> paramMAutoziGoodsGetThisGoodsSet(String goodsId) {
        return map("goodsId", goodsId);
    }

    public static Map<String, String> paramGoodsIds(String goodsIds) {
        // One string under goodsIds, so several ids must already be joined by the caller.
        return map("goodsIds", goodsIds);
    }

    public static Map<String, String> paramStoreIds(String goodsIds) {
        // This one-argument overload sends its argument under "goodsIds", exactly as paramGoodsIds
        // does.
        return paramGoodsIds(goodsIds);
    }

    public static Map<String, String> paramFavoriteStoreIds(String storeIds) {
        // Sends under storeIds, unlike the one-argument paramStoreIds, which uses goodsIds.
        return map("storeIds", storeIds);
    }

    public static Map<String, String> paramStoreIds(String goodsIds, String isNeedInvoice) {
        // The two-argument overload returns the delivery-cycle map of goodsIds and isNeedInvoice,
        // not a store map.
        return paramMAutoziDeliveryArrivalCycle(goodsIds, isNeedInvoice);
    }

    public static Map<String, String> paramMAutoziDeliveryArrivalCycle(String goodsIds, String isNeedInvoice) {
        return map("goodsIds", goodsIds, "isNeedInvoice", isNeedInvoice);
    }

    public static Map<String, String> paramMAutozihoppingcartArrivalCycle(String goodsIds, String isNeedInvoice) {
        // Shares the goodsIds and isNeedInvoice map of paramMAutoziDeliveryArrivalCycle.
        return paramMAutoziDeliveryArrivalCycle(goodsIds, isNeedInvoice);
    }

    public static Map<String, String> paramMAutoziGetProductBySaleCategory(String isSpecStore, String code, String carModelId,
                                                                          String carStructure, String mobileUniqueCode, String pCode) {
        return map("isSpecStore", isSpecStore, "code", code, "carModelId", carModelId, "carStructure", carStructure,
                "mobileUniqueCode", mobileUniqueCode, "pCode", pCode);
    }

    public static Map<String, String> paramMAutoziGetProductByKeyWordsAndHasGoods(String isSpecStore, String keyWords, String carModelId) {
        return map("isSpecStore", isSpecStore, "keyWords", keyWords, "carModelId", carModelId);
    }

    // ---------------- 车型 ----------------

    public static Map<String, String> paramGetVin(String vin, String mobileUniqueCode) {
        return map("vin", vin, "mobileUniqueCode", mobileUniqueCode);
    }

    public static Map<String, String> listCarLogo(String carLogoId, String carSeriesId, String carModelId) {
        // Handed to paramConditionCar of the other HttpParams class, which decides the keys for
        // the three ids.
        return com.elleto.autozibusiness.api.HttpParams.paramConditionCar(carLogoId, carSeriesId, carModelId);
    }

    public static Map<String, String> getXNGroupIdByCarModel(String carLogoId, String carSeriesId, String carModelId) {
        // Reuses listCarLogo, so it sends the same three ids under the same keys.
        return listCarLogo(carLogoId, carSeriesId, carModelId);
    }

    public static Map<String, String> delHistoryCarModel(String id) {
        return map("id", id);
    }

    // ---------------- 维修资料 / 技师 ----------------

    public static Map<String, String> getCarLogo(String contentType) {
        return map("contentType", contentType);
    }

    public static Map<String, String> getCarBrand(String carLogoCode, String contentType) {
        // getCarLogo, getCarBrand, getModelGroup and getModelYear each send contentType plus one
        // code: the code picked at the level before, e.g. carLogoCode here and carSeriesCode in
        // getModelGroup.
        return map("carLogoCode", carLogoCode, "contentType", contentType);
    }

    public static Map<String, String> getModelGroup(String carSeriesCode, String contentType) {
        return map("carSeriesCode", carSeriesCode, "contentType", contentType);
    }

    public static Map<String, String> getModelYear(String modelGroupCode, String contentType) {
        return map("modelGroupCode", modelGroupCode, "contentType", contentType);
    }

    public static Map<String, String> getCarModel(String modelGroupCode, String modelYear, String contentType, int pageNum) {
        // pageNum is the one int and is turned into text by concatenation. pageNum 3 gives "3",
        // and a negative value keeps its minus sign.
        return map("modelGroupCode", modelGroupCode, "modelYear", modelYear, "contentType", contentType, "pageNum", "" + pageNum);
    }

    public static Map<String, String> getTechCategory(String categoryType, String parentCode, String level, String carModelCode) {
        return map("categoryType", categoryType, "parentCode", parentCode, "level", level, "carModelCode", carModelCode);
    }

    public static Map<String, String> getParentTechCategory(String categoryCode) {
        return map("categoryCode", categoryCode);
    }

    public static Map<String, String> getDocumentList(String categoryType, String categoryCode, String title, String carModelCode,
                                                      String carLogoCode, int pageNum) {
        // As in getCarModel, pageNum becomes text, e.g. 1 gives "1"; the other five values pass
        // through unchanged.
        return map("categoryType", categoryType, "categoryCode", categoryCode, "title", title, "carModelCode", carModelCode,
                "carLogoCode", carLogoCode, "pageNum", "" + pageNum);
    }

    public static Map<String, String> getTechnician(String brandCode, String pageNo) {
        return map("brandCode", brandCode, "pageNo", pageNo);
    }

    public static Map<String, String> getTechnicianCarBrand(String carLogoCode) {
        return map("carLogoCode", carLogoCode);
    }

    // ---------------- 购物车 / 下单 ----------------

    public static Map<String, String> paramMAutoziShoppingcartGoConfirmSCNew(String type, String isNeedInvoice) {
        // Only the type and the invoice flag are sent.
        return map("type", type, "isNeedInvoice", isNeedInvoice);
    }

    public static Map<String, String> paramMAutoziShoppingcartGoConfirmOneStepBuyNew(String goodsId, String goodsNum, String giftId, String giftNum,
                                                                                    String promotionId, String isNeedInvoice) {
        // Goods and gift with their counts, plus the promotion, each as the caller formats it.
        return map("goodsId", goodsId, "goodsNum", goodsNum, "giftId", giftId, "giftNum", giftNum, "promotionId", promotionId,
                "isNeedInvoice", isNeedInvoice);
    }

    /** Goods of an inquiry quote: "goodsId:num" pairs and the inquiry. */
    public static Map<String, String> paramMAutoziShoppingcartGoConfirmOneStepBuyNew(String goodsIdNumList, String askOrderId, String isNeedInvoice) {
        // Three arguments select this overload over the six-argument one. The two share only the
        // isNeedInvoice key.
        return map("goodsIdNumList", goodsIdNumList, "askOrderId", askOrderId, "isNeedInvoice", isNeedInvoice);
    }

    /** orderNotes: JSON text [{"dealer":..,"orderNote":..}] or "". */
    public static Map<String, String> paramMAutoziShoppingcartSubmitOrder(String ticketId, String settleType, String addressId, String deliveryType,
                                                                         String payMoney, String orderNotes, String isNeedInvoice,
                                                                         String alternativePayment, String alternativeGoodsAttrId) {
        // orderNotes travels as one string, so the caller must build the JSON text itself; this
        // helper does no encoding.
        return map("ticketId", ticketId, "settleType", settleType, "addressId", addressId, "deliveryType", deliveryType,
                "payMoney", payMoney, "orderNotes", orderNotes, "isNeedInvoice", isNeedInvoice,
                "alternativePayment", alternativePayment, "alternativeGoodsAttrId", alternativeGoodsAttrId);
    }

    public static Map<String, String> paramMAutoziShoppingcartSubmitOrderOneStepBuy(String ticketId, String settleType, String addressId,
                                                                                   String deliveryType, String giftId, String giftNum, String goodsId,
                                                                                   String goodsNum, String promotionId, String payMoney, String orderNote,
                                                                                   String goodsIdNumList, String apIds, String isNeedInvoice) {
        // Fourteen pairs in one call. Dropping a single value shifts every later pair, and the
        // resulting odd count throws in map.
        return map("ticketId", ticketId, "settleType", settleType, "addressId", addressId, "deliveryType", deliveryType,
                "giftId", giftId, "giftNum", giftNum, "goodsId", goodsId, "goodsNum", goodsNum, "promotionId", promotionId,
                "payMoney", payMoney, "orderNote", orderNote, "goodsIdNumList", goodsIdNumList, "apIds", apIds,
                "isNeedInvoice", isNeedInvoice);
    }

    public static Map<String, String> paramMAutoziMAutoziSubmitOrderForAskPrice(String apIds, String askOrderId, String deliveryType,
                                                                               String settleType, String addressId, String orderNotes,
                                                                               String payMoney, String alternativePayment,
                                                                               String alternativeGoodsAttrId) {
        // Unlike the one-step form, notes go under orderNotes and the alternative-payment keys are
        // added.
        return map("apIds", apIds, "askOrderId", askOrderId, "deliveryType", deliveryType, "settleType", settleType,
                "addressId", addressId, "orderNotes", orderNotes, "payMoney", payMoney,
                "alternativePayment", alternativePayment, "alternativeGoodsAttrId", alternativeGoodsAttrId);
    }

    public static Map<String, String> paramMAutoziAskPriceGGCStepBuy(String apIds, String askOrderId) {
        return map("apIds", apIds, "askOrderId", askOrderId);
    }

    // ---------------- 收货地址 ----------------

    public static Map<String, String> paramMAutoziMemberGoEditRecAddress(String id) {
        return map("id", id);
    }

    public static Map<String, String> paramMAutoziMemberAddRecAddress(String name, String phone, String areaId, String address) {
        return map("name", name, "phone", phone, "areaId", areaId, "address", address);
    }

    public static Map<String, String> paramMAutoziMemberEditRecAddress(String id, String name, String phone, String areaId, String address) {
        // Editing sends the four keys of paramMAutoziMemberAddRecAddress plus the address id. That
        // key is new to the map, so nothing is overwritten.
        Map<String, String> map = paramMAutoziMemberAddRecAddress(name, phone, areaId, address);
        map.put("id", id);
        return map;
    }

    // ---------------- 订单 ----------------

    public static Map<String, String> paramMAutoziOrderListOrder(String orderStatus, String pageNo, String pageSize) {
        return map("orderStatus", orderStatus, "pageNo", pageNo, "pageSize", pageSize);
    }

    public static Map<String, String> paramMAutoziOrderListReturnOrder(String orderStatus, String pageSize, String pageNo, String version) {
        // The arguments come in a different order than in paramMAutoziOrderListOrder. A HashMap
        // keeps no order, so only the names and values matter.
        return map("orderStatus", orderStatus, "pageSize", pageSize, "pageNo", pageNo, "version", version);
    }

    public static Map<String, String> paramMAutoziOrderOrderDetails(String orderId) {
        return map("orderId", orderId);
    }

    public static Map<String, String> paramMAutoziOrderReturnOrderDetails(String orderId) {
        // Return-order details use the same single orderId key as order details.
        return paramMAutoziOrderOrderDetails(orderId);
    }

    public static Map<String, String> paramMAutoziOrderCancelOrder(String orderId, String cancelRemark) {
        return map("orderId", orderId, "cancelRemark", cancelRemark);
    }

    public static Map<String, String> paramMAutoziOrderCancelOrderHeader(String orderHeaderId, String cancelRemark) {
        // The same cancelRemark key as paramMAutoziOrderCancelOrder, but keyed by orderHeaderId
        // instead of orderId.
        return map("orderHeaderId", orderHeaderId, "cancelRemark", cancelRemark);
    }

    public static Map<String, String> paramMAutoziOrderDeliveryGoods(String orderHeaderId) {
        return map("orderHeaderId", orderHeaderId);
    }

    public static Map<String, String> paramMAutoziOrderReceivSupplierDirectSendOrder(String orderHeaderId) {
        // Shares the single orderHeaderId key of paramMAutoziOrderDeliveryGoods.
        return paramMAutoziOrderDeliveryGoods(orderHeaderId);
    }

    public static Map<String, String> paramMAutoziOrderOrderHeaderView(String orderHeaderId, String orderStatus) {
        return map("orderHeaderId", orderHeaderId, "orderStatus", orderStatus);
    }

    public static Map<String, String> paramMAutoziOrderOrderTracks(String orderId, String type) {
        return map("orderId", orderId, "type", type);
    }

    public static Map<String, String> paramMAutoziOrderGiftTracks(String orderId) {
        return map("orderId", orderId);
    }

    public static Map<String, String> paramMAutoziOrderGoAddReturnOrder(String pageNo, String pageSize) {
        // The same pageNo and pageSize pair as the other paged lists.
        return map("pageNo", pageNo, "pageSize", pageSize);
    }

    /** ids: the picked order lines as "orderId:quantity" pairs joined by ",". */
    public static Map<String, String> paramMAutoziOrderAddReturnOrderSelect(String ids, String reason) {
        return map("ids", ids, "reason", reason);
    }

    public static Map<String, String> paramMAutoziOrderAddChangeOrderSelect(String ids, String reason) {
        // Reuses the return builder, so it sends the same ids and reason keys.
        return paramMAutoziOrderAddReturnOrderSelect(ids, reason);
    }

    // ---------------- 支付 / 贷款 / 发票 ----------------

    public static Map<String, String> paramMAutoziPayPayOrder(String orderIds) {
        return map("orderIds", orderIds);
    }

    public static Map<String, String> paramMAutoziPayPayForOrderHeader(String orderHeaderId) {
        return map("orderHeaderId", orderHeaderId);
    }

    public static Map<String, String> paramMAutoziPayPayForOrderHeaders(String orderHeaderIds) {
        // Several header ids travel as one string under orderHeaderIds, unlike the single
        // orderHeaderId above.
        return map("orderHeaderIds", orderHeaderIds);
    }

    public static Map<String, String> paramMAutoziPayGetPayUrl(String orderHeaderId, String orderHeaderIds, String orderId, String orderIds,
                                                              String payType, String gateId, String amount) {
        // All seven keys go in every map, whichever of the four id arguments the caller fills.
        // Unfilled ones are stored as given, null included.
        return map("orderHeaderId", orderHeaderId, "orderHeaderIds", orderHeaderIds, "orderId", orderId, "orderIds", orderIds,
                "payType", payType, "gateId", gateId, "amount", amount);
    }

    public static Map<String, String> paramMAutoziPayGetPayResult(String paySerNo) {
        return map("paySerNo", paySerNo);
    }

    public static Map<String, String> paramMAutoziLzfinanceApplyLoan(String orderHeaderId) {
        return map("orderHeaderId", orderHeaderId);
    }

    public static Map<String, String> paramMAutoziLzfinanceExeLoan(String orderHeaderId, String mobilePhoneCode) {
        return map("orderHeaderId", orderHeaderId, "mobilePhoneCode", mobilePhoneCode);
    }

    public static Map<String, String> paramMAutoziLzfinanceGetSMScode(String mobilePhone, String sendType) {
        // sendType goes through as text; this builder attaches no meaning to it.
        return map("mobilePhone", mobilePhone, "sendType", sendType);
    }

    public static Map<String, String> mixedBatchApplyLoan(String orderHeaderId, String otherOrderHeaderId, String otherSettleType,
                                                          String otherWaitPayAmount) {
        // exeMixedBatchLoan starts from this map, so any key added here also goes with the second
        // step.
        return map("orderHeaderId", orderHeaderId, "otherOrderHeaderId", otherOrderHeaderId, "otherSettleType", otherSettleType,
                "otherWaitPayAmount", otherWaitPayAmount);
    }

    public static Map<String, String> exeMixedBatchLoan(String orderHeaderId, String mobilePhoneCode, String otherOrderHeaderId,
                                                        String otherSettleType, String otherWaitPayAmount) {
        // Builds on the mixed-batch apply map and adds mobilePhoneCode, so both steps send the
        // same order and amount keys.
        Map<String, String> map = mixedBatchApplyLoan(orderHeaderId, otherOrderHeaderId, otherSettleType, otherWaitPayAmount);
        map.put("mobilePhoneCode", mobilePhoneCode);
        return map;
    }

    public static Map<String, String> paramMAutoziInvoicedelOneCart(String id) {
        return map("id", id);
    }

    public static Map<String, String> createInvoice(String invoiceType) {
        return map("invoiceType", invoiceType);
    }

    public static Map<String, String> listOrderInvoice(String invoiceStatus, String isOil, String pageNo, String pageSize) {
        // The two filters and the paging values go as four unparsed strings.
        return map("invoiceStatus", invoiceStatus, "isOil", isOil, "pageNo", pageNo, "pageSize", pageSize);
    }
}
