package adclient;

import android.content.Context;
import android.support.v4.media.b_2;

import com.google.android.gms.internal.ads.cl;

/**
 * Stands in for Google Mobile Ads' internal task that makes the ad loader builder of an ad unit,
 * under the name this code uses: resolve gives a builder of the stand-in AdLoader for that unit.
 */
public final class AdLoaderBuilderTask {
    private final Context context;
    private final String adUnitId;

    public AdLoaderBuilderTask(b_2 clientFactory, Context context, String adUnitId, cl adapterCreator) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public Object resolve(Context context, boolean remote) {
        return new AdLoaderBuilder(this.context, adUnitId);
    }
}
