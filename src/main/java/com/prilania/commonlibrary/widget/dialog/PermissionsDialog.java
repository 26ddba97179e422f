/*
 * Non-cancelable, title-less dialog with four tappable views routed through one onClick. Yes and
 * no dismiss it before calling onYes or onNo, while the two links call onYinsi or onXieyi and
 * leave it showing, so the user comes back to the choice.
 */
package com.prilania.commonlibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.prilania.commonlibrary.R;

/**
 * First-run privacy notice: agree / disagree close it; the two links leave it open.
 */
public class PermissionsDialog extends Dialog implements View.OnClickListener {
    private final Callback callback;

    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permissions);
        // Back cannot close it, so the user can only leave through one of the two answers.
        setCancelable(false);
        findViewById(R.id.tv_yes).setOnClickListener(this);
        findViewById(R.id.tv_no).setOnClickListener(this);
        findViewById(R.id.tv_yinsi).setOnClickListener(this);
        findViewById(R.id.tv_xieyi).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids are compared with if/else rather than switch, which works even when resource ids are
        // not compile-time constants, as in library modules.
        int id = v.getId();
        if (id == R.id.tv_yes) {
            dismiss();
            callback.onYes();
        } else if (id == R.id.tv_no) {
            dismiss();
            callback.onNo();
        } else if (id == R.id.tv_yinsi) {
            callback.onYinsi();
        } else if (id == R.id.tv_xieyi) {
            callback.onXieyi();
        }
    }
}
