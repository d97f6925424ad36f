/*
 * Keeps the app's device identity, login data, feature switches, permissions and server addresses
 * in one shared preferences store, behind static getters and setters, most of which map to one
 * fixed string key. Values are written by a setter and read back later, with each getter supplying
 * its own default for the never-written case. Three server responses are stored as Gson JSON text
 * and re-parsed on every permission or config check, so each check sees the most recently stored
 * response. Several mode checks combine stored flags with those parsed responses and with
 * ConfigStore, and some getters are aliases that read another getter's key.
 */
package cn.com.pelribex.cy7.utils;

import android.text.TextUtils;

import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.ManageTables;
import cn.com.pelribex.cy7.http.bean.response.GetVersionResponse;
import cn.com.pelribex.cy7.http.bean.response.QueryConfigResponseKt;
import cn.com.pelribex.cy7.http.bean.response.SysConfigResponseKt;
import cn.com.pelribex.devices.Constants;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class AppPrefs {
    /**
     * The one store every accessor shares, opened under the name "cy7" from the application
     * instance returned when AppPrefs is first used. Keys are plain string literals, so any two
     * methods that use the same literal read and write the same value.
     */
    private static SpUtils prefs = SpUtils.getInstance(MyApplication.getInstance(), "cy7");

    public static String getDevId() {
        // A missing or empty stored id falls back to the id computed by DeviceIdUtils. The
        // fallback is returned but not saved, so it is computed again on each call until setDevId
        // stores a value.
        String devId = prefs.getString("DevID");
        if (TextUtils.isEmpty(devId)) {
            devId = DeviceIdUtils.getDeviceId();
        }

        return devId;
    }

    public static void setDevId(String value) {
        prefs.putString("DevID", value);
    }

    public static String getDevCode() {
        return prefs.getString("DevCode");
    }

    public static void setDevCode(String value) {
        prefs.putString("DevCode", value);
    }

    public static String getArchCode() {
        return prefs.getString("ArchCode");
    }

    public static String getArchCodeTime() {
        return prefs.getString("ArchCodeTime");
    }

    private static void saveArchCodeTime() {
        // A new formatter is built on each call because SimpleDateFormat keeps mutable state. The
        // pattern gives a 19-character stamp in the default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        prefs.putString("ArchCodeTime", dateFormat.format(new Date()));
    }

    public static void setArchCode(String value) {
        // The code is written before its timestamp, so getArchCodeTime reports when the latest
        // setArchCode call happened. saveArchCodeTime is private and only this setter calls it.
        prefs.putString("ArchCode", value, true);
        saveArchCodeTime();
    }

    public static long getUserId() {
        return prefs.getLong("UserId");
    }

    public static void setUserId(long value) {
        prefs.putLong("UserId", value, true);
    }

    public static String getLoginUser() {
        return prefs.getString("LoginUser");
    }

    public static void setLoginUser(String value) {
        prefs.putString("LoginUser", value);
    }

    public static String getPhone() {
        return prefs.getString("phone");
    }

    public static void setPhone(String value) {
        prefs.putString("phone", value);
    }

    public static void setUserName(String value) {
        prefs.putString("UserName", value);
    }

    public static String getUserName() {
        return prefs.getString("UserName");
    }

    public static boolean isFirst() {
        // Reads true until setFirst stores a value, so a store that has never been written counts
        // as the first run.
        return prefs.getBoolean("IsFirst", true);
    }

    public static void setFirst(boolean value) {
        prefs.putBoolean("IsFirst", value, true);
    }

    public static int getDeviceType() {
        // -1 until a type is stored. isSpecialMode compares this value with Constants.SANHE.
        return prefs.getInt("device_type", -1);
    }

    public static void setDeviceType(int value) {
        prefs.putInt("device_type", value);
    }

    public static void setHeziMerchantNum(String BaseUrl) {
        prefs.putString("hezi_merchant_num", BaseUrl);
    }

    public static String getHeziMerchantNum() {
        return prefs.getString("hezi_merchant_num", "");
    }

    public static String getHeziPermission() {
        return prefs.getString("HeziPermission", "");
    }

    public static void setHeziPermission(String value) {
        prefs.putString("HeziPermission", value);
    }

    public static void setFlag(String flag, boolean value){
        // Writes whatever boolean key the caller names, so it can set switches that have no setter
        // of their own. For example, setFlag("setting_demo", true) makes isDemo() return true. A
        // misspelled key is stored without error and is read by no getter here.
        prefs.putBoolean(flag, value);
    }

    //参数管理start

    public static boolean isSaveEmployee() {
        // Several switches in this block have no setter of their own, and setFlag can write their
        // keys. Defaults differ per getter: this one reads false, while isFastOrder, isMemberPrice
        // and others read true.
        return prefs.getBoolean("setting_save_employee", false);
    }

    public static boolean isFastOrder() {
        return prefs.getBoolean("setting_fast_order", true);
    }

    public static boolean isMemberPrice() {
        return prefs.getBoolean("setting_member_price", true);
    }

    public static void setMemberPrice(boolean value){
        prefs.putBoolean("setting_member_price", value);
    }

    public static boolean isDemo() {
        return prefs.getBoolean("setting_demo", false);
    }

    public static boolean isPrintAddOrder() {
        return prefs.getBoolean("setting_print_add_order", true);
    }

    public static boolean isPrintReserve() {
        return prefs.getBoolean("setting_print_reserve", true);
    }

    public static boolean isSimpleOrdering() {
        return prefs.getBoolean("setting_simple_ordering", false);
    }

    public static boolean isManageTable() {
        return prefs.getBoolean("setting_manage_table", false);
    }

    public static boolean isShowItemStatus() {
        return prefs.getBoolean("setting_show_item_status", true);
    }

    public static boolean isShowGiftOrder() {
        return prefs.getBoolean("setting_show_gift_order", true);
    }

    public static boolean isShowConsume() {
        return prefs.getBoolean("setting_show_consume", true);
    }

    public static void setAutoModel(boolean value) {
        prefs.putBoolean("setting_auto_model", value);
    }

    public static boolean isAutoModel() {
        // Reads true until setAutoModel stores false.
        return prefs.getBoolean("setting_auto_model", true);
    }

    public static int getCodeModel() {
        // Reads 1 when no code model has been stored.
        return prefs.getInt("code_model", 1);
    }

    public static void setCodeModel(int value) {
        prefs.putInt("code_model", value);
    }

    public static int getFastFoodPointCheck() {
        // Reads -1 until a value is stored, which sets it apart from any value a caller stores
        // that is zero or greater.
        return prefs.getInt("fastFoodPointCheck", -1);
    }

    public static void setFastFoodPointCheck(int value) {
        prefs.putInt("fastFoodPointCheck", value);
    }

    public static boolean isAutoNo() {
        // Reads true until setAutoNo stores a value. isShopAutoNo uses a separate key that reads
        // false by default.
        return prefs.getBoolean("setting_auto_no", true);
    }

    public static void setAutoNo(Boolean bool) {
        prefs.putBoolean("setting_auto_no", bool);
    }

    public static boolean isShopAutoNo() {
        return prefs.getBoolean("setting_shop_auto_no", false);
    }

    public static void setShopAutoNo(Boolean bool) {
        prefs.putBoolean("setting_shop_auto_no", bool);
    }


    public static int getPrintNumber() {
        // Reads one copy until a count is stored.
        return prefs.getInt("setting_print_number", 1);
    }

    public static void setPrintNumber(int number) {
        prefs.putInt("setting_print_number", number);
    }

    public static int getItemSortType() {
        // Sort type 1 and sale type 0 are the defaults when nothing is stored.
        return prefs.getInt("setting_item_sort_type", 1);
    }

    public static void setItemSortType(int number) {
        prefs.putInt("setting_item_sort_type", number);
    }

    public static int getItemSaleType() {
        return prefs.getInt("setting_item_sale_type", 0);
    }

    public static void setItemSaleType(int number) {
        prefs.putInt("setting_item_sale_type", number);
    }


    //参数管理end


    public static void setPointId(long value) {
        prefs.putLong("PointId", value);
    }

    public static long getPointId() {
        // Uses SpUtils' single-argument getter, so an unset point id reads whatever default
        // SpUtils supplies.
        return prefs.getLong("PointId");
    }

    public static void setQuickModel(boolean value) {
        prefs.putBoolean("QuickModel", value);
    }

    public static boolean isQuickModel() {
        // The single-argument getter means the unset value comes from SpUtils, not from this
        // class. isXjdModel, isSuShiMode and isMoreEatMode all depend on this value.
        return prefs.getBoolean("QuickModel");
    }

    public static void setXjdModel(boolean value) {
        prefs.putBoolean("XjdModel", value);
    }

    public static boolean isXjdModel() {
        // Also requires quick model, so a stored XjdModel value of true still reads false while
        // QuickModel is off.
        return prefs.getBoolean("XjdModel") && isQuickModel();
    }

    public static void setSuShiModel(boolean value) {
        prefs.putBoolean("suShiModel", value);
    }

    public static boolean isSuShiModel() {
        return prefs.getBoolean("suShiModel");
    }

    public static boolean isSuShiMode(){
        // && binds tighter than ||, so this reads as (quick model off and the sushi flag on) or
        // the ConfigStore sushi express dinner switch. That switch alone turns the mode on, even
        // in quick model.
        return !isQuickModel() && isSuShiModel() || ConfigStore.INSTANCE.sushiExpressDinnerEnabled();
    }

    public static boolean isSpecialMode(){
        // All four conditions must hold: the ConfigStore sushi express dinner switch, the
        // scan-order permission parsed from the stored system config, a device type equal to
        // Constants.SANHE, and ConfigStore's scan-order switch. Evaluation stops at the first
        // false term.
        return ConfigStore.INSTANCE.sushiExpressDinnerEnabled() && hasScanOrderAuth() && getDeviceType() == Constants.SANHE && ConfigStore.INSTANCE.scanOrderEnabled();
    }

    /**
     * crm6 http base url
     */
    public static String getCrm6BaseUrl() {
        // Each CRM6 string getter reads an empty string until its setter runs, so callers can test
        // for emptiness rather than for null.
        return prefs.getString("crm6_base_url", "");
    }

    public static void setCrm6BaseUrl(String url) {
        prefs.putString("crm6_base_url", url);
    }

    public static String getCrm6LoginId() {
        return prefs.getString("crm6_login_id", "");
    }

    public static void setCrm6LoginId(String accessToken) {
        prefs.putString("crm6_login_id", accessToken);
    }

    public static String getCrm6LoginCode() {
        return prefs.getString("crm6_login_code", "");
    }

    public static void setCrm6LoginCode(String shopCode) {
        prefs.putString("crm6_login_code", shopCode);
    }

    public static String getCrm6LoginName() {
        return prefs.getString("crm6_login_name", "");
    }

    public static String getCrm6AesKey() {
        return prefs.getString("crm6_aes_key", "");
    }

    public static void setCrm6AesKey(String aesKey) {
        prefs.putString("crm6_aes_key", aesKey);
    }

    public static String getCrm6SysType() {
        return prefs.getString("crm6_systype", "");
    }

    public static void setCrm6SysType(String sysType) {
        prefs.putString("crm6_systype", sysType);
    }

    public static Double getMinDiscScale() {
        // Reads 100 until a value is stored. The stored float is then widened through
        // BigDecimalUtils.floatToDouble.
        return BigDecimalUtils.floatToDouble(prefs.getFloat("MinDiscScale", 100f));
    }

    public static void setMinDiscScale(String minDisc) {
        // An empty string stores 0, not the unset default of 100, so after setMinDiscScale("") the
        // getter reads 0. Any other text goes through Float.parseFloat, so "85.5" stores 85.5f,
        // while null or non-numeric text throws before anything is stored.
        if ("".equals(minDisc)) {
            prefs.putFloat("MinDiscScale", 0f);
        } else {
            prefs.putFloat("MinDiscScale", Float.parseFloat(minDisc));
        }
    }

    public static String getOnlinePayUrl() {
        return prefs.getString("online_pay_url", "");
    }

    public static String getDomainUrl() {
        // Falls back to a fixed built-in domain when none has been stored.
        return prefs.getString("domain_url", "https://nat-api.example");
    }

    public static void setOnlinePayUrl(String onlinePayUrl) {
        prefs.putString("online_pay_url", onlinePayUrl);
    }

    public static List<Long> getReservePoints() {
        // The stored text must be JSON in the shape of ManageTables, because the setter keeps
        // whatever text it is given and this getter hands it straight to Gson.
        String json = prefs.getString("json_reserve_points", "");
        List<Long> list = new ArrayList<>();
        // Nothing stored, or an empty string, gives a new empty list. Otherwise the result is the
        // parsed ManageTables' getTableIds list.
        if (TextUtils.isEmpty(json)) {
            return list;
        } else {
            ManageTables tables = new Gson().fromJson(json, ManageTables.class);
            return tables.getTableIds();
        }
    }

    public static void setReservePoints(String tables) {
        // Takes JSON text the caller has already built. Nothing here checks that it parses.
        prefs.putString("json_reserve_points", tables);
    }

    public static String getCrm7Setting() {
        return prefs.getString("crm7_setting");
    }

    public static void setCrm7Setting(String local) {
        prefs.putString("crm7_setting", local, true);
    }

    /**
     * 获取刷新数据时间
     */
    public static String getRvTime() {
        return prefs.getString("RvTime");
    }

    public static void setRvTime(String value) {
        prefs.putString("RvTime", value);
    }

    public static void setServerVersion(String version) {
        prefs.putString("ServerVersion", version, true);
    }

    public static String getServerVersion() {
        return prefs.getString("ServerVersion");
    }

    /**
     * 标准版
     *
     * @return true 标准版
     */
    public static boolean isStandard() {
        // The standard and industry flags both read false until set. isYueCaiMode requires both to
        // be false.
        return prefs.getBoolean("isStandard", false);
    }

    public static void setStandard(boolean standard) {
        prefs.putBoolean("isStandard", standard);
    }

    /**
     * 行业版
     *
     * @return true 行业版
     */
    public static boolean isIndustry() {
        return prefs.getBoolean("industryFlg", false);
    }

    public static void setIndustry(boolean industry) {
        prefs.putBoolean("industryFlg", industry);
    }

    public static Integer getQueryConfig() {
        return prefs.getInt("QueryConfig");
    }

    public static void setQueryConfig(int queryConfig) {
        prefs.putInt("QueryConfig", queryConfig);
    }

    public static Integer getPincaiZeroPrice() {
        return prefs.getInt("isPincaiZeroPrice");
    }

    public static void setPincaiZeroPrice(int isPincaiZeroPrice) {
        prefs.putInt("isPincaiZeroPrice", isPincaiZeroPrice);
    }

    public static String getAccessToken() {
        return prefs.getString("accesstoken");
    }

    public static void setAccessToken(String accesstoken) {
        prefs.putString("accesstoken", accesstoken);
    }

    public static Integer getHaveMemberQueryAuth() {
        return prefs.getInt("isHaveMemberQueryAuth");
    }

    public static void setHaveMemberQueryAuth(int isHaveMemberQueryAuth) {
        prefs.putInt("isHaveMemberQueryAuth", isHaveMemberQueryAuth);
    }

    public static void setAllowManualInput(int value) {
        prefs.putInt("IsAllowManualInput", value);
    }

    public static int getAllowManualInput() {
        return prefs.getInt("IsAllowManualInput");
    }

    public static void setShowGrossRate(int isShowGrossRate) {
        prefs.putInt("isShowGrossRate", isShowGrossRate);
    }

    public static int getShowGrossRate() {
        return prefs.getInt("isShowGrossRate");
    }

    public static void setShowCostPrice(int isShowCostPrice) {
        prefs.putInt("isShowCostPrice", isShowCostPrice);
    }

    public static int getShowCostPrice() {
        return prefs.getInt("isShowCostPrice");
    }

    public static void setMergeAddBill(int isShowCostPrice) {
        prefs.putInt("isMergeAddBill", isShowCostPrice);
    }

    public static int getMergeAddBill() {
        return prefs.getInt("isMergeAddBill");
    }

    public static void setOperaterDefaultAsWaiter(int isShowCostPrice) {
        prefs.putInt("isOperaterDefaultAsWaiter", isShowCostPrice);
    }

    public static int getOperaterDefaultAsWaiter() {
        // Reads 1 when unset, unlike the neighbouring int switches, which use SpUtils'
        // single-argument default.
        return prefs.getInt("isOperaterDefaultAsWaiter", 1);
    }

    public static void setNotShowEndBill(int isNotShowEndBill) {
        // The int is kept as a boolean: any non-zero value, such as 2, becomes true, and 0 becomes
        // false.
        prefs.putBoolean("isNotShowEndBill", isNotShowEndBill != 0);
    }

    public static boolean isNotShowEndBill() {
        return prefs.getBoolean("isNotShowEndBill", false);
    }


    public static void setClosedAccountAuth(boolean closedAccountAuth) {
        prefs.putBoolean("closedAccountAuth", closedAccountAuth, true);
    }

    /**
     * 闭市权限
     */
    public static boolean isClosedAccountAuth() {
        // Reads false until setClosedAccountAuth stores a value, so the permission is off on a
        // store that has never been written.
        return prefs.getBoolean("closedAccountAuth", false);
    }

    /**
     * 是否明晨
     *
     * @return true 是明晨
     */
    public static boolean isMingChen() {
        return prefs.getBoolean("isMingChen", false);
    }

    public static void setMingChen(boolean mingChen) {
        prefs.putBoolean("isMingChen", mingChen);
    }

    /**
     * 是否云酷
     *
     * @return true 是云酷
     */
    public static boolean isYkFlg() {
        return prefs.getBoolean("ykFlg", false);
    }

    public static void setYkFlg(boolean ykFlg) {
        prefs.putBoolean("ykFlg", ykFlg);
    }

    /**
     * 预打单数
     */
    public static void setPreCost(int preCost) {
        prefs.putInt("setting_pre_cost", preCost);
    }

    public static int getPreCost() {
        // Both this and getPerCapitaTarget read the setting_pre_cost key, with a default of 0.
        return prefs.getInt("setting_pre_cost", 0);
    }

    /**
     * 自动同步菜品
     */
    public static void setOrderInterval(int interval) {
        prefs.putInt("setting_order_interval", interval);
    }

    public static int getOrderInterval() {
        // Reads 0 until an interval is stored.
        return prefs.getInt("setting_order_interval", 0);
    }

    /**
     * 是否使用系统键盘
     */
    public static boolean isUseSysKeyboard() {
        return prefs.getBoolean("setting_use_sys_keyboard", false);
    }

    public static boolean isUseTencentX5() {
        return prefs.getBoolean("setting_use_tencent_x5", false);
    }

    /**
     * 快速添菜
     */
    public static boolean isQuickAdd() {
        return prefs.getBoolean("setting_quick_add", false);
    }

    /**
     * 是否显示选中菜品
     */
    public static boolean isShowChoseItem() {
        return prefs.getBoolean("setting_show_chose_item", false);
    }

    /**
     * 是否按大类选择
     */
    public static boolean isChoseItemByClass() {
        // Reads true when unset. This is a separate key from isSystemClass, which also defaults to
        // true.
        return prefs.getBoolean("chose_item_by_class", true);
    }

    public static void setChoseItemByClass(boolean isClass) {
        prefs.putBoolean("chose_item_by_class", isClass);
    }

    /**
     * 选中需要显示的菜品
     */
    public static List<Long> getChoseShowItems() {
        // Uses the same JSON format and empty handling as getReservePoints, under its own key.
        // getItemIdList and getCustomClassIds both return this same list.
        String json = prefs.getString("json_chose_show_item", "");
        List<Long> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        } else {
            ManageTables tables = new Gson().fromJson(json, ManageTables.class);
            return tables.getTableIds();
        }
    }

    public static void setChoseShowItems(String tables) {
        prefs.putString("json_chose_show_item", tables);
    }

    /**
     * 快结按钮权限
     */
    public static void setFastSettleAuth(int defaultAuth) {
        prefs.putInt("fastsettle_auth", defaultAuth);
    }

    public static int getFastSettleAuth() {
        // Reads 0 when unset, so isFastSettle is false until a 1 is stored.
        return prefs.getInt("fastsettle_auth", 0);
    }

    /**
     * 手b端随机码
     */
    public static void setDevRandom(String randomStr) {
        prefs.putString("devRandom", randomStr);
    }
    public static String getDevRandom() {
        return prefs.getString("devRandom", "11");
    }

    /**
     * 共享账单权限
     */
    public static void setSharePointAuth(boolean auth) {
        prefs.putBoolean("SharePointAuth", auth, true);
    }

    public static boolean isSharePointAuth() {
        // Each permission flag in this group reads false until its setter stores a value.
        return prefs.getBoolean("SharePointAuth", false);
    }

    /**
     * crm会员折扣权限
     */
    public static void setCrmMemberDiscAuth(boolean auth) {
        prefs.putBoolean("IsHaveCrmMemberDiscAuth", auth, true);
    }

    public static boolean isCrmMemberDiscAuth() {
        return prefs.getBoolean("IsHaveCrmMemberDiscAuth", false);
    }

    /**
     * 结账备注权限
     */
    public static void setSettleRemarkAuth(boolean auth) {
        prefs.putBoolean("IsHaveSettleRemarkAuth", auth, true);
    }

    public static boolean isSettleRemarkAuth() {
        return prefs.getBoolean("IsHaveSettleRemarkAuth", false);
    }

    /**
     * 是否有crm会员折扣配置
     */
    public static void setCrmDisc(boolean auth) {
        prefs.putBoolean("hasCrmDisc", auth, true);
    }

    public static boolean hasCrmDisc() {
        // Reads true until setCrmDisc stores a value, which makes this one of the few
        // permission-style flags that are on by default.
        return prefs.getBoolean("hasCrmDisc", true);
    }

    /**
     * 是否上传sn码
     */
    public static boolean isUploadSn() {
        return prefs.getBoolean("hasUploadSn", false);
    }

    public static void setUploadSn(boolean isUpload) {
        prefs.putBoolean("hasUploadSn", isUpload);
    }

    /**
     * 请求pos接口权限
     */
    public static void setPosSerialAuth(boolean isUpload) {
        prefs.putBoolean("posSerialAuth", isUpload, true);
    }

    public static boolean isPosSerialAuth() {
        return prefs.getBoolean("posSerialAuth", false);
    }

    /**
     * 是否隐藏订单中心（4位邀请码）
     */
    public static void setOrderCenter4Digit(int is4Digit) {
        // Any non-zero int marks the order center as hidden, and 0 clears it.
        prefs.putBoolean("isHiddenOrderCenter4Digit", is4Digit != 0);
    }

    public static boolean isOrderCenter4Digit() {
        return prefs.getBoolean("isHiddenOrderCenter4Digit", false);
    }

    /**
     * crm种类权限
     */
    public static void setCrmType(int crmType) {
        prefs.putInt("crmType", crmType);
    }

    public static int getCrmType() {
        // Reads CRM type 1 when nothing has been stored.
        return prefs.getInt("crmType",1);
    }

    /**
     * crm错误信息
     */
    public static void setCrmError(String crmError) {
        prefs.putString("crmError", crmError);
    }

    public static String getCrmError() {
        return prefs.getString("crmError");
    }

    /**
     * 是否显示菜品点单时间(美团外卖)
     */
    public static void setDisplayFoodOrderTime(int isDisplayFoodTime) {
        // Any non-zero int turns the display on, and 0 turns it off.
        prefs.putBoolean("isDisplayFoodOrderTime", isDisplayFoodTime != 0);
    }

    public static boolean isDisplayFoodOrderTime() {
        return prefs.getBoolean("isDisplayFoodOrderTime", false);
    }

    /**
     * 改价权限
     */
    public static void setChangePriceAuth(boolean changePriceAuth) {
        prefs.putBoolean("changePriceAuth", changePriceAuth, true);
    }

    public static boolean isChangePriceAuth() {
        return prefs.getBoolean("changePriceAuth", false);
    }

    /**
     * 改价权限
     */
    public static void setAddOrderPriceAuth(boolean addOrderPriceAuth) {
        prefs.putBoolean("addOrderPriceAuth", addOrderPriceAuth, true);
    }

    public static boolean isAddOrderPriceAuth() {
        return prefs.getBoolean("addOrderPriceAuth", false);
    }

    /**
     * 新版临时菜品
     */
    public static void setTemporaryItemNewAuth(boolean temporaryItemNewAuth) {
        prefs.putBoolean("TemporaryItemNewAuth", temporaryItemNewAuth, true);
    }

    public static boolean isTemporaryItemNewAuth() {
        // Both temporary-item permissions read true until their setters store a value.
        // isTempItemEnabled returns the older one.
        return prefs.getBoolean("TemporaryItemNewAuth", true);
    }

    /**
     * 临时菜品
     */
    public static void setTemporaryItemAuth(boolean temporaryItemAuth) {
        prefs.putBoolean("TemporaryItemAuth", temporaryItemAuth, true);
    }

    public static boolean isTemporaryItemAuth() {
        return prefs.getBoolean("TemporaryItemAuth", true);
    }

    /**
     * 营业退出页面展示进行中订单条数
     */
    public static void setShowRows(boolean showRows) {
        prefs.putBoolean("ShowRows", showRows);
    }

    /**
     * 营业中预定台位
     */
    public static void setReservePointOnlyInOpenStage(boolean openTheStage) {
        prefs.putBoolean("ReservePointOnlyInOpenTheStage", openTheStage);
    }

    public static boolean isReservePointOnlyInOpenStage() {
        return prefs.getBoolean("ReservePointOnlyInOpenTheStage", false);
    }

    /**
     * 营业中点单后直接进入客桌详情
     */
    public static void setAfterCompletionOrderIntoGuestDetails(boolean isAfterCompletionOrderIntoGuestDetails) {
        prefs.putBoolean("isAfterCompletionOrderIntoGuestDetails", isAfterCompletionOrderIntoGuestDetails);
    }

    public static boolean isAfterCompletionOrderIntoGuestDetails() {
        // Going to settlement takes priority: while isGotoSettle() is true this reads false,
        // whatever the stored flag says.
        return  !AppPrefs.isGotoSettle() && prefs.getBoolean("isAfterCompletionOrderIntoGuestDetails",false);
    }

    /**
     * 赠送菜品权限
     */
    public static void setPresentItemAuth(boolean presentItemAuth) {
        // Stored under PresentItemAuth. The only reader here is hasGiftPermission, which reads
        // false when the key is unset.
        prefs.putBoolean("PresentItemAuth", presentItemAuth);
    }

    /**
     * 赠送加菜权限
     */
    public static void setAddPresentItemAuth(boolean addPresentItemAuth) {
        prefs.putBoolean("AddPresentItemAuth", addPresentItemAuth);
    }

    public static boolean isAddPresentItemAuth() {
        // Reads true when unset, unlike hasGiftPermission, which reads a different key with a
        // default of false.
        return prefs.getBoolean("AddPresentItemAuth", true);
    }

    /**
     * 套餐第一道限制
     */
    public static void setPkgWeighLimit(int pkgWeighLimit) {
        // Stored inverted from the int: 1 stores false, and any other value, such as 0 or 2,
        // stores true. The getter reads true when nothing has been stored.
        prefs.putBoolean("pkgWeighLimit", pkgWeighLimit != 1);
    }

    public static boolean isPkgWeighLimit() {
        return prefs.getBoolean("pkgWeighLimit", true);
    }

    /**
     * 扫码称重自动确认
     */
    public static void setAutoWeighConfirmation(boolean isAutoWeighConfirmation) {
        prefs.putBoolean("isAutoWeighConfirmation", isAutoWeighConfirmation);
    }

    public static boolean isAutoWeighConfirmation() {
        return prefs.getBoolean("isAutoWeighConfirmation", false);
    }


    /**
     * 关闭一次性餐品
     */
    public static void setClosePS(boolean isClosePS) {
        prefs.putBoolean("isClosePS", isClosePS);
    }

    public static boolean isClosePS() {
        // Reads true until setClosePS stores a value.
        return prefs.getBoolean("isClosePS", true);
    }
    /**-------------------------------------------------------------本地权限管控-------------------------------------------------------------*/
    /**
     * 请求回来的权限字符串
     *
     * @param queryConfigResponseKt
     */
    public static void setQueryConfigResponse(QueryConfigResponseKt queryConfigResponseKt) {
        // Serialized with a default Gson instance. The private getter below re-parses this text on
        // every call instead of caching it, so a newly stored response takes effect on the next
        // check.
        String json = new Gson().toJson(queryConfigResponseKt);
        prefs.putString("QueryConfigResponse",json);
    }
    private static QueryConfigResponseKt getQueryConfigResponse() {
        // Parses "{}" when nothing has been stored, so checks run against an object built from an
        // empty JSON object rather than failing on a missing string.
        String queryConfigResponse = prefs.getString("QueryConfigResponse","{}");
        return new Gson().fromJson(queryConfigResponse, QueryConfigResponseKt.class);
    }
    public static void setSysConfigResponse(SysConfigResponseKt sysConfigResponseKt) {
        String json = new Gson().toJson(sysConfigResponseKt);
        prefs.putString("SysConfigResponseKt",json);
    }
    private static SysConfigResponseKt getSysConfigResponse() {
        // Uses its own key, "SysConfigResponseKt", and the same "{}" fallback as the query config.
        // Each has...Auth check below calls this once.
        String queryConfigResponse = prefs.getString("SysConfigResponseKt","{}");

        return new Gson().fromJson(queryConfigResponse, SysConfigResponseKt.class);
    }



    //  游客点餐显示进度单

    public static boolean isGuestShowsProgressDishes() {
        // Only the value 1 counts as enabled. 0, or any other number, reads false.
        return getQueryConfigResponse().isGuestShowsProgressDishes() == 1;
    }

    //  存酒
    public static boolean hasDepositAuth() {
        // Each permission check in this section re-reads and re-parses the stored system config
        // and treats only 1 as granted. For example, a getDepositAuth of 1 gives true, and 0 or 2
        // gives false.
        return getSysConfigResponse().getDepositAuth() == 1;
    }
    //  变更客数自动打印程序
    public static boolean isChangeIncrementalPrintGuestBill() {
        // The version check compares part by part as numbers, so "1.2.10" ranks above "1.2.6".
        return getQueryConfigResponse().isChangeIncrementalPrintGuestBill() == 1 ||
                (StringUtils2.compareVersion(getServerVersion(), "1.2.6") >= 0 && ConfigStore.INSTANCE.getGuestSingleIncrementalPrinting() == 1);
    }
    //  自由抹零权限

    public static boolean isCanWipeZero() {
        // Only 1 enables free rounding. The query config is parsed again on each call.
        return getQueryConfigResponse().isCanWipeZero() == 1;

    }
    //  自动补缴押金(自助餐)
    public static int getOpenBuffetDeposit() {
        // Passes the raw int through unchanged instead of comparing it with 1.
        return getQueryConfigResponse().isOpenBuffetDeposit();
    }
    public static boolean isCloseBillPrint() {
        return getQueryConfigResponse().isCloseBillPrint() == 1;
    }

    /**
     * 结账权限
     *
     * @return true 有
     */
    public static boolean hasCheckbillAuth() {
        return getSysConfigResponse().getCheckbillAuth() == 1;
    }
    /**
     * 反结权限
     *
     * @return true 有
     */
    public static boolean hasBackcheckbillAuth() {
        return getSysConfigResponse().getBackcheckbillAuth() == 1;
    }
    /**
     * 翻台权限
     *
     * @return true 有
     */
    public static boolean hasCleanAuth() {
        return getSysConfigResponse().getCleanAuth() == 1;
    }
    public static boolean hasItemSelloutAuth() {
        return getSysConfigResponse().getItemSelloutAuth() == 1;
    }
    public static boolean hasItemLimitAuth() {
        return getSysConfigResponse().getItemLimitAuth() == 1;
    }
    public static Boolean isCheckMutex() {//手b端配置 是否盘点库存数
        // Reads the smallVersionMap field of the stored query config directly. Only 1 counts, and
        // the result is a boxed Boolean.
        return getQueryConfigResponse().smallVersionMap.getCheckMutex()==1;
    }
    public static Boolean hasItemLimitSellout() {//手b端配置 是否显示手b端设置置缺按钮
        // Any non-empty string counts as true and the value itself is never compared.
        // TextUtils.isEmpty treats null as empty, so null reads false.
        return !TextUtils.isEmpty(getQueryConfigResponse().smallVersionMap.getItemLimitSellout());
    }
    public static Boolean isPkgDetailTicket() {//手b端配置 套餐明细小票 1:能打印 ,
        // Objects.equals makes a null value read false instead of throwing, and only the exact
        // text "1" reads true.
        return Objects.equals(getQueryConfigResponse().smallVersionMap.getPkgDetailTicket(),"1");
    }
    public static void setGotoSettle(boolean isSettle) {//按结账跳转营业页
        prefs.putBoolean("gotoSettle", isSettle);
    }


    public static boolean isGotoSettle() {//按结账跳转营业页
        // Also checked by isAfterCompletionOrderIntoGuestDetails, where true overrides that flag.
        return   prefs.getBoolean("gotoSettle", false);
    }

    public static void setAdong(boolean isAdong) {
        prefs.putBoolean("adong", isAdong);
    }
    public static boolean isAdong() {
        return   prefs.getBoolean("adong", false);
    }

    public static boolean hasItemMoreEatAuth() {//多吃权限
        return getSysConfigResponse().getItemMoreEatAuth() == 1;
    }
    public static boolean hasReturnPointAndSettleAuth() {//结账退桌台
        return getSysConfigResponse().getReturnPointAndSettleAuth() == 1;
    }
    public static Boolean isItemMoreEat() {//手b端配置多吃
        // Reads the smallVersion of the stored version response. A null flag, or any text other
        // than "1", gives false.
        return Objects.equals(getGetVersionResponse().getSmallVersion().getItemMoreEat(),"1");
    }
    public static Boolean isYueCaiMode() {
        // Requires the version flag to be "1" and both isStandard and isIndustry to be false. For
        // example, flag "1" with isStandard true reads false.
        return Objects.equals(getGetVersionResponse().getSmallVersion().getYueCaiFlag(),"1") && !AppPrefs.isStandard() && !AppPrefs.isIndustry();
    }

    public static Boolean isMoreEatMode() {//是否是多吃模式
        // Combines three checks: the version-response flag, the system-config permission, and
        // quick model off. Each call parses two stored JSON strings.
        return isItemMoreEat() && hasItemMoreEatAuth() && !isQuickModel();
    }
    public static boolean hasServiceFeeAuth() {//附加收费
        return getSysConfigResponse().getServiceFeeAuth() == 1;
    }
    public static boolean hasMinimumChargeAuth() {//底价权限(最低消费)
        return getSysConfigResponse().getMinimumChargeAuth() == 1;
    }

    public static boolean hasScOrderAuth() {//收银退菜权限
        return getSysConfigResponse().getScOrderAuth() == 1;
    }
    public static boolean hasFullGiftAuth() {//满赠权限
        return getSysConfigResponse().getFullGiftAuth() == 1;
    }
    public static boolean hasCanlFullGiftAuth() {//撤销满赠权限
        return getSysConfigResponse().getCanlFullGiftAuth() == 1;
    }
    public static boolean hasPlaceAnOrderAuth() {//退菜
        return getSysConfigResponse().getPlaceAnOrderAuth() == 1;
    }
    public static boolean hasOrderCancelAuth() {//退单
        return getSysConfigResponse().getOrderCancelAuth() == 1;
    }
    public static void setGetVersionResponse(GetVersionResponse getVersionResponse) {
        String json = new Gson().toJson(getVersionResponse);
        // The stored text is parsed again on each call to getGetVersionResponse, which
        // isItemMoreEat, isYueCaiMode and isShopMenuFlg use.
        prefs.putString("GetVersionResponse",json);
    }
    private static GetVersionResponse getGetVersionResponse() {//手b端配置详情
        String getVersionResponse = prefs.getString("GetVersionResponse","{}");
        // Parses "{}" when nothing has been stored, like the other two response getters.
        return new Gson().fromJson(getVersionResponse, GetVersionResponse.class);
    }
    public static boolean hasUnKitchenPrintAuth() {//免厨打切换
        return getSysConfigResponse().getUnKitchenPrintAuth() == 1;
    }
    public static void setSystemClass(boolean isClass) {//按大类选择菜品
        prefs.putBoolean("isSystemClass", isClass);
    }

    public static boolean isSystemClass() {
        // Reads true when unset. isClazzListMode returns this value unchanged.
        return   prefs.getBoolean("isSystemClass", true);
    }

    public static void setJdl(boolean isClass) {//是否是肩带零
        prefs.putBoolean("jdl", isClass);
    }
    public static boolean isJdl() {//是否是肩带零
        return   prefs.getBoolean("jdl", false);
    }
    public static boolean hasPkgLableAuth() {//套餐明细小票 套餐标签
        return getSysConfigResponse().getPkgLableAuth() == 1;
    }
    public static void setDeviceModel(String deviceModel) {//设备名称
        prefs.putString("deviceModel", deviceModel);
    }

    public static String getDeviceModel() {//设备名称
        return   prefs.getString("deviceModel", "");
    }

    public static void setInitX5(boolean isInit) {
        prefs.putBoolean("isInitX5", isInit);
    }
    public static boolean isInitX5() {
        return   prefs.getBoolean("isInitX5", false);
    }
    public static boolean hasRenewalOrderAuth() {//续单权限
        return getSysConfigResponse().getRenewalOrderAuth() == 1;
    }

    public static boolean hasHastenAuth() {//催单权限
        return getSysConfigResponse().getHastenAuth() == 1;
    }
    public static boolean hasPointHastenAuth() {//叫起催单权限
        return getSysConfigResponse().getPointHastenAuth() == 1;
    }
    public static boolean hasServingAuth() {//上菜权限
        return getSysConfigResponse().getServingAuth() == 1;
    }
    public static boolean hasCallUpAuth() {//叫起确认权限
        return getSysConfigResponse().getCallUpAuth() == 1;
    }
    public static boolean hasPointCallUpAuth() {//单个台位是否有权限叫起 0：否，1：是
        return getSysConfigResponse().getPointCallUpAuth() == 1;
    }
    public static boolean hasItemCallUpAuth() {//单个菜品叫起权限 0：否，1：是
        return getSysConfigResponse().getItemCallUpAuth() == 1;
    }
    public static boolean hasSmallClassCallUpAuth() {//单个类别叫起权限 0：否，1：是
        return getSysConfigResponse().getSmallClassCallUpAuth() == 1;
    }
    public static boolean hasBigClassCallUpAuth() {//单个项目类别叫起权限 0：否，1：是
        return getSysConfigResponse().getBigClassCallUpAuth() == 1;
    }
    public static Boolean isDouyinTicket() {//手b端配置 抖音小票
        return Objects.equals(getQueryConfigResponse().smallVersionMap.getDouyinTicket(),"1");
    }
    public static Boolean isNewMt() {//手b端配置 是否是新美团
        return Objects.equals(getQueryConfigResponse().smallVersionMap.getNewMt(),"1");
    }
    public static boolean hasEditItemPkgPartBillAuth() {//套餐换菜
        return getSysConfigResponse().getEditItemPkgPartBillAuth() == 1;
    }
    public static boolean hasPrintSettledAuth() {//打印结账小票
        return getSysConfigResponse().getPrintSettledAuth() == 1;
    }
    public static String getUnlockSettle() {//解锁结账权限登录信息
        return   prefs.getString("unlocksettle");
    }
    public static void setUnlockSettle(String login) {//解锁结账权限登录信息
        prefs.putString("unlocksettle", login);
    }
    //登记权限（0：不允许操作，1：允许反结时修改，2：不允许反结时修改）
    public static boolean hasRegDepositAuth() {
        // Uses the 0/1/2 codes listed above and reads true only for 1.
        return getSysConfigResponse().getRegDepositAuth() == 1;
    }
    public static boolean allowsRegDeposit() {
        // True for everything except 2, so 0, 1, and any unset or unknown value all allow it. For
        // example, a code of 0 gives hasRegDepositAuth false but allowsRegDeposit true.
        return getSysConfigResponse().getRegDepositAuth() != 2;
    }
    public static boolean hasCancelDepositAuth() {//撤单权限 （1：是 0：否）
        return getSysConfigResponse().getCancelDepositAuth() == 1;
    }
    public static boolean hasMakeUpPkgAuth() {//补做明细(套餐)
        return getSysConfigResponse().getMakeUpPkgAuth() == 1;
    }
    public static boolean hasCopyItemAuth() {//是否支持复制菜品
        return getSysConfigResponse().getCopyItemAuth() == 1;
    }
    public static boolean hasPrintBillAuth() {//是否支持打印小票
        return getSysConfigResponse().getPrintBillAuth() == 1;
    }
    public static boolean hasReserveBillAuth() {//预定订单权限
        return getSysConfigResponse().getReserveBillAuth() == 1;
    }
    public static boolean hasJuHeAuth() {//聚合平台点单权限
        return getSysConfigResponse().getJuHeAuth() == 1;
    }
    /**
     * @return true 正常显示
     */
    public static Boolean isShopMenuFlg() {//门店菜品
        // Compares an int with 1, unlike the string flags "1" read from the same smallVersion
        // object.
        return getGetVersionResponse().getSmallVersion().getShopMenuFlg() == 1;
    }
    public static boolean isUseRealmName() {
        return prefs.getBoolean("isUseRealmName", false);
    }

    public static void setUseRealmName(boolean bool) {
        prefs.putBoolean("isUseRealmName", bool);
    }
    public static String getIp() {
        // Falls back to a fixed local-network address when no IP has been stored.
        return prefs.getString("Ip", "http://192.168.0.1");

    }

    public static void setIp(String ip) {
        prefs.putString("Ip", ip);
    }

    public static void setRealmName(String ip) {
        prefs.putString("realmName", ip);
    }

    public static String getRealmName() {
        return prefs.getString("realmName", "");

    }


    public static String getServerDomain() {
        // When enabled, the domain name wins over the stored IP and is returned exactly as stored,
        // with no port added.
        if (AppPrefs.isUseRealmName()){
            return  AppPrefs.getRealmName();
        }
        if (NetworkUtils.isIpAddress(AppPrefs.getIp())) {
            return  "http://" + AppPrefs.getIp() + ":7001";
        }
        if (AppPrefs.getIp().startsWith("http://")&&!AppPrefs.getIp().contains(":7001")){
            if (NetworkUtils.isIpAddress(AppPrefs.getIp().replace("http://",""))) {
                return  AppPrefs.getIp()+":7001";
            }else {
                return  AppPrefs.getIp();
            }
        }else {
            return  AppPrefs.getIp();
        }
    }

    public static String getExtranetDomin(){
        return prefs.getString("extranet_domin");
    }

    public static void setExtranetDomin(String url){
        prefs.putString("extranet_domin", url);
    }

    public static String getSettledDate() {
        return prefs.getString("settleddate", "");
    }

    public static void setSettledDate(String date) {
        prefs.putString("settleddate", date);
    }

    public static void setSignNo(String signNo) {
        prefs.putString("signNo", signNo);
    }

    public static String getSignNo() {
        return prefs.getString("signNo", "");
    }

    public static int getTypeValue(){
        return prefs.getInt("typeValue",1);
    }

    public static void setTypeValue(int typeValue){
        prefs.putInt("typeValue", typeValue);
    }

    public static void setCompageVersion(String typeValue){
        prefs.putString("compageVersion", typeValue);
    }

    public static String getCompageVersion(){
        return prefs.getString("compageVersion", "");
    }


    public static boolean hasScanOrderAuth(){
        // Also one of the four conditions in isSpecialMode.
        return getSysConfigResponse().getScanOrderAuth()==1;
    }

    /**
     * 获取上次推送时间，推送信息id
     */
    public static void setLastPushTime(Long lastPushTime) {
        prefs.putLong("LastPushTime", lastPushTime);
    }

    public static Long getLastPushTime() {
        // Reads 0 when nothing has been stored, and the result is boxed as a Long.
        return prefs.getLong("LastPushTime", 0);
    }

    /**
     * 上传日志状态
     */
    public static void setUploadLogState(int state) {
        prefs.putInt("UploadLogState", state);
    }

    public static int getUploadLogState() {
        return prefs.getInt("UploadLogState", -2);
    }

    public static void setProDownloaded(boolean pro) {
        prefs.putBoolean("proDownloaded", pro);
    }

    public static boolean isProDownloaded() {
        return prefs.getBoolean("proDownloaded", false);
    }

    public static long getSavePadData(long devId) {
        // The key is built from the device id, so devId 42 reads "42_save_pad_data" and each
        // device keeps its own time. 0 means nothing has been saved for that device.
        return prefs.getLong(devId + "_save_pad_data", 0);
    }

    public static void saveSavePadTime(long devId) {
        // Stores the current wall-clock time in milliseconds since the epoch, under the same
        // per-device key the getter builds.
        long value = System.currentTimeMillis();
        prefs.putLong(devId + "_save_pad_data", value);
    }

    public static String getLastRequestDate() {
        return prefs.getString("last_request_date");
    }

    public static void setLastRequestDate(String accesstoken) {
        prefs.putString("last_request_date", accesstoken);
    }

    public static void setRemainDay(int remainDay) {
        prefs.putInt("remainDay", remainDay);
    }

    public static int getRemainDay() {
        return prefs.getInt("remainDay", -9999);
    }

    public static void setValidDate(String validDate) {
        prefs.putString("validDate", validDate);
    }

    public static void setHasTip(boolean isHasTip) {
        prefs.putBoolean("isHasTip", isHasTip);
    }

    public static boolean hasTip() {
        return prefs.getBoolean("isHasTip", false);
    }

    // Written after login and kept for the screens that read them.
    public static void setBranchPoint(boolean branchPoint) {//是否为分点
        prefs.putBoolean("isBranchPoint", branchPoint);
    }

    public static void setSecondPointId(long secondPointId) {//分点id
        prefs.putLong("secondPointId", secondPointId);
    }

    public static void setProtocolVersion(String protocolVersion) {
        prefs.putString("protocolVersion", protocolVersion);
    }

    public static String getProtocolVersion() {
        return prefs.getString("protocolVersion", "");
    }

    public static boolean isFastSettle() {
        // True only when the stored permission is 1. The unset default of 0 reads false.
        return getFastSettleAuth() == 1;
    }

    public static void setGqyFlag(boolean gqy) {
        prefs.putBoolean("gqyFlg", gqy);
    }

    public static void setShowItemCount(boolean show) {//菜品剩余数展示
        prefs.putBoolean("isShowItemCount", show);
    }

    public static void setPrintGuestPrice(int printGuestPrice) {
        prefs.putInt("isPrintGuestPrice", printGuestPrice);
    }

    public static void setDiningMode(int diningMode) {
        prefs.putInt("diningMode", diningMode);
    }

    public static void setScanCardNo(String cardNo) {
        prefs.putString("scanCardNo", cardNo);
    }

    public static void setScanMemberId(String memberId) {
        prefs.putString("scanMemberId", memberId);
    }

    // Screen options that nothing in the app writes; each reads its default until stored.
    public static boolean isSelectSecondPoint() {
        return prefs.getBoolean("isSelectSecondPoint", false);
    }

    public static boolean isMenuStyle() {
        return prefs.getBoolean("isMenuStyle", false);
    }

    public static boolean isGTPad() {
        return prefs.getBoolean("isGTPad", false);
    }

    public static boolean isShowItemDetailIntro() {
        return prefs.getBoolean("isShowItemDetailIntro", false);
    }

    public static boolean isSearchInActivity() {
        return prefs.getBoolean("isSearchInActivity", false);
    }

    public static boolean isPackageWaiter() {//套餐库使用权限
        // Reads true when unset, unlike the other screen options in this group.
        return prefs.getBoolean("isPackageWaiter", true);
    }

    public static boolean isMultiPriceEnabled() {
        return prefs.getBoolean("isMultiPriceEnabled", false);
    }

    public static boolean isAutoRefreshAfterDeposit() {
        return prefs.getBoolean("isAutoRefreshAfterDeposit", false);
    }

    public static boolean isAutoSettle() {
        return prefs.getBoolean("isAutoSettle", false);
    }

    // Receipts print the items grouped by small class (itemSmallClassSortList).
    public static boolean isSmallClassSortEnabled() {
        return prefs.getBoolean("isSmallClassSortEnabled", false);
    }

    public static boolean isLiteVersion() {
        return prefs.getBoolean("isLiteVersion", false);
    }

    public static boolean isLiteMode() {
        // Returns exactly what isLiteVersion returns.
        return isLiteVersion();
    }

    // 简易点菜: the setting switch "setting_simple_ordering".
    public static boolean isSimpleMenu() {
        return isSimpleOrdering();
    }

    // Set by AddOrderViewModel.loadOrder: system classes when no custom classes exist.
    public static boolean isClazzListMode() {
        return isSystemClass();
    }

    // The ids chosen on the chose-item screen (json_chose_show_item).
    public static List<Long> getItemIdList() {
        return getChoseShowItems();
    }

    /**
     * Uses the same key and list as getItemIdList and getChoseShowItems.
     */
    public static List<Long> getCustomClassIds() {
        return getChoseShowItems();
    }

    public static boolean isSortByClassEnabled() {
        return prefs.getBoolean("isSortByClassEnabled", false);
    }

    public static List<Long> getSortClassIds() {
        // Uses the same ManageTables JSON format and empty-string handling as getReservePoints,
        // under the json_sort_class_ids key.
        String json = prefs.getString("json_sort_class_ids", "");
        List<Long> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        } else {
            ManageTables tables = new Gson().fromJson(json, ManageTables.class);
            return tables.getTableIds();
        }
    }

    // 人均消费目标: the setting "setting_pre_cost".
    public static int getPerCapitaTarget() {
        return getPreCost();
    }

    public static boolean isStatisticsHidden() {
        return prefs.getBoolean("isStatisticsHidden", false);
    }

    public static boolean isGroupEnabled() {
        return prefs.getBoolean("isGroupEnabled", false);
    }

    // 临时菜品权限, stored at login.
    public static boolean isTempItemEnabled() {
        // The default of true comes from isTemporaryItemAuth.
        return isTemporaryItemAuth();
    }

    public static boolean isTempItemRestricted() {
        return prefs.getBoolean("isTempItemRestricted", false);
    }

    public static boolean isModelPrintMode() {
        return prefs.getBoolean("isModelPrintMode", false);
    }

    public static boolean isPointModeEnabled() {
        return prefs.getBoolean("isPointModeEnabled", false);
    }

    // 赠送权限, stored at login by setPresentItemAuth.
    public static boolean hasGiftPermission() {
        // Uses the same key as setPresentItemAuth, read with a default of false.
        return prefs.getBoolean("PresentItemAuth", false);
    }

    public static boolean isHideItemDetail() {
        return prefs.getBoolean("isHideItemDetail", false);
    }

    public static boolean isItemDetailHidden() {
        // Returns exactly what isHideItemDetail returns.
        return isHideItemDetail();
    }

    public static boolean isItemDetailIntroEnabled() {
        // Returns exactly what isShowItemDetailIntro returns.
        return isShowItemDetailIntro();
    }

    // The service-fee line prints the service fee alone.
    public static boolean isServiceFeeOnly() {
        return prefs.getBoolean("isServiceFeeOnly", false);
    }

    // 限量受限 (BaseMainActivity hides the limit drawer entry when set)
    public static boolean isLimitRestricted() {
        return prefs.getBoolean("isLimitRestricted", false);
    }


    // Whether a settled bill's order code (floor mark) may be changed; read by the settled-bill list.
    public static boolean isOrderCodeModifiable() { return prefs.getBoolean("orderCodeModifiable", false); }
    // 预结单汇总 (BillDetailViewModel.isBillDetailPrintEnabled)
    public static boolean isBillSummaryEnabled() {
        return prefs.getBoolean("isBillSummaryEnabled", false);
    }

    // The sushi order button: 0 places the order (下单), otherwise order and settle (结算); read by SushiFastFragment.
    public static int getSubmitMode() {
        // Reads 0 when unset, which selects placing the order.
        return prefs.getInt("setting_submit_mode", 0);
    }
}
