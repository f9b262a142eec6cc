/*
 * Shows a bottom sheet that offers a subscription priced from product details held by the
 * application's component, and starts the purchase flow through that component's BillingClient.
 * onViewCreated reads the price and either fills the sheet and wires every button to this
 * fragment's onClick, or shows a toast and closes. onClick then routes each tap by view id:
 * subscribe runs the billing steps, while the terms, privacy policy and unsubscribe buttons open a
 * screen and then close the sheet.
 */
package app.menu

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.taldavan.voicetranslator.activity.PrivacyPolicyActivity
import com.taldavan.voicetranslator.activity.TermsOfServiceActivity
import com.taldavan.voicetranslator.application.MainApplication

import di.AppComponent
import app.util.AppUtils

import app.ui.binding.LayoutSubscriptionBottomSheetBinding

import datastore.ActionCallback
import datastore.ResultCodeCallback

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R

class SubscriptionBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Set in onCreateView; onViewCreated and onClick read it after that.
     */
    private lateinit var binding: LayoutSubscriptionBottomSheetBinding

    companion object {
        const val NONE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = LayoutSubscriptionBottomSheetBinding.inflate(layoutInflater)
        // Lets data binding observe lifecycle-aware data only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Null when the application has no component yet, which the price lookup below treats as
        // missing billing.
        val appOpenAdManager: AppComponent? = (requireActivity().application as MainApplication).appComponent

        // Yields null when there is no component, an empty string when product details are not
        // loaded, or else the formatted price.
        val monthlyPrice = appOpenAdManager?.let {
            val productDetails = it.productDetails
            if (productDetails != null) {
                // Uses the first pricing phase of the first subscription offer, with no bounds
                // check.
                productDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
            } else {
                ""
            }
        }

        // Both the null and the empty cases mean the price cannot be shown, so the sheet closes
        // instead of showing a blank price.
        if (monthlyPrice == null || monthlyPrice.isEmpty()) {
            Toast.makeText(
                requireContext(),
                "Billing service is unavailable at the moment",
                Toast.LENGTH_SHORT
            ).show()
            dismiss()
        } else {
            binding.priceText.text = monthlyPrice
            binding.closeButton.setOnClickListener(this)
            binding.subscribeButton.setOnClickListener(this)
            binding.termsButton.setOnClickListener(this@SubscriptionBottomSheet)
            binding.privacyPolicyButton.setOnClickListener(this@SubscriptionBottomSheet)
            binding.unsubscribeButton.setOnClickListener(this@SubscriptionBottomSheet)
        }
    }


    /**
     * The theme chosen in onCreate is applied here, which is why setStyle runs before the dialog
     * is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog

    }


    override fun onClick(v: View?) {
        val id = v?.id
        // A tap on the close button skips this block and reaches the dismiss at the end.
        if (id == null || id != binding.closeButton.id) {
            // The sheet is dismissed before the billing work below starts, so subscribe always
            // closes it whatever happens next.
            if (id != null && id == binding.subscribeButton.id) {
                dismiss()

                val application: Application = requireActivity().application
                val manager: AppComponent? = (application as MainApplication).appComponent

                if (manager != null) {
                    val activity: Activity = requireActivity()
                    val subscriptionsUnsupportedCallback = ActionCallback(8, this)
                    val connectionStateCallback = ResultCodeCallback(5, this)

                    // Notify when the billing client reports subscriptions as not supported
                    val billingClient = manager.billingClient
                    // Asks the client whether subscriptions are supported; with no client the
                    // check is false and the callback is not invoked.
                    val subscriptionsUnsupported = billingClient != null &&
                            billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode ==
                            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED
                    if (subscriptionsUnsupported) {
                        subscriptionsUnsupportedCallback.invoke()
                    }

                    // With no product details loaded, reports 0 to the callback and then
                    // reconnects the existing client or builds a new one.
                    if (manager.productDetails == null) {
                        connectionStateCallback.invoke(0)
                        val client = manager.billingClient
                        if (client != null) {
                            client.startConnection(manager)
                        } else {
                            manager.initBillingClient()
                        }
                    }

                    // Reads the client again, because the branch above may have replaced it.
                    val connectedClient = manager.billingClient
                    if (connectedClient != null && connectedClient.connectionState == BillingClient.ConnectionState.CONNECTED) {
                        // The first offer's token is passed together with the product details to
                        // pick the plan to buy.
                        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(manager.productDetails!!)
                            .setOfferToken(manager.productDetails?.subscriptionOfferDetails!![0].offerToken)
                            .build()
                        val productDetailsParamsList = listOf(productDetailsParams)

                        val purchaseParams: BillingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build()

                        manager.billingClient?.launchBillingFlow(
                            activity,
                            purchaseParams
                        )
                        // On launch, the method returns without reporting a connection state.
                        return
                    }

                    // Reached only when the client is missing or not connected, and reports the
                    // current connection state to the callback.
                    connectionStateCallback.invoke(manager.billingClient?.connectionState!!)
                }
                return
            }
            // A null id, or an id that matches none of these buttons, returns without closing the
            // sheet.
            when (id) {
                binding.termsButton.id -> {
                    startActivity(
                        Intent(requireContext(), TermsOfServiceActivity::class.java)
                    )

                }

                binding.privacyPolicyButton.id -> {
                    // Without a network connection, a toast is shown and the sheet stays open,
                    // because this return skips the final dismiss.
                    if (!AppUtils.isNetworkConnected(requireContext())) {
                        Toast.makeText(
                            requireContext(),
                            "Please connect to internet in order to proceed",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }

                    startActivity(
                        Intent(requireContext(), PrivacyPolicyActivity::class.java)

                    )
                }

                // Opens a web page in whichever app handles the view intent.
                binding.unsubscribeButton.id -> {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "https://support.google.com/googlenews/answer/7018481?" +
                                        "hl=en-GB&co=GENIE.Platform%3DAndroid"
                            )
                        )
                    )
                }

                else -> return
            }
        }
        // Reached after the close button, terms, privacy policy or unsubscribe buttons.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which reads the theme this sets.
        setStyle(
            STYLE_NORMAL,
            R.style.Widget_VoiceTranslator_FullScreenBottomSheetDialog,
        )
    }


}
