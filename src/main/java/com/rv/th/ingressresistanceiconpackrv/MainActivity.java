/*
 * Shows one background at a time in an ImageView, lets the user step forward or back through them,
 * and sets the shown one as the device wallpaper. onCreate turns the names in the backgroundlist
 * string array into drawable ids once. Every later step goes through show, which keeps current
 * inside the array.
 */
package com.rv.th.ingressresistanceiconpackrv;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import java.io.IOException;

public class MainActivity extends Activity {

    private static final String TAG = "MainActivity";

    private int[] backgrounds;
    private int current;
    private ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String[] names = getResources().getStringArray(R.array.backgroundlist);
        backgrounds = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            backgrounds[i] = getResources().getIdentifier(names[i], "drawable", getPackageName());
        }
        preview = findViewById(R.id.backgroundPreview);
        show(0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    public void avanti(View view) {
        show(current + 1);
    }

    public void indietro(View view) {
        show(current - 1);
    }

    public void impostaSfondo(View view) {
        try {
            WallpaperManager.getInstance(this).setResource(backgrounds[current]);
        } catch (IOException e) {
            Log.e(TAG, "The wallpaper could not be set", e);
        }
    }

    private void show(int index) {
        // Adding the length before the modulo wraps negative steps too: with 3 backgrounds, index
        // -1 gives (-1+3)%3 = 2 and index 3 gives 0.
        current = (index + backgrounds.length) % backgrounds.length;
        preview.setImageResource(backgrounds[current]);
    }
}
