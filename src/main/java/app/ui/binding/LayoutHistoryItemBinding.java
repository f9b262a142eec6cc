/*
 * Declares the typed view handles for one history list row: a delete button, two language flag
 * images, the card, the spoken and translated texts and a divider. The constructor passes the root
 * to ViewDataBinding and then only stores the views it is given. inflate is the entry point that
 * builds a concrete binding from the layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public abstract class LayoutHistoryItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public final ImageButton deleteButton;
    public final ImageView primaryLanguageFlag;
    public final ImageView secondaryLanguageFlag;
    public final MaterialCardView cardView;
    public final MaterialTextView spokenText;
    public final MaterialTextView translatedText;
    public final View divider;

    public LayoutHistoryItemBinding(Object obj, View root, ImageButton deleteButton, ImageView primaryLanguageFlag, ImageView secondaryLanguageFlag, MaterialCardView cardView, MaterialTextView spokenText, MaterialTextView translatedText, View divider) {
        // The third argument is the count of observable fields the base class tracks; 0 means no
        // field listeners are set up for this row.
        super(obj, root, 0);
        this.deleteButton = deleteButton;
        this.primaryLanguageFlag = primaryLanguageFlag;
        this.secondaryLanguageFlag = secondaryLanguageFlag;
        this.cardView = cardView;
        this.spokenText = spokenText;
        this.translatedText = translatedText;
        this.divider = divider;
    }

    /**
     * Inflates the layout_history_item layout through the app's data binding mapper.
     */
    public static LayoutHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The final null is the binding component. As with LayoutInflater, parent supplies layout
        // params even when attachToParent is false.
        return inflateInternal(inflater, R.layout.layout_history_item, parent, attachToParent, null);
    }
}
