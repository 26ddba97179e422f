package com.prilania.vtbwallpaperfour.ui.mime.classification;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpaperfour.R;

/**
 * Fills ClassificationActivity's recycler field from its layout by id and clears the field again
 * on unbind.
 */
public class ClassificationActivity_ViewBinding implements Unbinder {
    private ClassificationActivity target;

    public ClassificationActivity_ViewBinding(ClassificationActivity target) {
        // With no view given, the lookup searches the window's decor view, so setContentView must
        // have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ClassificationActivity_ViewBinding(ClassificationActivity target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClassificationActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
    }
}
