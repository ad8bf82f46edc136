package tatoo.tattoo.design;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts an activity of the manifest in Robolectric as `am start`
 * would (by default the launcher, SplashActivity; -DlaterRun=true as on a run after the first), with the backend stand-in on 127.0.0.1, follows
 * the activities it starts, then prints the one showing with its texts and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and the property is set before any activity is
        // built so that code reading backend.url sees this server.
        System.setProperty("backend.url", backend.BackendServer.start(0, "stubs/backend/images").url());
        // An empty name, the default, means the package's launcher intent; otherwise give a full
        // class name such as com.app.tattto.StickerListActivity, because the name is also passed
        // to Class.forName.
        String name = System.getProperty("activity", "");
        if (Boolean.getBoolean("laterRun")) {
            // As after a first run: onboarding has been shown once.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                    .edit().putBoolean("open_intro_screen", false).commit();
        }
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("tatoo.tattoo.design")
                : new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName("tatoo.tattoo.design", name));
        Activity activity = null;
        // Ends when an activity starts nothing or after five activities, so screens that keep
        // starting each other cannot loop forever.
        for (int hops = 0; intent != null && hops < 5; hops++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs main-looper tasks due within four seconds, so a screen that moves on after a
            // delay starts its successor before the next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            intent = shadowOf(activity).getNextStartedActivity();
            // An intent with no component goes outside the app and cannot be built here, so the
            // chain stops on the current activity.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("Started outside the app: " + intent);
                intent = null;
            }
        }
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 40; i++) { // background loads (backend, images) post back to the main thread
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        System.out.println("Showing: " + activity.getClass().getName());
        printTexts(root);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File out = new File(System.getProperty("user.dir"), "target/screenshot.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
