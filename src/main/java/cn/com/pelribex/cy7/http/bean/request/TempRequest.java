/*
 * Wraps a single Long id, set through the constructor or the setter; there is no no-argument
 * constructor.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class TempRequest {
    Long tempId;

    public TempRequest(Long tempId) {
        this.tempId = tempId;
    }
    public Long getTempId() {
        return tempId;
    }

    public void setTempId(Long tempId) {
        this.tempId = tempId;
    }
}
