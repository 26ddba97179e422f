/*
 * Covers the launcher: the splash delay, the privacy dialog, permissions, the hand-off to the main
 * screen and the seeding of hot search records. launch waits for the privacy dialog and keeps it
 * in d for click; hot joins each hot record's id and name; idle advances the main looper clock. A
 * second launch in the same test shows that agreement and the seeded records persist.
 */
package com.prilania.vtbwallpaperfour.ui.mime.launcher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.*;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.commonlibrary.utils.SharedPreferencesUtil;
import com.prilania.vtbwallpaperfour.*;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.SearchRecordsDao;
import com.prilania.vtbwallpaperfour.ui.mime.main.MainActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

/** Splash, privacy dialog, later launches. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private Dialog d;

    private LauncherActivity launch() throws Exception {
        var a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AppTestUtil.waitFor(() -> (d = ShadowDialog.getLatestDialog()) != null);
        return a;
    }

    private void click(int id) {
        d.findViewById(id).performClick();
    }

    private static String hot(Activity x) {
        return new SearchRecordsDao(x).getSearchRecordsAllInType("hot").stream()
                .map(e -> e.getId() + e.getVtbName()).reduce("", String::concat);
    }

    private static void toMain(Activity x) {
        assertEquals(MainActivity.class.getName(), shadowOf(x).getNextStartedActivity().getComponent().getClassName());
    }

    private static void idle(int ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void agreeThenLaterLaunch() throws Exception {
        var a = launch();
        click(R.id.tv_yes);
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(a));
        // One started activity is taken off the queue before the permission request is read.
        shadowOf(a).getNextStartedActivity();
        var r = shadowOf(a).getLastRequestedPermission();
        assertTrue(String.join(",", r.requestedPermissions).contains("STORAGE"));
        // A zero-filled result array marks every permission granted, since PERMISSION_GRANTED is
        // 0.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[2]);
        // At 900 ms the main screen has not started; another 100 ms starts it and finishes the
        // launcher.
        idle(900);
        assertNull(shadowOf(a).peekNextStartedActivity());
        idle(100);
        toMain(a);
        assertTrue(a.isFinishing());
        String seeded = hot(a);
        // Three hot records, each an id followed by one of the three names.
        assertTrue(seeded.matches("(\\d+(星空|猫咪|海边)){3}"));
        var b = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AppTestUtil.waitFor(() -> {
            idle(100);
            return shadowOf(b).peekNextStartedActivity() != null;
        });
        toMain(b);
        // Still one dialog shown in total, so the later launch skips the privacy dialog and leaves
        // the seeded records as they were.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(seeded, hot(b));
    }

    @Test
    public void leaveDuringSplash() throws Exception {
        // The launcher is destroyed during the splash, then real time passes and the looper runs,
        // yet no privacy dialog appears.
        Robolectric.buildActivity(LauncherActivity.class).setup().destroy();
        Thread.sleep(2500);
        idle(0);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void linksAndDisagree() throws Exception {
        var a = launch();
        click(R.id.tv_yinsi);
        var p = AppTestUtil.next(a, UserPrivacyOrAgreementActivity.class);
        assertEquals("privacy", p.getIntent().getStringExtra("type"));
        click(R.id.tv_xieyi);
        assertEquals("agreement", AppTestUtil.next(a, UserPrivacyOrAgreementActivity.class).getIntent().getStringExtra("type"));
        // Disagreeing finishes both the launcher and the privacy screen opened from it.
        click(R.id.tv_no);
        assertTrue(a.isFinishing() && p.isFinishing());
    }
}
