/*
 * Runs the app from its launcher entry, drives it through the splash screen and prints and renders
 * what the next screen shows. The Host rule starts the backend and points the app at it before the
 * test body runs. The launcher intent builds the splash, Host.until waits for it to start its
 * successor, and that successor is built from the same intent. The decor view, plus any dialog on
 * top, is drawn into one bitmap and written as a PNG, and the visible texts are printed as an
 * indented tree.
 */
package com.app.goumiaomu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.goumiaomu.activity.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the backend stand-in, then the app from its launcher as Android
 * would, prints the texts the screen shows and writes target/start.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * The rule starts a fresh backend, clears the login and disk caches and sets debug.gmm.baseurl
     * before start() runs.
     */
    @Rule
    public Host host = new Host();

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + host.backend.baseUrl());
        // The launcher intent comes from the package manager, so the run follows whatever activity
        // the manifest marks as launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash starts its successor later, not during setup, so the main looper is pumped
        // until a started intent appears.
        Host.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The successor's class comes from the intent's component name, and the intent itself is
        // passed on so its extras reach the new screen.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // This gives network answers about half a second to reach the screen before it is
        // captured.
        Host.settle();

        View screen = main.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so an unlaid-out decor view still gets a
        // 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        System.out.println("== " + main.getClass().getSimpleName());
        print(screen, "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dv = dialog.getWindow().getDecorView();
            // The dim is black at alpha 0x80, about half transparent, laid over the screen before
            // the dialog is drawn.
            canvas.drawColor(0x80000000);
            // The translate centres the dialog. With a 1080-wide screen and a 900-wide dialog, it
            // moves right by (1080 − 900) / 2 = 90.
            canvas.translate((bitmap.getWidth() - dv.getWidth()) / 2f, (bitmap.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            System.out.println("== dialog");
            print(dv, "");
        }
        File png = new File("target/start.png");
        // The path is relative to the working directory, and mkdirs creates target/ when it is
        // missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Hidden views are skipped together with their whole subtree. Each level of nesting adds two
     * spaces, and empty texts print nothing.
     */
    private static void print(View v, String indent) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
