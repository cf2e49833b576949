/*
 * Holds the suspended state of AbstractFlow.collect, including its SafeCollector. invokeSuspend
 * stores the resumed result, sets label's top bit, and calls owner.collect again with a null
 * collector and this continuation.
 */
package app.flow;

import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.flow.AbstractFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public SafeCollector collector;
    public Object result;
    public int label;
    public final AbstractFlow owner;

    public CollectContinuation(AbstractFlow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
