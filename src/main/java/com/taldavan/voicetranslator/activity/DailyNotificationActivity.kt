/*
 * Shows a word from a daily notification next to its translation, and lets the user copy, share or
 * speak that translation. onCreate reads the word and language from the launching intent and
 * starts a translation through the view model, with this activity as the listener. It also starts
 * text-to-speech, and onInit decides whether speaking is allowed. Ads depend on the subscription
 * flag and two remote-config booleans, and a preference listener can flip the subscription state
 * while the screen is open. adsHandler holds the delayed native-ad loader tasks, and releaseAds
 * cancels them.
 */
package com.taldavan.voicetranslator.activity

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.BackPressCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import app.util.AppHelpers
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R
import com.taldavan.voicetranslator.application.MainApplication
import app.ui.binding.ActivityDailyNotificationBinding
import app.ads.handlers.InterstitialAdSetter
import app.ads.handlers.NativeAdLoaderTask
import java.util.Locale
import listeners.TranslationListener
import app.util.AppUtils
import viewmodel.TranslationViewModel

/**
 * The activity implements every callback interface itself, so `this` is passed as the click,
 * speech-init, translation and preference listener.
 */
class DailyNotificationActivity : AppCompatActivity(), View.OnClickListener, TextToSpeech.OnInitListener,
    TranslationListener, SharedPreferences.OnSharedPreferenceChangeListener {

    lateinit var binding: ActivityDailyNotificationBinding
    var tts: TextToSpeech? = null
    var themeColor: Int = 0
    var word: String? = null
    var language: String? = null
    /**
     * Only onInit sets this, so it stays false until the engine reports SUCCESS, and the speak
     * button shows a toast until then.
     */
    var ttsReady: Boolean = false
    @JvmField var fromMenu: Boolean = false
    /**
     * Bound to the main looper in onCreate, so onResume and the preference callback depend on
     * onCreate having run first.
     */
    lateinit var adsHandler: Handler
    /**
     * A null value here makes showNativeAd and scheduleAdReload show the shimmer placeholder
     * instead of the ad layout; releaseAds destroys it and sets it back to null.
     */
    @JvmField var nativeAd: NativeAd? = null
    @JvmField var interstitialAd: InterstitialAd? = null
    var isSubscribed = false

    val viewModel: TranslationViewModel by viewModels()
    var showNativeAdFlag: Boolean = true
    var showInterstitialFlag: Boolean = true

    /**
     * Registered with the back dispatcher and also called from the toolbar home button, so both
     * routes behave the same.
     */
    val backCallback = BackPressCallback(this, 3)

    /**
     * One shared instance, so scheduleAdReload can remove a pending copy before posting it again.
     */
    @JvmField val adRunnable = NativeAdLoaderTask(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        themeColor = AppHelpers.themeColor(4, this)
        window.statusBarColor = themeColor

        // The !! means this throws if the app component or its settings store is null, so both
        // must exist before this screen opens.
        isSubscribed =
            (application as MainApplication).getAppComponent()?.settingsStore?.isSubscribed()!!

        // The remote-config flags are read once per creation, so later config changes do not
        // affect an open screen.
        showNativeAdFlag =
            (application as MainApplication).getFirebaseRemoteConfig().getBoolean("notificationDetail_Native")

        showInterstitialFlag =
            (application as MainApplication).getFirebaseRemoteConfig().getBoolean("notificationDetail_Int")

        // Both extras may be null, but the translate call below uses !!, so the screen needs both
        // the word and the language extras.
        word = intent.getStringExtra("word")
        language = intent.getStringExtra("language")
        fromMenu = intent.getBooleanExtra("from_menu", false)
        adsHandler = Handler(mainLooper)

        tts = TextToSpeech(this, this, "com.google.android.tts")

        binding = ActivityDailyNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setBackgroundColor(themeColor)
        binding.cardView.backgroundTintList = ColorStateList.valueOf(themeColor)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.daily_notification)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // For example, word "apple" and language "Spanish" give "Do you know how do we say the
        // english word 'apple' in Spanish?".
        binding.notificationText.text =
            "Do you know how do we say the english word '" + word + "' in " + this.language + "?"

        // Subscribers get no ads; otherwise the native ad and the interstitial each follow their
        // own remote flag.
        if (!isSubscribed) {

            if (showNativeAdFlag) {
                showNativeAd()
            } else {
                AppUtils.hideShimmer(binding.adIncludeBinding.shimmerLayout, binding.adContainer)
            }

            if (showInterstitialFlag) {
                loadInterstitialAd()
            }
        } else {
            AppUtils.hideShimmer(binding.adIncludeBinding.shimmerLayout, binding.adContainer)
        }

        // The source language is fixed as en-US and the target code comes from the language name;
        // results come back through onTranslationReceived and onTranslationError.
        viewModel.translate(word!!, "en-US", AppUtils.getLanguageCode(this, language!!), false, this)

        binding.copyButton.setOnClickListener(this)
        binding.shareButton.setOnClickListener(this)
        binding.speakButton.setOnClickListener(this)

        val appComponent = (application as MainApplication).getAppComponent()
        // Paired with the unregister call in onDestroy, so the store does not keep calling a
        // destroyed activity.
        appComponent?.settingsStore?.preferences?.registerOnSharedPreferenceChangeListener(this)

        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onTranslationStarted() {

    }

    override fun onTranslationReceived(translation: String) {

        // The text view must be updated on the main thread; runOnUiThread runs the block at once
        // if it is already on that thread.
        runOnUiThread {
            binding.meaningText.text = translation
        }
    }

    override fun onTranslationFinished() {

    }

    override fun onClick(view: View?) {

        when (view?.id) {
            binding.copyButton.id -> {
                // All three buttons act on the shown translation and show a toast when it is still
                // empty.
                if (binding.meaningText.text.toString().isNotEmpty()) {
                    AppUtils.copyToClipboard(this, binding.meaningText.text.toString())
                } else {
                    Toast.makeText(this, getString(R.string.nothing_to_copy), Toast.LENGTH_SHORT)
                        .show()
                }
            }

            binding.shareButton.id -> {
                if (binding.meaningText.text.toString().isNotEmpty()) {
                    AppUtils.shareText(this, binding.meaningText.text.toString())
                } else {
                    Toast.makeText(this, getString(R.string.nothing_to_share), Toast.LENGTH_SHORT)
                        .show()
                }
            }

            binding.speakButton.id -> {
                if (binding.meaningText.text.toString().isNotEmpty()) {
                    if (ttsReady) {
                        if (tts!!.isSpeaking) {
                            tts!!.stop()
                        }
                        // Pick the installed locale that matches the target language code
                        for (locale in Locale.getAvailableLocales()) {
                            // Locale.toString uses underscores, so a code such as "en-US" becomes
                            // "en_US" before comparing. If no locale matches, the engine keeps its
                            // current language and still speaks.
                            if (AppUtils.getLanguageCode(this, this.language!!).replace("-", "_") == locale.toString()) {
                                val result = tts!!.setLanguage(locale)
                                if (result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                    Toast.makeText(
                                        this,
                                        getString(R.string.tts_does_not_support_language),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    // Returns without speaking when the matched language is not
                                    // supported.
                                    return
                                }
                                break
                            }
                        }
                        tts!!.speak(binding.meaningText.text.toString(), TextToSpeech.QUEUE_FLUSH, null, "")
                    } else {
                        Toast.makeText(this, getString(R.string.tts_not_ready), Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.nothing_to_speak),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> return
        }
    }

    fun showNativeAd() {
        // Offline, the shimmer and the ad container are hidden instead.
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

    fun loadInterstitialAd() {
        // The ad unit id comes from a string resource, and the load result goes to
        // InterstitialAdSetter together with this activity.
        InterstitialAd.load(
            this,
            getString(R.string.interstitial_notification),
            AdRequest.Builder().build(),
            InterstitialAdSetter(1, this)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        tts?.shutdown()
        (application as MainApplication).getAppComponent()?.settingsStore?.preferences
            ?.unregisterOnSharedPreferenceChangeListener(this)
        // Ads are released only under the same conditions under which onResume posts ad tasks.
        if (!isSubscribed) {
            if (showNativeAdFlag) {
                releaseAds()
            }
        }
    }

    fun releaseAds() {
        nativeAd?.let {
            it.destroy()
            nativeAd = null
        }
        // A null token removes every pending callback on the handler, both adRunnable and the
        // per-resume loader tasks.
        adsHandler.removeCallbacksAndMessages(null)
    }

    override fun onInit(status: Int) {

        // Any status other than SUCCESS leaves speaking disabled.
        ttsReady = status == TextToSpeech.SUCCESS
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                // Delegates to the same back callback as the system back button and returns false.
                backCallback.handleOnBackPressed()
                false
            }

            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onResume() {
        super.onResume()

        if (!isSubscribed) {
            if (showNativeAdFlag) {
                // Reloads the native ad half a second after each resume, on adsHandler so that
                // releaseAds can cancel it.
                adsHandler.postDelayed(NativeAdLoaderTask(this, 2), 500)
            }
        }
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        // Only the "is_subscribed" key is handled. Turning it on releases ads and hides the
        // placeholder; turning it off shows ads again under the remote flags.
        when (key) {
            "is_subscribed" -> {
                if (prefs.getBoolean(key, false)) {
                    isSubscribed = true
                    releaseAds()
                    AppUtils.hideShimmer(binding.adIncludeBinding.shimmerLayout, binding.adContainer)
                } else {
                    isSubscribed = false
                    if (showNativeAdFlag) {
                        showNativeAd()
                        // Runs after showNativeAd so a loader is queued for the container that was
                        // just shown.
                        scheduleAdReload()
                    }

                    if (showInterstitialFlag) {
                        loadInterstitialAd()
                    }
                }
            }
        }
    }

    override fun onTranslationError() {
        // On a translation error, a NativeAdLoaderTask built with 0 runs on the UI thread.
        runOnUiThread(NativeAdLoaderTask(this, 0))
    }

    fun scheduleAdReload() {
        if (!isSubscribed) {
            if (AppUtils.isNetworkConnected(this)) {
                binding.adContainer.visibility = View.VISIBLE
                // Picks the shimmer while no native ad is held, otherwise the ad layout, and makes
                // that view visible.
                val view = if (nativeAd == null) {
                    binding.adIncludeBinding.shimmerLayout.startShimmer()
                    binding.adIncludeBinding.shimmerLayout
                } else {
                    binding.adIncludeBinding.nativeAdLayout
                }
                view.visibility = View.VISIBLE
            } else {
                AppUtils.hideShimmer(
                    binding.adIncludeBinding.shimmerLayout,
                    binding.adContainer
                )
            }

            // Removing before posting leaves at most one pending adRunnable. The zero delay runs
            // it on a later pass of the main loop, not inline.
            adsHandler.removeCallbacks(adRunnable)
            adsHandler.postDelayed(adRunnable, 0)
        }
    }
}
