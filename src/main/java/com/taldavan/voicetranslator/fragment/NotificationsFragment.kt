/*
 * Shows a notification list from a HistoryRepository kept in an activity-scoped view model, and
 * merges held native ads into it. onCreate reads the remote-config flag and the ad spacing, reads
 * the subscription state, builds the adapter and registers for preference changes. onViewCreated
 * creates the repository if needed and observes its LiveData. Each update either passes the list
 * straight to the adapter or goes through insertNativeAds, then scrolls to the last item.
 */
package com.taldavan.voicetranslator.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.Fragment

import com.taldavan.voicetranslator.application.MainApplication
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R

import translator.adapter.NotificationsAdapter

import java.util.ArrayList

import app.history.HistoryRepository

import app.util.AppUtils

import app.ui.binding.FragmentNotificationsBinding

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd

import translator.listener.NotificationClickListener

import viewmodel.NotificationsViewModel

class NotificationsFragment : Fragment(), NotificationClickListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    private lateinit var binding: FragmentNotificationsBinding
    private lateinit var adapter: NotificationsAdapter
    private lateinit var adLoader: AdLoader

    /**
     * When empty, the observer skips insertNativeAds and shows the list unchanged.
     */
    private val nativeAds = ArrayList<NativeAd>()
    var showNativeAd = false
    var isSubscribed = false
    /**
     * Number of notifications between ads, counted back from the end of the list.
     */
    var notificationCount = 0

    /**
     * Scoped to the activity, so the repository stored on it outlives this fragment's view and is
     * reused when the view is rebuilt.
     */
    private val viewModel: NotificationsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showNativeAd = (requireActivity().application as MainApplication).firebaseRemoteConfig.getBoolean("notification_Native")
        // The remote Long is narrowed with toInt().
        notificationCount = (requireActivity().application as MainApplication).firebaseRemoteConfig.getLong("notificationCount").toInt()
        val appComponent = (requireActivity().application as MainApplication).appComponent
        // Unlike HomeFragment, the !! throws NullPointerException when appComponent or its
        // preferences are null.
        isSubscribed = appComponent?.settingsStore?.isSubscribed()!!


        adapter = NotificationsAdapter(requireContext())
        adapter.notificationClickListener = this

        enterTransition = AppUtils.createFadeThroughTransition()
        exitTransition = AppUtils.createFadeThroughTransition()

        (requireActivity().application as MainApplication).appComponent?.settingsStore?.preferences?.registerOnSharedPreferenceChangeListener(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached, as the fragment manager attaches the returned
        // root.
        binding = androidx.databinding.DataBindingUtil.inflate<FragmentNotificationsBinding>(
            inflater,
            R.layout.fragment_notifications, null, false
        )


        binding.setLifecycleOwner(viewLifecycleOwner)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        (requireActivity().application as MainApplication).appComponent?.settingsStore?.preferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val application = requireActivity().application as MainApplication
        // The repository is created only once per view model
        if (viewModel.notificationRepository == null) {
            viewModel.notificationRepository = HistoryRepository(application, 1)
        }


        // The observer is tied to viewLifecycleOwner, the same owner passed to binding.setLifecycleOwner.
        viewModel.notificationRepository!!.liveData.observe(viewLifecycleOwner) { list: ArrayList<Any> ->
            binding.emptyListLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            // With ads held they are merged into the list; otherwise the list is shown as it is.
            if (nativeAds.size > 0) {
                insertNativeAds(list)
            } else {
                adapter.updateNotifications(list)
                // Scrolls to the newest entry at the end of the list.
                binding.notificationList.scrollToPosition(list.size - 1)
            }
        }


        binding.notificationList.setAdapter(adapter)
    }

    /**
     * Adds the ads into originalList itself, so the caller's list grows by the number of ads
     * placed.
     */
    fun insertNativeAds(originalList: ArrayList<Any>) {
        if (nativeAds.size <= 0) return
        var positionToAd: Int

        // Calculate positions to insert ads counting from the end
        if (originalList.size > notificationCount) positionToAd = originalList.size - notificationCount
        else positionToAd = 0
        // Insert ads into the original list at calculated positions
        for (ad in nativeAds) {
            // Continuing the example, later ads go at 4 and then 1. At -2 the loop places nothing
            // more, so any remaining ads are dropped for this update.
            if (positionToAd >= 0) {
                // Positions fall from one ad to the next, so an insert only shifts items after it
                // and the smaller indices still to come stay valid.
                originalList.add(positionToAd, ad)
                positionToAd -= notificationCount
            }
        }
        adapter.updateNotifications(originalList)

        // Index of the last row once the ads are in.
        val pageIndex = originalList.size - 1

        binding.notificationList.scrollToPosition(pageIndex)

    }


    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String
    ) {
        // Only the flag is updated here; unlike HomeFragment, no ad state is cleared.
        if (key == "is_subscribed") {
            isSubscribed = sharedPreferences.getBoolean(key, false)
        }
    }


}
