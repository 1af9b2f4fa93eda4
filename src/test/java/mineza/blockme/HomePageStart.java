/*
 * Starts whatever activity the manifest names as launcher, from the launch intent the package
 * manager gives, and saves its window as a PNG. The launcher class is found by name from that
 * intent and built and set up by Robolectric. Its decor view, sized by setup, is then drawn into a
 * bitmap of the same size. Native graphics mode makes that drawing produce real pixels.
 */
package mineza.blockme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start on Robolectric, not part of the tests: launches the manifest's launcher activity as
 * Android would and writes what its screen shows to target/home-page.png.
 * Run: mvn -B test -Dtest=HomePageStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomePageStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named launcher is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        View screen = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();

        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target folder must already exist, or FileOutputStream throws. Try-with-resources
        // closes the file even if compressing fails.
        try (FileOutputStream out = new FileOutputStream("target/home-page.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.getName() + "; its screen is in target/home-page.png");
    }
}
