/*
 * A shared-flow slot whose only state is one volatile reference, changed through a field updater.
 * allocateLocked claims the slot and freeLocked clears it back to null.
 */
package app.flow;

import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateHolder extends AbstractSharedFlowSlot {
    /**
     * The updater finds the field by its name string, so renaming _state$volatile makes class
     * initialization fail.
     */
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "_state$volatile");
    private volatile Object _state$volatile;

    // A slot is free while its state is null; taking it marks it NONE.
    @Override
    public final boolean allocateLocked(Object owner) {
        if (stateUpdater.get(this) != null) {
            return false;
        }
        stateUpdater.set(this, FlowSentinels.none);
        return true;
    }

    @Override
    public final kotlin.coroutines.Continuation[] freeLocked(Object owner) {
        stateUpdater.set(this, null);
        // The empty array means no waiting continuations are handed back for resuming.
        return new kotlin.coroutines.Continuation[0];
    }
}
