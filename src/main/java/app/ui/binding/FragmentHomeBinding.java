package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the included ad binding, the ad container, the menu list and the divider; each is assigned
 * once.
 */
public abstract class FragmentHomeBinding extends androidx.databinding.ViewDataBinding {

    public final LayoutNativeAdBinding nativeAdInclude;
    public final RelativeLayout adContainer;
    public final RecyclerView rvMenu;
    public final View divider;

    public FragmentHomeBinding(Object _bindingComponent, View _root,
                       LayoutNativeAdBinding nativeAdInclude, RelativeLayout adContainer, RecyclerView rvMenu, View divider) {
        // Reserves one observed field slot, where the plain layouts reserve none.
        super(_bindingComponent, _root, 1);
        this.nativeAdInclude = nativeAdInclude;
        this.adContainer = adContainer;
        this.rvMenu = rvMenu;
        this.divider = divider;
    }

    public static final int NO_ID = 0;
}
