package cn.com.pelribex.cy7.base;

import android.app.Application;
import android.arch.persistence.room.RoomDatabase;

import com.pelribex.logfeedback.LogManager;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Runs with the manifest's application, MyApplication (named here only by reflection, so this
 * file compiles while the data layer it reads is still out of the build).
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void onCreateSetsUpLogsCrashReportShopNameAndPush() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("cn.com.pelribex.cy7.base.MyApplication", app.getClass().getName());
        // writeLog throws unless LogManager.init ran.
        LogManager.writeLog("started");
        assertFalse(JPushInterface.isPushStopped(app));
        assertEquals("7.6.1", CrashReport.getUserData(app, "Version"));
        // No shop stored yet: the fallback name is reported.
        assertEquals("示例饭店", CrashReport.getUserData(app, "ShopName"));

        Object db = Class.forName("cn.com.pelribex.cy7.model.db.AppDataBase").getMethod("getInstance").invoke(null);
        ((RoomDatabase) db).getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO tcb_shop (id, name) VALUES (?, ?)", new Object[]{1L, "湘菜馆"});
        app.onCreate();
        assertEquals("湘菜馆", CrashReport.getUserData(app, "ShopName"));
    }
}
