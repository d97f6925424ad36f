/*
 * A discount plan the bill can use, passed between screens as a Serializable object. Most values
 * come from the server reply. select and checkFlg are flags set on the object, and sortOrder,
 * name, type and the discount type fields can be rewritten in place. planGroupId points to the id
 * of a DiscGroupItem.
 */
package cn.com.pelribex.cy7.http.bean.response;

import cn.com.pelribex.cy7.http.bean.XiabuMemberCoupon;
import java.io.Serializable;
import java.util.List;

/**
 * A discount plan the bill can use. hasAuth 0 means it needs an authorisation code; type -3 marks a
 * full-off plan; planGroupId 0 means no group. Serializable, as screens pass it in arguments.
 */
public class DiscplanItem implements Serializable {
    private long id;
    private String name;
    private int type;
    private int hasAuth;
    private double money;
    /**
     * Boxed, so a plan without a ticket value gives null here, while money defaults to 0.0.
     */
    private Double ticketValue;
    private int sortOrder;
    /**
     * Matches DiscGroupItem.getId() of its group; 0 is the "no group" value named in the class
     * comment.
     */
    private long planGroupId;
    private List<String> brandCodeList;
    /**
     * The object is Serializable, so a non-null coupon can be serialised only if XiabuMemberCoupon
     * is Serializable too.
     */
    private XiabuMemberCoupon xiabuMemberCouponDTO;
    /**
     * Both flags start false, and each is changed only through its own setter.
     */
    private boolean select;
    private boolean checkFlg;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHasAuth() {
        return hasAuth;
    }

    public double getMoney() {
        return money;
    }

    public Double getTicketValue() {
        return ticketValue;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public long getPlanGroupId() {
        return planGroupId;
    }

    public List<String> getBrandCodeList() {
        return brandCodeList;
    }

    public XiabuMemberCoupon getXiabuMemberCouponDTO() {
        return xiabuMemberCouponDTO;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Named get rather than is, so Kotlin reads it as the property checkFlg, while select is read
     * as isSelect.
     */
    public boolean getCheckFlg() {
        return checkFlg;
    }

    public void setCheckFlg(boolean checkFlg) {
        this.checkFlg = checkFlg;
    }

    // the discount type of a fixdiscPlanList entry (read by MorePreferentialViewModelKt)
    private long discTypeId;
    /**
     * A fixdiscPlanList entry carries both values; on other plans they stay 0 and null unless set.
     */
    private String discTypeName;

    public long getDiscTypeId() {
        return discTypeId;
    }

    public void setDiscTypeId(long discTypeId) {
        this.discTypeId = discTypeId;
    }

    public String getDiscTypeName() {
        return discTypeName;
    }

    public void setDiscTypeName(String discTypeName) {
        this.discTypeName = discTypeName;
    }
}
