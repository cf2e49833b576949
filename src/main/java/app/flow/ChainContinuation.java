/*
 * Holds the suspended state of ObservableState.collect: its fields keep the source, emitter, flow
 * slot, job and values across suspension. invokeSuspend stores the resumed result, sets label's
 * top bit, and calls owner.collect again with a null emitter and this continuation.
 */
package app.flow;

import kotlinx.coroutines.Job;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChainContinuation extends ContinuationImpl {
    public ObservableState source;
    public Emitter emitter;
    public StateHolder flow;
    public Job scope;
    public Object value;
    public Object result;
    public int label;
    public final ObservableState owner;

    public ChainContinuation(ObservableState owner, Continuation continuation) {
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
