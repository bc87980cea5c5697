/*
 * Drives MainActivity under Robolectric. It checks that the R constants match the resources they
 * name and that the layout and menu inflate. It also checks that clicking the buttons found by
 * their label text cycles the preview and sets the shown wallpaper. click finds views by string
 * resource text, so it depends on each label being unique on screen.
 */
package com.rv.th.ingressresistanceiconpackrv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.res.Resources;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void everyIdOfRNamesItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // getClasses lists R's nested type classes, such as drawable or string. Each field's value
        // must be an id whose resource type equals that class's name and whose entry name equals
        // the field's name.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(field.getName(), res.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void mainScreenShowsPreviewAndMenu() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertNotNull(activity.findViewById(R.id.backgroundPreview));
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.action_settings));
    }

    @Test
    public void previewGoesRoundTheWallpapersAndSetsTheOneShown() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ImageView preview = activity.findViewById(R.id.backgroundPreview);
        assertEquals(R.drawable.default_wallpaper, shown(preview));
        // Stepping back from the first entry wraps to the last one, which exercises the modulo in
        // show.
        click(activity, R.string.indietro);
        assertEquals(R.drawable.default_wallpaper3, shown(preview));
        click(activity, R.string.avanti);
        assertEquals(R.drawable.default_wallpaper, shown(preview));
        click(activity, R.string.avanti);
        assertEquals(R.drawable.default_wallpaper2, shown(preview));
        click(activity, R.string.impostaSfondo);
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        // Only the entry shown at the moment of the click is set; the first entry, shown earlier,
        // is not.
        assertTrue(wallpapers.hasResourceWallpaper(R.drawable.default_wallpaper2));
        assertFalse(wallpapers.hasResourceWallpaper(R.drawable.default_wallpaper));
    }

    private static int shown(ImageView preview) {
        return Shadows.shadowOf(preview.getDrawable()).getCreatedFromResId();
    }

    private static void click(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view must carry the label, so a duplicated or missing text fails here rather
        // than clicking the wrong view.
        assertEquals(1, found.size());
        found.get(0).performClick();
    }
}
