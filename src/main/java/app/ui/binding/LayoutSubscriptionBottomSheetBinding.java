/*
 * Declares the typed handle for the subscription bottom sheet: the close button, the subscribe,
 * terms, privacy policy and unsubscribe buttons, and the price text, all set once by a subclass.
 * The static inflate builds it without a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public abstract class LayoutSubscriptionBottomSheetBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Assigned in the static block; it equals the 0 local-field count passed to the base
     * constructor.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    public final ImageButton closeButton;
    public final MaterialButton privacyPolicyButton;
    public final MaterialButton subscribeButton;
    public final MaterialButton termsButton;
    public final MaterialButton unsubscribeButton;
    public final MaterialTextView priceText;

    public LayoutSubscriptionBottomSheetBinding(Object obj, View root, ImageButton closeButton, MaterialButton privacyPolicyButton, MaterialButton subscribeButton, MaterialButton termsButton, MaterialButton unsubscribeButton, MaterialTextView priceText) {
        super(obj, root, 0);
        this.closeButton = closeButton;
        this.privacyPolicyButton = privacyPolicyButton;
        this.subscribeButton = subscribeButton;
        this.termsButton = termsButton;
        this.unsubscribeButton = unsubscribeButton;
        this.priceText = priceText;
    }

    /**
     * Inflates the layout_subscription_bottom_sheet layout through the app's data binding mapper.
     */
    public static LayoutSubscriptionBottomSheetBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the caller must add the returned root to a
        // container itself, and no parent's layout params are applied to it.
        return inflateInternal(inflater, R.layout.layout_subscription_bottom_sheet, null, false, null);
    }
}
