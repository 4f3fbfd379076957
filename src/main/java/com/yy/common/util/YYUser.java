/*
 * Keeps the signed-in user's profile and the app's first-run flags in Android SharedPreferences,
 * reached through one lazily created YYUser instance from getInstance. Most getters and setters
 * read or write one key through PreferencesUtils on every call, so they do not fill the public
 * fields; only setNickName and setAliUID also assign a field. The IM user name, party name and
 * phone are also cached in private fields and loaded on first read. onLogin stores all login
 * values in a fixed order, isLogined checks for a stored token, and onLogout clears the user store
 * and drops the instance.
 */
package com.yy.common.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import base.lib.util.PreferencesUtils;

import com.common.jpush.JPushSetUtil;
import com.elnelin.setingpage.SettingHomeActivity;

/**
 *@function 用户信息类
 */
public class YYUser {
	/**
	 * 账户信息
	 */
	private static final String kUser_token = "token";
	private static final String kUser_id = "id"; // 用户ID
	private static final String kUser_userName = "userName"; // 用户名
	private static final String kUser_name = "name"; //姓名
	private static final String kUser_nickName = "nickName"; // 昵称
	private static final String kUser_email = "email"; // 邮箱
	private static final String kUser_isLittleB = "isLittleB"; // 是否是小B
	private static final String kUser_azLoginType = "azLoginType";
	private static final String kUser_autoziLoginType = "autoziLoginType"; // 普通用户登录方式
	private static final String kUser_account = "account"; // 商城账号
	private static final String kUser_phone = "phone"; // 手机号
	private static final String kUser_loginStatus = "loginStatus"; // 登录状态
	private static final String kUser_uerlogoImg = "uerlogoImg";
	private static final String kUser_aliUID = "aliUID"; // 阿里百川账号
	private static final String kUser_partyId = "partyId";
	private static final String kUser_partyName = "partyName";
	private static final String kUser_roles = "userRolse";
	private static final String kUser_needUpdatePassword = "needUpdatePassword";

	public static final String UNAUTHORIZED_MEMBER = "1";//未认证会员
	public static final String FULL_MEMBER = "2";//完全认证会员
	public static final String AUTHSTR_MEMBER = "-1";// 认证中会员
	public static final String UNOFFICIAL_MEMBER = "-3";//非正式会员

	private static final String LOGOUT_ALIAS = "logout";

	/**
	 * 用户首页信息
	 */
	private static final String kResponse_addOrderCount = "addOrderCount"; // 普通预约单数
	private static final String kResponse_grabSosOrderCount = "grabSosOrderCount"; // 抢单SOS订单数量
	private static final String kResponse_waitOutCarRescueOrderCount = "waitOutCarRescueOrderCount"; // 等待外出救援的订单数量数
	private static final String kResponse_waitOutCarSosOrderCount = "waitOutCarSosOrderCount"; // 等待外出救援的sos订单数量数
	private static final String kResponse_addSosOrderCount = "addSosOrderCount"; // 增值sos订单数量数
	private static final String kResponse_dispatchOrderCount = "dispatchOrderCount";
	private static final String kResponse_partyName = "partyName";
	private static final String kResponse_customerCarePhone = "customerCarePhone";//拨打电话标识
	private static final String kResponse_email = "email";// 邮箱
	private static final String kResponse_name = "name";// 姓名
	private static final String kResponse_phone = "phone";// 电话
	private static final String kResponse_userImage = "userImage";
	private static final String kResponse_useManagerSystem = "useManagerSystem";
	private static final String kResponse_hasRoles = "hasRoles";


	/**
	 * 用户信息
	 */
	private static final String USER_PREFERENCES = "User_Preferences.xml";
	/**
	 * Holds the user SharedPreferences once getUserPreferences has fetched it, so later reads skip
	 * PreferencesUtils. onLogout does not reset it.
	 */
	private static SharedPreferences userPreferences;
	private static final String APP_PREFERENCES = "AutoZi_Preferences.xml";

	/**
	 * 是否切换账户
	 */
	public static boolean boolIsUserInfoChanged = true;

	/** 修理厂提供配件数量  **/
	public static final String kUser_auditCount = "auditCount";

	/** 修理厂待配件数量  **/
	public static final String kUser_dispatchCount = "dispatchCount";
	/**
	 * 修理厂抢单数量
	 */
	public static final String kUser_grabCount = "grabCount";

	//修理厂手机 现在登录地址
	public static final String PARTY_STATUS = "partyStatus";
    /**
     * The getter and setter for the area store id use the literal key "areaStoreId", not this
     * value.
     */
    private static final String AreaShoppingStoreId = "areaShoppingStoreId";
	public String id; //用户ID
	public String idAppRole;//id_app_role
	public String idEmployee;	//id_employee注册完善信息  生成的员工Id
	public boolean isLittleB; // 是否小B
	public String uid; // U车好账号
	public String userId; //内部用户ID
	public String userName; // 账号
	public String nickName; // 昵称
	public String aliUID; // 阿里百川UID
	public String appkey; // '阿里百川账号',
	public String partyStatus; //修理厂提供切换工作、会员权限
	public String areaStoreId; // '区域id',
	public boolean needUpdatePassword; // 是否过期
	public boolean canLogZC; //是否能用增程
	public boolean canLogAZ; //是否能用爱折
	public String orgCode; //医院id
	public String orgName; //医院名称
	public String b2bCode;
	public String b2bUserName;
	public String password; //本地密码
	public String credential;//本地认证
	public String partyId; // 机构ID
	public String token; //TOKEN
	public String workType; //权限
	// ---------------- 内部属性不暴露 ----------------
	private String imUserName;
	private String partyName;
	private String userPhone;
	private String customerCarePhone;
	private String useManagerSystem =null;//否启用商户管理系统，Y：启用

	private String countSosAddOrder;
	private String countSosGrab;
	private String countWaitOutCarNoneSystem;
	private String countWaitOutCarHasSystem;
	private String countReapirAddOrder;
	private String countDispatchOrder;

	public String getLoginType(){
		// Stored under "mall_login_name" through setLoginName. This is a different key from
		// "mall_userName", which getLastUserLoginName reads.
		return PreferencesUtils.getUserString("mall_login_type","");
	}

	public void setLoginType(String userLoginName){
		PreferencesUtils.saveUserString("mall_login_type",userLoginName);
	}

	public String getUserToken(){
		return PreferencesUtils.getUserString("token","");
	}

	public void setToken(String token){
		// Writes only to the user store and leaves the public token field unchanged. isLogined
		// depends on this key.
		PreferencesUtils.saveUserString("token",token);
	}

	public String getLoginName(){
		return PreferencesUtils.getUserString("mall_login_name","");
	}
	public void setLoginName(String loginName){
		PreferencesUtils.saveUserString("mall_login_name",loginName);
	}

	public String getPartyStatus(){
		return PreferencesUtils.getUserString("partyStatus","");
	}
	public void setPartyStatus(String partyStatus){
		PreferencesUtils.saveUserString("partyStatus",partyStatus);
	}

	public String getAreaShoppingStoreId(){
		// Returns "" until setAreaStoreId or onLogin has stored a value.
		return PreferencesUtils.getUserString("areaStoreId", "");
	}

	public void setAreaStoreId(String areaStoreId){
		PreferencesUtils.saveUserString("areaStoreId", areaStoreId);
	}

	public boolean getNeedUpdatePassword(){
		// Uses PreferencesUtils.getBoolean, not the getUserBoolean variant used by the other user
		// flags. Returns false if the flag was never written.
		return PreferencesUtils.getBoolean("needUpdatePassword",false);
	}

	public void setNeedUpdatePassword(boolean needUpdatePassword){
		PreferencesUtils.saveBoolean("needUpdatePassword",needUpdatePassword);
	}

	public boolean isLittleB(){
		return PreferencesUtils.getUserBoolean("isLittleB", false);
	}

	public void setLittleB(boolean isLittleB){
		PreferencesUtils.saveUserBoolean("isLittleB",isLittleB);
	}

	public boolean isCanLogZC(){
		// Only the exact stored string "1" counts as allowed. For example, "0", "true" or the
		// default "" all return false.
		if (PreferencesUtils.getUserString("canLogZC", "").equals("1")){
			return true;
		}else {
			return false;
		}
	}

	public void setCanLogZC(String canLogZC){
		PreferencesUtils.saveUserString("canLogZC", canLogZC);
	}

	public boolean isCanLogAZ(){
		// Same rule as isCanLogZC: returns true only when the stored value is exactly "1".
		if (PreferencesUtils.getUserString("canLogAZ", "").equals("1")){
			return true;
		}else {
			return false;
		}
	}

	public void setCanLogAZ(String canLogAZ){
		PreferencesUtils.saveUserString("canLogAZ", canLogAZ);
	}

	public String getOrgCode(){
		return PreferencesUtils.getUserString("orgCode","");
	}

	public void setOrgCode(String orgCode){
		PreferencesUtils.saveUserString("orgCode",orgCode);
	}

	public String getOrgName(){
		return PreferencesUtils.getUserString("orgName","");
	}

	public void setOrgName(String orgName){
		PreferencesUtils.saveUserString("orgName",orgName);
	}

	public String getB2bCode(){
		return PreferencesUtils.getUserString("b2bCode","");
	}

	public void setB2bCode(String b2bCode){
		PreferencesUtils.saveUserString("b2bCode",b2bCode);
	}

	public String getUserId(){
		return PreferencesUtils.getUserString("userId","");
	}

	public void setUserId(String appUserId){
		PreferencesUtils.saveUserString("userId",appUserId);
	}

	public String getZCUserId(){
		return PreferencesUtils.getUserString("zc_userId","");
	}

	public String getIsVip(){
		// Defaults to "0", not "", when no value has been stored.
		return PreferencesUtils.getUserString("isVip","0");
    }

	public void setZCUserId(String zc_userId){
		PreferencesUtils.saveUserString("zc_userId",zc_userId);
	}

	public void setIsVip(String isVip){
		PreferencesUtils.saveUserString("isVip",isVip);
	}

	public String getUserName(){
		// Key "username" is lowercase. getIMUserName and setIMUserName use the separate key
		// "userName" through getUserPreferences.
		return PreferencesUtils.getUserString("username","");
	}

	public void setUserName(String username){
		PreferencesUtils.saveUserString("username",username);
	}

	public String getB2bUserName(){
		return PreferencesUtils.getUserString("b2bUserName","");
	}

	public void setB2bUserName(String b2bUserName){
		PreferencesUtils.saveUserString("b2bUserName",b2bUserName);
	}

	public String getWorkType(){
		return PreferencesUtils.getUserString("workType","");
	}

	public String getLastUserLoginName(){
		return PreferencesUtils.getUserString("mall_userName","");
	}

	public void setUserLoginName(String userName){
		PreferencesUtils.saveUserString("mall_userName",userName);
	}

	public void setWorkType(String workType){
		PreferencesUtils.saveUserString("workType",workType);
	}

	public static void setLoginStatus(String loginStatus){
		// Static, so it can be called without an instance. Shares the key "login_shop" with
		// getLoginStatus.
		PreferencesUtils.saveUserString("login_shop",loginStatus);
	}

	public String getUserLoginName(){
		// Reads the same "mall_userName" key as getLastUserLoginName.
		return getLastUserLoginName();
	}

	private static YYUser yyUserSingle = null;

	private YYUser() {
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance. After onLogout sets
	 * the field to null, the next call builds a new instance with empty private caches.
	 */
	public static synchronized YYUser getInstance() {
		if (YYAdditions.isNull(yyUserSingle)) {
			yyUserSingle = new YYUser();
		}

		return yyUserSingle;
	}

	//判断登录状态
	public boolean isLogined() {
		// Counts as logged in when the stored token is neither null nor "". A token of "" saved by
		// onLogin therefore reads as logged out.
		return !TextUtils.isEmpty(getUserToken());
	}

	public void setCustomerCarePhone(String customerCarePhone){
		PreferencesUtils.saveUserString("mall_CustomerCarePhone",customerCarePhone);
	}

	public String getCustomerCarePhone(){
		return PreferencesUtils.getUserString("mall_CustomerCarePhone","");
	}

	public boolean isAdmin(){
		return PreferencesUtils.getUserBoolean("mall_is_admin", false);
	}

	public void setAdmin(boolean isAdmin){
		PreferencesUtils.saveUserBoolean("mall_is_admin",isAdmin);
	}

	public String getAppkey(){
		// Uses PreferencesUtils.getString and saveString, not the user-scoped variants used by
		// most keys in this class.
		return PreferencesUtils.getString("mall_appkey","");
	}

	public void setAppkey(String appkey){
		PreferencesUtils.saveString("mall_appkey",appkey);
	}

	public String getIdAppRole(){
		return PreferencesUtils.getUserString("idAppRole","");
	}

	public void setIdAppRole(String idAppRole){
		PreferencesUtils.saveUserString("idAppRole",idAppRole);
	}

	public String getIdEmployee(){
		return PreferencesUtils.getUserString("idEmployee", "");
	}

	public void setIdEmployee(String idEmployee){
		PreferencesUtils.saveUserString("idEmployee", idEmployee);
	}

	public String getIMUserName() {
		// An empty cached value triggers another read from the store, so an empty stored name is
		// looked up on every call.
		if (TextUtils.isEmpty(imUserName)) {
			imUserName = getUserPreferences().getString(kUser_userName, "");
		}
		return imUserName;
	}

	public void setIMUserName(String userNameIM) {
		this.imUserName = userNameIM;
		// Assigns the field first so that getIMUserName returns the new value without a read.
		// commit writes to disk synchronously; its boolean result is ignored.
		getUserPreferences().edit().putString(kUser_userName, userNameIM).commit();
	}

	// ---------------- 暴露非用户属性(程序设置) ----------------
	/**
	 * 首次打开首页
	 */
	public void setFirstMain(boolean firstMain) {
		// Flags like this one live in the app preferences store, kept apart from the user store
		// that getUserPreferences returns.
		getAppPreferences().edit().putBoolean("first_main", firstMain).commit();
	}

	public boolean isFirstMain() {
		// Defaults to true, so a fresh install reports a first visit until the setter stores
		// false. The other first-run getters follow the same pattern.
		return getAppPreferences().getBoolean("first_main", true);
	}

	/**
	 * 首次打开查询1
	 */
	public void setFirstInquiryOne(boolean firstInquiryOne) {
		getAppPreferences().edit().putBoolean("first_inquiry_one", firstInquiryOne).commit();
	}

	public boolean isFirstInquiryOne() {
		return getAppPreferences().getBoolean("first_inquiry_one", true);
	}

	/**
	 * 首次打开查询2
	 */
	public void setFirstInquiryTwo(boolean firstInquiryTwo) {
		getAppPreferences().edit().putBoolean("first_inquiry_two", firstInquiryTwo).commit();
	}

	public boolean isFirstInquiryTwo() {
		return getAppPreferences().getBoolean("first_inquiry_two", true);
	}

	/**
	 * 首次打开我的信息
	 */
	public void setFirstUser(boolean firstUser) {
		getAppPreferences().edit().putBoolean("first_User", firstUser).commit();
	}

	// 首次打开会员
	public boolean isFirstUserERP() {
		// Uses key "first_User_erp", separate from "first_User" used by setFirstUser and
		// isFirstUser.
		return getAppPreferences().getBoolean("first_User_erp", true);
	}

	/**
	 * 首次打开会员
	 */
	public void setFirstUserERP(boolean firstUserERP) {
		getAppPreferences().edit().putBoolean("first_User_erp", firstUserERP).commit();
	}

	public boolean isFirstUser() {
		return getAppPreferences().getBoolean("first_User", true);
	}

	/**
	 * 首次打开车型维护页面
	 */
	public void setFirstStruct(boolean firstStruct) {
		getAppPreferences().edit().putBoolean("first_Struct", firstStruct).commit();
	}

	public boolean isFirstStruct() {
		return getAppPreferences().getBoolean("first_Struct", true);
	}

	/**
	 * 首次打开新增车型页面
	 */
	public void setfirstCarModel(boolean firstCarModel) {
		getAppPreferences().edit().putBoolean("first_CarModel", firstCarModel).commit();
	}

	public boolean isFirstCarModel() {
		return getAppPreferences().getBoolean("first_CarModel", true);
	}

	/**
	 * 找回密码后天啊token
	 */
	public void setFindToken(String find_token) {
		// Stored in the app preferences store, not the user store.
		getAppPreferences().edit().putString("find_token", find_token).commit();
	}

	public String getFindToken() {
		// Returns "" when no find token has been saved.
		return getAppPreferences().getString("find_token", "");
	}

	/**
	 * 首次打开查询信息
	 */
	public void setFirstInquiryInfo(boolean firstInquiryInfo) {
		getAppPreferences().edit().putBoolean("first_inquiry_info", firstInquiryInfo).commit();
	}

	public boolean isFirstInquiryInfo() {
		return getAppPreferences().getBoolean("first_inquiry_info", true);
	}


	// ---------------- 暴露用户属性 ----------------
	private void setAliUID(String aliUID) {
		// Assigns the public aliUID field and also persists the value. getAliUID ignores the field
		// and reads only the store.
		this.aliUID = aliUID;
		getUserPreferences().edit().putString(kUser_aliUID, aliUID).commit();
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
		getUserPreferences().edit().putString(kUser_nickName, nickName).commit();
	}

	public String getAliUID() {
		// Reads the store on every call; the value set by setAliUID is the one persisted under
		// "aliUID".
		return getUserPreferences().getString(kUser_aliUID, "");
	}

	public String getNickName() {
		return getUserPreferences().getString(kUser_nickName, "");
	}

	public String getPartyName() {
		if (TextUtils.isEmpty(partyName)) {
			// Lazy load: the first non-empty read is kept in the field. After that, setPartyName
			// is the only change this instance sees.
			partyName = getUserPreferences().getString(kUser_partyName, "");
		}
		return partyName;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
		getUserPreferences().edit().putString(kUser_partyName, partyName).commit();
	}

	public void setUserPhone(String phone) {
		this.userPhone = phone;
		// Stored under kResponse_phone, which is "phone".
		getUserPreferences().edit().putString(kResponse_phone, phone).commit();
	}

	public String getUserPhone() {
		if (TextUtils.isEmpty(userPhone)) {
			// Reloads from the store only while the cached phone is null or empty.
			userPhone = getUserPreferences().getString(kResponse_phone, "");
		}
		return userPhone;
	}

	/**
	 * 修理厂登录地址
	 * @return
	 */
	public static String getLoginStatus() {
		return PreferencesUtils.getUserString("login_shop","");
	}

	/**
	 * 所有登录成功后保存信息
	 * @param token
	 * @param loginName
	 * @param partyStatus
	 * @param areaShoppingStoreId
	 * @param needUpdatePassword
	 * @param isLittleB
	 * @param canLogZC
	 * @param canLogAZ
	 * @param orgCode
	 * @param orgName
	 * @param b2bCode
	 * @param appUserId
	 * @param username
	 * @param b2bUsername
	 * @param workType
	 * @param userNameIM
	 * @param appkey
	 * @param idAppRole
	 * @param idEmployee
	 */
	public void onLogin(String token, String loginName, String partyStatus, String areaShoppingStoreId, boolean needUpdatePassword, boolean isLittleB, String canLogZC, String canLogAZ, String orgCode, String orgName, String b2bCode, String appUserId, String username, String b2bUsername, String workType, String userNameIM, String appkey, String idAppRole, String idEmployee, boolean isAdmin, String zc_userId, String isVip) {
		// The token is written first, so isLogined returns true once this line runs even though
		// later keys are not yet stored. Each setter persists its key separately, and none of them
		// is undone if a later step fails.
		setToken(token);
		setLoginName(loginName);
		setPartyStatus(partyStatus);
		setAreaStoreId(areaShoppingStoreId);
		setNeedUpdatePassword(needUpdatePassword);
		setLittleB(isLittleB);
		// Receives a string because isCanLogZC later compares the stored value against "1". The
		// same applies to canLogAZ on the next line.
		setCanLogZC(canLogZC);
		setCanLogAZ(canLogAZ);
		setOrgCode(orgCode);
		setOrgName(orgName);
		setB2bCode(b2bCode);
		setUserId(appUserId);
		setUserName(username);
		setB2bUserName(b2bUsername);
		setWorkType(workType);
		// Updates both the cached imUserName field and the "userName" key in the user preferences.
		setIMUserName(userNameIM);
		// The appkey is saved through the non-user PreferencesUtils methods, unlike the
		// surrounding values.
		setAppkey(appkey);
		setIdAppRole(idAppRole);
		setIdEmployee(idEmployee);
		setAdmin(isAdmin);
		setZCUserId(zc_userId);
		setIsVip(isVip);
	}

	private SharedPreferences getAppPreferences() {
		// A new lookup through PreferencesUtils on every call, with no caching in this class.
		return PreferencesUtils.getAppSharedPreferences();
	}

	/**
	 * Synchronized lazy fetch, so every caller shares one SharedPreferences reference, which is
	 * held in a static field.
	 */
	public static synchronized SharedPreferences getUserPreferences() {
		if (userPreferences == null) {
			userPreferences = PreferencesUtils.getUserSharedPreferences();
		}
		return userPreferences;
	}

	public void onLogout() {
		// Clears the user store through PreferencesUtils before the instance is dropped.
		PreferencesUtils.clearUser();
		// Dropping the singleton discards the cached imUserName, partyName and userPhone. Callers
		// that still hold the old reference keep its values.
		yyUserSingle = null;
		// Clears the push alias after the local data is removed.
		JPushSetUtil.clearAlias();
		isLoginState = true;
		// Calls SettingHomeActivity.clearRealmCache as the last step of logout.
		SettingHomeActivity.clearRealmCache();
	}

	private static boolean isLoginState = false;

	/**
	 * 保存输入的spec
	 * @param specMall
	 */
	public void setSpecMall(String specMall){
		// Stored in the user store under "specMall", so the value stays readable until it is
		// overwritten or the user store is cleared.
		PreferencesUtils.saveUserString("specMall", specMall);
	}

	/**
	 * 获取输入的
	 * @return
	 */
	public String getSepcMall(){
		// Reads the key written by setSpecMall and returns "" when none is stored.
		return PreferencesUtils.getUserString("specMall","");
	}
}
