/*
 * Describes a give operation on a point and bs id: reason id and text, auth code and id, and a
 * list of GiveItem lines naming each item, its sc id, quantity, type and optional auxiliary-unit
 * values. The item list is created empty, so callers can add lines through getItems without first
 * calling setItems.
 */
package cn.com.pelribex.cy7.http.bean.request;

import java.util.ArrayList;
import java.util.List;

public class GiveRequest {
    private long pointId;
    private long bsId;
    /**
     * reasonId is a String here, while FixDiscRequest keeps its reasonId as a Long.
     */
    private String reasonId;
    private String authCode;
    private Long authId;
    private String reasonInfo;
    /**
     * Starts as an empty ArrayList, so getItems returns null only if setItems is handed null;
     * setItems replaces the list rather than copying into it.
     */
    private List<GiveItem> items = new ArrayList<>();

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

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public List<GiveItem> getItems() {
        return items;
    }

    public void setItems(List<GiveItem> items) {
        this.items = items;
    }

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    public String getReasonInfo() {
        return reasonInfo;
    }

    public void setReasonInfo(String reasonInfo) {
        this.reasonInfo = reasonInfo;
    }

    public static class GiveItem {
        private long scId;
        private long itemId;
        /**
         * Primitive double, so a line left unset carries 0.0.
         */
        private double qty;
        /**
         * Starts at 0 and is sent as that value unless setType changes it.
         */
        private int type=0;
        /**
         * Auxiliary-unit id, quantity and name, and count, are boxed and start null, so an unset
         * value stays apart from 0.
         */
        private Long auxiliaryUnitId = null;
        private Double auxiliaryUnitQty = null;
        private String auxiliaryUnitName = null;
        private Double count = null;

        public long getScId() {
            return scId;
        }

        public void setScId(long scId) {
            this.scId = scId;
        }

        public long getItemId() {
            return itemId;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Long getAuxiliaryUnitId() {
            return auxiliaryUnitId;
        }

        public void setAuxiliaryUnitId(Long auxiliaryUnitId) {
            this.auxiliaryUnitId = auxiliaryUnitId;
        }

        public Double getAuxiliaryUnitQty() {
            return auxiliaryUnitQty;
        }

        public void setAuxiliaryUnitQty(Double auxiliaryUnitQty) {
            this.auxiliaryUnitQty = auxiliaryUnitQty;
        }

        public String getAuxiliaryUnitName() {
            return auxiliaryUnitName;
        }

        public void setAuxiliaryUnitName(String auxiliaryUnitName) {
            this.auxiliaryUnitName = auxiliaryUnitName;
        }

        public Double getCount() {
            return count;
        }

        public void setCount(Double count) {
            this.count = count;
        }
    }
}
