/*
 * Binds each WallpaperEntity to a cell that shows its image, loaded from the url by Glide, and its
 * name.
 */
package com.prilania.vtbwallpaperfour.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.entitys.WallpaperEntity;

import java.util.List;

/**
 * Wallpaper image with its name (category and collection grids).
 */
public class WallpaperAdapter extends BaseRecylerAdapter<WallpaperEntity> {

    public WallpaperAdapter(Context context, List<WallpaperEntity> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, WallpaperEntity item, int position) {
        ImageView iv = holder.getView(R.id.iv_item);
        // When the url cannot be loaded or is null, the cell shows icon_error instead of an empty
        // or stale image.
        Glide.with(context).load(item.getUrl()).error(R.drawable.icon_error).into(iv);
        TextView tvName = holder.getView(R.id.tv_name);
        // Set on every bind, because a recycled cell still holds the previous item's name.
        tvName.setText(item.getName());
    }
}
