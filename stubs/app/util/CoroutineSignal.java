package app.util;

/** Stands in for kotlinx.coroutines' internal offer results (symbols). */
public final class CoroutineSignal {
    public static final String OFFER_SUCCESS = "OFFER_SUCCESS";
    public static final String OFFER_FAILED = "OFFER_FAILED";

    private CoroutineSignal() {
    }
}
