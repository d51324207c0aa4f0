/*
 * Starts the app in Robolectric the way its launcher icon would, and captures the first screen.
 * The test starts the backend replacement, finds the launcher activity through the package
 * manager, then builds and resumes that activity. It then walks the decor view to print the
 * visible text, and renders the view into a 480x800 bitmap that it writes out as a PNG. It uses
 * AppTest only for the shared layout helper.
 */
package com.belleren.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

import backend.BackendServer;

/**
 * The start command (see README): the app as a phone starts it, in Robolectric. The backend
 * replacement runs on loopback, the manifest's launcher opens through MainApp, and what the
 * screen shows is printed and drawn to target/start.png. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The backend.port system property picks a fixed port; the default of 0 lets the system
        // choose a free one.
        BackendServer backend = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.out.println("Backend replacement on " + backend.baseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The intent is limited to the app's own package, and the first match is taken as the
        // launcher activity.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        Class<? extends Activity> activityClass =
                Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
        // Runs what the activity posted while starting, so the screen has settled before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(root);
        // The view is measured and laid out at the bitmap's size first, so drawing fills the
        // 480x800 picture.
        AppTest.layOutOn480x800(activity);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist for the stream to open.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
    }

    private static void printTexts(View view) {
        // A hidden view hides its whole subtree, so the walk stops there.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
