/*
 * Holds the main screen's app bar, coordinator root, included header binding, navigation host
 * container and ad loading layout. The constructor sets each one once from the views that
 * ActivityMainBindingImpl maps.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityMainBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout coordinatorLayout;

    public final LayoutHeaderBinding headerBinding;
    public final FragmentContainerView navHostFragment;
    public final RelativeLayout adLoadingLayout;

    public ActivityMainBinding(Object obj, View root, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, LayoutHeaderBinding headerBinding, FragmentContainerView navHostFragment, RelativeLayout adLoadingLayout) {
        // The base receives a local field count of 1, as in the other bases that hold an included
        // binding.
        super(obj, root, 1);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.headerBinding = headerBinding;
        this.navHostFragment = navHostFragment;
        this.adLoadingLayout = adLoadingLayout;
    }
}
