/*
 * Shows the launch screen: onCreate hides the system bars, reads three ad flags from Firebase
 * Remote Config and the subscription state from the app's settings store, prepares the word
 * database, then starts only the enabled ad loads when not subscribed. Timed BranchingTask runs
 * are posted on main-thread handlers, and the start button is revealed by showStartButton or
 * onActivityResult, then handled in onClick. A SharedPreferences listener, registered in onCreate
 * and removed in onDestroy, reacts to the is_subscribed key by tearing down or restarting the ad
 * flows. The cached flags and isSubscribed are shared state that onResume, onDestroy and the
 * listener read again.
 */
package com.taldavan.voicetranslator.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import app.mainui.SplashAppOpenAdLoader
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ActivityBranchingBinding
import app.ads.handlers.BranchingTask
import app.ads.handlers.InterstitialAdSetter
import app.ads.handlers.TaskListener
import app.ads.handlers.UpdateCallback
import callbacks.AdStatusCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateManager
import com.taldavan.voicetranslator.application.MainApplication
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R
import app.history.WordDatabaseHelper
import app.util.AppUtils

/**
 * This instance is its own click listener, the application's ad status callback and a preference
 * listener, so all three kinds of events act on the same state.
 */
class BranchingActivity : AppCompatActivity(), View.OnClickListener, AdStatusCallback,
    SharedPreferences.OnSharedPreferenceChangeListener {
    lateinit var binding: ActivityBranchingBinding
    @JvmField var appUpdateManager: AppUpdateManager? = null
    /**
     * Both handlers are created on the main looper in onCreate, and touching them earlier throws
     * because they are lateinit.
     */
    lateinit var adsHandler: Handler
    lateinit var appOpenHandler: Handler
    @JvmField var nativeAd: NativeAd? = null
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField var appOpenAd: SplashAppOpenAdLoader? = null
    /**
     * These four flags are filled once in onCreate and then read by onResume, onDestroy and the
     * preference listener instead of asking Remote Config again.
     */
    @JvmField var splashNativeEnabled: Boolean = false
    @JvmField var mainScreenInterEnabled: Boolean = false
    @JvmField var splashAppOpenEnabled: Boolean = false
    @JvmField var isSubscribed: Boolean = false

    /**
     * These are kept as fields so the same instances can be passed to removeCallbacks, since a
     * fresh BranchingTask would not match a pending post.
     */
    @JvmField val appOpenTimeoutTask = BranchingTask(this, 2)
    @JvmField val showAdsTask = BranchingTask(this, 3)

    fun showSplashNativeAd() {
        if (AppUtils.isNetworkConnected(this)) {
            binding.adContainer.visibility = View.VISIBLE
            // With no native ad held, a shimmer placeholder shows in the container; an ad already
            // held is destroyed and dropped.
            if (nativeAd == null) {
                binding.nativeAdBinding.loadingShimmer.startShimmer()
                binding.nativeAdBinding.loadingShimmer.visibility = View.VISIBLE

            } else {
                nativeAd?.destroy()
                nativeAd = null
            }
        } else {
            // Offline, the shimmer and container go to AppUtils.hideShimmer instead of waiting for
            // an ad.
            AppUtils.hideShimmer(
                binding.nativeAdBinding.loadingShimmer, binding.adContainer
            )
        }
    }

    fun loadInterstitialAd() {
        // This builds a default request with the unit id from resources, and the result arrives
        // later through InterstitialAdSetter, not as a return value.
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this, getString(R.string.interstitial_id), adRequest, InterstitialAdSetter(
                0, this
            )
        )
    }

    fun refreshAdsView() {
        if (AppUtils.isNetworkConnected(this)) {
            binding.adContainer.visibility = View.VISIBLE
            if (nativeAd == null) {
                binding.nativeAdBinding.loadingShimmer.startShimmer()
                binding.nativeAdBinding.loadingShimmer.visibility = View.VISIBLE
            } else {
                binding.nativeAdBinding.adView.visibility = View.VISIBLE
            }
        } else {
            AppUtils.hideShimmer(
                binding.nativeAdBinding.loadingShimmer, binding.adContainer
            )
        }
        // Removing first keeps at most one pending showAdsTask on adsHandler, so repeated calls
        // from onResume and the listener do not stack. A delay of 0 still runs only after the
        // current main-thread message finishes.
        adsHandler.removeCallbacks(showAdsTask)
        adsHandler.postDelayed(showAdsTask, 0)
    }

    /**
     * Runs the start task half a second after the start button is tapped.
     * */
    override fun onClick(v: View?) {
        // A new task is posted per tap, so two quick taps post two runs.
        if (v?.id == binding.getStartedButton.id) {
            Handler(Looper.getMainLooper()).postDelayed(
                BranchingTask(this, 1), 500
            )
        }
    }

    /**
     * Loads the enabled ads unless the user is subscribed.
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()


        val window = this.window
        val decorView = window.decorView
        // The system bars are hidden on the splash; a swipe shows them for a while.
        val windowController = WindowCompat.getInsetsController(window, decorView)

        windowController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowController.hide(WindowInsetsCompat.Type.systemBars())

        // Initialize components
        splashNativeEnabled =
            (application as MainApplication).firebaseRemoteConfig.getBoolean("splash_Native")
        // Each flag comes from the Remote Config held by MainApplication, and a key with no value
        // reads as false, which turns that ad off.
        mainScreenInterEnabled =
            (application as MainApplication).firebaseRemoteConfig.getBoolean("mainScreen_Int")
        splashAppOpenEnabled =
            (application as MainApplication).firebaseRemoteConfig.getBoolean("splash_AppOpen")

        // A missing appComponent or settingsStore leaves isSubscribed false, so ads are then
        // allowed.
        isSubscribed =
            (application as MainApplication).appComponent?.settingsStore?.isSubscribed() ?: false

        (application as MainApplication).appComponent?.start()

        // The handlers are created before the ad branches below, since the app open branch posts
        // to appOpenHandler.
        adsHandler = Handler(this.mainLooper)
        appOpenHandler = Handler(this.mainLooper)


        val myDatabaseHelper = WordDatabaseHelper(this)
        try {
            // If preparation throws, close is skipped, the error is only printed and startup goes
            // on.
            myDatabaseHelper.prepareDatabase()
            myDatabaseHelper.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        /**
         * inflate the binding for the activity_branching layout
         * */
        binding = DataBindingUtil.inflate<ActivityBranchingBinding>(
            layoutInflater,
            R.layout.activity_branching,
            null,
            false,
            null
        )!!

        // The binding must exist before the listener is registered and before the ad branches,
        // since both touch binding views.
        setContentView(binding.root)
        (application as MainApplication).appComponent?.settingsStore?.preferences?.registerOnSharedPreferenceChangeListener(
            this
        )

        if (!isSubscribed) {

            if (splashNativeEnabled) {
                showSplashNativeAd()
            } else {
                AppUtils.hideShimmer(
                    binding.nativeAdBinding.loadingShimmer, binding.adContainer
                )
            }

            if (mainScreenInterEnabled) {
                loadInterstitialAd()
            }

            if (splashAppOpenEnabled) {
                appOpenAd = SplashAppOpenAdLoader(this)

                // At 4500 ms this timeout fires 500 ms ahead of the 5000 ms task posted below.
                appOpenHandler.postDelayed(appOpenTimeoutTask, 4500)
            }

        } else {
            AppUtils.hideShimmer(
                binding.nativeAdBinding.loadingShimmer, binding.adContainer
            )
        }


        (application as MainApplication).adStatusCallback = this



        // This task is posted on a handler that is not kept, and it runs 5000 ms after onCreate
        // whether or not any ad was requested.
        Handler(this.mainLooper).postDelayed(BranchingTask(this, 0), 5000)

        binding.getStartedButton.setOnClickListener(this)
    }

    override fun onDestroy() {
        // This pairs with the registration in onCreate so the settings store stops calling back
        // into this activity.
        super.onDestroy()
        (application as MainApplication).appComponent?.settingsStore?.preferences?.unregisterOnSharedPreferenceChangeListener(
            this
        )

        // The native ad path runs in onCreate only with this flag; a later subscription leaves
        // a loaded ad in place, so the subscription state is not checked here.
        if (splashNativeEnabled) {
            nativeAd?.destroy()
            nativeAd = null
        }

    }

    override fun onResume() {
        super.onResume()
        // Update info is requested only when a manager has been assigned, and the result goes to
        // TaskListener on the main thread.
        appUpdateManager?.let {
            it.appUpdateInfo.addOnSuccessListener(
                TaskExecutors.MAIN_THREAD, TaskListener(0, UpdateCallback(this, 1))
            )
        }
        // These are the same conditions as the native branch of onCreate, so resuming refreshes
        // the ad area only when that path is active.
        if (!isSubscribed && splashNativeEnabled) {
            refreshAdsView()
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // A null key never matches, so such a change is ignored.
        if (key == "is_subscribed") {
            // The value is read with false as default, so an absent entry takes the unsubscribed
            // branch, and whichever branch runs supplies the toast text.
            val message = if (sharedPreferences.getBoolean(key, false)) {
                isSubscribed = true
                interstitialAd?.let { interstitialAd = null }
                // This cancels a pending app open timeout so it does not fire after ads are turned
                // off.
                appOpenHandler.removeCallbacks(appOpenTimeoutTask)
                appOpenAd?.let {
                    // The loader object stays, and only the ad it holds is dropped.
                    it.appOpenAd?.let { _ -> appOpenAd!!.appOpenAd = null }
                }
                AppUtils.hideShimmer(
                    binding.nativeAdBinding.loadingShimmer, binding.adContainer
                )
                getString(R.string.subscription_restored)
            } else {
                isSubscribed = false
                // This re-runs the onCreate ad flow from the cached flags. For native both calls
                // run, so the shimmer starts and showAdsTask is posted again.
                if (splashNativeEnabled) {
                    showSplashNativeAd()
                    refreshAdsView()
                }
                if (mainScreenInterEnabled) {
                    loadInterstitialAd()
                }
                if (splashAppOpenEnabled) {
                    appOpenAd = SplashAppOpenAdLoader(this)
                    appOpenHandler.postDelayed(appOpenTimeoutTask, 4500)
                }
                getString(R.string.unsubscribed)
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun showStartButton() {
        binding.contentProgress.visibility = View.GONE
        binding.getStartedButton.visibility = View.VISIBLE
    }

    /** Request code 1000 shows the start button. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes only reach the superclass.
        if (requestCode == 1000) showStartButton()
    }
}
