package cn.com.pelribex.cy7.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers; MockDataInterceptor closes its streams through it.
 */
public class IoUtils {

    /**
     * Closes each non-null stream, ignoring the errors closing raises.
     */
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
