package cn.com.pelribex.cy7.http.bean.request;

/**
 * Changes the remark of a deposit.
 */
public class UpdateDepositRequest {
    private Long id;
    private String remark;

    public void setId(Long id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
