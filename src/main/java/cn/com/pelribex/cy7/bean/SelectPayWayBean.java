/*
 * Carries one chosen payment method between Android components as a Parcelable. It holds the
 * method's name and ids, the amounts taken, paid, shown and not given as change, deposit and
 * ticket data, a document number and attached CrmInfo. Two setters keep derived copies in step:
 * setTicketNum also stores the count as text, and setCrms also stores the CrmInfo as Gson JSON.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order, and
 * CREATOR rebuilds the object through that constructor.
 */
package cn.com.pelribex.cy7.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

@Deprecated
public class SelectPayWayBean implements Parcelable {

    private String name;

    /**
     * Object form of the CRM data. setCrms keeps crmrs as its JSON, but setCrmrs replaces only the
     * JSON, so the two can differ.
     */
    private CrmInfo crms;
    private Long paywayId,paywayTypeId;
    private Integer ticketNum;
    /**
     * Boxed so that an amount that was never set can be told apart from zero; see getShowMoney.
     */
    private Double showMoney;
    private double takeMoney,payMoney,noGiveChan;
    private boolean isEnableTicketClass=false,isUseAlone=false;
    private String documentNo,ticketCount;

    private int isDeposit=0;
    // JSON form of crms, refreshed by setCrms
    private String crmrs;

    public SelectPayWayBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getPaywayId() {
        return paywayId;
    }

    public void setPaywayId(Long paywayId) {
        this.paywayId = paywayId;
    }

    public Long getPaywayTypeId() {
        return paywayTypeId;
    }

    public void setPaywayTypeId(Long paywayTypeId) {
        this.paywayTypeId = paywayTypeId;
    }

    public double getTakeMoney() {
        return takeMoney;
    }

    public void setTakeMoney(double takeMoney) {
        this.takeMoney = takeMoney;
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

    /**
     * Falls back to takeMoney while no show amount is set. For example, takeMoney 50.0 with
     * showMoney null returns 50.0, while showMoney 45.0 returns 45.0.
     */
    public double getShowMoney() {
        return showMoney == null ? takeMoney : showMoney;
    }

    public void setShowMoney(Double showMoney) {
        this.showMoney = showMoney;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public int getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(int isDeposit) {
        this.isDeposit = isDeposit;
    }

    public Integer getTicketNum() {
        return ticketNum;
    }

    /**
     * Also records the count as text in ticketCount, which travels in the parcel; a null ticketNum
     * is stored as the text "null".
     */
    public void setTicketNum(Integer ticketNum) {
        this.ticketNum = ticketNum;
        this.ticketCount = ticketNum+"";
    }

    public double getNoGiveChan() {
        return noGiveChan;
    }

    public void setNoGiveChan(double noGiveChan) {
        this.noGiveChan = noGiveChan;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public CrmInfo getCrms() {
        return crms;
    }

    /**
     * Serializes with a new Gson on every call, so crmrs follows the latest CrmInfo; a null
     * argument gives the JSON text "null".
     */
    public void setCrms(CrmInfo crms) {
        this.crms = crms;
        crmrs=new Gson().toJson(crms);
    }

    public void setCrmrs(String crmrs) {
        this.crmrs = crmrs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Boxed fields go through writeValue so that nulls survive the round trip, while primitives
     * use typed writes. Each boolean becomes one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeValue(this.paywayId);
        dest.writeValue(this.paywayTypeId);
        dest.writeValue(this.showMoney);
        dest.writeDouble(this.takeMoney);
        dest.writeDouble(this.payMoney);
        dest.writeInt(this.isDeposit);
        dest.writeString(this.ticketCount);
        dest.writeValue(this.ticketNum);
        dest.writeDouble(this.noGiveChan);
        dest.writeString(this.documentNo);
        dest.writeParcelable(this.crms, flags);
        dest.writeString(this.crmrs);
        dest.writeByte(this.isEnableTicketClass ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUseAlone ? (byte) 1 : (byte) 0);

    }

    /**
     * Reads in the same order that writeToParcel writes. Adding, removing or reordering a field on
     * one side only would shift every later read onto the wrong value.
     */
    protected SelectPayWayBean(Parcel in) {
        this.name = in.readString();
        this.paywayId = (Long) in.readValue(Long.class.getClassLoader());
        this.paywayTypeId = (Long) in.readValue(Long.class.getClassLoader());
        this.showMoney = (Double) in.readValue(Double.class.getClassLoader());
        this.takeMoney = in.readDouble();
        this.payMoney = in.readDouble();
        this.isDeposit=in.readInt();
        this.ticketCount=in.readString();
        this.ticketNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.noGiveChan = in.readDouble();
        this.documentNo = in.readString();
        this.crms = in.readParcelable(CrmInfo.class.getClassLoader());
        this.crmrs = in.readString();
        // Any non-zero byte counts as true, which matches the 1 or 0 written above.
        this.isEnableTicketClass = in.readByte() != 0;
        this.isUseAlone = in.readByte() != 0;
    }

    public static final Creator<SelectPayWayBean> CREATOR = new Creator<SelectPayWayBean>() {
        @Override
        public SelectPayWayBean createFromParcel(Parcel source) {
            return new SelectPayWayBean(source);
        }

        @Override
        public SelectPayWayBean[] newArray(int size) {
            return new SelectPayWayBean[size];
        }
    };

}
