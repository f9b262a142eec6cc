package androidx.appcompat.widget;

import androidx.emoji2.text.p_2;

/**
 * Stands in for a class R8 merged from several libraries' small holders, under the shrunk name the
 * code uses (and placed in this package). The translation code uses it as ML Kit's log event
 * builder (y holds the event's language options and x its payload); the splash uses it as Play
 * in-app update's internal component (D is the provider, a z6.c_2, of the update manager for the
 * context that the module holds).
 */
public final class l4_2 {
    public Object x;
    public Object y;
    public final Object D;

    public l4_2() {
        this.D = null;
    }

    public l4_2(p_2 contextModule) {
        this.D = (z6.c_2) () -> new y6.d_2(contextModule.context);
    }
}
