/*
 * Command-line entry point that turns --name=value options into run.* system properties, runs this
 * class as a JUnit test and exits with 0 on success or 1 on failure. The test starts the local
 * services and sets the device's location and geocoded address. It then starts MainActivity and
 * idles the main looper until the weather content is visible, and may open a drawer screen.
 * Finally it draws the whole window into a PNG and prints every visible text.
 */
package com.calvobex.weather;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvobex.weather.ui.activities.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric as a person meets it here, with the stand-in services
 * on this machine, and saves a screenshot. Options: --lat=, --lon=, --address=, --screen= (a drawer
 * position to open once the weather screen has loaded), --out= (the PNG's path).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    public static void main(String[] args) {
        for (String arg : args) {
            // Strips a leading "--" and splits at the first "=" only, so "--address=a=b" sets
            // run.address to "a=b"; an option without "=" gets an empty string.
            String[] option = arg.replaceFirst("^--", "").split("=", 2);
            System.setProperty("run." + option[0], option.length > 1 ? option[1] : "");
        }
        // JUnitCore runs the @BeforeClass and @Test methods under the RobolectricTestRunner, so
        // the Android environment exists by the time run() starts.
        Result result = new JUnitCore().run(RunApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @BeforeClass
    public static void startServices() throws Exception {
        // Runs once, before run() creates the activity, so the service URLs are in place when the
        // app reads them.
        TestHost.startServices();
    }

    @Test
    public void run() throws Exception {
        // With no --lat, --lon or --address, the device sits at 48.8566, 2.3522 and geocodes to
        // "Paris".
        TestHost.setDevice(Double.parseDouble(System.getProperty("run.lat", "48.8566")),
                Double.parseDouble(System.getProperty("run.lon", "2.3522")),
                System.getProperty("run.address", "Paris"));
        // setup() drives the activity through create, start and resume and makes it visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View content = activity.findViewById(R.id.content);
        // waitUntil idles the main looper until background results reach the UI, and fails after
        // 15 seconds.
        TestHost.waitUntil(() -> content.getVisibility() == View.VISIBLE);
        // 0 keeps the weather screen; any other value is the drawer position to open.
        int screen = Integer.parseInt(System.getProperty("run.screen", "0"));
        if (screen != 0) {
            TestHost.openScreen(activity, screen);
            View list = activity.findViewById(R.id.recyclerView);
            // A screen with no recyclerView passes at once; a list waits for its first row to be
            // attached.
            TestHost.waitUntil(() -> list == null || ((ViewGroup) list).getChildCount() > 0);
        }
        // 20 rounds of 50 ms move the looper clock one second in all, and the 20 ms real pause in
        // each round gives background threads time to post.
        for (int i = 0; i < 20; i++) {
            // Picasso delivers images only as the clock moves.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        printTexts(activity.findViewById(R.id.content_frame));
        // The bitmap takes the decor view's laid-out size; the qualifier's 360 by 640 dp at xhdpi
        // density 2 give 720 by 1280 pixels for a full-screen window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("run.out", "target/screenshots/screen-" + screen + ".png"));
        // Creates missing parent folders; the absolute file has a parent even when --out is a bare
        // file name.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /**
     * Walks the view tree depth-first and prints non-empty texts in child order. A subtree whose
     * root is not VISIBLE is skipped whole.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
