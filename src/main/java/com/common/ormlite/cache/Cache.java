package com.common.ormlite.cache;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A cached server page (e.g. a goods description URL, or the car brand list) with the version it
 * was fetched at, kept in Realm under cache_id.
 */
public class Cache extends RealmObject {

    @PrimaryKey
    private String cache_id;
    private String cache_des;
    private String version;
    private String pageVersionId;
    private String areaStoreId;

    public void setCache_id(String cache_id) {
        this.cache_id = cache_id;
    }

    public String getCache_des() {
        return cache_des;
    }

    public void setCache_des(String cache_des) {
        this.cache_des = cache_des;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPageVersionId() {
        return pageVersionId;
    }

    public void setPageVersionId(String pageVersionId) {
        this.pageVersionId = pageVersionId;
    }

    public void setAreaStoreId(String areaStoreId) {
        this.areaStoreId = areaStoreId;
    }
}
