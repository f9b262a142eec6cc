/*
 * Starts the app inside Robolectric from the manifest's launcher entry, then records the main
 * screen it reaches. startMainScreen resolves the launcher activity through the package manager,
 * builds it, taps a button it finds by resource name, and builds whatever activity the splash
 * screen started next. Between steps, idle advances the main looper's virtual clock so that posted
 * and delayed work runs. printTexts and savePicture only read the finished view tree, so they run
 * after the screen is set up.
 */
package start;

import android.app.Activity;
import android.content.Context;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start in its host: launches the manifest's launcher activity as Android would,
 * presses "Get started", then prints the texts of the main screen and saves a picture of it.
 * Run it with `mvn -B test -Dtest=StartProgram`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class StartProgram {

    @Test
    public void start() throws Exception {
        Activity main = startMainScreen();
        System.out.println("Main screen: " + main.getClass().getName());
        printTexts(main.getWindow().getDecorView(), "");
        File png = new File("target/screens/main.png");
        savePicture(main.getWindow().getDecorView(), png);
        System.out.println("Picture saved: " + png.getAbsolutePath());
    }

    /** Launches the launcher activity, presses "Get started" and returns the screen it opens. */
    @SuppressWarnings("unchecked")
    public static Activity startMainScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Only activities in this package that match the launcher intent are found; the first is
        // taken, so get(0) throws when none match.
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launch, 0);
        // Setting the class makes the intent explicit, so getComponent below is non-null.
        launch.setClassName(context, found.get(0).activityInfo.name);
        Activity splash = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        // Advances virtual time by one second, so delayed splash work runs before the tap.
        idle(Duration.ofSeconds(1));
        // Looks the button up by name at run time; getIdentifier returns 0 when no such id exists.
        int getStarted = context.getResources().getIdentifier("btn_get_started", "id", context.getPackageName());
        splash.findViewById(getStarted).performClick();
        idle(Duration.ofSeconds(2));
        // Robolectric only records the started intent and does not launch it, so the next screen
        // is built by hand from it; with nothing started this is null.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        idle(Duration.ofSeconds(2));
        return main;
    }

    public static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    static void printTexts(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "- " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children keep the same indent, so the output is a flat depth-first list.
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }

    static void savePicture(View root, File png) throws Exception {
        // The root must already be laid out, because createBitmap throws on a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Native graphics mode makes draw fill real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
