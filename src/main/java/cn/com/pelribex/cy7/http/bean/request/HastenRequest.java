/*
 * Requests that dishes be hurried for a point and bs id, either for the whole order or for the
 * listed items, each named by sc id, item id and size id. The flags and the list are stored
 * exactly as set, with no defaults.
 */
package cn.com.pelribex.cy7.http.bean.request;

import java.util.List;

/**
 * 催菜请求参数
 */

public class HastenRequest {
    private long pointId;
    private long bsid;
    /**
     * Boxed, so besides true for the whole order and false for a single dish it can be left null.
     */
    private Boolean pointHasten; // true-全单催菜 false-单一菜品催菜
    private Boolean hastenNew;
    private List<HastenItem> hastens;

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public long getBsid() {
        return bsid;
    }

    public void setBsid(long bsid) {
        this.bsid = bsid;
    }

    public List<HastenItem> getHastens() {
        return hastens;
    }

    public void setHastens(List<HastenItem> hastens) {
        this.hastens = hastens;
    }

    public Boolean getPointHasten() {
        return pointHasten;
    }

    public void setPointHasten(Boolean pointHasten) {
        this.pointHasten = pointHasten;
    }


    public Boolean getHastenNew() {
        return hastenNew;
    }

    public void setHastenNew(Boolean hastenNew) {
        this.hastenNew = hastenNew;
    }

    /**
     * Each entry names one dish line by its sc, item and size ids, all primitive longs that read 0
     * when unset.
     */
    public static class HastenItem {
        private long scId;
        private long itemId;
        private long itemSizeId;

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

        public long getItemSizeId() {
            return itemSizeId;
        }

        public void setItemSizeId(long itemSizeId) {
            this.itemSizeId = itemSizeId;
        }
    }
}
