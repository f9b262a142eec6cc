package com.taldavan.voicetranslator.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import app.runnables.ScreenRunnable
import androidx.databinding.e_2
import androidx.fragment.app.b0_2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import app.menu.ImageOptionsBottomSheet
import app.menu.SubscriptionBottomSheet
import app.menu.WatchVideoBottomSheet
import app.fragment.callbacks.RewardedAdCallback
import app.ui.binding.MainContentBinding
import listener.MenuOptionSelectedListener
import app.util.AppUtils

import app.util.AppHelpers
import com.taldavan.voicetranslator.activity.MainActivity
import com.taldavan.voicetranslator.application.MainApplication

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R

/**
 * The fragment listens to shared preferences from N until P, keeping the subscription state and
 * the ad display in sync.
 */
class RealTimeOptionsFragment : b0_2(), View.OnClickListener, MenuOptionSelectedListener, SharedPreferences.OnSharedPreferenceChangeListener {

    companion object {
        const val OPTION_NONE = 0
    }

    @JvmField var bottomSheetShown: Boolean = false
    lateinit var binding: MainContentBinding
    private lateinit var watchVideoOrSubscribeBottomSheet: WatchVideoBottomSheet

    @JvmField var adLoader: NativeAd? = null
    private var isNativeAdsEnabled: Boolean = false
    private var isSubscribed: Boolean = false
    /**
     * The handler is bound to the main looper, so the refresh runs on the UI thread.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var adDisplayMode: Int = 1
    private var isRewardedAdsEnabled: Boolean = true

    override fun O(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = e_2.k(inflater, com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R.layout.fragment_real_time_options, null, false, null) as MainContentBinding
        binding.lifecycleOwner = D()
        return binding.root
    }

    override fun P() {
        super.P()
        (c0().getApplication() as MainApplication).appOpenAdManager?.settingsStore?.preferences?.unregisterOnSharedPreferenceChangeListener(this)
        // This uses the same condition as U, so teardown happens only when ads were set up.
        if (!isSubscribed && isNativeAdsEnabled) {
            adLoader?.destroy()
            adLoader = null
            handler.removeCallbacks(refreshAdRunnable)
        }
    }

    override fun U() {
        super.U()
        if (!isSubscribed && isNativeAdsEnabled) {
            if (AppUtils.isNetworkConnected(e0())) {
                binding.contentLayout.setVisibility(View.VISIBLE)
                // With no loaded ad the shimmer placeholder runs; otherwise the existing ad view
                // is revealed.
                if (adLoader == null) {
                    binding.nativeAd.shimmerLayout.startShimmer()
                    binding.nativeAd.shimmerLayout.visibility = View.VISIBLE
                } else {
                    binding.nativeAd.adView.visibility = View.VISIBLE
                }
            } else {
                AppUtils.hideShimmer(binding.nativeAd.shimmerLayout, binding.contentLayout)
            }
            // Removing before posting keeps repeated U calls from queuing duplicate refreshes. A
            // delay of 0 runs it on the next main-loop pass.
            handler.removeCallbacks(refreshAdRunnable)
            handler.postDelayed(refreshAdRunnable, 0)
        }
    }

    override fun Y(view: View) {
        if (!isSubscribed && isNativeAdsEnabled) {
            if (AppUtils.isNetworkConnected(e0())) {
                binding.contentLayout.setVisibility(View.VISIBLE)
                if (adLoader == null) {
                    binding.nativeAd.shimmerLayout.startShimmer()
                    binding.nativeAd.shimmerLayout.visibility = View.VISIBLE
                } else {
                    adLoader?.destroy()
                    adLoader = null
                }
            } else {
                AppUtils.hideShimmer(binding.nativeAd.shimmerLayout, binding.contentLayout)
            }
        } else {
            AppUtils.hideShimmer(binding.nativeAd.shimmerLayout, binding.contentLayout)
        }
        binding.bottomCard.setOnClickListener(this)
        binding.topCard.setOnClickListener(this)
    }

    // Posted on resume, removed on pause or once subscribed
    @JvmField val refreshAdRunnable: Runnable = ScreenRunnable(17, this)

    override fun handleOptionSelected(option: Int) {
        // Name of the option picked in the bottom sheet
        val findOptionValFromPos = AppHelpers.watchVideoOptionName(option)
        // Any other option name is ignored and the sheet stays open.
        if (findOptionValFromPos =="REWARDED_AD") {
            watchVideoOrSubscribeBottomSheet.m0()
            // When offline, no rewarded request is made and only a toast is shown.
            if (AppUtils.isNetworkConnected(e0())) {
                (c0() as MainActivity).setSubScreenVisible(true)
                val adRequest = AdRequest.Builder()
                RewardedAd.load(e0(), C(R.string.admob_rewarded_ad), adRequest.build(), RewardedAdCallback(this))
            } else {
                Toast.makeText(e0(), "Video failed to load due to no internet connectivity", Toast.LENGTH_SHORT).show()
            }
        } else if (findOptionValFromPos == "SUBSCRIBE") {
            watchVideoOrSubscribeBottomSheet.m0()
            SubscriptionBottomSheet().show(u(), null)
        }
    }

    fun showWatchVideoOrSubscribeSheet() {
        // Dismiss any sheet already showing so that only one is open. The isInitialized check
        // guards the lateinit field before its first assignment.
        if (::watchVideoOrSubscribeBottomSheet.isInitialized && watchVideoOrSubscribeBottomSheet.J()) watchVideoOrSubscribeBottomSheet.m0()
        if (!u().isDestroyed) {
            if (!u().isStateSaved) {
                watchVideoOrSubscribeBottomSheet = WatchVideoBottomSheet()
                watchVideoOrSubscribeBottomSheet.videoListener = this
                watchVideoOrSubscribeBottomSheet.s0(u(), null)
            } else {
                watchVideoOrSubscribeBottomSheet = WatchVideoBottomSheet()
                watchVideoOrSubscribeBottomSheet.videoListener = this
            }
        }
    }

    override fun onClick(view: View?) {
        if (view?.id == binding.bottomCard.getId()) {
            // Unsubscribed users with rewarded ads enabled get the sheet instead of the action.
            // The return skips navigation until bottomSheetShown is set.
            if (!isSubscribed && isRewardedAdsEnabled && !bottomSheetShown) {
                showWatchVideoOrSubscribeSheet()
                return
            }
            NavHostFragment.findNavController(this).navigate(ActionOnlyNavDirections(R.id.action_real_time_options_fragment_to_real_time_activity))
        }else if (view?.id == binding.topCard.getId()) {
            if (!isSubscribed && isRewardedAdsEnabled && !bottomSheetShown) {
                showWatchVideoOrSubscribeSheet()
                return
            }
            ImageOptionsBottomSheet().s0(u(), null)
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        // Only this key matters. Subscribing destroys the loaded ad, cancels the refresh and hides
        // the ad area at once. Unsubscribing only clears the flag, so ads return only when U next
        // runs.
        if (key=="is_subscribed") {
            val isSubscribed1 = sharedPreferences.getBoolean(key, false)
            if (isSubscribed1) {
                isSubscribed = true
                adLoader?.destroy()
                adLoader = null
                handler.removeCallbacks(refreshAdRunnable)
                AppUtils.hideShimmer(binding.nativeAd.shimmerLayout, binding.contentLayout)
            } else {
                isSubscribed = false
            }
        }
    }

    override fun N(bundle: Bundle?) {
        super.N(bundle)
        // The !! throws if appOpenAdManager or its settingsStore is null, so both must exist
        // before this fragment is created.
        isSubscribed = (c0().getApplication() as MainApplication).appOpenAdManager?.settingsStore?.isSubscribed()!!
        isNativeAdsEnabled = (c0().getApplication() as MainApplication).getFirebaseRemoteConfig().getBoolean("realtime_Native")
        isRewardedAdsEnabled = (c0().getApplication() as MainApplication).getFirebaseRemoteConfig().getBoolean("realtime_Rewarded")
        j0(AppUtils.createDefaultDelayConfig())
        k0(AppUtils.createDefaultDelayConfig())
        (c0().getApplication() as MainApplication).appOpenAdManager?.settingsStore?.preferences?.registerOnSharedPreferenceChangeListener(this)
    }
}
