package com.yy.common.util;

import com.yy.libs.org.json.JSONObject;

/**
 * A reply of the app's server: {"status":{"code":"0000","msg":"..."},"data":{...}}. Code "0000" is
 * success. A list reply carries its paging in data as curPageNo, pageSize and totalPages.
 */
public class YYResponse {

    /** 列表数据的键 */
    public static final String kResponse_list = "list";

    public String statusCode = "";
    public String statusMsg = "";
    public JSONObject data = new JSONObject();
    public YYPageInfo pageInfo = new YYPageInfo();

    public YYResponse() {
    }

    /** Parses a reply; text that is not such an object throws an unchecked exception. */
    public YYResponse(String text) {
        JSONObject json = new JSONObject(text);
        JSONObject status = json.jsonForKey("status");
        statusCode = status.stringForKey("code");
        statusMsg = status.stringForKey("msg");
        data = json.jsonForKey("data");
        pageInfo.pageNo = data.optInt("curPageNo", 1);
        pageInfo.pageSize = data.optInt("pageSize", pageInfo.pageSize);
        pageInfo.totalPages = data.optInt("totalPages", 0);
    }

    public boolean isSuccess() {
        return "0000".equals(statusCode);
    }
}
