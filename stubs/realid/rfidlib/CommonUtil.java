package realid.rfidlib;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Stand-in for the UHF library helpers (missing from the sources). System properties are read as on
 * the handheld; the handheld's scan-key settings (its own system app) are not here, so switching
 * them does nothing.
 */
public class CommonUtil {
    /** The system property, or "" when it is unset or cannot be read. */
    public static String getSystemProp(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static String replaceBlank(String s) {
        return s == null ? "" : s.replaceAll("\\s", "");
    }

    public static void switchIScan(Context context, boolean on) {
    }

    public static void changKeyCodeMapping(Context context, boolean typeA) {
    }
}
