package android.app.wallpaper;

/**
 * Stand-in for a class of Android 16 that the SDK 35 sandbox lacks: Robolectric 4.18.1's
 * ShadowWallpaperManager names it in its methods, and without it WallpaperManager cannot load there.
 * Nothing calls it.
 */
public final class WallpaperDescription {
}
