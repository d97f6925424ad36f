/*
 * Robolectric tests of the generated data-binding mapper. One test walks the private BINDINGS
 * table by reflection, inflating each listed layout and checking its id, its binding class and
 * that its view fields are set. The other checks that setContentView on a plain activity leaves a
 * binding that can be found from a view inside the layout.
 */
package cn.com.pelribex.cy7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import cn.com.pelribex.cy7.databinding.ActivityAddOrderBinding;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperImplTest {

    /**
     * Every bound layout inflates through DataBindingUtil to its own binding class with every view
     * (and included binding) field set. Layouts whose binding class is not in the build yet are
     * left out; the rest must number over 100.
     */
    @Test
    public void everyBoundLayoutInflatesToItsBindingWithAllViews() throws Exception {
        // The screens run under an AppCompat theme, which the design widgets require.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        Field table = DataBinderMapperImpl.class.getDeclaredField("BINDINGS");
        table.setAccessible(true);
        // BINDINGS is read as flat pairs: the even index holds the layout name and the next index
        // the binding class's simple name.
        String[] bindings = (String[]) table.get(null);
        int bound = 0;
        for (int i = 0; i < bindings.length; i += 2) {
            Class<?> type;
            try {
                type = Class.forName("cn.com.pelribex.cy7.databinding." + bindings[i + 1]);
            } catch (ClassNotFoundException notInBuildYet) {
                continue;
            }
            String layout = bindings[i];
            // The resource id comes from the R.layout field of the same name; a missing field
            // throws NoSuchFieldException and fails the test.
            int id = R.layout.class.getField(layout).getInt(null);
            // The mapper is keyed by the root tag form layout/<name>_0 and must return the same id
            // as R.
            assertEquals(layout, id, mapper.getLayoutId("layout/" + layout + "_0"));
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertSame(layout, type, binding.getClass());
            // getBinding on the root must return this very binding, which shows that the inflate
            // attached the binding to its root view.
            assertSame(layout, binding, DataBindingUtil.getBinding(binding.getRoot()));
            // getDeclaredFields covers only the binding class's own fields, so fields inherited
            // from ViewDataBinding are not checked; included bindings count because they are
            // ViewDataBinding subclasses.
            for (Field field : type.getDeclaredFields()) {
                if (View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    assertNotNull(layout + "." + field.getName(), field.get(binding));
                }
            }
            bound++;
        }
        // A count of 100 or less fails, which also catches the loop skipping most entries as
        // missing classes.
        assertTrue("bound layouts: " + bound, bound > 100);
    }

    @Test
    public void setContentViewBindsTheActivityLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityAddOrderBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_add_order);
        // findBinding walks up from fl_content to the bound root, so fl_content must lie inside
        // activity_add_order.
        assertSame(binding, DataBindingUtil.findBinding(activity.findViewById(R.id.fl_content)));
    }
}
