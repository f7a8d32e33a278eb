package com.ixravo.ixravo.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixravo.ixravo.R;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** Each layout inflates through its binding class, and every view the binding names is there. */
    @Test
    public void everyLayoutInflatesWithItsBoundViews() throws Exception {
        // in an activity, as the screens inflate them, so that a layout's <fragment> (a map) is made
        Context context = new ContextThemeWrapper(Robolectric.buildActivity(FragmentActivity.class).setup().get(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup parent = new FrameLayout(context);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Class<?> type : bindingClasses()) {
            try {
                Object binding = inflate(type, inflater, parent);
                if (binding == null) {
                    continue;
                }
                for (Field field : type.getFields()) {
                    if (View.class.isAssignableFrom(field.getType())) {
                        assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                    }
                }
                inflated++;
            } catch (Throwable e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertTrue("inflated " + inflated, inflated > 100);
    }

    /**
     * A data-binding class is built as its mapper builds it: its Impl over the inflated layout.
     * Null where that Impl is not compiled yet.
     */
    private static Object inflate(Class<?> type, LayoutInflater inflater, ViewGroup parent) throws Exception {
        if (!ViewDataBinding.class.isAssignableFrom(type)) {
            return type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        }
        Class<?> impl;
        try {
            impl = Class.forName(type.getName() + "Impl");
        } catch (ClassNotFoundException e) {
            return null;
        }
        String layout = type.getSimpleName().replaceAll("Binding$", "")
                .replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
        View root = inflater.inflate(R.layout.class.getField(layout).getInt(null), parent, false);
        return impl.getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
    }

    private static List<Class<?>> bindingClasses() throws Exception {
        String pkg = BindingLayoutsTest.class.getPackage().getName();
        File dir = new File(BindingLayoutsTest.class.getClassLoader()
                .getResource(pkg.replace('.', '/') + "/ActivitySplashBinding.class").toURI()).getParentFile();
        List<Class<?>> classes = new ArrayList<>();
        for (String name : dir.list()) {
            if (name.endsWith("Binding.class")) {
                classes.add(Class.forName(pkg + "." + name.substring(0, name.length() - 6)));
            }
        }
        return classes;
    }
}
