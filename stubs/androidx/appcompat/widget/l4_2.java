package androidx.appcompat.widget;

/**
 * Stands in for a class R8 merged from several libraries' small holders, under the shrunk name the
 * code uses (and placed in this package). The translation code uses it as ML Kit's log event
 * builder (y holds the event's language options and x its payload).
 */
public final class l4_2 {
    public Object x;
    public Object y;
}
