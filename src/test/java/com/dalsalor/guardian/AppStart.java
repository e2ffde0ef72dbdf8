/*
 * Drives the app from SplashActivity through at most three further rounds under Robolectric with
 * native graphics. Each round idles the main looper for two seconds. If the last screen started an
 * activity, that activity is built; if not, the welcome enter button on the current screen is
 * tapped and the loop goes round again. The loop ends when neither exists. show() prints each
 * visible text of a screen in view-tree order and writes a PNG render of its decor view.
 */
package com.dalsalor.guardian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.guardian.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (scripts/start.sh), not a test: runs the app from its launcher activity against
 * the server stand-in, follows the screens it opens (tapping "进入" on the first-open guide), prints
 * what each screen shows and saves a PNG of it under target/screens/. Its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestServer.start();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(screen);
        // Clicks and screen changes share the three rounds, so a click uses one up.
        for (int i = 0; i < 3; i++) {
            // Runs main-looper tasks posted with delays of up to two seconds.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            // Takes the oldest started intent not yet consumed; null means the current screen
            // opened nothing.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                View enter = screen.findViewById(R.id.btn_welcome_enter);
                if (enter == null) {
                    break;
                }
                enter.performClick();
                continue;
            }
            // The class named in the intent's component is loaded by name and built with that same
            // intent, so its extras reach the new activity.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The previous screen is neither finished nor destroyed; only the new one is driven
            // from here on.
            screen = Robolectric.buildActivity(cls, next).setup().get();
            Thread.sleep(500); // lets the screen's server calls answer
            ShadowLooper.idleMainLooper();
            show(screen);
        }
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + text);
        // The bitmap takes the decor view's laid-out size, and Bitmap.createBitmap throws if
        // either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screens when it is missing; mkdirs returning false for an existing folder
        // is ignored.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   saved " + out);
    }

    private static void collect(View view, StringBuilder text) {
        // Invisible and gone views are skipped together with their whole subtree, so hidden text
        // is not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. Buttons are TextViews, so their labels are printed as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
