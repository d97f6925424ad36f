package cn.com.pelribex.cy7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
     * left out.
     */
    @Test
    public void everyBoundLayoutInflatesToItsBindingWithAllViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            int id = mapper.getLayoutId("layout/" + layout.getName() + "_0");
            if (id == 0) {
                continue;
            }
            assertEquals(layout.getName(), layout.getInt(null), id);
            ViewDataBinding binding;
            try {
                binding = DataBindingUtil.inflate(inflater, id, null, false);
            } catch (IllegalStateException e) {
                if (e.getCause() instanceof ClassNotFoundException) {
                    continue;
                }
                throw e;
            }
            assertNotNull(layout.getName(), binding);
            assertSame(layout.getName(), binding, DataBindingUtil.getBinding(binding.getRoot()));
            for (Field field : binding.getClass().getDeclaredFields()) {
                if (View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    assertNotNull(layout.getName() + "." + field.getName(), field.get(binding));
                }
            }
            bound++;
        }
        assertTrue("bound layouts: " + bound, bound > 100);
    }

    @Test
    public void setContentViewBindsTheActivityLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityAddOrderBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_add_order);
        assertSame(binding, DataBindingUtil.findBinding(activity.findViewById(R.id.fl_content)));
    }
}
