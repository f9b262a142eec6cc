package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

import java.util.Date;

/**
 * Utility class for managing a single AppOpenAd instance
 */
public final class AppOpenAdManager {
    public boolean loading;
    public AppOpenAd appOpenAd;
    public long loadTimeMillis;
    public boolean showing;

    public AppOpenAdManager(Context context) {
        // A load starts as soon as the manager is created.
        loadAd(context);
    }

    /**
     * Loads a new ad unless one is already loading or the cached one is less than four hours old.
     */
    public final void loadAd(Context context) {
        boolean isFresh;
        // While a request is in flight, calls return without doing anything.
        if (!this.loading) {
            if (this.appOpenAd != null) {
                long time = new Date().getTime();
                long loadedAt = this.loadTimeMillis;
                // 14400000 ms is 4 hours. An older ad stays in place until storeAd overwrites it.
                if (time - loadedAt < 14400000L) {
                    isFresh = true;
                } else {
                    isFresh = false;
                }
            } else {
                isFresh = false;
            }
            if (!isFresh) {
                // The flag is set before the request, so repeated calls return early until
                // AdLoadCallback clears it.
                this.loading = true;
                AdRequest request = new AdRequest.Builder().build();
                AppOpenAd.load(context, context.getString(R.string.app_open_id), request, new AdLoadCallback(0, this));
            }
        }
    }
}
