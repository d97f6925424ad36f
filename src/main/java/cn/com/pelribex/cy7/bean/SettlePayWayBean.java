/*
 * Holds one settlement payment method: identifiers, display name, type and mode codes, sort keys,
 * group ids, flags and a ticket face value. It can be passed between Android components as a
 * Parcelable and observed by data binding, but only a change of ticketValue is announced to
 * listeners. The parcel constructor and writeToParcel must read and write the same fields in the
 * same order. groupId and sortOrderPX are not in the parcel, so a copy rebuilt from one has them
 * at 0.
 */
package cn.com.pelribex.cy7.bean;

import android.arch.persistence.room.Ignore;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Parcel;
import android.os.Parcelable;

import cn.com.pelribex.cy7.utils.NumberFormatUtils;

public class SettlePayWayBean implements Observable, Parcelable{
	private long id;
	/**
	 * 支付方式编号
	 */
	private String code;
	/**
	 * 支付方式名称
	 */
	private String name;
	/**
	 * 支付类型id
	 */
	private Integer typeId;
	/**
	 * O2O支付模式
	 */
	private Integer o2oPayMode;
	/**
	 * 排序
	 */
	private Integer sortOrder;

	private String sxqId;

	/**
	 * 是否有绑定面值
	 */
	private boolean isEnableTicketClass = false;

	/**
	 * true-独立 false-合并
	 */
	private boolean isUseAlone = false;

	/**
	 * Holds the data-binding callbacks and is transient. Adding and notifying create a fresh
	 * registry when it is null, and removing simply does nothing in that case.
	 */
	private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

	//临时排序
	private int sortOrderPX;

	//支付方式分组id
	private long groupId;

	@Ignore
	private boolean fake;

	public boolean isFake() {
		return fake;
	}

	public void setFake(boolean fake) {
		this.fake = fake;
	}

	private long paywayGroupId;

	private double ticketValue;

	public SettlePayWayBean(){

	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. The three Integer fields go
	 * through readValue, so a null written by writeValue comes back as null rather than 0. Each
	 * boolean travels as one byte, and any non-zero byte means true.
	 */
	protected SettlePayWayBean(Parcel in) {
		id = in.readLong();
		code = in.readString();
		name = in.readString();
		typeId = (Integer) in.readValue(Integer.class.getClassLoader());
		o2oPayMode = (Integer) in.readValue(Integer.class.getClassLoader());
		sortOrder = (Integer) in.readValue(Integer.class.getClassLoader());
		ticketValue = in.readDouble();
		fake = in.readByte() != 0;
		isEnableTicketClass = in.readByte() != 0;
		isUseAlone = in.readByte() != 0;
		sxqId = in.readString();
		paywayGroupId = in.readLong();
	}

	public static final Creator<SettlePayWayBean> CREATOR = new Creator<SettlePayWayBean>() {
		@Override
		public SettlePayWayBean createFromParcel(Parcel in) {
			return new SettlePayWayBean(in);
		}

		@Override
		public SettlePayWayBean[] newArray(int size) {
			return new SettlePayWayBean[size];
		}
	};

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
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Integer getTypeId() {
		return typeId;
	}
	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}
	public Integer getO2oPayMode() {
		return o2oPayMode;
	}
	public void setO2oPayMode(Integer o2oPayMode) {
		this.o2oPayMode = o2oPayMode;
	}
	public Integer getSortOrder() {
		return sortOrder;
	}
	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}
	public boolean isEnableTicketClass() {
		return isEnableTicketClass;
	}
	public void setEnableTicketClass(boolean enableTicketClass) {
		isEnableTicketClass = enableTicketClass;
	}

	public boolean isUseAlone() {
		return isUseAlone;
	}

	public void setUseAlone(boolean useAlone) {
		isUseAlone = useAlone;
	}

	public int getSortOrderPX() {
		return sortOrderPX;
	}

	public void setSortOrderPX(int sortOrderPX) {
		this.sortOrderPX = sortOrderPX;
	}

	public long getGroupId() {
		return groupId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public String getSxqId() {
		return sxqId;
	}

	public void setSxqId(String sxqId) {
		this.sxqId = sxqId;
	}

	public long getPaywayGroupId() {
		return paywayGroupId;
	}

	public void setPaywayGroupId(long paywayGroupId) {
		this.paywayGroupId = paywayGroupId;
	}

	@Bindable
	public double getTicketValue() {
		return ticketValue;
	}

	/**
	 * The only setter that notifies: it sends property id 122 through the registry so bound views
	 * refresh, while the other setters change fields silently.
	 */
	public void setTicketValue(double ticketValue) {
		this.ticketValue = ticketValue;
		notifyChange(122);
	}

	public String getShowTicketValue() {
		return "￥"+ NumberFormatUtils.formatTwoDecimalsTrimmed(getTicketValue());
	}

	/**
	 * It is synchronized like the add and remove callback methods, so all three are serialized on
	 * this instance.
	 */
	private synchronized void notifyChange(int propertyId) {
		if (propertyChangeRegistry == null) {
			propertyChangeRegistry = new PropertyChangeRegistry();
		}
		propertyChangeRegistry.notifyChange(this, propertyId);
	}

	@Override
	public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
		if (propertyChangeRegistry == null) {
			propertyChangeRegistry = new PropertyChangeRegistry();
		}
		propertyChangeRegistry.add(callback);
	}

	@Override
	public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
		if (propertyChangeRegistry != null) {
			propertyChangeRegistry.remove(callback);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Any field added here must also be read at the same position in the Parcel constructor, or
	 * every later field is read from the wrong bytes.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(code);
		dest.writeString(name);
		dest.writeValue(typeId);
		dest.writeValue(o2oPayMode);
		dest.writeValue(sortOrder);
		dest.writeDouble(ticketValue);
		dest.writeByte((byte) (fake ? 1 : 0));

		dest.writeByte((byte) (isEnableTicketClass ? 1 : 0));
		dest.writeByte((byte) (isUseAlone ? 1 : 0));
		dest.writeString(sxqId);
		dest.writeLong(paywayGroupId);
	}
}
