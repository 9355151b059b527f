/*
 * Checks under Robolectric that the generated R class and the app's packaged resources agree.
 * Every constant in each nested R class must map back to a resource of the same type and name. The
 * manifest's label, icon and theme must point at those resources. Sample values, theme attributes,
 * drawables and a raw resource must resolve. Every test reads through the context and resources
 * taken from the Robolectric application when the test instance is built.
 */
package com.SydeNo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void everyIdNamesAResourceOfItsTypeAndName() throws Exception {
    // getClasses yields R's public nested classes and getFields their public constants.
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        // A null target works because R fields are static; any non-int field would make getInt
        // throw.
        int id = field.getInt(null);
        // The nested class's simple name must equal the resource type name, so
        // R.mipmap.ic_launcher must report "mipmap".
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        assertEquals(field.getName(), res.getResourceEntryName(id));
      }
    }
  }

  @Test
  public void manifestGivesLabelIconAndTheme() {
    ApplicationInfo app = context.getApplicationInfo();
    // The label is resolved from the manifest and must match the app_name string.
    assertEquals(context.getString(R.string.app_name), context.getPackageManager().getApplicationLabel(app));
    assertEquals(R.mipmap.ic_launcher, app.icon);
    assertEquals(R.style.AppTheme, app.theme);
  }

  @Test
  public void valuesResolve() {
    assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals("stand-in-project", res.getString(R.string.project_id));
  }

  @Test
  public void themesCarryTheirStyles() {
    Resources.Theme splash = res.newTheme();
    // Passing true forces the style's values over any the theme already holds.
    splash.applyStyle(R.style.Theme_App_SplashScreen, true);
    // The single requested attribute sits at index 0, and the default 0 comes back when the theme
    // leaves it unset.
    TypedArray a = splash.obtainStyledAttributes(new int[] {android.R.attr.windowSplashScreenBackground});
    assertEquals(res.getColor(R.color.splashscreen_background, null), a.getColor(0, 0));
    a.recycle();
    Resources.Theme app = res.newTheme();
    app.applyStyle(R.style.AppTheme, true);
    a = app.obtainStyledAttributes(new int[] {android.R.attr.editTextStyle});
    // The theme must reference ResetEditText as its editTextStyle.
    assertEquals(R.style.ResetEditText, a.getResourceId(0, 0));
    a.recycle();
  }

  @Test
  public void imagesAndFontsLoad() throws Exception {
    assertTrue(res.getDrawable(R.drawable.assets_overlay, null) != null);
    assertTrue(res.getDrawable(R.drawable.node_modules_exporouter_node_modules_reactnavigation_nativestack_node_modules_reactnavigation_elements_lib_module_assets_backicon, null) instanceof ColorDrawable);
    assertTrue(res.getDrawable(R.mipmap.ic_launcher, null) != null);
    // try-with-resources closes the raw stream even when the assertion fails.
    try (InputStream font = res.openRawResource(R.raw.node_modules_expogooglefonts_manrope_manrope_400regular)) {
      assertEquals(-1, font.read());
    }
  }
}
