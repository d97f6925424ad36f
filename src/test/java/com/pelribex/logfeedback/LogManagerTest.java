/*
 * Checks the LogManager log flow. After init and writeLog, two intent services have been started:
 * one deletes old day files and one writes the message. The test runs each service's
 * onHandleIntent by hand, in start order, and then checks the files in the temporary folder.
 */
package com.pelribex.logfeedback;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void logsGoToTheDayFileAndOldDaysAreCleared() throws Exception {
        // The external storage state is set to mounted before init runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        File dir = folder.getRoot();
        // A file for a long-past day, named in the same yyyyMMdd.txt form as the day files, which
        // the cleanup must delete.
        File old = new File(dir, "20000101.txt");
        assertTrue(old.createNewFile());
        LogManager.init(app, dir.getPath(), 2);
        LogManager.writeLog("进入到结算页面");

        // Robolectric does not run started services, so each queued Intent is taken in start order
        // and handed to a service built for it; the cleanup intent comes first.
        Intent cleanup = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(DelLogIntentService.class).get().onHandleIntent(cleanup);
        Intent write = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(WriteLogIntentService.class).get().onHandleIntent(write);

        assertFalse(old.exists());
        // Today's file is named from the current date in yyyyMMdd form; it is read as UTF-8 so the
        // Chinese message compares correctly.
        File today = new File(dir, new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".txt");
        assertTrue(new String(Files.readAllBytes(today.toPath()), "UTF-8").contains("进入到结算页面"));
    }
}
