/*
 * Deletes expired daily log files on the IntentService worker thread. It builds the set of names
 * "yyyyMMdd.txt" for today and each of the previous LogManager.getLogDays() days, then deletes
 * every file in LogManager.getLogDir() whose name is not in that set. LogManager.startCleanup
 * starts it, so the directory and day count come from LogManager.init.
 */
package com.pelribex.logfeedback;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashSet;

public class DelLogIntentService extends IntentService {

    public DelLogIntentService() {
        super("DelLogIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final String state = Environment.getExternalStorageState();
        // Without mounted external storage the run ends before deleting anything.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            Log.w("DelLogIntentService", "sdcard unmounted,skip dump exception");
            return;
        }

        long now = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        HashSet<String> needSaveFiles = new HashSet<>();
        // The bound is inclusive, so logDays = 2 keeps three names: today, yesterday and the day
        // before.
        for (int i = 0; i <= LogManager.getLogDays(); i++) {
            // The 24L keeps the offset in long arithmetic, and each step moves back a fixed 24
            // hours from now.
            String fileName = sdf.format(now - i * 24L * 3600 * 1000) + ".txt";
            needSaveFiles.add(fileName);
        }
        File logDir = new File(LogManager.getLogDir());
        if (logDir.exists()) {
            File[] allLogFiles = logDir.listFiles();
            if (allLogFiles != null && allLogFiles.length > 0) {
                for (int i = 0; i < allLogFiles.length; i++) {
                    File file = allLogFiles[i];
                    String name = file.getName();
                    if (name != null) {
                        Log.d("DelLogIntentService", name + "存在");
                        // Any name outside the kept set is deleted, including the FEEDBACKLOGS.zip
                        // that LogManager writes into this directory.
                        if (!needSaveFiles.contains(name)) {// 过期了
                            file.delete();
                        }
                    }
                }
            }
        }

    }
}
