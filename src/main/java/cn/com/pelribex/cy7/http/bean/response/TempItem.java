package cn.com.pelribex.cy7.http.bean.response;

/**
 * A temporary item the shop has set up: name, price and unit.
 */
public class TempItem {
    private String tempName;
    private Double tempPrice;
    private String tempUnitName;
    private Long tempUnitId;

    public String getTempName() {
        return tempName;
    }

    public Double getTempPrice() {
        return tempPrice;
    }

    public String getTempUnitName() {
        return tempUnitName;
    }

    public Long getTempUnitId() {
        return tempUnitId;
    }
}
