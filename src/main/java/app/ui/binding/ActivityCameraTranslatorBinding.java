package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of a translate layout as final fields; subclasses supply them once through the
 * constructor and cannot swap them later.
 */
public abstract class ActivityCameraTranslatorBinding extends ViewDataBinding {

    public ActivityCameraTranslatorBinding(Object bindingContext, View view,
            ImageButton ibCopy, ImageButton ibDelete, ImageButton ibShare,
            ImageButton ibSpeak, ImageButton ibSwap, ImageButton micButton,
            MaterialButton mbInputLanguage, MaterialButton mbOutputLanguage,
            MaterialCardView mcvOutput, MaterialCardView mcvInput,
            MaterialToolbar mtbAppBar, MaterialTextView tvOutputText,
            MaterialTextView vDivider) {

        // The 0 passed to the ViewDataBinding constructor matches LOCAL_FIELD_COUNT below.
        super(bindingContext, view, 0);

        // Each argument is stored as given, so a null argument leaves its field null for good.
        this.copyButton = ibCopy;
        this.deleteButton = ibDelete;
        this.shareButton = ibShare;
        this.speakButton = ibSpeak;
        this.swapButton = ibSwap;
        this.micButton = micButton;
        this.inputLanguageButton = mbInputLanguage;
        this.outputLanguageButton = mbOutputLanguage;
        this.outputCard = mcvOutput;
        this.inputCard = mcvInput;
        this.toolbar = mtbAppBar;
        this.outputText = tvOutputText;
        this.dividerView = vDivider;
    }

    public static final int LOCAL_FIELD_COUNT = 0;

    public final ImageButton copyButton;
    public final ImageButton deleteButton;
    public final ImageButton shareButton;
    public final ImageButton speakButton;
    public final ImageButton swapButton;
    public final ImageButton micButton;

    public final MaterialButton inputLanguageButton;
    public final MaterialButton outputLanguageButton;
    public final MaterialCardView outputCard;
    public final MaterialCardView inputCard;

    public final MaterialToolbar toolbar;
    public final MaterialTextView outputText;
    public final MaterialTextView dividerView;
}
