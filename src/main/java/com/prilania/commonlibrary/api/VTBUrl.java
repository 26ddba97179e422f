package com.prilania.commonlibrary.api;

/**
 * Base address of the wallpaper data server, from system property "vtb.wallpaper.url".
 */
public class VTBUrl {
    public static String getWallpaperUrl() {
        // Read on every call. Retrofit needs a base URL that ends with a slash.
        return System.getProperty("vtb.wallpaper.url", "http://127.0.0.1:8000/");
    }
}
