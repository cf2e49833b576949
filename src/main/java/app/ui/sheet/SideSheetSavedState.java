/*
 * Saves and restores the sheet's state integer, taken from behavior.h, along with the superclass
 * state. writeToParcel writes the super state and then the int. The Parcel constructor's super
 * call reads the super state before readInt, so both sides must keep this order.
 */
package app.ui.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import app.parcel.StateCreator;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends androidx.customview.view.AbsSavedState {
    /**
     * Android looks up this static CREATOR field to rebuild the class from a Parcel; here the
     * creator comes from StateCreator.
     */
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new StateCreator(9);
    public final int sheetState;

    public SideSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.sheetState = source.readInt();
    }

    public SideSheetSavedState(AbsSavedState superState, SideSheetBehavior behavior) {
        super(superState);
        this.sheetState = behavior.h;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(getSuperState(), flags);
        out.writeInt(this.sheetState);
    }
}
