/*
 * Drives CollectionActivity and ExhibitionCollectionActivity, with rows written directly through
 * the DAOs. Helpers open a screen with startType and wallpaperDetails extras, wait for the first
 * grid cell, confirm the latest dialog, and follow a tap to the details screen, returning the name
 * it was handed. The tests cover creating and filling a collection, opening and deleting one, and
 * the item count and first entry of each grid type.
 */
package com.prilania.vtbwallpaperfour.ui.mime.collection;

import static com.prilania.vtbwallpaperfour.AppTestUtil.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.entitys.*;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.*;
import com.prilania.vtbwallpaperfour.ui.mime.exhibition.ExhibitionCollectionActivity;
import com.prilania.vtbwallpaperfour.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Collections and the grid screen. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    WallpaperDao dao = new WallpaperDao(RuntimeEnvironment.getApplication());
    CollectionDao cDao = new CollectionDao(RuntimeEnvironment.getApplication());

    static WallpaperEntity wp(String name) {
        var w = new WallpaperEntity();
        w.setName(name);
        // The name doubles as the url, giving each wallpaper a distinct url.
        w.setUrl(name);
        return w;
    }

    static <T extends Activity> T open(Class<T> c, String type, WallpaperEntity w) {
        return Robolectric.buildActivity(c, new Intent()
                .putExtra("startType", type).putExtra("wallpaperDetails", w)).setup().get();
    }

    static RecyclerView rv(Activity a) {
        // The two screens keep their grids under different ids.
        return a.findViewById(a instanceof CollectionActivity ? R.id.recycler : R.id.rv_all);
    }

    static View item(Activity a) throws Exception {
        // Polls until position 0 has a bound holder.
        waitFor(() -> rv(a).findViewHolderForAdapterPosition(0) != null);
        return rv(a).findViewHolderForAdapterPosition(0).itemView;
    }

    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    static String tap(Activity a) throws Exception {
        item(a).performClick();
        return ((WallpaperEntity) next(a, WallpaperDetailsActivity.class).getIntent()
                .getSerializableExtra("wallpaperDetails")).getName();
    }

    @Test
    public void addMode() throws Exception {
        var a = open(CollectionActivity.class, "add", wp("星空"));
        a.tvAdd.performClick();
        assertEquals("请先输入名称", ShadowToast.getTextOfLatestToast());
        // Spaces are trimmed: after saving " 我的 ", entering 我的 counts as already created.
        a.etAdd.setText(" 我的 ");
        a.tvAdd.performClick();
        a.etAdd.setText("我的");
        a.tvAdd.performClick();
        assertEquals("此名称已经创建", ShadowToast.getTextOfLatestToast());
        // Picking the first collection and confirming files the wallpaper under the collection
        // keyed by its vtbTime.
        item(a).performClick();
        confirm();
        var t = cDao.getCollection("我的").getVtbTime();
        assertEquals("星空", dao.getWallpaperInCollectionOnAll(t + "").get(0).getName());
    }

    @Test
    public void openAndDelete() throws Exception {
        var c = new CollectionEntity();
        c.setName("我的");
        c.setVtbTime(1);
        cDao.insert(c);
        dao.setWallpaperInCollection(wp("星空"), true, "1", "我的");
        var a = open(CollectionActivity.class, null, null);
        item(a).performClick();
        Activity e = next(a, ExhibitionCollectionActivity.class);
        TextView n = e.findViewById(R.id.tv_name), k = e.findViewById(R.id.tv_count);
        // The name and count views read together as the collection name followed by its count of
        // one picture.
        assertEquals("我的1张图片", n.getText() + "" + k.getText());
        assertEquals("星空", tap(e));
        // Deleting through the icon and dialog empties both the list and the collection table.
        item(a).findViewById(R.id.iv_delete).performClick();
        confirm();
        assertEquals(0, rv(a).getAdapter().getItemCount());
        assertEquals(0, cDao.getCollectionAllCount());
    }

    @Test
    public void gridTypes() throws Exception {
        dao.setWallpaperInBrowseRecords(wp("海边"));
        dao.setWallpaperInDownLoad(wp("雪山"));
        dao.insertWallpaperAll(Map.of("new_wallpaper_data", List.of(wp("星空")))).waitForCompletion();
        String s = "";
        // Each start type appends its item count and then the name its first cell opens; new and
        // exhibition show the same result.
        for (String t : new String[]{"records", "download", "new", "exhibition"}) {
            Activity e = open(ExhibitionCollectionActivity.class, t, null);
            s += rv(e).getAdapter().getItemCount() + tap(e);
        }
        assertEquals("1海边1雪山51星空51星空", s);
    }
}
