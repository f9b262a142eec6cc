/*
 * Abstract binding for the terms-of-service screen that holds only its toolbar and tracks no
 * observable local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityTermsOfServiceBinding extends ViewDataBinding {

    public final MaterialToolbar toolbar;

    public ActivityTermsOfServiceBinding(Object _bindingComponent, View _root, 
            MaterialToolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
    }

}
