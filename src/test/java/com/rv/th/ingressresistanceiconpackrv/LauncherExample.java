/*
 * Resolves the app's launcher activity the way a home screen would, starts it, and prints its view
 * tree and the resource name of the preview's drawable. It then acts as a theme launcher. For each
 * activity answering the ADW themes action, it loads that package's resources by name and prints
 * every appfilter mapping and a count of item entries in its drawable list. Nothing is asserted,
 * so a failure shows only as an exception.
 */
package com.rv.th.ingressresistanceiconpackrv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.xmlpull.v1.XmlPullParser;

/** The start: plays the home screen and a theme launcher under Robolectric and prints what the app shows
 * and offers. It prints; it is no test. */
@RunWith(RobolectricTestRunner.class)
public class LauncherExample {

    @Test
    public void start() throws Exception {
        Context phone = RuntimeEnvironment.getApplication();
        PackageManager pm = phone.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.rv.th.ingressresistanceiconpackrv");
        ResolveInfo app = pm.resolveActivity(main, 0);
        System.out.println("App: " + app.loadLabel(pm) + " (" + app.activityInfo.name + ")");
        // The class is loaded by the name the package manager resolved, so the printout follows
        // whatever the manifest declares; asSubclass fails fast if it is not an Activity.
        Class<? extends Activity> screen = Class.forName(app.activityInfo.name).asSubclass(Activity.class);
        // setup runs the activity through create, start, resume and visible, so the layout is
        // inflated and show(0) has run before the tree is read.
        Activity activity = Robolectric.buildActivity(screen, main).setup().get();
        System.out.println("Main screen:");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        ImageView preview = activity.findViewById(R.id.backgroundPreview);
        // Robolectric's shadow remembers which resource id the drawable was created from, which is
        // how the shown background is told apart.
        int wallpaper = Shadows.shadowOf(preview.getDrawable()).getCreatedFromResId();
        System.out.println("Wallpaper shown: " + activity.getResources().getResourceEntryName(wallpaper));

        for (ResolveInfo theme : pm.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0)) {
            String pack = theme.activityInfo.packageName;
            Resources res = pm.getResourcesForApplication(pack);
            System.out.println("Icon pack " + pack + ":");
            // Looked up by name in the other package's resources rather than through R, since a
            // launcher knows only the package name.
            XmlResourceParser appfilter = res.getXml(res.getIdentifier("appfilter", "xml", pack));
            while (appfilter.next() != XmlPullParser.END_DOCUMENT) {
                if (appfilter.getEventType() == XmlPullParser.START_TAG && appfilter.getName().equals("item")) {
                    System.out.println("  " + appfilter.getAttributeValue(null, "component")
                            + " -> " + appfilter.getAttributeValue(null, "drawable"));
                }
            }
            int icons = 0;
            XmlResourceParser drawables = res.getXml(res.getIdentifier("drawable", "xml", pack));
            while (drawables.next() != XmlPullParser.END_DOCUMENT) {
                if (drawables.getEventType() == XmlPullParser.START_TAG && drawables.getName().equals("item")) {
                    icons++;
                }
            }
            System.out.println("  icons to pick by hand: " + icons);
        }
    }

    private static void print(View view, String indent) {
        // TextViews print their text and other views their content description; a view with
        // neither prints just its class name.
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        System.out.println(indent + view.getClass().getSimpleName() + (shown == null ? "" : ": " + shown));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
