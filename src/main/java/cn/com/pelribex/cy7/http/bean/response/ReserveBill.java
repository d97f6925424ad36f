/*
 * Describes one reservation record: its id and code, the point it is for, contact person and
 * phone, date, head count, source channel, booking type, staff id, table count and a current-area
 * flag. Every field is reached through a plain getter and setter with no checks or conversions.
 * Coded fields follow the value lists noted beside their declarations, but nothing here rejects
 * other values.
 */
package cn.com.pelribex.cy7.http.bean.response;

public class ReserveBill {
	private long id;
	private String code;
	private long pointId;
	/**
	 * frominfoName holds the matching display name separately, and nothing here keeps the two in
	 * agreement.
	 */
	private long frominfoId;//微信1门户2APP3饿了么4美团5百度6点菜宝7前台8大众点评9抖音
	private String pointName;
	private String contactTel;
	private String contactName;
	/**
	 * Stored as text with no parsing, so its format is whatever the sender supplied.
	 */
	private String reserveDate;
	private String frominfoName;
	private int peopleQty;
	private String remark;
    /**
     * Declared as long although only three values are listed; any other number is stored
     * unchanged.
     */
    private long bookType;//预订类型 0：预约 1：等位 2：锁台',
	private long marketEmpId;
	/**
	 * Boxed, unlike peopleQty, so it is null when never set; assigning getTableQty() to an int
	 * while it is null throws NullPointerException.
	 */
	private Integer tableQty;
	/**
	 * A 0/1 int rather than a boolean, so callers must compare with 1 instead of testing truth.
	 */
	private int forCurrentPoint; // 当前餐区；0：否，1：是

	public int getForCurrentPoint() {
		return forCurrentPoint;
	}

	public void setForCurrentPoint(int forCurrentPoint) {
		this.forCurrentPoint = forCurrentPoint;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public long getPointId() {
		return pointId;
	}

	public void setPointId(long pointId) {
		this.pointId = pointId;
	}

	public long getFrominfoId() {
		return frominfoId;
	}

	public void setFrominfoId(long frominfoId) {
		this.frominfoId = frominfoId;
	}

	public String getPointName() {
		return pointName;
	}

	public void setPointName(String pointName) {
		this.pointName = pointName;
	}

	public String getContactTel() {
		return contactTel;
	}

	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getReserveDate() {
		return reserveDate;
	}

	public void setReserveDate(String reserveDate) {
		this.reserveDate = reserveDate;
	}

	public String getFrominfoName() {
		return frominfoName;
	}

	public void setFrominfoName(String frominfoName) {
		this.frominfoName = frominfoName;
	}

	public int getPeopleQty() {
		return peopleQty;
	}

	public void setPeopleQty(int peopleQty) {
		this.peopleQty = peopleQty;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public long getBookType() {
		return bookType;
	}

	public void setBookType(long bookType) {
		this.bookType = bookType;
	}

	public long getMarketEmpId() {
		return marketEmpId;
	}

	public void setMarketEmpId(long marketEmpId) {
		this.marketEmpId = marketEmpId;
	}

	public Integer getTableQty() {
		return tableQty;
	}

	public void setTableQty(Integer tableQty) {
		this.tableQty = tableQty;
	}
}
