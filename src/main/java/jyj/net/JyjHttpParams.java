/*
 * Builds the form-field maps sent with each request. Nearly every builder passes alternating key
 * and value strings to map, which turns a null value into an empty string, so each listed key is
 * always sent. The category lookup reuses the search-condition map and swaps categoryId for
 * parentId. The photo upload builder instead returns RequestBody parts, keyed so the multipart
 * header carries a filename. paramListAskOrder takes its page size from PAGE_SIZE instead of from
 * the caller.
 */
package jyj.net;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Static builders for the request parameters of JyjHttpRequest. Each call returns a new HashMap
 * whose keys are the names the server reads.
 */
public class JyjHttpParams {

    /** 列表每页条数 */
    public static final int PAGE_SIZE = 10;

    /**
     * Arguments must come in key, value pairs; an odd count makes keysAndValues[i + 1] run past
     * the end and throw ArrayIndexOutOfBoundsException. A repeated key keeps its last value.
     * Example: map("a", null, "b", "2") gives {a="", b="2"}.
     */
    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Only values are defaulted. A null key is stored as HashMap's single null key.
            map.put(keysAndValues[i], keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1]);
        }
        return map;
    }

    // ---------------- 商品 ----------------

    public static Map<String, String> paramApiMallGoodsAjaxlist(String pageNo, String pageSize, String categoryId, String productType,
                                                                String carLogoId, String carSeriesId, String areaId, String keywords,
                                                                String orderby, String carModelId, String vin, String oem) {
        // Twelve keys including paging. The sort key is spelled "Orderby" with a capital O, unlike
        // the other keys.
        return map("pageNo", pageNo, "pageSize", pageSize, "categoryId", categoryId, "productType", productType,
                "carLogoId", carLogoId, "carSeriesId", carSeriesId, "areaId", areaId, "keywords", keywords,
                "Orderby", orderby, "carModelId", carModelId, "vin", vin, "oem", oem);
    }

    public static Map<String, String> paramApiMallGoodsGetGoodsById(String goodsId) {
        return map("goodsId", goodsId);
    }

    /**
     * Same filter keys as the goods list without pageNo and pageSize; ApiJyjGetCategoryByParentId
     * builds on this map.
     */
    public static Map<String, String> ApiJyjGetGoodsSearchCondition(String categoryId, String productType, String carLogoId,
                                                                    String carSeriesId, String carModelId, String areaId,
                                                                    String keywords, String orderby, String vin, String oem) {
        return map("categoryId", categoryId, "productType", productType, "carLogoId", carLogoId, "carSeriesId", carSeriesId,
                "carModelId", carModelId, "areaId", areaId, "keywords", keywords, "Orderby", orderby, "vin", vin, "oem", oem);
    }

    public static Map<String, String> ApiJyjGetCategoryByParentId(String parentId, String productType, String carLogoId,
                                                                  String carSeriesId, String carModelId, String areaId,
                                                                  String keywords, String orderby, String vin, String oem) {
        // Reusing the search-condition builder keeps both requests filtering on the same keys.
        Map<String, String> map = ApiJyjGetGoodsSearchCondition("", productType, carLogoId, carSeriesId, carModelId, areaId,
                keywords, orderby, vin, oem);
        // categoryId is removed rather than sent empty, so only parentId identifies the category.
        // Example: a null parentId gives parentId="" and no categoryId key.
        map.remove("categoryId");
        // This put goes around map, so the null check has to be written out here.
        map.put("parentId", parentId == null ? "" : parentId);
        return map;
    }

    // ---------------- 进货单 ----------------

    public static Map<String, String> paramApiMallCartAdd(String goodsNum, String goodsId) {
        // Same keys as paramCartUpdate; both take goodsNum before goodsId.
        return map("goodsNum", goodsNum, "goodsId", goodsId);
    }

    /** shoppingcartInfo: 本地进货单 "id|num," */
    public static Map<String, String> paramApiMallLoginCartAdd(String shoppingcartInfo) {
        // Passed through unchanged, so the caller must build the whole string.
        return map("shoppingcartInfo", shoppingcartInfo);
    }

    public static Map<String, String> paramCartCheckBuy(String goodsIds, String checked) {
        // checked is sent as a string, exactly as the caller formats it.
        return map("goodsIds", goodsIds, "checked", checked);
    }

    public static Map<String, String> paramCartDel(String goodsIds) {
        return map("goodsIds", goodsIds);
    }

    public static Map<String, String> paramCartUpdate(String goodsNum, String goodsId) {
        return map("goodsNum", goodsNum, "goodsId", goodsId);
    }

    // ---------------- 订单 ----------------

    public static Map<String, String> paramApiMallOrderLists(String pageNo, String pageSize, String status) {
        // Unlike paramListAskOrder, the page size here comes from the caller.
        return map("pageNo", pageNo, "pageSize", pageSize, "status", status);
    }

    public static Map<String, String> paramApiMallOrderDirectlyBuy(String goodsId, String goodsNum, String invoiceCode) {
        return map("goodsId", goodsId, "goodsNum", goodsNum, "invoiceCode", invoiceCode);
    }

    public static Map<String, String> paramApiMallOrderCheckout(String invoiceCode) {
        return map("invoiceCode", invoiceCode);
    }

    public static Map<String, String> askCheckout(String goodsIds) {
        return map("goodsIds", goodsIds);
    }

    public static Map<String, String> paramApiMallOrderCreate(String addressId, String settleType, String goodsId, String ticketId,
                                                              String orderTag, String orderNote, String invoiceCode) {
        // Seven keys; an argument left null still goes out as an empty field.
        return map("addressId", addressId, "settleType", settleType, "goodsId", goodsId, "ticketId", ticketId,
                "orderTag", orderTag, "orderNote", orderNote, "invoiceCode", invoiceCode);
    }

    public static Map<String, String> paramApiOrderPaySingle(String orderCode) {
        return map("orderCode", orderCode);
    }

    public static Map<String, String> paramApiJyjOrderYeePay(String orderHeaderId) {
        // Same single key as paramApiJyjOrderToApply and paramApiJyjOrderApply, which also sends
        // code.
        return map("orderHeaderId", orderHeaderId);
    }

    public static Map<String, String> paramApiJyjOrderYeePayQuery(String payCode) {
        return map("payCode", payCode);
    }

    public static Map<String, String> paramApiJyjOrderToApply(String orderHeaderId) {
        return map("orderHeaderId", orderHeaderId);
    }

    public static Map<String, String> paramApiJyjOrderGetSmsCode(String mobile, String type) {
        // mobile is also the key used by paramApiJyjOrderCheckSmsCode; type is forwarded as given.
        return map("mobile", mobile, "type", type);
    }

    public static Map<String, String> paramApiJyjOrderCheckSmsCode(String mobile, String code) {
        return map("mobile", mobile, "code", code);
    }

    public static Map<String, String> paramApiJyjOrderApply(String orderHeaderId, String code) {
        return map("orderHeaderId", orderHeaderId, "code", code);
    }

    public static Map<String, String> paramApiMallOrderView(String orderId) {
        return map("orderId", orderId);
    }

    public static Map<String, String> paramApiMallOrderOrderRecoveryOrDel(String orderId) {
        return map("orderId", orderId);
    }

    public static Map<String, String> paramApiMallOrderCancelOrderHeader(String orderId, String reason) {
        return map("orderId", orderId, "reason", reason);
    }

    // ---------------- 退货 ----------------

    public static Map<String, String> paramCommonList(String pageNo, String pageSize) {
        // Paging only; pageSize is whatever the caller passes, not PAGE_SIZE.
        return map("pageNo", pageNo, "pageSize", pageSize);
    }

    public static Map<String, String> paramApiMallRefundRefund(String orderLineId, String reason, String count) {
        // count is a string like every other value, so the caller converts the number.
        return map("orderLineId", orderLineId, "reason", reason, "count", count);
    }

    public static Map<String, String> paramApiMallRefundCancelRefund(String refundId) {
        return map("refundId", refundId);
    }

    // ---------------- 询价 ----------------

    public static Map<String, String> paramListProduct(String productName, String carModelId) {
        return map("productName", productName, "carModelId", carModelId);
    }

    public static Map<String, String> paramListParts(String productName, String carModelId) {
        // Builds the same two keys as paramListProduct.
        return map("productName", productName, "carModelId", carModelId);
    }

    public static Map<String, RequestBody> paramAddPhote(File imgFile) {
        Map<String, RequestBody> map = new HashMap<>();
        // A null file gives an empty map, so the request carries no file part.
        if (imgFile != null) {
            // The part's own media type is multipart/form-data, and the file's contents become the
            // body.
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
            // The key carries the filename, so the part goes out as name="file"; filename="<name>".
            map.put("file\"; filename=\"" + imgFile.getName(), fileBody);
        }
        // The map holds at most one part.
        return map;
    }

    public static Map<String, String> deletePhoto(String imageUrl) {
        return map("imageUrl", imageUrl);
    }

    public static Map<String, String> submitAskOrder(String vin, String carModelId, String productIds, String productNames,
                                                     String oes, String amounts, String imgs, String notes, String invoice,
                                                     String goodsQuality, String assignSupplierId, String assignType,
                                                     String goodsType) {
        // Thirteen keys, each named like its argument; all of them go out, even when empty.
        return map("vin", vin, "carModelId", carModelId, "productIds", productIds, "productNames", productNames,
                "oes", oes, "amounts", amounts, "imgs", imgs, "notes", notes, "invoice", invoice,
                "goodsQuality", goodsQuality, "assignSupplierId", assignSupplierId, "assignType", assignType,
                "goodsType", goodsType);
    }

    public static Map<String, String> listGoodsForGoods(String goodsId, String carModelId, String invoice, String productId,
                                                        String productName) {
        // Five keys; a null productId or productName is still sent, as an empty field.
        return map("goodsId", goodsId, "carModelId", carModelId, "invoice", invoice, "productId", productId,
                "productName", productName);
    }

    public static Map<String, String> listGoodsMsg(String goodsIds, String invoiceFlag) {
        return map("goodsIds", goodsIds, "invoiceFlag", invoiceFlag);
    }

    public static Map<String, String> carModelId(String carModelId, String productName) {
        // Sends productName as well as carModelId.
        return map("carModelId", carModelId, "productName", productName);
    }

    public static Map<String, String> paramListAskOrder(String status, String pageNo) {
        // pageSize always comes from PAGE_SIZE, so callers page only with pageNo; PAGE_SIZE + ""
        // gives "10".
        return map("status", status, "pageNo", pageNo, "pageSize", PAGE_SIZE + "");
    }

    public static Map<String, String> paramCancelAskOrder(String askOrderId) {
        return map("askOrderId", askOrderId);
    }

    public static Map<String, String> findQuoteGoodsList(String askOrderId, String brandNames, String brandId, String goodsType) {
        // Four keys; brandNames and brandId are sent side by side as given, with no check between
        // them.
        return map("askOrderId", askOrderId, "brandNames", brandNames, "brandId", brandId, "goodsType", goodsType);
    }
}
