package adsclient;

/** Stands in for Google Mobile Ads' internal client settings: the flags, each at its default value. */
public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();

    public final Flags flags = new Flags();

    private ClientSettings() {
    }

    public static final class Flags {
        public Object getValue(Flag flag) {
            return flag.defaultValue;
        }
    }
}
