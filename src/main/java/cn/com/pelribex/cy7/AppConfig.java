/*
 * Fixes the app's folder paths under external storage and, through init, creates whichever of them
 * are missing.
 */
package cn.com.pelribex.cy7;

import android.os.Environment;

import java.io.File;

public class AppConfig {
    public static final String rootDir = Environment.getExternalStorageDirectory() + "/tcsl_cy7";
    public static final String databaseDir = rootDir + "/export";
    public static final String logFeedbackConfig = rootDir + "/log";
    public static final String DOWNLOAD_DIR = rootDir + "/apk";
    public static final String aiDir = rootDir + "/ai";


    /**
     * Root comes first: mkdir makes only the last path element, so each subfolder needs its parent
     * to exist already.
     */
    private static final String[] dirs = {
            rootDir, databaseDir, logFeedbackConfig, DOWNLOAD_DIR, aiDir
    };

    public static final String deviceIdFile = rootDir + "/code.properties";


    public static void init() {
        for (String str : dirs) {
            File f = new File(str);
            if (!f.exists()) {
                f.mkdir();
            }
        }
    }
}
