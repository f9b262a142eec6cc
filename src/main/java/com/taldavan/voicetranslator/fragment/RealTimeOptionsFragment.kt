/*
 * Shows two option cards, real-time translation and camera translator, and manages a native ad
 * area beneath them. onCreate reads the subscription state and two remote-config flags and starts
 * listening to preferences; onViewCreated and onResume then decide from those values whether the
 * ad area shows a shimmer placeholder, an ad view or nothing, and onResume queues
 * refreshAdRunnable on the main-thread handler. Card clicks for unsubscribed users with rewarded
 * ads enabled open a watch-video-or-subscribe sheet that reports the choice back through
 * handleOptionSelected. A preference change to subscribed, or onDestroy, destroys the ad and
 * cancels the queued refresh.
 */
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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import app.menu.ImageOptionsBottomSheet
import app.menu.SubscriptionBottomSheet
import app.menu.WatchVideoBottomSheet
import app.fragment.callbacks.RewardedAdCallback
import app.ui.binding.FragmentRealTimeOptionsBinding
import listener.MenuOptionSelectedListener
import app.util.AppUtils

import app.util.AppHelpers
import com.taldavan.voicetranslator.activity.MainActivity
import com.taldavan.voicetranslator.application.MainApplication

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R

/**
 * The fragment listens to shared preferences from onCreate until onDestroy, keeping the subscription state and
 * the ad display in sync.
 */
class RealTimeOptionsFragment : Fragment(), View.OnClickListener, MenuOptionSelectedListener, SharedPreferences.OnSharedPreferenceChangeListener {

    companion object {
        const val OPTION_NONE = 0
    }

    /**
     * While false, a click on either card from an unsubscribed user with rewarded ads enabled
     * opens the sheet instead of doing the card's action.
     */
    @JvmField var bottomSheetShown: Boolean = false
    lateinit var binding: FragmentRealTimeOptionsBinding
    /**
     * Assigned only in showWatchVideoOrSubscribeSheet, so handleOptionSelected, which dismisses
     * it, must not run before that method has created a sheet, or the lateinit access throws.
     */
    private lateinit var watchVideoOrSubscribeBottomSheet: WatchVideoBottomSheet

    @JvmField var nativeAd: NativeAd? = null
    private var isNativeAdsEnabled: Boolean = false
    private var isSubscribed: Boolean = false
    /**
     * Bound to the main looper, so refreshAdRunnable always runs on the UI thread and may touch
     * the binding's views.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var adDisplayMode: Int = 1
    /**
     * Starts as true but is overwritten in onCreate from remote config before any click can read
     * it.
     */
    private var isRewardedAdsEnabled: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with no parent and attachToRoot false; the fragment framework attaches the
        // returned root itself. Every later method reads views through this binding.
        binding = DataBindingUtil.inflate(inflater, com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R.layout.fragment_real_time_options, null, false) as FragmentRealTimeOptionsBinding
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        (requireActivity().getApplication() as MainApplication).appComponent?.settingsStore?.preferences?.unregisterOnSharedPreferenceChangeListener(this)
        // This uses the same condition as onResume, so teardown happens only when ads were set up.
        if (!isSubscribed && isNativeAdsEnabled) {
            nativeAd?.destroy()
            nativeAd = null
            handler.removeCallbacks(refreshAdRunnable)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isSubscribed && isNativeAdsEnabled) {
            if (AppUtils.isNetworkConnected(requireContext())) {
                binding.adContainer.setVisibility(View.VISIBLE)
                // With no ad loaded yet, a shimmer placeholder fills the slot; an ad kept from
                // earlier only has its view made visible again.
                if (nativeAd == null) {
                    binding.nativeAd.shimmerLayout.startShimmer()
                    binding.nativeAd.shimmerLayout.visibility = View.VISIBLE
                } else {
                    binding.nativeAd.adView.visibility = View.VISIBLE
                }
            } else {
                AppUtils.hideShimmer(binding.nativeAd.shimmerLayout, binding.adContainer)
            }
            // Removing before posting keeps repeated onResume calls from queuing duplicate refreshes. A
            // delay of 0 runs it on the next main-loop pass.
            handler.removeCallbacks(refreshAdRunnable)
            handler.postDelayed(refreshAdRunnable, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!isSubscribed && isNativeAdsEnabled) {
            if (AppUtils.isNetworkConnected(requireContext())) {
                binding.adContainer.setVisibility(View.VISIBLE)
                // Same visibility choice as onResume, except that an ad kept from a previous view
                // is destroyed and cleared here rather than shown again in the new view.
                if (nativeAd == null) {
                    binding.nativeAd.shimmerLayout.startShimmer()
                    binding.nativeAd.shimmerLayout.visibility = View.VISIBLE
                } else {
                    nativeAd?.destroy()
                    nativeAd = null
                }
            } else {
                AppUtils.hideShimmer(binding.nativeAd.shimmerLayout, binding.adContainer)
            }
        } else {
            // Subscribed users, or ads turned off remotely, never see the ad area.
            AppUtils.hideShimmer(binding.nativeAd.shimmerLayout, binding.adContainer)
        }
        binding.realTimeCard.setOnClickListener(this)
        binding.cameraTranslatorCard.setOnClickListener(this)
    }

    // Posted on resume, removed on pause or once subscribed
    @JvmField val refreshAdRunnable: Runnable = ScreenRunnable(17, this)

    override fun handleOptionSelected(option: Int) {
        // Name of the option picked in the bottom sheet
        val findOptionValFromPos = AppHelpers.watchVideoOptionName(option)
        // Only two option names are handled; any other value leaves the sheet open and does
        // nothing.
        if (findOptionValFromPos =="REWARDED_AD") {
            watchVideoOrSubscribeBottomSheet.dismiss()
            if (AppUtils.isNetworkConnected(requireContext())) {
                (requireActivity() as MainActivity).setSubScreenVisible(true)
                val adRequest = AdRequest.Builder().build()
                // The load runs asynchronously; its outcome reaches RewardedAdCallback, not this
                // method.
                RewardedAd.load(requireContext(), getString(R.string.admob_rewarded_ad), adRequest, RewardedAdCallback(this))
            } else {
                Toast.makeText(requireContext(), "Video failed to load due to no internet connectivity", Toast.LENGTH_SHORT).show()
            }
        } else if (findOptionValFromPos == "SUBSCRIBE") {
            watchVideoOrSubscribeBottomSheet.dismiss()
            SubscriptionBottomSheet().show(parentFragmentManager, null)
        }
    }

    fun showWatchVideoOrSubscribeSheet() {
        // Dismissing any sheet already added keeps repeated clicks from stacking two sheets.
        if (::watchVideoOrSubscribeBottomSheet.isInitialized && watchVideoOrSubscribeBottomSheet.isAdded) watchVideoOrSubscribeBottomSheet.dismiss()
        if (!parentFragmentManager.isDestroyed) {
            // Showing a dialog after the state has been saved throws IllegalStateException, so in
            // that case the sheet is only created and wired to this listener, not shown.
            if (!parentFragmentManager.isStateSaved) {
                watchVideoOrSubscribeBottomSheet = WatchVideoBottomSheet()
                watchVideoOrSubscribeBottomSheet.videoListener = this
                watchVideoOrSubscribeBottomSheet.show(parentFragmentManager, null)
            } else {
                watchVideoOrSubscribeBottomSheet = WatchVideoBottomSheet()
                watchVideoOrSubscribeBottomSheet.videoListener = this
            }
        }
    }

    override fun onClick(view: View?) {
        // Both branches use the same gate, so the sheet decision is identical for the two cards;
        // only the action after it differs.
        if (view?.id == binding.realTimeCard.getId()) {
            // Unsubscribed users with rewarded ads enabled get the sheet instead of the action.
            // The return skips navigation until bottomSheetShown is set.
            if (!isSubscribed && isRewardedAdsEnabled && !bottomSheetShown) {
                showWatchVideoOrSubscribeSheet()
                return
            }
            NavHostFragment.findNavController(this).navigate(ActionOnlyNavDirections(R.id.action_real_time_options_fragment_to_real_time_activity))
        }else if (view?.id == binding.cameraTranslatorCard.getId()) {
            if (!isSubscribed && isRewardedAdsEnabled && !bottomSheetShown) {
                showWatchVideoOrSubscribeSheet()
                return
            }
            // The camera card opens a further options sheet rather than navigating.
            ImageOptionsBottomSheet().show(parentFragmentManager, null)
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        // Only this key matters. Subscribing destroys the loaded ad, cancels the refresh and hides
        // the ad area at once. Unsubscribing only clears the flag, so ads return only when onResume next
        // runs.
        if (key=="is_subscribed") {
            // A missing key reads as false, so a cleared preference counts as unsubscribed.
            if (sharedPreferences.getBoolean(key, false)) {
                isSubscribed = true
                nativeAd?.destroy()
                nativeAd = null
                handler.removeCallbacks(refreshAdRunnable)
                // Hides both the shimmer and the container, the same teardown onViewCreated uses
                // when ads are off.
                AppUtils.hideShimmer(binding.nativeAd.shimmerLayout, binding.adContainer)
            } else {
                isSubscribed = false
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The !! throws if appComponent or its settingsStore is null, so both must exist
        // before this fragment is created.
        isSubscribed = (requireActivity().getApplication() as MainApplication).appComponent?.settingsStore?.isSubscribed()!!
        // Both ad flags are read once here; later remote-config changes do not reach an existing
        // fragment.
        isNativeAdsEnabled = (requireActivity().getApplication() as MainApplication).getFirebaseRemoteConfig().getBoolean("realtime_Native")
        isRewardedAdsEnabled = (requireActivity().getApplication() as MainApplication).getFirebaseRemoteConfig().getBoolean("realtime_Rewarded")
        // The same fade-through transition is used whether this fragment enters or leaves.
        enterTransition = AppUtils.createFadeThroughTransition()
        exitTransition = AppUtils.createFadeThroughTransition()
        (requireActivity().getApplication() as MainApplication).appComponent?.settingsStore?.preferences?.registerOnSharedPreferenceChangeListener(this)
    }
}
