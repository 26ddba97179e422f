/*
 * Robolectric tests of the main screen's edit and mine tabs. edit walks the image edit flow end to
 * end: the permission request, the picture chooser result, the editor's rotate and save, the
 * edited image screen, its WeChat share and its close. mine stores one collection, opens it,
 * deletes it and then checks that the six entry rows at the end of the mine tab start the expected
 * screens. Both tests reach their tab through tab(), which stores the opened main activity in m;
 * the tests then read started activities from m.
 */
package com.prilania.vtbwallpaperfour.ui.mime.main.fra;

import static android.Manifest.permission.*;
import static android.app.Activity.RESULT_OK;
import static com.prilania.vtbwallpaperfour.AppTestUtil.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.entitys.CollectionEntity;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.*;
import com.prilania.vtbwallpaperfour.ui.mime.editImage.EditImageShowActivity;
import com.prilania.vtbwallpaperfour.ui.mime.exhibition.ExhibitionCollectionActivity;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The edit and mine tabs. */
@RunWith(RobolectricTestRunner.class)
public class EditMineTest {
    /**
     * Set by tab() in each test; it is null until then.
     */
    private FragmentActivity m;

    /**
     * The main looper is idled so the tab's fragment transaction finishes before its view is read.
     * The fragment index follows the manager's fragment order: 1 for the edit tab and 2 for the
     * mine tab.
     */
    private View tab(int id, int i) throws Exception {
        dataServer(false);
        m = openMain();
        m.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return m.getSupportFragmentManager().getFragments().get(i).getView();
    }

    @Test
    public void edit() throws Exception {
        View t = tab(R.id.rb_two, 1), add = t.findViewById(R.id.iv_add);
        // Without storage permissions, the first click only starts the system permission request;
        // the assertNull shows nothing else was launched.
        add.performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(m).getNextStartedActivity().getAction());
        assertNull(shadowOf(m).getNextStartedActivity());
        // Once both permissions are granted, the same click starts the picture chooser for a
        // result.
        shadowOf(m.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        add.performClick();
        Intent i = shadowOf(m).getNextStartedActivityForResult().intent;
        assertTrue(i.getComponent().getClassName().endsWith("SelectPictureActivity"));
        // The chooser result is delivered directly with a test image path instead of running the
        // chooser. The app then starts the editor for a result, and that intent is reused to build
        // the editor so it gets the same extras.
        shadowOf(m).receiveResult(i, RESULT_OK, new Intent().putExtra("imgPath", "stubs/wallpaper-server/img/fengye.png"));
        i = shadowOf(m).getNextStartedActivityForResult().intent;
        var a = Robolectric.buildActivity(EditImageActivity.class, i).setup().get();
        View d = a.getWindow().getDecorView();
        // The editor's buttons are found by tag; rotating before saving makes the result report
        // the image as edited.
        d.findViewWithTag("rotate").performClick();
        d.findViewWithTag("save").performClick();
        // The editor's result is returned to main under the editor's own request intent.
        shadowOf(m).receiveResult(i, RESULT_OK, shadowOf(a).getResultIntent());
        var s = next(m, EditImageShowActivity.class);
        // The path passed to EditImageShowActivity must match the first stored edited image, and
        // the edit tab's list must show exactly one item.
        assertEquals(s.getIntent().getStringExtra("path"), new EditImageDao(m).getImageAll().get(0).getPath());
        assertEquals(1, ((RecyclerView) t.findViewById(R.id.recycler)).getAdapter().getItemCount());
        // Registering the WeChat package makes the share start ACTION_SEND aimed at it. Action and
        // package are joined into one string so a single assertion checks both.
        shadowOf(s.getPackageManager()).addPackage("com.tencent.mm");
        s.findViewById(R.id.tv_wechat).performClick();
        i = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND + "com.tencent.mm", i.getAction() + i.getPackage());
        s.findViewById(R.id.tv_ok).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void mine() throws Exception {
        // The collection is stored before tab() opens main, so the mine tab finds it when it
        // loads.
        CollectionEntity c = new CollectionEntity();
        c.setName("a");
        new CollectionDao(RuntimeEnvironment.getApplication()).insert(c);
        View f = tab(R.id.rb_mine, 2);
        TextView count = f.findViewById(R.id.tv_c_count);
        assertEquals("1条收藏", count.getText());
        RecyclerView rv = f.findViewById(R.id.recyclerView);
        View h = rv.findViewHolderForAdapterPosition(0).itemView;
        h.performClick();
        TextView n = next(m, ExhibitionCollectionActivity.class).findViewById(R.id.tv_name);
        assertEquals("a", n.getText());
        // Deleting needs the dialog's confirm. The counter text and the adapter count are then
        // checked together as "0条收藏0".
        h.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("0条收藏" + 0, count.getText() + "" + rv.getAdapter().getItemCount());
        ViewGroup g = (ViewGroup) f;
        String[] want = {"Exhibition.*=records", "Exhibition.*=download", "About", "Privacy.*=privacy", "Privacy.*=agreement", "Feedback"};
        // The last six children of the fragment root are taken as the entry rows, in the order of
        // want. Each click must start an intent whose URI matches its pattern; for example, the
        // first must contain "Exhibition" followed later by "=records".
        int i = g.getChildCount() - 6;
        for (String w : want) {
            g.getChildAt(i++).performClick();
            // toUri(0) flattens the component and extras into one string for the regex match, and
            // that string is also the failure message.
            String in = shadowOf(m).getNextStartedActivity().toUri(0);
            assertTrue(in, in.matches(".*" + w + ".*"));
        }
    }
}
