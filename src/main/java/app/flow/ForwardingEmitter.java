package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Emitter that ScopedFlow puts in front of the downstream one: the first value passes as it is,
 * each later one is combined with the previous result by the scope function.
 */
public final class ForwardingEmitter implements Emitter {
    public final Ref.ObjectRef last;
    public final Emitter downstream;
    public final Function2 scope;

    public ForwardingEmitter(Ref.ObjectRef last, Emitter downstream, Function2 scope) {
        this.last = last;
        this.downstream = downstream;
        this.scope = scope;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object previous = this.last.element;
        this.last.element = previous == null ? obj : this.scope.invoke(previous, obj);
        return this.downstream.emit(this.last.element, continuation);
    }
}
