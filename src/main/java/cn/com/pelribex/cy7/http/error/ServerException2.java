package cn.com.pelribex.cy7.http.error;

/**
 * Server reply with error code 416.
 */
public class ServerException2 extends Exception {
    public ServerException2(String detailMessage) {
        super(detailMessage);
    }
}
