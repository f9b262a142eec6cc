package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Splash layout views shared by ActivityBranchingBindingImpl and ActivityBranchingBindingNightImpl.
 * Every field is final and assigned once, here.
 */
public abstract class ActivityBranchingBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;
    public final MaterialButton getStartedButton;
    public final LayoutNativeAdSplashBinding nativeAdBinding;
    public final ProgressBar contentProgress;
    public final RelativeLayout adContainer;
    public final View divider;

    public ActivityBranchingBinding(Object component, View root, MaterialButton getStartedButton, LayoutNativeAdSplashBinding nativeAdBinding, ProgressBar contentProgress, RelativeLayout adContainer, View divider) {
        // Passes 1 as the third argument, where LayoutNativeAdListItemBinding passes 0.
        super(component, root, 1);
        this.getStartedButton = getStartedButton;
        this.nativeAdBinding = nativeAdBinding;
        this.contentProgress = contentProgress;
        this.adContainer = adContainer;
        this.divider = divider;
    }

}
