/*
 * Lists the stored collections vertically and works in two modes chosen by the "startType" extra.
 * With "add", it shows the add row so the user can create a collection from the passed wallpaper's
 * URL, or file that wallpaper into an existing collection by tapping it. Otherwise, tapping a
 * collection opens its wallpapers in ExhibitionCollectionActivity. The list field is the adapter's
 * backing list, so each change to it is followed by notifyDataSetChanged. A collection is tied to
 * its wallpapers through its vtbTime, passed as a decimal string, together with its name.
 */
package com.prilania.vtbwallpaperfour.ui.mime.collection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.baseUi.baseAdapter.BaseAdapterOnClick;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.commonlibrary.widget.dialog.ConfirmDialog;
import com.prilania.commonlibrary.widget.dialog.DialogUtil;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.entitys.CollectionEntity;
import com.prilania.vtbwallpaperfour.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.CollectionDao;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperfour.ui.adapter.CollectionAdapter;
import com.prilania.vtbwallpaperfour.ui.mime.exhibition.ExhibitionCollectionActivity;
import com.prilania.vtbwallpaperfour.utils.VTBTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends WrapperBaseActivity implements BaseAdapterOnClick {

    @BindView(R.id.iv_search_clear)
    ImageView ivClear;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.et_add)
    EditText etAdd;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.recycler)
    RecyclerView rv;
    private CollectionAdapter adapter;
    private List<CollectionEntity> list;
    private CollectionDao dao;
    private String startType;
    private WallpaperEntity wallpaperEntity;
    private WallpaperDao waDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);

    }

    @Override
    public void initView() {
        // The DAOs and the list must exist before the adapter is built, because the adapter is
        // handed this same list object and later changes to it are what the screen shows.
        dao = new CollectionDao(mContext);
        waDao = new WallpaperDao(mContext);
        list = new ArrayList<>();
        list.addAll(dao.getCollectionAll());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new ItemDecorationPading(10));
        adapter = new CollectionAdapter(mContext, list, R.layout.item_collection, this);
        rv.setAdapter(adapter);
        // The add paths read wallpaperEntity, so add mode relies on the caller also passing a
        // "wallpaperDetails" extra; browse mode never touches it.
        startType = getIntent().getStringExtra("startType");
        wallpaperEntity = (WallpaperEntity) getIntent().getSerializableExtra("wallpaperDetails");
        // Only the exact value "add" turns on add mode and its title; null or any other value
        // gives the browsing title with the add row left as the layout defines it.
        if (!TextUtils.isEmpty(startType) && startType.equals("add")) {
            llAdd.setVisibility(View.VISIBLE);
            initToolBar("收藏");
        } else {
            initToolBar("我的收藏");
        }
    }

    @Override
    public void bindEvent() {
        ivClear.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The mode is checked again on each tap, so the same row click asks for
                // confirmation in add mode and opens the collection in browse mode.
                if (!TextUtils.isEmpty(startType) && startType.equals("add")) {
                    DialogUtil.showConfirmRreceiptDialog(mContext, "是否添加收藏？", new ConfirmDialog.OnDialogClickListener() {
                        @Override
                        public void confirm() {
                            // The collection's vtbTime as a string, plus its name, tells the
                            // wallpaper DAO which collection to mark the wallpaper as belonging
                            // to; position is the one captured when the row was clicked.
                            waDao.setWallpaperInCollection(wallpaperEntity, true, String.valueOf(list.get(position).getVtbTime()), list.get(position).getName());
                            ToastUtils.showShort("添加成功");
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    startExhibition(list.get(position));
                }

            }
        });
    }

    /**
     * Passing "collection" as startType makes the exhibition screen load the wallpapers filed
     * under this entity's vtbTime and show its name.
     */
    private void startExhibition(CollectionEntity entity) {
        Bundle bundle=new Bundle();
        bundle.putString("startType","collection");
        bundle.putSerializable("collectionEntity",entity);
        skipAct(ExhibitionCollectionActivity.class,bundle);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_clear:
                etAdd.setText("");
                break;
            case R.id.tv_add:
                // The input is trimmed, so a name of only spaces counts as empty and is rejected;
                // a name dao.getCollection already finds is rejected too, which keeps collection
                // names unique.
                String name = etAdd.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showShort("请先输入名称");
                    return;
                }
                if (dao.getCollection(name) != null) {
                    ToastUtils.showShort("此名称已经创建");
                    return;
                }
                CollectionEntity entity = new CollectionEntity();
                entity.setName(name);
                entity.setUrl(wallpaperEntity.getUrl());
                // The creation time becomes vtbTime, the key later used to find and delete the
                // wallpapers filed in this collection.
                entity.setVtbTime(VTBTimeUtils.currentDateParserLong());
                dao.insert(entity);
                // The list is reloaded from the DAO instead of appending the new entity, so rows
                // appear in the order getCollectionAll returns.
                list.clear();
                list.addAll(dao.getCollectionAll());
                adapter.notifyDataSetChanged();
                ToastUtils.showShort("添加成功");
                break;
        }
    }

    @Override
    public void baseOnClick(View view, int position, Object obj) {
        switch (view.getId()) {
            case R.id.iv_delete:
                DialogUtil.showConfirmRreceiptDialog(mContext, "是否确定删除？", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // The wallpaper DAO is called with this collection's vtbTime string and
                        // name, and only after that call is the row removed from the in-memory
                        // list and the adapter refreshed.
                        waDao.deleteAllCollection(String.valueOf(list.get(position).getVtbTime()), list.get(position).getName());
                        ToastUtils.showShort("删除成功");
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void cancel() {

                    }
                });

                break;
        }
    }
}
