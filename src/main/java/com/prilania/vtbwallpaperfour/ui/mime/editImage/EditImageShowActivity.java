/*
 * Shows one image file whose path arrives as the "path" extra and lets the user share that file to
 * WeChat or QQ, or leave the screen. Glide loads the image centre-cropped, using the error
 * drawable both while loading and on failure. The path is read once in initView and reused by both
 * share buttons, so initView has to run before any click is handled.
 */
package com.prilania.vtbwallpaperfour.ui.mime.editImage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.utils.ShareFileUtil;
import com.prilania.vtbwallpaperfour.widget.view.FullScreenImageView;

import java.io.File;

public class EditImageShowActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.iv_im)
    FullScreenImageView iv;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_back)
    TextView tvBack;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
    }

    @Override
    public void initView() {
        path = getIntent().getStringExtra("path");
        RequestOptions requestOptions = new RequestOptions().centerCrop()
                .placeholder(R.drawable.icon_error)
                .error(R.drawable.icon_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // DiskCacheStrategy.ALL keeps both the source and the transformed image in Glide's disk
        // cache; a path that fails to load leaves the error drawable in the view.
        Glide.with(this).load(path).apply(requestOptions).into(iv);
    }

    @Override
    public void bindEvent() {
        ivBack.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tvWechat.setOnClickListener(this);
        tvQq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back, the back text and OK all simply finish the activity; the two share cases wrap path
        // in a File, so they depend on path having been supplied.
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
            case R.id.tv_ok:
                finish();
                break;
            case R.id.tv_wechat:
                ShareFileUtil.getInstance(mContext).shareWechatFriend(new File(path));
                break;
            case R.id.tv_qq:
                ShareFileUtil.getInstance(mContext).shareImageToQQ(new File(path));
                break;
        }
    }
}
