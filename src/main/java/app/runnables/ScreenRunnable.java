/*
 * Dispatches on kind and casts owner to the screen type that kind expects, so a kind paired with
 * the wrong owner fails at that cast with a ClassCastException. Kind 15 only shows a long snackbar
 * on the activity's binding root. The two ad branches check connectivity first. When online, each
 * builds a new AdLoader for the native_advanced_id unit, with a screen-specific native-ad listener
 * and an AdLoadFailureHandler, and requests one ad. When offline, each reschedules this same
 * instance on the fragment's handler.
 */
package app.runnables;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.snackbar.Snackbar;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.CameraTranslatorActivity;
import com.taldavan.voicetranslator.fragment.RealTimeOptionsFragment;
import com.taldavan.voicetranslator.fragment.SpeechToTextFragment;

import app.ads.handlers.AdLoadFailureHandler;
import app.fragment.callbacks.RealTimeOptionsAdListener;
import app.fragment.callbacks.SpeechToTextResultHandler;
import app.util.AppUtils;

/**
 * Runnables of the app's screens, merged into one class and picked by kind:
 * 15 tells the image translator's user that the translation failed; 17 and 18 load the native ad
 * of the real-time options and speech-to-text screens, unless one is already shown, and while
 * offline post themselves again on the screen's handler every 10 seconds.
 */
public final class ScreenRunnable implements Runnable {
    /**
     * Any value other than 15 and 17 falls to the default branch, which treats owner as a
     * SpeechToTextFragment.
     */
    public final int kind;
    public final Object owner;

    public ScreenRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15: {
                CameraTranslatorActivity activity = (CameraTranslatorActivity) owner;
                Snackbar.make(activity.binding.getRoot(), "There was error while fetching translation, please try later", Snackbar.LENGTH_LONG).show();
                return;
            }
            case 17: {
                RealTimeOptionsFragment fragment = (RealTimeOptionsFragment) owner;
                Context context = fragment.requireContext();
                // Connectivity is tested before nativeAd, so while offline the runnable keeps
                // rescheduling itself even when the screen already holds an ad.
                if (AppUtils.isNetworkConnected(context)) {
                    if (fragment.nativeAd != null) {
                        return;
                    }
                    AdLoader adLoader = new AdLoader.Builder(context, fragment.getString(R.string.native_advanced_id))
                            .forNativeAd(new RealTimeOptionsAdListener(fragment))
                            .withAdListener(new AdLoadFailureHandler(5, fragment))
                            .build();
                    if (adLoader.isLoading()) {
                        return;
                    }
                    adLoader.loadAd(new AdRequest.Builder().build());
                } else {
                    // Removing before posting leaves at most one pending copy of this runnable on
                    // the handler. For example, two offline runs in a row still leave a single
                    // post, due 10000 ms after the later run.
                    fragment.handler.removeCallbacks(this);
                    fragment.handler.postDelayed(this, 10000);
                }
                return;
            }
            default: {
                SpeechToTextFragment fragment = (SpeechToTextFragment) owner;
                Context context = fragment.requireContext();
                if (AppUtils.isNetworkConnected(context)) {
                    if (fragment.nativeAd != null) {
                        return;
                    }
                    AdLoader adLoader = new AdLoader.Builder(context, fragment.getString(R.string.native_advanced_id))
                            .forNativeAd(new SpeechToTextResultHandler(fragment))
                            .withAdListener(new AdLoadFailureHandler(6, fragment))
                            .build();
                    if (adLoader.isLoading()) {
                        return;
                    }
                    adLoader.loadAd(new AdRequest.Builder().build());
                } else {
                    fragment.handler.removeCallbacks(this);
                    fragment.handler.postDelayed(this, 10000);
                }
            }
        }
    }
}
