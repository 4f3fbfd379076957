/*
 * Checks under Robolectric that every layout DataBinderMapper knows inflates to a binding with all
 * its public View fields set. Each R.layout field is tried under the keys "layout/<name>_0" and
 * "layout-port/<name>_0". A layout is inflated only when the mapper returns that layout's own id
 * for the key. Each match adds to a count that must come to exactly 123.
 */
package com.autozi.autozierp;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Every layout that DataBinderMapper maps inflates to its binding, with its bound views found. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        // Wrapped in AppTheme so theme attributes used by the layouts can resolve during
        // inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        Class<?> mapperClass = Class.forName("android.databinding.DataBinderMapper");
        Object mapper = mapperClass.getDeclaredConstructor().newInstance();
        Method getLayoutId = mapperClass.getDeclaredMethod("getLayoutId", String.class);
        getLayoutId.setAccessible(true);
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            for (String folder : new String[]{"layout/", "layout-port/"}) {
                // A key the mapper does not know, or maps to another layout, gives a different id,
                // so that folder is skipped for this layout.
                if ((int) getLayoutId.invoke(mapper, folder + layout.getName() + "_0") != id) {
                    continue;
                }
                // The FrameLayout only supplies layout params; with attachToParent false the
                // inflated root is not added to it.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);
                assertNotNull(layout.getName(), binding);
                for (Field view : binding.getClass().getFields()) {
                    // Static fields are skipped because they are not per-binding views; each
                    // instance View field must be non-null, and a failure names it as
                    // layout.field.
                    if (View.class.isAssignableFrom(view.getType()) && !Modifier.isStatic(view.getModifiers())) {
                        assertNotNull(layout.getName() + "." + view.getName(), view.get(binding));
                    }
                }
                mapped++;
            }
        }
        // Counts (layout, folder) matches, so a layout mapped under both folders adds two to this
        // total.
        assertEquals(123, mapped);
    }
}
