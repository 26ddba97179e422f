/*
 * Walks the app's first launch from end to end: waits for the launcher's privacy dialog, grants
 * storage permissions, agrees, lets the delayed hand-off run and opens the MainActivity it
 * started. It then waits until the home grid has items and every attached cell has its image. It
 * reads the shown list out of the home fragment by reflection to print its size and first names,
 * and draws the window into a PNG, with native graphics mode making that drawing produce real
 * pixels.
 */
package com.prilania.vtbwallpaperfour;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.vtbwallpaperfour.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperfour.ui.mime.launcher.LauncherActivity;
import com.prilania.vtbwallpaperfour.ui.mime.main.MainActivity;
import com.prilania.vtbwallpaperfour.ui.mime.main.fra.OneMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/**
 * The start (start.sh), not a test: runs the app from its launcher as a user would, against the
 * data server start.sh serves, and shows what the main screen holds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // after the splash wait: agree to the privacy notice and allow storage
        AppTestUtil.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog privacy = ShadowDialog.getLatestDialog();
        // Granted before the agree click, so the storage permissions are already held when the
        // launcher moves on.
        shadowOf(launcher.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        privacy.findViewById(R.id.tv_yes).performClick();
        // Advances the main looper's clock by one second so the launcher's delayed start of the
        // main screen is posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity main = AppTestUtil.next(launcher, MainActivity.class);

        RecyclerView grid = main.findViewById(R.id.recycler);
        AppTestUtil.waitFor(() -> grid.getAdapter().getItemCount() > 0 && grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView image = grid.getChildAt(i).findViewById(R.id.iv_item);
            AppTestUtil.waitFor(() -> image.getDrawable() != null);
        }
        // listAda is private, and the main screen's first fragment is taken to be the
        // OneMainFragment that holds it.
        Field field = OneMainFragment.class.getDeclaredField("listAda");
        field.setAccessible(true);
        List<?> shown = (List<?>) field.get(main.getSupportFragmentManager().getFragments().get(0));
        System.out.println("Home grid shows " + shown.size() + " wallpapers, first:");
        // Math.min keeps subList in range when fewer than five wallpapers are shown.
        for (Object wallpaper : shown.subList(0, Math.min(5, shown.size()))) {
            System.out.println("  " + ((WallpaperEntity) wallpaper).getName());
        }

        View decor = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working folder, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }
}
