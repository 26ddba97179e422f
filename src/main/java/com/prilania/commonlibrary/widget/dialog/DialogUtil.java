/*
 * Each call creates and shows a new ConfirmDialog; no reference is kept.
 */
package com.prilania.commonlibrary.widget.dialog;

import android.content.Context;

/**
 * Shortcuts for showing dialogs.
 */
public class DialogUtil {
    public static void showConfirmRreceiptDialog(Context context, String msg, ConfirmDialog.OnDialogClickListener listener) {
        new ConfirmDialog(context, msg, listener).show();
    }
}
