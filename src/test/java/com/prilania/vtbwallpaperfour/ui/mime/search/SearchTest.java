/*
 * Robolectric tests of the search screen and the search results screen. open() starts main against
 * a working data server, stores one hot search record, opens search from the title bar and runs a
 * search. search() types the key and fires the editor's search action. The search test covers
 * blank, unmatched and matching keys, clearing the text, deleting the history and going back.
 * historyWrapsFullRows checks that the history list wraps into rows. results checks the per-tab
 * match counts and empty notices for two keys, then opens a details screen and recreates the
 * results screen.
 */
package com.prilania.vtbwallpaperfour.ui.mime.search;

import static com.prilania.vtbwallpaperfour.AppTestUtil.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.SearchRecordsDao;
import com.prilania.vtbwallpaperfour.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Search and its results. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private SearchActivity open(String key) throws Exception {
        dataServer(false);
        var m = openMain();
        // The record is stored before search opens, so the second list shows it; the search test
        // expects exactly one item there.
        new SearchRecordsDao(m).insertOrUp("hot", "星空");
        m.findViewById(R.id.ll_title_search).performClick();
        var s = next(m, SearchActivity.class);
        search(s, key);
        return s;
    }

    private static void search(Activity a, String s) {
        EditText e = a.findViewById(R.id.et_search);
        e.setText(s);
        e.onEditorAction(3); // IME_ACTION_SEARCH
    }

    private static int n(View v) {
        return ((RecyclerView) v).getAdapter().getItemCount();
    }

    @Test
    public void search() throws Exception {
        // A blank key gives the input prompt toast.
        SearchActivity s = open(" ");
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        View h = s.findViewById(R.id.recycler_search_one);
        assertEquals(1, n(s.findViewById(R.id.recycler_search_two)));
        // An unmatched key gives the not-found toast and starts no results screen.
        search(s, "xyz");
        assertEquals("未搜索到相关内容.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(s).getNextStartedActivity());
        // A matching key starts the results screen with the key as "searchKey", and the history
        // list then holds 2 entries.
        search(s, "樱花");
        assertEquals("樱花", shadowOf(s).getNextStartedActivity().getStringExtra("searchKey"));
        assertEquals(2, n(h));
        s.findViewById(R.id.iv_search_clear).performClick();
        assertEquals(0, ((EditText) s.findViewById(R.id.et_search)).length());
        // Deleting the history needs the dialog's confirm; afterwards the history list is empty.
        s.findViewById(R.id.iv_search_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(0, n(h));
        s.findViewById(R.id.tv_search_back).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void historyWrapsFullRows() {
        // Twelve ordinary records are stored before the activity opens, so the history list shows
        // all of them.
        for (int i = 0; i < 12; i++) new SearchRecordsDao(RuntimeEnvironment.getApplication()).insertOrUp("ordinary", "word" + i);
        RecyclerView r = Robolectric.setupActivity(SearchActivity.class).findViewById(R.id.recycler_search_one);
        // With the list laid out 300 wide, the first two items share a row side by side. The
        // twelfth item sits lower but still ends within 300, so items wrap onto new rows instead
        // of running past the edge.
        r.layout(0, 0, 300, 2000);
        View a = r.getChildAt(0), b = r.getChildAt(1), z = r.getChildAt(11);
        assertTrue(a.getTop() == b.getTop() && b.getLeft() >= a.getRight());
        assertTrue(z.getTop() > a.getTop() && z.getRight() <= 300);
    }

    @Test
    public void results() throws Exception {
        var r = next(open("樱花"), SearchShowActivity.class);
        // "1false0true0true" means the first tab lists 1 match with its notice hidden, and the
        // other two list 0 with the notice shown. After "猫咪", all three tabs list 1 match.
        assertEquals("1false0true0true", tabs(r));
        search(r, "猫咪");
        assertEquals("1false1false1false", tabs(r));
        ((RecyclerView) r.findViewById(R.id.rv_all)).findViewHolderForAdapterPosition(0).itemView.performClick();
        next(r, WallpaperDetailsActivity.class);
        // Rebuilding the results screen from the same intent and recreating it must not throw.
        Robolectric.buildActivity(SearchShowActivity.class, r.getIntent()).setup().recreate();
    }

    // Per tab: matches listed, empty notice shown.
    private static String tabs(SearchShowActivity r) {
        // Idling first lets pending fragment work finish. Fragments without a view are skipped, so
        // the string holds one count and one notice flag per created tab, in fragment manager
        // order.
        ShadowLooper.idleMainLooper();
        String s = "";
        for (Fragment f : r.getSupportFragmentManager().getFragments())
            if (f.getView() != null) s += n(f.getView().findViewById(R.id.rv_all)) + "" + f.getView().findViewById(R.id.ll_search_warn).isShown();
        return s;
    }
}
