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
 * Home screen views as 17 final fields, each assigned once, including a nested banner ad binding.
 */
public abstract class FragmentTranslatorBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;
    public final EditText inputText;
    public final ImageButton clearButton;
    public final ImageButton copyButton2;
    public final ImageButton speakButton;
    public final ImageButton shareButton2;
    public final ImageButton favoriteButton;
    public final LayoutNativeAdBannerBinding bannerAdBinding;
    public final MaterialButton fromLanguageButton;
    public final MaterialButton toLanguageButton;
    public final MaterialButton listenButton;
    public final MaterialButton translateButton;
    public final MaterialCardView inputCardView;
    public final MaterialCardView outputCardView;
    public final RelativeLayout inputLayout;
    public final RelativeLayout outputLayout;
    public final MaterialTextView resultText;
    public final View divider;

    /**
     * Runs of same-typed parameters (five ImageButtons, four MaterialButtons, two
     * MaterialCardViews, two RelativeLayouts) still compile when swapped. Parameter order is the
     * only thing keeping each view in its field.
     */
    public FragmentTranslatorBinding(Object component, View root, EditText inputText, ImageButton clearButton, ImageButton copyButton2, ImageButton speakButton, ImageButton shareButton2, ImageButton favoriteButton, LayoutNativeAdBannerBinding bannerAdBinding, MaterialButton fromLanguageButton, MaterialButton toLanguageButton, MaterialButton listenButton, MaterialButton translateButton, MaterialCardView inputCardView, MaterialCardView outputCardView, RelativeLayout inputLayout, RelativeLayout outputLayout, MaterialTextView resultText, View divider) {
        // Passes 1 as the third argument, the same as the splash and voice input bases.
        super(component, root, 1);
        this.inputText = inputText;
        this.clearButton = clearButton;
        this.copyButton2 = copyButton2;
        this.speakButton = speakButton;
        this.shareButton2 = shareButton2;
        this.favoriteButton = favoriteButton;
        // The nested binding is stored like a view and is not checked for null.
        this.bannerAdBinding = bannerAdBinding;
        this.fromLanguageButton = fromLanguageButton;
        this.toLanguageButton = toLanguageButton;
        this.listenButton = listenButton;
        this.translateButton = translateButton;
        this.inputCardView = inputCardView;
        this.outputCardView = outputCardView;
        this.inputLayout = inputLayout;
        this.outputLayout = outputLayout;
        this.resultText = resultText;
        this.divider = divider;
    }

}
