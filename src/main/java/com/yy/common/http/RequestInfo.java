package com.yy.common.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request of the loopj client: the address (absolute, or a path on the mall server) and its
 * parameters.
 */
public class RequestInfo {

    public String url;
    public final Map<String, String> params = new LinkedHashMap<>();

    public RequestInfo(String url, Map<String, String> params) {
        this.url = url;
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public RequestInfo put(String key, String value) {
        params.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return url + " " + params;
    }
}
