package com.prilania.vtbwallpaperfour.ui.mime.exhibition;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpaperfour.R;

/**
 * Binds ExhibitionCollectionActivity's name text, name row, list and count text by id, and sets
 * those fields back to null on unbind.
 */
public class ExhibitionCollectionActivity_ViewBinding implements Unbinder {
    private ExhibitionCollectionActivity target;

    public ExhibitionCollectionActivity_ViewBinding(ExhibitionCollectionActivity target) {
        // The views are found in the activity's decor view, which holds its content only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ExhibitionCollectionActivity_ViewBinding(ExhibitionCollectionActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        // ClassificationActivity's layout also uses the rv_all id; each binding searches only its
        // own activity's views, so the two never clash.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'recycler'", RecyclerView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        ExhibitionCollectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, calling unbind again throws IllegalStateException.
        this.target = null;

        target.tvName = null;
        target.llName = null;
        target.recycler = null;
        target.tvCount = null;
    }
}
