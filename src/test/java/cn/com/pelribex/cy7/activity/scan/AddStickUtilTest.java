/*
 * With a plain Application and nothing saved yet, AddStickUtil reports an empty list of saved
 * files.
 */
package cn.com.pelribex.cy7.activity.scan;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddStickUtilTest {

    @Test
    public void beforeTheFirstSaveThereAreNoSavedFiles() {
        // INSTANCE is the Kotlin object's single instance, as reached from Java.
        assertEquals(Collections.emptyList(), AddStickUtil.INSTANCE.getSavedFiles(RuntimeEnvironment.getApplication()));
    }
}
