package cn.com.pelribex.cy7.base;

import android.arch.persistence.db.SupportSQLiteDatabase;

import cn.com.pelribex.cy7.model.db.AppDataBase;

import com.pelribex.logfeedback.LogManager;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

/** Runs with the manifest's application, MyApplication. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    // MyApplication starts Bugly, whose crash handler ends the JVM on any uncaught exception: the
    // handler the test JVM had is put back for the tests that follow.
    private static Thread.UncaughtExceptionHandler handler;

    @BeforeClass
    public static void keepHandler() {
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @AfterClass
    public static void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }


    @Test
    public void onCreateSetsUpLogsCrashReportShopNameAndPush() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        // writeLog throws unless LogManager.init ran.
        LogManager.writeLog("started");
        assertFalse(JPushInterface.isPushStopped(app));
        assertEquals("7.6.1", CrashReport.getUserData(app, "Version"));

        SupportSQLiteDatabase db = AppDataBase.getInstance().getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM tcb_shop");
        app.onCreate();
        // No shop stored: the fallback name is reported.
        assertEquals("示例饭店", CrashReport.getUserData(app, "ShopName"));
        db.execSQL("INSERT INTO tcb_shop (id, name) VALUES (?, ?)", new Object[]{1L, "湘菜馆"});
        app.onCreate();
        assertEquals("湘菜馆", CrashReport.getUserData(app, "ShopName"));
    }
}
