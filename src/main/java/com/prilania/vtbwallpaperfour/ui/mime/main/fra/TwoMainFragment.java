/*
 * Runs the edit tab: a two-column grid of previously edited images and an add button that leads
 * through picking and editing a picture. Tapping add checks permissions and opens a picture
 * chooser for a result. The chosen path is stored and the editor is started with that path and a
 * new output file. When the editor reports an edit, the result is shown, saved through the DAO
 * with a timestamp and the grid is reloaded. Results arrive in onActivityResult and are routed by
 * request code; anything other than RESULT_OK is ignored.
 */
package com.prilania.vtbwallpaperfour.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.viterbi.basecore.ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.utils.LogUtil;
import com.prilania.commonlibrary.utils.PermissionUtil;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.entitys.EditImageEntity;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.EditImageDao;
import com.prilania.vtbwallpaperfour.ui.adapter.EditImageAdapter;
import com.prilania.vtbwallpaperfour.ui.mime.editImage.EditImageShowActivity;
import com.prilania.vtbwallpaperfour.utils.FileUtils;
import com.prilania.vtbwallpaperfour.utils.VTBTimeUtils;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils;
import com.xinlan.imageeditlibrary.picchooser.SelectPictureActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TwoMainFragment extends BaseFragment {
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.container)
    FrameLayout container;
    private List<EditImageEntity> listAda;
    private EditImageAdapter adapter;
    /**
     * Screen width and height in pixels, read in initView; LoadImageTask decodes at a quarter of
     * each.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Request codes that onActivityResult switches on; each startActivityForResult call must use
     * the matching one.
     */
    public static final int SELECT_GALLERY_IMAGE_CODE = 7;
    public static final int TAKE_PHOTO_CODE = 8;
    public static final int ACTION_REQUEST_EDITIMAGE = 9;
    private Uri photoURI = null;
    /**
     * Source image path from the chooser or the camera; editImageClick reads it, so it must be set
     * before that call.
     */
    private String path;
    /**
     * Last decoded bitmap; LoadImageTask recycles the previous one before replacing it.
     */
    private Bitmap mainBitmap;
    public static final int REQUEST_PERMISSON_SORAGE = 1;
    public static final int REQUEST_PERMISSON_CAMERA = 2;
    private EditImageDao dao;


    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void initView() {
        dao = new EditImageDao(mContext);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        imageWidth = dm.widthPixels;
        imageHeight = dm.heightPixels;

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //防止出现滑动空白的情况
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
//给recyclerView设置layoutManager
        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);
        recycler.addItemDecoration(new ItemDecorationPading(4));

        listAda = new ArrayList<>();
        // Saved edits are loaded once here; after that the list is refreshed only when a new edit
        // is stored.
        listAda.addAll(dao.getImageAll());
        adapter = new EditImageAdapter(mContext, listAda, R.layout.item_main_wallpaper);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (null != recycler.getLayoutManager() && recycler.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recycler.getLayoutManager();
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
        recycler.setAdapter(adapter);

        //每个页面添加一个，置顶banner
        AdShowUtils.getInstance().loadBannerAd(getActivity(), "TwoMainFragmentBanner", container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdShowUtils.getInstance().destroyBanner("TwoMainFragmentBanner");
    }

    @Override
    public void bindEvent() {
        ivAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                // If not all permissions are granted, the tap ends here and no chooser opens.
                if (!PermissionUtil.getAllPermissions(mContext))
                    return;
                selectFromAblum();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECT_GALLERY_IMAGE_CODE:
                    handleSelectFromAblum(data);
                    break;
                case TAKE_PHOTO_CODE:
                    handleTakePhoto(data);
                    break;
                case ACTION_REQUEST_EDITIMAGE:
                    handleEditorImage(data);
                    break;
            }
        }
    }

    private void handleTakePhoto(Intent data) {
        // Proceeds only when photoURI holds a value, taking its path as the source image.
        if (photoURI != null) {
            path = photoURI.getPath();
            startLoadTask();
        }
    }

    private void handleEditorImage(Intent data) {
        // "extra_output" is the key editImageClick used for the output file, so this is the path
        // the editor wrote to.
        String newFilePath = data.getStringExtra("extra_output");
        boolean isImageEdit = data.getBooleanExtra("image_is_edit", false);
        // Only an actual edit is shown and saved; otherwise nothing is stored and the grid is left
        // as is.
        if (isImageEdit) {
            LogUtil.e("--------------", newFilePath);
            Bundle bundle = new Bundle();
            bundle.putString("path", newFilePath);
            skipAct(EditImageShowActivity.class, bundle);

            // The record holds the output path and the current time as a long.
            EditImageEntity info = new EditImageEntity();
            info.setCreateTime(VTBTimeUtils.currentDateParserLong());
            info.setPath(newFilePath);
            dao.insert(info);

            // The list is rebuilt from the DAO rather than appended to, so its order follows what
            // getImageAll returns.
            listAda.clear();
            listAda.addAll(dao.getImageAll());
            adapter.notifyDataSetChanged();
        } else {
            data.getStringExtra("file_path");
        }

        Log.d("image is edit", isImageEdit + "");
    }

    private void selectFromAblum() {
        openAblum();
    }

    private void editImageClick() {
        // Each edit gets a fresh output file from FileUtils.genEditFile; its absolute path goes to
        // the editor as extra_output.
        File outputFile = FileUtils.genEditFile();
        Intent imageEditIntent = new Intent(mContext, EditImageActivity.class);
        imageEditIntent.putExtra("file_path", path);
        imageEditIntent.putExtra("extra_output", outputFile.getAbsolutePath());
        startActivityForResult(imageEditIntent, ACTION_REQUEST_EDITIMAGE);
    }


    private void openAblum() {
        Intent intent = new Intent(mContext, SelectPictureActivity.class);
        startActivityForResult(intent, SELECT_GALLERY_IMAGE_CODE);
    }

    private void handleSelectFromAblum(Intent data) {
        // The chooser returns the picked file's path under "imgPath".
        path = data.getStringExtra("imgPath");
        startLoadTask();
    }

    private void startLoadTask() {
        // Goes straight to the editor; no bitmap is decoded on this path.
        editImageClick();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }


    /**
     * Decodes the image at params[0] off the main thread, with a quarter of the screen size as the
     * target; a 1080×2340 screen, for example, passes 270 and 585.
     */
    private final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            return BitmapUtils.getSampledBitmap(params[0], imageWidth / 4, imageHeight / 4);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onCancelled(Bitmap result) {
            super.onCancelled(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // The previous bitmap is recycled and released before the new one is kept, so at most
            // one decoded image is held at a time.
            if (mainBitmap != null) {
                mainBitmap.recycle();
                mainBitmap = null;
                System.gc();
            }
            mainBitmap = result;
        }
    }


}
