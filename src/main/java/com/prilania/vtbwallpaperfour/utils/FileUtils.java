package com.prilania.vtbwallpaperfour.utils;

import android.os.Environment;

import java.io.File;

/**
 * Files of the edit tab.
 */
public class FileUtils {

    /**
     * A new, uniquely named image file in the "vtbEdit" folder on external storage (folder created).
     */
    public static File genEditFile() {
        // The folder is created on first use; the file itself is not created, only a free name is
        // picked.
        File folder = new File(Environment.getExternalStorageDirectory(), "vtbEdit");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        long time = System.currentTimeMillis();
        File file = new File(folder, "edit_" + time + ".jpg");
        // The name is the current millisecond; if edit_1000.jpg is taken, the next tried is
        // edit_1001.jpg, and so on until a name is free.
        while (file.exists()) {
            file = new File(folder, "edit_" + (++time) + ".jpg");
        }
        return file;
    }
}
