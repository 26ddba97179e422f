/*
 * Checks the storage read and write permissions. One method reads a grant-result array; the other
 * tests the current state and, when one is missing and the context is an activity, starts the
 * system request for both.
 */
package com.prilania.commonlibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Storage permission checks.
 */
public class PermissionUtil {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * An empty array returns true, since no entry fails.
     */
    public static boolean hasAllPermissionGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when storage read/write are granted; otherwise asks for them (request code 1) and returns false.
     */
    public static boolean getAllPermissions(Context context) {
        for (String perm : STORAGE) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                // A non-activity context cannot start the request, so it only gets false. The
                // answer arrives later in the activity's onRequestPermissionsResult with request
                // code 1, where hasAllPermissionGranted can read it.
                if (context instanceof Activity) {
                    ActivityCompat.requestPermissions((Activity) context, STORAGE, 1);
                }
                return false;
            }
        }
        return true;
    }
}
