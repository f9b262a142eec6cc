/*
 * Supplies the ViewModelStore of the activity hosting the fragment, as a no-argument Kotlin
 * function. Every index, in both switches, returns that same activity store, so view models
 * obtained through it are shared by all fragments of the activity.
 */
package app.fragment.callbacks;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final int index;
    public final Fragment fragment;

    public ViewModelStoreSupplier(Fragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached when this runs.
     */
    public final ViewModelStore getViewModelStore() {
        switch (index) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getViewModelStore();
            default:
            case 2:
                return this.fragment.requireActivity().getViewModelStore();
            case 3:
                return this.fragment.requireActivity().getViewModelStore();
        }

    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return this.getViewModelStore();
            case 1:
                return this.getViewModelStore();
            case 2:
                return this.getViewModelStore();
            default:
            case 3:
                return this.getViewModelStore();
        }

    }
}
