/*
 * A speech-to-text screen: the mic button sends the chosen language to the system speech
 * recognizer, and the recognized text is shown in an edit field that can be copied, shared, spoken
 * aloud or cleared. onCreate reads the subscription state and remote-config switches, then creates
 * the text-to-speech engine and registers for preference changes. onViewCreated sets up the ad
 * area, restores the saved input language and routes all button clicks to onClick, which
 * dispatches by view id. The fields isSubscribed, nativeAd and the handler's refresh runnable are
 * shared by the lifecycle methods and the preference listener. The static
 * MainApplication.isAppOpenAdEnabled flag is cleared around recognizer launches.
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
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.FragmentSpeechToTextBinding
import app.fragment.callbacks.SpeechToTextResultHandler
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import app.util.AppHelpers
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R
import com.taldavan.voicetranslator.application.MainApplication
import app.menu.LanguageSelectionBottomSheet
import app.ads.handlers.InterstitialAdSetter
import java.util.Locale
import listeners.LanguageSelectionListener
import model.LanguageModel
import app.prefs.AppPreferences
import app.util.AppUtils

/**
 * The fragment serves as its own TTS init listener, language selection listener, click listener
 * for all six buttons and preference listener, so every callback reads and writes the same fields
 * below.
 */
class SpeechToTextFragment : Fragment(),
    TextToSpeech.OnInitListener,
    LanguageSelectionListener,
    View.OnClickListener,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Assigned in onCreateView. Every view access in the lifecycle and click code goes through it,
     * so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSpeechToTextBinding
    /**
     * Created in onCreate. onViewCreated reads the saved language index from it and
     * onLanguageSelected writes that index.
     */
    lateinit var appPreferences: AppPreferences
    /**
     * Created in onCreate and shut down in onDestroy. It is used for speaking only after onInit
     * has set ttsReady.
     */
    lateinit var textToSpeech: TextToSpeech
    /**
     * Built in onViewCreated from the saved index and replaced in onLanguageSelected. Its code is
     * force-unwrapped wherever it is used.
     */
    lateinit var inputLanguage: LanguageModel

    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * A non-null value means an ad is held. onResume then shows the ad layout instead of the
     * shimmer placeholder. It is destroyed and nulled in onDestroy, in onSubscription and in
     * onViewCreated.
     */
    @JvmField var nativeAd: NativeAd? = null
    /**
     * Set only by onInit, and true only when the engine reported SUCCESS. The speak button checks
     * it before using the engine.
     */
    var ttsReady = false
    @JvmField var isSubscribed = false
    /**
     * Rises by one on each mic press made online by a non-subscriber. The interstitial load starts
     * only when the count equals the threshold exactly, so at most one load is triggered this way
     * for each fragment instance.
     */
    @JvmField var speechAttemptCount = 0
    /**
     * This is one more than the remote "speechToTextCount". With a config value of 2 the threshold
     * is 3, so the third qualifying mic press starts the load.
     */
    @JvmField var interstitialThreshold = 0

    /**
     * Read from remote config in onCreate. It gates the native ad UI and the refresh runnable.
     */
    var nativeAdEnabled = true
    @JvmField var interstitialEnabled = true

    /**
     * Posted in onResume and removed in onDestroy and when a subscription turns on.
     */
    @JvmField val adRefreshRunnable = app.runnables.ScreenRunnable(18, this)

    /**
     * Bound to the main looper, so the posted runnable runs on the UI thread.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())

    /**
     * Registered in a property initializer, before the fragment reaches STARTED, as
     * registerForActivityResult requires. Recognizer results go to SpeechToTextResultHandler,
     * which receives this fragment.
     */
    val speechLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SpeechToTextResultHandler(this))

    companion object {
        // The text length that the copy, share, speak and delete branches treat as empty.
        const val NONE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent and left unattached. The fragment manager
        // attaches the returned root.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_speech_to_text,
            null,
            /* attachToParent */ false
        )

        // Ties binding observers to the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the engine created in onCreate.
        textToSpeech.shutdown()
        (requireActivity().getApplication() as MainApplication)
            .appComponent?.settingsStore?.preferences
            ?.unregisterOnSharedPreferenceChangeListener(this)

        // This uses the same condition as onResume, so the refresh runnable is cancelled whenever onResume could
        // have posted it.
        if (!isSubscribed && nativeAdEnabled) {
            nativeAd?.destroy()
            nativeAd = null
            handler.removeCallbacks(adRefreshRunnable)
        }

        // onDestroy always re-enables the flag, so a recognizer session that never returns cannot leave it
        // cleared.
        if (!MainApplication.isAppOpenAdEnabled) {
            MainApplication.isAppOpenAdEnabled = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isSubscribed && nativeAdEnabled) {
            // When online, the container is shown with either the shimmer placeholder or the held
            // ad. When offline, the shimmer is hidden together with the container.
            if (AppUtils.isNetworkConnected(requireContext())) {
                binding.adContainer.setVisibility(View.VISIBLE)
                if (nativeAd == null) {
                    binding.bannerNativeAdBinding.shimmerLayout.startShimmer()
                    binding.bannerNativeAdBinding.shimmerLayout.setVisibility(View.VISIBLE)
                } else {
                    binding.bannerNativeAdBinding.nativeAdLayout.setVisibility(View.VISIBLE)
                }
            } else {
                AppUtils.hideShimmer(
                    binding.bannerNativeAdBinding.shimmerLayout,
                    binding.adContainer
                )
            }

            // Removing before posting keeps at most one pending copy of the runnable, even when onResume
            // runs repeatedly.
            handler.removeCallbacks(adRefreshRunnable)
            // A zero delay still defers the runnable to a later main-loop pass, after onResume
            // returns.
            handler.postDelayed(adRefreshRunnable, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subscribers only get the ad area hidden. Everyone gets the language restore and click
        // wiring below.
        if (!isSubscribed) {

            if (nativeAdEnabled) {
                if (AppUtils.isNetworkConnected(requireContext())) {
                    binding.adContainer.setVisibility(View.VISIBLE)
                    if (nativeAd == null) {
                        binding.bannerNativeAdBinding.shimmerLayout.startShimmer()
                        binding.bannerNativeAdBinding.shimmerLayout.setVisibility(View.VISIBLE)
                    } else {
                        // Unlike onResume, a held ad is dropped here. onResume then runs with
                        // nativeAd null and starts the shimmer, so a recreated view waits for a
                        // fresh ad.
                        nativeAd?.destroy()
                        nativeAd = null
                    }
                } else {
                    AppUtils.hideShimmer(
                        binding.bannerNativeAdBinding.shimmerLayout,
                        binding.adContainer
                    )
                }
            } else {
                AppUtils.hideShimmer(
                    binding.bannerNativeAdBinding.shimmerLayout,
                    binding.adContainer
                )
            }

            // The count is not incremented here, so this matches at view creation only when the
            // threshold equals the current count. For a new fragment that means a remote count of
            // -1, giving a threshold of 0.
            if (
                interstitialEnabled &&
                speechAttemptCount == interstitialThreshold
            ) {
                showInterstitialAd()
            }

        } else {
            AppUtils.hideShimmer(binding.bannerNativeAdBinding.shimmerLayout, binding.adContainer)
        }

        // The same resolved color tints both the language button and the input card.
        val colorId = AppHelpers.themeColor(4, requireContext())
        binding.inputLanguageButton.backgroundTintList = ColorStateList.valueOf(colorId)
        binding.inputCardView.backgroundTintList = ColorStateList.valueOf(colorId)

        // The saved index is turned into a name, and the name into a code. The `!!` throws if no
        // name comes back for that index.
        inputLanguage = LanguageModel().apply {
            name = AppUtils.getLanguageAt(
                requireContext(),
                appPreferences.sharedPreferences.getInt("user_selected_speech_to_text_language_v1", 14)
            )
            code = AppUtils.getLanguageCode(requireContext(), name!!)
            isSelected = true
        }

        binding.inputLanguageButton.text = inputLanguage.name
        // The icon resource is looked up from the language code. It is repeated in
        // onLanguageSelected.
        val iconInput = ResourcesCompat.getDrawable(
            resources,
            AppUtils.getIconResourceId(requireContext(), resources, inputLanguage.code!!),
            null
        )
        binding.inputLanguageButton.icon = iconInput

        // All six buttons share the onClick dispatcher.
        binding.inputLanguageButton.setOnClickListener(this)
        binding.micButton.setOnClickListener(this)
        binding.copyButton.setOnClickListener(this)
        binding.shareButton.setOnClickListener(this)
        binding.speakButton.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
    }

    /**
     * Despite the name, this only starts a load. What happens on completion is left to the
     * InterstitialAdSetter callback.
     */
    fun showInterstitialAd() {
        // A fresh request is built on each call, with no retry here.
        val request = AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(),
            getString(R.string.interstitial_translation),
            request,
            InterstitialAdSetter(4, this)
        )
    }

    override fun onClick(view: View?) {
        // A null view or an unknown id falls through to the empty else branch.
        when (view?.id) {
            binding.inputLanguageButton.id -> {
                // The sheet receives the current name and an input-language flag. The user's
                // choice comes back through onLanguageSelected.
                val sheet = LanguageSelectionBottomSheet().apply {
                    selectionListener = this@SpeechToTextFragment
                    arguments = Bundle().apply {
                        putString("selected_language", inputLanguage.name)
                        putBoolean("is_input_language", true)
                    }
                }

                sheet.show(parentFragmentManager, null)
            }

            binding.micButton.id -> {
                if (AppUtils.isNetworkConnected(requireContext())) {
                    if (MainApplication.isAppOpenAdEnabled) {
                        // The flag is cleared before the recognizer starts. It is set back in onDestroy,
                        // or just below if no recognizer activity exists.
                        MainApplication.isAppOpenAdEnabled = false
                    }
                    if (!isSubscribed) {
                        // Only online presses by non-subscribers are counted, and the count is
                        // taken before the recognizer launches.
                        speechAttemptCount += 1
                        if (
                            interstitialEnabled &&
                            speechAttemptCount == interstitialThreshold
                        ) {
                            showInterstitialAd()
                        }
                    }
                    val languageCode = inputLanguage.code!!
                    // The input language code goes to the recognizer as EXTRA_LANGUAGE, with the
                    // free-form model and a localized prompt.
                    val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                        putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
                        putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                        )
                        putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_something))
                    }
                    try {
                        speechLauncher.launch(speechIntent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.speech_recognition_unsupported),
                            Toast.LENGTH_SHORT
                        ).show()

                        // No activity was started, so the flag cleared above is restored here.
                        // Otherwise it would stay false until onDestroy runs.
                        MainApplication.isAppOpenAdEnabled = true
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.no_internet),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            binding.copyButton.id -> {
                // The text is read again for the copy itself rather than cached from the length
                // check.
                if (binding.spokenTextEdit.getText().toString().length != NONE) {
                    AppUtils.copyToClipboard(
                        requireContext(),
                        binding.spokenTextEdit.getText().toString()
                    )
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.nothing_to_copy),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            binding.shareButton.id -> {
                if (binding.spokenTextEdit.getText().toString().length != NONE) {
                    AppUtils.shareText(
                        requireContext(),
                        binding.spokenTextEdit.getText().toString()
                    )
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.nothing_to_share),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            binding.speakButton.id -> {
                // An empty field shows a toast. Otherwise the engine must be ready before a locale
                // is searched for.
                if (binding.spokenTextEdit.getText().toString().length != NONE) {
                    if (ttsReady) {
                        // Speak with the first installed locale matching the input language code
                        for (locale in Locale.getAvailableLocales()) {
                            val lang = locale.toString()
                            val code = inputLanguage.code!!
                            // Locale.toString() separates parts with an underscore, so a code such
                            // as "en-US" becomes "en_US" before comparing. If no installed locale
                            // matches, nothing is spoken and no message is shown.
                            if (code.replace("-", "_") == lang) {
                                val result = textToSpeech.setLanguage(locale)
                                // Only LANG_NOT_SUPPORTED blocks speaking. Results such as
                                // LANG_MISSING_DATA still lead to a speak attempt.
                                if (result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                    Toast.makeText(
                                        requireContext(),
                                        getString(R.string.tts_does_not_support_language),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    // QUEUE_FLUSH drops any utterance already playing, and the
                                    // utterance id is the empty string.
                                    textToSpeech.speak(
                                        binding.spokenTextEdit.getText().toString(),
                                        TextToSpeech.QUEUE_FLUSH,
                                        null,
                                        ""
                                    )
                                }
                                // The search stops at the first matching locale, whatever
                                // setLanguage returned.
                                break
                            }
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.tts_not_ready),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.nothing_to_speak),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            binding.deleteButton.id -> {
                if (binding.spokenTextEdit.getText().toString().length != NONE) {
                    // The Editable is cleared in place, so the field keeps its listeners.
                    binding.spokenTextEdit.getText().clear()
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.nothing_to_delete),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {   }
        }
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String
    ) {
        // Only the "is_subscribed" key is handled. Changes to other keys are ignored.
        if (key == "is_subscribed") {
            if (sharedPreferences.getBoolean(key, false)) {
                // Turning a subscription on removes the native ad, stops the refresh and hides the
                // ad area right away.
                isSubscribed = true
                nativeAd?.destroy()
                nativeAd = null
                handler.removeCallbacks(adRefreshRunnable)
                AppUtils.hideShimmer(
                    binding.bannerNativeAdBinding.shimmerLayout,
                    binding.adContainer
                )
            } else {
                // Turning the subscription off only sets the flag. Ads come back only when onResume or onViewCreated
                // run again.
                isSubscribed = false
            }
        }
    }

    override fun onLanguageSelected(
        model: LanguageModel,
        isInputLanguage: Boolean
    ) {
        // The isInputLanguage argument is ignored, and the input language is always replaced.
        inputLanguage = model
        binding.inputLanguageButton.text = model.name

        val iconInput = ResourcesCompat.getDrawable(
            resources,
            AppUtils.getIconResourceId(requireContext(), resources, inputLanguage.code!!),
            null
        )
        binding.inputLanguageButton.icon = iconInput

        // The selection is saved only when isAdded is true. Otherwise onViewCreated restores the previously saved
        // index.
        if (isAdded) {
            // The index stored here is the same position read back in onViewCreated.
            val languageIndex = AppUtils.indexOfLanguage(requireContext(), inputLanguage.name!!)
            val editor = appPreferences.editor
            editor.putInt("user_selected_speech_to_text_language_v1", languageIndex)
            editor.apply()
        }

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // This throws if appComponent or settingsStore is null. The listener registration
        // below uses safe calls and does not throw.
        isSubscribed = (requireActivity().getApplication() as MainApplication)
            .appComponent?.settingsStore?.isSubscribed()!!

        nativeAdEnabled =  (requireActivity().getApplication() as MainApplication)
            .firebaseRemoteConfig.getBoolean("speechToText_Native")

        interstitialEnabled =  (requireActivity().getApplication() as MainApplication)
            .firebaseRemoteConfig.getBoolean("speechToText_Int")

        // The remote long is narrowed to Int before the +1 is added.
        interstitialThreshold =  (requireActivity().getApplication() as MainApplication)
            .firebaseRemoteConfig.getLong("speechToTextCount").toInt() + 1

        appPreferences = AppPreferences(requireContext())
        // The Google TTS engine package is requested explicitly. onInit reports the result later,
        // so ttsReady starts out false.
        textToSpeech = TextToSpeech(requireContext(), this, "com.google.android.tts")
        // Both enter and exit use a fade-through transition built by AppUtils.
        enterTransition = AppUtils.createFadeThroughTransition()
        exitTransition = AppUtils.createFadeThroughTransition()

        (requireActivity().getApplication() as MainApplication)
            .appComponent?.settingsStore?.preferences
            ?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onInit(status: Int) {
        // Any status other than SUCCESS leaves speaking disabled for the life of this engine.
        ttsReady = (status == TextToSpeech.SUCCESS)
    }
}
