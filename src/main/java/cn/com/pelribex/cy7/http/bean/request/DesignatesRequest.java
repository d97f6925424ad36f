/*
 * Carries a bs id and, through the two-argument constructor, a sale type id.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class DesignatesRequest {
    private Long bsId;
    private int saleTypeId;

    public DesignatesRequest(Long bsId, int saleTypeId) {
        this.bsId = bsId;
        this.saleTypeId = saleTypeId;
    }

    /**
     * saleTypeId keeps its default of 0 here.
     */
    public DesignatesRequest(Long bsId) {
        this.bsId = bsId;
    }
}
