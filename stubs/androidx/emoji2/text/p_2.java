package androidx.emoji2.text;

import android.content.Context;

/**
 * Stands in for Play in-app update's internal context module (R8 merged it under this name; the
 * kind told the merged classes apart): holds the application context.
 */
public final class p_2 {
    public final Context context;

    public p_2(Context context, int kind) {
        this.context = context;
    }
}
