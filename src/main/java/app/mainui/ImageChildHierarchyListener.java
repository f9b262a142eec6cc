package app.mainui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns on adjustViewBounds for each ImageView added to the watched group, so the view can resize
 * to keep its drawable's aspect ratio. Other child views are left alone, and every mode behaves
 * the same.
 */
public final class ImageChildHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    @Override
    public final void onChildViewAdded(View view, View view2) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "parent");
                Intrinsics.checkNotNullParameter(view2, "child");
                if (view2 instanceof ImageView) {
                    ImageView imageView = (ImageView) view2;
                    imageView.setAdjustViewBounds(true);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "parent");
                Intrinsics.checkNotNullParameter(view2, "child");
                if (view2 instanceof ImageView) {
                    ((ImageView) view2).setAdjustViewBounds(true);
                }
                break;
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View view2) {
        // On removal, both views are only checked as non-null; nothing else happens.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "parent");
                Intrinsics.checkNotNullParameter(view2, "child");
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "parent");
                Intrinsics.checkNotNullParameter(view2, "child");
                break;
        }
    }

    public final int mode;

    public ImageChildHierarchyListener(int i) {
        this.mode = i;
    }
}
