/*
 * Shows the app menu as a bottom sheet and sends taps on its six cards to actions run through the
 * host HomeFragment. onCreate sets the sheet style, onCreateView inflates the binding, and
 * onViewCreated tints the background, fills the subtitle and attaches click listeners. onClick
 * does nothing until the host has set listener. It then uses that listener as the HomeFragment
 * whose context, inflater, preferences and dialogs carry out the chosen action. Every handled card
 * ends by dismissing the sheet through the fragment's own reference to it.
 */
package app.menu

import android.content.res.ColorStateList
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.util.AppHelpers
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.taldavan.voicetranslator.activity.PrivacyPolicyActivity
import com.taldavan.voicetranslator.application.MainApplication
import com.taldavan.voicetranslator.fragment.HomeFragment
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R
import kotlin.jvm.internal.Ref
import app.ui.binding.LayoutMenuBottomSheetBinding
import app.dialog.DialogClickListener
import app.dialog.DialogDismissListener
import app.fragment.callbacks.HomeRunnable
import app.fragment.callbacks.ThemeChangeListener
import listener.MenuSheetListener
import app.util.AppUtils

class MenuBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so it is read in onViewCreated only after inflation. Reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutMenuBottomSheetBinding

    /**
     * While null, every card tap returns early and the sheet stays open.
     */
    var listener: MenuSheetListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and without attaching, because the dialog places the returned
        // root itself.
        binding = LayoutMenuBottomSheetBinding.inflate(
            inflater,
            null,
            false
        )
        // Ties data-binding updates to the view lifecycle rather than the fragment's, so updates
        // stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onClick(view: View?) {
        val menuListener = listener ?: return
        val id = view!!.id
        // The host fragment supplies the context, layout inflater, preferences and dialog fields
        // that every branch below uses.
        val fragment = menuListener as HomeFragment
        when (id) {
            R.id.mcv_go_to_store -> {
                val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                val dialogView = fragment.layoutInflater.inflate(R.layout.layout_go_to_store, null)
                builder.setView(dialogView)
                val continueButton = dialogView.findViewById<MaterialButton>(R.id.mb_continue)
                val dismissButton = dialogView.findViewById<MaterialButton>(R.id.mb_dismiss)
                val dialog = builder.create()
                // The dialog is shown only while the fragment is attached, but the button
                // listeners are set in both cases.
                if (fragment.isAdded) {
                    dialog.show()
                }
                // Both buttons receive the dialog so their listeners can close it.
                continueButton.setOnClickListener(DialogClickListener(fragment, 3, dialog))
                dismissButton.setOnClickListener(DialogDismissListener(5, dialog))
            }
            R.id.mcv_rate_us -> {
                // The market: scheme needs a store app to handle it; otherwise startActivity
                // throws and the catch swallows it.
                try {
                    fragment.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + fragment.requireContext().packageName)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // No store app: nothing opens.
                }
            }
            R.id.mcv_share -> {
                val shareText =
                    "Voice Translator - Download here: https://play.google.com/store/apps/details?id=" +
                        fragment.requireContext().packageName
                // A plain-text SEND intent wrapped in a chooser, so the user picks the target app.
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.SUBJECT", "Voice Translator")
                intent.putExtra("android.intent.extra.TEXT", shareText)
                fragment.startActivity(Intent.createChooser(intent, "Share via"))
            }
            R.id.mcv_manage_subscription -> {
                // Offline, only a toast appears and no subscription check starts. The sheet is
                // still dismissed below.
                if (AppUtils.isNetworkConnected(fragment.requireContext())) {
                    val application = fragment.requireActivity().application
                    (application as MainApplication).appComponent?.checkSubscription()
                    val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                    val dialogView =
                        fragment.layoutInflater.inflate(R.layout.layout_loading_dialog, null)
                    dialogView.findViewById<MaterialTextView>(R.id.tv_loading).text =
                        fragment.getString(R.string.checking_subscription)
                    builder.setView(dialogView)
                    // Not cancelable, so the user cannot close it by tapping outside or pressing
                    // back. It is stored on the fragment so code that runs later can reach and
                    // close it.
                    builder.setCancelable(false)
                    val loadingDialog = builder.create()
                    fragment.loadingDialog = loadingDialog
                    loadingDialog.show()
                    // After 2000 ms, a HomeRunnable built with the fragment runs on the main
                    // thread.
                    Handler(Looper.getMainLooper()).postDelayed(HomeRunnable(fragment, 1), 2000L)
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        "Please connect to internet in order to proceed",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            R.id.mcv_privacy_policy -> {
                fragment.startActivity(
                    Intent(fragment.requireContext(), PrivacyPolicyActivity::class.java)
                )
            }
            R.id.mcv_theme -> {
                val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                val dialogView = fragment.layoutInflater.inflate(R.layout.layout_set_theme, null)
                builder.setView(dialogView)
                val themeGroup = dialogView.findViewById<RadioGroup>(R.id.rg_theme)
                // Stored theme: 0 = light, 1 = dark, anything else follows the system
                themeGroup.check(
                    when (fragment.preferences.sharedPreferences.getInt("set_theme", 0)) {
                        0 -> R.id.rb_light
                        1 -> R.id.rb_dark
                        else -> R.id.rb_system_default
                    }
                )
                val dialog = builder.create()
                if (fragment.isAdded) {
                    dialog.show()
                }
                // The listener is added after check() so that preselecting the current theme does
                // not fire a theme change.
                themeGroup.setOnCheckedChangeListener(ThemeChangeListener(fragment, dialog))
            }
            else -> return
        }
        // Reached only for the six handled cards; other ids return earlier without dismissing.
        fragment.menuBottomSheetFragment.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must run here, before the dialog is created, for the theme to apply to it.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.Widget_VoiceTranslator_BottomSheetTransparentBackgroundStyle
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The tint comes from AppHelpers.themeColor for the current context, so it follows the
        // active theme.
        binding.backgroundLayout.setBackgroundTintList(
            ColorStateList.valueOf(
                AppHelpers.themeColor(4, requireContext())
            )
        )
        binding.subtitleText.text = "Version: 3.0.6"
        // A new tap counter (an IntRef) is made on each view creation, so the tap count restarts
        // when the view is recreated.
        binding.subtitleText.setOnClickListener(
            DialogClickListener(Ref.IntRef(), 2, this)
        )
        // All six cards share onClick, which tells them apart by view id.
        binding.goToStoreCard.setOnClickListener(this)
        binding.manageSubscriptionCard.setOnClickListener(this)
        binding.privacyPolicyCard.setOnClickListener(this)
        binding.rateUsCard.setOnClickListener(this)
        binding.shareCard.setOnClickListener(this)
        binding.themeCard.setOnClickListener(this)
    }

}
