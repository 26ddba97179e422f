package com.xinlan.imageeditlibrary.editimage.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;

/** Stand-in for the image editor library's bitmap helper: sampled decoding of a file. */
public class BitmapUtils {

    /** Decodes the file sampled down (power of two) to no less than about reqWidth x reqHeight. */
    public static Bitmap getSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(filePath, options);
        options.inSampleSize = Math.max(1, Math.min(options.outWidth / Math.max(reqWidth, 1),
                options.outHeight / Math.max(reqHeight, 1)));
        options.inJustDecodeBounds = false;
        return decode(filePath, options);
    }

    // Streams rather than decodeFile: under Robolectric on JDK 17 decodeFile's close needs --add-opens.
    private static Bitmap decode(String filePath, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(filePath)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
