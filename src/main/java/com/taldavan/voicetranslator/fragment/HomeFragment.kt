/*
 * Runs the home screen: it inflates a data-bound layout holding a menu list and a native ad slot,
 * and routes the activity's header buttons to its own onClick. onCreate must run first, because it
 * reads the "mainScreen_Native" remote-config flag and the subscription state, builds the menu
 * adapter and registers for preference changes. onViewCreated and onResume then pick one of three
 * states for the ad slot from isSubscribed, showNativeAd and the network: the shimmer, the ad
 * layout, or a hidden container. onResume also schedules loadAdRunnable on the main handler. A
 * change to "is_subscribed" and onDestroy both tear that ad state down.
 */
package com.taldavan.voicetranslator.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.taldavan.voicetranslator.activity.MainActivity
import com.taldavan.voicetranslator.application.MainApplication
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R

import androidx.appcompat.app.AlertDialog
import com.google.android.gms.ads.nativead.NativeAd

import translator.adapter.MenuAdapter

import androidx.navigation.fragment.NavHostFragment
import app.util.AppUtils

import app.ui.binding.FragmentHomeBinding

import app.fragment.callbacks.HomeRunnable

import listener.MenuItemClickListener
import listener.MenuSheetListener

import app.prefs.AppPreferences

import app.menu.MenuBottomSheetFragment
import app.menu.SubscriptionBottomSheet

import app.fragment.callbacks.ActionHomeToTranslator

import app.mainui.HomeFeatures

/**
 * Each header button passes this fragment as its click listener, the menu sheet and the menu
 * adapter take it as their listener, and it registers itself for preference changes.
 */
class HomeFragment : Fragment(),
    View.OnClickListener, MenuItemClickListener, MenuSheetListener,
    SharedPreferences.OnSharedPreferenceChangeListener {


    lateinit var binding: FragmentHomeBinding
    private lateinit var adapter: MenuAdapter
    lateinit var preferences: AppPreferences
    /**
     * Each destroy() in this class is followed by setting this to null. A null value makes
     * onResume show the shimmer instead of the ad layout.
     */
    @JvmField var nativeAd: NativeAd? = null
    @JvmField
    var isSubscribed = false
    /**
     * Overwritten in onCreate from remote config, so the default of true only holds before
     * onCreate.
     */
    var showNativeAd = true

    /**
     * lateinit, so onClick checks isInitialized before touching an earlier sheet. Each menu tap
     * replaces it.
     */
    lateinit var menuBottomSheetFragment: MenuBottomSheetFragment
    lateinit var loadingDialog: AlertDialog
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * A single instance, so removeCallbacks with it cancels every pending post made by onResume.
     */
    @JvmField val loadAdRunnable = HomeRunnable(this, 0)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A null parent with attachToRoot false returns an unattached root, and the fragment
        // manager attaches it.
        binding = androidx.databinding.DataBindingUtil.inflate<FragmentHomeBinding>(
            inflater,
            R.layout.fragment_home, null, false
        )
        // Ties the binding's observers to the view's lifetime rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        val appComponent = (requireActivity().application as MainApplication).appComponent
        // Paired with the registration at the end of onCreate. Both go through appComponent, so when
        // it or its preferences are null, neither call happens.
        appComponent?.settingsStore?.preferences?.unregisterOnSharedPreferenceChangeListener(this)

        // Same condition as in onResume, so only the state that onResume set up is released here.
        if (isSubscribed == false && showNativeAd) {
            nativeAd?.destroy()
            nativeAd = null
            handler.removeCallbacks(loadAdRunnable)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isSubscribed == false && showNativeAd) {
            // While online, no ad held means shimmer and a held ad means the ad layout. Offline,
            // the container is hidden, but the runnable is still posted below.
            if (AppUtils.isNetworkConnected(requireContext())){
                binding.adContainer.setVisibility(View.VISIBLE)
                if (nativeAd == null){
                    binding.nativeAdInclude.shimmerLayout.startShimmer()
                    binding.nativeAdInclude.shimmerLayout.setVisibility(View.VISIBLE)
                }else{
                    binding.nativeAdInclude.nativeAdLayout.setVisibility(View.VISIBLE)
                }
            } else {
                AppUtils.hideShimmer(binding.nativeAdInclude.shimmerLayout,binding.adContainer)
            }
            // Removing before posting keeps repeated onResume passes from queuing adRunnable twice. A
            // delay of 0 still runs on a later main-looper pass, not inline.
            handler.removeCallbacks(loadAdRunnable)
            handler.postDelayed(loadAdRunnable, 0)
        }
    }

    /**
     * Sets the ad slot's starting state each time the view is built, including when the fragment
     * survives and only its view is rebuilt.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        // Subscribed users, or a false "mainScreen_Native" flag, hide both the shimmer and
        // adContainer.
        if (isSubscribed == true) {
            AppUtils.hideShimmer(binding.nativeAdInclude.shimmerLayout,binding.adContainer)
        } else if (showNativeAd) {

            if (AppUtils.isNetworkConnected(requireContext())) {
                binding.adContainer.setVisibility(View.VISIBLE)
                if (nativeAd == null) {
                    binding.nativeAdInclude.shimmerLayout.startShimmer()
                    binding.nativeAdInclude.shimmerLayout.setVisibility(View.VISIBLE)
                } else {
                    // Destroying and clearing the old ad lets onResume take the shimmer branch instead of
                    // showing the old ad layout.
                    nativeAd?.destroy()
                    nativeAd = null
                }
            } else {
                AppUtils.hideShimmer(binding.nativeAdInclude.shimmerLayout,binding.adContainer)
            }
        } else {
            AppUtils.hideShimmer(binding.nativeAdInclude.shimmerLayout,binding.adContainer)
        }

        // adapter is created in onCreate, which runs before this.
        binding.rvMenu.setAdapter(adapter)
        adapter.listener = this
        (requireActivity() as MainActivity).binding.headerBinding.menuButton.setOnClickListener(this)
        (requireActivity() as MainActivity).binding.headerBinding.subscribeButton.setOnClickListener(this)
        (requireActivity() as MainActivity).binding.headerBinding.rateUsButton.setOnClickListener(this)
        (requireActivity() as MainActivity).binding.headerBinding.shareAppButton.setOnClickListener(this)
        (requireActivity() as MainActivity).binding.headerBinding.quickTranslateButton.setOnClickListener(this)
    }

    /**
     * Dispatches by comparing the view's id with each header button's id. A null view, or one
     * whose id matches none of them, does nothing.
     */
    override fun onClick(view: View?) {
        if (view?.id == (requireActivity() as MainActivity).binding.headerBinding.menuButton.id) {
            // Any earlier sheet for which isAdded holds goes through dismiss() before the reference is
            // replaced, so repeated taps deal with the old sheet first.
            if (::menuBottomSheetFragment.isInitialized && menuBottomSheetFragment.isAdded) menuBottomSheetFragment.dismiss()
            menuBottomSheetFragment = MenuBottomSheetFragment()
            menuBottomSheetFragment.listener = this
            menuBottomSheetFragment.show(parentFragmentManager, null)
        } else if (view?.id == (requireActivity() as MainActivity).binding.headerBinding.subscribeButton.id) {
            if (isSubscribed == false) {
                val bottomSheet = SubscriptionBottomSheet()
                // Shown on the activity's fragment manager, whereas the menu sheet uses
                // parentFragmentManager.
                bottomSheet.show(requireActivity().supportFragmentManager, null)
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.already_subscribed),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        } else if (view?.id == (requireActivity() as MainActivity).binding.headerBinding.rateUsButton.id) {
            val appPackageName = requireContext().packageName // getPackageName() from Context or Activity object
            try {
                startActivity(
                    Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                ))
            } catch (e: ActivityNotFoundException) {
                // No store app: nothing opens.
            }
        } else if (view?.id == (requireActivity() as MainActivity).binding.headerBinding.shareAppButton.id) {
            val packageName = requireContext().packageName
            val shareMessage =
                "Voice Translator - Download here: https://play.google.com/store/apps/details?id=$packageName"
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Voice Translator")
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            // createChooser makes the user pick the target app each time.
            startActivity(Intent.createChooser(shareIntent, "Share via"))

        } else if (view?.id == (requireActivity() as MainActivity).binding.headerBinding.quickTranslateButton.id) {
            val searchText = (requireActivity() as MainActivity).binding.headerBinding.quickTranslateInput.text
            // Checks only for zero length, so text made only of spaces still navigates.
            if (searchText.isNotEmpty()) {
                (requireActivity() as MainActivity).setToolbarTitle(HomeFeatures.FEATURE_TITLES[1] as String)
                val quickText =
                    (requireActivity() as MainActivity).binding.headerBinding.quickTranslateInput.text.toString()
                // The typed text goes to the translator screen as the navigation action's
                // argument.
                val action = ActionHomeToTranslator(quickText)
                NavHostFragment.findNavController(this).navigate(action)
            } else Toast.makeText(requireContext(), getString(R.string.nothing_to_translate), Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String
    ) {
        // Changes to any other key are ignored.
        if (key == "is_subscribed") {
            isSubscribed = sharedPreferences.getBoolean(key, false)
            // Becoming subscribed tears the ad down at once. Going back to unsubscribed reloads
            // nothing here; onResume only shows ads again on its next pass, because it checks
            // isSubscribed.
            if (isSubscribed == true) {
                nativeAd?.destroy()
                nativeAd = null
                handler.removeCallbacks(loadAdRunnable)
                AppUtils.hideShimmer(binding.nativeAdInclude.shimmerLayout,binding.adContainer)
            }
        }
    }


    /**
     * Runs before onCreateView and onViewCreated, which depend on adapter and on the two flags set
     * here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once in onCreate. Remote config changes made while the fragment lives are not picked up.
        showNativeAd = (requireActivity().application as MainApplication).firebaseRemoteConfig.getBoolean("mainScreen_Native")
        val appComponent = (requireActivity().application as MainApplication).appComponent
        // A null appComponent or settingsStore counts as not subscribed.
        isSubscribed = appComponent?.settingsStore?.isSubscribed() ?: false

        preferences = AppPreferences(requireContext())
        adapter = MenuAdapter(requireContext())

        enterTransition = AppUtils.createFadeThroughTransition()
        exitTransition = AppUtils.createFadeThroughTransition()

        (requireActivity().application as MainApplication).appComponent?.settingsStore?.preferences?.registerOnSharedPreferenceChangeListener(this)
    }
}
