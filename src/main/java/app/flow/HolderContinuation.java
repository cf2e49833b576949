/*
 * Holds the suspended state of a FlowKt.first call, keeping its ValueHolderCollector and holder
 * ref. invokeSuspend stores the result, sets label's top bit, and calls FlowKt.first again with a
 * null flow and itself.
 */
package app.flow;

import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Ref;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HolderContinuation extends ContinuationImpl {
    public ValueHolderCollector collector;
    public Ref.ObjectRef holder;
    public Object result;
    public int label;

    public HolderContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowKt.first(null, this);
    }
}
