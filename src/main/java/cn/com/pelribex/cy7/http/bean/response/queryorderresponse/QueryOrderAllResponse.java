/*
 * Holds everything a query of the current order returns: seating and point data, people count,
 * discount settings and plan lists, the item list, settle payways and the money totals, as a
 * data-binding Observable. Bound setters store a value and then call notifyChange with a property
 * id, which the PropertyChangeRegistry forwards to every registered callback. Setters without that
 * call only store, so views bound through this object are not told of those changes. Display
 * getters such as the item sums, the discount text and the amount due are recomputed on each call
 * from the stored fields, and the amount due adds buffetDeposit to lastTotal.
 */
package cn.com.pelribex.cy7.http.bean.response.queryorderresponse;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.text.TextUtils;

import cn.com.pelribex.cy7.BR;
import cn.com.pelribex.cy7.http.bean.request.EatersBean;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;

import java.util.ArrayList;
import java.util.List;

//查询当前订单返回的所有数据
public class QueryOrderAllResponse implements Observable {

    /**
     * 人数
     */
    private Integer peopleQty;
    /**
     * 服务费
     */
    private Double svcFee;
    /**
     * 最低消费金额
     */
    private Double minimumCharge;
    /**
     * 补齐金额
     */
    private Double makeUpMoney;
    /**
     * 押金
     */
    private Double deposit = 0.0D;
    /**
     * 点单方案
     */
    private Long posId;
    /**
     * 点单方案名称
     */
    private String posName;
    /**
     * 营业点名称
     */
    private String pointName;
    /**
     * 营业点CODE
     */
    private String pointCode;
    /**
     * 营业点状态
     */
    private Integer pointState;
    /**
     * 餐段名称
     */
    private String dinnerTypeName;
    /**
     * 餐段ID
     */
    private long dinnerTypeId;
    /**
     * 备注
     */
    private String remark;
    /**
     * 是否已经加菜了
     */
    private boolean hasAdd = true;
    /**
     * 餐段模糊
     */
    private Integer dinnerMode;
    /**
     * 是否有其他优惠
     */
    private int hasOtherReduction = 0;
    /**
     * 选中的优惠方案ID
     */
    private Long discPlanId;
    /**
     * 选中的优惠方案名称
     */
    private String discPlanName;
    /**
     * 选中的优惠比例
     */
    private Double discScale;
    /**
     * 固定折让 是折扣方案的选择的那个
     */
    private Double discFixMoney;
    /**
     * 选中的优惠方案抹零
     */
    private Double wipeMoney;
    /**
     * 服务员名称
     */
    private String waiterName;
    /**
     * 服务员ID
     */
    private Long waiterId;
    /**
     * 业务员ID
     */
    private Long salesmanId;
    /**
     * 业务账号
     */
    private String bsCode;
    /**
     * 业务账单ID
     */
    private long bsId;
    /**
     * 账单最大优惠 百分比
     */
    private Double maxFixedDisc;
    /**
     * 账单原价
     */
    private Double origTotal;
    /**
     * 优惠金额
     */
    private Double discTotal;
    /**
     * 账单的备注信息
     */
    List<BillRemark> billRemarkList;
    /**
     * 菜品列表
     */
    private List<QueryOrderItem> itemList = new ArrayList<>();
    /**
     * 订单结算方式列表
     */
    List<PreSettlePaywayKt> preSettlePaywayList;
    /**
     * 单双数
     */
    private Integer ssCount;
    private Double storeBalance;
    /**
     * Starts as an empty string rather than null.
     */
    private String cardNo = "";
    /**
     * Starts at 0.0 and is only changed through its setter; nothing in this class derives it from
     * itemList.
     */
    private Double costTotal = 0.0D;
    private Double itemsTotal = 0.0D;
    /**
     * 全单优惠方案
     */
    private List<PlanList> discPlanList; //折扣方案
    /**
     * 固定金额方案
     */
    private List<PlanList> discFullOffList;
    /**
     * 定额优惠方案
     */
    private List<PlanList> discTypeAllList;
    /**
     * 优惠方案
     */
    private List<PlanList> discTypeSingleList; // 单品优惠方案
    /**
     * 活动方案
     */
    private List<PlanList> discFullGiftList; // 活动方案
    /**
     * 原始价格
     */
    private Double itemOrigMoney = 0.0D;
    /**
     * Starts as an empty string; plain storage with no change notification.
     */
    private String materialText = "";
    private boolean isAdvanceWeighing = false;
    private boolean splitBill = false;//是否是拆线加底的副账单，false是拆线的主单，true是副单
    private boolean hasCrmDisc = true;//是否支持会员优惠
    /**
     * The raw amount due. getLastTotal adds buffetDeposit to it, and getLastTotalWithOutDeposit
     * returns it unchanged; it may be null until setLastTotal is called.
     */
    private Double lastTotal;
    private int returnPointState;//返回的营业点状态
    /**
     * 是否是团餐
     */
    private int is_team = 0;
    /**
     * Plain storage with no null guard; getEaters can return null.
     */
    private List<EatersBean> eaters;
    /**
     * 是否存在押金
     */
    private Boolean existDeposit = false;
    /**
     * 是否续单
     */
    private Boolean isContinuedBill;
    /**
     * Starts as "-1" rather than null.
     */
    private String teamId = "-1";
    /**
     * Starts at 0.0; set only through setPresentMoney.
     */
    private Double presentMoney = 0.0D;
    private Long depositId;
    /**
     * Defaults to one table until set.
     */
    private int tableQty = 1;
    private int tableType = 1;//1、方桌，2、斜桌，默认为1
    private Long buffetPlanId;
    private int cancelBillPointFlg = 0;//0：退菜不走营业点，1：退菜走营业点
    private double onlineAdvancePayment;
    private int banquetOpeningMode = 0;//0默认 择时计费 1单独计费

    /**
     * When non-null, getLastTotal and the text built on it include this amount; when null,
     * lastTotal is returned unchanged.
     */
    private Double buffetDeposit; // 宴会押金
    private boolean buffetDepositEdit; // 押金是否可编辑
    /**
     * Null until set; plain storage with no notification.
     */
    private String refundTokenId=null;

    @Bindable
    public long getBsId() {
        return bsId;
    }

    /**
     * Bound setters follow this pattern: store the value, then raise this property's id through
     * notifyChange; callbacks receive that id to decide which bindings to refresh, so it has to
     * stay equal to the id the binding layer uses for this property.
     */
    public void setBsId(long bsId) {
        this.bsId = bsId;
        notifyChange(10);
    }

    @Bindable
    public String getBsCode() {
        return bsCode;
    }

    public void setBsCode(String bsCode) {
        this.bsCode = bsCode;
        notifyChange(9);
    }

    @Bindable
    public String getPointCode() {
        return pointCode;
    }

    public void setPointCode(String pointCode) {
        this.pointCode = pointCode;
        notifyChange(80);
    }

    @Bindable
    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
        notifyChange(81);
    }

    @Bindable
    public int getPointState() {
        // The boxed field can be null, for example after the Integer overload receives null, so
        // null is reported as 0 instead of failing on unboxing.
        return pointState == null ? 0 : pointState;
    }

    public void setPointState(int pointState) {
        this.pointState = pointState;
        notifyChange(82);
    }

    @Bindable
    public Long getPosId() {
        return posId;
    }

    public void setPosId(Long posId) {
        this.posId = posId;
        notifyChange(84);
    }

    @Bindable
    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
        notifyChange(85);
    }

    @Bindable
    public String getWaiterName() {
        return waiterName;
    }

    public void setWaiterName(String waiterName) {
        this.waiterName = waiterName;
        notifyChange(133);
    }

    @Bindable
    public int getPeopleQty() {
        // Same null-to-0 rule as getPointState, for the same reason.
        return peopleQty == null ? 0 : peopleQty;
    }

    public void setPeopleQty(int peopleQty) {
        this.peopleQty = peopleQty;
        notifyChange(79);
    }

    @Bindable
    public Integer getSsCount() {
        return ssCount;
    }

    public void setSsCount(Integer ssCount) {
        this.ssCount = ssCount;
        notifyChange(114);
    }


    @Bindable
    public Double getSvcFee() {
        return svcFee;
    }

    @Bindable
    public String getShowSvcFee() {
        // The null or zero case is left to NumberFormatUtils; this method only puts the currency
        // sign in front.
        return "¥" + NumberFormatUtils.formatTwoDecimalsTrimmed(svcFee);
    }

    @Bindable
    public String getDepositMoney() {
        // Formats buffetDeposit, not the deposit field.
        return "¥" + NumberFormatUtils.formatTwoDecimalsTrimmed(buffetDeposit);
    }


    @Bindable
    public String getShowTotalCount() {
        // Recomputed from itemList on every call; nothing is cached. A null list leaves the sum at
        // 0, and items with quantities 2 and 0.5 give 2.5 before formatting.
        double count = 0;
        if (itemList != null) {
            for (QueryOrderItem itemBean : itemList) {
                count += itemBean.getQuantity();
            }
        }
        return NumberFormatUtils.formatTwoDecimalsTrimmed(count);
    }

    @Bindable
    public String getShowTotalDisc() {
        // Same pass as getShowTotalCount but over each item's discount money; an empty list sums
        // to 0.
        double discMoney = 0;
        if (itemList != null) {
            for (QueryOrderItem itemBean : itemList) {
                discMoney += itemBean.getDiscMoney();
            }
        }
        return NumberFormatUtils.formatTwoDecimalsTrimmed(discMoney);
    }

    @Bindable
    public String getShowTotalAll() {
        // Adds each item's subtotal, so the result follows itemList and can differ from the stored
        // origTotal or discTotal.
        double total = 0;
        if (itemList != null) {
            for (QueryOrderItem itemBean : itemList) {
                total += itemBean.getSubTotal();
            }
        }

        return NumberFormatUtils.formatTwoDecimalsTrimmed(total);
    }

    @Bindable
    public String getOriginalPrice() {
        // Sums the items' original subtotals; this is separate from the itemOrigMoney field, which
        // is only set from outside.
        double total = 0;
        if (itemList != null) {
            for (QueryOrderItem itemBean : itemList) {
                total += itemBean.getOrigSubtotal();
            }
        }

        return NumberFormatUtils.formatTwoDecimalsTrimmed(total);
    }


    public void setSvcFee(Double svcFee) {
        this.svcFee = svcFee;
        notifyChange(118);
    }

    @Bindable
    public Double getMaxFixedDisc() {
        return maxFixedDisc;
    }

    public void setMaxFixedDisc(Double maxFixedDisc) {
        this.maxFixedDisc = maxFixedDisc;
        notifyChange(63);
    }

    @Bindable
    public Long getDiscPlanId() {
        return discPlanId;
    }

    public void setDiscPlanId(Long discPlanId) {
        this.discPlanId = discPlanId;
        notifyChange(33);
    }

    @Bindable
    public String getDiscPlanName() {
        return discPlanName;
    }

    public void setDiscPlanName(String discPlanName) {
        this.discPlanName = discPlanName;
        // Uses the generated BR constant, where the other setters pass literal ids.
        notifyChange(BR.discPlanName);
    }

    @Bindable
    public Double getDiscScale() {
        return discScale;
    }

    public void setDiscScale(Double discScale) {
        this.discScale = discScale;
        notifyChange(36);
    }

    /**
     * getDiscScale().toString() throws NullPointerException when no scale is set, so callers need
     * a non-null scale, for example by checking getIsDiscScaled first.
     */
    public String getShowDiscScale() {
        return getDiscScale().toString();
    }

    /**
     * No scale, or a scale of exactly 100, means no proportional discount; any other value reports
     * true.
     */
    public boolean getIsDiscScaled() {
        return getDiscScale() == null || getDiscScale().doubleValue() == 100D ? false : true;
    }

    public boolean getIsDiscPlaned() {
        // TextUtils.isEmpty treats both null and "" as empty, so only a real plan name reports
        // true.
        return TextUtils.isEmpty(getDiscPlanName()) ? false : true;
    }

    @Bindable
    public String getShowDiscFixMoney() {
        // Uses the full-width yuan sign, unlike the "¥" used elsewhere, and plain concatenation:
        // 5.0 shows as "￥5.0" and a null value shows as "￥null", with no two-decimal formatting.
        return "￥" + discFixMoney;
    }

    @Bindable
    public Double getDiscFixMoney() {
        return discFixMoney;
    }

    public void setDiscFixMoney(Double discFixMoney) {
        this.discFixMoney = discFixMoney;
        // Raises both the raw value's id and the display string's id, since getShowDiscFixMoney is
        // derived from the same field.
        notifyChange(31);
        notifyChange(BR.showDiscFixMoney);
    }

    @Bindable
    public Double getOrigTotal() {
        return origTotal;
    }

    public void setOrigTotal(Double origTotal) {
        this.origTotal = origTotal;
        notifyChange(75);
    }

    @Bindable
    public Double getDiscTotal() {
        return discTotal;
    }

    @Bindable
    public String getShowDiscTotal() {
        // Passes the boxed discTotal straight to the formatter, so the null case depends on
        // NumberFormatUtils.
        return NumberFormatUtils.formatTwoDecimalsTrimmed(getDiscTotal());
    }

    public void setDiscTotal(Double discTotal) {
        this.discTotal = discTotal;
        notifyChange(37);
    }


    /**
     * Raises two ids, so callbacks for both bound values are told of one change to lastTotal.
     */
    public void setLastTotal(Double lastTotal) {
        this.lastTotal = lastTotal;
        notifyChange(58);
        notifyChange(60);
    }

    @Bindable
    public String getShowPreferential() {
        String preferentialText;

        // A named plan takes precedence over the scale. With no name, a null scale or a scale of
        // 100 reads "无", the same test getIsDiscScaled uses, and any other scale is shown raw: a
        // scale of 88.0 gives "比例优惠：88.0".
        if (!TextUtils.isEmpty(getDiscPlanName()))
            preferentialText = "优惠方案：" + getDiscPlanName();
        else if (getDiscScale() == null || getDiscScale().doubleValue() == 100D)
            preferentialText = "无";
        else
            preferentialText = "比例优惠：" + getDiscScale();
        return preferentialText;
    }

    @Bindable
    public String getShowPreferentialNum() {
        String preferentialText;
        int Num = 0;
        // Only discPlanList and discFullOffList are counted; the other three plan lists are left
        // out. Two plans and one full-off plan give "已选优惠（3)", and a null list counts as 0.
        Num += getDiscPlanList() == null ? 0 : discPlanList.size();
        Num += getDiscFullOffList() == null ? 0 : discFullOffList.size();
        preferentialText = String.format("已选优惠（%s)", Num + "");

        return preferentialText;
    }

    @Bindable
    public Double getLastTotal() {
        // With a buffet deposit set, the amount due is BigDecimalUtils.add of lastTotal and the
        // deposit; otherwise the stored lastTotal is returned as is, including null.
        if (buffetDeposit != null) {
            return BigDecimalUtils.add(lastTotal, buffetDeposit);
        }
        return lastTotal;
    }

    @Bindable
    public Double getLastTotalWithOutDeposit() {
        // Skips the buffet deposit that getLastTotal adds; use this one when the deposit must not
        // be counted.
        return lastTotal;
    }

    @Bindable
    public String getShowLastTotal() {
        // Formats getLastTotal, so the displayed amount includes the buffet deposit when one is
        // set.
        return NumberFormatUtils.formatTwoDecimalsTrimmed(getLastTotal());
    }

    @Bindable
    public String getLastTotalWithWord() {
        return "待付金额" + getShowLastTotal();
    }

    @Bindable
    public List<BillRemark> getBillRemarkList() {
        return billRemarkList;
    }

    public void setBillRemarkList(List<BillRemark> billRemarkList) {
        this.billRemarkList = billRemarkList;
        notifyChange(6);
    }

    @Bindable
    public List<QueryOrderItem> getItemList() {
        // A null field gives a fresh empty list that is not stored, so adding to the returned list
        // then changes nothing in this object.
        return itemList == null ? new ArrayList<QueryOrderItem>() : itemList;
    }

    public void setItemList(List<QueryOrderItem> itemList) {
        this.itemList = itemList;
        notifyChange(56);
    }

    /**
     * The boxed overload only stores; it raises no change event and it accepts null, which
     * getPointState then reports as 0. An int argument picks the notifying overload instead.
     */
    public void setPointState(Integer pointState) {
        this.pointState = pointState;
    }

    @Bindable
    public Long getWaiterId() {
        return waiterId;
    }

    public void setWaiterId(Long waiterId) {
        this.waiterId = waiterId;
        notifyChange(132);
    }

    public Long getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(Long salesmanId) {
        this.salesmanId = salesmanId;
    }

    /**
     * Boxed overload of setPeopleQty: stores without notifying, and a null here makes getPeopleQty
     * return 0.
     */
    public void setPeopleQty(Integer peopleQty) {
        this.peopleQty = peopleQty;
    }

    @Bindable
    public String getShowMinimumCharge() {
        return "¥" + NumberFormatUtils.formatTwoDecimalsTrimmed(minimumCharge);
    }

    public Double getMinimumCharge() {
        return minimumCharge;
    }

    public void setMinimumCharge(Double minimumCharge) {
        // Plain setter: getShowMinimumCharge changes with it, but no change event is raised.
        this.minimumCharge = minimumCharge;
    }

    public Double getMakeUpMoney() {
        return makeUpMoney;
    }

    @Bindable
    public String getShowMakeUpMoney() {
        // Wraps the formatted amount in parentheses, giving "(补齐¥" plus the amount plus ")".
        return "(补齐" + "¥" + NumberFormatUtils.formatTwoDecimalsTrimmed(makeUpMoney) + ")";
    }

    public void setMakeUpMoney(Double makeUpMoney) {
        this.makeUpMoney = makeUpMoney;
    }

    public Double getDeposit() {
        return deposit;
    }

    public void setDeposit(Double deposit) {
        // Stores without notifying; this deposit is not part of getLastTotal, which adds
        // buffetDeposit instead.
        this.deposit = deposit;
    }

    public Double getStoreBalance() {
        return storeBalance;
    }

    public void setStoreBalance(Double storeBalance) {
        this.storeBalance = storeBalance;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public Double getCostTotal() {
        return costTotal;
    }

    public void setCostTotal(Double costTotal) {
        this.costTotal = costTotal;
    }

    public Double getItemsTotal() {
        return itemsTotal;
    }

    public void setItemsTotal(Double itemsTotal) {
        this.itemsTotal = itemsTotal;
    }


    public long getDinnerTypeId() {
        return dinnerTypeId;
    }

    public void setDinnerTypeId(long dinnerTypeId) {
        this.dinnerTypeId = dinnerTypeId;
    }

    public String getDinnerTypeName() {
        return dinnerTypeName;
    }

    public void setDinnerTypeName(String dinnerTypeName) {
        this.dinnerTypeName = dinnerTypeName;
    }

    public boolean isHasCrmDisc() {
        return hasCrmDisc;
    }

    public void setHasCrmDisc(boolean hasCrmDisc) {
        this.hasCrmDisc = hasCrmDisc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Double getWipeMoney() {
        return wipeMoney;
    }

    public void setWipeMoney(Double wipeMoney) {
        this.wipeMoney = wipeMoney;
    }

    private int isScOrder = 0;// 是否是自助点单
    public int getIsScOrder() {
        return isScOrder;
    }

    public void setIsScOrder(int isScOrder) {
        this.isScOrder = isScOrder;
    }

    public Double getItemOrigMoney() {
        return itemOrigMoney;
    }

    public void setItemOrigMoney(Double itemOrigMoney) {
        this.itemOrigMoney = itemOrigMoney;
    }

    public String getMaterialText() {
        return materialText;
    }

    public void setMaterialText(String materialText) {
        this.materialText = materialText;
    }

    public boolean isAdvanceWeighing() {
        return isAdvanceWeighing;
    }

    public void setAdvanceWeighing(boolean advanceWeighing) {
        isAdvanceWeighing = advanceWeighing;
    }

    public boolean isSplitBill() {
        return splitBill;
    }

    public void setSplitBill(boolean splitBill) {
        this.splitBill = splitBill;
    }

    public Double getPresentMoney() {
        return presentMoney;
    }

    public void setPresentMoney(Double presentMoney) {
        this.presentMoney = presentMoney;
    }

    /**
     * Transient so serializers skip it; the null checks below re-create it whenever an instance
     * exists without it, for example when it was built without running field initializers.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    // 通知数据绑定属性变化，参数为生成的属性编号
    private synchronized void notifyChange(int propertyId) {
        // Lazily re-creating the registry keeps a setter from failing with NullPointerException
        // when the field is null; with no callbacks registered, the notify reaches no one.
        if (this.propertyChangeRegistry == null) {
            this.propertyChangeRegistry = new PropertyChangeRegistry();
        }
        this.propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (this.propertyChangeRegistry == null) {
            this.propertyChangeRegistry = new PropertyChangeRegistry();
        }
        this.propertyChangeRegistry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // With no registry there can be no registered callbacks, so nothing is created just to
        // remove from.
        if (this.propertyChangeRegistry != null) {
            this.propertyChangeRegistry.remove(callback);
        }
    }

    @Bindable
    public double getOnlineAdvancePayment() {
        // The advance payment is shown only when the stored server version is below "1.2.3"; from
        // that version on it reads as 0.
        String serverVersion = AppPrefs.getServerVersion();

        // The preference is read on every call, so a change of stored server version applies on
        // the next read; the field keeps its value either way.
        return (StringUtils2.compareVersion(serverVersion, "1.2.3") < 0 ? this.onlineAdvancePayment : 0);
    }

    public void setOnlineAdvancePayment(double onlineAdvancePayment) {
        this.onlineAdvancePayment = onlineAdvancePayment;
        // Notifies even when the getter currently returns 0 because of the version check.
        notifyChange(73);
    }

    @Bindable
    public List<PlanList> getDiscPlanList() {
        return discPlanList;
    }

    public void setDiscPlanList(List<PlanList> discPlanList) {
        this.discPlanList = discPlanList;
        notifyChange(34);
    }

    @Bindable
    public List<PlanList> getDiscFullOffList() {
        return discFullOffList;
    }

    public void setDiscFullOffList(List<PlanList> discFullOffList) {
        this.discFullOffList = discFullOffList;
        notifyChange(32);
    }

    /**
     * Reads and writes the discTypeAllList field despite the accessor name; neither method
     * notifies.
     */
    public List<PlanList> getDiscTypeListGuDing() {
        return discTypeAllList;
    }

    public void setDiscTypeListGuDing(List<PlanList> discTypeListGuDing) {
        this.discTypeAllList = discTypeListGuDing;
    }

    @Bindable
    public List<PreSettlePaywayKt> getPreSettlePaywayList() {
        return preSettlePaywayList;
    }

    public void setPreSettlePaywayList(List<PreSettlePaywayKt> preSettlePaywayList) {
        this.preSettlePaywayList = preSettlePaywayList;
        notifyChange(86);
    }

    @Bindable
    public boolean isHasAdd() {
        return hasAdd;
    }

    public void setHasAdd(boolean hasAdd) {
        this.hasAdd = hasAdd;
        notifyChange(49);
    }

    public int getHasOtherReduction() {
        return hasOtherReduction;
    }

    public void setHasOtherReduction(int hasOtherReduction) {
        this.hasOtherReduction = hasOtherReduction;
    }

    public List<PlanList> getDiscTypeSingleList() {
        return discTypeSingleList;
    }

    public void setDiscTypeSingleList(List<PlanList> discTypeSingleList) {
        this.discTypeSingleList = discTypeSingleList;
    }

    public List<PlanList> getDiscFullGiftList() {
        return discFullGiftList;
    }

    public void setDiscFullGiftList(List<PlanList> discFullGiftList) {
        this.discFullGiftList = discFullGiftList;
    }

    public int getReturnPointState() {
        return returnPointState;
    }

    public void setReturnPointState(int returnPointState) {
        this.returnPointState = returnPointState;
    }

    public Integer getDinnerMode() {
        return dinnerMode;
    }

    public void setDinnerMode(Integer dinnerMode) {
        this.dinnerMode = dinnerMode;
    }

    public Long getBuffetPlanId() {
        return buffetPlanId;
    }

    public void setBuffetPlanId(Long buffetPlanId) {
        this.buffetPlanId = buffetPlanId;
    }

    public List<EatersBean> getEaters() {
        return eaters;
    }

    public void setEaters(List<EatersBean> eaters) {
        this.eaters = eaters;
    }

    public Boolean getExistDeposit() {
        return existDeposit;
    }

    public void setExistDeposit(Boolean existDeposit) {
        this.existDeposit = existDeposit;
    }

    public Boolean getContinuedBill() {
        return isContinuedBill;
    }

    public void setContinuedBill(Boolean continuedBill) {
        isContinuedBill = continuedBill;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public Long getDepositId() {
        return depositId;
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    public Double getBuffetDeposit() {
        return buffetDeposit;
    }

    public void setBuffetDeposit(Double buffetDeposit) {
        // Changes the results of getLastTotal, getShowLastTotal and getDepositMoney, yet raises no
        // change event, so views bound to those values are not told.
        this.buffetDeposit = buffetDeposit;
    }

    public boolean isBuffetDepositEdit() {
        return buffetDepositEdit;
    }

    public void setBuffetDepositEdit(boolean buffetDepositEdit) {
        this.buffetDepositEdit = buffetDepositEdit;
    }

    public int getTableQty() {
        return tableQty;
    }

    public void setTableQty(int tableQty) {
        this.tableQty = tableQty;
    }

    public int getTableType() {
        return tableType;
    }

    public void setTableType(int tableType) {
        this.tableType = tableType;
    }

    public int getIs_team() {
        return is_team;
    }

    public void setIs_team(int is_team) {
        // Plain storage of the raw int; nothing here checks its range.
        this.is_team = is_team;
    }


    public int getBanquetOpeningMode() {
        return banquetOpeningMode;
    }

    public void setBanquetOpeningMode(int banquetOpeningMode) {
        // Plain storage with no notification; the existing field comment gives the 0 and 1
        // meanings.
        this.banquetOpeningMode = banquetOpeningMode;
    }

    public int getCancelBillPointFlg() {
        return cancelBillPointFlg;
    }

    public void setCancelBillPointFlg(int cancelBillPointFlg) {
        this.cancelBillPointFlg = cancelBillPointFlg;
    }

    public String getRefundTokenId() {
        return refundTokenId;
    }

    public void setRefundTokenId(String refundTokenId) {
        // Plain storage with no notification; starts out null.
        this.refundTokenId = refundTokenId;
    }
}
