/*
 * Robolectric tests that check the compiled resource constants against the packaged resources and
 * the manifest, sharing one application Context and its Resources. Every nested class of both R
 * classes is walked by reflection, each layout is inflated and its view ids are gathered, and the
 * application's label, icon and theme attributes are compared with R.
 */
package com.TorbeDor.KeepFocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyConstantOfBothRClassesNamesItsResource() throws Exception {
        for (Class<?> r : new Class<?>[] {R.class, com.ixderia.sgsdk.adsdk.tgsdkadguangdiantong.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                for (Field field : type.getFields()) {
                    // Passing null works because R constants are static fields.
                    int id = field.getInt(null);
                    // A nested class such as R.drawable must report "drawable" as its type, and
                    // the field name must match the entry name.
                    assertEquals(field.toString(), type.getSimpleName(), resources.getResourceTypeName(id));
                    assertEquals(field.toString(), field.getName(), resources.getResourceEntryName(id));
                    if (type.getSimpleName().equals("drawable")) {
                        assertNotNull(field.toString(), resources.getDrawable(id, null));
                    }
                }
            }
        }
    }

    @Test
    public void layoutsHoldTheIdsOfRInTheirOrder() throws Exception {
        List<Integer> found = new ArrayList<>();
        // Layouts are inflated in ascending id order, and ids are appended depth-first with
        // parents first. Equality with the sorted R.id list therefore needs ascending order and
        // each id exactly once: a layout yielding 7 before 5 fails, as does an id repeated across
        // layouts.
        for (int layout : sortedValues(R.layout.class)) {
            collectIds(LayoutInflater.from(context).inflate(layout, null), found);
        }
        assertEquals(sortedValues(R.id.class), found);
    }

    private static List<Integer> sortedValues(Class<?> type) throws IllegalAccessException {
        List<Integer> values = new ArrayList<>();
        for (Field field : type.getFields()) {
            values.add(field.getInt(null));
        }
        // A null comparator sorts by natural Integer order.
        values.sort(null);
        return values;
    }

    private static void collectIds(View view, List<Integer> ids) {
        // Views without an id add nothing, but their children are still visited.
        if (view.getId() != View.NO_ID) {
            ids.add(view.getId());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectIds(group.getChildAt(i), ids);
            }
        }
    }

    @Test
    public void applicationHasItsLabelIconAndFullScreenTheme() {
        ApplicationInfo info = context.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(resources.getString(R.string.app_name), info.loadLabel(context.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);

        Resources.Theme theme = resources.newTheme();
        // Passing true lets the style's values overwrite any already in the theme.
        theme.applyStyle(info.theme, true);
        TypedArray window = theme.obtainStyledAttributes(
                new int[] {android.R.attr.windowNoTitle, android.R.attr.windowFullscreen});
        // Index 0 and index 1 follow the attribute array's order. A missing attribute defaults to
        // false and fails.
        assertTrue(window.getBoolean(0, false));
        assertTrue(window.getBoolean(1, false));
        window.recycle();
    }
}
