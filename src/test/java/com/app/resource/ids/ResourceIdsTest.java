/*
 * Looks each numeric id up in the app's merged resources and compares its type and entry name, so
 * a renumbered resource table fails here with the names that no longer match.
 */
package com.app.resource.ids;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.alipay.iot.res.Resources2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource ids that the code holds as numbers name the resources they stand for (res/values/public.xml). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {

    @Test
    public void numericIdsResolveToTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Each constant in ResourceIds.Ids must name an id resource whose entry name matches the
        // constant's own name.
        assertEquals("id/dataBinding", name(res, ResourceIds.Ids.dataBinding));
        assertEquals("id/textWatcher", name(res, ResourceIds.Ids.textWatcher));
        assertEquals("id/onAttachStateChangeListener", name(res, ResourceIds.Ids.onAttachStateChangeListener));
        assertEquals("id/notification_main_column", name(res, ResourceIds.Ids.notification_main_column));
        // FragmentPartListBinding registers its header view under this number
        assertEquals("id/tv_header", name(res, 2131296330));
        // Drawable ids held in Resources2.DrawableRes2 are checked the same way.
        assertEquals("drawable/ic_launcher", name(res, Resources2.DrawableRes2.ic_launcher));
        assertEquals("drawable/mapp_poster_swipe_point", name(res, Resources2.DrawableRes2.mapp_poster_swipe_point));
        assertEquals("drawable/mapp_poster_swipe_curve", name(res, Resources2.DrawableRes2.mapp_poster_swipe_curve));
        // The R classes of two library packages must both resolve app_name to cy7, so their string
        // ids point into this app's table.
        assertEquals("cy7", res.getString(cn.com.pelribex.devices.R.string.app_name));
        assertEquals("cy7", res.getString(realid.rfidlib.R.string.app_name));
    }

    private static String name(Resources res, int id) {
        // Builds type/entry, for example id/tv_header; an id missing from the table makes
        // getResourceTypeName throw Resources.NotFoundException, so the test fails with that error
        // instead of a mismatch.
        return res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id);
    }
}
