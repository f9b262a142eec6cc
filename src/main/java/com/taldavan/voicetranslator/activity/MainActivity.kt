/*
 * Hosts the main screen and keeps its ad and subscription state. On creation it resolves the theme
 * colour and toolbar height, reads the subscription flag and the remote-config ad switches,
 * inflates the data-bound layout and wires the header controls. The morning and evening alarms are
 * scheduled once, guarded by a stored flag. Subscription changes arrive through the settings
 * store's shared-preference listener, which is registered in onCreate and unregistered in
 * onDestroy. showExitDialog builds the exit dialog and stores it in exitAlert so onDestroy can
 * dismiss it.
 */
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
import androidx.databinding.DataBindingUtil
import app.callbacks.BackPressCallback
import app.ads.handlers.AdEventCallback
import app.ads.handlers.MainMenuClickListener
import app.ads.handlers.RatingChangeListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.util.AppHelpers
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R
import com.taldavan.voicetranslator.application.MainApplication
import com.taldavan.voicetranslator.utils.AppBarBehavior
import app.ui.binding.ActivityMainBinding
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.util.AppUtils
import app.prefs.AppPreferences

class MainActivity : AppCompatActivity(), AppBarLayout.OnOffsetChangedListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set in onCreate. setToolbarTitle checks isInitialized before using it, but
     * setSubScreenVisible does not, so that method must only run after onCreate.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Taken from the app bar's CoordinatorLayout params in onCreate; the cast there fails unless
     * the layout gives the app bar an AppBarBehavior.
     */
    lateinit var behavior: AppBarBehavior
    /**
     * Starts at 0 and is not changed within this class; onCreate compares it with
     * onTabSwitchCount.
     */
    @JvmField
    var tabSwitchCount = DEFAULT_ZERO
    lateinit var appPreferences: AppPreferences

    @JvmField
    var isSubscribed: Boolean = false
    /**
     * Assigned only by showExitDialog; onDestroy checks isInitialized, so an activity that never
     * showed the dialog does not throw.
     */
    lateinit var exitAlert: AlertDialog
    /**
     * This class only clears it, when the user becomes subscribed; loading goes through
     * AdEventCallback in showInterstitialAd.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * Remote-config value read as Long and truncated with toInt, so values outside the Int range
     * wrap.
     */
    @JvmField
    var onTabSwitchCount = DEFAULT_ZERO
    @JvmField
    var onTabSwitchInterstitialEnabled = true
    @JvmField
    var exitInterstitialEnabled = true
    /**
     * Pixel height of the theme's actionBarSize; resolved once in onCreate and reapplied as the
     * toolbar's minimum height in setToolbarTitle.
     */
    var toolbarHeight = DEFAULT_ZERO

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The same colour is used for the status bar and the toolbar background so the two match.
        val primaryColor = AppHelpers.themeColor(4, this)
        window.statusBarColor = primaryColor
        val tv = TypedValue()
        // actionBarSize is a dimension, so tv.data holds a packed complex value;
        // complexToDimensionPixelSize converts it with the display metrics, e.g. 56dp at density
        // 2.0 gives 112 px.
        theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)
        toolbarHeight = TypedValue.complexToDimensionPixelSize(
            tv.data, resources.displayMetrics
        )
        // Falls back to false when the app component or its settings store is null, so in that
        // case the ad paths below stay active.
        isSubscribed = (application as MainApplication).getAppComponent()?.settingsStore?.isSubscribed() ?: false
        onTabSwitchCount =
            (application as MainApplication).getFirebaseRemoteConfig().getLong("onTabSwitchCount").toInt()
        onTabSwitchInterstitialEnabled =
            (application as MainApplication).getFirebaseRemoteConfig().getBoolean("onTabSwitch_Int")
        exitInterstitialEnabled =
            (application as MainApplication).getFirebaseRemoteConfig().getBoolean("exit_Int")
        appPreferences = AppPreferences(this)
        // Inflated with no parent and without attaching; setContentView on the next line puts it
        // on screen.
        binding = DataBindingUtil.inflate<ActivityMainBinding>(layoutInflater, R.layout.activity_main, null, false)
        setContentView(binding.root)
        binding.headerBinding.toolbar.setBackgroundColor(primaryColor)

        binding.appBarLayout.addOnOffsetChangedListener(this)
        binding.headerBinding.backButton.setOnClickListener(MainMenuClickListener(this, 3))
        behavior =
            (binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarBehavior
        // tabSwitchCount is still 0 here, so for a non-subscriber the interstitial loads on
        // creation only when the remote switch is on and onTabSwitchCount is 0. Subscribers get
        // the subscribe button disabled.
        if (!isSubscribed) {
            if (onTabSwitchInterstitialEnabled && tabSwitchCount == onTabSwitchCount) showInterstitialAd()
            binding.headerBinding.subscribeButton.isEnabled = true
        } else binding.headerBinding.subscribeButton.isEnabled = false
        // The stored flag stops both alarms from being rescheduled on every launch; apply updates
        // the in-memory value at once and writes to disk asynchronously.
        if (!appPreferences.sharedPreferences.getBoolean(
                "is_alarm_set_v1", false
            )
        ) {
            AppUtils.scheduleMorningAlarm(this)
            AppUtils.scheduleEveningAlarm(this)
            val editor = appPreferences.editor
            editor.putBoolean("is_alarm_set_v1", true)
            editor.apply()
        }
        (application as MainApplication).getAppComponent()?.settingsStore?.preferences?.registerOnSharedPreferenceChangeListener(this)

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Property initialisers run during construction, so this callback exists before onCreate
     * registers it.
     */
    @JvmField
    val onBackPressedCallback = BackPressCallback(this, 5)

    /**
     * Starts an asynchronous load with the tab-switch ad unit; the result goes to AdEventCallback,
     * so no ad is stored or shown when this returns.
     */
    fun showInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            getString(R.string.interstitial_ad_switch),
            adRequest,
            AdEventCallback(this, 1)
        )
    }

    /**
     * Left empty: the activity registers as an offset listener in onCreate but takes no action on
     * offset changes.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
    }

    /**
     * Only the is_subscribed key matters; a null key, as sent when preferences are cleared, is
     * ignored. A change to false only updates the field, while a change to true also clears the
     * held interstitial, turns off app-open ads for the whole app and shows a toast.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == "is_subscribed") {
            isSubscribed = sharedPreferences.getBoolean(key, false)
            if (isSubscribed) {
                if (interstitialAd != null) interstitialAd = null
                MainApplication.isAppOpenAdEnabled = false
                Toast.makeText(
                    this, getString(R.string.subscription_restored), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Moves the header to its sub-screen state: sets the title, runs the home_screen_to_sub_screen
     * transition, restores the minimum height and collapses the app bar with animation, then locks
     * app-bar scrolling. Each step is skipped if its lateinit field is not yet set.
     */
    fun setToolbarTitle(toolbarTitle: String?) {
        if (::binding.isInitialized) {
            binding.headerBinding.titleText.text = toolbarTitle
            binding.headerBinding.toolbar.setTransition(R.id.home_screen_to_sub_screen)
            binding.headerBinding.toolbar.minimumHeight = toolbarHeight
            binding.appBarLayout.setExpanded(false, true)
        }
        if (::behavior.isInitialized) behavior.isScrollLocked = true
    }

    fun setSubScreenVisible(b: Boolean) {
        binding.adLoadingLayout.visibility = if (b) View.VISIBLE else View.GONE
    }

    /**
     * Unregistering stops the settings store from holding a reference to the destroyed activity;
     * dismissing a showing exit dialog keeps its window from leaking.
     */
    override fun onDestroy() {
        super.onDestroy()
        (application as MainApplication).getAppComponent()?.settingsStore?.preferences?.unregisterOnSharedPreferenceChangeListener(
            this
        )
        if (::exitAlert.isInitialized) {
            if (exitAlert.isShowing) exitAlert.dismiss()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button goes through the same back-press callback as system back.
        if (item.itemId == android.R.id.home) {
            onBackPressedCallback.handleOnBackPressed()
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_ZERO = 0

        /**
         * Inflates layout_exit_dialog and gives the rating bar a listener that holds the feedback
         * prompt and the feedback and continue buttons. The dialog is stored on the activity
         * before it is shown, so onDestroy can dismiss it. The exit, feedback and continue buttons
         * get MainMenuClickListener with 0, 1 and 2.
         */
        @JvmStatic
        fun showExitDialog(activity: MainActivity) {
            val builder = MaterialAlertDialogBuilder(activity)
            val customAlertDialog = View.inflate(
                activity, R.layout.layout_exit_dialog, null
            )
            builder.setView(customAlertDialog)
            val feedbackPrompt: TextView = customAlertDialog.findViewById(R.id.feedback_prompt)
            val btnFeedback: MaterialButton =
                customAlertDialog.findViewById(R.id.mb_feedback)
            val btnContinue: MaterialButton =
                customAlertDialog.findViewById(R.id.mb_continue)
            val btnExit: MaterialButton = customAlertDialog.findViewById(R.id.mb_exit)
            val ratingBar =
                customAlertDialog.findViewById<RatingBar>(R.id.rb_app_rating)
            ratingBar.onRatingBarChangeListener =
                RatingChangeListener(
                    feedbackPrompt, btnFeedback, btnContinue
                )
            activity.exitAlert = builder.create()
            activity.exitAlert.show()
            btnExit.setOnClickListener(MainMenuClickListener(activity, 0))
            btnFeedback.setOnClickListener(MainMenuClickListener(activity, 1))
            btnContinue.setOnClickListener(MainMenuClickListener(activity, 2))
        }
    }
}
