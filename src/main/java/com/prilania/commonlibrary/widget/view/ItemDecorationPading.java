package com.prilania.commonlibrary.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same padding in px on every side of each list item.
 */
public class ItemDecorationPading extends RecyclerView.ItemDecoration {
    private final int space;

    public ItemDecorationPading(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the padding on all four sides, so neighbours end up 2 × space apart. For
        // example, space 8 gives 16 px between items and 8 px at the list edges.
        outRect.set(space, space, space, space);
    }
}
