package com.prilania.vtbwallpaperfour.ui.mime.main.fra;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpaperfour.R;

/**
 * Binds TwoMainFragment's add icon, list and container from its root view by id, and sets them to
 * null on unbind.
 */
public class TwoMainFragment_ViewBinding implements Unbinder {
    private TwoMainFragment target;

    /**
     * source must be the fragment's inflated view; a missing id or a wrong view type throws an
     * IllegalStateException.
     */
    public TwoMainFragment_ViewBinding(TwoMainFragment target, View source) {
        this.target = target;

        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TwoMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, any further unbind call throws.
        this.target = null;

        target.ivAdd = null;
        target.recycler = null;
        target.container = null;
    }
}
