/*
 * Abstract base that stores the conversation item views handed in by
 * LayoutConversationItemBindingImpl, which maps them by slot and casts them before calling this
 * constructor. Because the impl passes its root card as mcvItem, cardView and the root view are
 * the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds one conversation item: two texts with their flag images, a divider and four action
 * buttons. The fields are final and keep whatever the constructor received.
 */
public abstract class LayoutConversationItemBinding extends ViewDataBinding {

    /**
     * The four ImageButton parameters share a type, so swapping them still compiles. The impl
     * fills copy, delete, share and speak from slots 8, 11, 9 and 10.
     */
    public LayoutConversationItemBinding(Object bindingContext, View view,
            ImageButton ibCopy, ImageButton ibDelete, ImageButton ibShare,
            ImageButton ibSpeak, ImageView ivPrimaryFlag, ImageView ivSecondaryFlag,
            MaterialCardView mcvItem, MaterialTextView tvSpokenText,
            MaterialTextView tvTranslatedText, View vDivider) {

        // Passes 0 as the third argument, while the voice input and translator bases pass 1.
        super(bindingContext, view, 0);

        this.copyButton = ibCopy;
        this.deleteButton = ibDelete;
        this.shareButton = ibShare;
        this.speakButton = ibSpeak;
        this.primaryFlagView = ivPrimaryFlag;
        this.secondaryFlagView = ivSecondaryFlag;
        this.cardView = mcvItem;
        this.spokenText = tvSpokenText;
        this.translatedText = tvTranslatedText;
        this.dividerView = vDivider;
    }

    public final ImageButton copyButton;
    public final ImageButton deleteButton;
    public final ImageButton shareButton;
    public final ImageButton speakButton;

    public final MaterialCardView cardView;
    public final ImageView primaryFlagView;
    public final ImageView secondaryFlagView;

    public final MaterialTextView spokenText;
    public final MaterialTextView translatedText;
    public final View dividerView;
}
