/*
 * Extends QueryRequest with a device type derived at construction, an optional SplitDepositParam
 * and an incremental-print flag.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class QueryPresetRequest extends QueryRequest{

    private Integer deviceType ;   //0：点餐 1：自助点餐
    private SplitDepositParam splitDepositParam;//分摊消费-订餐

    private Integer isIncrementalPrintGuestBill;

    /**
     * deviceFlag maps to the deviceType code: true gives 1 and false gives 0. setDeviceType can
     * later replace it with any Integer, null included.
     */
    public QueryPresetRequest(long pointId, long bsId, boolean deviceFlag) {
        super(pointId, bsId);
        deviceType = deviceFlag ? 1 : 0;
    }
    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }


    public void setIsIncrementalPrintGuestBill(Integer isIncrementalPrintGuestBill) {
        this.isIncrementalPrintGuestBill = isIncrementalPrintGuestBill;
    }

    public SplitDepositParam getSplitDepositParam() {
        return splitDepositParam;
    }

    public void setSplitDepositParam(SplitDepositParam splitDepositParam) {
        this.splitDepositParam = splitDepositParam;
    }
}
