/*
 * Runs a two-sided spoken conversation screen in which each side has a language and a mic button
 * that launches the system speech recognizer through its own activity-result launcher. Results of
 * translation come back through the TranslationListener methods, which post ConversationRunnable
 * work to the UI thread, append the finished turn to translationData and queue a history row on
 * the database write executor. Language picks come back from a bottom sheet through
 * onLanguageSelected and are saved as list indexes that onViewCreated reads back. onCreate must
 * run first because it builds the adapter and preferences and reads the remote ad flags, and it
 * registers the subscription listener that onDestroy unregisters. Native and interstitial ad
 * handling is gated by isPremiumUser and the remote flags throughout.
 */
package com.taldavan.voicetranslator.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import app.util.AppHelpers
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R
import com.taldavan.voicetranslator.application.MainApplication
import com.taldavan.voicetranslator.database.HistoryEntity
import com.taldavan.voicetranslator.database.RoomDatabase

import translator.adapter.ConversationAdapter
import app.ads.handlers.InterstitialAdSetter
import app.fragment.callbacks.ConversationCallback
import app.fragment.callbacks.ConversationRunnable
import app.ui.binding.FragmentConversationBinding
import app.menu.LanguageSelectionBottomSheet
import listener.ConversationActionListener
import listeners.LanguageSelectionListener
import listeners.TranslationListener
import model.ConversationMessage
import model.LanguageModel
import app.prefs.AppPreferences
import app.history.HistoryRepository
import app.history.HistoryWriteTask
import app.util.AppUtils
import viewmodel.TranslationViewModel

class ConversationFragment : Fragment(), View.OnClickListener, TranslationListener, ConversationActionListener,
    LanguageSelectionListener, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Assigned in onCreateView; every other method that touches views goes through it, so they
     * rely on a view having been created.
     */
    lateinit var binding: FragmentConversationBinding
    /**
     * Built from the stored index in onViewCreated and replaced in onLanguageSelected; its code is
     * what the primary mic passes to the recognizer.
     */
    lateinit var primaryLanguage: LanguageModel
    lateinit var secondaryLanguage: LanguageModel
    private lateinit var appPreferences: AppPreferences
    /**
     * Created in onCreate and only attached to the list in onViewCreated, so it exists before any
     * view does.
     */
    lateinit var adapter: ConversationAdapter
    val viewModel: TranslationViewModel by activityViewModels()
    /**
     * Completed turns in arrival order; onResume uses its emptiness to decide whether the native
     * ad area is shown.
     */
    @JvmField val translationData = arrayListOf<ConversationMessage>()
    /**
     * Main-looper handler used only to post and cancel adResponseRunnable, so its work runs on the
     * UI thread.
     */
    @JvmField val adHandler = Handler(Looper.getMainLooper())


    /**
     * Overwritten in onCreate from the remote config key conversation_Native; the initializer only
     * matters before that.
     */
    private var isNativeAdEnable = true
    @JvmField var isInterstitialAdEnable = true
    /**
     * Registered as field initializers because the Activity Result API requires registration
     * before the fragment is started; the second ConversationCallback argument is what tells the
     * two sides apart.
     */
    private val primarySpeechResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ConversationCallback(this, 0))

    private val secondarySpeechResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ConversationCallback(this, 1))
    @JvmField val adResponseRunnable = ConversationRunnable(this, 1)
    @JvmField var nativeAd: NativeAd? = null
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * The turn in progress; onTranslationReceived fills in its translated text and appends it, so
     * it must be set before a translation arrives.
     */
    @JvmField var currentConversationData: ConversationMessage? = null

    /**
     * Incremented once per mic tap by a non-premium user, before the threshold check, so the first
     * tap makes it 1.
     */
    @JvmField var translationCount = 0
    /**
     * Set in onCreate to the remote conversationCount plus one; with a value of 2 the threshold is
     * 3 and the third tap requests an interstitial, and since the checks use equality later taps
     * pass it by.
     */
    @JvmField var interstitialAdThreshold = 0
    @JvmField var isPremiumUser = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentConversationBinding.inflate(inflater)
        // Ties data binding to the view lifecycle rather than the fragment's, which outlives the
        // view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        (requireActivity().application as MainApplication).appComponent?.settingsStore?.preferences?.unregisterOnSharedPreferenceChangeListener(
            this
        )
        // The ad and pending runnable only exist when ads were allowed, so cleanup is limited to
        // that case; removing the runnable keeps the handler from running it after destruction.
        if (!isPremiumUser && isNativeAdEnable) {

            nativeAd?.destroy()
            nativeAd = null

            adHandler.removeCallbacks(adResponseRunnable)
        }

        // Mic taps clear this application-wide flag; setting it here means leaving the screen
        // never leaves app-open ads turned off.
        if (!MainApplication.isAppOpenAdEnabled) {
            MainApplication.isAppOpenAdEnabled = true
        }
    }


    override fun onResume() {
        super.onResume()
        if (!isPremiumUser && isNativeAdEnable) {
            // The native ad area is handled only while no turns exist yet.
            if (translationData.isEmpty()) {
                if (AppUtils.isNetworkConnected(requireContext())) {
                    binding.adContainer.visibility = View.VISIBLE
                    // Without a loaded ad a shimmer placeholder is shown; otherwise the ad layout
                    // is made visible again.
                    if (nativeAd == null) {
                        binding.nativeAdBanner.shimmerLayout.startShimmer()
                        binding.nativeAdBanner.shimmerLayout.visibility = View.VISIBLE

                    } else {
                        binding.nativeAdBanner.nativeAdLayout.visibility = View.VISIBLE
                    }
                } else {
                    AppUtils.hideShimmer(binding.nativeAdBanner.shimmerLayout,
                        binding.adContainer)
                }

                // Removing before posting leaves a single pending runnable even when onResume runs
                // repeatedly; a zero delay runs it on the next pass of the main loop.
                adHandler.removeCallbacks(adResponseRunnable)
                adHandler.postDelayed(adResponseRunnable, 0)
            }

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!isPremiumUser) {
            if (isNativeAdEnable) {
                if (AppUtils.isNetworkConnected(requireContext())) {
                    binding.adContainer.visibility = View.VISIBLE

                    if (nativeAd == null) {
                        binding.nativeAdBanner.shimmerLayout.startShimmer()
                        binding.nativeAdBanner.shimmerLayout.visibility = View.VISIBLE
                    } else {
                        // An existing ad reference is cleared here, so the following onResume
                        // finds nativeAd null and shows the shimmer.
                        nativeAd = null
                    }
                } else {
                    AppUtils.hideShimmer(binding.nativeAdBanner.shimmerLayout, binding.adContainer)
                }

            } else {
                AppUtils.hideShimmer(binding.nativeAdBanner.shimmerLayout, binding.adContainer)
            }

            // The interstitial is loaded once the counter reaches the configured threshold
            if (isInterstitialAdEnable) {
                // With the counter still 0 this only matches when the remote value is -1, making
                // the threshold 0.
                if (translationCount == interstitialAdThreshold) {
                    showInterstitialAd()
                }
            }

        } else {
            AppUtils.hideShimmer(binding.nativeAdBanner.shimmerLayout, binding.adContainer)
        }
        binding.conversationList.adapter = adapter
        binding.bottomBar.backgroundTintList =
            ColorStateList.valueOf(AppHelpers.themeColor(4, requireContext()))
        // Stored list indexes are mapped to a name and then to a code; when nothing is stored, 14
        // and 17 are the fallback indexes.
        primaryLanguage = LanguageModel()
        primaryLanguage.name = AppUtils.getLanguageAt(requireContext(),
            appPreferences.sharedPreferences.getInt("user_selected_first_language_v1",
                14))

        // Relies on getLanguageAt returning a non-null name; a null would throw here.
        primaryLanguage.code = AppUtils.getLanguageCode(requireContext(), primaryLanguage.name!!)
        primaryLanguage.isSelected = true
        secondaryLanguage = LanguageModel().apply {
            name = AppUtils.getLanguageAt(
                requireContext(),
                appPreferences.sharedPreferences.getInt("user_selected_second_language_v1",
                    17)
            )
            code = AppUtils.getLanguageCode(requireContext(), name!!)
            isSelected = true
        }


        binding.primaryLanguageName.text = primaryLanguage.name
        binding.primaryCountryFlag.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                AppUtils.getIconResourceId(
                    requireContext(),
                    resources,
                    primaryLanguage.code!!
                ), null
            )
        )
        binding.secondaryLanguageName.text = secondaryLanguage.name
        binding.secondaryCountryFlag.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                AppUtils.getIconResourceId(
                    requireContext(),
                    resources,
                    secondaryLanguage.code!!
                ), null
            )
        )
        binding.primaryLanguageContainer.setOnClickListener(this)
        binding.secondaryLanguageContainer.setOnClickListener(this)
        binding.primaryMicButton.setOnClickListener(this)
        binding.secondaryMicButton.setOnClickListener(this)
        // Delete taps on a row reach this fragment through the adapter's listener.
        adapter.listener = this
    }

    /**
     * Both containers open the same bottom sheet, passing the current name and whether it is the
     * input side; the choice returns through onLanguageSelected.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.primaryLanguageContainer.id -> {
                val languageDialog = LanguageSelectionBottomSheet()
                languageDialog.selectionListener = this
                languageDialog.arguments = Bundle().apply {
                    putString("selected_language", primaryLanguage.name)
                    putBoolean("is_input_language", true)
                }
                languageDialog.show(parentFragmentManager, null)
            }

            binding.secondaryLanguageContainer.id -> {
                val languageDialog = LanguageSelectionBottomSheet()
                languageDialog.selectionListener = this
                languageDialog.arguments = Bundle().apply {
                    putString("selected_language", secondaryLanguage.name)
                    putBoolean("is_input_language", false)
                }
                languageDialog.show(parentFragmentManager, null)
            }

            binding.primaryMicButton.id -> {
                // Recognition and translation need the network, so the tap only shows a toast when
                // offline and nothing is counted.
                if (AppUtils.isNetworkConnected(requireContext())) {
                    if (MainApplication.isAppOpenAdEnabled) {
                        // The flag stays off while the recognizer activity is in front and is set
                        // again in onTranslationReceived, on launch failure in
                        // startSpeechRecognition, or in onDestroy.
                        MainApplication.isAppOpenAdEnabled = false
                    }
                    if (isPremiumUser) {
                        startSpeechRecognition(primaryLanguage.code!!, true)
                    } else {
                        translationCount++
                        if (isInterstitialAdEnable) {
                            if (translationCount == interstitialAdThreshold) {
                                showInterstitialAd()
                            }
                        }
                        startSpeechRecognition(primaryLanguage.code!!, true)
                    }
                } else Toast.makeText(requireContext(),
                    getString(R.string.no_internet),
                    Toast.LENGTH_LONG).show()

            }

            binding.secondaryMicButton.id -> {
                if (AppUtils.isNetworkConnected(requireContext())) {
                    if (MainApplication.isAppOpenAdEnabled) {
                        MainApplication.isAppOpenAdEnabled = false
                    }
                    // Same steps as the primary mic, with counting skipped for premium users and
                    // the launch shared by both branches.
                    if (!isPremiumUser) {
                        translationCount++
                        if (isInterstitialAdEnable) {
                            if (translationCount == interstitialAdThreshold) {
                                showInterstitialAd()
                            }
                        }
                    }
                    startSpeechRecognition(secondaryLanguage.code!!, false)
                } else Toast.makeText(requireContext(),
                    getString(R.string.no_internet),
                    Toast.LENGTH_LONG).show()
            }
        }
    }


    /**
     * Only requests a load with the ad unit id from resources; what happens with the loaded ad is
     * left to InterstitialAdSetter, which receives this fragment.
     */
    fun showInterstitialAd() {
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            requireContext(),
            getString(R.string.interstitial_translation),
            adRequest,
            InterstitialAdSetter(3, this)
        )
    }

    /**
     * Builds a free-form recognition intent in the given language and picks the launcher matching
     * the side, so the result reaches the right ConversationCallback.
     */
    fun startSpeechRecognition(languageCode: String, isPrimary: Boolean) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_something))
        try {
            (if (isPrimary) primarySpeechResult else secondarySpeechResult).launch(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(),
                getString(R.string.speech_recognition_unsupported),
                Toast.LENGTH_SHORT).show()
            MainApplication.isAppOpenAdEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent = (requireActivity().application as MainApplication).appComponent
        // A missing app component counts as not subscribed.
        isPremiumUser = appComponent?.settingsStore?.isSubscribed() ?: false
        isNativeAdEnable = (requireActivity().application as MainApplication).firebaseRemoteConfig.getBoolean("conversation_Native")
        isInterstitialAdEnable = (requireActivity().application as MainApplication).firebaseRemoteConfig.getBoolean("conversation_Int")
        // getLong is narrowed to Int before adding one, so the threshold is always one more than
        // the configured count.
        interstitialAdThreshold =
            (requireActivity().application as MainApplication).firebaseRemoteConfig.getLong("conversationCount").toInt() + 1


        // Created here because onViewCreated and onLanguageSelected read and write the language
        // indexes through it.
        appPreferences = AppPreferences(requireContext())

        adapter = ConversationAdapter(requireContext())
        enterTransition = AppUtils.createFadeThroughTransition()

        exitTransition = AppUtils.createFadeThroughTransition()

        (requireActivity().application as MainApplication).appComponent?.settingsStore?.preferences?.registerOnSharedPreferenceChangeListener(
            this
        )
    }

    override fun onTranslationFinished() {
        // Translation callbacks can arrive after the fragment is detached.
        // requireActivity would throw then, so the UI work is skipped.
        if (isAdded) {
            requireActivity().runOnUiThread(ConversationRunnable(this, 4))
        }
    }

    override fun onTranslationStarted() {
        if (isAdded) {
            requireActivity().runOnUiThread(ConversationRunnable(this, 0))
        }
    }



    override fun onTranslationReceived(translation: String) {
        currentConversationData?.translatedText = translation
        // The turn is appended even when the fragment is no longer added; only the UI update
        // depends on isAdded.
        translationData.add(currentConversationData!!)
        if (isAdded) {
            requireActivity().runOnUiThread(ConversationRunnable(this, 2))
        }
        // Null once the fragment is detached: the turn is then saved only through a repository
        // that an earlier save created.
        val application = activity?.application as MainApplication?
        val conversationData = currentConversationData
        // The history repository is created on the first save
        if (viewModel.historyRepository == null && application != null) {
            viewModel.historyRepository = HistoryRepository(application, 0)
        }
        if (conversationData != null && viewModel.historyRepository != null) {
            // Copies the four fields of the turn into a new row; the write runs on the shared
            // database executor so it stays off the calling thread.
            val entity = HistoryEntity(0)
            entity.inputText = conversationData.spokenText
            entity.inputLanguageCode = conversationData.sourceLanguage
            entity.outputText = conversationData.translatedText
            entity.outputLanguageCode = conversationData.targetLanguage
            val repository = viewModel.historyRepository!!
            RoomDatabase.DATABASE_WRITE_EXECUTOR.execute(HistoryWriteTask(repository, entity, 0))
        }

        // Ends the pause on app-open ads that began with the mic tap.
        MainApplication.isAppOpenAdEnabled = true
    }




    override fun onTranslationError() {
        if (isAdded) {
            requireActivity().runOnUiThread(ConversationRunnable(this, 3))
        }
    }

    override fun onLanguageSelected(language: LanguageModel, isPrimary: Boolean) {
        // The selection can be delivered after the fragment is detached, when resources and
        // requireContext throw.
        if (!isAdded) return
        if (isPrimary) {
            primaryLanguage = language
            // The view, flag and preference are all updated, so the choice survives the next
            // onViewCreated.
            binding.primaryLanguageName.text = language.name
            binding.primaryCountryFlag.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    AppUtils.getIconResourceId(
                        requireContext(),
                        resources,
                        primaryLanguage.code!!
                    ), null
                )
            )
            if (isAdded) {

                // The index, not the name, is stored, matching how onViewCreated reads it back
                // with getLanguageAt; apply writes asynchronously.
                val languageIndex = AppUtils.indexOfLanguage(
                    requireContext(),
                    primaryLanguage.name!!
                )
                appPreferences.editor.apply {
                    putInt("user_selected_first_language_v1", languageIndex)
                    apply()
                }
            }

        } else {
            // Mirrors the primary branch using the second-language key.
            secondaryLanguage = language
            binding.secondaryLanguageName.text = language.name
            binding.secondaryCountryFlag.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    AppUtils.getIconResourceId(
                        requireContext(),
                        resources,
                        secondaryLanguage.code!!
                    ), null
                )
            )
            if (isAdded) {
                val languageIndex = AppUtils.indexOfLanguage(
                    requireContext(),
                    secondaryLanguage.name!!
                )
                appPreferences.editor.apply {
                    putInt("user_selected_second_language_v1", languageIndex)
                    apply()
                }
            }
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        // Only the subscription key matters; gaining a subscription destroys the ad, cancels the
        // pending runnable and hides the ad area at once, while losing it only resets the flag and
        // loads nothing here.
        if (key == "is_subscribed") {
            if (sharedPreferences.getBoolean(key, false)) {
                isPremiumUser = true
                nativeAd?.destroy()
                nativeAd = null
                adHandler.removeCallbacks(adResponseRunnable)
                AppUtils.hideShimmer(binding.nativeAdBanner.shimmerLayout,
                    binding.adContainer)
            } else {
                isPremiumUser = false
            }

        }
    }

    companion object {

        const val NO_FLAG = 0

    }


}
