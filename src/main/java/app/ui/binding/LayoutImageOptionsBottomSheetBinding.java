/*
 * Holds the typed views of the image options bottom sheet: the root constraint layout, the camera
 * and gallery rows and the divider. The constructor passes the root and zero observable fields to
 * ViewDataBinding, then stores each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class LayoutImageOptionsBottomSheetBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final LinearLayout cameraLayout;
    public final LinearLayout galleryLayout;
    public final View divider;

    public LayoutImageOptionsBottomSheetBinding(Object obj, View root, ConstraintLayout rootLayout, LinearLayout cameraLayout, LinearLayout galleryLayout, View divider) {
        super(obj, root, 0);
        this.rootLayout = rootLayout;
        this.cameraLayout = cameraLayout;
        this.galleryLayout = galleryLayout;
        this.divider = divider;
    }
}
