/*
 * Captures one emitted value in a shared ref and then stops the flow by throwing.
 */
package app.flow;

import kotlin.jvm.internal.Ref;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.AbortFlowException;

public final class ValueHolderCollector implements Emitter {
    public final Ref.ObjectRef holder;

    public ValueHolderCollector(Ref.ObjectRef holder) {
        this.holder = holder;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The value is stored before the throw, so the holder keeps it after the flow has been
        // aborted.
        this.holder.element = obj;
        throw new AbortFlowException(this);
    }
}
