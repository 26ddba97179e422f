/*
 * Shows a two-column grid of wallpapers whose source depends on the "startType" extra. "new" and
 * "exhibition" show random picks from the new wallpaper data, and "collection" shows the
 * wallpapers filed under the passed collection. "records" shows browse history and "download"
 * shows downloads. initView builds the adapter on an empty list, then start fills that same list
 * and notifies the adapter. Tapping a cell opens WallpaperDetailsActivity with that wallpaper. A
 * missing or unrecognised type leaves the grid empty and sets no title.
 */
package com.prilania.vtbwallpaperfour.ui.mime.exhibition;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.entitys.CollectionEntity;
import com.prilania.vtbwallpaperfour.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperfour.ui.adapter.WallpaperAdapter;
import com.prilania.vtbwallpaperfour.ui.mime.wallpaperDetails.WallpaperDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ExhibitionCollectionActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.rv_all)
    RecyclerView recycler;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private CollectionEntity collectionEntity;
    private WallpaperAdapter adapter;
    private List<WallpaperEntity> listAda;
    private WallpaperDao waDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_collection);
    }

    @Override
    public void initView() {
        waDao = new WallpaperDao(mContext);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,2);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.addItemDecoration(new ItemDecorationPading(4));
        listAda = new ArrayList<>();
        adapter = new WallpaperAdapter(mContext, listAda, R.layout.item_main_wallpaper_three);
        recycler.setAdapter(adapter);

        String startType = getIntent().getStringExtra("startType");
        // collectionEntity is read only in the "collection" branch, so the other types can be
        // started without that extra.
        collectionEntity = (CollectionEntity) getIntent().getSerializableExtra("collectionEntity");
        start(startType);
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes listAda, the same list object the adapter displays, so the
                // entity passed on matches the tapped cell.
                startDetails(listAda.get(position));
            }
        });
    }

    private void startDetails(WallpaperEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("wallpaperDetails", entity);
        skipAct(WallpaperDetailsActivity.class, bundle);
    }

    @Override
    public void onClick(View view) {
    }

    private void start(String type) {
        // Comparing with the constant first means a null type matches no branch instead of
        // throwing.
        if ("new".equals(type)) {
            initToolBar("最新");
            setList();
        } else if ("exhibition".equals(type)) {
            initToolBar("推荐");
            setList();
        } else if ("collection".equals(type)) {
            initToolBar("我的收藏");
            llName.setVisibility(View.VISIBLE);
            tvName.setText(collectionEntity.getName());
            listAda.clear();
            // Wallpapers are looked up by the collection's vtbTime as a decimal string, the same
            // key CollectionActivity uses when filing and deleting.
            listAda.addAll(waDao.getWallpaperInCollectionOnAll(String.valueOf(collectionEntity.getVtbTime())));
            adapter.notifyDataSetChanged();
            // The label shows the number loaded, e.g. 3 matching wallpapers gives "3张图片"; only the
            // collection view sets it.
            tvCount.setText(listAda.size()+"张图片");
        } else if ("records".equals(type)) {
            initToolBar("浏览记录");
            listAda.clear();
            listAda.addAll(waDao.getWallpaperInBrowseRecords());
            adapter.notifyDataSetChanged();
        } else if ("download".equals(type)) {
            initToolBar("下载记录");
            listAda.clear();
            listAda.addAll(waDao.getWallpaperInDownLoad());
            adapter.notifyDataSetChanged();
        }
    }

    // Fills the list with random picks (duplicates allowed) from the new wallpaper data
    private void setList() {
        List<WallpaperEntity> list = waDao.getWallpaperInType("new_wallpaper_data", false);
        if (list != null && list.size() > 0) {
            // i runs from 0 to 50 inclusive, so every call appends 51 entries, each drawn
            // independently; a source of 5 wallpapers still yields 51 cells with repeats. The
            // entries are appended without clearing, and a null or empty source adds nothing and
            // skips the notify.
            for (int i = 0; i <= 50; i++) {
                listAda.add(list.get(new Random().nextInt(list.size())));
            }
            adapter.notifyDataSetChanged();
        }
    }
}
