package cn.com.pelribex.cy7.http.bean.response;

/**
 * 查询配置
 */
@Deprecated
public class QueryConfigResponse {

    /**
     * Flags below use 1 for yes and 2 for no. A field the response leaves out keeps Java's default
     * of 0, which is neither, unless an initializer below sets it.
     */
    public int eatInAutoGenNo;//堂食是否自动生成单号 1：是 2：否
    public int takeOutAutoGenNo;//外卖是否自动生成单号 1：是 2：否
    public int itemSortingMode;//点菜界面是否启动拼音排序 1：是 2：否
    public int isAutoWeighConfirmation; //是否自动确认电子秤信息 1：是 2：否
    public int defaultSaleType;//默认销售类型 1：堂食 2：外卖
    public int isPrintGuestPrice;   //分账单、结账单等是否打印客用金额  1：是 2：否
    public int isDisplayFoodOrderTime;  //显示是否下单时间  1：是 2：否
    public int isMergeAddBill;      //是否合并加单 1:是 2：否
    public int isPincaiZeroPrice;        //老拼菜升档是否0元 1：是 2：否
    public int isNotShowEndBill;      // 是否不显示结单 1:是 2:否
    public int isAfterCompletionOrderIntoGuestDetails;         //是否完整下单后进入宾客明细 1：是 2：否
    public int isHiddenOrderCenter4Digit;      // 是否隐藏订单中心4位数编号 1:是 2:否
    /**
     * Defaults to 1 (yes) when the response omits it. Other flags default to 0.
     */
    public int isOperaterDefaultAsWaiter=1;      // 是否服务员默认为操作员 1:是 2:否
    public int pkgWeighLimit; //套餐内称重商品限制 1:不限制 2:限制
    /**
     * Starts at 0, which is neither 1 nor 2, so readers must not treat "not 1" as the same as 2.
     */
    public int isReservePointOnlyInOpenTheStage=0;   //是否仅开台阶段预留点位 1:是 2:否

    /**
     * Defaults to 1 (hide) when the response omits it.
     */
    public int isClosePS = 1; //有打开钱箱权限是否隐藏关闭钱箱按钮：1:隐藏 2:不隐藏（有打开钱箱权限）


}
