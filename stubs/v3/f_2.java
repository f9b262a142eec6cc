package v3;

import com.google.android.gms.ads.AdRequest;

/** Stands in for Google Mobile Ads' AdRequest as the internals make it from a builder, under the shrunk name the code uses: holds the stand-in request. */
public final class f_2 {
    public final AdRequest request;

    public f_2(k2.f_2 builder) {
        this.request = new AdRequest.Builder().build();
    }
}
