/*
 * Holds one plan entry from an order query response: an id and a name supplied through the
 * constructor, plus optional settings filled in through setters.
 */
package cn.com.pelribex.cy7.http.bean.response.queryorderresponse;

public class PlanList {

    private long id;
    private String name;
    /**
     * scale, mcTicketId, money, planGroupId and discMode are boxed types and stay null until set.
     * Callers that unbox them need a null check first.
     */
    private Double scale;
    private Long mcTicketId;
    /**
     * type is a primitive int and reads 0 until setType is called.
     */
    private int type;
    private Double money;
    private Long planGroupId;
    private Integer discMode;
    private String yazuoCouponId;


    /**
     * This is the only constructor, so every instance starts with an id and a name. All the other
     * fields keep their defaults.
     */
    public PlanList(long planId, String planName) {
        this.id = planId;
        this.name = planName;
    }


    public String getYazuoCouponId() {
        return yazuoCouponId;
    }

    public void setYazuoCouponId(String yazuoCouponId) {
        this.yazuoCouponId = yazuoCouponId;
    }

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

    public Integer getDiscMode() {
        return discMode;
    }

    public void setDiscMode(Integer discMode) {
        this.discMode = discMode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Double getScale() {
        return scale;
    }

    public void setScale(Double scale) {
        this.scale = scale;
    }

    public Long getMcTicketId() {
        return mcTicketId;
    }

    public void setMcTicketId(Long mcTicketId) {
        this.mcTicketId = mcTicketId;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public Long getPlanGroupId() {
        return planGroupId;
    }

    public void setPlanGroupId(Long planGroupId) {
        this.planGroupId = planGroupId;
    }
}
