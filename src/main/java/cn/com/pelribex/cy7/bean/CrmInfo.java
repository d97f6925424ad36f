/*
 * Holds a member card's settlement state for one bill and passes it between components as a
 * Parcelable: the bill id, the card number, password and card kind, a discount, several money
 * amounts and a score, the tickets picked for settling, and flags. Callers fill it through its
 * setters. writeToParcel and the Parcel constructor must move the same fields in the same order,
 * and CREATOR rebuilds an instance from a Parcel through that constructor.
 */
package cn.com.pelribex.cy7.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.pelribex.cy7.http.bean.response.MemberInfoResponse;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CrmInfo implements Parcelable {
    /**
     * bsId, peruseMoney, oprationId, remark, isMemberprice and isIntegral are boxed and so may be
     * null; the Parcel code keeps those nulls by using writeValue and readValue for them.
     */
    private Long bsId;
    private String cardNo,password,cardKindTypeId;

    private Double peruseMoney;
    /**
     * oprationId starts at 0, while remark and peruseMoney start as null.
     */
    private Double oprationId=0d,remark;
    private double consumeIntegralMoney=0d,consumeMoney=0d,consumeTicketMoney=0d,consumeScoreMoney=0d;
    /**
     * discount starts at 100, and voucherConverMoney at 0, the value of an unset double.
     */
    private double discount=100,consumeScore=0d,consumeAllMoney=0d,voucherConverMoney;
    /**
     * useTicketList starts as the text "[]" rather than null; couponUsed starts as null.
     */
    private String useTicketList="[]",couponUsed;
    /**
     * Starts as an empty list, so getSettleCrmTickets returns a list unless setSettleCrmTickets
     * was given null.
     */
    private List<MemberInfoResponse.CrmTicket> settleCrmTickets=new ArrayList<>();
    /**
     * isIntegral starts at 1, isMemberprice at null.
     */
    private Integer isMemberprice,isIntegral=1;
    private String memberId;
    /**
     * Starts true; it crosses a Parcel as a single byte.
     */
    private boolean used =true;

    /**
     * Leaves every field at the defaults set above.
     */
    public CrmInfo() {
    }

    public Long getBsId() {
        return bsId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCardKindTypeId() {
        return cardKindTypeId;
    }

    public void setCardKindTypeId(String cardKindTypeId) {
        this.cardKindTypeId = cardKindTypeId;
    }

    public String getUseTicketList() {
        return useTicketList;
    }

    public void setUseTicketList(String useTicketList) {
        this.useTicketList = useTicketList;
    }

    public double getConsumeScore() {
        return consumeScore;
    }

    public void setConsumeScore(double consumeScore) {
        this.consumeScore = consumeScore;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public Double getPeruseMoney() {
        return peruseMoney;
    }

    public void setPeruseMoney(Double peruseMoney) {
        this.peruseMoney = peruseMoney;
    }

    public Double getOprationId() {
        return oprationId;
    }

    public void setOprationId(Double oprationId) {
        this.oprationId = oprationId;
    }

    public Double getRemark() {
        return remark;
    }

    public void setRemark(Double remark) {
        this.remark = remark;
    }

    public double getConsumeIntegralMoney() {
        return consumeIntegralMoney;
    }

    public void setConsumeIntegralMoney(double consumeIntegralMoney) {
        this.consumeIntegralMoney = consumeIntegralMoney;
    }

    public double getConsumeMoney() {
        return consumeMoney;
    }

    public void setConsumeMoney(double consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    public double getConsumeTicketMoney() {
        return consumeTicketMoney;
    }

    public void setConsumeTicketMoney(double consumeTicketMoney) {
        this.consumeTicketMoney = consumeTicketMoney;
    }

    public double getConsumeScoreMoney() {
        return consumeScoreMoney;
    }

    public void setConsumeScoreMoney(double consumeScoreMoney) {
        this.consumeScoreMoney = consumeScoreMoney;
    }

    public double getConsumeAllMoney() {
        return consumeAllMoney;
    }

    public void setConsumeAllMoney(double consumeAllMoney) {
        this.consumeAllMoney = consumeAllMoney;
    }

    /**
     * Returns the held list itself, so a caller that adds or removes tickets changes this object.
     */
    public List<MemberInfoResponse.CrmTicket> getSettleCrmTickets() {
        return settleCrmTickets;
    }

    public void setSettleCrmTickets(List<MemberInfoResponse.CrmTicket> settleCrmTickets) {
        this.settleCrmTickets = settleCrmTickets;
    }

    public Integer getIsMemberprice() {
        return isMemberprice;
    }

    public void setIsMemberprice(Integer isMemberprice) {
        this.isMemberprice = isMemberprice;
    }

    public Integer getIsIntegral() {
        return isIntegral;
    }

    public void setIsIntegral(Integer isIntegral) {
        this.isIntegral = isIntegral;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public double getVoucherConverMoney() {
        return voucherConverMoney;
    }

    public String getCouponUsed() {
        return couponUsed;
    }

    public void setCouponUsed(String couponUsed) {
        this.couponUsed = couponUsed;
    }

    public void setVoucherConverMoney(double voucherConverMoney) {
        this.voucherConverMoney = voucherConverMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in this exact order, which differs from the order they are declared in
        // (discount follows cardKindTypeId). The Parcel constructor reads them back by position,
        // so adding or moving a field means changing both methods the same way.
        dest.writeValue(this.bsId);
        dest.writeString(this.cardNo);
        dest.writeString(this.password);
        dest.writeString(this.cardKindTypeId);
        dest.writeDouble(this.discount);
        dest.writeValue(this.peruseMoney);
        dest.writeValue(this.oprationId);
        dest.writeValue(this.remark);
        dest.writeDouble(this.consumeIntegralMoney);
        dest.writeDouble(this.consumeMoney);
        dest.writeDouble(this.consumeTicketMoney);
        dest.writeDouble(this.consumeScoreMoney);
        dest.writeDouble(this.consumeScore);
        dest.writeDouble(this.consumeAllMoney);
        // writeTypedList writes the list's size and then each ticket, or -1 for a null list;
        // createTypedArrayList in the constructor turns that back into a new list or null.
        dest.writeTypedList(this.settleCrmTickets);
        dest.writeString(this.useTicketList);
        dest.writeValue(this.isMemberprice);
        dest.writeValue(this.isIntegral);
        dest.writeString(this.memberId);
        dest.writeDouble(this.voucherConverMoney);
        // true goes out as 1 and false as 0; the constructor reads any nonzero byte as true.
        dest.writeByte(this.used ? (byte) 1 : (byte) 0);
        dest.writeString(this.couponUsed);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; a mismatch in order or type
     * shifts every later read. readValue gives back null for a field written as null, so the casts
     * to Long, Double and Integer keep those nulls.
     */
    protected CrmInfo(Parcel in) {
        this.bsId = (Long) in.readValue(Long.class.getClassLoader());
        this.cardNo = in.readString();
        this.password = in.readString();
        this.cardKindTypeId = in.readString();
        this.discount = in.readDouble();
        this.peruseMoney = (Double) in.readValue(Double.class.getClassLoader());
        this.oprationId = (Double) in.readValue(Double.class.getClassLoader());
        this.remark = (Double) in.readValue(Double.class.getClassLoader());
        this.consumeIntegralMoney = in.readDouble();
        this.consumeMoney = in.readDouble();
        this.consumeTicketMoney = in.readDouble();
        this.consumeScoreMoney = in.readDouble();
        this.consumeScore = in.readDouble();
        this.consumeAllMoney = in.readDouble();
        this.settleCrmTickets = in.createTypedArrayList(MemberInfoResponse.CrmTicket.CREATOR);
        this.useTicketList = in.readString();
        this.isMemberprice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isIntegral = (Integer) in.readValue(Integer.class.getClassLoader());
        this.memberId = in.readString();
        this.voucherConverMoney = in.readDouble();
        this.used = in.readByte() != 0;
        this.couponUsed = in.readString();
    }

    /**
     * Rebuilds a CrmInfo through the Parcel constructor and makes arrays of the asked size for the
     * platform.
     */
    public static final Creator<CrmInfo> CREATOR = new Creator<CrmInfo>() {
        @Override
        public CrmInfo createFromParcel(Parcel source) {
            return new CrmInfo(source);
        }

        @Override
        public CrmInfo[] newArray(int size) {
            return new CrmInfo[size];
        }
    };
}
