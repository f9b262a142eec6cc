/*
 * Abstract base for the speech-to-text screen's binding. A subclass finds the views and passes
 * them to the single constructor, which copies each one into a public final field that callers
 * read directly. It keeps no state beyond those references and what ViewDataBinding holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentSpeechToTextBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;
    public final EditText spokenTextEdit;
    public final ImageButton copyButton;
    public final ImageButton deleteButton;
    public final ImageButton shareButton;
    public final ImageButton speakButton;
    /**
     * The nested binding of the included banner layout. FragmentSpeechToTextBindingImpl passes
     * executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner on to it.
     */
    public final LayoutNativeAdBannerBinding bannerNativeAdBinding;
    public final MaterialButton inputLanguageButton;
    public final MaterialButton micButton;
    public final MaterialCardView inputCardView;
    /**
     * The parent of the included banner, which is slot 1 in the subclass. Its tag is cleared there
     * after construction.
     */
    public final RelativeLayout adContainer;
    public final View divider;

    /**
     * FragmentSpeechToTextBindingImpl passes slots 9, 12, 10 and 11 to the four ImageButton parameters. Swapping
     * those parameters still compiles and silently swaps copy, delete, share and speak.
     */
    public FragmentSpeechToTextBinding(Object component, View root, EditText spokenTextEdit, ImageButton copyButton, ImageButton deleteButton, ImageButton shareButton, ImageButton speakButton, LayoutNativeAdBannerBinding bannerNativeAdBinding, MaterialButton inputLanguageButton, MaterialButton micButton, MaterialCardView inputCardView, RelativeLayout adContainer, View divider) {
        // Passes 1 as the third argument, the same as the splash and translator bases.
        super(component, root, 1);
        // Each field is assigned exactly once, from the matching parameter by position. Reordering
        // these assignments is harmless, but reordering the parameters is not.
        this.spokenTextEdit = spokenTextEdit;
        this.copyButton = copyButton;
        this.deleteButton = deleteButton;
        this.shareButton = shareButton;
        this.speakButton = speakButton;
        this.bannerNativeAdBinding = bannerNativeAdBinding;
        this.inputLanguageButton = inputLanguageButton;
        this.micButton = micButton;
        this.inputCardView = inputCardView;
        this.adContainer = adContainer;
        this.divider = divider;
    }

}
