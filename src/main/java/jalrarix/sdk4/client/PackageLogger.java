/*
 * Logs the context's package name at info level and does nothing when the context is null.
 */
package jalrarix.sdk4.client;

import android.content.Context;
import android.util.Log;

public class PackageLogger {
    static String TAG = "Version";
    public static void logPackageName(Context context) {
        if (context != null) {
            Log.i(TAG, "PachageName = " + context.getPackageName());
        }
    }
}
