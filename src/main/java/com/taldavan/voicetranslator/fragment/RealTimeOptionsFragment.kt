package com.taldavan.voicetranslator.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.b_2
import androidx.databinding.e_2
import androidx.fragment.app.b0_2

import adbuilder.AdRequestBuilder
import adrequest.AdRequestData
import bottomsheet.OptionsBottomSheet
import app.menu.SubscriptionBottomSheet
import app.menu.WatchVideoBottomSheet
import app.fragment.callbacks.RewardedAdCallback
import app.ui.binding.MainContentBinding
import listener.MenuOptionSelectedListener
import nativead.NativeAdHandle
import navigation.NavigationAction
import app.util.AppUtils
import app.util.DBUtil

import com.google.android.gms.internal.ads.vp
import com.google.android.gms.internal.ads.wa1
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

    var isBottomSheetShown: Boolean = false
    lateinit var binding: MainContentBinding
    private lateinit var watchVideoOrSubscribeBottomSheet: WatchVideoBottomSheet

    private var adLoader: NativeAdHandle? = null
    private var isNativeAdsEnabled: Boolean = false
    private var isSubscribed: Boolean = false
    /**
     * The handler is bound to the main looper, so the refresh runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var adType: Int = 1
    private var isRewardedAdsEnabled: Boolean = true

    override fun O(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = e_2.k(inflater, com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R.layout.fragment_real_time_options, null, false, null) as MainContentBinding
        binding.p(D())
        return binding.d
    }

    override fun P() {
        super.P()
        (c0().getApplication() as MainApplication).appOpenAdManager?.settingsStore?.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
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
                binding.rlAdContainer.setVisibility(View.VISIBLE)
                // With no loaded ad the shimmer placeholder runs; otherwise the existing ad view
                // is revealed.
                if (adLoader == null) {
                    binding.llAdContainer.slNativeAd.c()
                    binding.llAdContainer.slNativeAd.visibility = View.VISIBLE
                } else {
                    binding.llAdContainer.adView.visibility = View.VISIBLE
                }
            } else {
                AppUtils.hideShimmer(binding.llAdContainer.slNativeAd, binding.rlAdContainer)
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
                binding.rlAdContainer.setVisibility(View.VISIBLE)
                if (adLoader == null) {
                    binding.llAdContainer.slNativeAd.c()
                    binding.llAdContainer.slNativeAd.visibility = View.VISIBLE
                } else {
                    adLoader = null
                }
            } else {
                AppUtils.hideShimmer(binding.llAdContainer.slNativeAd, binding.rlAdContainer)
            }
        } else {
            AppUtils.hideShimmer(binding.llAdContainer.slNativeAd, binding.rlAdContainer)
        }
        binding.bottomCard.setOnClickListener(this)
        binding.topCard.setOnClickListener(this)
    }

    // Posted on resume, removed on pause or once subscribed
    private val refreshAdRunnable: Runnable = b_2(17, this)

    override fun handleOptionSelected(option: Int) {
        // Name of the option picked in the bottom sheet
        val findOptionValFromPos = wa1.w(option)
        // Any other option name is ignored and the sheet stays open.
        if (findOptionValFromPos =="REWARDED_AD") {
            watchVideoOrSubscribeBottomSheet.m0()
            // When offline, no rewarded request is made and only a toast is shown.
            if (AppUtils.isNetworkConnected(e0())) {
                (c0() as MainActivity).setSubScreenVisible(true)
                val adRequest = AdRequestBuilder(12)
                vp.a(e0(), C(R.string.admob_rewarded_ad), AdRequestData(adRequest), RewardedAdCallback(this))
            } else {
                Toast.makeText(e0(), "Video failed to load due to no internet connectivity", Toast.LENGTH_SHORT).show()
            }
        } else if (findOptionValFromPos == "SUBSCRIBE") {
            watchVideoOrSubscribeBottomSheet.m0()
            SubscriptionBottomSheet().s0(u(), null)
        }
    }

    private fun showWatchVideoOrSubscribeSheet() {
        // Dismiss any sheet already showing so that only one is open. The isInitialized check
        // guards the lateinit field before its first assignment.
        if (::watchVideoOrSubscribeBottomSheet.isInitialized && watchVideoOrSubscribeBottomSheet.J()) watchVideoOrSubscribeBottomSheet.m0()
        if (!u().H) {
            if (!u().O()) {
                watchVideoOrSubscribeBottomSheet = WatchVideoBottomSheet()
                watchVideoOrSubscribeBottomSheet.menuOptionSelectedListener = this
                watchVideoOrSubscribeBottomSheet.s0(u(), null)
            } else {
                watchVideoOrSubscribeBottomSheet = WatchVideoBottomSheet()
                watchVideoOrSubscribeBottomSheet.menuOptionSelectedListener = this
            }
        }
    }

    override fun onClick(view: View?) {
        if (view?.id == binding.bottomCard.getId()) {
            // Unsubscribed users with rewarded ads enabled get the sheet instead of the action.
            // The return skips navigation until isBottomSheetShown is set.
            if (!isSubscribed && isRewardedAdsEnabled && !isBottomSheetShown) {
                showWatchVideoOrSubscribeSheet()
                return
            }
            DBUtil.findNavController(this).navigate(NavigationAction(R.id.action_real_time_options_fragment_to_real_time_activity))
        }else if (view?.id == binding.topCard.getId()) {
            if (!isSubscribed && isRewardedAdsEnabled && !isBottomSheetShown) {
                showWatchVideoOrSubscribeSheet()
                return
            }
            OptionsBottomSheet().s0(u(), null)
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
                AppUtils.hideShimmer(binding.llAdContainer.slNativeAd, binding.rlAdContainer)
            } else {
                isSubscribed = false
            }
        }
    }

    override fun N(bundle: Bundle?) {
        super.N(bundle)
        // The !! throws if appOpenAdManager or its settingsStore is null, so both must exist
        // before this fragment is created.
        isSubscribed = (c0().getApplication() as MainApplication).appOpenAdManager?.settingsStore?.isSubscribed!!
        isNativeAdsEnabled = (c0().getApplication() as MainApplication).getFirebaseRemoteConfig().a("realtime_Native")
        isRewardedAdsEnabled = (c0().getApplication() as MainApplication).getFirebaseRemoteConfig().a("realtime_Rewarded")
        j0(AppUtils.createDefaultDelayConfig())
        k0(AppUtils.createDefaultDelayConfig())
        (c0().getApplication() as MainApplication).appOpenAdManager?.settingsStore?.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }
}
