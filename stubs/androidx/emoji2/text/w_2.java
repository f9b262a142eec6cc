package androidx.emoji2.text;

import configfetch.ConfigFetchHandler;

/**
 * Stands in for Firebase Remote Config's settings builder and settings, under the shrunk name of
 * the class R8 merged them into (and placed in this package): new w_2(kind) is a builder, whose b
 * is the minimum interval between fetches in seconds (12 hours unless set), and new w_2(builder)
 * the settings built from it.
 */
public final class w_2 {
    public long b = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;

    public w_2(int kind) {
    }

    public w_2(w_2 builder) {
        this.b = builder.b;
    }
}
