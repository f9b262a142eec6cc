// The continuation helpers below reach into internal classes of the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import app.mainui.DismissDialogClickListener
import app.mainui.GrantPermissionClickListener
import app.mainui.ImageChildHierarchyListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.transition.MaterialFadeThrough
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R
import com.taldavan.voicetranslator.notification.AlarmReceiver
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.max
import kotlin.reflect.KClass

object AppUtils {

/**
 * Shows the dialog at once; nothing runs until a button is pressed. The grant callback is not
 * called here but passed to GrantPermissionClickListener with the positive button, so any
 * permission request happens only after that button is tapped.
 */
@JvmStatic fun showCameraPermissionDialog(context: Context, grantCallback: () -> Unit) {
    MaterialAlertDialogBuilder(context).apply {
        setTitle(R.string.permission_needed)
        setMessage(R.string.camera_permission_rationale)
        setPositiveButton("Grant", GrantPermissionClickListener(grantCallback, 0))
        setNegativeButton("Dismiss", DismissDialogClickListener(0))
    }.show()
}

/**
 * Returns null both when the identifier lookup gives 0 (no such resource) and when the resource
 * cannot be read. A null or empty package falls back to the context's package name.
 */
fun getGoogleAppId(context: Context, packageName: String?): String? {
    // The parameter is already non-null, so this check matters only for callers that skip Kotlin's
    // own null checks, such as Java code.
    checkNotNull(context)
    val resources = context.resources
    // getIdentifier searches by name at run time and returns 0 when nothing matches, which is why
    // the next step tests for 0 before calling getString.
    val resourceId = resources.getIdentifier("google_app_id", "string", if (TextUtils.isEmpty(packageName)) context.packageName else packageName)
    if (resourceId == 0) {
        return null
    }
    try {
        return resources.getString(resourceId)
    } catch (e: Resources.NotFoundException) {
        return null
    }
}

/**
 * Builds an executor with exactly one thread and an unbounded queue, so submitted tasks run one at
 * a time in submission order.
 */
fun createShutdownExecutor(name: String): ExecutorService {
    // Each new thread is named from the given name plus a counter that starts at 1. With the name
    // "io-", the first thread is "io-1" and a replacement would be "io-2".
    val threadFactory = AtomicLong(1L).let { count -> ThreadFactory { Thread(it, name + count.getAndIncrement()) } }
    // DiscardPolicy drops rejected tasks without throwing. With an unbounded queue this happens
    // only after shutdown has begun, so late submissions are lost rather than raising an
    // exception.
    val policy = ThreadPoolExecutor.DiscardPolicy()
    // The unconfigurable wrapper hides the ThreadPoolExecutor, so callers cannot cast the result
    // back to change its pool size or policy.
    val executorService = Executors.unconfigurableExecutorService(
        ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue(), threadFactory, policy)
    )
    val timeUnit = TimeUnit.SECONDS
    // At JVM exit the hook stops new work and waits up to 2 seconds for queued tasks. If they are
    // not finished by then, it interrupts them with shutdownNow.
    Runtime.getRuntime().addShutdownHook(Thread({ executorService.shutdown(); if (!executorService.awaitTermination(2L, timeUnit)) executorService.shutdownNow() }, "Crashlytics Shutdown Hook for " + name))
    return executorService
}

/**
 * Accepts radixes 2 through 36 inclusive, the range Character.digit supports. For example, 16
 * passes, while 1 or 37 throw IllegalArgumentException with the range in the message.
 */
fun checkRadix(radix: Int) {
    if (!IntRange(2, 36).contains(radix)) {
        throw IllegalArgumentException("radix " + radix + " was not in valid range " + IntRange(2, 36))
    }
}

/**
 * Maps a rotation in degrees to a quarter-turn index: 0→0, 90→1, 180→2, 270→3. Only these four
 * exact values are accepted, so 360 or -90 throw instead of being normalized.
 */
fun getRotationIndex(rotation: Int): Int {
    when (rotation) {
        0 -> return 0
        90 -> return 1
        180 -> return 2
        270 -> return 3
        else -> throw IllegalArgumentException(AppHelpers.concat("Invalid rotation: ", rotation))
    }
}

/**
 * Checks localized display names in a fixed order and returns the code paired with the first
 * match. Reordering the branches changes the result if two names compare as matching.
 */
@JvmStatic fun getLanguageCode(context: Context, languageName: String): String { with(context) {
    // An unmatched name falls through to "en-US", so callers always get some code and cannot tell
    // a real English match from a miss.
    return when {
        // Only this first branch uses a direct string comparison; every later branch delegates the
        // comparison to AppHelpers.isResourceString.
        languageName == resources.getString(R.string.afrikaans_name) -> resources.getString(R.string.afrikaans_code)
        AppHelpers.isResourceString(this, R.string.arabic_name, languageName) -> resources.getString(R.string.arabic_code)
        AppHelpers.isResourceString(this, R.string.amharic_name, languageName) -> resources.getString(R.string.amharic_code)
        AppHelpers.isResourceString(this, R.string.armenian_name, languageName) -> resources.getString(R.string.armenian_code)
        AppHelpers.isResourceString(this, R.string.azerbaijani_name, languageName) -> resources.getString(R.string.azerbaijani_code)
        AppHelpers.isResourceString(this, R.string.basque_name, languageName) -> resources.getString(R.string.basque_code)
        AppHelpers.isResourceString(this, R.string.bengali_name, languageName) -> resources.getString(R.string.bengali_code)
        AppHelpers.isResourceString(this, R.string.bulgarian_name, languageName) -> resources.getString(R.string.bulgarian_code)
        AppHelpers.isResourceString(this, R.string.catalan_name, languageName) -> resources.getString(R.string.catalan_code)
        AppHelpers.isResourceString(this, R.string.chinese_name, languageName) -> resources.getString(R.string.chinese_code)
        AppHelpers.isResourceString(this, R.string.croatian_name, languageName) -> resources.getString(R.string.croatian_code)
        AppHelpers.isResourceString(this, R.string.czech_name, languageName) -> resources.getString(R.string.czech_code)
        AppHelpers.isResourceString(this, R.string.danish_name, languageName) -> resources.getString(R.string.danish_code)
        AppHelpers.isResourceString(this, R.string.dutch_name, languageName) -> resources.getString(R.string.dutch_code)
        AppHelpers.isResourceString(this, R.string.english_name, languageName) -> resources.getString(R.string.english_code)
        AppHelpers.isResourceString(this, R.string.filipino_name, languageName) -> resources.getString(R.string.filipino_code)
        AppHelpers.isResourceString(this, R.string.finnish_name, languageName) -> resources.getString(R.string.finnish_code)
        AppHelpers.isResourceString(this, R.string.french_name, languageName) -> resources.getString(R.string.french_code)
        AppHelpers.isResourceString(this, R.string.galician_name, languageName) -> resources.getString(R.string.galician_code)
        AppHelpers.isResourceString(this, R.string.georgian_name, languageName) -> resources.getString(R.string.georgian_code)
        AppHelpers.isResourceString(this, R.string.german_name, languageName) -> resources.getString(R.string.german_code)
        AppHelpers.isResourceString(this, R.string.greek_name, languageName) -> resources.getString(R.string.greek_code)
        AppHelpers.isResourceString(this, R.string.gujrati_name, languageName) -> resources.getString(R.string.gujrati_code)
        AppHelpers.isResourceString(this, R.string.hindi_name, languageName) -> resources.getString(R.string.hindi_code)
        AppHelpers.isResourceString(this, R.string.hebrew_name, languageName) -> resources.getString(R.string.hebrew_code)
        AppHelpers.isResourceString(this, R.string.hungarian_name, languageName) -> resources.getString(R.string.hungarian_code)
        AppHelpers.isResourceString(this, R.string.icelandic_name, languageName) -> resources.getString(R.string.icelandic_code)
        AppHelpers.isResourceString(this, R.string.italian_name, languageName) -> resources.getString(R.string.italian_code)
        AppHelpers.isResourceString(this, R.string.indonesian_name, languageName) -> resources.getString(R.string.indonesian_code)
        AppHelpers.isResourceString(this, R.string.japanese_name, languageName) -> resources.getString(R.string.japanese_code)
        AppHelpers.isResourceString(this, R.string.javanese_name, languageName) -> resources.getString(R.string.javanese_code)
        AppHelpers.isResourceString(this, R.string.kannada_name, languageName) -> resources.getString(R.string.kannada_code)
        AppHelpers.isResourceString(this, R.string.khmer_name, languageName) -> resources.getString(R.string.khmer_code)
        AppHelpers.isResourceString(this, R.string.korean_name, languageName) -> resources.getString(R.string.korean_code)
        AppHelpers.isResourceString(this, R.string.lao_name, languageName) -> resources.getString(R.string.lao_code)
        AppHelpers.isResourceString(this, R.string.latvian_name, languageName) -> resources.getString(R.string.latvian_code)
        AppHelpers.isResourceString(this, R.string.lithuanian_name, languageName) -> resources.getString(R.string.lithuanian_code)
        AppHelpers.isResourceString(this, R.string.macedonian_name, languageName) -> resources.getString(R.string.macedonian_code)
        AppHelpers.isResourceString(this, R.string.mandarin_chinese_name, languageName) -> resources.getString(R.string.mandarin_chinese_code)
        AppHelpers.isResourceString(this, R.string.traditional_taiwan_name, languageName) -> resources.getString(R.string.traditional_taiwan_code)
        AppHelpers.isResourceString(this, R.string.simplified_hong_kong_name, languageName) -> resources.getString(R.string.simplified_hong_kong_code)
        AppHelpers.isResourceString(this, R.string.yue_chinese_tradi_hk_name, languageName) -> resources.getString(R.string.yue_chinese_tradi_hk_code)
        AppHelpers.isResourceString(this, R.string.malayalam_name, languageName) -> resources.getString(R.string.malayalam_code)
        AppHelpers.isResourceString(this, R.string.malaysian_name, languageName) -> resources.getString(R.string.malaysian_code)
        AppHelpers.isResourceString(this, R.string.maltese_name, languageName) -> resources.getString(R.string.maltese_code)
        AppHelpers.isResourceString(this, R.string.maori_name, languageName) -> resources.getString(R.string.maori_code)
        AppHelpers.isResourceString(this, R.string.marathi_name, languageName) -> resources.getString(R.string.marathi_code)
        AppHelpers.isResourceString(this, R.string.nepali_name, languageName) -> resources.getString(R.string.nepali_code)
        AppHelpers.isResourceString(this, R.string.norwegian_name, languageName) -> resources.getString(R.string.norwegian_code)
        AppHelpers.isResourceString(this, R.string.persian_name, languageName) -> resources.getString(R.string.persian_code)
        AppHelpers.isResourceString(this, R.string.polish_name, languageName) -> resources.getString(R.string.polish_code)
        AppHelpers.isResourceString(this, R.string.portuguese_name, languageName) -> resources.getString(R.string.portuguese_code)
        AppHelpers.isResourceString(this, R.string.romanian_name, languageName) -> resources.getString(R.string.romanian_code)
        AppHelpers.isResourceString(this, R.string.russian_name, languageName) -> resources.getString(R.string.russian_code)
        AppHelpers.isResourceString(this, R.string.serbian_name, languageName) -> resources.getString(R.string.serbian_code)
        AppHelpers.isResourceString(this, R.string.sinhalese_name, languageName) -> resources.getString(R.string.sinhalese_code)
        AppHelpers.isResourceString(this, R.string.slovak_name, languageName) -> resources.getString(R.string.slovak_code)
        AppHelpers.isResourceString(this, R.string.slovenian_name, languageName) -> resources.getString(R.string.slovenian_code)
        AppHelpers.isResourceString(this, R.string.sudanese_name, languageName) -> resources.getString(R.string.sudanese_code)
        AppHelpers.isResourceString(this, R.string.swahili_name, languageName) -> resources.getString(R.string.swahili_code)
        AppHelpers.isResourceString(this, R.string.tamil_name, languageName) -> resources.getString(R.string.tamil_code)
        AppHelpers.isResourceString(this, R.string.telugu_name, languageName) -> resources.getString(R.string.telugu_code)
        AppHelpers.isResourceString(this, R.string.thai_name, languageName) -> resources.getString(R.string.thai_code)
        AppHelpers.isResourceString(this, R.string.turkish_name, languageName) -> resources.getString(R.string.turkish_code)
        // The Spanish name maps to spanish_spain_code, a different resource key from the name's
        // pattern. getLanguageName uses the same pair in reverse.
        AppHelpers.isResourceString(this, R.string.spanish_name, languageName) -> resources.getString(R.string.spanish_spain_code)
        AppHelpers.isResourceString(this, R.string.ukrainian_name, languageName) -> resources.getString(R.string.ukrainian_code)
        AppHelpers.isResourceString(this, R.string.urdu_name, languageName) -> resources.getString(R.string.urdu_code)
        AppHelpers.isResourceString(this, R.string.swedish_name, languageName) -> resources.getString(R.string.swedish_code)
        AppHelpers.isResourceString(this, R.string.vietnamese_name, languageName) -> resources.getString(R.string.vietnamese_code)
        AppHelpers.isResourceString(this, R.string.zulu_name, languageName) -> resources.getString(R.string.zulu_code)
        else -> "en-US"
    }
}}

/**
 * This is the inverse of getLanguageCode, using the same pairs in the same order. A code that
 * matches no entry, including a null code, falls through to the literal "English".
 */
@JvmStatic fun getLanguageName(context: Context, languageCode: String?): String { with(context) {
    return when {
        // Comparing a null code with ==, instead of calling a method on it, cannot throw; null
        // simply fails this branch.
        languageCode == resources.getString(R.string.afrikaans_code) -> resources.getString(R.string.afrikaans_name)
        AppHelpers.isResourceString(this, R.string.arabic_code, languageCode) -> resources.getString(R.string.arabic_name)
        AppHelpers.isResourceString(this, R.string.amharic_code, languageCode) -> resources.getString(R.string.amharic_name)
        AppHelpers.isResourceString(this, R.string.armenian_code, languageCode) -> resources.getString(R.string.armenian_name)
        AppHelpers.isResourceString(this, R.string.azerbaijani_code, languageCode) -> resources.getString(R.string.azerbaijani_name)
        AppHelpers.isResourceString(this, R.string.basque_code, languageCode) -> resources.getString(R.string.basque_name)
        AppHelpers.isResourceString(this, R.string.bengali_code, languageCode) -> resources.getString(R.string.bengali_name)
        AppHelpers.isResourceString(this, R.string.bulgarian_code, languageCode) -> resources.getString(R.string.bulgarian_name)
        AppHelpers.isResourceString(this, R.string.catalan_code, languageCode) -> resources.getString(R.string.catalan_name)
        AppHelpers.isResourceString(this, R.string.chinese_code, languageCode) -> resources.getString(R.string.chinese_name)
        AppHelpers.isResourceString(this, R.string.croatian_code, languageCode) -> resources.getString(R.string.croatian_name)
        AppHelpers.isResourceString(this, R.string.czech_code, languageCode) -> resources.getString(R.string.czech_name)
        AppHelpers.isResourceString(this, R.string.danish_code, languageCode) -> resources.getString(R.string.danish_name)
        AppHelpers.isResourceString(this, R.string.dutch_code, languageCode) -> resources.getString(R.string.dutch_name)
        AppHelpers.isResourceString(this, R.string.english_code, languageCode) -> resources.getString(R.string.english_name)
        AppHelpers.isResourceString(this, R.string.filipino_code, languageCode) -> resources.getString(R.string.filipino_name)
        AppHelpers.isResourceString(this, R.string.finnish_code, languageCode) -> resources.getString(R.string.finnish_name)
        AppHelpers.isResourceString(this, R.string.french_code, languageCode) -> resources.getString(R.string.french_name)
        AppHelpers.isResourceString(this, R.string.galician_code, languageCode) -> resources.getString(R.string.galician_name)
        AppHelpers.isResourceString(this, R.string.georgian_code, languageCode) -> resources.getString(R.string.georgian_name)
        AppHelpers.isResourceString(this, R.string.german_code, languageCode) -> resources.getString(R.string.german_name)
        AppHelpers.isResourceString(this, R.string.greek_code, languageCode) -> resources.getString(R.string.greek_name)
        AppHelpers.isResourceString(this, R.string.gujrati_code, languageCode) -> resources.getString(R.string.gujrati_name)
        AppHelpers.isResourceString(this, R.string.hindi_code, languageCode) -> resources.getString(R.string.hindi_name)
        AppHelpers.isResourceString(this, R.string.hebrew_code, languageCode) -> resources.getString(R.string.hebrew_name)
        AppHelpers.isResourceString(this, R.string.hungarian_code, languageCode) -> resources.getString(R.string.hungarian_name)
        AppHelpers.isResourceString(this, R.string.icelandic_code, languageCode) -> resources.getString(R.string.icelandic_name)
        AppHelpers.isResourceString(this, R.string.italian_code, languageCode) -> resources.getString(R.string.italian_name)
        AppHelpers.isResourceString(this, R.string.indonesian_code, languageCode) -> resources.getString(R.string.indonesian_name)
        AppHelpers.isResourceString(this, R.string.japanese_code, languageCode) -> resources.getString(R.string.japanese_name)
        AppHelpers.isResourceString(this, R.string.javanese_code, languageCode) -> resources.getString(R.string.javanese_name)
        AppHelpers.isResourceString(this, R.string.kannada_code, languageCode) -> resources.getString(R.string.kannada_name)
        AppHelpers.isResourceString(this, R.string.khmer_code, languageCode) -> resources.getString(R.string.khmer_name)
        AppHelpers.isResourceString(this, R.string.korean_code, languageCode) -> resources.getString(R.string.korean_name)
        AppHelpers.isResourceString(this, R.string.lao_code, languageCode) -> resources.getString(R.string.lao_name)
        AppHelpers.isResourceString(this, R.string.latvian_code, languageCode) -> resources.getString(R.string.latvian_name)
        AppHelpers.isResourceString(this, R.string.lithuanian_code, languageCode) -> resources.getString(R.string.lithuanian_name)
        AppHelpers.isResourceString(this, R.string.macedonian_code, languageCode) -> resources.getString(R.string.macedonian_name)
        AppHelpers.isResourceString(this, R.string.mandarin_chinese_code, languageCode) -> resources.getString(R.string.mandarin_chinese_name)
        AppHelpers.isResourceString(this, R.string.traditional_taiwan_code, languageCode) -> resources.getString(R.string.traditional_taiwan_name)
        AppHelpers.isResourceString(this, R.string.simplified_hong_kong_code, languageCode) -> resources.getString(R.string.simplified_hong_kong_name)
        AppHelpers.isResourceString(this, R.string.yue_chinese_tradi_hk_code, languageCode) -> resources.getString(R.string.yue_chinese_tradi_hk_name)
        AppHelpers.isResourceString(this, R.string.malayalam_code, languageCode) -> resources.getString(R.string.malayalam_name)
        AppHelpers.isResourceString(this, R.string.malaysian_code, languageCode) -> resources.getString(R.string.malaysian_name)
        AppHelpers.isResourceString(this, R.string.maltese_code, languageCode) -> resources.getString(R.string.maltese_name)
        AppHelpers.isResourceString(this, R.string.maori_code, languageCode) -> resources.getString(R.string.maori_name)
        AppHelpers.isResourceString(this, R.string.marathi_code, languageCode) -> resources.getString(R.string.marathi_name)
        AppHelpers.isResourceString(this, R.string.nepali_code, languageCode) -> resources.getString(R.string.nepali_name)
        AppHelpers.isResourceString(this, R.string.norwegian_code, languageCode) -> resources.getString(R.string.norwegian_name)
        AppHelpers.isResourceString(this, R.string.persian_code, languageCode) -> resources.getString(R.string.persian_name)
        AppHelpers.isResourceString(this, R.string.polish_code, languageCode) -> resources.getString(R.string.polish_name)
        AppHelpers.isResourceString(this, R.string.portuguese_code, languageCode) -> resources.getString(R.string.portuguese_name)
        AppHelpers.isResourceString(this, R.string.romanian_code, languageCode) -> resources.getString(R.string.romanian_name)
        AppHelpers.isResourceString(this, R.string.russian_code, languageCode) -> resources.getString(R.string.russian_name)
        AppHelpers.isResourceString(this, R.string.serbian_code, languageCode) -> resources.getString(R.string.serbian_name)
        AppHelpers.isResourceString(this, R.string.sinhalese_code, languageCode) -> resources.getString(R.string.sinhalese_name)
        AppHelpers.isResourceString(this, R.string.slovak_code, languageCode) -> resources.getString(R.string.slovak_name)
        AppHelpers.isResourceString(this, R.string.slovenian_code, languageCode) -> resources.getString(R.string.slovenian_name)
        AppHelpers.isResourceString(this, R.string.sudanese_code, languageCode) -> resources.getString(R.string.sudanese_name)
        AppHelpers.isResourceString(this, R.string.swahili_code, languageCode) -> resources.getString(R.string.swahili_name)
        AppHelpers.isResourceString(this, R.string.tamil_code, languageCode) -> resources.getString(R.string.tamil_name)
        AppHelpers.isResourceString(this, R.string.telugu_code, languageCode) -> resources.getString(R.string.telugu_name)
        AppHelpers.isResourceString(this, R.string.thai_code, languageCode) -> resources.getString(R.string.thai_name)
        AppHelpers.isResourceString(this, R.string.turkish_code, languageCode) -> resources.getString(R.string.turkish_name)
        AppHelpers.isResourceString(this, R.string.spanish_spain_code, languageCode) -> resources.getString(R.string.spanish_name)
        AppHelpers.isResourceString(this, R.string.ukrainian_code, languageCode) -> resources.getString(R.string.ukrainian_name)
        AppHelpers.isResourceString(this, R.string.urdu_code, languageCode) -> resources.getString(R.string.urdu_name)
        AppHelpers.isResourceString(this, R.string.swedish_code, languageCode) -> resources.getString(R.string.swedish_name)
        AppHelpers.isResourceString(this, R.string.vietnamese_code, languageCode) -> resources.getString(R.string.vietnamese_name)
        AppHelpers.isResourceString(this, R.string.zulu_code, languageCode) -> resources.getString(R.string.zulu_name)
        else -> "English"
    }
}}

/**
 * Returns a new fade-through transition lasting 500 ms for each call, so callers can change it
 * without affecting others.
 */
@JvmStatic fun createFadeThroughTransition() = MaterialFadeThrough().run {
    this.duration = 500L
    this
}

@JvmStatic fun hideShimmer(shimmer: ShimmerFrameLayout, shimmerContainer: RelativeLayout) {
    // Stop the shimmer animation
    // Only a running shimmer is stopped, and the container is hidden either way.
    if (shimmer.isShimmerStarted) {
        shimmer.stopShimmer()
    }
    // Hide the shimmer container
    shimmerContainer.visibility = View.GONE
}

/**
 * Binds layout views to the ad view's asset slots by id, fills them from the ad, and registers the
 * ad last. The layout must contain every id used here. The call-to-action, headline and advertiser
 * casts are not null-safe, so a missing or wrong-typed view throws.
 */
@JvmStatic fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
    adView.apply {

        // Set the asset views.
        headlineView = findViewById(R.id.ad_headline)
        // This cast is not null-safe, so a layout without a view with this id throws here, before
        // any asset is filled.
        mediaView = findViewById<View>(R.id.ad_media) as MediaView
        iconView = findViewById(R.id.ad_icon)
        callToActionView = findViewById(R.id.ad_call_to_action)
        advertiserView = findViewById(R.id.ad_advertiser)
        bodyView = findViewById(R.id.ad_body)

        // The button text is set from callToAction even when it is null; this view's visibility is
        // never changed.
        val callToActionButton = callToActionView as MaterialButton
        callToActionButton.apply {
            text = nativeAd.callToAction
        }

        // The media view's content is given the ad's media, and the listener below is attached
        // after it.
        mediaView?.let { media ->
            val mediaContent = nativeAd.mediaContent
            media.setMediaContent(mediaContent)
        }
        // The argument 0 selects a listener variant; populateNativeAdViewWithBody passes 1
        // instead.
        mediaView?.setOnHierarchyChangeListener(ImageChildHierarchyListener(0))

        // An empty or missing headline hides its view. Otherwise the view is shown and given the
        // text.
        if (nativeAd.headline.isNullOrEmpty()) {
            headlineView?.visibility = View.GONE
        } else {
            headlineView?.visibility = View.VISIBLE
            (headlineView as TextView).text = nativeAd.headline
        }

        // A missing icon hides the icon view. Otherwise the drawable is set before the view is
        // made visible.
        val icon = nativeAd.icon
        if (icon == null) {
            iconView?.visibility = View.GONE
        } else {
            (iconView as ImageView).setImageDrawable(icon.drawable)
            iconView?.visibility = View.VISIBLE
        }
        // This method never sets the body text. It only makes the body view visible when there is
        // no advertiser and the ad has a non-empty body, and it leaves the body as it is when an
        // advertiser is present.
        if (nativeAd.advertiser.isNullOrEmpty()) {
            advertiserView?.visibility = View.GONE
            if (!nativeAd.body.isNullOrEmpty()) {
                bodyView?.visibility = View.VISIBLE
            }
        } else {
            (advertiserView as TextView).text = nativeAd.advertiser
            advertiserView?.visibility = View.VISIBLE
        }

        // Register the native ad object with the ad view
        setNativeAd(nativeAd)
    }
}

/**
 * Works like populateNativeAdView but binds a richer layout with rating, price and store. It uses
 * null-safe casts for most views, so a missing optional view is skipped instead of throwing.
 * showBody controls whether this call touches the body view at all.
 */
@JvmStatic fun populateNativeAdViewWithBody(context: Context, nativeAd: NativeAd, adView: NativeAdView, showBody: Boolean) {
    adView.apply {

        // Set the asset views.
        headlineView = findViewById(R.id.tv_ad_headline)
        iconView = findViewById(R.id.iv_ad_icon)
        callToActionView = findViewById(R.id.mb_ad_call_to_action)
        starRatingView = findViewById(R.id.tv_ad_rating)
        advertiserView = findViewById(R.id.tv_ad_advertiser)
        // Unlike the other slots here, this cast is not null-safe, so the layout must contain
        // ad_media.
        mediaView = findViewById<View>(R.id.ad_media) as MediaView
        priceView = findViewById(R.id.tv_ad_price)
        storeView = findViewById(R.id.tv_ad_store)
        bodyView = findViewById(R.id.ad_body)

        (callToActionView as MaterialButton?)?.apply {
            text = nativeAd.callToAction
        }

        // Update and show the headline.
        if (nativeAd.headline.isNullOrEmpty()) {
            headlineView?.visibility = View.GONE
        } else {
            headlineView?.visibility = View.VISIBLE
            (headlineView as TextView?)?.text = nativeAd.headline
        }

        mediaView?.let { media ->
            val mediaContent = nativeAd.mediaContent
            media.setMediaContent(mediaContent)
        }
        // The argument 1 selects a listener variant different from the 0 used by
        // populateNativeAdView.
        mediaView?.setOnHierarchyChangeListener(ImageChildHierarchyListener(1))

        val icon = nativeAd.icon

        // Hide the icon when missing, otherwise set the image and show it.
        if (icon == null) {
            iconView?.visibility = View.GONE
        } else {
            (iconView as ImageView?)?.setImageDrawable(icon.drawable)
            iconView?.visibility = View.VISIBLE
        }

        // Check for null star rating, if present, update text and show the view.
        // An ad without a rating gives null. Any other value, e.g. 4.5, is shown as "4.5".
        val starRating: Double? = nativeAd.starRating

        // A missing rating hides the view. A present rating is formatted as a float string into
        // the rating_placeholder resource, so 4.5 becomes "4.5" in that text.
        if (starRating == null) {
            starRatingView?.visibility = View.GONE
        } else {
            // The rating is read a second time here.
            val rating: Double? = nativeAd.starRating

            (starRatingView as MaterialTextView).text = String.format(
                context.getString(R.string.rating_placeholder),
                rating!!.toFloat().toString()
            )
            // The rating view is cast with a non-null MaterialTextView cast, so it must exist when
            // the ad has a rating.
            starRatingView?.visibility = View.VISIBLE
        }

        // Check for null advertiser, if present, update text and show the view.
        if (nativeAd.advertiser.isNullOrEmpty()) {
            advertiserView?.visibility = View.GONE
        } else {
            (advertiserView as MaterialTextView?)?.text = nativeAd.advertiser
            advertiserView?.visibility = View.VISIBLE
        }

        // Check for null and update price.
        val price: String? = nativeAd.price
        // Null and empty prices both hide the view. Otherwise the text is two spaces, the dot
        // resource, three spaces, then the price.
        if (price.isNullOrEmpty()) {
            priceView?.visibility = View.GONE
        } else {
            (priceView as MaterialTextView?)?.text =
                String.format(
                    "  " + context.getString(R.string.dot) + "   %s",
                    nativeAd.price
                )
            priceView?.visibility = View.VISIBLE
        }

        // Check for null and update store.
        val store: String? = nativeAd.store
        // Uses the same rule and layout text as price: an empty store hides the view, and any
        // other value is shown after the dot separator.
        if (store.isNullOrEmpty()) {
            storeView?.visibility = View.GONE
        } else {
            (storeView as MaterialTextView?)?.text =
                String.format(
                    "  " + context.getString(R.string.dot) + "   %s",
                    nativeAd.store
                )
            storeView?.visibility = View.VISIBLE
        }

        // Check for null body, if present, update text and show the view.
        if (showBody) {
            // Reached only when showBody is true. When showBody is false, the body view keeps
            // whatever visibility the layout gave it.
            if (nativeAd.body.isNullOrEmpty()) {
                bodyView?.visibility = View.GONE
            } else {
                (bodyView as MaterialTextView).text = nativeAd.body
                bodyView?.visibility = View.VISIBLE
            }
        }

        // Register the native ad object with the ad view
        setNativeAd(nativeAd)
    }
}


/**
 * For a compiled ContinuationImpl, intercepted() returns the continuation wrapped by the context's
 * interceptor, such as a dispatcher. Any other continuation is returned unchanged, so resuming the
 * result may run on a different thread than resuming this one.
 */
@Suppress("UNCHECKED_CAST")
fun <R> Continuation<R>.interceptContinuation(): Continuation<R> {
    return ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<R>
}

@JvmStatic fun Char.isSpaceOrWhitespace(): Boolean {
    return Character.isWhitespace(this) || Character.isSpaceChar(this)
}

// Initial capacity of a hash map expected to hold the given number of entries.
@JvmStatic fun hashMapCapacity(expectedSize: Int): Int {
    // A negative size is returned unchanged instead of being rejected, so the map constructor
    // receiving it decides how to handle it.
    if (expectedSize < 0) return expectedSize
    return when {
        // Small sizes get one extra slot; for example, 2 gives 3.
        expectedSize < 3 -> expectedSize + 1
        // Sizes the map so the expected entries stay under the 0.75 load factor: 10 gives (10 /
        // 0.75 + 1) = 14.33, truncated to 14. Sizes at or above 1073741824 give Int.MAX_VALUE.
        expectedSize < 1073741824 -> (expectedSize / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}

/**
 * Counts how many whole steps of stepSize fit within the list length, capped at 5. With stepSize 2
 * and 7 elements, positions 2, 4 and 6 are within 7 and 8 is not, so the result is 3. With
 * stepSize 1 and 10 elements, the cap gives 5. An empty list gives 0.
 */
fun countStepsWithinLimit(stepSize: Int, list: ArrayList<*>): Int {
    val MAX_STEPS = 5
    var stepOutCount = 0

    // A step size of 0 never advances
    if (stepSize == 0) return 0

    // Once per element, advance by one step while the position stays within the list, up to the limit
    var position = stepSize
    // The loop runs once per element but only counts while under the cap and in range, so its
    // length bounds the count. A negative stepSize keeps the position at or below the size, which
    // yields min(size, 5).
    repeat(list.size) {
        if (stepOutCount != MAX_STEPS && position <= list.size) {
            stepOutCount++
            position += stepSize
        }
    }

    return stepOutCount
}

/**
 * Finds the latest end time among the animators, where each end time is startDelay plus duration,
 * and puts a do-nothing animator of that length at the front of the list before playing all of
 * them together. For example, (delay 100, duration 300) and (delay 0, duration 250) give a 400 ms
 * filler.
 */
fun AnimatorSet.playTogetherWithDelay(items: ArrayList<Animator>) {
    var longestDuration: Long = 0
    for (i in items.indices) {
        val currentAnimator = items[i]
        val currentDuration = currentAnimator.startDelay + currentAnimator.duration

        // Only the maximum is kept, so an empty list leaves longestDuration at 0 and the filler
        // has zero length.
        longestDuration = Math.max(longestDuration, currentDuration)
    }

    // Create a dummy animator with the longest duration and add to the list
    val animator = ValueAnimator.ofInt(0, 0)
    animator.duration = longestDuration
    // This inserts into the caller's own list, so the list grows by one; calling the method twice
    // with the same list adds a second filler.
    items.add(0, animator)

    // PlayTogether the given items and dummy animator
    playTogether(items)
}

/**
 * Adds the view's x to each ancestor's x until reaching the child whose parent is the root view.
 * The result is therefore relative to the root view, and the root's own x is not included.
 */
@JvmStatic fun getAbsoluteX(view: View): Float {
    return if (view.parent == view.rootView) view.x else view.x + getAbsoluteX(view.parent as View)
}

/**
 * Follows the same recursion as getAbsoluteX, using y instead of x.
 */
@JvmStatic fun getAbsoluteY(view: View): Float {
    return if (view.parent == view.rootView) view.y else view.y + getAbsoluteY(view.parent as View)
}

/**
 * The resource id comes from getIconResourceId. When no drawable matches the language, that id is
 * 0.
 */
@JvmStatic fun setLanguageIcon(context: Context, resources: Resources, imageView: ImageView, language: String) {
    imageView.setImageResource(getIconResourceId(context, resources, language))
}

/**
 * Returns the last two characters, or the whole string when it is shorter. For example, "en-US"
 * gives "US", "a" gives "a" and "" gives "".
 */
@JvmStatic fun getLastTwoChars(text: String): String {
    return text.substring(max((text.length - 2), 0))
}

/**
 * Registers a daily repeating broadcast to AlarmReceiver starting at the next 11:00 local time.
 */
@JvmStatic fun scheduleMorningAlarm(context: Context) { with(context) {
    val morningTime = Calendar.getInstance()
    // Only the time fields are set, so the date stays today's until the check below.
    morningTime[Calendar.HOUR_OF_DAY] = 11
    morningTime[Calendar.MINUTE] = 0
    morningTime[Calendar.SECOND] = 0
    morningTime[Calendar.MILLISECOND] = 0

    // If the time has passed for today, set it for tomorrow
    if (Calendar.getInstance().after(morningTime)) {
        morningTime.add(Calendar.DATE, 1)
    }

    // The intent is the same as the evening one, so only the request code keeps the two
    // PendingIntents separate. Reusing 10000 elsewhere would replace this alarm.
    val intent = Intent(this, AlarmReceiver::class.java)
    val pendingIntent =
        PendingIntent.getBroadcast(this, 10000, intent,PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT) // Set a unique request code for the morning alarm

    // setInexactRepeating lets the system shift delivery to batch alarms, so the broadcast arrives
    // near 11:00 but not exactly then. RTC_WAKEUP wakes the device for it.
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.setInexactRepeating(
        AlarmManager.RTC_WAKEUP,
        morningTime.timeInMillis,
        AlarmManager.INTERVAL_DAY,
        pendingIntent
    )
}}

/**
 * Mirrors scheduleMorningAlarm but targets 21:00 and uses request code 20000. Because the two
 * codes differ, both daily alarms can exist at the same time.
 */
@JvmStatic fun scheduleEveningAlarm(context: Context) { with(context) {
    val eveningTime = Calendar.getInstance()
    eveningTime[Calendar.HOUR_OF_DAY] = 21
    eveningTime[Calendar.MINUTE] = 0
    eveningTime[Calendar.SECOND] = 0
    eveningTime[Calendar.MILLISECOND] = 0

    // If the time has passed for today, set it for tomorrow
    val now = Calendar.getInstance()
    // Calling this after 21:00 schedules the first trigger for tomorrow at 21:00. Before then, it
    // schedules today.
    if (now.after(eveningTime)) {
        eveningTime.add(Calendar.DATE, 1)
    }

    val intent = Intent(this, AlarmReceiver::class.java)
    val pendingIntent = PendingIntent.getBroadcast(
        this,
        20000,
        intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT // Set a unique request code for the evening alarm
    )

    // Set the alarm using AlarmManager
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

    alarmManager.setInexactRepeating(
        AlarmManager.RTC_WAKEUP,
        eveningTime.timeInMillis,
        AlarmManager.INTERVAL_DAY,
        pendingIntent
    )
}}

/**
 * Wraps the send intent in a chooser so the user picks the target app each time, then starts it
 * from the given context.
 */
@JvmStatic fun shareText(context: Context, textToShare: String) { with(context) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, textToShare)
        type = "text/plain"
    }

    val shareIntent = Intent.createChooser(sendIntent, "Share text to..")
    startActivity(shareIntent)
}}

/**
 * Replaces the current primary clip with a plain-text clip labeled "Copied Text" and then shows a
 * short toast. The toast appears even though nothing here checks that the clip was stored.
 */
@JvmStatic fun copyToClipboard(context: Context, textToCopy: String) { with(context) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Copied Text", textToCopy)
    clipboard.setPrimaryClip(clip)

    Toast.makeText(this, "Text copied to clipboard", Toast.LENGTH_SHORT).show()
}}

/**
 * Reads the languages array on every call. A position outside the array throws
 * ArrayIndexOutOfBoundsException, and a null element becomes "".
 */
@JvmStatic fun getLanguageAt(context: Context, position: Int): String { with(context) {
    val languages = resources.getStringArray(R.array.languages)
    return languages[position] ?: ""
}}

/**
 * Returns the first index whose entry equals value, or -1 when value is null or absent, so callers
 * must check for -1 before using it as an index.
 */
@JvmStatic fun indexOfLanguage(context: Context, value: String?): Int { with(context) {
    val languages = resources.getStringArray(R.array.languages)
    return languages.indexOf(value)
}}

/**
 * Both iterator() calls start fresh, so key and value come from the same first entry in insertion
 * order. An empty map throws NoSuchElementException. The result is an immutable one-entry map.
 */
fun firstEntryAsMap(map: LinkedHashMap<out Any?, Any?>): Map<out Any?, Any?> {
    return Collections.singletonMap(
        map.entries.iterator().next().key,
        map.entries.iterator().next().value
    )
}

// Returns the value paired with the first key equal to the given one, or null.
@JvmStatic fun findMappedValue(value: String?, keys: Array<String?>, values: Array<String?>): String? {
    // Only the first min(keys.size, values.size) pairs are searched, so extra keys without values
    // are ignored.
    val count = Math.min(keys.size, values.size)
    for (i in 0 until count) {
        val key = keys[i]
        // A null value matches a null key, and any other value matches by equals. For keys ["a",
        // null] and values ["x", "y"], a null value returns "y".
        if (value == null && key == null || value != null && value == key) {
            return values[i]
        }
    }
    return null
}

// UTF-8 continuation bytes lie in the range 0x80..0xBF.
fun isNotContinuationByte(b: Byte): Boolean {
    // In signed bytes, 0x80..0xBF are -128..-65, so this returns true for every other byte. For
    // example, 0xBF (-65) gives false and 0xC0 (-64) gives true.
    return b > -65
}

/**
 * Creates a new continuation for a compiled suspend lambda, bound to receiver and completion,
 * without starting it. block must be such a lambda, otherwise the cast throws ClassCastException.
 */
fun invokeWithCompletion(
    receiver: Any?,
    completion: Continuation<*>,
    block: Function2<*, *, *>
): Continuation<Unit> {
    return (block as BaseContinuationImpl).create(receiver, completion)
}

/**
 * Builds a drawable name from "ic_" plus the lowercased last two characters of the language, so
 * "en-US" looks up ic_us. getIdentifier returns 0 when no such drawable exists.
 */
@JvmStatic fun getIconResourceId(context: Context, resources: Resources, language: String): Int { with(context) {
    return resources.getIdentifier(
        "ic_" + getLastTwoChars(language).lowercase(Locale.getDefault()),
        "drawable",
        packageName
    )
}}

/**
 * Reads the Java class straight from the KClass implementation. For Int::class this is the
 * primitive int class, not java.lang.Integer.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> getJavaClass(kClass: KClass<T>): Class<T> {
    return (kClass as ClassBasedDeclarationContainer).jClass as Class<T>
}

/**
 * Primitive classes are replaced by their boxed types, so Int::class gives java.lang.Integer and a
 * non-primitive class such as String is returned as it is.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toWrapperClass(): Class<T> {
    var klass: Class<*> = (this as ClassBasedDeclarationContainer).jClass
    if (!klass.isPrimitive) {
        return klass as Class<T>
    }
    // The primitive void maps to java.lang.Void. Any other primitive name not listed keeps the
    // original class.
    klass = when (klass.name) {
        "boolean" -> Boolean::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "char" -> Char::class.javaObjectType
        "short" -> Short::class.javaObjectType
        "int" -> Int::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "double" -> Double::class.javaObjectType
        "void" -> Void::class.java
        else -> klass
    }
    return klass as Class<T>
}

/**
 * Names the file "JPEG_" plus a yyyyMMdd_HHmmss timestamp plus "_", and createTempFile adds random
 * digits and ".jpg". Two calls within the same second therefore still get different files.
 */
@Throws(java.io.IOException::class)
@JvmStatic fun createImageFile(context: Context): File {
    // Create an image file name
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    val imageFileName = "JPEG_" + timeStamp + "_"
    // This folder is private to the app. getExternalFilesDir returns null when shared storage is
    // unavailable, and createTempFile then uses the default temporary directory.
    val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    return File.createTempFile(
        imageFileName,  // prefix
        ".jpg",         // suffix
        storageDir      // directory
    )
}

/**
 * On API 23 and above, reports true only when the active network uses Wi-Fi, cellular, Ethernet or
 * Bluetooth transport. This checks the transport type, not whether the network has been validated.
 * Older versions rely on NetworkInfo.isConnected.
 */
@JvmStatic fun isNetworkConnected(context: Context): Boolean { with(context) {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // New approach for Android 6.0 (API level 23) and above
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
    } else {
        // Deprecated approach (still used for backward compatibility)
        val activeNetwork = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo means there is no default network, so the comparison with true
        // yields false.
        return activeNetwork?.isConnected == true
    }
}}

/**
 * Identical references, including two nulls, are equal. Otherwise a non-null receiver defers to
 * equals, and a null receiver with a non-null other is false.
 */
fun Any?.areEqual(other: Any?): Boolean =
    this === other || this != null && this == other
}
