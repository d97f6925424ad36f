/*
 * Holds two strings, the newest time value and the unhandled count, with plain accessors.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class CheckWuuOrderRequest {

    /**
     * newRvTime : 2018-08-09 02:40
     * unhandleCount : 2
     */

    private String newRvTime;
    /**
     * The count is kept as a String, so callers must parse it before using it as a number.
     */
    private String unhandleCount;

    public String getNewRvTime() {
        return newRvTime;
    }

    public void setNewRvTime(String newRvTime) {
        this.newRvTime = newRvTime;
    }

    public String getUnhandleCount() {
        return unhandleCount;
    }

    public void setUnhandleCount(String unhandleCount) {
        this.unhandleCount = unhandleCount;
    }
}
