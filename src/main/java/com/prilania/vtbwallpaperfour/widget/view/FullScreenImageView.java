/*
 * Adds nothing to AppCompatImageView: both constructors only forward, and the second lets the view
 * be inflated from layout XML.
 */
package com.prilania.vtbwallpaperfour.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the details and edit-result screens.
 */
public class FullScreenImageView extends AppCompatImageView {

    public FullScreenImageView(Context context) {
        super(context);
    }

    public FullScreenImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
