package cn.com.pelribex.cy7;

public class AppConstants {

    /**
     * Matched to sourceNames by index. Code 0 pairs with the all-sources entry, and both arrays
     * must keep the same length.
     */
    public static final int[] sourceCodes = {0, 1221, 1222, 1223, 1224, 1226, 1227, 1228};

    public static final String[] sourceNames = {"全部来源", "淘宝", "其他点餐", "微信点餐", "大众点评", "支付宝", "百度点餐", "吾享点餐"};


    public static int firstSourceType = 1;
    public static int secondSourceType = 2;
    public static int thirdSourceType = 3;
    public static int fourthSourceType = 4;
    public static int fifthSourceType = 5;
    public static int sixthSourceType = 6;


    /**
     * Aggregated (JuHe) coupon types as the ticket query returns them in couponType. The source
     * holds no values for them; they are numbered here in the order the verify screens list them.
     */
    public static final int COUPON_TYPE_CASH = 1;
    public static final int COUPON_TYPE_GROUP_MEAL = 2;
    public static final int COUPON_TYPE_SINGLE_ITEM = 3;
    public static final int COUPON_TYPE_CATEGORY = 4;
    public static final int COUPON_TYPE_CLASS = 5;
    public static final int COUPON_TYPE_TIMES_CARD = 6;

}
