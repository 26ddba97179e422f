/*
 * Binds each SearchRecordsEntity to a text cell that shows its vtbName; SearchHotAdapter reuses
 * this binding with its own layout.
 */
package com.prilania.vtbwallpaperfour.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.entitys.SearchRecordsEntity;

import java.util.List;

/**
 * History keywords (search screen, flowing rows).
 */
public class FlowAdapter extends BaseRecylerAdapter<SearchRecordsEntity> {

    public FlowAdapter(Context context, List<SearchRecordsEntity> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, SearchRecordsEntity item, int position) {
        TextView tvName = holder.getView(R.id.tv_name);
        // A null vtbName gives an empty label, since TextView.setText treats null as empty text.
        tvName.setText(item.getVtbName());
    }
}
