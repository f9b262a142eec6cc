/*
 * Declares the typed views of the menu bottom sheet: the background layout, six option cards
 * (store, rate, share, subscription, privacy policy and theme), the subtitle text and a divider.
 * The constructor hands the root to ViewDataBinding with no observable fields and stores each
 * view. inflate builds a concrete binding from the layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public abstract class LayoutMenuBottomSheetBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    public final ConstraintLayout backgroundLayout;

    public final MaterialCardView goToStoreCard;

    public final MaterialCardView manageSubscriptionCard;

    public final MaterialCardView privacyPolicyCard;

    public final MaterialCardView rateUsCard;

    public final MaterialCardView shareCard;

    public final MaterialCardView themeCard;

    public final MaterialTextView subtitleText;

    public final View divider;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * All six cards have the type MaterialCardView, so argument position alone decides which field
     * each card lands in. Callers must keep the order store, subscription, privacy policy, rate,
     * share, theme.
     */
    public LayoutMenuBottomSheetBinding(Object _bindingComponent, View _root, 
            ConstraintLayout backgroundLayout,
            MaterialCardView goToStoreCard,
            MaterialCardView manageSubscriptionCard,
            MaterialCardView privacyPolicyCard,
            MaterialCardView rateUsCard,
            MaterialCardView shareCard,
            MaterialCardView themeCard,
            MaterialTextView subtitleText,
            View divider) {
        super(_bindingComponent, _root, 0);
        this.backgroundLayout = backgroundLayout;
        this.goToStoreCard = goToStoreCard;
        this.manageSubscriptionCard = manageSubscriptionCard;
        this.privacyPolicyCard = privacyPolicyCard;
        this.rateUsCard = rateUsCard;
        this.shareCard = shareCard;
        this.themeCard = themeCard;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    /**
     * Inflates the layout_menu_bottom_sheet layout through the app's data binding mapper.
     */
    public static LayoutMenuBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The last null is the binding component. With attachToParent false, the parent only
        // supplies layout params.
        return inflateInternal(inflater, R.layout.layout_menu_bottom_sheet, parent, attachToParent, null);
    }
}
