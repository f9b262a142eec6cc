/*
 * Abstract base for the translator screen's binding. A subclass looks up each view by slot and
 * passes them all to one constructor, which keeps them as public references. The banner ad field
 * is itself a binding, and the subclass passes its own binding calls on to it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Translator screen views as 17 final fields, each assigned once, including a nested banner ad binding.
 */
public abstract class FragmentTranslatorBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;
    public final EditText inputText;
    public final ImageButton copyButton;
    public final ImageButton deleteButton;
    public final ImageButton shareButton;
    public final ImageButton speakButton;
    public final ImageButton swapButton;
    public final LayoutNativeAdBannerBinding bannerAdBinding;
    public final MaterialButton fromLanguageButton;
    public final MaterialButton micButton;
    public final MaterialButton toLanguageButton;
    public final MaterialButton translateButton;
    public final MaterialCardView inputCardView;
    public final MaterialCardView outputCardView;
    public final RelativeLayout adContainer;
    /**
     * Receives slot 11, the translating progress layout. It is a RelativeLayout like adContainer,
     * so the two can only be told apart by their position.
     */
    public final RelativeLayout translatingProgressLayout;
    /**
     * Receives slot 5, the text view inside the output card, not the input EditText, which is slot
     * 18.
     */
    public final MaterialTextView resultText;
    public final View divider;

    /**
     * The parameter order decides which view goes into which field. FragmentTranslatorBindingImpl
     * passes slot 13, the input-language button, as fromLanguageButton and slot 15, the
     * output-language button, as toLanguageButton. Swapping the types or positions of matching
     * parameters still compiles.
     */
    public FragmentTranslatorBinding(Object component, View root, EditText inputText, ImageButton copyButton, ImageButton deleteButton, ImageButton shareButton, ImageButton speakButton, ImageButton swapButton, LayoutNativeAdBannerBinding bannerAdBinding, MaterialButton fromLanguageButton, MaterialButton micButton, MaterialButton toLanguageButton, MaterialButton translateButton, MaterialCardView inputCardView, MaterialCardView outputCardView, RelativeLayout adContainer, RelativeLayout translatingProgressLayout, MaterialTextView resultText, View divider) {
        // The same value of 1 is passed by the real-time options and speech-to-text bases.
        super(component, root, 1);
        this.inputText = inputText;
        this.copyButton = copyButton;
        this.deleteButton = deleteButton;
        this.shareButton = shareButton;
        this.speakButton = speakButton;
        this.swapButton = swapButton;
        this.bannerAdBinding = bannerAdBinding;
        this.fromLanguageButton = fromLanguageButton;
        this.micButton = micButton;
        this.toLanguageButton = toLanguageButton;
        this.translateButton = translateButton;
        this.inputCardView = inputCardView;
        this.outputCardView = outputCardView;
        this.adContainer = adContainer;
        this.translatingProgressLayout = translatingProgressLayout;
        this.resultText = resultText;
        this.divider = divider;
    }

}
