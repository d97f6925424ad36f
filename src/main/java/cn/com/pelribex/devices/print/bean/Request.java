package cn.com.pelribex.devices.print.bean;

/**
 * Public mutable fields with no checks; any of them may be null, including amount, config and the
 * paging fields.
 */
public class Request {
    public String platformId;    /*平台 ID*/
    public String appId;    /*应用 ID*/
    public String date;/*交易日期*/
    public String orderId;/*订单号*/
    public String businessId;  /*交易请求 ID*/
    public String misId;    /*交易请求 ID*/
    public String transType;   /*交易类型 */
    public String appType;
    /*应用类型*/
    public String payCode; /*条码*/
    public Long amount; /*交易金额*/
    public String oriPlatformId;   /*原交易平板编号*/
    public String oriMisId;    /*原交易请求ID*/
    public String oriAuthNum;    /*原交易授权码*/
    public String oriOrderId;    /*原交易订单号*/
    public String oriTransDate; /*原交易日期*/
    public String oriReferenceNum;    /*原交易参考号*/
    public String oriVoucherNum;    /*原交易凭证号*/

    public String orderType;//订单类型

    public String orderInfo;

    public Config config;

    public Integer page;//当前页码
    public Integer pageSize;//每页大小

    /**
     * Kept for compatibility; the print flag lives in config.printTicket.
     */
    @Deprecated
    public String printTicket;  //打印类型

}
