/*
 * Holds the views of one language list row: the selected-check icon, the relative-layout
 * container, the language label and the divider. The constructor gives the root and a zero
 * observable-field count to ViewDataBinding, then keeps each view in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutLanguageItemBinding extends ViewDataBinding {

    public final ImageView selectedIcon;

    public final RelativeLayout languageContainer;

    public final MaterialTextView languageLabel;

    public final View divider;

    public LayoutLanguageItemBinding(Object _bindingComponent, View _root, 
            ImageView selectedIcon,
            RelativeLayout languageContainer,
            MaterialTextView languageLabel,
            View divider) {
        super(_bindingComponent, _root, 0);
        this.selectedIcon = selectedIcon;
        this.languageContainer = languageContainer;
        this.languageLabel = languageLabel;
        this.divider = divider;
    }

}
