package app.flow;

import app.flow.internal.SlotBase;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateHolder extends SlotBase {
    /**
     * The name string must match the volatile field exactly. Renaming the field makes class
     * initialisation fail.
     */
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "_state$volatile");
    private volatile Object _state$volatile;
}
