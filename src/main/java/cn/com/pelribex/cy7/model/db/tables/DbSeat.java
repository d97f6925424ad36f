package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述:座位
 */
@SuppressWarnings({"unused", "ConstantConditions"})
@Entity(
        tableName = "tcb_seat",
        indices = {
                @Index(value = "id", unique = true)
        }
)
public class DbSeat {
    /**
     * 座位ID
     */
    private Long id;

    /**
     * 座位代码
     */
    private String code;

    /**
     * 座位名称
     */

    private String name;

    /**
     * 拼音
     */
    private String pinyin;

    /**
     * 显示名称
     */
    private String displayName;

    /**
     * 标签
     */
    private String labels;

    /**
     * 推荐容量
     */
    private int defCapacity;

    /**
     * 最小容量
     */
    private int minCapacity;

    /**
     * 最大容量
     */
    private int maxCapacity;

    /**
     * 区域ID
     */
    private long areaId;

    /**
     * 座位类型id
     */
    private long typeId;

    /**
     * 积点状态
     */
    @ColumnInfo(name = "pointState")
    private int pointState = 1;

    /**
     * 用餐人数
     */
    private Integer peopleQty;

    /**
     * 最近一次合计金额
     */
    private Double lastTotal;

    /**
     * 卡号
     */
    private String cardNo;
    /**
     * 是否选中
     */
    @Ignore
    private boolean isCheckde;
    /**
     * 累计占用时间，0表示不累计占用时间，-1表示需要累计占用时间
     */
    private int addDuration = -1;

    /**
     * 是否VIP
     */
    private int isVIP = 0;

    /**
     * 主键id
     */
    @PrimaryKey(autoGenerate = true)
    private Long seatId;
    /**
     * 服务员id
     */
    private long waiterID;

    /**
     * 台位已上菜数量
     */
    private double upFoodCount;

    /**
     * 台位本次上菜量
     */
    private double upFoodQty;

    /**
     * 积点分组id
     */
    private Long pointGroupId;
    /**
     * 定金
     */
    private double deposit;

    private String bookingName;//预定人

    // continuedBill, haveItems and cancelBillPointFlg are int flags that read 0 when unset.
    private int continuedBill;//是否继续点菜功能

    private String callState;//呼叫状态

    private String teamName;//锁台时的团队名称

    // startTime and teamName are plain text. Sorting or comparing startTime is done by string, so
    // the result depends on the format the writer uses.
    private String startTime;//锁台时的开始时间

    private int haveItems;//是否存在商品

    private int cancelBillPointFlg;// 是否适用积点全单折扣

    // advanceBalance is held as a String, not a number, so it must be parsed before any
    // arithmetic. It has no default and may be null.
    private String advanceBalance;//预订订金余额

    private boolean openSxqhxt = false;//是否使用线上预售券核销系统
    // The trailing comment speaks of 0 and 1, but the field is a boolean. Room stores it as
    // integer 0 or 1, so the two agree in the table.
    private boolean isAddServiceWhenAddorder = false;//点菜时是否自动添加服务费 0 不启用  1  启用
    // Defaults to -1, so a seat whose status was never set reads as not enabled rather than as
    // unpaid.
    private int paymentStatus = -1;//支付状态  0待支付，1已支付，-1 不启用

    // id is a nullable Long and not the primary key, but it has a unique index. SQLite treats
    // NULLs in a unique index as distinct, so many rows may have a null id while each non-null id
    // can appear only once.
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

    public String getPinyin() {
	    return pinyin;
    }

    public void setPinyin(String pinyin) {
	    this.pinyin = pinyin;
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

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getLabels() {
	    return labels;
    }

    public void setLabels(String labels) {
	    this.labels = labels;
    }

    // Exposes the int field as an Integer. setPointState unboxes its argument, so null must not be
    // passed in.
    public Integer getPointState() {
        return pointState;
    }

    public void setPointState(Integer pointState) {
        this.pointState = pointState;
    }

    // Boxed Integer with no default, so it is null until set; unboxing it without a check throws
    // NullPointerException. lastTotal behaves the same way.
    public Integer getPeopleQty() {
        return peopleQty;
    }

    public void setPeopleQty(Integer peopleQty) {
        this.peopleQty = peopleQty;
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

    // Marked @Ignore, so it is never stored. Every seat loaded from the table starts with
    // isCheckde false, and the flag lives only on the in-memory object.
    public boolean isCheckde() {
        return isCheckde;
    }

    public void setCheckde(boolean checkde) {
        isCheckde = checkde;
    }

    // The default of -1 means occupied time is accumulated, per the field comment, so a new seat
    // accumulates unless this is set to 0.
    public int getAddDuration() {
        return addDuration;
    }

    public void setAddDuration(int addDuration) {
        this.addDuration = addDuration;
    }

    // Null on a new object. With autoGenerate, Room treats a null key as unset and assigns one on
    // insert.
    public Long getSeatId() {
        return seatId;
    }

    public void setSeatId(Long seatId) {
        this.seatId = seatId;
    }

    // An int flag, not a boolean, that defaults to 0.
    public int getIsVIP() {
        return isVIP;
    }

    public void setIsVIP(int isVIP) {
        this.isVIP = isVIP;
    }

    public long getWaiterID() {
        return waiterID;
    }

    public void setWaiterID(long waiterID) {
        this.waiterID = waiterID;
    }

    // upFoodCount and upFoodQty are separate doubles, and neither is derived from the other in
    // this class.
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

    // deposit is a primitive double that reads 0 when unset, unlike advanceBalance, which is text.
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

    public boolean isAddServiceWhenAddorder() {
        return isAddServiceWhenAddorder;
    }

    public void setAddServiceWhenAddorder(boolean addServiceWhenAddorder) {
        isAddServiceWhenAddorder = addServiceWhenAddorder;
    }

    public int getCancelBillPointFlg() {
        return cancelBillPointFlg;
    }

    public void setCancelBillPointFlg(int cancelBillPointFlg) {
        this.cancelBillPointFlg = cancelBillPointFlg;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
