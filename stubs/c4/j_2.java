package c4;

import android.content.Context;
import android.support.v4.media.b_2;

import com.google.android.gms.internal.ads.cl;

/**
 * Stands in for Google Mobile Ads' internal task that makes the ad loader builder of an ad unit,
 * under the shrunk name the code uses: d gives a builder (e0_2) of the stand-in AdLoader for that unit.
 */
public final class j_2 {
    private final Context context;
    private final String adUnitId;

    public j_2(b_2 clientBuilder, Context context, String adUnitId, cl adapterCreator) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new e0_2(this.context, adUnitId);
    }
}
