package com.prilania.vtbwallpaperfour.ui.mime.editImage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.widget.view.FullScreenImageView;

/**
 * Binds EditImageShowActivity's back icon, the tvWechat and tvQq texts, the full-screen image
 * view, and the ok and back texts by id. unbind sets those six fields to null.
 */
public class EditImageShowActivity_ViewBinding implements Unbinder {
    private EditImageShowActivity target;

    public EditImageShowActivity_ViewBinding(EditImageShowActivity target) {
        // Searches the decor view, so the content view must be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public EditImageShowActivity_ViewBinding(EditImageShowActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
        target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
        // iv_im must be a FullScreenImageView in the layout; a plain ImageView there makes this
        // lookup throw.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv_im, "field 'iv'", FullScreenImageView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    }

    @Override
    public void unbind() {
        EditImageShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a repeated unbind fail fast with the exception
        // above.
        this.target = null;

        target.ivBack = null;
        target.tvWechat = null;
        target.tvQq = null;
        target.iv = null;
        target.tvOk = null;
        target.tvBack = null;
    }
}
