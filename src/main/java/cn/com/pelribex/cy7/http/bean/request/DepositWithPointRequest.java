package cn.com.pelribex.cy7.http.bean.request;

/**
 * Binds a deposit (id and code) to a point, or releases it.
 */
public class DepositWithPointRequest {
    private Long id;
    private String code;
    private Long pointId;

    public void setId(Long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }
}
