package j;

import app.parcel.StateCreator;

// The name SideSheetSavedState writes for the shared saved-state creator.
public final class i3_2 extends StateCreator {
    public i3_2(int code) {
        super(code);
    }
}
