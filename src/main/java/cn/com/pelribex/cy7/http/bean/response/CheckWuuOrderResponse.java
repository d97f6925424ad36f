/*
 * Holds a time string and an int count. The count reads 0 and the string reads null until they are
 * set.
 */
package cn.com.pelribex.cy7.http.bean.response;

public class CheckWuuOrderResponse {
    private String newRvTime;
    private int unhandleCount;
    public String getNewRvTime() {
        return newRvTime;
    }

    public void setNewRvTime(String newRvTime) {
        this.newRvTime = newRvTime;
    }

    public int getUnhandleCount() {
        return unhandleCount;
    }

    public void setUnhandleCount(int unhandleCount) {
        this.unhandleCount = unhandleCount;

    }

}
