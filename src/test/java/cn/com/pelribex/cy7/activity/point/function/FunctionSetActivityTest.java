/*
 * Seeds five table functions into the app's database and opens FunctionSetActivity. Through its
 * view model and lists, it checks two things. Tapping an other-function while four are common is
 * refused with a toast and leaves the lists unchanged. 删除 on a common function moves it to the
 * others. The default crash handler is saved before the app runs and restored in finally.
 */
package cn.com.pelribex.cy7.activity.point.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.model.db.tables.DbFunction;


import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import cn.com.pelribex.cy7.activity.FakePosServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The table-function buttons; a tapped one moves between the common and other lists, at most 4 common;
 *  a common one's remove mark reads 删除. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class FunctionSetActivityTest {

    /**
     * Tries up to 200 times, idling the main looper and sleeping 20 ms between tries, and returns
     * the first non-null value. An interrupt ends the loop and is reported as a timeout.
     * Conditions that are only true or false are passed in as true or null.
     */
    private static <T> T await(Supplier<T> s) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = s.get();
            if (v != null) return v;
            try { Thread.sleep(20); } catch (InterruptedException e) { break; }
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void fifthCommonFunctionIsRefusedAndACommonOneMovesToTheOthers() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        try {
            MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
            app.getDatabase().functionDao().insertAll(Arrays.asList(
                    new DbFunction(1, "加菜", 0, 1), new DbFunction(2, "催菜", 1, 1), new DbFunction(3, "划菜", 2, 1),
                    new DbFunction(4, "退菜", 3, 1), new DbFunction(5, "换台", 4, 0)));
            FunctionSetActivity activity = Robolectric.buildActivity(FunctionSetActivity.class).setup().get();
            FunctionSetViewModel model = ViewModelProviders.of(activity).get(FunctionSetViewModel.class);
            // Waits until both lists are loaded and rv_other shows exactly one row.
            await(() -> model.commonFuncs.getValue() != null && model.otherFuncs.getValue() != null
                    && ((RecyclerView) activity.findViewById(R.id.rv_other)).getAdapter().getItemCount() == 1 ? true : null);

            await(() -> FakePosServer.text(activity.findViewById(R.id.rv_other)).contains("换台") ? true : null);
            FakePosServer.tap(activity.getWindow().getDecorView(), "换台");
            // With four common functions already, the tap only shows the toast, and the other list
            // still holds one.
            assertEquals("常用功能最多选择4个", ShadowToast.getTextOfLatestToast());
            assertEquals(1, model.otherFuncs.getValue().size());

            FakePosServer.tap(FakePosServer.row(activity.findViewById(R.id.rv_common), "催菜"), "删除");
            // After 删除 on 催菜 the other list grows to 2 and the common list drops from 4 to 3, with
            // id 2 among the others.
            List<DbFunction> others = await(() -> model.otherFuncs.getValue().size() == 2 ? model.otherFuncs.getValue() : null);
            assertEquals(3, model.commonFuncs.getValue().size());
            assertTrue(others.stream().anyMatch(f -> f.getId() == 2));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }
}
