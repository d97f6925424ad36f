/*
 * Describes the live state of one seat: occupancy state, head count, last total, card number,
 * added time, VIP flag, served-dish counts, booking details and whether its bill may be cancelled.
 * Gson fills it from JSON, matching keys to field names, except that id comes from the key
 * "pointId". When Gson builds the object through its implicit no-arg constructor, fields with
 * initializers keep those values if their key is absent, while boxed fields stay null.
 */
package cn.com.pelribex.cy7.http.bean.response;

import com.google.gson.annotations.SerializedName;

public class SeatState {

    /**
     * Renaming the field leaves the JSON key unchanged; changing the annotation value changes
     * which key is read.
     */
    @SerializedName("pointId")
    private long id;
    private int pointState;
    /**
     * Boxed, so it is null when the key is missing. getPeopleQty/setPeopleQty and
     * getPeopleqty/setPeopleqty all reach this same field.
     */
    private Integer peopleqty;
    private Double lastTotal;
    private String cardNo;
    /**
     * -1 marks no added time, which keeps it distinct from 0 minutes; for example, 30 means thirty
     * extra minutes, so callers must test for -1 before adding it to a time.
     */
    private int addDuration = -1;// 加时时间（分钟），没有加时-1
    private int isVIP = 0;// 是否VIP餐位（标记某些餐位是否是VIP专区）0：否，1：是

    /**
     * A double, like upFoodQty, so a fractional quantity such as 2.5 can be held.
     */
    private double upFoodCount;//上菜品数
    private double upFoodQty;//上菜总数量

    /**
     * Boxed, so a missing flag reads as null rather than 0 and must be null-checked before
     * unboxing.
     */
    private Integer bookFlg;//0：无预订 1：有预订',
    private String contactTel;//预订联系方式
    private String bookPerson;//预订联系人
    /**
     * Held as a String, unlike peopleqty, so it must be parsed before any arithmetic.
     */
    private String reservePeopleQty;//预订就餐人数
    private String bookOrderId;//预订单id
    private String expectArriveTime;//预计到达时间
    /**
     * When the key is absent the initializer leaves 0, which reads as cancellation allowed.
     */
    private int cancelBillPointFlg = 0; // 0：可以取消账单，1：不可以取消账单

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPointState() {
        return pointState;
    }

    public void setPointState(int pointState) {
        this.pointState = pointState;
    }

    /**
     * Returns the boxed value unchanged, so the result may be null.
     */
    public Integer getPeopleQty() {
        return peopleqty;
    }

    public void setPeopleQty(Integer peopleqty) {
        this.peopleqty = peopleqty;
    }

    public Double getLastTotal() {
        return lastTotal;
    }

    public void setLastTotal(Double lastTotal) {
        this.lastTotal = lastTotal;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getAddDuration() {
        return addDuration;
    }

    public void setAddDuration(int addDuration) {
        this.addDuration = addDuration;
    }

    public int getIsVIP() {
        return isVIP;
    }

    public void setIsVIP(int isVIP) {
        this.isVIP = isVIP;
    }

    public double getUpFoodCount() {
        return upFoodCount;
    }

    public void setUpFoodCount(double upFoodCount) {
        this.upFoodCount = upFoodCount;
    }

    public double getUpFoodQty() {
        return upFoodQty;
    }

    public void setUpFoodQty(double upFoodQty) {
        this.upFoodQty = upFoodQty;
    }

    public Integer getPeopleqty() {
        return peopleqty;
    }

    public void setPeopleqty(Integer peopleqty) {
        this.peopleqty = peopleqty;
    }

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

    public Integer getBookFlg() {
        return bookFlg;
    }

    public void setBookFlg(Integer bookFlg) {
        this.bookFlg = bookFlg;
    }

    public int getCancelBillPointFlg() {
        return cancelBillPointFlg;
    }

    public void setCancelBillPointFlg(int cancelBillPointFlg) {
        this.cancelBillPointFlg = cancelBillPointFlg;
    }
}
