/*
 * Carries one int, devType, which starts at 4 unless changed through setDevType.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class UpdateInfoRequest {
    int devType = 4;

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }
}
