package com.taldavan.voicetranslator.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.e_2
import androidx.fragment.app.l0_2
import c6.f_2
import callbacks.InterstitialLoadCallback
import callbacks.MainClickListener
import app.ads.handlers.RatingChangeListener
import com.google.android.gms.internal.ads.wa1
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R
import com.taldavan.voicetranslator.application.MainApplication
import com.taldavan.voicetranslator.utils.AppBarBehavior
import databinding.ActivityMainBinding
import app.concurrent.g_2
import app.concurrent.k_2
import app.concurrent.n_2
import f4.a_2
import app.util.rb
import preferences.AppPreferences

/**
 * Registers itself as a listener on the subscription preferences in onCreate and unregisters in
 * onDestroy, so the two calls must stay paired.
 */
class MainActivity : n_2(), f_2, SharedPreferences.OnSharedPreferenceChangeListener {

    lateinit var binding: ActivityMainBinding
    lateinit var behavior: AppBarBehavior
    var tabSwitchCount = DEFAULT_ZERO
    lateinit var appPreferences: AppPreferences

    var isSubscribed: Boolean = false
    lateinit var exitAlert: k_2
    var interstitialAd: a_2? = null
    var onTabSwitchCount = DEFAULT_ZERO
    var onTabSwitchInterstitialEnabled = true
    var exitInterstitialEnabled = true
    var toolbarHeight = DEFAULT_ZERO

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val primaryColor = wa1.a(4, this)
        window.statusBarColor = primaryColor
        val tv = TypedValue()
        theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)
        // Converts the theme's action bar size to pixels. For example, 56dp on a screen with
        // density 2.0 gives 112.
        toolbarHeight = TypedValue.complexToDimensionPixelSize(
            tv.data, resources.displayMetrics
        )
        // A missing subscription manager or missing preferences count as not subscribed, so ads
        // stay enabled.
        isSubscribed = (application as MainApplication).getSubscriptionManager()?.subscriptionPreferences?.isSubscribed() ?: false
        onTabSwitchCount =
            (application as MainApplication).getRemoteConfig().b("onTabSwitchCount").toInt()
        onTabSwitchInterstitialEnabled =
            (application as MainApplication).getRemoteConfig().a("onTabSwitch_Int")
        exitInterstitialEnabled =
            (application as MainApplication).getRemoteConfig().a("exit_Int")
        appPreferences = AppPreferences(this)
        binding = e_2.k(layoutInflater, R.layout.activity_main, null, false, null) as ActivityMainBinding
        setContentView(binding.d)
        binding.toolbarLayout.motionLayout.setBackgroundColor(primaryColor)

        binding.appBarLayout.a(this)
        binding.toolbarLayout.actionButton.setOnClickListener(MainClickListener(this, 3))
        behavior =
            (binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarBehavior
        if (!isSubscribed) {
            // tabSwitchCount is still zero here, so this only fires when the remote
            // onTabSwitchCount is zero.
            if (onTabSwitchInterstitialEnabled && tabSwitchCount == onTabSwitchCount) showInterstitialAd()
            binding.toolbarLayout.premiumButton.isEnabled = true
        } else binding.toolbarLayout.premiumButton.isEnabled = false
        // The flag is written only after both calls return, so the setup runs once per install and
        // is retried if either call throws. Renaming the key runs it again.
        if (!appPreferences.preferences.getBoolean(
                "is_alarm_set_v1", false
            )
        ) {
            rb.F(this)
            rb.E(this)
            val editor = appPreferences.editor
            editor.putBoolean("is_alarm_set_v1", true)
            editor.apply()
        }
        (application as MainApplication).getSubscriptionManager()?.subscriptionPreferences?.preferences?.registerOnSharedPreferenceChangeListener(this)

        E.a(this, onBackPressedCallback)
    }

    val onBackPressedCallback = l0_2(this, 5)

    fun showInterstitialAd() {
        val adRequest = v3.f_2(k2.f_2(12))
        a_2.a(
            this,
            getString(R.string.interstitial_ad_switch),
            adRequest,
            InterstitialLoadCallback(this, 1)
        )
    }

    override fun d(appBarLayout: AppBarLayout, verticalOffset: Int) {
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Only this key is acted on. Going to subscribed drops the loaded interstitial and turns
        // ads off app-wide. Going back to unsubscribed changes only the field.
        if (key == "is_subscribed") {
            isSubscribed = sharedPreferences.getBoolean(key, false)
            if (isSubscribed) {
                if (interstitialAd != null) interstitialAd = null
                MainApplication.adsEnabled = false
                Toast.makeText(
                    this, getString(R.string.subscribe), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun setToolbarTitle(toolbarTitle: String?) {
        if (::binding.isInitialized) {
            binding.toolbarLayout.tvTitle.text = toolbarTitle
            binding.toolbarLayout.motionLayout.setTransition(R.id.home_screen_to_sub_screen)
            // Keeps the collapsed toolbar at least one action bar tall.
            binding.toolbarLayout.motionLayout.minimumHeight = toolbarHeight
            binding.appBarLayout.e(false, true, true)
        }
        behavior.isScrollLocked = true
    }

    fun setSubScreenVisible(b: Boolean) {
        binding.subScreenLayout.visibility = if (b) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        (application as MainApplication).getSubscriptionManager()?.subscriptionPreferences?.preferences?.unregisterOnSharedPreferenceChangeListener(
            this
        )
        // The dialog exists only after showExitDialog has run. Dismissing it here stops it
        // outliving its window.
        if (::exitAlert.isInitialized) {
            if (exitAlert.isShowing) exitAlert.dismiss()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar home button goes through the same handler as system back.
            onBackPressedCallback.a()
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val DEFAULT_ZERO = 0

        /**
         * The rating bar listener updates the prompt and both buttons as the rating changes. The
         * dialog is stored on the activity so onDestroy can dismiss it.
         */
        fun showExitDialog(activity: MainActivity) {
            val builder = k6.b_2(activity)
            val customAlertDialog = View.inflate(
                activity, R.layout.layout_exit_dialog, null
            )
            (builder.z as g_2).o = customAlertDialog
            val feedbackPrompt = customAlertDialog.findViewById<View>(R.id.feedback_prompt) as TextView
            val btnFeedback =
                customAlertDialog.findViewById<View>(R.id.mb_feedback) as MaterialButton
            val btnContinue =
                customAlertDialog.findViewById<View>(R.id.mb_continue) as MaterialButton
            val btnExit: MaterialButton = customAlertDialog.findViewById(R.id.mb_exit)
            val ratingBar =
                customAlertDialog.findViewById<RatingBar>(R.id.rb_app_rating)
            ratingBar.onRatingBarChangeListener =
                RatingChangeListener(
                    feedbackPrompt, btnFeedback, btnContinue
                )
            activity.exitAlert = builder.i()
            activity.exitAlert.show()
            // Each button gets a different selector value. The toolbar action button uses 3.
            btnExit.setOnClickListener(MainClickListener(activity, 0))
            btnFeedback.setOnClickListener(MainClickListener(activity, 1))
            btnContinue.setOnClickListener(MainClickListener(activity, 2))
        }
    }
}
