/*
 * Shows one saved translation record, passed in the launching intent, with copy, share and speak
 * actions for both its input and output text, and manages ads around it. onCreate reads the record
 * and the subscription and remote-config flags, starts the speech engine, inflates the binding and
 * wires the six buttons to onClick. onInit sets isTtsReady, which speakInLanguage checks before
 * speaking. A preference listener, registered in onCreate and unregistered in onDestroy, shows or
 * removes ads when the subscription flag changes. refreshAds and releaseAds share adsHandler and
 * adsRefreshRunnable, so adsHandler must be created before either runs.
 */
package com.taldavan.voicetranslator.activity

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.callbacks.BackPressCallback
import app.ads.handlers.InterstitialAdSetter
import app.ads.handlers.HistoryAdLoaderTask
import app.ui.binding.ActivityHistoryWordDetailBinding
import app.util.AppUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import app.util.AppHelpers
import com.taldavan.voicetranslator.application.MainApplication
import com.taldavan.voicetranslator.database.HistoryEntity
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R
import java.util.Locale

class HistoryDetailActivity : AppCompatActivity(), TextToSpeech.OnInitListener, View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Set only by onInit; until the engine reports SUCCESS, the speak buttons show a toast instead
     * of speaking.
     */
    var isTtsReady = false
    /**
     * Read once from the theme in onCreate and reused to tint the status bar, the toolbar and both
     * cards.
     */
    var statusBarColor: Int = 0
    @JvmField var nativeAd: NativeAd? = null
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * Starts from the settings store in onCreate and is updated by onSharedPreferenceChanged;
     * every ad path checks it first.
     */
    @JvmField var isSubscribed = false
    var isNativeAdEnabled = true
    var isInterstitialAdEnabled = true
    val onBackPressedCallback = BackPressCallback(this, 4)

    lateinit var binding: ActivityHistoryWordDetailBinding
    lateinit var textToSpeech: TextToSpeech
    lateinit var historyEntity: HistoryEntity
    lateinit var adsHandler: Handler

    /**
     * Shows the shimmer placeholder only when no native ad is held and the network is up; with no
     * network it hides both the shimmer and the ad container.
     */
    fun showNativeAd() {
        if (AppUtils.isNetworkConnected(this)) {
            binding.adContainer.visibility = View.VISIBLE
            if (nativeAd == null) {
                binding.adIncludeBinding.shimmerLayout.startShimmer()
                binding.adIncludeBinding.shimmerLayout.visibility = View.VISIBLE
            } else {
                nativeAd = null
            }
        } else {
            AppUtils.hideShimmer(binding.adIncludeBinding.shimmerLayout, binding.adContainer)
        }
    }

    fun loadInterstitialAd(){
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this, getString(R.string.interstitial_history), adRequest, InterstitialAdSetter(2, this))
    }

    @JvmField val adsRefreshRunnable = HistoryAdLoaderTask(this, 0)

    /**
     * Does nothing for subscribers. Otherwise it updates the ad area the same way as showNativeAd,
     * but shows the native ad layout when an ad is already held, then queues adsRefreshRunnable.
     */
    fun refreshAds(){
        if (!isSubscribed) {
            if (AppUtils.isNetworkConnected(this)) {
                binding.adContainer.visibility = View.VISIBLE
                if (nativeAd == null) {
                    binding.adIncludeBinding.shimmerLayout.startShimmer()
                    binding.adIncludeBinding.shimmerLayout.visibility = View.VISIBLE
                } else {
                    binding.adIncludeBinding.nativeAdLayout.visibility = View.VISIBLE
                }
            } else {
                AppUtils.hideShimmer(binding.adIncludeBinding.shimmerLayout, binding.adContainer)
            }
            // Removing before posting keeps at most one pending copy of the runnable in the queue,
            // even when this is called several times.
            adsHandler.removeCallbacks(adsRefreshRunnable)
            adsHandler.postDelayed(adsRefreshRunnable, 0L)
        }
    }

    /**
     * Each side's buttons act on the text currently shown in its view, and speak uses that side's
     * language code from the record.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.primaryCopyButton.id -> AppUtils.copyToClipboard(this, binding.spokenText.text.toString())
            binding.primaryShareButton.id -> AppUtils.shareText(this, binding.spokenText.text.toString())
            binding.primarySpeakButton.id -> speakInLanguage(historyEntity.inputLanguageCode, binding.spokenText.text.toString())
            binding.secondaryCopyButton.id -> AppUtils.copyToClipboard(this, binding.translatedText.text.toString())
            binding.secondaryShareButton.id -> AppUtils.shareText(this, binding.translatedText.text.toString())
            binding.secondarySpeakButton.id -> speakInLanguage(historyEntity.outputLanguageCode, binding.translatedText.text.toString())
        }
    }

    /**
     * Searches the device locales for one whose toString form equals the code with hyphens turned
     * into underscores. For example, "en-US" becomes "en_US" and matches the US English locale. If
     * the code is null or no locale matches, nothing is spoken and no toast appears.
     */
    private fun speakInLanguage(languageCode: String?, text: String) {
        if (isTtsReady) {
            for (locale in Locale.getAvailableLocales()) {
                val localeCode = locale.toString()
                // This runs on every pass of the loop, so any current speech stops even when no
                // locale matches.
                if (textToSpeech.isSpeaking) {
                    textToSpeech.stop()
                }
                if (languageCode?.replace("-", "_") == localeCode) {
                    val result = textToSpeech.setLanguage(locale)
                    // Only LANG_NOT_SUPPORTED counts as failure; any other result from setLanguage
                    // goes on to speak. QUEUE_FLUSH drops anything still queued.
                    if (result != TextToSpeech.LANG_NOT_SUPPORTED) {
                        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
                    } else {
                        Toast.makeText(this, "TTS does not support this language yet", Toast.LENGTH_SHORT).show()
                        return
                    }
                    break
                }
            }
        } else {
            Toast.makeText(this, "Text to speech service is not ready at the moment", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both later tint steps depend on this value, so it must be set before the binding is
        // styled.
        statusBarColor = AppHelpers.themeColor(4, this)
        window.statusBarColor = statusBarColor
        val appComponent = (application as MainApplication).getAppComponent()
        val settingsStore = appComponent?.settingsStore
        // Throws if the app component or its settings store is null; the activity needs
        // both.
        isSubscribed = settingsStore?.isSubscribed()!!

        isNativeAdEnabled = (application as MainApplication).getFirebaseRemoteConfig().getBoolean("historyDetail_Native")
        isInterstitialAdEnabled = (application as MainApplication).getFirebaseRemoteConfig().getBoolean("historyDetail_Int")
        adsHandler = Handler(mainLooper)

        val preferences = getSharedPreferences("subscription_preference", MODE_PRIVATE)
        val editor = preferences.edit()
        // From API 33 the typed getParcelableExtra is used; older versions use the untyped form.
        // In both cases a missing extra throws, so the activity cannot open without a record.
        historyEntity = if (Build.VERSION.SDK_INT >= 33){
            intent?.getParcelableExtra("history_entity", HistoryEntity::class.java)!!
        }else{
            intent?.getParcelableExtra<HistoryEntity>("history_entity")!!
        }
        // The engine package is named explicitly, and the activity itself is the init listener.
        // onInit can run later, so speak requests made before then are refused.
        textToSpeech = TextToSpeech(this, this, "com.google.android.tts")
        // The binding is inflated before any ad code runs, because showNativeAd and hideShimmer
        // reach into its views.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_history_word_detail, null, false)
        setContentView(binding.root)
        binding.toolbar.setBackgroundColor(statusBarColor)
        binding.primaryCardView.backgroundTintList = ColorStateList.valueOf(statusBarColor)
        binding.secondaryCardView.backgroundTintList = ColorStateList.valueOf(statusBarColor)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.history_detail)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Subscribers get the ad container hidden at once. Otherwise each ad type follows its own
        // remote-config flag, and a disabled native ad also hides the placeholder.
        if (!isSubscribed) {
            if (isNativeAdEnabled) {
                showNativeAd()
            }else{
                AppUtils.hideShimmer(binding.adIncludeBinding.shimmerLayout, binding.adContainer)
            }
            if (isInterstitialAdEnabled) {
                loadInterstitialAd()
            }
        } else {
            AppUtils.hideShimmer(binding.adIncludeBinding.shimmerLayout, binding.adContainer)
        }
        AppUtils.setLanguageIcon(this, this.resources, binding.primaryFlagView, historyEntity.inputLanguageCode.toString())
        // A null input or output language code throws here, even though the flag call on the line
        // above only turns it into a string.
        binding.spokenLanguageText.text = AppUtils.getLanguageName(this, historyEntity.inputLanguageCode!!)
        binding.spokenText.text = historyEntity.inputText
        AppUtils.setLanguageIcon(this, this.resources, binding.secondaryFlagView, historyEntity.outputLanguageCode.toString())
        binding.translatedLanguageText.text = AppUtils.getLanguageName(this, historyEntity.outputLanguageCode!!)
        binding.translatedText.text = historyEntity.outputText
        binding.primaryCopyButton.setOnClickListener(this)
        binding.primaryShareButton.setOnClickListener(this)
        binding.primarySpeakButton.setOnClickListener(this)
        binding.secondaryCopyButton.setOnClickListener(this)
        binding.secondaryShareButton.setOnClickListener(this)
        binding.secondarySpeakButton.setOnClickListener(this)

        (application as MainApplication).getAppComponent()
            ?.settingsStore?.preferences?.registerOnSharedPreferenceChangeListener(this)

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Destroys the held native ad and cancels any pending adsRefreshRunnable; it relies on
     * adsHandler having been created in onCreate.
     */
    fun releaseAds(){
        nativeAd?.destroy()
        nativeAd = null
        adsHandler.removeCallbacks(adsRefreshRunnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shuts down the speech engine so it is not left bound after the activity is gone.
        textToSpeech.shutdown()
        (application as MainApplication).getAppComponent()
            ?.settingsStore?.preferences?.unregisterOnSharedPreferenceChangeListener(this)
        // Uses the same condition as onResume, which schedules the ad loader.
        if (!isSubscribed && isNativeAdEnabled) {
            releaseAds()
        }
    }

    override fun onInit(status: Int) {
        isTtsReady = status == TextToSpeech.SUCCESS
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through the same callback as the system back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressedCallback.handleOnBackPressed()
            false
        }else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        /// Check if the user is not subscribed
        if (!isSubscribed && isNativeAdEnabled) {
            // A new handler and loader task are created on each resume and run 500 ms later on the
            // main thread.
            val handler = Handler(mainLooper)
            handler.postDelayed(HistoryAdLoaderTask(this, 1), 500)
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Other keys, and a null key, are ignored.
        if (key == "is_subscribed") {
            val isSubscribed = sharedPreferences.getBoolean(key, false)
            // On subscribing, the held ad is released and the placeholder is hidden. On
            // unsubscribing, ads come back according to the same remote-config flags that onCreate
            // read.
            if (isSubscribed) {
                this.isSubscribed = true
                /// Remove the ads
                releaseAds()
                AppUtils.hideShimmer(binding.adIncludeBinding.shimmerLayout, binding.adContainer)

            } else {
                this.isSubscribed = false
                if (isNativeAdEnabled) {
                    showNativeAd()
                    refreshAds()
                }
                if(isInterstitialAdEnabled) {
                    loadInterstitialAd()
                }
            }
        }
    }
}
