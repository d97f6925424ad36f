/*
 * Holds a serving request in one of two shapes. The three-argument constructor fills pointId, bsId
 * and servingType for a list of servings, while the two-argument one fills only pointId and
 * updateType. Fields a constructor leaves out keep their defaults: servingType is 0 and the others
 * are null.
 */
package cn.com.pelribex.cy7.http.bean.request;

import java.util.List;

public class ServingRequest {

    private Long pointId;
    private Long bsId;
    private int servingType;
    /**
     * Null until setServings is called; the list reference is kept as given.
     */
    private List<ServingItemRequest> servings;

    public ServingRequest() {
    }

    public ServingRequest(Long pointId, Long bsId, int servingType) {
        this.pointId = pointId;
        this.bsId = bsId;
        this.servingType = servingType;
    }

    public Long getPointId() {
        return pointId;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }

    public Long getBsId() {
        return bsId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public int getServingType() {
        return servingType;
    }

    public void setServingType(int servingType) {
        this.servingType = servingType;
    }

    public List<ServingItemRequest> getServings() {
        return servings;
    }

    public void setServings(List<ServingItemRequest> servings) {
        this.servings = servings;
    }

    // The serving-state screen's request: a point and an update type (2 serve, 3 revoke).
    private Integer updateType;

    /**
     * Differs from the three-argument constructor by arity, so ServingRequest(id, 2) is never
     * confused with ServingRequest(id, bsId, 2).
     */
    public ServingRequest(Long pointId, int updateType) {
        this.pointId = pointId;
        this.updateType = updateType;
    }

    public Integer getUpdateType() { return updateType; }
}
