package adsclient;

/** Stands in for Google Mobile Ads' internal client registry: the one client builder that ad loader builders are made with. */
public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();
    public final AdClientBuilder clientBuilder = new AdClientBuilder();

    private AdClientRegistry() {
    }
}
