package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.taldavan.voicetranslator.utils.CollapsibleToolbar;

/**
 * Holds the toolbar input views: text field, back, clear, mic, speak, copy and swap buttons, a
 * CollapsibleToolbar and its title. Unlike the other bases here, it declares no LOCAL_FIELD_COUNT.
 */
public abstract class LayoutHeaderBinding extends ViewDataBinding {

    public LayoutHeaderBinding(Object bindingContext, View view, EditText edInput,
            ImageButton ibBack, ImageButton ibClear, ImageButton ibMic, ImageButton ibSpeak,
            ImageButton ibCopy, ImageButton ibSwap, CollapsibleToolbar ctToolbar,
            MaterialTextView tvToolbarTitle) {

        // Passes 0 to the ViewDataBinding constructor.
        super(bindingContext, view, 0);

        // Each view is stored as passed and cannot be replaced later.
        this.searchInput = edInput;
        this.backButton = ibBack;
        this.clearButton = ibClear;
        this.micButton = ibMic;
        this.speakButton = ibSpeak;
        this.copyButton = ibCopy;
        this.swapButton = ibSwap;
        this.toolbar = ctToolbar;
        this.titleText = tvToolbarTitle;
    }

    public final EditText searchInput;
    public final ImageButton backButton;
    public final ImageButton clearButton;
    public final ImageButton micButton;
    public final ImageButton speakButton;
    public final ImageButton copyButton;
    public final ImageButton swapButton;

    public final CollapsibleToolbar toolbar;
    public final MaterialTextView titleText;
}
