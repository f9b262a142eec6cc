package adsclient;

import android.content.Context;

/**
 * Stands in for Google Mobile Ads' internal task that makes the ad loader builder of an ad unit:
 * create gives a builder of the stand-in AdLoader for that unit.
 */
public final class AdLoaderBuilderTask {
    private final Context context;
    private final String adUnitId;

    public AdLoaderBuilderTask(AdClientBuilder clientBuilder, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderBuilderDelegate(this.context, adUnitId);
    }
}
