/*
 * Shows the translation history list through a HistoryAdapter, fed by the LiveData of a
 * HistoryRepository held on an activity-scoped HistoryViewModel. onCreate reads remote config and
 * the subscription state and builds the adapter. onCreateView inflates the binding, and
 * onViewCreated creates the repository if needed, observes it and attaches the adapter. Each
 * emitted list toggles the empty-state layout, is either shown directly or merged with
 * pendingItems, and is scrolled to its last entry. The fragment acts as both the click and the
 * delete listener for its adapter.
 */
package com.taldavan.voicetranslator.fragment

import translator.adapter.HistoryAdapter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.Fragment
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R
import com.taldavan.voicetranslator.application.MainApplication
import app.ui.binding.FragmentHistoryBinding
import app.util.AppUtils
import com.google.android.gms.ads.AdLoader
import translator.listener.HistoryClickListener
import translator.listener.HistoryDeleteListener
import app.history.HistoryRepository
import viewmodel.HistoryViewModel

/**
 * Tracks subscription changes through the same preference listener as MainActivity. It registers
 * in onCreate and unregisters in onDestroy.
 */
class HistoryFragment : Fragment(), HistoryClickListener, HistoryDeleteListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set in onCreate and afterwards updated only by onSharedPreferenceChanged.
     */
    var isSubscribed = false
    lateinit var binding: FragmentHistoryBinding
    lateinit var adapter: HistoryAdapter
    /**
     * Scoped to the host activity, so the repository stored on it outlives this fragment and its
     * view.
     */
    val historyViewModel: HistoryViewModel by activityViewModels()
    var adLoader: AdLoader? = null
    /**
     * Spacing used by mergePendingItems; with a value of 0 every pending item is inserted at the
     * same index.
     */
    var historyCount = DEFAULT_ZERO
    /**
     * While this is empty, every emitted list goes straight to the adapter without merging.
     */
    val pendingItems = ArrayList<Any>()
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        (requireActivity().application as MainApplication).getFirebaseRemoteConfig().getBoolean("history_Native")
        // The remote Long is truncated to Int.
        historyCount = (requireActivity().application as MainApplication).getFirebaseRemoteConfig().getLong("historyCount").toInt()
        isSubscribed =
            (requireActivity().application as MainApplication).getAppComponent()?.settingsStore?.isSubscribed()!!
        // Created in onCreate rather than onCreateView, so the same adapter and its listeners are
        // reattached when the view is recreated.
        adapter = HistoryAdapter(requireContext())
        adapter.historyClickListener = this
        adapter.historyDeleteListener = this

        enterTransition = AppUtils.createFadeThroughTransition()

        exitTransition = AppUtils.createFadeThroughTransition()
        (requireActivity().application as MainApplication).getAppComponent()?.settingsStore?.preferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, null, false)
        // Bound to the view lifecycle, so bound LiveData stops updating at onDestroyView rather
        // than onDestroy.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        (requireActivity().application as MainApplication).getAppComponent()?.settingsStore?.preferences?.unregisterOnSharedPreferenceChangeListener(
            this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val application = requireActivity().application as MainApplication
        // Created only once per view model, so returning to this fragment reuses the existing
        // repository and its LiveData.
        if (historyViewModel.historyRepository == null) {
            historyViewModel.historyRepository = HistoryRepository(application, 0)
        }
        // Observed with viewLifecycleOwner, so the observer is removed with the view and is not
        // added twice when the view is recreated.
        historyViewModel.historyRepository!!.liveData.observe(viewLifecycleOwner) { list: ArrayList<Any> ->
            binding.emptyListLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            if (pendingItems.size > 0) {
                mergePendingItems(list)
            } else {
                adapter.updateHistory(list)
                binding.historyList.scrollToPosition(list.size - 1)
            }
        }
        binding.historyList.setAdapter(adapter)
    }

    // Inserts the pending items every historyCount positions, counting back from the end of the list.
    fun mergePendingItems(historyItems: ArrayList<Any>) {
        if (pendingItems.size <= 0) return
        // Example: with 10 items and historyCount 3, index starts at 7, so pending items go to 7,
        // 4 and 1, and index -2 skips any further items. Inserting from the highest position
        // downward keeps earlier inserts from shifting later targets. A list no longer than
        // historyCount starts at 0, so it takes only one pending item unless historyCount is 0.
        // The list from the observer is changed in place.
        var index = if (historyItems.size > historyCount) historyItems.size - historyCount else 0
        for (c in pendingItems) {
            if (index >= 0) {
                historyItems.add(index, c)
                index -= historyCount
            }
        }
        adapter.updateHistory(historyItems)
        binding.historyList.scrollToPosition(historyItems.size - 1)
    }

    /**
     * Keeps isSubscribed in step with the stored flag; a null key is ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == "is_subscribed") {
            isSubscribed = sharedPreferences.getBoolean(key, false)
        }
    }

    companion object {
        private const val DEFAULT_ZERO = 0
    }
}
