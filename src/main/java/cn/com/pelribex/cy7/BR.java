/*
 * Holds the integer ids that data binding uses to name layout variables and observable properties.
 * Generated binding classes compare a change notification's id against these to decide which views
 * to refresh. At runtime only the numbers matter. Renaming a field keeps behaviour, but changing a
 * number breaks matching with any code that uses it.
 */
package cn.com.pelribex.cy7;

/**
 * Data binding ids: the binding classes' variables and the @Bindable properties they observe,
 * with the numbers the binding classes use.
 */
public class BR {
    /**
     * In data binding, id 0 is the one that signals that every property has changed, so observers
     * refresh all their bound views.
     */
    public static final int _all = 0;
    /**
     * Each number appears once and the numbers rise down the list, so an id maps back to exactly
     * one name. A new id must not reuse an existing number.
     */
    public static final int activityViewModel = 3;
    public static final int addOrderViewModel = 4;
    public static final int area = 5;
    public static final int cardBala = 13;
    public static final int cardTypeDesc = 21;
    public static final int chargeViewModel = 22;
    public static final int input = 23;
    public static final int crmCardInfo = 24;
    public static final int crmMemberInfo = 25;
    public static final int depositMoney = 29;
    public static final int discPlanName = 35;
    public static final int endDate = 39;
    public static final int functionViewModel = 45;
    public static final int mainModel = 62;
    public static final int mobile = 68;
    public static final int model = 69;
    public static final int name = 70;
    public static final int networkModel = 71;
    public static final int originalPrice = 76;
    public static final int dinerCount = 77;
    public static final int pageText = 78;
    public static final int points = 83;
    public static final int remarks = 89;
    public static final int showDiscFixMoney = 99;
    public static final int showDiscTotal = 100;
    public static final int showMakeUpMoney = 103;
    public static final int showMinimumCharge = 104;
    public static final int showPreferential = 105;
    public static final int showPreferentialNum = 106;
    public static final int showSvcFee = 107;
    public static final int showTotalAll = 108;
    public static final int showTotalCount = 110;
    public static final int showTotalDisc = 111;
    public static final int inputText = 113;
    public static final int ticketSize = 121;
    public static final int viewModel = 131;
    public static final int tempViewModel = 134;
}
