/*
 * Builds the profile tab: a row of menu entries that open the records, downloads, about, privacy,
 * terms and feedback screens, above a three-column grid of saved collections. initView creates the
 * two DAO helpers, the shared list and the adapter. bindEvent must run after initView because it
 * registers a listener on that adapter. The list and the count are reloaded from the collection
 * DAO on every onResume, so returning from another screen shows current data. Deleting a
 * collection removes it through the wallpaper DAO, drops it from the list and re-reads the count.
 */
package com.prilania.vtbwallpaperfour.ui.mime.main.fra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.baseUi.AboutActivity;
import com.prilania.commonlibrary.baseUi.FeedbackActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.commonlibrary.baseUi.baseAdapter.BaseAdapterOnClick;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.commonlibrary.widget.dialog.ConfirmDialog;
import com.prilania.commonlibrary.widget.dialog.DialogUtil;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.entitys.CollectionEntity;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.CollectionDao;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperfour.ui.adapter.CollectionAdapter;
import com.prilania.vtbwallpaperfour.ui.mime.exhibition.ExhibitionCollectionActivity;

import java.util.ArrayList;
import java.util.List;

public class MineMainFragment extends BaseFragment implements BaseAdapterOnClick {
    @BindView(R.id.ll_mine_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_mine_yinsi)
    LinearLayout llYinsi;
    @BindView(R.id.ll_mine_tiaokuan)
    LinearLayout llTiaokuan;
    @BindView(R.id.ll_mine_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_mine_download)
    LinearLayout llDown;
    @BindView(R.id.ll_mine_records)
    LinearLayout llRecords;
    @BindView(R.id.recyclerView)
    RecyclerView recycler;
    @BindView(R.id.tv_c_count)
    TextView tvCount;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place and never
     * reassigned after initView, so the adapter keeps working on the same object.
     */
    private List<CollectionEntity> listAda;
    private CollectionAdapter adapter;

    /**
     * dao reads collections and their count; waDao is used only for deletion in baseOnClick.
     */
    private CollectionDao dao;
    private WallpaperDao waDao;


    public static MineMainFragment newInstance() {
        return new MineMainFragment();
    }

    @Override
    public void initView() {
        dao = new CollectionDao(mContext);
        waDao = new WallpaperDao(mContext);

        listAda = new ArrayList<>();
        // Three columns, vertical; ItemDecorationPading is given a spacing value of 6.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new ItemDecorationPading(6));
        // Passing this as the last argument routes the adapter's child-view taps, such as the
        // delete icon, to baseOnClick.
        adapter = new CollectionAdapter(mContext, listAda, R.layout.item_collection_two, this);
        recycler.setAdapter(adapter);
    }


    @Override
    public void bindEvent() {
        llMessage.setOnClickListener(this);
        llDown.setOnClickListener(this);
        llAboutUs.setOnClickListener(this);
        llYinsi.setOnClickListener(this);
        llTiaokuan.setOnClickListener(this);
        llRecords.setOnClickListener(this);
        // A tapped collection opens its grid; its delete icon goes to baseOnClick.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("startType", "collection");
                // position indexes listAda directly, so the list must match what the adapter
                // shows; onResume and the delete path keep them in step.
                bundle.putSerializable("collectionEntity", listAda.get(position));
                skipAct(ExhibitionCollectionActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Handles the six menu rows registered in bindEvent; an id not listed falls through with
        // no action.
        switch (view.getId()) {
            // Records and downloads open the same exhibition screen and are told apart only by the
            // startType string built in start.
            case R.id.ll_mine_records:
                start("records");
                break;
            case R.id.ll_mine_download:
                start("download");
                break;
            case R.id.ll_mine_about_us:   //关于我们
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_yinsi: //隐私协议
                // Privacy and terms open the same activity; the enum constant's name selects which
                // text it shows, and two name extras go along with it.
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "示例公司");
                intent.putExtra("replayAppName", "flex壁纸");
                startActivity(intent);
                break;
            case R.id.ll_mine_tiaokuan://使用条款
                Intent intent1 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent1.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent1.putExtra("replayCompanyName", "示例公司");
                intent1.putExtra("replayAppName", "flex壁纸");
                startActivity(intent1);
                break;
            case R.id.ll_mine_message://意见反馈
                skipAct(FeedbackActivity.class);
                break;
        }
    }

    /**
     * Opens the exhibition screen with startType alone; unlike the item-click path, no
     * collectionEntity is put in the bundle.
     */
    private void start(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("startType", type);
        skipAct(ExhibitionCollectionActivity.class, bundle);
    }

    @Override
    public void baseOnClick(View v, int position, Object t) {
        //返回值：v：点击view   position：当前位置    t：对象实体类
        switch (v.getId()) {

            case R.id.iv_delete:
                // Nothing is deleted until the user confirms; cancel leaves the list and the store
                // untouched.
                DialogUtil.showConfirmRreceiptDialog(mContext, "是否确定删除？", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // The collection is matched by its vtbTime turned into a string together
                        // with its name, so both must equal what was stored.
                        waDao.deleteAllCollection(String.valueOf(listAda.get(position).getVtbTime()), listAda.get(position).getName());
                        ToastUtils.showShort("删除成功");
                        // The list entry is removed only after the DAO delete, and the count shown
                        // is re-read from dao rather than taken from listAda.size().
                        listAda.remove(position);
                        adapter.notifyDataSetChanged();
                        tvCount.setText(dao.getCollectionAllCount() + "条收藏");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Count and grid are both reloaded from dao each time the fragment resumes, which picks up
        // changes made on other screens.
        tvCount.setText(dao.getCollectionAllCount() + "条收藏");
        listAda.clear();
        listAda.addAll(dao.getCollectionAll());
        adapter.notifyDataSetChanged();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_mine;
    }
}
