/*
 * Copies the app's private databases folder, the "databases" sibling of getFilesDir(), into
 * AppConfig.databaseDir. exportDatabases builds the source path and calls copyDirectory.
 * copyDirectory creates the target folder when needed, copies each plain file through copyFile and
 * recurses into each subdirectory with matching sub-paths on both sides. The first IOException
 * ends the whole copy and is only logged, so files already copied stay in place.
 */
package cn.com.pelribex.cy7.utils;

import android.content.Context;
import android.util.Log;

import cn.com.pelribex.cy7.AppConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class DbExportUtils {
    public static void exportDatabases(Context context) {
        String internalDbsPath = context.getFilesDir().getParent() + "/databases";
        try {
            copyDirectory(internalDbsPath, AppConfig.databaseDir);
        } catch (IOException e) {
            Log.e("errors",e.toString());
        }
    }

    public static void copyFile(File src, File dst) throws IOException {
        try (FileInputStream in = new FileInputStream(src); BufferedInputStream bufin = new BufferedInputStream(in)) {
            try (FileOutputStream out = new FileOutputStream(dst); BufferedOutputStream bufout = new BufferedOutputStream(out)) {
                // Reads in 5 KB chunks and writes only count bytes each time, because the last
                // read is usually shorter than the buffer.
                byte[] buffer = new byte[5 * 1024];
                int count = 0;
                while ((count = bufin.read(buffer)) != -1) {
                    bufout.write(buffer, 0, count);
                }
                //写出缓冲区中的数据
                bufout.flush();
            }
        }
    }

    public static void copyDirectory(String from, String to) throws IOException {
        Log.e("DBExportor", "copy from [" + from + "" + to + "]");
        File toDir = new File(to);
        if (!toDir.exists()) {
            toDir.mkdirs();
        }
        File oldFile = new File(from);
        // listFiles returns null when the source path is missing or is not a directory, and then
        // nothing is copied.
        File[] files = oldFile.listFiles();
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                // The copy keeps the source file's name inside the target folder, and
                // FileOutputStream truncates any file already there.
                copyFile(files[i], new File(new File(to).getAbsolutePath() + File.separator + files[i].getName()));
            }
            if (files[i].isDirectory()) {
                copyDirectory(from + File.separator + files[i].getName(), to + File.separator + files[i].getName());
            }
        }
    }
}
