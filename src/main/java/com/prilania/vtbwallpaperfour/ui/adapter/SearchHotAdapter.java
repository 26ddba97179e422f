package com.prilania.vtbwallpaperfour.ui.adapter;

import android.content.Context;

import com.prilania.vtbwallpaperfour.entitys.SearchRecordsEntity;

import java.util.List;

/**
 * Hot keywords (search screen grid); same row as FlowAdapter.
 */
public class SearchHotAdapter extends FlowAdapter {

    /**
     * The layout must contain tv_name, because FlowAdapter's convert binds it.
     */
    public SearchHotAdapter(Context context, List<SearchRecordsEntity> data, int layoutId) {
        super(context, data, layoutId);
    }
}
