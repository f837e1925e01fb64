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
import java.util.TreeMap;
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
                    int id = field.getInt(null);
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
        TreeMap<Integer, String> layouts = new TreeMap<>();
        for (Field field : R.layout.class.getFields()) {
            layouts.put(field.getInt(null), field.getName());
        }
        List<Integer> found = new ArrayList<>();
        for (int layout : layouts.keySet()) {
            collectIds(LayoutInflater.from(context).inflate(layout, null), found);
        }
        List<Integer> expected = new ArrayList<>();
        for (Field field : R.id.class.getFields()) {
            expected.add(field.getInt(null));
        }
        expected.sort(null);
        assertEquals(expected, found);
    }

    private static void collectIds(View view, List<Integer> ids) {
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
        theme.applyStyle(info.theme, true);
        TypedArray window = theme.obtainStyledAttributes(
                new int[] {android.R.attr.windowNoTitle, android.R.attr.windowFullscreen});
        assertTrue(window.getBoolean(0, false));
        assertTrue(window.getBoolean(1, false));
        window.recycle();
    }
}
