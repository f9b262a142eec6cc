package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/**
 * The app's shrunk helper class of this name (R8 put it in this package): string joins, a
 * resource-string match, a theme colour and the bottom-sheet option names.
 */
public final class wa1 {
    private wa1() {
    }

    /** The theme's surface colour (R8's selector 4 is the only one used). */
    public static int a(int kind, Context context) {
        return MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurfaceContainer, 0);
    }

    public static String d(String text, int number) {
        return text + number;
    }

    public static String g(String text, Object value) {
        return text + value;
    }

    public static String h(String text, String suffix) {
        return text + suffix;
    }

    /** Whether text is the string of the given resource. */
    public static boolean v(Context context, int resId, String text) {
        return context.getResources().getString(resId).equals(text);
    }

    /** The name of the watch-video sheet's option: 1 REWARDED_AD, 2 SUBSCRIBE. */
    public static String w(int option) {
        return option == 1 ? "REWARDED_AD" : option == 2 ? "SUBSCRIBE" : "null";
    }
}
