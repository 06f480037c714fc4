/*
 * Launches whatever activity the manifest names for the launcher, so it keeps working if the entry
 * point changes. Keys go in through UI automation into the focused window, rather than being
 * dispatched to the activity directly. screen flattens the view tree into a list of text items for
 * each step's printout. At the end the decor view is drawn to a bitmap under native graphics and
 * written out as a PNG.
 */
package com.lanritor.iptv;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUiAutomation;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start example, not a test: it plays the TV's part under Robolectric, the app's host here.
 * It starts the app through the manifest's launch intent with touch mode off, presses the remote
 * keys given in -Dkeys (KeyEvent names without KEYCODE_, comma-separated) in order, prints what
 * the screen shows, the toast and each activity started, and saves target/screen.png.
 * Run: mvn -q test -Dtest=StartOnTv -Dkeys=DPAD_CENTER,DPAD_DOWN,DPAD_CENTER
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class StartOnTv {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Touch mode is switched off before the build so the activity starts with remote-style
        // focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        View root = activity.getWindow().getDecorView();
        // Requires the launch to have shown a toast, since the duration is read from the latest
        // one.
        System.out.println("toast" + (ShadowToast.getLatestToast().getDuration() == Toast.LENGTH_LONG ? " (long): " : ": ")
                + ShadowToast.getTextOfLatestToast());
        System.out.println("screen:" + screen(root));
        // With -Dkeys unset, the empty default splits into one empty entry, which the next line
        // skips; stray commas produce empty entries that are skipped the same way.
        for (String key : System.getProperty("keys", "").split(",")) {
            if (key.isEmpty()) continue;
            // An unrecognised name gives KEYCODE_UNKNOWN, which is then injected as it is.
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + key);
            ShadowUiAutomation.injectInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            ShadowUiAutomation.injectInputEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            System.out.println(key + " ->" + screen(root));
            // Drains every activity started since the last key, so each is printed under the key
            // that caused it.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("  started " + started);
            }
        }
        // The bitmap is sized from the laid-out decor view, whose size follows the 960x540dp
        // landscape qualifiers in Config.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    /**
     * Depth-first: a TextView (buttons included) adds its text and a focus mark and is not
     * descended into; a ViewGroup concatenates its children in order, and other leaves add
     * nothing.
     */
    private static String screen(View view) {
        if (view instanceof TextView) {
            return " [" + ((TextView) view).getText() + (view.isFocused() ? " (focused)]" : "]");
        }
        StringBuilder items = new StringBuilder();
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) items.append(screen(group.getChildAt(i)));
        }
        return items.toString();
    }
}
