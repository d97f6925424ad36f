/*
 * Checks how RemarkViewModel.buildResult builds the remark list: ticked presets from remarksLive
 * come first, then the typed remark text, trimmed and given id -1. A blank typed text adds
 * nothing. Each test builds its own model from an empty list, so no state is shared between them.
 */
package cn.com.pelribex.cy7.activity.addorder;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import cn.com.pelribex.cy7.http.bean.request.Remark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The order remarks picked on the remark screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemarkViewModelTest {

    private static Remark remark(long id, String text) {
        Remark r = new Remark();
        r.setId(id);
        r.setBsRemark(text);
        return r;
    }

    @Test
    public void resultHoldsTickedPresetsThenTheTypedRemarkWithIdMinusOne() {
        RemarkViewModel model = new RemarkViewModel(RuntimeEnvironment.getApplication(), new ArrayList<>());
        Remark spicy = remark(1, "少辣");
        Remark fast = remark(2, "快上");
        // Only the second preset is ticked, so 少辣 must be left out and the result holds just two
        // entries.
        fast.setSelected(true);
        List<Remark> presets = Arrays.asList(spicy, fast);
        model.remarksLive.setValue(presets);
        // The spaces around the text must be trimmed, leaving 生日 in the result.
        model.remarkText.set("  生日  ");

        ArrayList<Remark> result = model.buildResult();

        assertEquals(2, result.size());
        assertEquals("快上", result.get(0).getBsRemark());
        // Id -1 sets the typed remark apart from the preset ids 1 and 2.
        assertEquals(Long.valueOf(-1L), result.get(1).getId());
        assertEquals("生日", result.get(1).getBsRemark());
    }

    @Test
    public void blankTypedRemarkIsLeftOut() {
        RemarkViewModel model = new RemarkViewModel(RuntimeEnvironment.getApplication(), new ArrayList<>());
        // Whitespace only counts as blank, and remarksLive is never set here, so nothing is added
        // and the size is 0.
        model.remarkText.set("   ");
        assertEquals(0, model.buildResult().size());
    }
}
