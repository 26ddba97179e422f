/*
 * Shows the inflated share layout as a full-width, content-high popup pinned to the bottom of the
 * anchor's window; both share rows send their clicks to one listener, which tells them apart by
 * view id.
 */
package com.prilania.vtbwallpaperfour.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.prilania.vtbwallpaperfour.R;

/**
 * Share popup at the bottom of the screen; the WeChat and QQ rows go to the given listener.
 */
public class RewritePopwindow extends PopupWindow {

    public RewritePopwindow(Context context, View.OnClickListener listener) {
        // The last argument makes the popup focusable, so it receives key events such as back.
        super(LayoutInflater.from(context).inflate(R.layout.pop_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        view.findViewById(R.id.ll_wechat).setOnClickListener(listener);
        view.findViewById(R.id.ll_qq).setOnClickListener(listener);
        setOutsideTouchable(true);
        // Outside touches are enabled, and the transparent drawable gives the popup a background
        // without changing the layout's look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
