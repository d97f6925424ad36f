/*
 * Coupon record that Android can pass between components by flattening its fourteen fields into a
 * Parcel and rebuilding them. writeToParcel and the Parcel constructor handle the fields in one
 * fixed sequence. CREATOR is the entry point the platform uses to reach that constructor. Unlike
 * the card and payment beans, it raises no change notifications, so bound views do not refresh
 * when a setter runs.
 */
package cn.com.pelribex.cy7.http.bean.response.mingchen;

import android.os.Parcel;
import android.os.Parcelable;

public class CrmTicketListBean implements Parcelable {

    private String couponNo;
    private String typeNo;
    private String typeName;
    private String validStart;
    private String validEnd;
    private double couponValue;
    private int status;
    private String statusDesc;
    private String goodsId;
    /**
     * A long, and status is an int, so they use writeLong/readLong and writeInt/readInt. Changing
     * a field's type means changing both the write side and the read side.
     */
    private long couponTypeId;
    private String couponPass;
    private String couponCode;
    private String cardNo;
    private String memberName;

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getTypeNo() {
        return typeNo;
    }

    public void setTypeNo(String typeNo) {
        this.typeNo = typeNo;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getValidStart() {
        return validStart;
    }

    public void setValidStart(String validStart) {
        this.validStart = validStart;
    }

    public String getValidEnd() {
        return validEnd;
    }

    public void setValidEnd(String validEnd) {
        this.validEnd = validEnd;
    }

    public double getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(double couponValue) {
        this.couponValue = couponValue;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public long getCouponTypeId() {
        return couponTypeId;
    }

    public void setCouponTypeId(long couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public String getCouponPass() {
        return couponPass;
    }

    public void setCouponPass(String couponPass) {
        this.couponPass = couponPass;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }


    /**
     * Required by the Parcelable contract. createFromParcel delegates to the protected Parcel
     * constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<CrmTicketListBean> CREATOR = new Creator<CrmTicketListBean>() {
        @Override
        public CrmTicketListBean createFromParcel(Parcel in) {
            return new CrmTicketListBean(in);
        }

        @Override
        public CrmTicketListBean[] newArray(int size) {
            return new CrmTicketListBean[size];
        }
    };

    /**
     * For code that fills the bean through setters. Every field starts at null or zero.
     */
    public CrmTicketListBean() {
    }



    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponNo);
        dest.writeString(typeNo);
        dest.writeString(typeName);
        dest.writeString(validStart);
        dest.writeString(validEnd);
        dest.writeDouble(couponValue);
        dest.writeInt(status);
        dest.writeString(statusDesc);
        dest.writeString(goodsId);
        dest.writeLong(couponTypeId);
        dest.writeString(couponPass);
        dest.writeString(couponCode);
        dest.writeString(cardNo);
        dest.writeString(memberName);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A string written as null comes
     * back as null.
     */
    protected CrmTicketListBean(Parcel in) {
        couponNo = in.readString();
        typeNo = in.readString();
        typeName = in.readString();
        validStart = in.readString();
        validEnd = in.readString();
        couponValue = in.readDouble();
        status = in.readInt();
        statusDesc = in.readString();
        goodsId = in.readString();
        couponTypeId = in.readLong();
        couponPass = in.readString();
        couponCode = in.readString();
        cardNo = in.readString();
        memberName = in.readString();
    }


}
