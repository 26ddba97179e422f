/*
 * Shows one category's catalogue wallpapers in a two-column grid and opens the detail screen for
 * the tapped item. The "type" intent extra picks the toolbar title and filters the rows read
 * through WallpaperDao. The list given to the adapter is the same list the click handler indexes,
 * so adapter positions and list indices match.
 */
package com.prilania.vtbwallpaperfour.ui.mime.classification;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperfour.ui.adapter.WallpaperAdapter;
import com.prilania.vtbwallpaperfour.ui.mime.wallpaperDetails.WallpaperDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of one category's stored wallpapers; the "type" extra names the category and the title.
 */
public class ClassificationActivity extends WrapperBaseActivity {

    @BindView(R.id.rv_all)
    RecyclerView recycler;
    private WallpaperAdapter adapter;
    /**
     * Backs the adapter. It is filled once in initView and not changed afterwards, so a click
     * position indexes it directly.
     */
    private List<WallpaperEntity> listAda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification);
    }

    @Override
    public void initView() {
        // Null when the extra is missing.
        String type = getIntent().getStringExtra("type");
        // Only these three keys set a title. Any other value, null included, skips initToolBar.
        if ("touxiang_wallpaper_data".equals(type)) {
            initToolBar("头像");
        } else if ("new_wallpaper_data".equals(type)) {
            initToolBar("最新壁纸");
        } else if ("biaoqing_bao_data".equals(type)) {
            initToolBar("表情包");
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.addItemDecoration(new ItemDecorationPading(4));
        listAda = new ArrayList<>();
        // Passing false selects rows that are neither collected copies nor browse or download
        // records, so the user's collections never appear in this grid.
        listAda.addAll(new WallpaperDao(mContext).getWallpaperInType(type, false));
        adapter = new WallpaperAdapter(mContext, listAda, R.layout.item_main_wallpaper_three);
        recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        // Assumes initView has already created the adapter; otherwise this line throws a
        // NullPointerException.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The entity goes to the detail screen as a Serializable under the
                // "wallpaperDetails" key, so WallpaperEntity must stay Serializable for this call
                // to compile.
                bundle.putSerializable("wallpaperDetails", listAda.get(position));
                skipAct(WallpaperDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View view) {
    }
}
