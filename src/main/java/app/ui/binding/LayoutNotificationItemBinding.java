/*
 * Declares the typed handle for a notification list item: a MaterialCardView root and the
 * MaterialTextView showing the notification, with a static inflate that goes through
 * inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public abstract class LayoutNotificationItemBinding extends ViewDataBinding {

    public LayoutNotificationItemBinding(Object bindingContext, View view, MaterialCardView cardView,
            MaterialTextView notificationText) {
        // 0 local fields, since the layout observes nothing.
        super(bindingContext, view, 0);

        this.cardView = cardView;
        this.notificationText = notificationText;
    }

    /**
     * Matches the 0 passed to the base constructor.
     */
    public static final int LOCAL_FIELD_COUNT = 0;

    public final MaterialCardView cardView;
    public final MaterialTextView notificationText;

    /**
     * Inflates the layout_notification_item layout through the app's data binding mapper.
     */
    public static LayoutNotificationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes the caller's parent and attach flag straight through, so a null parent with false
        // yields a detached item.
        return inflateInternal(inflater, R.layout.layout_notification_item, parent, attachToParent, null);
    }
}
