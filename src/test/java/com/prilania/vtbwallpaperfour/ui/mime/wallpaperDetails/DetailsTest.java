/*
 * A Robolectric test of the wallpaper details screen, run as one sequence because each step relies
 * on state left by the one before. It covers, in order: a failed save before permissions are
 * granted, the browse record, a download to external storage, the share popup with and without
 * WeChat installed, adding and removing a collection with the matching icon changes, and back.
 */
package com.prilania.vtbwallpaperfour.ui.mime.wallpaperDetails;

import static com.prilania.vtbwallpaperfour.AppTestUtil.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.widget.ImageView;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperfour.ui.mime.collection.CollectionActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The details screen. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    /**
     * Gives the resource id the drawable was created from, so the collection icon can be compared
     * with mipmap ids.
     */
    static int icon(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void details() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        var dao = new WallpaperDao(app);
        var w = new WallpaperEntity();
        w.setName("星空");
        // The data server supplies w's image URL; x uses the same URL with one extra character
        // appended.
        w.setUrl(dataServer(false).url("/img/xingkong.png").toString());
        var x = new WallpaperEntity();
        x.setName("x");
        x.setUrl(w.getUrl() + "x");
        // Before permissions are granted, sharing x gives the save-failure toast and shows no
        // popup.
        Robolectric.buildActivity(WallpaperDetailsActivity.class, new Intent().putExtra("wallpaperDetails", x)).setup().get().ivShare.performClick();
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getLatestPopupWindow());
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        var c = Robolectric.buildActivity(WallpaperDetailsActivity.class,
                new Intent().putExtra("wallpaperDetails", w)).setup();
        var d = c.get();
        // Opening the details screen records w as the first browse record.
        assertEquals("星空", dao.getWallpaperInBrowseRecords().get(0).getName());
        // The click is repeated inside the wait loop until the success toast shows. Even so,
        // exactly one file must end up in the imagesaver folder.
        waitFor(() -> {
            d.ivDownload.performClick();
            return "图片保存成功".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals("星空", dao.getWallpaperInDownLoad().get(0).getName());
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "imagesaver").list().length);

        d.ivShare.performClick();
        var p = shadowOf(app).getLatestPopupWindow();
        assertTrue(p.isShowing());
        var wx = p.getContentView().findViewById(R.id.ll_wechat);
        wx.performClick();
        // Without the WeChat package, the popup's WeChat option only shows the install prompt.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        var pi = new PackageInfo();
        pi.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(pi);
        // wx is the view taken from the first popup; clicking it again after a second share must
        // start an activity in the WeChat package.
        d.ivShare.performClick();
        wx.performClick();
        assertEquals("com.tencent.mm", shadowOf(d).getNextStartedActivity().getPackage());

        var col = d.ivCollection;
        col.performClick();
        // A wallpaper that is not collected opens CollectionActivity in "add" mode.
        assertEquals("add", next(d, CollectionActivity.class).getIntent().getStringExtra("startType"));
        dao.setWallpaperInCollection(w, true, "1", "我的");
        // w is marked collected directly through the dao, and pause then resume lets the screen
        // pick up the change and show ic_collection_six.
        c.pause().resume();
        assertEquals(R.mipmap.ic_collection_six, icon(col));
        // Clicking the collection icon now asks for confirmation. Confirming restores
        // ic_collection_three and empties collection "1".
        col.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(R.mipmap.ic_collection_three, icon(col));
        assertTrue(dao.getWallpaperInCollectionOnAll("1").isEmpty());
        d.ivBack.performClick();
        assertTrue(d.isFinishing());
    }
}
