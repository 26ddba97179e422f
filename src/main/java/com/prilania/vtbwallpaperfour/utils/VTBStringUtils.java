/*
 * Hides the soft keyboard by passing the window token of the Activity's focused view to
 * InputMethodManager; a non-Activity context, or an Activity with no focused view, leaves the
 * keyboard as it is.
 */
package com.prilania.vtbwallpaperfour.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Text input helpers.
 */
public class VTBStringUtils {

    /**
     * Hides the soft keyboard of the activity's focused view.
     */
    public static void closeSoftKeyboard(Context context) {
        if (!(context instanceof Activity)) return;
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
