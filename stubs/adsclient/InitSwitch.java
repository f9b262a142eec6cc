package adsclient;

/**
 * Stands in for Google Mobile Ads' internal switches: THREAD_POOL and SERIAL allow initializing on
 * the background executors of those names; value() gives the switch's value, off here, so
 * initialization runs on the calling thread.
 */
public final class InitSwitch {
    public static final InitSwitch THREAD_POOL = new InitSwitch(Boolean.FALSE);
    public static final InitSwitch SERIAL = new InitSwitch(Boolean.FALSE);

    private final Object value;

    private InitSwitch(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
