/*
 * Shares an image with one of two fixed app packages: every public method ends in share, which
 * checks through the PackageManager that the package is installed (showing the given toast if
 * not), then wraps the file in a FileProvider content uri and starts an ACTION_SEND intent aimed
 * only at that package. The Bitmap overload first writes the image as a PNG into the cache folder.
 * The context passed to getInstance is used for the package lookup, the uri and starting the
 * activity.
 */
package com.prilania.vtbwallpaperfour.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.prilania.commonlibrary.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares an image to WeChat or QQ with an ACTION_SEND intent and a FileProvider uri.
 */
public class ShareFileUtil {
    /**
     * Must equal the authority of the FileProvider the app declares; getUriForFile throws
     * IllegalArgumentException for a file outside that provider's configured roots.
     */
    private static final String AUTHORITY = "com.prilania.vtbwallpaperfour.fileprovider";
    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";
    private final Context context;

    private ShareFileUtil(Context context) {
        this.context = context;
    }

    /**
     * Builds a new instance on every call; no instance is shared.
     */
    public static ShareFileUtil getInstance(Context context) {
        return new ShareFileUtil(context);
    }

    public void shareWechatFriend(File file) {
        share(file, WECHAT, "请先安装微信");
    }

    public void shareImageToQQ(File file) {
        share(file, QQ, "请先安装QQ");
    }

    /**
     * Writes the bitmap to a cache file first, then shares that file.
     */
    public void shareImageToQQ(Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "share_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream before share runs, so the file is complete when the
        // receiving app reads it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write ends here with a toast, and no intent is sent.
            ToastUtils.showShort("分享失败");
            return;
        }
        share(file, QQ, "请先安装QQ");
    }

    private void share(File file, String pkg, String notInstalled) {
        // Checked first, so a missing app never reaches getUriForFile or startActivity.
        if (!isInstalled(pkg)) {
            ToastUtils.showShort(notInstalled);
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setPackage(pkg);
        // Lets the receiving app read the content uri without a storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or the
        // platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private boolean isInstalled(String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
