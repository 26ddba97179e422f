/*
 * Binds each CollectionEntity to a cell. Glide loads the cover from the entity's url, the name
 * goes into the text view, and a tap on the delete icon is passed to the BaseAdapterOnClick given
 * at construction.
 */
package com.prilania.vtbwallpaperfour.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.baseUi.baseAdapter.BaseAdapterOnClick;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.entitys.CollectionEntity;

import java.util.List;

/**
 * Collections with cover and name; the delete icon goes to the BaseAdapterOnClick.
 */
public class CollectionAdapter extends BaseRecylerAdapter<CollectionEntity> {
    /**
     * Receives delete taps. It must not be null, because each click calls it without a check.
     */
    private final BaseAdapterOnClick onClick;

    public CollectionAdapter(Context context, List<CollectionEntity> data, int layoutId, BaseAdapterOnClick onClick) {
        super(context, data, layoutId);
        this.onClick = onClick;
    }

    @Override
    protected void convert(final ViewHolder holder, final CollectionEntity item, int position) {
        ImageView iv = holder.getView(R.id.iv_item);
        Glide.with(context).load(item.getUrl()).error(R.drawable.icon_error).into(iv);
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(item.getName());
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so after rows above were removed it
                // still gives the current index. It is RecyclerView.NO_POSITION (-1) while the
                // holder has no position.
                onClick.baseOnClick(v, holder.getAdapterPosition(), item);
            }
        });
    }
}
