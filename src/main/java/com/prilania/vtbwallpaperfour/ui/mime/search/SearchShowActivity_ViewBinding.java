package com.prilania.vtbwallpaperfour.ui.mime.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prilania.vtbwallpaperfour.R;

/**
 * Binds SearchShowActivity's back text, tab bar, pager, search input and clear icon by id, and
 * sets all five back to null on unbind.
 */
public class SearchShowActivity_ViewBinding implements Unbinder {
    private SearchShowActivity target;

    public SearchShowActivity_ViewBinding(SearchShowActivity target) {
        // Searches the decor view, which holds the views only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public SearchShowActivity_ViewBinding(SearchShowActivity target, View source) {
        this.target = target;

        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_search_back, "field 'tvBack'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // The viewpager id must refer to a ViewPager2, because that type is what the field and
        // this lookup require.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // Like every lookup here, this throws an IllegalStateException naming ivClear if
        // iv_search_clear is absent or is not an ImageView.
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'ivClear'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchShowActivity target = this.target;
        // A repeated unbind throws here, since target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.etSearch = null;
        target.ivClear = null;
    }
}
