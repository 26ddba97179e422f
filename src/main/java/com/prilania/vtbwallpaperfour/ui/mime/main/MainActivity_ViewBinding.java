package com.prilania.vtbwallpaperfour.ui.mime.main;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpaperfour.R;

/**
 * Binds MainActivity's three radio buttons and its main pager by id, and sets them back to null on
 * unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // Looks in the decor view, so the activity's layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.rb_one = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rb_one'", RadioButton.class);
        target.rb_two = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rb_two'", RadioButton.class);
        target.rb_mine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rb_mine'", RadioButton.class);
        // main_page must be an androidx ViewPager, not a ViewPager2; otherwise this lookup throws
        // an IllegalStateException that names pageView.
        target.pageView = Utils.findRequiredViewAsType(source, R.id.main_page, "field 'pageView'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A repeated unbind throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rb_one = null;
        target.rb_two = null;
        target.rb_mine = null;
        target.pageView = null;
    }
}
