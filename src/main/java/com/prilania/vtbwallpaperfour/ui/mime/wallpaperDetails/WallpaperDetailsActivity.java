/*
 * Displays one wallpaper full screen and lets the user share it, save it to external storage, or
 * change its favourite state. The entity arrives as the "wallpaperDetails" intent extra. initView
 * shows it with Glide, records it in browse history and asks the presenter for the image stream,
 * which comes back through getBitmapSuccess and is decoded into the bitmap field. Sharing and
 * downloading both depend on that bitmap and on saveFileName, which is set once saveImageToGallery
 * writes a JPEG, so later shares and downloads reuse that file. The favourite icon follows
 * isCollected, which is set from the entity and the database in initView and onResume.
 */
package com.prilania.vtbwallpaperfour.ui.mime.wallpaperDetails;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.viterbi.basecore.ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.utils.PermissionManager;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.commonlibrary.widget.dialog.ConfirmDialog;
import com.prilania.commonlibrary.widget.dialog.DialogUtil;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperfour.ui.mime.collection.CollectionActivity;
import com.prilania.vtbwallpaperfour.utils.ShareFileUtil;
import com.prilania.vtbwallpaperfour.widget.pop.RewritePopwindow;
import com.prilania.vtbwallpaperfour.widget.view.FullScreenImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class WallpaperDetailsActivity extends BaseActivity<WallpaperDetailsContract.Presenter> implements WallpaperDetailsContract.View {

    @BindView(R.id.iv_details_back)
    ImageView ivBack;
    @BindView(R.id.iv_details)
    FullScreenImageView ivDetails;
    @BindView(R.id.iv_details_share)
    ImageView ivShare;
    @BindView(R.id.iv_details_collection)
    ImageView ivCollection;
    @BindView(R.id.iv_details_download)
    ImageView ivDownload;
    @BindView(R.id.ll_details_title)
    LinearLayout llTitle;
    @BindView(R.id.con_details)
    ConstraintLayout conDetails;
    @BindView(R.id.container)
    FrameLayout container;
    //初始数据
    private WallpaperEntity mWallpaper;
    //收藏标识
    private boolean isCollected = false;
    //分享dialog pop
    private RewritePopwindow pop;
    //要保存的文件名
    private String saveFileName;
    //需要的 bmp
    private Bitmap bitmap;
    /**
     * Database helper for browse history, downloads and favourites; it is created first in
     * initView because later steps in that method use it.
     */
    private WallpaperDao dao;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_details);
    }

    @Override
    public void initView() {
        dao = new WallpaperDao(mContext);
        createPresenter(new WallpaperDetailsPresenter(this));
        mWallpaper = (WallpaperEntity) getIntent().getSerializableExtra("wallpaperDetails");
        String vtbType = mWallpaper.getVtbType();
        //判断 iv的背景大小 缩放（图片大小不同）
        if (!"biaoqing_bao_data".equals(vtbType) && !"touxiang_wallpaper_data".equals(vtbType)
                && "new_wallpaper_data".equals(vtbType)) {
            // CENTER_CROP is applied only when the type is "new_wallpaper_data"; every other type
            // keeps the scale type set in the layout.
            ivDetails.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (mWallpaper != null) {
            //生成bmp
            presenter.getBitmap(mWallpaper.getUrl());
            Glide.with(mContext).load(mWallpaper.getUrl()).into(ivDetails);
            //存入浏览记录
            dao.setWallpaperInBrowseRecords(mWallpaper);
        }
        //分享dialog pop view
        pop = new RewritePopwindow(mContext, this);
        //判断是否收藏
        if (mWallpaper.getIsCollection() ||
                dao.getWallpaperInCollection(mWallpaper.getVtbType(), mWallpaper.getName(), mWallpaper.getClasses(), mWallpaper.getUrl(), true).size() > 0) {
            // A row in the favourites table matching type, name, classes and url counts as
            // collected even when the entity's own flag is false.
            isCollected = true;
        }
        //显示收藏
        showCollection(vtbType);
        // The banner is registered under the key "WallpaperDetailsActivity", the same key that
        // onDestroy passes to destroyBanner.
        AdShowUtils.getInstance().loadBannerAd(this, "WallpaperDetailsActivity",container);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdShowUtils.getInstance().destroyBanner("WallpaperDetailsActivity");
    }

    @Override
    public void bindEvent() {
        // Each button routes to onClick below, which dispatches on the view id.
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivCollection.setOnClickListener(this);
        ivDownload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_details_share:
                if (mWallpaper == null) {
                    ToastUtils.showShort("图片打开出错,请返回重新打开.");
                    return;
                }
                //判断是否文件保存成功
                if (TextUtils.isEmpty(saveFileName)) {
                    boolean saved = saveImageToGallery(this, bitmap);
                    if (!saved) {
                        ToastUtils.showShort("图片保存失败");
                        return;
                    }
                }
                // The popup opens only once a file is saved.
                pop.show(v);
                break;
            case R.id.iv_details_collection:
                //判断是否收藏
                if (isCollected) {
                    DialogUtil.showConfirmRreceiptDialog(mContext, "是否取消收藏？",new ConfirmDialog.OnDialogClickListener() {
                        @Override
                        public void confirm() {
                            isCollected = !isCollected;
                            dao.setWallpaperInCollection(mWallpaper, isCollected, "", "");
                            showCollection(mWallpaper.getVtbType());
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("startType", "add");
                    bundle.putSerializable("wallpaperDetails", mWallpaper);
                    skipAct(CollectionActivity.class, bundle);
                }
                break;
            case R.id.iv_details_download:
                if (mWallpaper == null) {
                    ToastUtils.showShort("图片打开出错,请返回重新打开.");
                    return;
                }
                // downloadImg runs only when the permission request reports success; a refusal
                // does nothing further here.
                PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean ok) {
                        if (ok) {
                            //下载
                            downloadImg();
                        }
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                break;
            case R.id.iv_details_back:
                finish();
                break;
            case R.id.ll_wechat:
                pop.dismiss();
                // WeChat sharing sends the saved file path, while QQ sharing below sends the
                // bitmap held in memory.
                ShareFileUtil.getInstance(mContext).shareWechatFriend(new File(saveFileName));
                break;
            case R.id.ll_qq:
                pop.dismiss();
                ShareFileUtil.getInstance(mContext).shareImageToQQ(bitmap);
                break;
            default:
                break;
        }
    }


    /**
     * 下载图片
     */
    private void downloadImg() {
        // A null bitmap means the image stream has not arrived or could not be decoded. If a file
        // was already saved for sharing, no second file is written; the result counts as success
        // and the entity is still recorded as downloaded.
        if (bitmap != null) {
            boolean saved = true;
            if (TextUtils.isEmpty(saveFileName)) {
                saved = saveImageToGallery(this, bitmap);
            }
            ToastUtils.showShort(saved?"图片保存成功":"图片保存失败");
            if (saved) dao.setWallpaperInDownLoad(mWallpaper);
        } else {
            ToastUtils.showShort("图片下载失败,请重新打开");
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getBitmapSuccess(InputStream body) {
        if (body != null) {
            // decodeStream returns null for data it cannot decode, which leaves bitmap null, so
            // share and download then report failure.
            bitmap = BitmapFactory.decodeStream(body);
        } else {
            ToastUtils.showShort("图片下载失败,请重新打开");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWallpaper.getIsCollection() ||
                dao.getWallpaperInCollection(mWallpaper.getVtbType(), mWallpaper.getName(), mWallpaper.getClasses(), mWallpaper.getUrl(), true).size() > 0) {
            isCollected = true;
        }
        showCollection(mWallpaper.getVtbType());
    }

    //保存图片
    public boolean saveImageToGallery(Context context, Bitmap bmp) {
        //图片还未加载完成
        if (bmp == null) {
            return false;
        }
        //生成路径
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String dirName = "imagesaver";
        File appDir = new File(root + File.separator + dirName);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        //文件名为时间
        String timeStamp = System.currentTimeMillis() + "";
        // filePath is the full path kept for sharing; it is only stored when compression reports
        // success.
        String filePath = root + "/" + dirName + "/" + timeStamp + ".jpg";
        String fileName = timeStamp + ".jpg";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            //通过io流的方式来压缩保存图片
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            // The media scanner broadcast is sent whether or not compression succeeded, so the
            // gallery can index the new file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                saveFileName = filePath;
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    //显示收藏
    private void showCollection( String vtbType) {
        if (isCollected) {
            ivCollection.setImageResource(R.mipmap.ic_collection_six);
        } else {
            ivCollection.setImageResource(R.mipmap.ic_collection_three);
        }
    }


}
