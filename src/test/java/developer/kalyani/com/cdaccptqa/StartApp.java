/*
 * Resolves the launcher activity through Robolectric's package manager, then builds, sets up and
 * shows each activity in turn and polls its shadow for the next intent it started. The screen
 * reported is the last one that started nothing within about three seconds. Its decor view is
 * walked depth-first for texts and drawn into a bitmap of its laid-out size; native graphics mode
 * makes that drawing produce real pixels.
 */
package developer.kalyani.com.cdaccptqa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README: mvn test -Dtest=StartApp), not a test: Robolectric plays the device. It
 * launches the manifest's launcher activity, follows it to the screen that stays, prints that
 * screen's class and visible texts and writes a picture of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) throws IndexOutOfBoundsException when no activity answers MAIN/LAUNCHER; when
        // several do, the first one returned is used.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        // setClassName changes launch itself, so the first activity receives the launcher intent
        // with its action and category still set.
        Intent next = launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity screen = null;
        while (next != null) {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            screen = Robolectric.buildActivity(type, next).setup().visible().get();
            // A screen moves on at once or, like the splash, from its own thread within seconds.
            next = null;
            // Up to 31 polls, 100 ms apart. idle runs the tasks posted to the main looper,
            // including ones a background thread posted, so a splash that starts its next screen
            // after 2 seconds is caught near waited=2000.
            for (int waited = 0; next == null && waited <= 3000; waited += 100) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
                Thread.sleep(next == null ? 100 : 0);
            }
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        // createBitmap rejects a zero width or height, so this relies on visible() having laid out
        // the decor view.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start-screen.png");
    }

    /**
     * Prints, depth-first, the text of every visible TextView, Buttons and EditTexts included; a
     * hidden view also hides its whole subtree, and an empty EditText prints its hint instead.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() == 0 && view instanceof EditText ? text.getHint() : text.getText();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
