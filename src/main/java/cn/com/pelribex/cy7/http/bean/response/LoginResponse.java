/*
 * Holds what comes back for a logged-in user: the user, the current shift, and a set of permission
 * and feature switches. Each value has a plain getter and setter with no validation or conversion.
 * Most switches are primitive ints, which read as 0 when absent, while a few fields use wrapper or
 * String types and can therefore be null. The class is marked deprecated, so the compiler warns
 * wherever it is still referenced.
 */
package cn.com.pelribex.cy7.http.bean.response;

@Deprecated
public class LoginResponse {
    /**
     * A primitive long, so an unset id reads as 0, not null. A 0 here cannot be told apart from a
     * real zero id.
     */
    private long    id; //用户
    private String  name; //用户
    private long    shiftId; //班次
    private String  shiftName; //班次名
    private int     memberPriceFlg; //会员特价标志
    /**
     * Boxed Long, unlike the other ids, so it stays null when no value is set. Unboxing it into a
     * long without a null check throws NullPointerException.
     */
    private Long    secondPointId; //二级点ID
    /**
     * Integer rather than int for the same reason. A caller comparing it with a number must handle
     * null first.
     */
    private Integer isAllowAddOrderWhenLimitZero; //限量为0时是否允许加单
    /**
     * Kept as text, so it has to be parsed before any discount arithmetic. Nothing here parses it
     * or checks its range.
     */
    private String  minDiscScale; //授权折扣系数
    private String  devCode; //设置鉴权码
    /**
     * This and the int flags below default to 0 when unset. No setter limits them to 0 and 1, so
     * any int value is accepted and stored.
     */
    private int     sushiFlg; //寿司标识
    private int     isHaveMemberQueryAuth;  //是否有会员查询权限
    private int     isAllowManualInput;    //是否允许手动输入
    private int     isShowGrossRate;    //是否显示毛利率
    private int     isShowCostPrice; //是否显示成本价
    private int     mingchenFlg;    //名企标志
    private int     xjdFlg; //现金单标志
    private int     ykFlg;  //要款金标志

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getShiftId() {
        return shiftId;
    }

    public void setShiftId(long shiftId) {
        this.shiftId = shiftId;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public int getMemberPriceFlg() {
        return memberPriceFlg;
    }

    public void setMemberPriceFlg(int memberPriceFlg) {
        this.memberPriceFlg = memberPriceFlg;
    }

    /**
     * Returns the boxed value unchanged, so the result may be null.
     */
    public Long getSecondPointId() {
        return secondPointId;
    }

    public void setSecondPointId(Long secondPointId) {
        this.secondPointId = secondPointId;
    }

    /**
     * May return null; auto-unboxing the result into an int throws NullPointerException in that
     * case.
     */
    public Integer getIsAllowAddOrderWhenLimitZero() {
        return isAllowAddOrderWhenLimitZero;
    }

    public void setIsAllowAddOrderWhenLimitZero(Integer isAllowAddOrderWhenLimitZero) {
        this.isAllowAddOrderWhenLimitZero = isAllowAddOrderWhenLimitZero;
    }

    public String getMinDiscScale() {
        return minDiscScale;
    }

    public void setMinDiscScale(String minDiscScale) {
        this.minDiscScale = minDiscScale;
    }

    public String getDevCode() {
        return devCode;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    public int getSushiFlg() {
        return sushiFlg;
    }

    public void setSushiFlg(int sushiFlg) {
        this.sushiFlg = sushiFlg;
    }

    public int getIsHaveMemberQueryAuth() {
        return isHaveMemberQueryAuth;
    }

    public void setIsHaveMemberQueryAuth(int isHaveMemberQueryAuth) {
        this.isHaveMemberQueryAuth = isHaveMemberQueryAuth;
    }

    public int getIsAllowManualInput() {
        return isAllowManualInput;
    }

    public void setIsAllowManualInput(int isAllowManualInput) {
        this.isAllowManualInput = isAllowManualInput;
    }

    public int getIsShowGrossRate() {
        return isShowGrossRate;
    }

    public void setIsShowGrossRate(int isShowGrossRate) {
        this.isShowGrossRate = isShowGrossRate;
    }

    public int getIsShowCostPrice() {
        return isShowCostPrice;
    }

    public void setIsShowCostPrice(int isShowCostPrice) {
        this.isShowCostPrice = isShowCostPrice;
    }

    public int getMingchenFlg() {
        return mingchenFlg;
    }

    public void setMingchenFlg(int mingchenFlg) {
        this.mingchenFlg = mingchenFlg;
    }

    public int getXjdFlg() {
        return xjdFlg;
    }

    public void setXjdFlg(int xjdFlg) {
        this.xjdFlg = xjdFlg;
    }

    public int getYkFlg() {
        return ykFlg;
    }

    public void setYkFlg(int ykFlg) {
        this.ykFlg = ykFlg;
    }
}
