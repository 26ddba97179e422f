package com.prilania.commonlibrary.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {
    public static void showShort(String msg) {
        // Uses the application context, so it works from any screen, even after the caller has
        // closed.
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
