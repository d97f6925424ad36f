/*
 * Room entity for one virtual dining table, stored as a row of tcb_virtual_seat. Each field is
 * private with its own getter and setter, and Room uses these to read and write every field not
 * marked @Ignore. Fields marked @Ignore, namely the selection flag and the booking block, exist
 * only on the in-memory object and are not restored when a row is loaded. Migration8To9 creates
 * this table with columns seatId through pid under the same names, with int and long fields NOT
 * NULL and boxed or String fields nullable.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "tcb_virtual_seat")
public class DbVirtualSeat {
    //撤台为空的提示
    private int cancelBillPointFlg;
    public int getCancelBillPointFlg() {
        return cancelBillPointFlg;
    }

    public void setCancelBillPointFlg(int cancelBillPointFlg) {
        this.cancelBillPointFlg = cancelBillPointFlg;
    }

    /**
     * With autoGenerate on a boxed Long, an object inserted with a null seatId gets the next row
     * id from SQLite, so seatId stays null until the row is inserted and read back.
     */
    @PrimaryKey(autoGenerate = true)
    private Long seatId;
    private Long pointId;
    private String pointCode;
    private String pointName;
    private int defCapacity;
    private int minCapacity;
    private int maxCapacity;
    private long areaId;

    /**
     * New objects start at 1, the empty state, until a caller sets another value.
     */
    private int pointState = 1;// 桌态（1 空台，2 使用，3 下单）

    /**
     * The column is named peopleQty, while the field and its accessors are spelled peopleqty, so
     * SQL queries must use the column name; as an Integer it can be null.
     */
    @ColumnInfo(name = "peopleQty")
    private Integer peopleqty;

    private Double lastTotal;// 上次点餐的金额

    private String cardNo;// 储值卡id

    @Ignore
    private boolean isCheckde; // 是否是点餐页面已选餐桌

    /**
     * New objects start at -1 rather than 0 until a duration is assigned; the field is still
     * written as a NOT NULL integer.
     */
    private int addDuration = -1; // 餐时（分钟）

    private int isVIP = 0; // 是否是vip  0否 1是

    private long pid;

    private double upFoodCount; // 起菜数量

    private double upFoodQty; // 起菜口味 数量

    private Long pointGroupId; //分组

    private double deposit; //定金


    private String bookingName;//预订人名称


    private int continuedBill=0;//是否续单  0 不是续单 1是续单

    /**
     * The call state codes are held as text, so callers compare strings rather than ints.
     */
    private String callState;//叫号状态    1 waiting等待，2叫号，3完成

    private String teamName;//所属班组名称

    private String startTime;//开台时间

    private int haveItems;//是否有菜品信息

    private String advanceBalance;//预点餐的账户余额



    /**
     * 是否开启 收银前会员消费 功能 true是  false否
     */
    private boolean openSxqhxt = false;


    //预订相关start
    @Ignore
    private String bookPerson;//预订联系人

    @Ignore
    private String contactTel;//预订人电话

    @Ignore
    private String bookOrderId;//预订单ID

    @Ignore
    private String reservePeopleQty;//预点餐人数

    @Ignore
    private String expectArriveTime;//预计到店时间

    @Ignore
    private Integer bookFlg;//非空的时候，是预订台
    //预订相关end


    /**
     * 加号时，是加菜时
     */
    private boolean isAddServiceWhenAddorder = false;

    /**
     * Starts at -1, like addDuration, until a payment status is set; it is a persisted NOT NULL
     * int column.
     */
    private int paymentStatus = -1;

    public Long getSeatId() {
        return seatId;
    }

    public void setSeatId(Long seatId) {
        this.seatId = seatId;
    }

    public Long getPointId() {
        return pointId;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }

    public String getPointCode() {
        return pointCode;
    }

    public void setPointCode(String pointCode) {
        this.pointCode = pointCode;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public int getDefCapacity() {
        return defCapacity;
    }

    public void setDefCapacity(int defCapacity) {
        this.defCapacity = defCapacity;
    }

    public int getMinCapacity() {
        return minCapacity;
    }

    public void setMinCapacity(int minCapacity) {
        this.minCapacity = minCapacity;
    }

    public int getMaxCapacity() {
        return maxCapacity;
    }

    public void setMaxCapacity(int maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public int getPointState() {
        return pointState;
    }

    public void setPointState(int pointState) {
        this.pointState = pointState;
    }

    public Integer getPeopleqty() {
        return peopleqty;
    }

    public void setPeopleqty(Integer peopleqty) {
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

    public boolean isCheckde() {
        return isCheckde;
    }

    public void setCheckde(boolean checkde) {
        isCheckde = checkde;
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

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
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

    public Long getPointGroupId() {
        return pointGroupId;
    }

    public void setPointGroupId(Long pointGroupId) {
        this.pointGroupId = pointGroupId;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public String getBookingName() {
        return bookingName;
    }

    public void setBookingName(String bookingName) {
        this.bookingName = bookingName;
    }

    public int getContinuedBill() {
        return continuedBill;
    }

    public void setContinuedBill(int continuedBill) {
        this.continuedBill = continuedBill;
    }

    public String getCallState() {
        return callState;
    }

    public void setCallState(String callState) {
        this.callState = callState;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getHaveItems() {
        return haveItems;
    }

    public void setHaveItems(int haveItems) {
        this.haveItems = haveItems;
    }

    public String getAdvanceBalance() {
        return advanceBalance;
    }

    public void setAdvanceBalance(String advanceBalance) {
        this.advanceBalance = advanceBalance;
    }

    public boolean isOpenSxqhxt() {
        return openSxqhxt;
    }

    public void setOpenSxqhxt(boolean openSxqhxt) {
        this.openSxqhxt = openSxqhxt;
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

    /**
     * Room stores this boolean field, like openSxqhxt, as an INTEGER column holding 0 or 1.
     */
    public boolean isAddServiceWhenAddorder() {
        return isAddServiceWhenAddorder;
    }

    public void setAddServiceWhenAddorder(boolean addServiceWhenAddorder) {
        isAddServiceWhenAddorder = addServiceWhenAddorder;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
