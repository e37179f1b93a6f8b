/*
 * Builds the intent Android's launcher would send, or one for a named activity, and starts that
 * activity with Robolectric. It then moves the main looper's clock ahead so delayed work runs. If
 * the activity asked to start another activity of the same package, that one is built too, but
 * only once. Its visible texts, those of any dialog still showing, and a drawn PNG of its window
 * come last. start turns an intent into a live activity and drains the looper, and printTexts
 * walks a view tree.
 */
package photo.music.ringtone.withcall.theme.callerid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the app under Robolectric as Android's launcher does (the
 * manifest's launcher activity, or -Dactivity=.Activity.Name), lets the main looper run on, follows
 * the activity it started, prints that screen's visible texts and saves its screenshot under
 * target/. Not a test: surefire runs it only when named with -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        // An empty property uses the package's launcher intent. A value starting with a dot is
        // joined to the package name, so ".Home" becomes the package name followed by ".Home". Any
        // other value is taken as a full class name.
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        Activity activity = start(intent);
        System.out.println("Started " + activity.getClass().getSimpleName());
        // Moves the paused main looper's clock 11 seconds ahead and runs every message posted for
        // that span, so a screen that hands over after a delay has done so before it is inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

        // Only one hop is followed, and only to a component in this package, since start loads the
        // class by name from this app's classpath. Intents without a component, or for other
        // packages, are ignored.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
            activity = start(next);
            System.out.println("It started " + activity.getClass().getSimpleName());
        }
        printTexts(activity.getWindow().getDecorView());
        // The newest dialog created during the run, by either activity; it is printed only while
        // it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }

        View root = activity.getWindow().getDecorView();
        // setup has laid out the decor view at the emulated screen's size; createBitmap refuses a
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream does not create target/
        // if it is missing.
        File file = new File("target", "screenshot-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * The intent must name a component whose class extends Activity, or asSubclass throws. setup
     * drives create, start and resume and makes the window visible, and the idle afterwards runs
     * what those callbacks posted.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Walks depth first in child order. A view that is not shown, because it or an ancestor is not
     * visible, stops the walk for its whole subtree. Buttons print too, since they are TextViews.
     */
    private static void printTexts(View view) {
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
