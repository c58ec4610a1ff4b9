package android.app.wallpaper;

/** Missing from SDK 35, yet named by Robolectric 4.18.1's wallpaper shadow: lets it load. */
public final class WallpaperDescription {
}
