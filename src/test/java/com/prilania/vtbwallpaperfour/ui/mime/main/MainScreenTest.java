/*
 * Robolectric tests of the main screen. They check that the bottom radio buttons and the ViewPager
 * stay in step in both directions. They check that loading from the test data server fills the
 * per-type wallpaper tables and the home grid, and that a failing server leaves the grid empty and
 * shows a failure toast. They check that the home tab's search bar, grid cells and three category
 * entries open the right screens with the right wallpaper type. The helpers main() and tap() are
 * shared: one opens main against a working server, the other turns a grid click into the clicked
 * wallpaper's type.
 */
package com.prilania.vtbwallpaperfour.ui.mime.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.widget.RadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.prilania.vtbwallpaperfour.*;
import com.prilania.vtbwallpaperfour.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperfour.ui.mime.classification.ClassificationActivity;
import com.prilania.vtbwallpaperfour.ui.mime.search.SearchActivity;
import com.prilania.vtbwallpaperfour.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** Tabs, data load, home tab, category screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The wallpaper type keys, in the same order as the category entries tv_one to tv_three and
     * their titles. Index 1 has 10 stored items and the other two have 4, as dataLoad and
     * homeTabAndCategories expect.
     */
    static String[] T = {"touxiang_wallpaper_data", "new_wallpaper_data", "biaoqing_bao_data"};

    static RecyclerView grid(MainActivity m) {
        return m.findViewById(R.id.recycler);
    }

    /**
     * dataServer(false) must run before openMain, so the activity's data load reaches a working
     * server; failedLoad passes true to make it fail instead.
     */
    static MainActivity main() throws Exception {
        AppTestUtil.dataServer(false);
        return AppTestUtil.openMain();
    }

    /**
     * Position p must already be laid out, or findViewHolderForAdapterPosition gives null and the
     * click throws. The next started activity must be the details screen; the type comes from the
     * WallpaperEntity sent as "wallpaperDetails".
     */
    static String tap(RecyclerView g, int p) {
        g.findViewHolderForAdapterPosition(p).itemView.performClick();
        var i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WallpaperDetailsActivity.class.getName(), i.getComponent().getClassName());
        return ((WallpaperEntity) i.getSerializableExtra("wallpaperDetails")).getVtbType();
    }

    @Test
    public void tabsInStep() {
        // No data server is started here, because only the tab navigation is checked.
        var m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager p = m.findViewById(R.id.main_page);
        int[] rb = {R.id.rb_one, R.id.rb_two, R.id.rb_mine};
        // Each button click must move the pager to page i, and paging to (i + 2) % 3 must check
        // that page's button. For example, i = 1 clicks rb_two, giving page 1, and then page 0
        // must check rb_one; i = 0 ends on page 2 with rb_mine checked.
        for (int i : new int[]{1, 2, 0}) {
            m.findViewById(rb[i]).performClick();
            assertEquals(i, p.getCurrentItem());
            p.setCurrentItem((i + 2) % 3);
            assertTrue(m.<RadioButton>findViewById(rb[(i + 2) % 3]).isChecked());
        }
    }

    @Test
    public void dataLoad() throws Exception {
        RecyclerView g = grid(main());
        // Per type, T[1] holds 10 rows and T[0] and T[2] hold 4 each.
        for (int i = 0; i < 3; i++) assertEquals(i == 1 ? 10 : 4, new WallpaperDao(g.getContext()).getWallpaperInType(T[i], false).size());
        assertEquals(81, g.getAdapter().getItemCount());
    }

    @Test
    public void failedLoad() throws Exception {
        // Passing true makes the data server fail. waitFor polls until the latest toast starts
        // with the failure text; String.valueOf turns "no toast yet" into the string "null"
        // instead of throwing.
        AppTestUtil.dataServer(true);
        var m = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestUtil.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("请求失败"));
        assertEquals(0, grid(m).getAdapter().getItemCount());
    }

    @Test
    public void homeTabAndCategories() throws Exception {
        MainActivity m = main();
        m.findViewById(R.id.ll_title_search).performClick();
        AppTestUtil.next(m, SearchActivity.class);
        // The first two home grid cells both carry type T[1].
        for (int p = 0; p < 2; p++) assertEquals(T[1], tap(grid(m), p));
        int[] ids = {R.id.tv_one, R.id.tv_two, R.id.tv_three};
        // Each category entry i opens ClassificationActivity titled with the i-th label and
        // listing as many items as dataLoad counted for T[i]. The item at position 3 must carry
        // type T[i].
        for (int i = 0; i < 3; i++) {
            m.findViewById(ids[i]).performClick();
            var c = AppTestUtil.next(m, ClassificationActivity.class);
            assertEquals(new String[]{"头像", "最新壁纸", "表情包"}[i], c.<Toolbar>findViewById(R.id.toolbar).getTitle().toString());
            RecyclerView r = c.findViewById(R.id.rv_all);
            assertEquals(i == 1 ? 10 : 4, r.getAdapter().getItemCount());
            assertEquals(T[i], tap(r, 3));
        }
    }
}
