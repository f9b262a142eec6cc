package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for ViewDataBinding under its shrunk name: k = inflateInternal, d = the root view
 * (getRoot()).
 */
public abstract class e_2 extends ViewDataBinding {
    public final View d;

    protected e_2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.d = root;
    }

    public static <T extends ViewDataBinding> T k(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }
}
