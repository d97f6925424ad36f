/*
 * Carries member and card data (card number and type, balances, score-to-money settings, coupon
 * lists and the member's cards) as an object that bound layouts can observe and that can be
 * written to and rebuilt from a Parcel. Each bindable setter stores its value and then calls
 * notifyChange with a property id. That pushes the change through one shared
 * PropertyChangeRegistry to every callback registered with addOnPropertyChangedCallback. The
 * Parcel constructor and writeToParcel must handle every field in exactly the same order. The
 * nested CardInfo, CrmTicket, CrmTicketMerge and MemberCard types each supply their own CREATOR so
 * that the typed lists can be written and rebuilt element by element.
 */
package cn.com.pelribex.cy7.http.bean.response;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Parcel;
import android.os.Parcelable;

import cn.com.pelribex.cy7.BR;
import cn.com.pelribex.cy7.views.CheckableItem;

import java.util.List;

/**
 * Observable lets bound views listen for per-property changes. Parcelable lets the whole object,
 * including its four nested lists, travel through a Parcel.
 */
public class MemberInfoResponse implements Observable, Parcelable {

    private int retType;
    private String cardNo;
    /**
     * Boxed so that null can be told apart from 0. The Parcel code writes a presence byte before
     * it, as it does for the other boxed numbers.
     */
    private Integer cardType;
    private String validateEndTime;
    private List<CardInfo> cardList;
    private String cardId;
    /**
     * Both balances are boxed Doubles, so they can be null and are parceled behind a presence
     * byte.
     */
    private Double cardLeftMoney;
    private Double cardLeftIntegral;
    private String temporary;
    private String cardKindId;
    private String cardKindName;
    private String memberName;
    private String memberId;
    private String mobile;
    private String pwd;

    /**
     * Boxed like cardType, so it is parceled with the same 0/1 presence byte.
     */
    private Integer memPrice;

    private int crmVersion;

    private int hasPasswdStatus;


    private List<CrmTicket> ticketList;//优惠券


    private List<CrmTicketMerge> ticketMergeList;


    private List<MemberCard> memberCardList;
    /**
     * Plain int parceled right after pwd. Its setter raises no change notification.
     */
    private int couponCount;

    public MemberInfoResponse() {
    }

    /**
     * Reads values in the exact sequence writeToParcel wrote them. Any field added, removed or
     * reordered in one method must be mirrored in the other, or every later read takes bytes meant
     * for a different field.
     */
    protected MemberInfoResponse(Parcel in) {
        retType = in.readInt();
        cardList = in.createTypedArrayList(CardInfo.CREATOR);
        // Each nullable boxed number is preceded by a presence byte. The value 0 means it was null
        // and nothing else follows; any other value means the number comes next. For example, a
        // null cardType was written as the single byte 0, so this branch sets null and the next
        // read is cardNo.
        if (in.readByte() == 0) {
            cardType = null;
        } else {
            cardType = in.readInt();
        }
        cardNo = in.readString();
        validateEndTime = in.readString();
        if (in.readByte() == 0) {
            cardLeftMoney = null;
        } else {
            cardLeftMoney = in.readDouble();
        }
        if (in.readByte() == 0) {
            cardLeftIntegral = null;
        } else {
            cardLeftIntegral = in.readDouble();
        }
        temporary = in.readString();
        if (in.readByte() == 0) {
            memPrice = null;
        } else {
            memPrice = in.readInt();
        }
        cardKindId = in.readString();
        cardKindName = in.readString();
        memberName = in.readString();
        mobile = in.readString();
        memberId = in.readString();
        cardId = in.readString();
        // These four flags are declared further down the class, but they sit at this point in the
        // stream, right after cardId, matching the write order.
        isFreeMoneyScore = in.readInt();
        isInvestmentScore = in.readInt();
        isScoreMoneyFirst = in.readInt();
        isScoreMoney = in.readInt();
        if (in.readByte() == 0) {
            // A scale written as null comes back null here, replacing the 1.00 field default,
            // because field initializers run before this constructor body.
            scoreMoneyScale = null;
        } else {
            scoreMoneyScale = in.readDouble();
        }
        maxTicketCount = in.readInt();
        crmVersion = in.readInt();
        hasPasswdStatus = in.readInt();
        // Typed lists are rebuilt through each element type's CREATOR. A list written as null
        // comes back as null rather than as an empty list.
        ticketList = in.createTypedArrayList(CrmTicket.CREATOR);
        pwd = in.readString();
        couponCount = in.readInt();
        ticketMergeList = in.createTypedArrayList(CrmTicketMerge.CREATOR);
        memberCardList = in.createTypedArrayList(MemberCard.CREATOR);
    }


    /**
     * Used wherever a MemberInfoResponse is read from a Parcel. newArray only allocates the array
     * and leaves every slot null.
     */
    public static final Parcelable.Creator<MemberInfoResponse> CREATOR = new Parcelable.Creator<MemberInfoResponse>() {
        @Override
        public MemberInfoResponse createFromParcel(Parcel in) {
            return new MemberInfoResponse(in);
        }

        @Override
        public MemberInfoResponse[] newArray(int size) {
            return new MemberInfoResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them. Nullable boxed numbers
     * are checked for null first, so a null is recorded as a 0 byte instead of being unboxed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(retType);
        dest.writeTypedList(cardList);
        // The 1 byte marks a value that follows. For example, cardType 3 is written as byte 1 and
        // then int 3, and the reader sees the nonzero byte and reads the int back.
        if (cardType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(cardType);
        }
        dest.writeString(cardNo);
        dest.writeString(validateEndTime);
        if (cardLeftMoney == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(cardLeftMoney);
        }
        if (cardLeftIntegral == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(cardLeftIntegral);
        }
        dest.writeString(temporary);
        if (memPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(memPrice);
        }
        dest.writeString(cardKindId);
        dest.writeString(cardKindName);
        dest.writeString(memberName);
        dest.writeString(mobile);
        dest.writeString(memberId);
        dest.writeString(cardId);
        // The four int flags are written between cardId and scoreMoneyScale, the same place the
        // constructor reads them.
        dest.writeInt(isFreeMoneyScore);
        dest.writeInt(isInvestmentScore);
        dest.writeInt(isScoreMoneyFirst);
        dest.writeInt(isScoreMoney);
        if (scoreMoneyScale == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(scoreMoneyScale);
        }
        dest.writeInt(maxTicketCount);
        dest.writeInt(crmVersion);
        dest.writeInt(hasPasswdStatus);
        // writeTypedList lets each element write itself, so the element classes' own write and
        // read order must also match.
        dest.writeTypedList(ticketList);
        dest.writeString(pwd);
        dest.writeInt(couponCount);
        dest.writeTypedList(ticketMergeList);
        dest.writeTypedList(memberCardList);
    }

    /**
     * Declared here between methods, but it is parceled directly after cardId with the other score
     * flags.
     */
    private int isFreeMoneyScore;

    @Bindable
    public int getRetType() {
        return retType;
    }

    public void setRetType(int retType) {
        this.retType = retType;
        // Listeners receive this numeric id as the changed property. Each bindable setter passes
        // its own fixed id.
        notifyChange(92);
    }

    @Bindable
    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
        notifyChange(20);
    }

    @Bindable
    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
        notifyChange(19);
    }

    @Bindable
    public List<CardInfo> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardInfo> cardList) {
        this.cardList = cardList;
        notifyChange(18);
    }

    public String getValidateEndTime() {
        return validateEndTime;
    }

    /**
     * Only stores the value; it does not call notifyChange, so registered callbacks are not told
     * about this change.
     */
    @Bindable
    public void setValidateEndTime(String validateEndTime) {
        this.validateEndTime = validateEndTime;
    }

    @Bindable
    public Double getCardLeftMoney() {
        return cardLeftMoney;
    }

    public void setCardLeftMoney(Double cardLeftMoney) {
        this.cardLeftMoney = cardLeftMoney;
        notifyChange(17);
    }


    @Bindable
    public Double getCardLeftIntegral() {
        return cardLeftIntegral;
    }

    public void setCardLeftIntegral(Double cardLeftIntegral) {
        this.cardLeftIntegral = cardLeftIntegral;
        notifyChange(16);
    }

    @Bindable
    public String getTemporary() {
        return temporary;
    }

    public void setTemporary(String temporary) {
        this.temporary = temporary;
        notifyChange(119);
    }

    @Bindable
    public Integer getMemPrice() {
        return memPrice;
    }

    public void setMemPrice(Integer memPrice) {
        this.memPrice = memPrice;
        notifyChange(65);
    }

    @Bindable
    public String getCardKindId() {
        return cardKindId;
    }

    public void setCardKindId(String cardKindId) {
        this.cardKindId = cardKindId;
        notifyChange(14);
    }

    @Bindable
    public String getCardKindName() {
        return cardKindName;
    }

    public void setCardKindName(String cardKindName) {
        this.cardKindName = cardKindName;
        notifyChange(15);
    }

    @Bindable
    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
        notifyChange(67);
    }

    @Bindable
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        // The only setter here that passes a named BR constant instead of a literal id.
        notifyChange(BR.mobile);
    }

    @Bindable
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
        notifyChange(66);
    }

    @Bindable
    public int getIsFreeMoneyScore() {
        return isFreeMoneyScore;
    }

    public void setIsFreeMoneyScore(int isFreeMoneyScore) {
        this.isFreeMoneyScore = isFreeMoneyScore;
        notifyChange(52);
    }

    private int isInvestmentScore;

    @Bindable
    public int getIsInvestmentScore() {
        return isInvestmentScore;
    }

    public void setIsInvestmentScore(int isInvestmentScore) {
        this.isInvestmentScore = isInvestmentScore;
        notifyChange(53);
    }

    /**
     * 是否先积分折现
     */
    private int isScoreMoneyFirst;

    @Bindable
    public int getIsScoreMoneyFirst() {
        return isScoreMoneyFirst;
    }

    public void setIsScoreMoneyFirst(int isScoreMoneyFirst) {
        this.isScoreMoneyFirst = isScoreMoneyFirst;
        notifyChange(55);
    }

    /**
     * 是否积分折现
     */
    private int isScoreMoney;

    @Bindable
    public int getIsScoreMoney() {
        return isScoreMoney;
    }

    public void setIsScoreMoney(int isScoreMoney) {
        this.isScoreMoney = isScoreMoney;
        notifyChange(54);
    }

    /**
     * 积分折现比例
     */
    private Double scoreMoneyScale = 1.00;

    @Bindable
    public Double getScoreMoneyScale() {
        return scoreMoneyScale;
    }

    public void setScoreMoneyScale(Double scoreMoneyScale) {
        this.scoreMoneyScale = scoreMoneyScale;
        notifyChange(93);
    }

    /**
     * 最大优惠券数量
     */
    private int maxTicketCount;

    @Bindable
    public int getMaxTicketCount() {
        return maxTicketCount;
    }

    public void setMaxTicketCount(int maxTicketCount) {
        this.maxTicketCount = maxTicketCount;
        notifyChange(64);
    }

    @Bindable
    public int getCrmVersion() {
        return crmVersion;
    }

    public void setCrmVersion(int crmVersion) {
        this.crmVersion = crmVersion;
        notifyChange(27);
    }

    @Bindable
    public int getHasPasswdStatus() {
        return hasPasswdStatus;
    }

    public void setHasPasswdStatus(int hasPasswdStatus) {
        this.hasPasswdStatus = hasPasswdStatus;
        notifyChange(50);
    }

    @Bindable
    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
        notifyChange(88);
    }

    /**
     * Card entry with a single field that also acts as a CheckableItem. Its title is the card
     * number, it always reports unchecked, and only cardNo goes through the Parcel.
     */
    public static class CardInfo implements Parcelable, CheckableItem {

        private String cardNo;



        @Override
        public String getTitle() {
            return cardNo;
        }

        /**
         * Hard-wired to false, so any checked state a list shows for this item has to be kept
         * elsewhere.
         */
        @Override
        public boolean isChecked() {
            return false;
        }

        protected CardInfo(Parcel in) {
            cardNo = in.readString();
        }


        public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
            @Override
            public CardInfo createFromParcel(Parcel in) {
                return new CardInfo(in);
            }

            @Override
            public CardInfo[] newArray(int size) {
                return new CardInfo[size];
            }
        };

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }



        public CardInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(cardNo);
        }
    }

    /**
     * Coupon entry parceled as ten fields. validDate, count, type, threshold and notUseReason are
     * declared below their accessors but are written and read in the same stream as the rest.
     */
    public static class CrmTicketMerge implements Parcelable {

        private String code;
        private String name;
        private double money;
        private String marking;
        private int maxCount;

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

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getMarking() {
            return marking;
        }

        public void setMarking(String marking) {
            this.marking = marking;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public String getValidDate() {
            return validDate;
        }

        public void setValidDate(String validDate) {
            this.validDate = validDate;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getThreshold() {
            return threshold;
        }

        public void setThreshold(double threshold) {
            this.threshold = threshold;
        }

        private String validDate;
        private int count;
        private int type;
        private double threshold;

        @Override
        public int describeContents() {
            return 0;
        }

        private int notUseReason;

        public int getNotUseReason() {
            return notUseReason;
        }

        public void setNotUseReason(int notUseReason) {
            this.notUseReason = notUseReason;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here, from code through notUseReason, is the one the Parcel constructor
            // below reads back.
            dest.writeString(this.code);
            dest.writeString(this.name);
            dest.writeDouble(this.money);
            dest.writeString(this.marking);
            dest.writeInt(this.maxCount);
            dest.writeString(this.validDate);
            dest.writeInt(this.count);
            dest.writeInt(this.type);
            dest.writeDouble(this.threshold);
            dest.writeInt(this.notUseReason);
        }

        public CrmTicketMerge() {
        }

        /**
         * Reads the ten fields in the order writeToParcel wrote them; doubles and ints take fixed
         * slots, and strings may come back null.
         */
        protected CrmTicketMerge(Parcel in) {
            this.code = in.readString();
            this.name = in.readString();
            this.money = in.readDouble();
            this.marking = in.readString();
            this.maxCount = in.readInt();
            this.validDate = in.readString();
            this.count = in.readInt();
            this.type = in.readInt();
            this.threshold = in.readDouble();
            this.notUseReason = in.readInt();
        }

        public static final Creator<CrmTicketMerge> CREATOR = new Creator<CrmTicketMerge>() {
            @Override
            public CrmTicketMerge createFromParcel(Parcel source) {
                return new CrmTicketMerge(source);
            }

            @Override
            public CrmTicketMerge[] newArray(int size) {
                return new CrmTicketMerge[size];
            }
        };
    }

    /**
     * Coupon entry with a selection flag. The flag is parceled as one byte, 1 for true and 0 for
     * false, and any nonzero byte reads back as true.
     */
    public static class CrmTicket implements Parcelable {

        private String code;
        private String name;
        private double money;
        private String marking;
        private int maxCount;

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

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getMarking() {
            return marking;
        }

        public void setMarking(String marking) {
            this.marking = marking;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        private boolean select;//是否选中


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.name);
            dest.writeDouble(this.money);
            dest.writeString(this.marking);
            dest.writeInt(this.maxCount);
            // The selection flag is written last, so it must also be read last in the constructor.
            dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        }

        public CrmTicket() {
        }

        protected CrmTicket(Parcel in) {
            this.code = in.readString();
            this.name = in.readString();
            this.money = in.readDouble();
            this.marking = in.readString();
            this.maxCount = in.readInt();
            this.select = in.readByte() != 0;
        }

        public static final Creator<CrmTicket> CREATOR = new Creator<CrmTicket>() {
            @Override
            public CrmTicket createFromParcel(Parcel source) {
                return new CrmTicket(source);
            }

            @Override
            public CrmTicket[] newArray(int size) {
                return new CrmTicket[size];
            }
        };
    }

    @Bindable
    public List<CrmTicket> getTicketList() {
        return ticketList;
    }

    public void setTicketList(List<CrmTicket> ticketList) {
        // Notifies with its own id, as the earlier bindable setters do.
        this.ticketList = ticketList;
        notifyChange(120);
    }

    public String getCardId() {
        return cardId;
    }

    /**
     * Unlike the bindable setters, this one and the setters for ticketMergeList, memberCardList
     * and couponCount raise no change notification.
     */
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public List<CrmTicketMerge> getTicketMergeList() {
        return ticketMergeList;
    }

    public void setTicketMergeList(List<CrmTicketMerge> ticketMergeList) {
        this.ticketMergeList = ticketMergeList;
    }

    public List<MemberCard> getMemberCardList() {
        return memberCardList;
    }

    public void setMemberCardList(List<MemberCard> memberCardList) {
        this.memberCardList = memberCardList;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    /**
     * Member card row with long ids, two balances and a checked flag. All eight fields go through
     * the Parcel, in the same order in both directions.
     */
    public static class MemberCard implements Parcelable {
        private long cardId;
        private long cardNo;
        private String cardTypeName;
        private int status;
        private String statusName;
        private double balanceMoney;
        private double balanceScore;

        public MemberCard() {
        }

        /**
         * The checked flag comes last, as one byte in which any nonzero value means true.
         */
        protected MemberCard(Parcel in) {
            cardId = in.readLong();
            cardNo = in.readLong();
            cardTypeName = in.readString();
            status = in.readInt();
            statusName = in.readString();
            balanceMoney = in.readDouble();
            balanceScore = in.readDouble();
            isChecked = in.readByte() != 0;
        }

        public static final Creator<MemberCard> CREATOR = new Creator<MemberCard>() {
            @Override
            public MemberCard createFromParcel(Parcel in) {
                return new MemberCard(in);
            }

            @Override
            public MemberCard[] newArray(int size) {
                return new MemberCard[size];
            }
        };

        public long getCardId() {
            return cardId;
        }

        public void setCardId(long cardId) {
            this.cardId = cardId;
        }

        public long getCardNo() {
            return cardNo;
        }

        public void setCardNo(long cardNo) {
            this.cardNo = cardNo;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public void setCardTypeName(String cardTypeName) {
            this.cardTypeName = cardTypeName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public double getBalanceMoney() {
            return balanceMoney;
        }

        public void setBalanceMoney(double balanceMoney) {
            this.balanceMoney = balanceMoney;
        }

        public double getBalanceScore() {
            return balanceScore;
        }

        public void setBalanceScore(double balanceScore) {
            this.balanceScore = balanceScore;
        }

        /**
         * Boxed and starting at false. writeToParcel unboxes it, so it has to be non-null when the
         * card is parceled.
         */
        private Boolean isChecked = false;

        public Boolean getChecked() {
            return isChecked;
        }

        public void setChecked(Boolean checked) {
            isChecked = checked;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.cardId);
            dest.writeLong(this.cardNo);
            dest.writeString(this.cardTypeName);
            dest.writeInt(this.status);
            dest.writeString(this.statusName);
            dest.writeDouble(this.balanceMoney);
            dest.writeDouble(this.balanceScore);
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        }
    }

    /**
     * Synchronized with the add and remove methods, so the registry is not created or changed by
     * two threads at once. A missing registry is created first, so a notification sent before any
     * listener was added reaches no one.
     */
    private synchronized void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    /**
     * Transient, so Java serialization skips it. It holds listeners rather than data and is not
     * written to the Parcel either.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(onPropertyChangedCallback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        // With no registry there is nothing to remove, so this method does not create one.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(onPropertyChangedCallback);
        }
    }
}
