package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Splash layout views shared by SplashScreenBinding and SplashScreenAltBinding. Every field is
 * final and assigned once, here.
 */
public abstract class SplashBindingBase extends ViewDataBinding {

    public static final int NO_FLAGS = 0;
    public final MaterialButton getStartedButton;
    public final NativeAdBase nativeAdBinding;
    public final ProgressBar contentProgress;
    public final RelativeLayout adLoadingLayout;
    public final View divider;

    public SplashBindingBase(Object component, View root, MaterialButton getStartedButton, NativeAdBase nativeAdBinding, ProgressBar contentProgress, RelativeLayout adLoadingLayout, View divider) {
        // Passes 1 as the third argument, where NativeAdBindingBase passes 0.
        super(component, root, 1);
        this.getStartedButton = getStartedButton;
        this.nativeAdBinding = nativeAdBinding;
        this.contentProgress = contentProgress;
        this.adLoadingLayout = adLoadingLayout;
        this.divider = divider;
    }

}
