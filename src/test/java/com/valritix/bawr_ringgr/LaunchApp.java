/*
 * Native graphics mode makes Robolectric draw the real view tree, so the PNG holds a rendered
 * frame. Window focus starts the entrance animations, and two seconds of main-looper time lets
 * them finish before the capture. printTexts walks the tree depth-first and prints every shown
 * TextView, buttons included because they extend TextView, then does the same for the latest
 * dialog.
 */
package com.valritix.bawr_ringgr;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command's host, not a test: Robolectric launches SplashActivity through create, start, resume and window
 * focus, writes target/splash.png and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.windowFocusChanged(true);
        // The splash test checks full scale and alpha after the same two-second wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View decor = splash.get().getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        // FileOutputStream throws if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/splash.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/splash.png");
        printTexts(decor);
        // The consent form opens over the splash screen while no choice is stored.
        if (ShadowDialog.getLatestDialog() != null) {
            printTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden text is
        // skipped; a TextView's children are never visited.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("Shows: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
