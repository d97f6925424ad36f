/*
 * Reads files into strings and stores Android Bundles on disk by marshalling them through a
 * Parcel. saveBundle opens a stream and hands it to writeBundle, and loadBundle does the same with
 * readBundle. A name containing the path separator is used as a file path, while a bare name is
 * resolved in the app's private files directory through the Context; fileExists applies the same
 * rule. Checked I/O failures are logged or printed and reported as "", null or false rather than
 * thrown. deleteRecursively clears a directory tree.
 */
package com.dorsaza.upos.sdk.utils.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.apache.http.util.EncodingUtils;

/**
 * 文件处理.
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Returns "" when the path is missing or not a regular file, and readFile also gives "" on a
     * read error, so an empty file and a failure look the same.
     */
    public static String readFileFromDir(String parent, String name) {
        File cacheFile = new File(parent, name);
        if (cacheFile.isFile()) {
            return readFile(cacheFile);
        }
        return "";
    }

    private static String readFile(File cacheFile) {
        RandomAccessFile raf = null;
        String cacheValue = "";
        try {
            raf = new RandomAccessFile(cacheFile, "r");
            // The whole file is read into one array sized by an int cast of its length.
            int length = (int) cacheFile.length();
            byte byteArray[] = new byte[length];
            Log.e(TAG, "length:" + length);
            raf.seek(0L);

            raf.readFully(byteArray);
            // Decodes the bytes as UTF-8 using the Apache EncodingUtils helper.
            cacheValue = EncodingUtils.getString(byteArray, "UTF-8");

            Log.e(TAG, "cacheValue length:" + cacheValue.length());
            raf.close();
        } catch (Exception e) {
            // Closes the file on failure too; the normal path closes it before reaching the catch.
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e1) {
                    Log.e(TAG, e1.toString());
                }
            }
            Log.e(TAG, e.toString());
        }
        return cacheValue;
    }

    /**
     * 读取UTF-8字符集文件
     */
    public static final String readTextUtf8(String path) {
        return readTextFile(path, "UTF-8");
    }

    public static final String readTextFile(String path, String encoding) {
        File file = new File(path);
        // Missing paths and directories both return null with a log entry, as does a failed read.
        if (!file.exists()) {
            Log.e(TAG, "readFileToString：文件不存在 " + path);
            return null;
        }
        if (file.isDirectory()) {
            Log.e(TAG, "readFileToString：文件路径是一个目录 " + path);
            return null;
        }

        // The buffer is sized to the file length, then decoded with the caller's encoding; an
        // unknown encoding name lands in the catch and gives null.
        byte[] bytes = new byte[(int) file.length()];
        try {
            StreamUtils.readFully(new FileInputStream(file), bytes);
            return new String(bytes, encoding);

        } catch (Exception e) {
            Log.e(TAG, "readFileToString：读取失败 " + path, e);
        }
        return null;
    }

    public static boolean saveBundle(Context context, Bundle bundle, String name) {
        boolean ret = false;
        try {
            FileOutputStream stream;
            // A name with a separator is treated as a path. A bare name goes to the app's private
            // storage with MODE_PRIVATE, which replaces any existing file.
            if (name.contains(File.separator)) {
                File file = new File(name);
                stream = new FileOutputStream(file);
            } else {
                stream = context.openFileOutput(name, Context.MODE_PRIVATE);
            }
            Log.e(TAG, "saveExtras stream:" + stream);

            boolean written = writeBundle(bundle, stream);
            stream.close();
            // Returns writeBundle's result; an open or close failure leaves false.
            ret = written;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static boolean fileExists(Context context, String name) {
        File file;
        if (name.contains(File.separator)) {
            file = new File(name);
        } else {
            file = context.getFileStreamPath(name);
        }

        // A zero-length file counts as absent.
        return (file.exists() && (file.length() > 0));
    }

    public static Bundle loadBundle(Context context, String name) {
        Bundle bundle = null;
        try {
            FileInputStream stream;
            if (name.contains(File.separator)) {
                stream = new FileInputStream(name);
            } else {
                stream = context.openFileInput(name);
            }
            Log.e(TAG, "loadExtras stream:" + stream);

            // readBundle closes the stream; a missing file gives null.
            bundle = readBundle(stream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return bundle;
    }

    public static Bundle readBundle(FileInputStream stream) {
        Bundle bundle = null;
        Parcel parcel = Parcel.obtain();
        try {
            // Takes available() as the full size and reads once. A short read returns null, and
            // the finally block still recycles the parcel and closes the stream.
            byte[] array = new byte[stream.available()];
            if (array.length != stream.read(array)) {
                return bundle;
            }
            parcel.unmarshall(array, 0, array.length);
            // Unmarshalling leaves the position at the end, so it is reset before readBundle can
            // read from the start.
            parcel.setDataPosition(0);
            bundle = parcel.readBundle();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            parcel.recycle();
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bundle;
    }

    public static boolean writeBundle(Bundle bundle, FileOutputStream stream) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);

            // Writes the marshalled Parcel bytes; sync forces them to the device so the file is
            // complete when true is returned.
            stream.write(parcel.marshall());
            stream.flush();
            stream.getFD().sync();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The parcel is recycled on both success and failure.
            parcel.recycle();
        }
        return false;
    }

    public static void deleteRecursively(String dirname) {
        File dir = new File(dirname);
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            // Each child is deleted depth-first, so directories are empty when their own delete
            // runs. For a plain-file child the recursive call already removed it, and this second
            // delete just returns false.
            for (int i = 0; i < files.length; i++) {
                deleteRecursively(files[i].toString());
                files[i].delete();
            }
        } else {
            dir.delete();
        }
        // Deletes the top directory after its contents; for a plain file it repeats the delete
        // above, which returns false.
        dir.delete();
    }
}
