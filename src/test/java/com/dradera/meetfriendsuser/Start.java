/*
 * Runs the app end to end inside Robolectric against the local server from ServerTest, starting
 * whatever activity the package's launch intent names. It sets that activity up and waits three
 * seconds of wall time. It then walks the decor view tree, printing each visible non-empty text,
 * and draws the same tree into a PNG. The printed texts and the screenshot are its only output;
 * nothing is asserted.
 */
package com.dradera.meetfriendsuser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start (README): the local server, then the app as Android starts it (MFUApplication, then the manifest's launcher activity);
 * prints the texts on screen and saves a screenshot as target/start.png. Not a test: surefire runs it only when named.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends ServerTest {

    @Test
    public void start() throws Exception {
        MFUApplication app = MFUApplication.getInstance();
        // The launcher class comes from the manifest, so its name is read from the intent's
        // component rather than written here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start, resume and visible, so the decor view is laid out before it
        // is measured or drawn.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        long end = System.currentTimeMillis() + 3000;
        // The predicate only checks the clock, so this is a fixed wait, and whatever has loaded
        // after three seconds is what gets printed.
        waitFor(() -> System.currentTimeMillis() > end);
        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " on " + server.baseUrl());
        print(screen);
        // The bitmap takes the laid-out size of the decor view, and the native graphics mode on
        // the class makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist or the stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/start.png");
    }

    /**
     * Depth-first and pre-order: a view that is not VISIBLE cuts off its whole subtree, so texts
     * inside a hidden container are skipped even when the children are visible; buttons and edit
     * fields are TextViews and print too.
     */
    private static void print(View view) throws IOException {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
