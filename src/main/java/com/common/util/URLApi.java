/*
 * Builds every mall request from a module/action path and ordered key/value pairs. mall prefixes
 * the current host and "/mAutozi/" and appends ".mpi". params turns the varargs into an
 * insertion-ordered map. url and info then wrap both into a YYURL or a RequestInfo for the request
 * stack the caller uses. The host is read on each call, so a changed server setting applies to the
 * next request built. jyjGetSearchFacetData does not go through mall and points at the jyj server
 * instead.
 */
package com.common.util;

import com.net.constants.MallHttpConsts;
import com.yy.common.http.RequestInfo;
import com.yy.common.util.YYURL;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The addresses of the mall server for the YY request stack (YYHttpJson with a YYURL, or
 * sendGetRequest/sendPostRequest with a RequestInfo), and of the mall's web pages.
 * A method's name gives its path: [get|url] + B2cMobile|MAutozi + Module + Action is
 * {@code <mall host>/mAutozi/<module>/<action>.mpi}, e.g. urlB2cMobileIndexListCarLogo is
 * mAutozi/index/listCarLogo.mpi. The host is the stored server setting (MallHttpConsts).
 */
public class URLApi {

    /** The mall server without the trailing "/". */
    public static String getMallHost() {
        String server = MallHttpConsts.getServer();
        // Only one trailing slash is removed, e.g. "host/" becomes "host", so the "/mAutozi/" that
        // mall adds does not give a double slash.
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    /** Adds the login token and check values to a request, as YYURL.autoAddToken does. */
    public static void addCheckInfo(RequestInfo info) {
        // This changes the request's own params in place; a key that checkParams also supplies
        // takes the checkParams value, as Map.putAll replaces existing entries.
        info.params.putAll(YYURL.checkParams());
    }

    // ---------------- building ----------------

    /** Key/value pairs to a map, in order. */
    private static Map<String, String> params(String... keysAndValues) {
        // A LinkedHashMap keeps the pairs in argument order, so each method's keys come out in the
        // order it lists them.
        Map<String, String> map = new LinkedHashMap<>();
        // Pairs are read two at a time, and a trailing key without a value is dropped, e.g.
        // ("a","1","b") gives {a=1}. A repeated key keeps its first position but takes the later
        // value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            // A null value becomes "", so every key is still present, e.g.
            // urlB2cMobileIndexListCarLogo(null, null, null) gives carLogoId, carSerialId and
            // carModelId all empty. Keys are not checked for null.
            map.put(keysAndValues[i], keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1]);
        }
        return map;
    }

    private static String mall(String moduleAndAction) {
        // e.g. "index/flag" with host "h" gives "h/mAutozi/index/flag.mpi".
        return getMallHost() + "/mAutozi/" + moduleAndAction + ".mpi";
    }

    private static YYURL url(String moduleAndAction, String... keysAndValues) {
        return new YYURL(mall(moduleAndAction), params(keysAndValues));
    }

    private static RequestInfo info(String moduleAndAction, String... keysAndValues) {
        return new RequestInfo(mall(moduleAndAction), params(keysAndValues));
    }

    // ---------------- index ----------------

    /** Flags of the home screen: messageFlag, iconFlag. */
    public static RequestInfo getMAutoziIndexFlag() {
        // With no pairs, the request carries an empty map.
        return info("index/flag");
    }

    /** The icons of the bottom bar: list[].imagePath/baseImagePath/wordColor, iconVersion. */
    public static RequestInfo getMAutoziIndexListUpdateBarIcon() {
        return info("index/listUpdateBarIcon");
    }

    /** Whether the cached description page of a goods is out of date: updateflag, version. */
    public static RequestInfo urlMAutoziIndexGoods(String version, String goodsId) {
        return info("index/goods", "version", version, "goodsId", goodsId);
    }

    /** Search suggestions: keyWordsList. */
    public static RequestInfo urlB2cMobileIndexSearchKeyWord(String keyWord) {
        return info("index/searchKeyWord", "keyWord", keyWord);
    }

    public static YYURL urlB2cMobileIndexListSecondCategory(String id) {
        return url("index/listSecondCategory", "id", id);
    }

    public static YYURL urlB2cMobileIndexListSecondWearingCategory(String id) {
        return url("index/listSecondWearingCategory", "id", id);
    }

    public static YYURL urlIndexClearHistoryCarModel() {
        return url("index/clearHistoryCarModel");
    }

    public static YYURL urlB2cMobileIndexDelHistoryCarModel(String id) {
        return url("index/delHistoryCarModel", "id", id);
    }

    /**
     * pageNo is passed as text here, while the goods list takes it as an int and converts it.
     */
    public static YYURL urlB2cMobileIndexListHistoryCarModel(String pageNo) {
        return url("index/listHistoryCarModel", "pageNo", pageNo);
    }

    /** The car brands (letterList) or, with ids, the series and models under them. */
    public static YYURL urlB2cMobileIndexListCarLogo(String carLogoId, String carSerialId, String carModelId) {
        // Null ids are sent as empty values, so calling with all three null asks for the brand
        // list with the same keys present.
        return url("index/listCarLogo", "carLogoId", carLogoId, "carSerialId", carSerialId, "carModelId", carModelId);
    }

    public static YYURL urlB2cMobileIndexListCarModel(String id, String carYear, String capacity, String flag,
                                                      String pageNo, String carModelId, String deviceId) {
        // The seven filters are sent in the order given, and null ones are sent empty rather than
        // left out.
        return url("index/listCarModel", "id", id, "carYear", carYear, "capacity", capacity, "flag", flag,
                "pageNo", pageNo, "carModelId", carModelId, "deviceId", deviceId);
    }

    // ---------------- goods ----------------

    public static RequestInfo getB2cMobileGoodsStore(String goodsId, String isNeedInvoice) {
        // The store and promotion requests take the same two values and differ only in their
        // action.
        return info("goods/store", "goodsId", goodsId, "isNeedInvoice", isNeedInvoice);
    }

    public static RequestInfo getB2cMobileGoodsPromotion(String goodsId, String isNeedInvoice) {
        return info("goods/promotion", "goodsId", goodsId, "isNeedInvoice", isNeedInvoice);
    }

    /** Web page: the goods description. */
    public static YYURL urlB2cMobileGoodsGoodsDescrip(String goodsId) {
        return url("goods/goodsDescrip", "goodsId", goodsId);
    }

    /** Web page: the goods parameters. */
    public static YYURL urlB2cMobileGoodsGoodsParameter(String goodsId) {
        return url("goods/goodsParameter", "goodsId", goodsId);
    }

    /** Web page: the car models a goods fits. */
    public static YYURL urlMAutoziGoodsGoodsCarModels(String goodsId) {
        return url("goods/goodsCarModels", "goodsId", goodsId);
    }

    /** Web page: the after-sales service of a goods. */
    public static YYURL urlB2cMobileGoodsGoodsShopService(String goodsId) {
        return url("goods/goodsShopService", "goodsId", goodsId);
    }

    /**
     * number is sent as text, as given; no count check happens here.
     */
    public static YYURL urlMAutoziGoodsGetRdcInfo(String goodsId, String number, String isNeedInvoice) {
        return url("goods/getRdcInfo", "goodsId", goodsId, "number", number, "isNeedInvoice", isNeedInvoice);
    }

    // ---------------- goods list ----------------

    public static YYURL urlB2cMobileGoodsListGoods(String isSpecStore, String areaId1, String areaId2,
                                                   String searchInWearingCategory2Id, String category2Id, String categoryId,
                                                   String wearingCategoryId, String categoryLevel, String brandId,
                                                   String carModelId, String priceOrder, String keyWords, String vin,
                                                   String oem, String isGeneral, String goodsAttribute, int pageNo,
                                                   String goodsName, String gbc, String gbn, String carLogoId,
                                                   String carBrandId, String carSeriesId, String stockByOnly,
                                                   String fsStockByOnly, String goodsSource, String isNeedInvoice) {
        // pageNo is the only int parameter and is turned into text so all values fit the String
        // map. The key for fsStockByOnly is "FSStockByOnly", and that key is what the server
        // receives.
        return url("goodsList/goods", "isSpecStore", isSpecStore, "areaId1", areaId1, "areaId2", areaId2,
                "searchInWearingCategory2Id", searchInWearingCategory2Id, "category2Id", category2Id,
                "categoryId", categoryId, "wearingCategoryId", wearingCategoryId, "categoryLevel", categoryLevel,
                "brandId", brandId, "carModelId", carModelId, "priceOrder", priceOrder, "keyWords", keyWords,
                "vin", vin, "oem", oem, "isGeneral", isGeneral, "goodsAttribute", goodsAttribute,
                "pageNo", String.valueOf(pageNo), "goodsName", goodsName, "gbc", gbc, "gbn", gbn,
                "carLogoId", carLogoId, "carBrandId", carBrandId, "carSeriesId", carSeriesId,
                "stockByOnly", stockByOnly, "FSStockByOnly", fsStockByOnly, "goodsSource", goodsSource,
                "isNeedInvoice", isNeedInvoice);
    }

    /** The filter conditions (categories, brands, attributes) for a goods search. */
    public static YYURL urlB2cMobileGoodsListConditions(String searchInWearingCategory2Id, String category2Id,
                                                        String categoryId, String categoryLevel, String brandId,
                                                        String carModelId, String keyWords, String vin, String oem,
                                                        String isGeneral, String goodsAttribute, String attrOrder,
                                                        String type, String goodsName, String gbc, String gbn,
                                                        String carLogoId, String carBrandId, String carSeriesId,
                                                        String wearingCategoryId) {
        // This takes the goods-list filters without isSpecStore, the two area ids, priceOrder,
        // pageNo, the two stock flags, goodsSource and isNeedInvoice, and adds attrOrder and type.
        return url("goodsList/conditions", "searchInWearingCategory2Id", searchInWearingCategory2Id,
                "category2Id", category2Id, "categoryId", categoryId, "categoryLevel", categoryLevel,
                "brandId", brandId, "carModelId", carModelId, "keyWords", keyWords, "vin", vin, "oem", oem,
                "isGeneral", isGeneral, "goodsAttribute", goodsAttribute, "attrOrder", attrOrder, "type", type,
                "goodsName", goodsName, "gbc", gbc, "gbn", gbn, "carLogoId", carLogoId, "carBrandId", carBrandId,
                "carSeriesId", carSeriesId, "wearingCategoryId", wearingCategoryId);
    }

    /** The promotions of the listed goods (comma separated ids). */
    public static RequestInfo urlB2cMobileGoodsListPromotions(String goodsIds) {
        // goodsIds is sent as one string and is not split or checked here.
        return info("goodsList/promotions", "goodsIds", goodsIds);
    }

    // ---------------- member ----------------

    public static YYURL urlMAutoziMemberAddFavoriteGoods(String goodsId) {
        return url("member/addFavoriteGoods", "goodsId", goodsId);
    }

    /** Adds the goods selected in the server cart to the favourites. */
    public static YYURL urlMAutoziMemberBatchAddFavoriteGoods() {
        // No goods ids are sent: which goods are added depends on the selection held in the server
        // cart, set through selectSCGoods or selectAllSCGoods.
        return url("member/batchAddFavoriteGoods");
    }

    public static YYURL urlB2cMobileMemberCancelMyFavorites(String goodsId) {
        return url("member/cancelMyFavorites", "goodsId", goodsId);
    }

    /** The provinces, cities and districts for registration. */
    public static YYURL urlUserInitAreas() {
        return url("user/initAreas");
    }

    // ---------------- shopping cart ----------------

    /**
     * The cart. shoppingcartInfo is the local cart ("goodsId|num,..."), merged into the server
     * cart when logged in.
     */
    public static YYURL urlB2cMobileShoppingcartShoppingcart(String shoppingcartInfo, String isNeedInvoice) {
        // An empty local cart sends an empty shoppingcartInfo; two local goods send, e.g.,
        // "a|2,b|1,", the form JyjGoods.getDesc appends.
        return url("shoppingcart/shoppingcart", "shoppingcartInfo", shoppingcartInfo, "isNeedInvoice", isNeedInvoice);
    }

    public static YYURL urlB2cMobileShoppingcartSelectSCGoods(String goodsId, String selected, String isNeedInvoice) {
        // selected is sent as the given text; no boolean conversion happens here, unlike
        // JyjGoods.setSelected.
        return url("shoppingcart/selectSCGoods", "goodsId", goodsId, "selected", selected, "isNeedInvoice", isNeedInvoice);
    }

    public static YYURL urlB2cMobileShoppingcartSelectAllSCGoods(String selected, String isNeedInvoice) {
        return url("shoppingcart/selectAllSCGoods", "selected", selected, "isNeedInvoice", isNeedInvoice);
    }

    public static YYURL urlB2cMobileShoppingcartDeleteSCGoodsById(String goodsId, String isNeedInvoice) {
        return url("shoppingcart/deleteSCGoodsById", "goodsId", goodsId, "isNeedInvoice", isNeedInvoice);
    }

    /** Deletes the selected goods. */
    public static YYURL urlB2cMobileShoppingcartDeleteSCGoods(String isNeedInvoice) {
        // Like the batch favourite call, this sends no ids and acts on the server-side selection.
        return url("shoppingcart/deleteSCGoods", "isNeedInvoice", isNeedInvoice);
    }

    /** goodsIdAndNum: "goodsId|num". */
    public static YYURL urlB2cMobileShoppingcartModifySCGoodsNum(String goodsIdAndNum, String isNeedInvoice) {
        // This covers one goods per call, e.g. "a|3", without the trailing comma of the list form.
        return url("shoppingcart/modifySCGoodsNum", "goodsIdAndNum", goodsIdAndNum, "isNeedInvoice", isNeedInvoice);
    }

    /**
     * Arrival cycle and promotions are the only cart calls built as RequestInfo, so they go
     * through sendGetRequest/sendPostRequest rather than YYHttpJson.
     */
    public static RequestInfo urlB2cMobileShoppingcartArrivalCycle(String goodsIds, String isNeedInvoice) {
        return info("shoppingcart/arrivalCycle", "goodsIds", goodsIds, "isNeedInvoice", isNeedInvoice);
    }

    public static RequestInfo urlB2cMobileShoppingcartPromotions(String goodsIds, String isNeedInvoice) {
        return info("shoppingcart/promotions", "goodsIds", goodsIds, "isNeedInvoice", isNeedInvoice);
    }

    /** Adds a goods to the server cart of the logged-in user (MallController). */
    public static RequestInfo urlMAutoziShoppingcartAddSCGoods(String goodsId, String goodsNum, String promotionId) {
        // goodsNum and promotionId are text; a null promotionId is sent as an empty value.
        return info("shoppingcart/addSCGoods", "goodsId", goodsId, "goodsNum", goodsNum, "promotionId", promotionId);
    }

    // ---------------- orders ----------------

    public static YYURL urlB2cMobileOrderListOrder(String status, String pageNo) {
        // status and pageNo are sent as the given text.
        return url("order/listOrder", "status", status, "pageNo", pageNo);
    }

    public static YYURL urlB2cMobileOrderCancelOrder(String orderId, String cancelRemark) {
        return url("order/cancelOrder", "orderId", orderId, "cancelRemark", cancelRemark);
    }

    public static YYURL urlMAutoziOrderListOrderPackage(String pageNo) {
        return url("order/listOrderPackage", "pageNo", pageNo);
    }

    public static YYURL urlMAutoziOrderSupplierDirectSendOrder(String pageNo) {
        return url("order/supplierDirectSendOrder", "pageNo", pageNo);
    }

    /**
     * Both receive calls identify the order by orderHeaderId and differ only in their action.
     */
    public static YYURL urlMAutoziOrderReceivePackage(String orderHeaderId) {
        return url("order/receivePackage", "orderHeaderId", orderHeaderId);
    }

    public static YYURL urlMAutoziOrderReceivSupplierDirectSendOrder(String orderHeaderId) {
        return url("order/receivSupplierDirectSendOrder", "orderHeaderId", orderHeaderId);
    }

    // ---------------- web pages ----------------

    /** Web page: a promotion activity. */
    public static YYURL urlMAutoziPromotionActivityPage(String contentId) {
        // The activity and store pages are built as YYURLs on the mall host, like the goods web
        // pages.
        return url("promotion/activityPage", "contentId", contentId);
    }

    /** Web page: a flagship store. */
    public static YYURL urlMAutoziFlagShipStoreStoreIndex(String storeId) {
        return url("flagShipStore/storeIndex", "storeId", storeId);
    }

    // ---------------- jyj server ----------------

    /** Search suggestions of the jyj shop: keyWordsList. */
    public static RequestInfo jyjGetSearchFacetData(String keyWord) {
        // The jyj server setting is joined to "api/jyj/..." without a slash being added or
        // trimmed, and neither the mAutozi prefix nor the .mpi suffix is used.
        return new RequestInfo(MallHttpConsts.getJyjServer() + "api/jyj/getSearchFacetData", params("keyWord", keyWord));
    }
}
