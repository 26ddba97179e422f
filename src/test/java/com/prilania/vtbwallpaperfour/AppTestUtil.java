package com.prilania.vtbwallpaperfour;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.commonlibrary.api.VTBUrl;
import com.prilania.vtbwallpaperfour.ui.mime.main.MainActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Test helpers: the data server, waiting for work that other threads post to the main looper, and
 * opening the screens the app starts.
 */
public final class AppTestUtil {
    private AppTestUtil() {
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Fails after 20 s rather than hanging the run.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Work that other threads post to the main looper only runs when the test idles it.
            shadowOf(Looper.getMainLooper()).idle();
            // Gives background threads time to make progress between checks.
            Thread.sleep(10);
        }
    }

    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes the intent off the queue, so a second call sees the next started screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Builds the screen from the started intent, so its extras reach it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Serves stubs/wallpaper-server's files (or 404 for all when failing) and points VTBUrl at it;
     * the data's image urls are pointed at it too.
     */
    public static MockWebServer dataServer(boolean failing) throws Exception {
        // FileProvider keeps its roots in a static cache, but each test gets a new external storage folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // Reflection on a private field of FileProvider.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The request path maps directly to a file under stubs/wallpaper-server; a missing
                // file gets a 404.
                File file = new File("stubs/wallpaper-server" + request.getPath());
                try {
                    byte[] body = !failing && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
                    if (body != null && file.getName().endsWith(".json")) {
                        // Replaced at request time, after the property below has been set, so
                        // image urls in the data point at this server.
                        body = new String(body, UTF_8).replace("http://127.0.0.1:8000/", VTBUrl.getWallpaperUrl()).getBytes(UTF_8);
                    }
                    if (body != null) {
                        return new MockResponse().setBody(new Buffer().write(body));
                    }
                } catch (IOException e) {
                    // Thrown on the server's thread, so the request fails instead of returning a
                    // body.
                    throw new IllegalStateException(e);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // The server must be started before url() gives its address.
        server.start();
        System.setProperty("vtb.wallpaper.url", server.url("/").toString());
        return server;
    }

    /** The main screen once its data load has filled the home grid. */
    public static MainActivity openMain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recycler);
        // Waits only for data in the adapter, not for laid-out children.
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        return main;
    }
}
