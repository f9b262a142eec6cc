package multidex;

import android.content.Context;

/** Stands in for AndroidX's MultiDex under its shrunk name: hands the call on to the real one. */
public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
        androidx.multidex.MultiDex.install(context);
    }
}
