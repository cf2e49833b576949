package app.ui.sheet;

import app.parcel.StateCreator;

// SideSheetSavedState's creator: the shared saved-state creator with its code.
public final class SideSheetStateCreator extends StateCreator {
    public SideSheetStateCreator(int code) {
        super(code);
    }
}
