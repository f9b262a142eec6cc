package androidx.appcompat.widget;

import androidx.emoji2.text.p_2;

/**
 * Stands in for Play in-app update's internal component (R8 merged it under this name): D is the
 * provider (z6.c_2) of the update manager for the context that the module holds.
 */
public final class l4_2 {
    public final Object D;

    public l4_2(p_2 contextModule) {
        this.D = (z6.c_2) () -> new y6.d_2(contextModule.context);
    }
}
