/*
 * Holds the bill id, the source point (fromPointId), the target point (pointId), an authorising
 * code and the items to move. The class has setters only, so nothing in it reads the fields back.
 */
package cn.com.pelribex.cy7.http.bean.request;

import java.util.List;

/**
 * Moves items of a bill from one point to another.
 */
public class ChangeItemRequest {
    private Long fromPointId;
    private Long pointId;
    private Long bsId;
    private String authCode;
    private List<ChangeItemBean> items;

    public void setFromPointId(Long fromPointId) {
        this.fromPointId = fromPointId;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setItems(List<ChangeItemBean> items) {
        this.items = items;
    }
}
