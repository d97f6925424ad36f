/*
 * Describes one dining seat for display and state tracking: identity, capacity, state, people
 * count, area, billing and booking details, plus assorted flags. It implements MultiItemEntity
 * with getItemType returning pointState, so a multi-type list adapter picks the row layout from
 * the seat state. It is Serializable, and fields marked @Ignore are kept out of Room mapping.
 * Apart from getItemType and the null-safe getPeopleQty, every member is a plain accessor.
 */
package cn.com.pelribex.cy7.bean;

import android.arch.persistence.room.Ignore;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 餐位信息
 */

public class PointBean implements MultiItemEntity,Serializable {
    /**
     * Boxed and defaulting to -1 rather than null or 0; setId can still store null.
     */
    private Long id = -1L;

    private String code;  // 编号
    private String name;  // 名称
    private String displayName;  // 显示名称

    /**
     * A new bean starts with default capacity 2, maxCapacity 0, state 1 and zero people.
     */
    private int defCapacity = 2;  // 默认容量
    private int maxCapacity;  // 最大容量
    /**
     * pointState is also the list item type through getItemType, so changing it changes which row
     * layout a multi-type adapter chooses.
     */
    private int pointState = 1;  // 餐位状态
    private Integer peopleQty = 0;  // 人数

    private long areaId;  // 区域id
    private double lastTotal;
    private int isVIP = 0;
    private String cardNo;
    /**
     * Starts at -1, which stays distinct from any zero assigned later.
     */
    private int addDuration = -1;
    private  Long tempid;
    @Ignore
    private boolean isCheckde;
    private int cancelBillPointFlg = 0;

    public int getCancelBillPointFlg() {
        return cancelBillPointFlg;
    }

    public void setCancelBillPointFlg(int cancelBillPointFlg){
        this.cancelBillPointFlg = cancelBillPointFlg;
    }

    private Long pid;

    public PointBean() {}

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getDefCapacity() {
        return defCapacity;
    }

    public void setDefCapacity(int defCapacity) {
        this.defCapacity = defCapacity;
    }

    public int getMaxCapacity() {
        return maxCapacity;
    }

    public void setMaxCapacity(int maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    public int getPointState() {
        return pointState;
    }

    public void setPointState(int pointState) {
        this.pointState = pointState;
    }

    /**
     * Returns 0 for a null field: the conditional's type is int, so a stored null reads as 0 and a
     * stored 4 as 4, then the result is boxed back to Integer.
     */
    public Integer getPeopleQty() {
        return peopleQty == null ? 0 : peopleQty;
    }

    public void setPeopleQty(Integer peopleQty) {
        this.peopleQty = peopleQty;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }


    public double getLastTotal() {
        return lastTotal;
    }

    public void setLastTotal(double lastTotal) {
        this.lastTotal = lastTotal;
    }


    public int getIsVIP() {
        return isVIP;
    }

    public void setIsVIP(int isVIP) {
        this.isVIP = isVIP;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public Long getTempid() {
        return tempid;
    }

    public void setTempid(Long tempid) {
        this.tempid = tempid;
    }

    public int getAddDuration() {
        return addDuration;
    }

    public void setAddDuration(int addDuration) {
        this.addDuration = addDuration;
    }

    public boolean isCheckde() {
        return isCheckde;
    }

    public void setCheckde(boolean checkde) {
        isCheckde = checkde;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    @Override
    public int getItemType() {
        return pointState;
    }

    /**
     * Fields from here on sit next to their accessors; they are ordinary instance fields that take
     * Java defaults (0, 0.0, false or null) unless initialised.
     */
    private  double upFoodCount;
    public double getUpFoodCount() {
        return upFoodCount;
    }

    public void setUpFoodCount(double upFoodCount) {
        this.upFoodCount = upFoodCount;
    }

    private  double upFoodQty;
    public double getUpFoodQty() {
        return upFoodQty;
    }

    public void setUpFoodQty(double upFoodQty) {
        this.upFoodQty = upFoodQty;
    }

    private  double  deposit;
    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double  deposit) {
        this.deposit = deposit;
    }

    private  String bookingName;
    public String getBookingName() {
        return bookingName;
    }

    public void setBookingName(String bookingName) {this.bookingName = bookingName; }

    private  int continuedBill;
    public int getContinuedBill() {
        return continuedBill;
    }

    public void setContinuedBill(int continuedBill) {this.continuedBill = continuedBill; }

    private String callState;
    public String getCallState() {
        return callState;
    }

    public void setCallState(String callState) {
        this.callState = callState;
    }

    private String teamName;
    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    private String startTime;
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    private int haveItems=0;
    public int getHaveItems() {
        return haveItems;
    }

    public void setHaveItems(int haveItems) {
        this.haveItems = haveItems;
    }

    /**
     * Kept as a string, so the balance is stored as given and never parsed here.
     */
    private String advanceBalance;//储值余额
    public String getAdvanceBalance() {
        return advanceBalance;
    }

    public void setAdvanceBalance(String advanceBalance) {
        this.advanceBalance = advanceBalance;
    }
    @Ignore
    private int  returnPointState;// 标记返回时需要的餐位状态
    public int getReturnPointState() {
        return returnPointState;
    }

    public void setReturnPointState(int returnPointState) {
        this.returnPointState = returnPointState;
    }

    private boolean openSxqhxt = false;

    public boolean isOpenSxqhxt() {
        return openSxqhxt;
    }

    public void setOpenSxqhxt(boolean openSxqhxt){
        this.openSxqhxt=openSxqhxt;
    }


    @Ignore
    private  String bookPerson;// 预定人姓名
    @Ignore
    private  String contactTel;// 联系电话
    @Ignore
    private   String bookOrderId;//预定单Id
    @Ignore
   private   String reservePeopleQty;/**预定人数*/
   @Ignore
   private   String expectArriveTime;/**预约时间*/
   @Ignore
   private Integer bookFlg;/**预定标记*/

    public String getBookPerson() {
        return bookPerson;
    }

    public void setBookPerson(String bookPerson) {
        this.bookPerson = bookPerson;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getBookOrderId() {
        return bookOrderId;
    }

    public void setBookOrderId(String bookOrderId) {
        this.bookOrderId = bookOrderId;
    }

    public String getReservePeopleQty() {
        return reservePeopleQty;
    }

    public void setReservePeopleQty(String reservePeopleQty) {
        this.reservePeopleQty = reservePeopleQty;
    }

    public String getExpectArriveTime() {
        return expectArriveTime;
    }

    public void setExpectArriveTime(String expectArriveTime) {
        this.expectArriveTime = expectArriveTime;
    }

    /**
     * May return null; unboxing that into an int throws NullPointerException.
     */
    public Integer getBookFlg() {
        return bookFlg;
    }

    public void setBookFlg(Integer bookFlg) {
        this.bookFlg = bookFlg;
    }
    private  Long realSeatId;//实际餐位id
    public Long getRealSeatId() {
        return realSeatId;
    }

    public void setRealSeatId(Long realSeatId) {
        this.realSeatId = realSeatId;
    }

    /**
     * Plain int, so it is 0 until a setter assigns a status.
     */
    private int paymentStatus;  // 餐位支付状态

    public int getPaymentStatus() {
        return  paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus ) {
        this.paymentStatus = paymentStatus;
    }




}
