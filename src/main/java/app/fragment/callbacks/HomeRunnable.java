/*
 * Runs one of two home-screen tasks, chosen by the action number: action 0 reloads the native ad,
 * and every other value closes the loading dialog and then reacts to the subscription state. While
 * online, reloading destroys the held ad and starts a new load, sending loaded ads to
 * NativeAdHandler and failures to AdLoadFailureHandler. While offline, it reposts the fragment's
 * loadAdRunnable on its handler after ten seconds. The subscription task offers a subscribe action
 * to users without a subscription and opens the store's subscription page for those who have one.
 */
package app.fragment.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import adsclient.AdClientBuilder;
import adsclient.AdClientRegistry;
import adsclient.AdListenerAdapter;
import adsclient.AdLoaderBuilderDelegate;
import adsclient.AdLoaderBuilderTask;
import adsclient.AdapterCreator;
import adsclient.EmptyAdLoader;
import adsclient.EmptyAdLoaderBuilder;
import adsclient.NativeAdListenerWrapper;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.fragment.HomeFragment;

import adslog.AdsLogger;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.ads.handlers.AdLoadFailureHandler;
import app.clicks.ClickHandler;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.NativeAdHandler;
import app.util.AppUtils;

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
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (AppUtils.isNetworkConnected(fragment.requireContext())) {
                // The previous ad is destroyed and dropped. Unlike the conversation screen, a new
                // load always starts while online.
                if (!(fragment.nativeAd == null)) {
                    fragment.nativeAd.destroy();
                    fragment.nativeAd = null;
                }

                // The ad unit id comes from the native_advanced_id string resource, and the
                // builder task uses the shared client builder from AdClientRegistry.
                Context context = fragment.requireContext();
                String adUnitId = fragment.getString(R.string.native_advanced_id);
                AdClientBuilder clientBuilder = AdClientRegistry.instance.clientBuilder;
                AdapterCreator adapterCreator = new AdapterCreator();
                AdLoaderBuilderDelegate builder = (AdLoaderBuilderDelegate) new AdLoaderBuilderTask(clientBuilder, context, adUnitId, adapterCreator).create(context, false);
                // Loaded ads are delivered to a NativeAdHandler created with code 20 for this
                // fragment.
                NativeAdHandler nativeAdListener = new NativeAdHandler(20, fragment);
                try {
                    builder.addNativeAdListener(new NativeAdListenerWrapper(1, nativeAdListener));
                } catch (RemoteException e) {
                    AdsLogger.warn("Failed to add google native ad listener", e);
                }
                // Load failures go to AdLoadFailureHandler with code 4 for this fragment.
                AdLoadFailureHandler adListener = new AdLoadFailureHandler(4, fragment);
                try {
                    builder.setAdListener(new AdListenerAdapter(adListener));
                } catch (RemoteException e) {
                    AdsLogger.warn("Failed to set AdListener.", e);
                }
                AdLoader adLoader;
                try {
                    // If building throws, a loader over an empty delegate is used, so the calls
                    // below still have an object to act on.
                    adLoader = new AdLoader(context, builder.build());
                } catch (RemoteException e) {
                    AdsLogger.error("Failed to build AdLoader.", e);
                    EmptyAdLoaderBuilder emptyBuilder = new EmptyAdLoaderBuilder();
                    adLoader = new AdLoader(context, new EmptyAdLoader(emptyBuilder));
                }
                if (adLoader.isLoading()) return;
                adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
            } else {
                // No connection yet: retry loading the ad later
                Handler handler = fragment.handler;
                HomeRunnable runnable = fragment.loadAdRunnable;
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 10000);
            }

        }
    }

    private static final class DismissProAd {
        static void invoke(HomeFragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The loading dialog may be null. When present, it is dismissed whether or not the
            // user is subscribed.
            AppCompatDialog dialog = fragment.loadingDialog;
            if (!(dialog == null)) dialog.dismiss();
            if (!fragment.isSubscribed) {
                ViewDataBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                String str = "No active subscriptions";
                // The message text is fixed, while the action label comes from the subscribe
                // string resource.
                Snackbar subscribe = Snackbar.make(binding.getRoot(), str, Snackbar.LENGTH_LONG);
                String actionText = fragment.getString(R.string.subscribe);
                // This ClickHandler, created with code 4, performs the subscribe action when the
                // button is pressed.
                ClickHandler clickHandler = new ClickHandler(4, fragment);
                // Reaches the action button through the snackbar view's first child, cast to
                // SnackbarContentLayout, so this depends on that internal layout.
                Button actionView = ((SnackbarContentLayout) ((ViewGroup) subscribe.getView()).getChildAt(0)).getActionView();
                // Empty action text hides the button and clears its listener, so no stale action
                // can fire. The action runs the click handler, then dismisses the snackbar.
                if (!TextUtils.isEmpty(actionText)) {
                    actionView.setVisibility(View.VISIBLE);
                    actionView.setText(actionText);
                    actionView.setOnClickListener(v -> { clickHandler.onClick(v); subscribe.dismiss(); });
                } else {
                    actionView.setVisibility(View.GONE);
                    actionView.setOnClickListener(null);
                }
                subscribe.show();
            } else {
                // Subscribed users are sent to the store's subscription management page, with the
                // app's package name appended to the query. If no app handles the VIEW intent,
                // startActivity throws ActivityNotFoundException.
                Intent intent = new Intent("android.intent.action.VIEW");
                Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=remove_ads_subscription_5_dollar&package=" + fragment.requireContext().getPackageName());
                intent.setData(uri);
                fragment.startActivity(intent);
            }
        }
    }
}
