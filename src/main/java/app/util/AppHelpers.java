package app.util;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/**
 * The app's small helpers: string joins, a resource-string match, a theme colour and the
 * bottom-sheet option names.
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    /** The theme's surface colour (kind 4 is the only one used). */
    public static int themeColor(int kind, Context context) {
        return MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurfaceContainer, 0);
    }

    public static String concat(String text, int number) {
        return text + number;
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String concat(String text, String suffix) {
        return text + suffix;
    }

    /** Whether text is the string of the given resource. */
    public static boolean isResourceString(Context context, int resId, String text) {
        return context.getResources().getString(resId).equals(text);
    }

    /** The name of the watch-video sheet's option: 1 REWARDED_AD, 2 SUBSCRIBE. */
    public static String watchVideoOptionName(int option) {
        return option == 1 ? "REWARDED_AD" : option == 2 ? "SUBSCRIBE" : "null";
    }
}
