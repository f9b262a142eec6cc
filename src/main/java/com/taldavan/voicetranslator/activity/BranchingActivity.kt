package com.taldavan.voicetranslator.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.mainui.AppOpenAdManager
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.SplashBindingBase
import app.ads.handlers.BranchingTask
import app.ads.handlers.ClearableSetter
import app.ads.handlers.TaskListener
import app.ads.handlers.UpdateCallback
import builder.AdRequestBuilder
import callback.AdStatusCallback
import com.taldavan.voicetranslator.application.MainApplication
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R
import controller.WindowController
import app.history.WordDatabaseHelper
import edgetoedge.EdgeToEdgeApi
import edgetoedge.EdgeToEdgeApi31
import interstitial.InterstitialAd
import nativead.NativeAdHandle
import remoteconfig.RemoteConfigSource
import request.AdRequest
import tasks.MainThreadExecutor
import app.util.AppUtils
import windowcontroller.Api23WindowController
import windowcontroller.Api26WindowController
import windowcontroller.Api30WindowController
import windowcontroller.LegacyWindowController

class BranchingActivity : AppCompatActivity(), View.OnClickListener, AdStatusCallback,
    SharedPreferences.OnSharedPreferenceChangeListener {
    lateinit var binding: SplashBindingBase
    var remoteConfig: RemoteConfigSource? = null
    lateinit var adsHandler: Handler
    lateinit var appOpenHandler: Handler
    var nativeAd: NativeAdHandle? = null
    var interstitialAd: InterstitialAd? = null
    var appOpenAd: AppOpenAdManager? = null
    var splashNativeEnabled: Boolean = false
    var mainScreenInterEnabled: Boolean = false
    var splashAppOpenEnabled: Boolean = false
    var isSubscribed: Boolean = false

    /**
     * Kept as fields so the same instances can later be passed to removeCallbacks; tasks created
     * inline elsewhere cannot be cancelled.
     */
    val appOpenTimeoutTask = BranchingTask(this, 0x00000002)
    val showAdsTask = BranchingTask(this, 0x00000003)

    fun showSplashNativeAd() {
        if (AppUtils.isNetworkConnected(this)) {
            binding.rlAdContainer.visibility = View.VISIBLE
            // With no native ad held, a shimmer placeholder shows in the container; an ad already
            // held is dropped.
            if (nativeAd == null) {
                binding.llNativeAdSplash.slNativeAd.startShimmer()
                binding.llNativeAdSplash.slNativeAd.visibility = View.VISIBLE

            } else {
                nativeAd = null
            }
        } else {
            // Offline, the shimmer and its container are hidden instead.
            AppUtils.hideShimmer(
                binding.llNativeAdSplash.slNativeAd, binding.rlAdContainer
            )
        }
    }

    fun loadInterstitialAd() {
        val adRequest = AdRequest(AdRequestBuilder(12))
        InterstitialAd.load(
            this, getString(R.string.interstitial_id), adRequest, ClearableSetter(
                0, this
            )
        )
    }

    fun refreshAdsView() {
        if (AppUtils.isNetworkConnected(this)) {
            binding.rlAdContainer.visibility = View.VISIBLE
            if (nativeAd == null) {
                binding.llNativeAdSplash.slNativeAd.startShimmer()
                binding.llNativeAdSplash.slNativeAd.visibility = View.VISIBLE
            } else {
                binding.llNativeAdSplash.nativeAdView.visibility = View.VISIBLE
            }
        } else {
            AppUtils.hideShimmer(
                binding.llNativeAdSplash.slNativeAd, binding.rlAdContainer
            )
        }
        // Removing before posting keeps at most one showAdsTask pending when onResume runs
        // repeatedly; a delay of 0 still runs it only after the current main-thread message
        // finishes.
        adsHandler.removeCallbacks(showAdsTask)
        adsHandler.postDelayed(showAdsTask, 0)
    }

    /**
     * Runs the start task half a second after the start button is tapped.
     * */
    override fun onClick(v: View?) {
        if (v?.id == binding.getStartedButton.id) {
            // Each tap posts a new task that cannot be cancelled, so repeated taps within half a
            // second queue several.
            Handler(Looper.getMainLooper()).postDelayed(
                BranchingTask(this, 0x00000001), 500
            )
        }
    }

    /**
     * Loads the enabled ads unless the user is subscribed.
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val edgeToEdge =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                EdgeToEdgeApi31(this)
            } else {
                EdgeToEdgeApi(this)
            }

        edgeToEdge.enable()


        val window = this.window
        val decorView = window.decorView
        // Branches are checked from the highest API level down, so each device gets the newest
        // controller it supports.
        val windowController: WindowController = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                Api30WindowController(window)
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                Api26WindowController(window, decorView)
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                Api23WindowController(window, decorView)
            }

            else -> {
                LegacyWindowController(window, decorView)
            }
        }

        windowController.configure()
        windowController.applyInsets()

        // Initialize components
        splashNativeEnabled =
            (application as MainApplication).firebaseRemoteConfig.getFlag("splash_Native")
        mainScreenInterEnabled =
            (application as MainApplication).firebaseRemoteConfig.getFlag("mainScreen_Int")
        splashAppOpenEnabled =
            (application as MainApplication).firebaseRemoteConfig.getFlag("splash_AppOpen")

        // A missing manager or settings counts as not subscribed, so the enabled ads still load.
        isSubscribed =
            (application as MainApplication).appOpenAdManager?.settings?.isSubscribed ?: false

        (application as MainApplication).appOpenAdManager?.start()

        // Both handlers run on the main looper, so their tasks may touch views.
        adsHandler = Handler(this.mainLooper)
        appOpenHandler = Handler(this.mainLooper)


        val myDatabaseHelper = WordDatabaseHelper(this)
        // A failure to prepare the database is only logged, and startup continues.
        try {
            myDatabaseHelper.prepareDatabase()
            myDatabaseHelper.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        /**
         * inflate the binding for the activity_branching layout
         * */
        binding = DataBindingUtil.inflate<SplashBindingBase>(
            layoutInflater,
            R.layout.activity_branching,
            null,
            false,
            null
        )!!

        // Binding is set before the preference listener is registered, because
        // onSharedPreferenceChanged reads binding views.
        setContentView(binding.root)
        (application as MainApplication).appOpenAdManager?.settings?.prefs?.registerOnSharedPreferenceChangeListener(
            this
        )

        if (!isSubscribed) {

            if (splashNativeEnabled) {
                showSplashNativeAd()
            } else {
                AppUtils.hideShimmer(
                    binding.llNativeAdSplash.slNativeAd, binding.rlAdContainer
                )
            }

            if (mainScreenInterEnabled) {
                loadInterstitialAd()
            }

            if (splashAppOpenEnabled) {
                appOpenAd = AppOpenAdManager(this)

                // Posted on appOpenHandler so that turning on a subscription can cancel it, and
                // 4500 ms puts it before the 5000 ms task posted at the end of onCreate.
                appOpenHandler.postDelayed(appOpenTimeoutTask, 4500)
            }

        } else {
            AppUtils.hideShimmer(
                binding.llNativeAdSplash.slNativeAd, binding.rlAdContainer
            )
        }


        (application as MainApplication).adStatusCallback = this



        // Posted on a fresh Handler with no reference kept, so it always runs 5 s after creation,
        // whether or not the user is subscribed.
        Handler(this.mainLooper).postDelayed(BranchingTask(this, 0x00000000), 5000)

        binding.getStartedButton.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        (application as MainApplication).appOpenAdManager?.settings?.prefs?.unregisterOnSharedPreferenceChangeListener(
            this
        )

        // Same condition under which the native ad path runs in onCreate.
        if (!isSubscribed && splashNativeEnabled) {
            nativeAd?.destroy()
            nativeAd = null
        }

    }

    override fun onResume() {
        super.onResume()
        remoteConfig?.let {
            it.fetchTask().addOnSuccessListener(
                MainThreadExecutor.MAIN_THREAD, TaskListener(UpdateCallback(this, 1))
            )
        }
        if (!isSubscribed && splashNativeEnabled) {
            refreshAdsView()
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        // Only the subscription key is handled. The ad flags are the ones read in onCreate and are
        // not re-read here.
        if (key == "is_subscribed") {
            val message = if (sharedPreferences.getBoolean(key, false)) {
                isSubscribed = true
                interstitialAd?.let { interstitialAd = null }
                // Stops the pending app-open timeout once the user is subscribed.
                appOpenHandler.removeCallbacks(appOpenTimeoutTask)
                appOpenAd?.let {
                    it.appOpenAd?.let { _ -> appOpenAd!!.appOpenAd = null }
                }
                AppUtils.hideShimmer(
                    binding.llNativeAdSplash.slNativeAd, binding.rlAdContainer
                )
                getString(R.string.subscription_restored)
            } else {
                isSubscribed = false
                if (splashNativeEnabled) {
                    showSplashNativeAd()
                    refreshAdsView()
                }
                if (mainScreenInterEnabled) {
                    loadInterstitialAd()
                }
                if (splashAppOpenEnabled) {
                    appOpenAd = AppOpenAdManager(this)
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
        // The result code is ignored; only the request code decides.
        if (requestCode == 1000) showStartButton()
    }


    companion object {
        const val DEFAULT_INT = 0x00000000

    }

}
