/*
 * Carries one nullable Long id, set only through the constructor.
 */
package cn.com.pelribex.cy7.http.bean;

/**
 * 快速找单
 */
public class FastFindBsRequest {
    Long secondPointId;

    public FastFindBsRequest(Long secondPointId) {
        this.secondPointId = secondPointId;
    }
}
