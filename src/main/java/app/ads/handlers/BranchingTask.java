/*
 * Runs one startup step for a BranchingActivity, chosen by the type given at construction. Type 0
 * fetches app update info and routes the result to UpdateCallback and BranchingAdListener. Type 1
 * opens MainActivity, may show the loaded interstitial, and finishes. Type 3 loads a native ad
 * when online and otherwise reschedules the activity's showAdsTask. Type 2 and any other value
 * show the app open ad. All branches read and write the activity's fields directly, and a field
 * that should already be set but is null makes the branch throw
 * UninitializedPropertyAccessException.
 */
package app.ads.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;

import adsclient.AdClientBuilder;
import adsclient.AdClientRegistry;
import adsclient.AdListenerAdapter;
import adsclient.AdLoaderBuilderDelegate;
import adsclient.AdLoaderBuilderTask;
import adsclient.AdapterCreator;
import adsclient.EmptyAdLoader;
import adsclient.EmptyAdLoaderBuilder;
import adsclient.NativeAdListenerWrapper;
import appupdate.ContextModule;
import appupdate.UpdateComponent;
import appupdate.UpdateComponentHolder;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.BranchingActivity;
import com.taldavan.voicetranslator.activity.MainActivity;

import java.util.concurrent.Executor;

import adslog.AdsLogger;

import app.mainui.SplashAppOpenAdLoader;
import app.ui.binding.ActivityBranchingBinding;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BranchingTask implements Runnable {
    /**
     * Chooses the branch in run; any value other than 0, 1 and 3 behaves like 2.
     */
    public final int type;

    public final BranchingActivity activity;

    public BranchingTask(BranchingActivity branchingActivity, int type) {
        this.type = type;
        this.activity = branchingActivity;
    }

    @Override
    public final void run() {
        int type = this.type;
        BranchingActivity branchingActivity = this.activity;
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(branchingActivity, "this$0");
                // The manager is created only on the first run of this branch and is kept in the
                // activity for later runs.
                if (branchingActivity.appUpdateManager == null) {
                    UpdateComponent factoryHolder;
                    // Lazily creates the shared update manager factory.
                    synchronized (UpdateComponentHolder.class) {
                        if (UpdateComponentHolder.component == null) {
                            Context applicationContext = branchingActivity.getApplicationContext();
                            // Prefers the application context and falls back to the activity when
                            // getApplicationContext returns null.
                            ContextModule contextHolder = new ContextModule(applicationContext == null ? branchingActivity : applicationContext);
                            UpdateComponentHolder.component = new UpdateComponent(contextHolder);
                        }
                        factoryHolder = UpdateComponentHolder.component;
                    }
                    AppUpdateManager createdManager = factoryHolder.managerProvider.get();
                    Intrinsics.checkNotNullExpressionValue(createdManager, "create(this)");
                    branchingActivity.appUpdateManager = createdManager;
                }
                AppUpdateManager updateManager = branchingActivity.appUpdateManager;
                if (updateManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
                Task<AppUpdateInfo> updateInfoTask = updateManager.getAppUpdateInfo();
                Intrinsics.checkNotNullExpressionValue(updateInfoTask, "appUpdateManager.appUpdateInfo");
                // On success, the AppUpdateInfo goes through TaskListener to UpdateCallback type
                // 0, which either starts an immediate update or shows the start button.
                TaskListener successListener = new TaskListener(1, new UpdateCallback(branchingActivity, 0));
                Executor executor = TaskExecutors.MAIN_THREAD;
                // Success and failure listeners run on the main-thread executor, while the cancel
                // listener is registered without an executor.
                updateInfoTask.addOnSuccessListener(executor, successListener);
                updateInfoTask.addOnFailureListener(executor, new BranchingAdListener(branchingActivity));
                updateInfoTask.addOnCanceledListener(new BranchingAdListener(branchingActivity));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(branchingActivity, "this$0");
                InterstitialAd interstitialAd = branchingActivity.interstitialAd;
                if (interstitialAd != null) {
                    // The callback is attached before show so that it is in place when the ad
                    // reports its full-screen events.
                    interstitialAd.setFullScreenContentCallback(new NavigationCallback(0, branchingActivity));
                }
                // MainActivity starts before any interstitial is shown, and the activity finishes
                // on every path through this branch.
                branchingActivity.startActivity(new Intent(branchingActivity, MainActivity.class));
                // The ad is shown only when the user is not subscribed, mainScreenInterEnabled is
                // set and an ad is loaded; otherwise navigation happens with no ad.
                if (!branchingActivity.isSubscribed && branchingActivity.mainScreenInterEnabled) {
                    InterstitialAd pendingAd = branchingActivity.interstitialAd;
                    if (pendingAd != null) {
                        pendingAd.show(branchingActivity);
                    }
                }
                branchingActivity.finish();
                return;
            }
            case 2: {
                // Identical to the default branch: a null appOpenAd throws instead of the ad being
                // skipped.
                Intrinsics.checkNotNullParameter(branchingActivity, "this$0");
                SplashAppOpenAdLoader appOpenAdManager = branchingActivity.appOpenAd;
                if (appOpenAdManager != null) {
                    appOpenAdManager.showAdIfAvailable(branchingActivity);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("branchingAppOpenAdManager");
                    throw null;
                }
            }
            case 3: {
                Intrinsics.checkNotNullParameter(branchingActivity, "this$0");
                if (AppUtils.isNetworkConnected(branchingActivity)) {
                    // Destroys an earlier native ad and drops it before loading a new one.
                    if (branchingActivity.nativeAd != null) {
                        branchingActivity.nativeAd.destroy();
                        branchingActivity.nativeAd = null;
                    }
                    ActivityBranchingBinding binding = branchingActivity.binding;
                    if (binding != null) {
                        binding.adContainer.setVisibility(View.VISIBLE);
                        // The loader targets the native ad unit id held in string resources.
                        String adUnitId = branchingActivity.getString(R.string.native_advanced_id);
                        AdClientBuilder clientFactory = AdClientRegistry.instance.clientBuilder;
                        AdapterCreator adapterCreator = new AdapterCreator();
                        // The create result is cast to AdLoaderBuilderDelegate, and any other type
                        // throws ClassCastException.
                        AdLoaderBuilderDelegate loaderBuilder = (AdLoaderBuilderDelegate) new AdLoaderBuilderTask(clientFactory, branchingActivity, adUnitId, adapterCreator).create(branchingActivity, false);
                        BranchingAdListener adListener = new BranchingAdListener(branchingActivity);
                        try {
                            // Registration failures are only logged, so the load still goes ahead
                            // without that listener.
                            loaderBuilder.addNativeAdListener(new NativeAdListenerWrapper(1, adListener));
                        } catch (RemoteException e) {
                            AdsLogger.warn("Failed to add google native ad listener", e);
                        }
                        // AdLoadFailureHandler type 0, wrapped in an AdListenerAdapter, receives
                        // the loader's ad events for this activity.
                        AdLoadFailureHandler failureHandler = new AdLoadFailureHandler(0, branchingActivity);
                        try {
                            loaderBuilder.setAdListener(new AdListenerAdapter(failureHandler));
                        } catch (RemoteException e) {
                            AdsLogger.warn("Failed to set AdListener.", e);
                        }
                        AdLoader adLoader;
                        try {
                            adLoader = new AdLoader(branchingActivity, loaderBuilder.build());
                        } catch (RemoteException e) {
                            AdsLogger.error("Failed to build AdLoader.", e);
                            // A failed build falls back to an AdLoader around an EmptyAdLoader, so
                            // the code below always has a loader to call.
                            adLoader = new AdLoader(branchingActivity, new EmptyAdLoader(new EmptyAdLoaderBuilder()));
                        }
                        // A load is requested only when isLoading() returns false.
                        if (!adLoader.isLoading()) {
                            // Sends a request built from a fresh, unconfigured AdRequest.Builder.
                            adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // When offline, nothing is loaded. Instead, showAdsTask is removed from adsHandler
                // and posted again 10000 ms later, so repeated offline runs do not stack pending
                // copies of it.
                Handler handler = branchingActivity.adsHandler;
                if (handler != null) {
                    BranchingTask showAdsTask = branchingActivity.showAdsTask;
                    handler.removeCallbacks(showAdsTask);
                    handler = branchingActivity.adsHandler;
                    if (handler != null) {
                        handler.postDelayed(showAdsTask, 10000);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adsHandler");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adsHandler");
                    throw null;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(branchingActivity, "this$0");
                SplashAppOpenAdLoader appOpenAdManager = branchingActivity.appOpenAd;
                if (appOpenAdManager != null) {
                    appOpenAdManager.showAdIfAvailable(branchingActivity);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("branchingAppOpenAdManager");
                    throw null;
                }
            }
        }
    }
}
