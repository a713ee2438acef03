/*
 * Runs the app screen by screen inside Robolectric so each screen can be inspected by hand. launch
 * starts the local shop server, registers a Play services package and picks the first activity
 * from the manifest or system properties. It then builds each activity in turn and pumps the main
 * looper until that activity starts another or three seconds pass, for at most ten screens. report
 * prints the visible view tree of each screen and of its latest showing dialog, and capture draws
 * the same views into PNG files.
 */
package com.torlanix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppManager;
import localshop.ShopServer;

/**
 * Starts the app as a launcher would, inside Robolectric, against the local shop server:
 *
 *   mvn -B test -Dtest=AppLauncher [-Dlaunch.activity=com.torlanix.OtherActivity]
 *       [-Dlaunch.action=ACTION] [-Dlaunch.extras=key=value,...]
 *
 * It launches the manifest's MAIN/LAUNCHER activity (or launch.activity), follows every screen the
 * app opens next, and prints each screen's and dialog's views and saves target/screenshots/*.png.
 * Its name does not match Surefire's default includes, so a plain `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // the device has Google Play services (push tokens)
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        System.out.println("Application " + app.getClass().getName() + ": api " + AppManager.instance.apiConfig.webApiHost
                + ", http client " + (AppManager.instance.httpClient != null) + ", login client "
                + (AppManager.instance.loginHttpClient != null));
        // Limited to the app's own package so resolveActivity finds only its launcher activity.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String activityName = System.getProperty("launch.activity", "");
        if (activityName.isEmpty()) {
            ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
            if (launcher == null) {
                System.out.println("No MAIN/LAUNCHER activity in the manifest.");
                return;
            }
            activityName = launcher.activityInfo.name;
        } else {
            // A named activity gets launch.action, ACTION_VIEW by default, and comma-separated
            // key=value extras; the split limit of 2 keeps later = signs in the value, so q=a=b
            // gives q the value a=b, and entries without = are skipped, the empty default
            // included.
            intent = new Intent(System.getProperty("launch.action", Intent.ACTION_VIEW));
            for (String extra : System.getProperty("launch.extras", "").split(",")) {
                String[] pair = extra.split("=", 2);
                if (pair.length == 2) {
                    intent.putExtra(pair[0], pair[1]);
                }
            }
        }
        // Set in both branches so the first screen has a component to load.
        intent.setClassName(app, activityName);
        // Stops after ten screens or as soon as a screen starts nothing.
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            // asSubclass throws if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Cleared so the wait below ends only on an activity this screen starts.
            intent = null;
            // the screen's work runs until it opens another screen or has been quiet for 3 s
            for (long end = System.currentTimeMillis() + 3000; intent == null && System.currentTimeMillis() < end; ) {
                // idle runs queued main-thread tasks, while the 20 ms sleep gives work on other
                // threads wall-clock time to finish.
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(app).getNextStartedActivity();
                Thread.sleep(20);
            }
            report(screen, activity);
        }
    }

    private static void report(int screen, Activity activity) throws Exception {
        String name = screen + "-" + activity.getClass().getSimpleName();
        StringBuilder tree = new StringBuilder();
        dump(activity.getWindow().getDecorView(), "  ", tree);
        System.out.println("Screen " + name + (activity.isFinishing() ? " (finished)" : "") + "\n" + tree
                + "Screenshot: " + capture(activity.getWindow().getDecorView(), name));
        // Only the latest dialog is reported, and only while it is still showing.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            StringBuilder dialogTree = new StringBuilder();
            dump(dialog.getWindow().getDecorView(), "  ", dialogTree);
            System.out.println("Dialog on " + name + "\n" + dialogTree
                    + "Screenshot: " + capture(dialog.getWindow().getDecorView(), name + "-dialog"));
        }
    }

    private static File capture(View view, String name) throws Exception {
        // A view never laid out has zero size, which createBitmap rejects, so each side is at
        // least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void dump(View view, String indent, StringBuilder out) {
        // A view that is not visible is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Ids with no resource entry, such as generated ones, make getResourceEntryName throw,
            // so the id is printed in hex instead.
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException notFound) {
                out.append(" #0x").append(Integer.toHexString(view.getId()));
            }
        }
        // Text is added in quotes only when it is non-empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each child level is indented two more spaces.
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
