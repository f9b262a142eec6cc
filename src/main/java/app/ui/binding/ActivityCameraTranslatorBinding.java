/*
 * Abstract data-binding base for the image translator screen. A concrete binding looks up each
 * view in the inflated layout and passes all thirteen to the constructor, which gives the context
 * and root to ViewDataBinding and copies each view into a field. Screens then reach the copy,
 * share and speak buttons, the translate and language buttons, the two cards, the toolbar and the
 * two text views directly through these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the image translator layout's views as final fields; subclasses supply them once through
 * the constructor and cannot swap them later.
 */
public abstract class ActivityCameraTranslatorBinding extends ViewDataBinding {

    public ActivityCameraTranslatorBinding(Object bindingContext, View view,
            ImageButton ibPrimaryCopy, ImageButton ibPrimaryShare, ImageButton ibPrimarySpeak,
            ImageButton ibSecondaryCopy, ImageButton ibSecondaryShare, ImageButton ibSecondarySpeak,
            MaterialButton mbTranslate, MaterialButton mbTranslationLanguage,
            MaterialCardView mcvDetectedItem, MaterialCardView mcvTranslationItem,
            MaterialToolbar mtbAppBar, MaterialTextView tvDetectedText,
            MaterialTextView tvTranslatedText) {

        // The 0 passed to the ViewDataBinding constructor matches LOCAL_FIELD_COUNT below.
        super(bindingContext, view, 0);

        // Each argument is stored as given, so a null argument leaves its field null for good.
        this.primaryCopyButton = ibPrimaryCopy;
        this.primaryShareButton = ibPrimaryShare;
        this.primarySpeakButton = ibPrimarySpeak;
        this.secondaryCopyButton = ibSecondaryCopy;
        this.secondaryShareButton = ibSecondaryShare;
        this.secondarySpeakButton = ibSecondarySpeak;
        this.translateButton = mbTranslate;
        this.translationLanguageButton = mbTranslationLanguage;
        this.detectedCard = mcvDetectedItem;
        this.translationCard = mcvTranslationItem;
        this.toolbar = mtbAppBar;
        this.detectedText = tvDetectedText;
        this.translatedText = tvTranslatedText;
    }

    /**
     * No observable local fields are declared, so ViewDataBinding registers no field listeners for
     * this layout.
     */
    public static final int LOCAL_FIELD_COUNT = 0;

    /**
     * The six ImageButtons share one type, so the compiler cannot catch a subclass passing them
     * out of order. They must come in primary then secondary order, each as copy, share, speak.
     */
    public final ImageButton primaryCopyButton;
    public final ImageButton primaryShareButton;
    public final ImageButton primarySpeakButton;
    public final ImageButton secondaryCopyButton;
    public final ImageButton secondaryShareButton;
    public final ImageButton secondarySpeakButton;

    public final MaterialButton translateButton;
    public final MaterialButton translationLanguageButton;
    public final MaterialCardView detectedCard;
    public final MaterialCardView translationCard;

    public final MaterialToolbar toolbar;
    public final MaterialTextView detectedText;
    public final MaterialTextView translatedText;
}
