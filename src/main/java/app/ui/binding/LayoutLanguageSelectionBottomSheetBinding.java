/*
 * Holds the language sheet's background layout and language list as final fields, each assigned
 * once by the constructor, which reserves no observed field slots in the base binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutLanguageSelectionBottomSheetBinding extends ViewDataBinding {

    /**
     * Receives cl_background, not the root view, which is a RelativeLayout.
     */
    public final ConstraintLayout backgroundLayout;

    public final RecyclerView languageList;

    /**
     * The two view parameters have unrelated types, so swapping them fails to compile.
     */
    public LayoutLanguageSelectionBottomSheetBinding(Object _bindingComponent, View _root, 
            ConstraintLayout backgroundLayout,
            RecyclerView languageList) {
        super(_bindingComponent, _root, 0);
        this.backgroundLayout = backgroundLayout;
        this.languageList = languageList;
    }

}
