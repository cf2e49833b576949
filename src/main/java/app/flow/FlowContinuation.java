/*
 * Holds the suspended state of ForwardingEmitter.emit, keeping the last value and its target.
 * invokeSuspend stores the result, sets label's top bit, and calls owner.emit again with a null
 * value and itself.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public Object lastValue;
    public ForwardingEmitter target;
    public Object result;
    public int label;
    public final ForwardingEmitter owner;

    public FlowContinuation(ForwardingEmitter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
