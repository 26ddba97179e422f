/*
 * Drives base-library screens through the app's activities and presenter under Robolectric. The
 * class itself serves as the wallpaper-details view, so the presenter's callbacks append to a
 * shared log whose whole text is compared. Dialogs, toasts and started intents are read back
 * through Robolectric shadows, and the data server helper decides whether the bitmap load succeeds
 * or meets a 404.
 */
package com.prilania.commonlibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.*;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.commonlibrary.baseUi.*;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity.PRIVACY;
import com.prilania.vtbwallpaperfour.AppTestUtil;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.SearchRecordsDao;
import com.prilania.vtbwallpaperfour.ui.mime.search.SearchActivity;
import com.prilania.vtbwallpaperfour.ui.mime.wallpaperDetails.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.InputStream;

/** The base library through the screens and presenters that use it. */
@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest implements WallpaperDetailsContract.View {
    /**
     * Holds callbacks in call order, for example show,hide,main:true, and is cleared between the
     * two presenter runs.
     */
    private final StringBuilder log = new StringBuilder();

    public void showLoadingDialog() { log.append("show,"); }
    public void hideLoading() { log.append("hide,"); }
    public void getBitmapSuccess(InputStream in) {
        try {
            // Records whether the callback ran on the main looper and whether the stream held any
            // bytes; the colon it writes is what the wait looks for.
            log.append(Looper.myLooper() == Looper.getMainLooper() ? "main:" : "bg:").append(in.readAllBytes().length > 0);
        } catch (Exception e) { throw new AssertionError(e); }
    }

    /**
     * Extras come as key and value pairs, so their count must be even.
     */
    private static <T extends Activity> T open(Class<T> c, String... extras) {
        Intent i = new Intent();
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Whichever button id is clicked, the clear-history dialog must first show its question and
     * afterwards be closed.
     */
    private static void clickInDialog(Activity a, int id) {
        a.findViewById(R.id.iv_search_delete).performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("是否清空所有历史搜索？", ((TextView) d.findViewById(R.id.tv_message)).getText().toString());
        d.findViewById(id).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void confirmDialog() {
        SearchRecordsDao dao = new SearchRecordsDao(RuntimeEnvironment.getApplication());
        dao.insertOrUp("ordinary", "星空");
        SearchActivity a = open(SearchActivity.class);
        RecyclerView history = a.findViewById(R.id.recycler_search_one);
        // Cancel must leave both the shown list and the stored records unchanged, while confirm
        // empties both.
        clickInDialog(a, R.id.tv_cancel);
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals(1, dao.getSearchRecordsAllInType("ordinary").size());
        clickInDialog(a, R.id.tv_confirm);
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(0, dao.getSearchRecordsAllInType("ordinary").size());
    }

    @Test
    public void newMyConsumer() throws Exception {
        AppTestUtil.dataServer(false);
        new WallpaperDetailsPresenter(this).getBitmap("img/chengshi.png");
        // The presenter finishes on another thread, so the wait idles the main looper until the
        // success callback has written.
        AppTestUtil.waitFor(() -> log.indexOf(":") > 0);
        assertEquals("show,hide,main:true", log.toString());
        log.setLength(0);
        // With every path answering 404, the presenter still hides loading but skips
        // getBitmapSuccess and toasts an error text containing the code.
        AppTestUtil.dataServer(true);
        new WallpaperDetailsPresenter(this).getBitmap("img/chengshi.png");
        AppTestUtil.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));
        assertEquals("show,hide,", log.toString());
    }

    @Test
    public void privacyText() {
        // Each PRIVACY value must put both name extras into the text and pick its toolbar title by
        // whether it is privacy.
        for (PRIVACY p : PRIVACY.values()) {
            Activity a = open(UserPrivacyOrAgreementActivity.class, "type", p.name(),
                    "replayCompanyName", "甲公司", "replayAppName", "乙应用");
            String text = ((TextView) a.findViewById(R.id.tv_content)).getText().toString();
            assertTrue(text, text.contains("甲公司") && text.contains("乙应用"));
            assertEquals(p == PRIVACY.privacy ? "隐私政策" : "用户协议",
                    ((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
        }
    }

    @Test
    public void feedback() {
        FeedbackActivity a = open(FeedbackActivity.class);
        // An empty submission only shows a toast; no mail intent starts.
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        ((EditText) a.findViewById(R.id.et_feedback)).setText("很好用");
        a.findViewById(R.id.tv_submit).performClick();
        // With text entered, a mailto ACTION_SENDTO carries the text as EXTRA_TEXT and the screen
        // finishes.
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("很好用", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(a.isFinishing());
    }
}
