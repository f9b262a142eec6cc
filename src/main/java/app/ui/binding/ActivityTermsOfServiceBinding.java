package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Exposes only the toolbar as a field. The subclass maps other views without keeping them.
 */
public abstract class ActivityTermsOfServiceBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    public final MaterialToolbar toolbar;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ActivityTermsOfServiceBinding(Object _bindingComponent, View _root, 
            MaterialToolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
    }

}
