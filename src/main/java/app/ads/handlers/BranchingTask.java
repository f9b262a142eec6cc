package app.ads.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.RemoteException;

import androidx.appcompat.widget.l4_2;

import c4.a3_2;
import c4.e0_2;
import c4.o2_2;
import c4.p2_2;

import com.google.android.gms.internal.ads.ai;
import com.google.android.gms.internal.ads.cl;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.BranchingActivity;
import com.taldavan.voicetranslator.activity.MainActivity;

import e4.f0_2;

import app.mainui.SplashAppOpenAdLoader;
import app.ui.binding.ActivityBranchingBinding;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable type for several BranchingActivity actions, chosen by type; 2 and any unlisted
 * value both show the app-open ad.
 */
public final class BranchingTask implements Runnable {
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
                if (branchingActivity.appUpdateManager == null) {
                    l4_2 factoryHolder;
                    // Lazily creates the shared update manager factory.
                    synchronized (y6.b_2.class) {
                        if (y6.b_2.a == null) {
                            Context applicationContext = branchingActivity.getApplicationContext();
                            androidx.emoji2.text.p_2 contextHolder = new androidx.emoji2.text.p_2(applicationContext == null ? branchingActivity : applicationContext, 1);
                            y6.b_2.a = new l4_2(contextHolder);
                        }
                        factoryHolder = y6.b_2.a;
                    }
                    y6.d_2 createdManager = (y6.d_2) ((z6.c_2) factoryHolder.D).a();
                    Intrinsics.checkNotNullExpressionValue(createdManager, "create(this)");
                    branchingActivity.appUpdateManager = createdManager;
                }
                y6.d_2 updateManager = (y6.d_2) branchingActivity.appUpdateManager;
                // Fails with a NullPointerException if the manager is still missing.
                if (updateManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
                v5.s_2 updateInfoTask = updateManager.a();
                Intrinsics.checkNotNullExpressionValue(updateInfoTask, "appUpdateManager.appUpdateInfo");
                TaskListener successListener = new TaskListener(1, new UpdateCallback(branchingActivity, 0));
                v5.r_2 executor = v5.j_2.a;
                // Success goes to UpdateCallback type 0. The other two listeners both end by
                // showing the start button.
                updateInfoTask.c(executor, successListener);
                updateInfoTask.a(executor, new BranchingAdListener(branchingActivity));
                updateInfoTask.l(new BranchingAdListener(branchingActivity));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(branchingActivity, "this$0");
                InterstitialAd interstitialAd = branchingActivity.interstitialAd;
                // The callback is attached before the ad is shown and before the activity
                // finishes.
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new NavigationCallback(0, branchingActivity));
                }
                branchingActivity.startActivity(new Intent(branchingActivity, MainActivity.class));
                // The interstitial is shown only to non-subscribers with mainScreenInterEnabled
                // set, and only if one has loaded.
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
                    ActivityBranchingBinding splashBindingBase = branchingActivity.binding;
                    if (splashBindingBase != null) {
                        splashBindingBase.adContainer.setVisibility(0);
                        String string = branchingActivity.getString(R.string.native_advanced_id);
                        android.support.v4.media.b_2 clientFactory = c4.o_2.f.b;
                        cl adapterCreator = new cl();
                        e0_2 loaderBuilder = (e0_2) new c4.j_2(clientFactory, branchingActivity, string, adapterCreator).d(branchingActivity, false);
                        BranchingAdListener adListener = new BranchingAdListener(branchingActivity);
                        // A failure to register a listener is logged and loading goes on without
                        // it.
                        try {
                            loaderBuilder.P2(new ai(1, adListener));
                        } catch (RemoteException e) {
                            f0_2.k("Failed to add google native ad listener", e);
                        }
                        AdLoadFailureHandler failureHandler = new AdLoadFailureHandler(0, branchingActivity);
                        try {
                            loaderBuilder.b2(new a3_2(failureHandler));
                        } catch (RemoteException e) {
                            f0_2.k("Failed to set AdListener.", e);
                        }
                        v3.e_2 adLoader;
                        try {
                            adLoader = new v3.e_2(branchingActivity, loaderBuilder.b());
                        } catch (RemoteException e) {
                            f0_2.h("Failed to build AdLoader.", e);
                            // If building fails, a loader around a placeholder is used, so
                            // adLoader is never null below.
                            adLoader = new v3.e_2(branchingActivity, new o2_2(new p2_2()));
                        }
                        // A load is requested only when a() returns false.
                        if (!adLoader.a()) {
                            adLoader.b(new v3.f_2(new k2.f_2(12)));
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Handler handler = branchingActivity.adsHandler;
                if (handler != null) {
                    BranchingTask showAdsTask = branchingActivity.showAdsTask;
                    // When offline, any pending copy of showAdsTask is removed first so at most
                    // one is queued. It then retries after 10000 ms.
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
