/*
 * Keeps a detection level in a JSON file named ".iot_config" under an "alipay/iotsdk" folder in
 * public external storage. setDetectionLevel reads the file with readFile, parses it, and writes
 * it back with writeFile only when the new level is lower than the stored one. IO and JSON
 * failures are both reported as error code -103, and success returns 0.
 */
package com.alipay.iot.sdk.util;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfigStore {
    public final static String TAG = SdkConfigStore.class.getSimpleName();


    /**
     * 获取sd卡存储根路径
     *
     * @return 存储根路径
     */
    public static String getStorageRoot(){
        // The path is rebuilt and its directory is re-checked on every call. A failure to create
        // it is only logged, and the path is returned anyway.
        String SDK_STORAGE_ROOT = Environment.getExternalStoragePublicDirectory("").getAbsolutePath() + "/alipay/iotsdk";
        if(!DirectoryUtil.ensureDirectory(SDK_STORAGE_ROOT)){
            ClientLog.error(TAG, "Create SDK_STORAGE_ROOT dir failed");
        }

        return SDK_STORAGE_ROOT;
    }

    /**
     * 设置外部探测等级
     *
     * @param detectionLevel 设置的等级
     * @return 返回错误码
     */
    public static int setDetectionLevel(int detectionLevel){
        // 返回的错误对象
        int sdkError = 0;

        // Each call rereads the file from disk. Nothing here synchronizes concurrent callers, so
        // two callers may each read, then both write.
        try {
            // 设置文件的路径
            String configFilePath = getStorageRoot() + "/.iot_config";

            // 先读取此文件
            String fileContent = readFile(configFilePath);

            // 解析文件中的json
            JSONObject tinyConfigJson;

            // readFile returns "" on a missing or unreadable file; a missing or empty file starts a
            // fresh config, while a non-empty file read as "" is reported as an IO error.
            if (fileContent == null || fileContent.isEmpty()) {
                if (new File(configFilePath).length() > 0) {
                    throw new IOException("config file could not be read");
                }
                // 没有文件内容，重新生成新的内容
                tinyConfigJson = new JSONObject();
                tinyConfigJson.put("detection_level", detectionLevel);
            } else {
                // 有文件, 读取旧的文件
                tinyConfigJson = new JSONObject(fileContent);

                // 取旧的等级
                int detectionLevelOld =  tinyConfigJson.getInt("detection_level");

                // 如果新的设置等级不小于旧的等级, 不修改
                if(detectionLevel >= detectionLevelOld){
                    return sdkError;
                }

                // 如果新的设置等级小于旧的等级, 写入新的等级
                tinyConfigJson.put("detection_level", detectionLevel);
            }

            // 设置新的文件内容
            // 写入新的文件
            writeFile(configFilePath, tinyConfigJson.toString());
        } catch (IOException ioE) {
            // Both catch blocks map to the same code, so callers cannot tell an IO failure from a
            // parse failure.
            sdkError = SdkInfo.LocalErrorCode.LOCAL_SDK_CONFIG_FILE_IO_ERROR.getCode();

            ClientLog.error(TAG, "setDetectionLevel error : " + sdkError );
        } catch (JSONException jsonE) {

            sdkError = SdkInfo.LocalErrorCode.LOCAL_SDK_CONFIG_FILE_IO_ERROR.getCode();

            ClientLog.error(TAG, "setDetectionLevel error : " + sdkError );
        }

        return sdkError;
    }

    /**
     * Replaces the whole file content, because FileOutputStream truncates an existing file.
     * writeBytes keeps only the low byte of each char, so the text must be ASCII to round-trip.
     */
    public static void writeFile(String filePath, String info) throws IOException {
        File file = new File(filePath);
        if(!file.isFile()){
            file.createNewFile();
        }

        DataOutputStream dos = new DataOutputStream(new FileOutputStream(file));
        // The stream is closed even if writeBytes throws.
        try {
            dos.writeBytes(info);
        } finally {
            dos.close();
        }
    }


    //按行读取文件的内容
    public static String readFile(String fileName) {
        // Lines are joined with no separators, so a file holding "a" and "b" on two lines returns
        // "ab". Any exception, such as a missing file, is logged and returns whatever was read so
        // far, often "".
        File file = new File(fileName);
        BufferedReader reader = null;
        String laststr = "";

        try {
            reader = new BufferedReader(new FileReader(file));
            String tempString = null;
            int line = 1;
            // 一次读入一行，直到读入null为文件结束
            while ((tempString = reader.readLine()) != null) {
                // 显示行号
                System.out.println("line " + line + ": " + tempString);
                line++;
                laststr += tempString;
            }
            // The reader is closed again in finally; a second close on a BufferedReader has no
            // effect.
            reader.close();
        } catch (Exception e) {
            ClientLog.error(TAG, "Exception: " + e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                }
            }
        }
        return laststr;
    }
}
