package com.prilania.vtbwallpaperfour.ui.mime.main.fra;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpaperfour.R;

/**
 * Binds OneMainFragment's search row, three text views, list and container by id. Unlike the
 * activity bindings it has only the constructor that takes a source view, since a fragment has no
 * window of its own to search.
 */
public class OneMainFragment_ViewBinding implements Unbinder {
    private OneMainFragment target;

    /**
     * source is the fragment's inflated root, so binding must happen after inflation. unbind
     * should run before that view is discarded, or the fields keep pointing at dead views.
     */
    public OneMainFragment_ViewBinding(OneMainFragment target, View source) {
        this.target = target;

        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_title_search, "field 'llSearch'", LinearLayout.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        OneMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind throws instead of nulling the fields again.
        this.target = null;

        target.llSearch = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.recycler = null;
        target.container = null;
    }
}
