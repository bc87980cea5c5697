/*
 * Checks under Robolectric that the packaged resources hold together for launchers. Each of the
 * three theme intent actions must resolve to MainActivity alone. Every appfilter entry, drawable
 * listing and string-array entry must name a drawable that exists, and each array must be
 * non-empty. All checks read through the application's Resources and share assertDrawable.
 */
package com.rv.th.ingressresistanceiconpackrv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class IconPackTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void eachThemeActionFindsMainActivity() {
        for (String action : new String[] {"org.adw.launcher.THEMES", "com.anddoes.launcher.THEME", "com.gau.go.launcherex.theme"}) {
            List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(new Intent(action), 0);
            assertEquals(action, 1, found.size());
            assertEquals(action, MainActivity.class.getName(), found.get(0).activityInfo.name);
        }
    }

    @Test
    public void appfilterMapsComponentsToExistingDrawables() throws Exception {
        XmlResourceParser xml = res.getXml(R.xml.appfilter);
        int items = 0;
        while (xml.next() != XmlPullParser.END_DOCUMENT) {
            // Skips text, end tags and the root element; any start tag other than item is checked
            // through its img1 attribute, so the file may hold such tags beside item.
            if (xml.getEventType() != XmlPullParser.START_TAG || xml.getName().equals("resources")) {
                continue;
            }
            if (xml.getName().equals("item")) {
                String component = xml.getAttributeValue(null, "component");
                // Requires the package/class form, e.g.
                // ComponentInfo{com.example/com.example.Main}; the value itself is the failure
                // message, and a missing attribute makes matches throw on null.
                assertTrue(component, component.matches("ComponentInfo\\{\\w+(\\.\\w+)*/\\w+(\\.\\w+)*\\}"));
                assertDrawable(xml.getAttributeValue(null, "drawable"));
                items++;
            } else {
                assertDrawable(xml.getAttributeValue(null, "img1"));
            }
        }
        // Guards against an appfilter that parses but holds no item, which would otherwise pass
        // every check.
        assertTrue(items > 0);
    }

    @Test
    public void everyListedIconExists() throws Exception {
        XmlResourceParser xml = res.getXml(R.xml.drawable);
        while (xml.next() != XmlPullParser.END_DOCUMENT) {
            if (xml.getEventType() == XmlPullParser.START_TAG && xml.getName().equals("item")) {
                assertDrawable(xml.getAttributeValue(null, "drawable"));
            }
        }
        for (int list : new int[] {R.array.backgroundlist, R.array.dock_backgroundlist, R.array.wallpaperlist,
                R.array.icon_pack, R.array.wallpapers, R.array.extra_wallpapers, R.array.dock_pack}) {
            String[] names = res.getStringArray(list);
            assertNotEquals(res.getResourceEntryName(list), 0, names.length);
            for (String name : names) {
                assertDrawable(name);
            }
        }
    }

    private void assertDrawable(String name) {
        // getIdentifier returns 0 when no drawable of that name exists in this package, so a
        // nonzero id proves the file is present; the name doubles as the failure message.
        assertNotEquals(name, 0, res.getIdentifier(name, "drawable", context.getPackageName()));
    }
}
