package app.fragment.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.snackbar.Snackbar;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.fragment.HomeFragment;

import androidx.appcompat.app.AppCompatDialog;

import app.ads.handlers.AdLoadFailureHandler;
import app.clicks.ClickHandler;
import app.common.Preconditions;
import app.listeners.NativeAdHandler;
import app.util.AppUtils;

/**
 * Action 0 reloads the home native ad. Any other action ends a subscription check.
 */
public final class HomeRunnable implements Runnable {

    public final HomeFragment fragment;
    public final int action;

    public HomeRunnable(HomeFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ReloadAd.invoke(fragment);
                break;
            default:
                DismissProAd.invoke(fragment);
                break;

        }
    }

    private static final class ReloadAd {
        static void invoke(HomeFragment fragment) {
            Preconditions.checkParameterIsNotNull("this$0", fragment);
            if (AppUtils.isNetworkConnected(fragment.requireContext())) {
                // Only the reference is dropped here; no destroy call is made on the previous ad.
                // Unlike the conversation screen, a new load always starts while online.
                if (!(fragment.nativeAd == null)) {
                    fragment.nativeAd = null;
                }

                Context context = fragment.requireContext();
                String adUnitId = fragment.getString(R.string.native_advanced_id);
                // NativeAdHandler receives the loaded ad, and AdLoadFailureHandler below handles a
                // failed load.
                NativeAdHandler nativeAdListener = new NativeAdHandler(20, fragment);
                AdLoadFailureHandler adListener = new AdLoadFailureHandler(4, fragment);
                AdLoader adLoader = new AdLoader.Builder(context, adUnitId).forNativeAd(nativeAdListener).withAdListener(adListener).build();
                // A request already in flight is not repeated.
                if (adLoader.isLoading()) return;
                adLoader.loadAd(new AdRequest.Builder().build());
            } else {
                // No connection yet: retry loading the ad later
                Handler handler = fragment.handler;
                HomeRunnable runnable = fragment.loadAdRunnable;
                // Removing before posting keeps a single pending retry, repeated every 10 s while
                // offline.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 10000);
            }

        }
    }

    /**
     * Dismisses any progress dialog. Non-subscribers get a snackbar with a subscribe action;
     * subscribers are sent to the store's subscription page.
     */
    private static final class DismissProAd {
        static void invoke(HomeFragment fragment) {
            Preconditions.checkParameterIsNotNull("this$0", fragment);
            AppCompatDialog dialog = fragment.loadingDialog;
            if (!(dialog == null)) dialog.dismiss();
            if (!fragment.isSubscribed) {
                ViewDataBinding binding = fragment.binding;
                if (binding == null) {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }

                String str = "No active subscriptions";
                Snackbar subscribe = Snackbar.make(binding.getRoot(), str, Snackbar.LENGTH_LONG);
                String actionText = fragment.getString(R.string.subscribe);
                ClickHandler clickHandler = new ClickHandler(4, fragment);
                subscribe.setAction(actionText, clickHandler);
                subscribe.show();
            } else {
                Intent intent = new Intent("android.intent.action.VIEW");
                // The package name is added at runtime, so the page opens for whichever build is
                // installed.
                Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=remove_ads_subscription_5_dollar&package=" + fragment.requireContext().getPackageName());
                intent.setData(uri);
                fragment.startActivity(intent);
            }
        }
    }
}
