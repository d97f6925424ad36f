/*
 * Bundles a server date-time string with the states of real seats (SeatState entries) and of
 * virtual seats (DbVirtualSeat entries). All three values are stored and returned as given.
 */
package cn.com.pelribex.cy7.http.bean.response;

import cn.com.pelribex.cy7.model.db.tables.DbVirtualSeat;

import java.util.List;

public class SeatStateResponse {

    /**
     * Kept as text with no parsing, so any conversion to a time happens in the caller.
     */
    private String systemDatetime;
    private List<SeatState> pointList;
    /**
     * Entries use the DbVirtualSeat table type from the model layer directly rather than a
     * separate response bean.
     */
    private List<DbVirtualSeat> virtualPointList;

    public String getSystemDatetime() {
        return systemDatetime;
    }

    public void setSystemDatetime(String systemDatetime) {
        this.systemDatetime = systemDatetime;
    }

    public List<SeatState> getPointList() {
        return pointList;
    }

    public void setPointList(List<SeatState> pointList) {
        this.pointList = pointList;
    }

    public List<DbVirtualSeat> getVirtualPointList() {
        return virtualPointList;
    }

    public void setVirtualPointList(List<DbVirtualSeat> virtualPointList) {
        this.virtualPointList = virtualPointList;

    }
}
