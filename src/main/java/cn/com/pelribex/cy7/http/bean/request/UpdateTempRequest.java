package cn.com.pelribex.cy7.http.bean.request;

/**
 * Saves a temporary item: name, price and unit of the temp entry tempId.
 */
public class UpdateTempRequest {
    private String tempName;
    private Double tempPrice;
    private Long tempUnitId;
    private Long tempId;

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public void setTempPrice(Double tempPrice) {
        this.tempPrice = tempPrice;
    }

    public void setTempUnitId(Long tempUnitId) {
        this.tempUnitId = tempUnitId;
    }

    public void setTempId(Long tempId) {
        this.tempId = tempId;
    }
}
