package cn.com.pelribex.cy7.http.error;

/**
 * Server reply with error code -3.
 */
public class ServerException extends Exception {
    public ServerException(String detailMessage) {
        super(detailMessage);
    }
}
