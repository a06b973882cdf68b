/*
 * Runs the single test of Host through JUnit from a plain main method, so a Robolectric session
 * starts without a test tool and its outcome becomes the process exit status. Host.start takes
 * MainActivity through its full lifecycle and can move the navigation graph to a named
 * destination. It then drains pending work and reads the decor view twice: once as text by a
 * depth-first walk, once as pixels drawn into a bitmap.
 */
package ca.jalsaro.virtuosity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import ca.jalsaro.virtuosity.common.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: Robolectric hosts App and MainActivity as the platform would, then this prints
 * the visible texts of the first screen (or of the destination named by -Dlaunch.destination, an id
 * of res/xml/nav_graph.xml) and writes a PNG of the window to -Dlaunch.png (target/screen.png).
 */
public final class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Host.class);
        // Every failure's stack trace goes to standard error. Exit code 0 means start ran without
        // throwing; 1 covers any exception, including a bad destination name or an unwritable PNG
        // path.
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The qualifiers fix a 360 by 640 dp screen at xhdpi, which is 2 px per dp, so the screen is
     * 720 by 1280 px.
     */
    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Host {
        @Test
        public void start() throws Exception {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            String destination = System.getProperty("launch.destination", "");
            if (!destination.isEmpty()) {
                NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
                // getIdentifier returns 0 for a name with no such id, and navigating to 0 finds no
                // destination and throws, which fails the run.
                navController.navigate(activity.getResources().getIdentifier(destination, "id", activity.getPackageName()));
            }
            // Room reads on its own threads: let them finish and their results reach the screen.
            for (int i = 0; i < 20; i++) {
                // idle() runs what is queued on the paused main looper, and the sleep gives
                // background threads time to post more, so the twenty rounds wait about one second
                // in sleeps alone.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            View root = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collect(root, texts);
            System.out.println("Screen: " + activity.getClass().getName());
            System.out.print(texts);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String png = System.getProperty("launch.png", "target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("PNG: " + png);
        }

        private static void collect(View view, StringBuilder texts) {
            // isShown is false when this view or any ancestor is not visible, so a hidden subtree
            // is skipped whole.
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.append("  ").append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
