package cn.com.pelribex.cy7.http.bean.request;

/**
 * Prints a buffet deposit record of the given detail type.
 */
public class PrintBuffetDepositRequest {
    private Long id;
    private Integer detailType;

    public void setId(Long id) {
        this.id = id;
    }

    public void setDetailType(Integer detailType) {
        this.detailType = detailType;
    }
}
