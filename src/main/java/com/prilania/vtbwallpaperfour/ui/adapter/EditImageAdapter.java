/*
 * Shows each edited image: Glide loads the entity's path into the cell's image view and shows
 * icon_error when the load fails.
 */
package com.prilania.vtbwallpaperfour.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.entitys.EditImageEntity;

import java.util.List;

/**
 * Edited images, loaded from their file paths.
 */
public class EditImageAdapter extends BaseRecylerAdapter<EditImageEntity> {

    public EditImageAdapter(Context context, List<EditImageEntity> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, EditImageEntity item, int position) {
        ImageView iv = holder.getView(R.id.iv_item);
        // Glide cancels any earlier request on this recycled view before starting this one, so a
        // reused cell does not end up with the previous item's image.
        Glide.with(context).load(item.getPath()).error(R.drawable.icon_error).into(iv);
    }
}
