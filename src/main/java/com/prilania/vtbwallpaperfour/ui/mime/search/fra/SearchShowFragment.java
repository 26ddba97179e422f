/*
 * Shows a list of wallpaper entities in a three-column grid and opens the details screen for a
 * tapped item. The key string given to the constructor is stored in the arguments bundle and read
 * back in initView, where it chooses the item layout. Data arrives through setList, which replaces
 * the contents of the shared listAda that the adapter was built on. The empty-state view is
 * toggled from the list size after each change. setList may run before initView; in that case the
 * list is filled first and the adapter is created from it later.
 */
package com.prilania.vtbwallpaperfour.ui.mime.search.fra;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperfour.ui.adapter.MainWallpaperAdapter;
import com.prilania.vtbwallpaperfour.ui.mime.wallpaperDetails.WallpaperDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * des:查询
 */
public class SearchShowFragment extends BaseFragment {

    @BindView(R.id.rv_all)
    RecyclerView recycler;
    @BindView(R.id.ll_search_warn)
    LinearLayout llWarn;

    private MainWallpaperAdapter
            adapter;
    private String load;
    private List<WallpaperEntity> listAda;

    public static SearchShowFragment newInstance(String load) {
        return new SearchShowFragment(load);
    }

    /**
     * Keeps the key in the arguments bundle as well as in the field, because initView reads it
     * from the arguments; a fragment recreated by the framework through the no-argument
     * constructor gets its key only that way.
     */
    public SearchShowFragment(String load) {
        this.load = load;
        Bundle args = new Bundle();
        args.putString("load", load);
        setArguments(args);
    }

    public SearchShowFragment() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initView() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new ItemDecorationPading(4));
        // Overwrites the field with the arguments value, which is the copy that survives
        // recreation.
        load = getArguments().getString("load");
        // Creates a list only if setList has not already made one, so data delivered before the
        // view was built is kept and shown.
        if (listAda == null) {
            listAda = new ArrayList<>();
        }
        // The key "new_wallpaper_data" picks the item_main_wallpaper layout; any other key, null
        // included, falls to item_expression.
        if ("new_wallpaper_data".equals(load)) {
            adapter = new MainWallpaperAdapter(mContext, listAda, R.layout.item_main_wallpaper);
        } else {
            adapter = new MainWallpaperAdapter(mContext, listAda, R.layout.item_expression);
        }
        recycler.setAdapter(adapter);
        //空数据布局处理
        showWarn();
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The entity is passed serialized under "wallpaperDetails", the extra that
                // WallpaperDetailsActivity reads in initView.
                bundle.putSerializable("wallpaperDetails", listAda.get(position));
                bundle.putString("detailsType", listAda.get(position).getVtbType());
                skipAct(WallpaperDetailsActivity.class, bundle);
            }
        });
    }

    //设置数据
    public void setList(List<WallpaperEntity> list) {
        // A null list leaves the current contents unchanged but still refreshes the adapter; an
        // empty list clears the contents and makes the empty-state view visible.
        if (list != null) {
            if (listAda == null) {
                listAda = new ArrayList<>();
            } else {
                // Clearing and refilling, instead of reassigning, keeps the same list object that
                // was handed to the adapter.
                listAda.clear();
            }
            listAda.addAll(list);
            showWarn();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    //空数据布局处理
    private void showWarn() {
        // llWarn is null until the views are bound, so a call from setList before initView skips
        // the visibility change; initView calls this again once the views exist.
        if (llWarn != null) {
            if (listAda.size() > 0) {
                llWarn.setVisibility(View.GONE);
            } else {
                llWarn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_search_show;
    }

}
