package com.rv.th.ingressresistanceiconpackrv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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

/** The start: plays the home screen under Robolectric and prints what the app shows. It prints; it is no test. */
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
        Class<? extends Activity> screen = Class.forName(app.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, main).setup().get();
        System.out.println("Main screen:");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        ImageView preview = activity.findViewById(R.id.backgroundPreview);
        int wallpaper = Shadows.shadowOf(preview.getDrawable()).getCreatedFromResId();
        System.out.println("Wallpaper shown: " + activity.getResources().getResourceEntryName(wallpaper));
    }

    private static void print(View view, String indent) {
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
