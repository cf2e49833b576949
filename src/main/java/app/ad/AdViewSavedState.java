/*
 * Saved view state carrying one extra int, visibility, written to the parcel after the base state;
 * the framework recreates instances through CREATOR, which StateCreator supplies.
 */
package app.ad;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.parcel.StateCreator;

public final class AdViewSavedState extends View.BaseSavedState {
    public int visibility;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.visibility);
    }

    public static final Parcelable.Creator<AdViewSavedState> CREATOR = new StateCreator(1);

    public AdViewSavedState(Parcel parcel) {
        super(parcel);
    }

    public AdViewSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
