/*
 * Rebuilds saved view states from a Parcel, with the state type chosen by the code given at
 * construction.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.ad.AdViewSavedState;
import app.ui.sheet.SideSheetSavedState;

/**
 * Creator shared by the saved states: code 1 builds an AdViewSavedState, code 9 a
 * SideSheetSavedState.
 */
public class StateCreator implements Parcelable.ClassLoaderCreator {
    public final int code;

    public StateCreator(int code) {
        this.code = code;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        // Every code other than 1 builds a SideSheetSavedState, so code 9 and any unlisted code
        // end up here.
        switch (code) {
            case 1:
                return new AdViewSavedState(source);
            default:
                return new SideSheetSavedState(source, loader);
        }
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Without a class loader the call passes null on to the two-argument form.
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        // Array types follow the same code test as createFromParcel, so an array always matches
        // the elements put into it.
        switch (code) {
            case 1:
                return new AdViewSavedState[size];
            default:
                return new SideSheetSavedState[size];
        }
    }
}
