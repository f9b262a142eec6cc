/*
 * Base binding of the watch-video-or-subscribe bottom sheet: it holds the three views the sheet's
 * code uses, the background and the continue and subscribe rows, which each subclass finds and
 * passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class LayoutWatchVideoOrSubscribeBottomSheetBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout backgroundLayout;
    public final RelativeLayout continueLayout;
    public final RelativeLayout subscribeLayout;

    public LayoutWatchVideoOrSubscribeBottomSheetBinding(Object obj, View root, ConstraintLayout backgroundLayout, RelativeLayout continueLayout, RelativeLayout subscribeLayout) {
        // The 0 tells the base class there are no observed local fields.
        super(obj, root, 0);
        this.backgroundLayout = backgroundLayout;
        this.continueLayout = continueLayout;
        this.subscribeLayout = subscribeLayout;
    }
}
