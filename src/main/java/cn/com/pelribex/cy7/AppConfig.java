package cn.com.pelribex.cy7;

import android.os.Environment;

import java.io.File;

public class AppConfig {
    public static final String rootDir = Environment.getExternalStorageDirectory() + "/tcsl_cy7";
    public static final String exportDir = rootDir + "/export";
    public static final String logDir = rootDir + "/log";
    public static final String apkDir = rootDir + "/apk";
    public static final String aiDir = rootDir + "/ai";


    private static final String[] dirs = {
            rootDir, exportDir, logDir, apkDir, aiDir
    };

    public static final String codePropertiesFile = rootDir + "/code.properties";


    /**
     * File.mkdir creates one level only, so rootDir must stay first in dirs for the subdirectories
     * to succeed. Its result is ignored, so a directory that fails to be created goes unreported.
     */
    public static void createDirs() {
        for (String str : dirs) {
            File f = new File(str);
            if (!f.exists()) {
                f.mkdir();
            }
        }
    }
}
