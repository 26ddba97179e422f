/*
 * Binds each WallpaperEntity to an image-only cell. Glide loads the url and falls back to
 * icon_error when the load fails.
 */
package com.prilania.vtbwallpaperfour.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.entitys.WallpaperEntity;

import java.util.List;

/**
 * Wallpaper images only (home grid, search results).
 */
public class MainWallpaperAdapter extends BaseRecylerAdapter<WallpaperEntity> {

    public MainWallpaperAdapter(Context context, List<WallpaperEntity> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, WallpaperEntity item, int position) {
        ImageView iv = holder.getView(R.id.iv_item);
        // A null url also ends in the error drawable, because no fallback is set. The name is not
        // shown here; WallpaperAdapter is the variant that sets the name text too.
        Glide.with(context).load(item.getUrl()).error(R.drawable.icon_error).into(iv);
    }
}
