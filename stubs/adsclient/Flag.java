package adsclient;

/** Stands in for Google Mobile Ads' internal flag: a flag with its default value. */
public final class Flag {
    public final Object defaultValue;

    public Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
