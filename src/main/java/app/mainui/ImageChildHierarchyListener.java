/*
 * A hierarchy listener that makes each ImageView added to the watched ViewGroup adjust its bounds
 * to keep its drawable's aspect ratio.
 */
package app.mainui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ImageChildHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Mode does not change behavior; both branches check the arguments and then act on the
        // child.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(child, "child");
                // Only ImageView children are changed, and other view types stay as added.
                // Children present before the listener was attached are untouched, since only
                // additions trigger this.
                if (child instanceof ImageView) {
                    ((ImageView) child).setAdjustViewBounds(true);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(child, "child");
                if (child instanceof ImageView) {
                    ((ImageView) child).setAdjustViewBounds(true);
                }
                break;
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        // Removal only checks that parent and child are non-null; nothing is undone on the removed
        // view.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(child, "child");
                break;
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(child, "child");
                break;
        }
    }

    public final int mode;

    public ImageChildHierarchyListener(int mode) {
        this.mode = mode;
    }
}
