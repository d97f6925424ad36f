/*
 * Appends the intent's msg extra as one line, prefixed with the time to the millisecond, to a
 * dated file under LogManager.getLogDir(). IntentService runs these one at a time on its worker
 * thread. Unmounted external storage skips the write with a warning, and an IOException is only
 * logged.
 */
package com.pelribex.logfeedback;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Appends each message to the day's log file, named as DelLogIntentService expects (yyyyMMdd.txt).
 */
public class WriteLogIntentService extends IntentService {

    public WriteLogIntentService() {
        super("WriteLogIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Log.w("WriteLogIntentService", "sdcard unmounted,skip write log");
            return;
        }
        File logDir = new File(LogManager.getLogDir());
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        // One Date both names the file and stamps the line, so a message written near midnight
        // lands in the file that matches its stamp.
        Date now = new Date();
        File logFile = new File(logDir, new SimpleDateFormat("yyyyMMdd").format(now) + ".txt");
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS").format(now) + " " + intent.getStringExtra("msg") + "\n");
        } catch (IOException e) {
            Log.e("WriteLogIntentService", e.toString());
        }
    }
}
