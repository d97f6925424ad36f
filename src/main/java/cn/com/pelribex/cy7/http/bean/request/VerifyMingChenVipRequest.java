/*
 * Holds four values that are given together to the only constructor. Each value has its own getter
 * and setter, so any of them can be replaced after construction.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class VerifyMingChenVipRequest {
    /**
     * The primitive long and int fields cannot be null, so callers must supply numbers; only
     * cardNo may be null.
     */
    private long pointId;
    private long bsId;
    private int operType;
    private String cardNo;

    public VerifyMingChenVipRequest(long pointId,long bsId,int operType,String cardNo){
        this.pointId=pointId;
        this.bsId=bsId;
        this.operType=operType;
        this.cardNo=cardNo;
    }
    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }


    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }


    public int getOperType() {
        return operType;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }


    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }



}
