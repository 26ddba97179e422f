/*
 * Assigns each view field of WallpaperDetailsActivity from the layout by id and nulls them all on
 * unbind. The one-argument constructor searches the window's decor view, so it has to run after
 * setContentView has installed the layout; the two-argument form searches any root view it is
 * given.
 */
package com.prilania.vtbwallpaperfour.ui.mime.wallpaperDetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.widget.view.FullScreenImageView;

public class WallpaperDetailsActivity_ViewBinding implements Unbinder {
    private WallpaperDetailsActivity target;

    public WallpaperDetailsActivity_ViewBinding(WallpaperDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WallpaperDetailsActivity_ViewBinding(WallpaperDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, naming the
        // quoted field in the message, so a layout that drops one of these ids fails here rather
        // than at first use.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_details_back, "field 'ivBack'", ImageView.class);
        target.ivDetails = Utils.findRequiredViewAsType(source, R.id.iv_details, "field 'ivDetails'", FullScreenImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_details_share, "field 'ivShare'", ImageView.class);
        target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_details_collection, "field 'ivCollection'", ImageView.class);
        target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_details_download, "field 'ivDownload'", ImageView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_details_title, "field 'llTitle'", LinearLayout.class);
        target.conDetails = Utils.findRequiredViewAsType(source, R.id.con_details, "field 'conDetails'", ConstraintLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        WallpaperDetailsActivity target = this.target;
        // Guards against unbinding twice; afterwards the activity's view fields are null and must
        // not be used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivDetails = null;
        target.ivShare = null;
        target.ivCollection = null;
        target.ivDownload = null;
        target.llTitle = null;
        target.conDetails = null;
        target.container = null;
    }
}
