package com.prilania.commonlibrary.baseUi.baseAdapter;

import android.view.View;

/**
 * Receives clicks on views inside a list item, with the item's position and entity.
 */
public interface BaseAdapterOnClick {
    /**
     * t is the item's entity, untyped; the receiver casts it to the type it expects.
     */
    void baseOnClick(View v, int position, Object t);
}
