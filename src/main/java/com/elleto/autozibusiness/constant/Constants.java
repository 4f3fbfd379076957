/*
 * Gathers string constants in one place: keys for values kept in the key-value store the comments
 * call sp, fixed project and client values, and request parameter names. Being static final
 * strings set from literals, they are compile-time constants copied into the code that uses them.
 */
package com.elleto.autozibusiness.constant;

/**
 * 常量类
 */

public class Constants {
    // 存储 sp 键值对的地址
    public static final String sServer = "server";
    public static final String sServerTest = "server_test";
    public static final String sApp_first_use = "firstUse";
    public static final String sApp_first_user = "firstUser";
    public static final String sApp_first_home = "firstHome";
    public static final String sUser_phone= "phone";
    public static final String sUser_username= "username";//姓名
    /**
     * Holds the same literal as sRequest_params_token, but the two are separate constants, so
     * changing the stored key leaves the request parameter name as it is.
     */
    public static final String sUser_token="token";
    public static final String sUser_account="account";
    public static final String sUser_qxc_type="qxcType";
    public static final String sUser_areaShoppingStoreId="areaShoppingStoreId";
    public static final String sUser_voice_flag = "voice";
    public static final String sUser_msg_flag = "message";
    public static final String sUser_loginFlag = "login_flag";
    public static final String sUser_loginName = "login_name";

    public static final String sUser_partyId="partyId";
    public static final String sUser_partyType="partyType";
    public static final String sUser_partyName="partyName";
    public static final String sUser_isLittleB="isLittleB";
    public static final String sUser_show_dot="show_dot";

    //头像地址
    public static final String head_image_url ="head_image_url";
    public static final String sToken="YOUR_API_TOKEN";
    public static final String sTime="YOUR_API_TIME_KEY";
    /**
     * These are values, not keys; their comments match those of sRequest_params_projectId and
     * sRequest_params_sourceType below.
     */
    public static final String sProjectId="4s";//项目编号
    public static final String sSourceType_android="2";//android客户端

    //请求参数的键值
    public static final String sRequest_params_token="token";//授权码
    /**
     * Each check-value name sits beside the parameter its comment ties it to: tokenCheckValue to
     * token, timeCheckValue to time.
     */
    public static final String sRequest_params_tokenCheckValue="tokenCheckValue";//根据token的加密值
    public static final String sRequest_params_projectId="projectId";//项目编号
    public static final String sRequest_params_sourceType="sourceType";//数据来源类别
    public static final String sRequest_params_time="time";
    public static final String sRequest_params_timeCheckValue="timeCheckValue";//time加密值


}
