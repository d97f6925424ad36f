/*
 * Static defaults for debug mode, account and store identifiers and the server URL. initConfig
 * copies just the app key and user name into SessionHolder, which is where
 * EncryptedRequestConverter reads the key.
 */
package cn.com.pelribex.cy7.http.api;

public class ApiConfig {

    //调试模式
    public static boolean debugMode = true;

    public static String appKey="YOUR_APP_KEY";
    public static String userName="demo_user";
    public static String serverUrl="http://crm.example:666/api/crm/";
    public static String merchantId="YOUR_MERCHANT_ID";
    public static String posId="YOUR_POS_ID";
    public static String storeId="YOUR_STORE_ID";
    public static String branchCode="YOUR_BRANCH_CODE";


    public static void initConfig() {

        SessionHolder.getInstance().setAppKey(appKey);
        SessionHolder.getInstance().setUserName(userName);


    }


}
