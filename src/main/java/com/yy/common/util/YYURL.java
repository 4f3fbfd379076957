package com.yy.common.util;

import android.net.Uri;

import com.utils.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request address: the action (the address without a query) and its parameters.
 */
public class YYURL {

    public final String action;
    public final Map<String, String> params = new LinkedHashMap<>();

    public YYURL(String action, Map<String, String> params) {
        this.action = action;
        if (params != null) {
            this.params.putAll(params);
        }
    }

    /** The action with the parameters as an encoded query string. */
    public String joinActionAndParams() {
        if (params.isEmpty()) {
            return action;
        }
        Uri.Builder query = new Uri.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            query.appendQueryParameter(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return action + (action.contains("?") ? "&" : "?") + query.build().getEncodedQuery();
    }

    /** Adds the login token and the check values the server asks of every request. */
    public void autoAddToken() {
        params.putAll(checkParams());
    }

    /**
     * The same values the Retrofit clients' BaseInterceptor adds: time and token, each with its
     * md5 check value, and the fixed source, project and app flags.
     */
    public static Map<String, String> checkParams() {
        Map<String, String> map = new LinkedHashMap<>();
        String time = System.currentTimeMillis() + "";
        String token = YYUser.getInstance().getUserToken();
        map.put("time", time);
        map.put("timeCheckValue", Utils.md5(time + "TIME_CHECK_SALT_PLACEHOLDER"));
        map.put("token", token);
        map.put("tokenCheckValue", Utils.md5(token + "TOKEN_CHECK_SALT_PLACEHOLDER"));
        map.put("sourceType", "2");
        map.put("projectId", "1026");
        map.put("appFlag", "cpf");
        map.put("isVip", YYUser.getInstance().getIsVip());
        return map;
    }

    @Override
    public String toString() {
        return joinActionAndParams();
    }
}
