package app.fragment.callbacks;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.snackbar.Snackbar;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.fragment.TranslatorFragment;

import app.ui.binding.HomeScreenBindingBase;
import app.ads.handlers.AdLoadFailureHandler;
import app.util.AppUtils;

import checks.Preconditions;

/**
 * A single Runnable type that dispatches on mode. 0 hides the output layout, 1 shows a translation
 * error message, 2 shows the output layout, and any other value loads a native ad.
 */
public final class TranslatorAdRunnable implements Runnable {

    // Selects which action run() performs.
    public final int mode;
    public final TranslatorFragment fragment;

    public TranslatorAdRunnable(TranslatorFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        TranslatorFragment fragment = this.fragment;
        HomeScreenBindingBase binding;
        int ignored;
        switch (mode) {
            case 0:
                ignored = TranslatorFragment.DEFAULT_VALUE;
                Preconditions.checkNotNullParameter("this$0", fragment);
                binding = fragment.binding;
                if (binding == null) {
                    Preconditions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 8 is View.GONE.
                binding.outputLayout.setVisibility(8);
                break;
            case 1:
                ignored = TranslatorFragment.DEFAULT_VALUE;
                Preconditions.checkNotNullParameter("this$0", fragment);
                binding = fragment.binding;
                if (binding == null) {
                    Preconditions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Snackbar.make(binding.getRoot(), "There was error while fetching translation, please try later", Snackbar.LENGTH_SHORT).show();
                break;
            case 2:
                ignored = TranslatorFragment.DEFAULT_VALUE;
                Preconditions.checkNotNullParameter("this$0", fragment);
                binding = fragment.binding;
                if (binding == null) {
                    Preconditions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 0 is View.VISIBLE.
                binding.outputLayout.setVisibility(0);
                break;
            default:
                ignored = TranslatorFragment.DEFAULT_VALUE;
                Preconditions.checkNotNullParameter("this$0", fragment);
                // When offline, no load is attempted. Instead the fragment's adRunnable is
                // rescheduled to retry in 10 seconds.
                if (AppUtils.isNetworkConnected(fragment.requireContext())) {
                    // No request is made while an ad is already held. The result listener destroys
                    // and replaces the held ad on each successful load.
                    if (fragment.nativeAdHolder == null) {
                        Context context = fragment.requireContext();
                        String adUnitId = fragment.getString(R.string.native_advanced_id);
                        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
                        TranslatorResultHandler nativeListener = new TranslatorResultHandler(fragment);
                        builder.forNativeAd(nativeListener);

                        AdLoadFailureHandler adFailedListener = new AdLoadFailureHandler(7, fragment);
                        builder.withAdListener(adFailedListener);

                        AdLoader adLoader = builder.build();
                        // Prevents a second request while one is still in flight.
                        if (!adLoader.isLoading()) {
                            adLoader.loadAd(new AdRequest.Builder().build());
                        }
                    }
                } else {
                    Handler handler = fragment.handler;
                    TranslatorAdRunnable adRunnable = fragment.adRunnable;
                    // Removing before posting keeps at most one pending retry, so repeated offline
                    // runs do not stack up.
                    handler.removeCallbacks(adRunnable);
                    handler.postDelayed(adRunnable, 10000L);
                }
                break;
        }
        return;
    }
}
