/*
 * Adds a checked flag to the state of b_2 and parcels it as an int after the inherited x: 1 for
 * true and 0 for false. Any value other than 1 reads back as false.
 */
package app.ui.button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.r3_2;

import u0.b_2;

public final class CheckableSavedState extends b_2 {
    public static final Parcelable.Creator<CheckableSavedState> CREATOR = new r3_2(6);
    public boolean checked;

    public CheckableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            CheckableSavedState.class.getClassLoader();
        }
        this.checked = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.x, flags);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    public CheckableSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
