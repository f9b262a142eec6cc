/*
 * Runs a two-language translator screen: it restores saved language choices, lets the user pick or
 * swap them, takes typed or spoken input, and sends it to the activity-scoped
 * TranslationViewModel. Results return through the TranslationListener callbacks, which update the
 * UI through the main thread and save each pair to history on the database write executor. For
 * non-subscribed users, remote config flags decide whether a native ad is shown and whether mic
 * and translate taps count toward loading an interstitial. A shared-preferences listener and a
 * TextToSpeech engine are created in onCreate and released in onDestroy, and the listener turns
 * the ads off once the subscription flag becomes true.
 */
package com.taldavan.voicetranslator.fragment

import android.content.ActivityNotFoundException
import android.content.Context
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
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ads.handlers.InterstitialAdSetter
import app.menu.LanguageSelectionBottomSheet
import app.fragment.callbacks.TranslatorAdRunnable
import app.fragment.callbacks.TranslatorResultHandler
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import app.util.AppHelpers
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R
import com.taldavan.voicetranslator.application.MainApplication
import com.taldavan.voicetranslator.database.HistoryEntity
import com.taldavan.voicetranslator.database.RoomDatabase
import app.concurrent.TaskRunnable
import app.ui.binding.FragmentTranslatorBinding
import app.history.HistoryRepository
import app.history.HistoryWriteTask
import listeners.LanguageSelectionListener
import listeners.TranslationListener
import model.LanguageModel
import app.prefs.AppPreferences
import app.mainui.FlagResetTimer
import app.util.AppUtils.copyToClipboard
import app.util.AppUtils.createFadeThroughTransition
import app.util.AppUtils.getIconResourceId
import app.util.AppUtils.getLanguageAt
import app.util.AppUtils.getLanguageCode
import app.util.AppUtils.getAbsoluteX
import app.util.AppUtils.getAbsoluteY
import app.util.AppUtils.hideShimmer
import app.util.AppUtils.indexOfLanguage
import app.util.AppUtils.isNetworkConnected
import app.util.AppUtils.shareText
import viewmodel.TranslationViewModel
import java.util.Locale

class TranslatorFragment :
    Fragment(),
    TextToSpeech.OnInitListener,
    TranslationListener,
        View.OnClickListener,
        LanguageSelectionListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Assigned in onCreateView, so any access before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTranslatorBinding
    private lateinit var appPreferences: AppPreferences
    private lateinit var textToSpeech: TextToSpeech
    /**
     * These two hold roles, not buttons: a swap exchanges them, and isSwapped records which button
     * currently shows each role.
     */
    lateinit var inputLanguage: LanguageModel
    lateinit var translationLanguage: LanguageModel
    /**
     * Becomes true on the first non-empty translate tap, and from then on onResume skips the
     * native ad block for this fragment instance.
     */
    private var hasTranslated = false
    /**
     * Scoped to the activity, so historyRepository and translation state outlive this fragment and
     * are shared with other fragments of the same activity.
     */
    val viewModel: TranslationViewModel by activityViewModels()
    /**
     * Read from the "quick_translate" argument; when it is non-null, onViewCreated fills the input
     * and triggers a translation at once.
     */
    private var quickTranslate: String? = null

    /**
     * Stays false until onInit reports SUCCESS; while it is false the speak button only shows a
     * toast.
     */
    private var ttsReady = false

    /**
     * Registered as a field initializer, so the registration happens before the fragment is
     * created, which registerForActivityResult requires; recognizer results go to
     * TranslatorResultHandler.
     */
    private val speechLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        TranslatorResultHandler(this)
    )

    /**
     * Read in onCreate and changed later only by onSharedPreferenceChanged; while it is true, the
     * ad code in onViewCreated and the tap counting in the mic and translate branches are skipped.
     */
    @JvmField var subscribed = false

    private var nativeEnabled = false

    /**
     * Defaults to true but is always overwritten in onCreate from the "translator_Int" remote
     * config value.
     */
    @JvmField var interstitialEnabled = true

    @JvmField var nativeAdHolder: NativeAd? = null

    @JvmField var interstitialAd: InterstitialAd? = null

    /**
     * Counts mic and translate taps made while online and not subscribed. It is compared by
     * equality: with a threshold of 4, only the fourth counted tap loads an interstitial, and
     * nothing in this class lowers the count again.
     */
    @JvmField var translationCount = 0

    /**
     * Set to the remote "translatorCount" value plus one; a config value of 3 gives 4, and 0 makes
     * the first counted tap load an ad.
     */
    @JvmField var interstitialThreshold = 0

    /**
     * Blocks new swaps while the slide animation runs; it is cleared by the FlagResetTimer started
     * in the swap branch.
     */
    private var isSwapping = false

    private var isSwapped = false

    /**
     * Set only in the translate branch when the threshold is hit, passed to viewModel.translate,
     * and cleared right after that call.
     */
    private var interstitialPending = false

    /**
     * Bound to the main looper, so adRunnable always runs on the UI thread however it is posted.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())

    /**
     * Posted from onResume and cancelled in onDestroy and when a subscription starts.
     */
    @JvmField val adRunnable = TranslatorAdRunnable(this, 3)

    /**
     * Ad flags and the subscription state are read here, before any view exists, so onViewCreated
     * and onResume can branch on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if appComponent or its settingsStore is null, so both must exist
        // before this fragment is created.
        subscribed = (requireActivity().application as MainApplication).appComponent?.settingsStore?.isSubscribed()!!
        nativeEnabled =  (requireActivity().application as MainApplication).firebaseRemoteConfig.getBoolean("translator_Native")
        interstitialEnabled =  (requireActivity().application as MainApplication).firebaseRemoteConfig.getBoolean("translator_Int")
        interstitialThreshold =  (requireActivity().application as MainApplication).firebaseRemoteConfig.getLong("translatorCount").toInt() + 1
        appPreferences = AppPreferences(requireContext())
        // The engine is named explicitly; initialisation finishes asynchronously and is reported
        // through onInit.
        textToSpeech = TextToSpeech(requireContext(), this, "com.google.android.tts")
        quickTranslate = arguments?.getString("quick_translate")
        enterTransition = createFadeThroughTransition()
        exitTransition = createFadeThroughTransition()
        (requireActivity().application as MainApplication).appComponent?.settingsStore?.preferences?.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Inflated without a parent and not attached; setting viewLifecycleOwner ties any data-bound
     * observers to the view's lifecycle rather than the fragment's.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_translator, null, false)
        binding.lifecycleOwner= viewLifecycleOwner
        return binding.root
    }

    /**
     * Releases the TTS engine and the preference listener; the native ad and adRunnable are
     * cleaned up only when ads were active.
     */
    override fun onDestroy() {
        super.onDestroy()
        textToSpeech.shutdown()
        (requireActivity().application as MainApplication).appComponent?.settingsStore?.preferences?.unregisterOnSharedPreferenceChangeListener(this)
        if(!subscribed&&nativeEnabled) {
            nativeAdHolder?.destroy()
            nativeAdHolder = null
            handler.removeCallbacks(adRunnable)
        }
            // Net effect: the app-open flag is true after destroy whatever its previous value,
            // which undoes a false left by the mic branch.
            if(!MainApplication.isAppOpenAdEnabled)
            MainApplication.isAppOpenAdEnabled = true
    }

    /**
     * Until the first translation, each resume shows the ad area again: the shimmer if no ad is
     * held, otherwise the ad layout.
     */
    override fun onResume() {
        super.onResume()
        if(!subscribed&&nativeEnabled&&!hasTranslated) {
            if(isNetworkConnected(requireContext())) {
                binding.adContainer.visibility = View.VISIBLE
                if (nativeAdHolder==null) {
                    binding.bannerAdBinding.shimmerLayout.startShimmer()
                    binding.bannerAdBinding.shimmerLayout.visibility = View.VISIBLE
                } else {
                    binding.bannerAdBinding.nativeAdLayout.visibility = View.VISIBLE
                }
            } else {
                hideShimmer(binding.bannerAdBinding.shimmerLayout,binding.adContainer)
            }
            // Removing before posting keeps at most one copy queued; a delay of 0 runs it after
            // the current main-thread work.
            handler.removeCallbacks(adRunnable)
            handler.postDelayed(adRunnable, 0)
        }
    }


    /**
     * The ad setup runs first, then theming, the language restore, listener wiring and finally the
     * quick translation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if(!subscribed){
        if(nativeEnabled) {
            if(isNetworkConnected(requireContext())) {
                binding.adContainer.visibility = View.VISIBLE
                // Fields outlive the view, so on a rebuilt view an existing nativeAdHolder is
                // destroyed and dropped here, and onResume shows the shimmer until a new ad loads.
                if (nativeAdHolder==null) {
                    binding.bannerAdBinding.shimmerLayout.startShimmer()
                    binding.bannerAdBinding.shimmerLayout.visibility = View.VISIBLE
                } else {
                    nativeAdHolder?.destroy()
                    nativeAdHolder = null
                }
            } else {hideShimmer(binding.bannerAdBinding.shimmerLayout,binding.adContainer)}
        } else {
            hideShimmer(binding.bannerAdBinding.shimmerLayout,binding.adContainer)
        }
        // Fields survive view recreation, so a view rebuilt while the count still equals the
        // threshold starts another interstitial load.
        if(interstitialEnabled) {
            if(translationCount == interstitialThreshold) {
                showInterstitial()
            }
        }
        } else {
            hideShimmer(binding.bannerAdBinding.shimmerLayout,binding.adContainer)
        }
        // One theme color tints both language buttons and both text cards.
        val defaultColor = AppHelpers.themeColor(4, requireContext())
        binding.fromLanguageButton.backgroundTintList = ColorStateList.valueOf(defaultColor)
        binding.toLanguageButton.backgroundTintList = ColorStateList.valueOf(defaultColor)
        binding.inputCardView.backgroundTintList = ColorStateList.valueOf(defaultColor)
        binding.outputCardView.backgroundTintList = ColorStateList.valueOf(defaultColor)
        // The stored index becomes a name through getLanguageAt, and the name becomes a code;
        // name!! throws if no name comes back. When nothing is stored, the given default index is
        // used.
        inputLanguage = LanguageModel().apply {
            name = getLanguageAt(
                requireContext(), appPreferences.sharedPreferences.getInt("user_selected_first_language_translator_v1", 14)
            )
            code = getLanguageCode(requireContext(), name!!)
            isSelected = true
        }
        translationLanguage = LanguageModel().apply {
            name = getLanguageAt(
                requireContext(), appPreferences.sharedPreferences.getInt(
                    "user_selected_second_language_translator_v1", 17
                )
            )
            code = getLanguageCode(requireContext(), name!!)
            isSelected = true
        }
        // The code!! calls need non-null codes from getLanguageCode to pick the flag icons.
        binding.fromLanguageButton.text = inputLanguage.name
        binding.fromLanguageButton.icon = ResourcesCompat.getDrawable(
            resources,
            getIconResourceId(requireContext(), resources, inputLanguage.code!!),
            null
        )
        binding.toLanguageButton.text = translationLanguage.name
        binding.toLanguageButton.icon = ResourcesCompat.getDrawable(
            resources,
            getIconResourceId(requireContext(), resources, translationLanguage.code!!),
            null
        )

        // All nine buttons share the single onClick dispatcher, which picks a branch by view id.
        binding.apply {
            swapButton.setOnClickListener(this@TranslatorFragment)
            fromLanguageButton.setOnClickListener(this@TranslatorFragment)
            toLanguageButton.setOnClickListener(this@TranslatorFragment)
            micButton.setOnClickListener(this@TranslatorFragment)
            translateButton.setOnClickListener(this@TranslatorFragment)
            copyButton.setOnClickListener(this@TranslatorFragment)
            shareButton.setOnClickListener(this@TranslatorFragment)
            speakButton.setOnClickListener(this@TranslatorFragment)
            deleteButton.setOnClickListener(this@TranslatorFragment)
        }
        // performClick runs the translate branch synchronously, so a quick translation also checks
        // the network and counts toward the interstitial threshold.
        quickTranslate?.let {
            binding.inputText.setText(it)
            binding.translateButton.performClick()
        }
    }

    /**
     * The translated text goes to the UI through runOnUiThread, while the history row pairs the
     * current input text and both role codes with the result. Nothing happens when the fragment is
     * detached, but the app-open flag is still reset.
     */
    override fun onTranslationReceived(translation: String) {
        if (isAdded) {
            requireActivity().runOnUiThread(TaskRunnable(this, 22, translation))
            val historyEntity = HistoryEntity().apply {
                inputText = binding.inputText.text.toString()
                inputLanguageCode = inputLanguage.code!!
                outputText = translation
                outputLanguageCode = translationLanguage.code!!
            }
            val mainApplication = requireActivity().application as MainApplication
            // The repository is created on first use
            if (viewModel.historyRepository == null) {
                viewModel.historyRepository = HistoryRepository(mainApplication, 0)
            }
            // The write runs on the database executor, off the calling thread.
            RoomDatabase.DATABASE_WRITE_EXECUTOR.execute(
                HistoryWriteTask(viewModel.historyRepository!!, historyEntity, 0)
            )
        }
        MainApplication.isAppOpenAdEnabled = true

    }

    /**
     * Only starts an asynchronous load with a new request each time; what happens when the load
     * finishes is left to InterstitialAdSetter.
     */
    fun showInterstitial() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(),
            getString(R.string.interstitial_translation),
            adRequest,
            InterstitialAdSetter(5, this)
        )
    }

    /**
     * Stored indices follow the button and not the role. The first index always holds what
     * fromLanguageButton shows and the second what toLanguageButton shows. A swap writes nothing,
     * because the labels travel with the buttons.
     */
    override fun onLanguageSelected(language: LanguageModel, isInputLanguage: Boolean) {
        // isInputLanguage names the role the sheet edited, and isSwapped decides which button
        // shows it. Example: when swapped, a tap on fromLanguageButton opens the sheet with
        // is_input_language false, so the else branch updates translationLanguage, redraws
        // fromLanguageButton and stores the first index.
        if (isInputLanguage) {
            inputLanguage = language
            if (isSwapped) {
                binding.toLanguageButton.text = language.name
                binding.toLanguageButton.icon = ResourcesCompat.getDrawable(
                    resources,
                    getIconResourceId(requireContext(), resources, inputLanguage.code!!),
                    null
                )
                val inputLanguageIndex =
                    indexOfLanguage(requireContext(), inputLanguage.name!!)
                    // By this point the button has been redrawn; when the fragment is detached,
                    // only the saved index is skipped.
                    if(!isAdded)return
                    appPreferences.setSecondLanguageIndex(inputLanguageIndex)

            } else {
                binding.fromLanguageButton.text = language.name
                binding.fromLanguageButton.icon = ResourcesCompat.getDrawable(
                    resources,
                    getIconResourceId(requireContext(), resources, inputLanguage.code!!),
                    null
                )
                val inputLanguageIndex =
                    indexOfLanguage(requireContext(), inputLanguage.name!!)
                if(!isAdded)return
                appPreferences.setFirstLanguageIndex(inputLanguageIndex)
            }
        } else {
            translationLanguage = language
            if (!isSwapped) {
                binding.toLanguageButton.text = language.name
                binding.toLanguageButton.icon = ResourcesCompat.getDrawable(
                    resources,
                    getIconResourceId(requireContext(), resources, translationLanguage.code!!),
                    null
                )
                val translationLanguageIndex =
                    indexOfLanguage(requireContext(), translationLanguage.name!!)
                if(!isAdded)return
                appPreferences.setSecondLanguageIndex(translationLanguageIndex)

            } else {
                binding.fromLanguageButton.text = language.name
                binding.fromLanguageButton.icon = ResourcesCompat.getDrawable(
                    resources,
                    getIconResourceId(requireContext(), resources, translationLanguage.code!!),
                    null
                )
                val translationLanguageIndex =
                    indexOfLanguage(requireContext(), translationLanguage.name!!)
                appPreferences.setFirstLanguageIndex(translationLanguageIndex)
            }
        }

    }

    /**
     * Any status other than SUCCESS leaves ttsReady false, so speaking stays disabled for this
     * engine instance.
     */
    override fun onInit(status: Int) {
        ttsReady = status == TextToSpeech.SUCCESS
    }

    /**
     * A null view matches no branch, so nothing happens.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // The sheet gets the language this button currently shows and the role it stands for,
            // following the isSwapped mapping; the choice returns through onLanguageSelected
            // because selectionListener is this fragment.
            binding.fromLanguageButton.id -> {
                val languageSelectionBottomSheet = LanguageSelectionBottomSheet()
                languageSelectionBottomSheet.selectionListener = this
                val bundle = Bundle()
                if (isSwapped) {
                    bundle.putString("selected_language", translationLanguage.name)
                    bundle.putBoolean("is_input_language", false)
                } else {
                    bundle.putString("selected_language", inputLanguage.name)
                    bundle.putBoolean("is_input_language", true)
                }
                languageSelectionBottomSheet.arguments = bundle
                languageSelectionBottomSheet.show(parentFragmentManager, null)
            }

            binding.toLanguageButton.id -> {
                val languageSelectionBottomSheet = LanguageSelectionBottomSheet()
                languageSelectionBottomSheet.selectionListener = this
                val bundle = Bundle()
                if (isSwapped) {
                    bundle.putString("selected_language", inputLanguage.name)
                    bundle.putBoolean("is_input_language", true)
                } else {
                    bundle.putString("selected_language", translationLanguage.name)
                    bundle.putBoolean("is_input_language", false)
                }
                languageSelectionBottomSheet.arguments = bundle
                languageSelectionBottomSheet.show(parentFragmentManager, null)
            }

            // While isSwapped is set, the two buttons have traded places on screen, so
            // fromLanguageButton shows translationLanguage and toLanguageButton shows inputLanguage.
            // The click handlers above and onLanguageSelected both rely on this mapping.
            binding.swapButton.id -> {
                if (isSwapping) return // Prevent spamming
                isSwapping = true
                // The flag flips at once, before the slide, so any language selection made during
                // the animation already uses the new mapping.
                isSwapped = !isSwapped

                // The swap empties the input and puts the "..." placeholder in the result, the
                // same reset deleteButton performs.
                binding.inputText.setText("")
                binding.resultText.setText("...")

                // Swap Language Values
                val temp = inputLanguage
                inputLanguage = translationLanguage
                translationLanguage = temp
                // Slide the two language buttons into each other's place
                val inputButton = binding.fromLanguageButton
                val outputButton = binding.toLanguageButton
                // Example: fromLanguageButton at x 40 and toLanguageButton at x 600 give deltaX
                // 560, so the first slides right by 560 and the second left by 560. xBy is
                // relative, so the next swap moves them back.
                val inputX = getAbsoluteX(inputButton)
                val inputY = getAbsoluteY(inputButton)
                val outputX = getAbsoluteX(outputButton)
                val outputY = getAbsoluteY(outputButton)
                val deltaX = outputX - inputX
                val deltaY = outputY - inputY
                // A ViewPropertyAnimator starts by itself on the next frame, so no start call is
                // needed.
                inputButton.animate().xBy(deltaX).yBy(deltaY)
                outputButton.animate().xBy(-deltaX).yBy(-deltaY)
                // isSwapping stays set until the FlagResetTimer, given the slide's own duration
                // plus 10 ms for both values, runs its callback. Taps on swapButton before
                // then return at once, so the next swap measures the buttons at rest.
                val duration = 10 + inputButton.animate().duration
                FlagResetTimer({ isSwapping = false }, duration, duration).start()
            }

            // The app-open flag is cleared before launching the recognizer and set back right away
            // only when no recognizer activity exists; otherwise it stays false until
            // onTranslationReceived or onDestroy sets it to true.
            binding.micButton.id -> {
                if (isNetworkConnected(requireContext())) {
                    MainApplication.isAppOpenAdEnabled = false
                    if(!subscribed) {
                        // Mic taps and translate taps add to the same counter, so either kind can
                        // reach the threshold.
                        translationCount++
                        if (interstitialEnabled) {
                            if (translationCount == interstitialThreshold) {
                                showInterstitial()
                            }
                        }
                    }
                    // Speech is recognised in the input role's language, which after a swap is the
                    // language that was the target before.
                    val languageCode = inputLanguage.code!!
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                        putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
                        putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                        )
                        putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_something))
                    }
                    try {
                        speechLauncher.launch(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.speech_recognition_unsupported),
                            Toast.LENGTH_SHORT
                        ).show()
                        MainApplication.isAppOpenAdEnabled = true
                    }
                } else {
                    Toast.makeText(
                        requireContext(), getString(R.string.no_internet),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            binding.translateButton.id -> {
                // The keyboard is hidden before the network check, so it closes even when offline.
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val view = requireActivity().currentFocus
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)}

                if (isNetworkConnected(requireContext())) {
                    if(!subscribed) {
                        // The count rises before the empty-text check, so a tap with an empty
                        // input still counts toward the interstitial.
                        translationCount++
                        if(interstitialEnabled) {
                            if (translationCount == interstitialThreshold) {
                                showInterstitial()
                                interstitialPending = true
                            }
                        }
                        }
                    // Only a fully empty string is rejected; input made only of spaces is still
                    // sent for translation.
                    if (binding.inputText.text.toString().isNotEmpty()) {
                        if(!hasTranslated) {
                            hasTranslated = true
                        }
                        // This fragment is passed as the listener, so the started, finished, error
                        // and received callbacks below report on this request.
                        viewModel.translate(
                            binding.inputText.text.toString(),
                            inputLanguage.code!!,
                            translationLanguage.code!!,interstitialPending,this)
                        // Clearing the flag right after the call means only this one request
                        // carries the pending flag as true.
                        interstitialPending = false
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.no_text_to_translate),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        requireContext(), getString(R.string.no_internet),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // This branch copies the result to the clipboard.
            // "..." counts as non-empty, so the placeholder gets copied too.
            binding.copyButton.id -> {
                if (binding.resultText.text.toString().isNotEmpty()) {
                    copyToClipboard(requireContext(), binding.resultText.text.toString())
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.nothing_to_copy),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Locales are matched by turning the code's hyphens into underscores. For example,
            // "pt-BR" becomes "pt_BR", which equals the string of the Portuguese-Brazil locale,
            // and "en" matches the plain English locale.
            binding.speakButton.id -> {
                if (binding.resultText.text.toString().isNotEmpty()) {
                    if (ttsReady) {
                        val languages = Locale.getAvailableLocales()
                        for (language in languages) {
                            if (language.toString() == translationLanguage.code!!.replace("-", "_")) {
                                val result = textToSpeech.setLanguage(language)
                                if (result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                    Toast.makeText(
                                        requireContext(),
                                        getString(R.string.tts_does_not_support_language),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return
                                }
                                // QUEUE_FLUSH drops any speech still queued, so a new tap
                                // interrupts the previous reading.
                                textToSpeech.speak(
                                    binding.resultText.text.toString(),
                                    TextToSpeech.QUEUE_FLUSH,
                                    null,
                                    ""
                                )
                                // Returning here stops the search at the first matching locale.
                                return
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

            binding.shareButton.id -> {
                if (binding.resultText.text.toString().isNotEmpty()) {
                    shareText(requireContext(), binding.resultText.text.toString())
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.nothing_to_share),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // The check is on the result field, not the input, so after a swap or delete the "..."
            // placeholder lets this branch run again.
            binding.deleteButton.id -> {
                if (binding.resultText.text.toString().isNotEmpty()) {
                    binding.inputText.text.clear()
                    binding.resultText.setText("...")
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.nothing_to_delete),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }


    /**
     * Only the "is_subscribed" key matters. A true value removes the native ad, cancels adRunnable
     * and hides the ad views at once; a false value only updates the flag and reloads nothing
     * here.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        if(key == "is_subscribed") {
            if(sharedPreferences.getBoolean(key, false)){
                subscribed = true
                nativeAdHolder?.destroy()
                nativeAdHolder = null
                handler.removeCallbacks(adRunnable)
                hideShimmer(binding.bannerAdBinding.shimmerLayout,binding.adContainer)
            } else {
                subscribed = false
            }
        }
    }

    /**
     * Each translation callback posts a TranslatorAdRunnable built with its own code to the UI
     * thread.
     */
    override fun onTranslationFinished() {
        // Translations can finish after the fragment is detached, so each callback checks isAdded
        // before posting to the activity.
        if (isAdded) {
            requireActivity().runOnUiThread(
                TranslatorAdRunnable(
                    this, 0
                )
            )
        }
    }

    /**
     * Same isAdded guard as the finished callback; the runnable gets its own code for the start
     * event.
     */
    override fun onTranslationStarted() {
        if(isAdded) {
            requireActivity().runOnUiThread(
                TranslatorAdRunnable(this, 2)
            )
        }
    }

    /**
     * Errors follow the same guarded path with a separate code, so a detached fragment ignores a
     * failed request.
     */
    override fun onTranslationError() {
        if(isAdded) {
            requireActivity().runOnUiThread(TranslatorAdRunnable(this, 1))
        }
    }
}
