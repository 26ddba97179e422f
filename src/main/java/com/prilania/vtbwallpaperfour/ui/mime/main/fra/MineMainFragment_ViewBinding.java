/*
 * Connects MineMainFragment's annotated view fields to the views in its inflated layout and later
 * releases them. The constructor looks up each id under source, checks the view's type and stores
 * it on the target. unbind clears the same fields and may run only once.
 */
package com.prilania.vtbwallpaperfour.ui.mime.main.fra;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpaperfour.R;

public class MineMainFragment_ViewBinding implements Unbinder {
  private MineMainFragment target;

  public MineMainFragment_ViewBinding(MineMainFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class; the quoted text
    // names the field in that error message.
    target.llAboutUs = Utils.findRequiredViewAsType(source, R.id.ll_mine_about_us, "field 'llAboutUs'", LinearLayout.class);
    target.llYinsi = Utils.findRequiredViewAsType(source, R.id.ll_mine_yinsi, "field 'llYinsi'", LinearLayout.class);
    target.llTiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_mine_tiaokuan, "field 'llTiaokuan'", LinearLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_mine_message, "field 'llMessage'", LinearLayout.class);
    target.llDown = Utils.findRequiredViewAsType(source, R.id.ll_mine_download, "field 'llDown'", LinearLayout.class);
    target.llRecords = Utils.findRequiredViewAsType(source, R.id.ll_mine_records, "field 'llRecords'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycler'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_c_count, "field 'tvCount'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MineMainFragment target = this.target;
    // A second call finds target already null and throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.llAboutUs = null;
    target.llYinsi = null;
    target.llTiaokuan = null;
    target.llMessage = null;
    target.llDown = null;
    target.llRecords = null;
    target.recycler = null;
    target.tvCount = null;
    target.container = null;
  }
}
