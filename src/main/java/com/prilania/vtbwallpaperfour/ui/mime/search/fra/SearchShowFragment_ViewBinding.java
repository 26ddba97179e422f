/*
 * Assigns SearchShowFragment's grid and empty-state fields from views found by id under the given
 * root view, and nulls them again on unbind.
 */
package com.prilania.vtbwallpaperfour.ui.mime.search.fra;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpaperfour.R;

public class SearchShowFragment_ViewBinding implements Unbinder {
  private SearchShowFragment target;

  public SearchShowFragment_ViewBinding(SearchShowFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'recycler'", RecyclerView.class);
    target.llWarn = Utils.findRequiredViewAsType(source, R.id.ll_search_warn, "field 'llWarn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchShowFragment target = this.target;
    // A second unbind throws, because the first one set target to null, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.llWarn = null;
  }
}
