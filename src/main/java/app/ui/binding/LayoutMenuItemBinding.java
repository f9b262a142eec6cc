/*
 * Holds the three views of one menu item (icon, card and name text). The constructor registers the
 * root with ViewDataBinding using zero observable fields and keeps each view in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutMenuItemBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView icon;
    public final MaterialCardView card;
    public final MaterialTextView name;

    public LayoutMenuItemBinding(Object _bindingComponent, View _root, ImageView icon,
                           MaterialCardView card, MaterialTextView name) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.card = card;
        this.name = name;
    }
}
