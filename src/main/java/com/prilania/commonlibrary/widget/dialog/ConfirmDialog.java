/*
 * Title-less dialog built entirely in its constructor: the message goes into the layout's text
 * view, and the confirm and cancel buttons each dismiss the dialog before calling the matching
 * listener method.
 */
package com.prilania.commonlibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.prilania.commonlibrary.R;

/**
 * A message with OK / cancel; each closes the dialog and calls its listener method.
 */
public class ConfirmDialog extends Dialog {

    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }

    /**
     * listener is only dereferenced on a button tap. Cancelable is left at its default, so Back
     * closes the dialog without calling either method.
     */
    public ConfirmDialog(Context context, String message, final OnDialogClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is gone before the listener runs, even if the
                // listener opens another one.
                dismiss();
                listener.confirm();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.cancel();
            }
        });
    }
}
