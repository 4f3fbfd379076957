/*
 * Builds filter entries for mall search requests as JSON objects and supplies the string keys
 * those entries and related search data use. creatFilter is stateless and can be called from any
 * thread: it combines a key, an id and a display name into one object and adds a numeric type only
 * for three search keys. The constants are plain field-name strings, so callers compare or store
 * them by value.
 */
package com.common;

import android.text.TextUtils;

import com.yy.libs.org.json.JSONObject;

public class MallFilter {

    /**
     * Each constant's value is the literal JSON field name it refers to; most values equal the
     * constant's name, so renaming a value changes what is written to or read from the JSON.
     */
    public static final String searchData = "searchData";
    public static final String productType = "productType";
    public static final String categoryData = "categoryData";
    public static final String brandData = "brandData";
    public static final String keyWords = "keyWords";
    public static final String vin = "vin";
    public static final String oem = "oem";
    /**
     * The value here is "general", not "isGeneral", so look it up by value when matching data.
     */
    public static final String isGeneral = "general";
    public static final String isNeedInvoice = "isNeedInvoice";
    public static final String goodsName = "goodsName";
    public static final String carLogo = "carLogo";
    public static final String key = "key";
    public static final String type = "type";
    public static final String id = "id";
    public static final String name = "name";
    public static final String carModel = "carModel";
    public static final String carSelect = "carSelect";
    public static final String carBrandId = "carBrandId";
    public static final String wearingCategory = "wearingCategory";
    public static final String wearingCategoryId = "wearingCategoryId";
    public static final String wearingCategoryLevel = "wearingCategoryLevel";
    public static final String category = "category";
    public static final String categoryLevel = "categoryLevel";
    public static final String gbn = "gbn";
    public static final String gbc = "gbc";
    public static final String carSeries = "carSeries";
    public static final String carSeriesId = "carSeriesId";
    public static final String carLogoId = "carLogoId";
    public static final String priceOrder = "priceOrder";
    public static final String secondWearingCategory = "secondWearingCategory";
    public static final String secondCategory = "secondCategory";
    public static final String GoodsCode1 = "GoodsCode1";
    public static final String GoodsCode2 = "GoodsCode2";
    public static final String areaId1 = "areaId1";
    public static final String areaId2 = "areaId2";
    public static final String area = "area";
    public static final String goodsAttribute = "goodsAttribute";
    public static final String goodsAttribute1 = "goodsAttribute1";
    public static final String stockByOnly = "stockByOnly";
    public static final String FSStockByOnly = "FSStockByOnly";

    /**
     * Always sets key, id and name; type is added only for the vin, oem and keyWords keys, and any
     * other key, including null, gets no type. For example, ("oem", "5", "  X ") gives
     * {"key":"oem","id":"5","name":"X","type":2}.
     */
    public static JSONObject creatFilter(String key, String id, String name) {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("key", key);
        jsonObj.put("id", id);
        // A null or empty name is stored as an empty string so readers never see null, and other
        // names are trimmed of outer whitespace.
        jsonObj.put("name", TextUtils.isEmpty(name) ? "" : name.trim());
        // These checks use the same literals as the vin, oem and keyWords constants, so those
        // values and the type numbers must change together.
        if ("vin".equals(key)) {
            jsonObj.put("type", 1);
        }
        if ("oem".equals(key)) {
            jsonObj.put("type", 2);
        }
        if ("keyWords".equals(key)) {
            jsonObj.put("type", 0);
        }
        return jsonObj;
    }
}
