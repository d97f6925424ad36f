package cn.com.pelribex.cy7.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.pelribex.cy7.http.bean.response.MemberInfoResponse;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SelectPayWayBean implements Parcelable {

    private String name;

    private CrmInfo crms;
    private Long paywayId,paywayTypeId;
    private Integer ticketNum;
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
     * When no display amount has been set, the taken amount is shown instead. For example, with
     * showMoney null and takeMoney 50.0, this returns 50.0.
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
     * Keeps ticketCount as the decimal text of ticketNum. For example, 3 gives "3", and a null
     * ticketNum stores the four-character text "null".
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
     * Re-serializes crms to JSON on every call, so crmrs matches the object passed here. Later
     * changes made to that object through its own setters are not reflected in crmrs until setCrms
     * is called again.
     */
    public void setCrms(CrmInfo crms) {
        this.crms = crms;
        crmrs=new Gson().toJson(crms);
    }

    /**
     * Replaces the JSON text directly, without touching crms.
     */
    public void setCrmrs(String crmrs) {
        this.crmrs = crmrs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
     * Reads fields in the exact order writeToParcel writes them. Boxed fields go through
     * readValue, so a null written with writeValue comes back as null rather than zero.
     */
    protected SelectPayWayBean(Parcel in) {
        this.name = in.readString();
        this.paywayId = (Long) in.readValue(Long.class.getClassLoader());
        this.paywayTypeId = (Long) in.readValue(Long.class.getClassLoader());
        // showMoney stays boxed so that a null survives the round trip and getShowMoney can still
        // fall back to takeMoney afterwards.
        this.showMoney = (Double) in.readValue(Double.class.getClassLoader());
        this.takeMoney = in.readDouble();
        this.payMoney = in.readDouble();
        this.isDeposit=in.readInt();
        // ticketCount is restored as written, not rebuilt from ticketNum, so both keep whatever
        // values they had when written.
        this.ticketCount=in.readString();
        this.ticketNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.noGiveChan = in.readDouble();
        this.documentNo = in.readString();
        // crms and its JSON copy crmrs are restored separately. If crmrs was overwritten through
        // setCrmrs, the two can disagree after unparceling just as they did before.
        this.crms = in.readParcelable(CrmInfo.class.getClassLoader());
        this.crmrs = in.readString();
        // Booleans are carried as one byte each, where any nonzero byte reads as true.
        this.isEnableTicketClass = in.readByte() != 0;
        this.isUseAlone = in.readByte() != 0;
    }

    /**
     * Member-card payment details attached to a pay way and carried between components as a
     * Parcelable. Several amounts start at zero so that unset values can be summed without null
     * checks.
     */
    @Deprecated
    public static class CrmInfo implements Parcelable {
        private Long bsId;
        private String cardNo,password,cardKindTypeId;

        private Double peruseMoney;
        private Double oprationId=0d,remark;
        private double consumeIntegralMoney=0d,consumeMoney=0d,consumeTicketMoney=0d,consumeScoreMoney=0d;
        /**
         * discount defaults to 100 rather than 0, so an instance that is never configured carries
         * the value 100 in this field.
         */
        private double discount=100,consumeScore=0d,consumeAllMoney=0d,voucherConverMoney;
        /**
         * useTicketList starts as an empty JSON array text, not null, so it can be sent or parsed
         * before any ticket is chosen.
         */
        private String useTicketList="[]",couponUsed;
        /**
         * settleCrmTickets starts as an empty list so that writeTypedList has a list to write when
         * none was set.
         */
        private List<MemberInfoResponse.CrmTicket> settleCrmTickets=new ArrayList<>();
        private Integer isMemberprice,isIntegral=1;
        private String memberId;
        /**
         * used starts true, so a fresh instance counts as used until it is cleared.
         */
        private boolean used =true;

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

        /**
         * The write order is mirrored by the Parcel constructor below, so both must change
         * together. settleCrmTickets relies on the CrmTicket CREATOR on the reading side.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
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
            dest.writeTypedList(this.settleCrmTickets);
            dest.writeString(this.useTicketList);
            dest.writeValue(this.isMemberprice);
            dest.writeValue(this.isIntegral);
            dest.writeString(this.memberId);
            dest.writeDouble(this.voucherConverMoney);
            dest.writeByte(this.used ? (byte) 1 : (byte) 0);
            dest.writeString(this.couponUsed);
        }

        /**
         * Reads back in the same order as writeToParcel. The ticket list is rebuilt as a new
         * ArrayList from the parcel.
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
         * Required by the Parcelable contract to rebuild instances from a parcel.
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

    /**
     * A ticket kind paired with how many of it are used. The count defaults to 1 when the no-arg
     * constructor is used.
     */
    @Deprecated
    public static class SettleCrmTicket implements Parcelable {
        String ticketKindId;
        int useCount=1;

        public SettleCrmTicket() {
        }

        public SettleCrmTicket(String ticketKindId, int useCount) {
            this.ticketKindId = ticketKindId;
            this.useCount = useCount;
        }

        public String getTicketKindId() {
            return ticketKindId;
        }

        public void setTicketKindId(String ticketKindId) {
            this.ticketKindId = ticketKindId;
        }

        public int getUseCount() {
            return useCount;
        }

        public void setUseCount(int useCount) {
            this.useCount = useCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the kind id and then the count, which is the order the Parcel constructor reads
         * them in.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ticketKindId);
            dest.writeInt(this.useCount);
        }

        protected SettleCrmTicket(Parcel in) {
            this.ticketKindId = in.readString();
            this.useCount = in.readInt();
        }

        public static final Creator<SettleCrmTicket> CREATOR = new Creator<SettleCrmTicket>() {
            @Override
            public SettleCrmTicket createFromParcel(Parcel source) {
                return new SettleCrmTicket(source);
            }

            @Override
            public SettleCrmTicket[] newArray(int size) {
                return new SettleCrmTicket[size];
            }
        };
    }
}
