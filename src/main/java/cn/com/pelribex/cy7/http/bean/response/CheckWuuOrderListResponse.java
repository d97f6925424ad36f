/*
 * The online orders waiting at the shop, with the order time of the newest one kept as a String.
 * Each WuuOrderItem doubles as a multi-type list row: getItemType returns its itemType field. id,
 * pointId and code have setters, so a loaded order can be changed in place, for example by giving
 * it a point.
 */
package cn.com.pelribex.cy7.http.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The online (wuu) orders waiting at the shop, with the order time of the newest one.
 */
public class CheckWuuOrderListResponse {
    private String newRvTime;
    /**
     * No list is created here, so getBills returns null unless the field was filled.
     */
    private List<WuuOrderItem> bills;

    public String getNewRvTime() {
        return newRvTime;
    }

    public List<WuuOrderItem> getBills() {
        return bills;
    }

    /**
     * One online order; pointId is null while no point is assigned to it.
     */
    public static class WuuOrderItem implements MultiItemEntity {
        private long id;
        /**
         * Boxed, so "no point" is null, while id is a primitive long that is 0 when unset.
         */
        private Long pointId;
        private String pointName;
        private String code;
        private String contact;
        private String mobile;
        /**
         * Integer, so a missing head count is null rather than 0.
         */
        private Integer people;
        private int orderfrom;
        private int paystate;
        private String note;
        /**
         * No setter exists, so this stays 0 unless the field is filled when the reply is read.
         */
        private int itemType;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public Long getPointId() {
            return pointId;
        }

        public void setPointId(Long pointId) {
            this.pointId = pointId;
        }

        public String getPointName() {
            return pointName;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getContact() {
            return contact;
        }

        public String getMobile() {
            return mobile;
        }

        public Integer getPeople() {
            return people;
        }

        public int getOrderfrom() {
            return orderfrom;
        }

        public int getPaystate() {
            return paystate;
        }

        public String getNote() {
            return note;
        }

        /**
         * The multi-item adapter uses this value to choose the row layout.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
