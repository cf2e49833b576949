/*
 * Wraps an upstream source so that each collection goes through a ForwardingEmitter built from the
 * downstream emitter and the scope function. The SourceCallback argument is stored as a Function2.
 */
package app.flow;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import app.source.SourceCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScopedFlow implements Collector {
    public final Function2 scope;
    public final Collector upstream;

    public ScopedFlow(CollectorEmitter upstream, SourceCallback scope) {
        this.upstream = upstream;
        this.scope = scope;
    }

    @Override
    public final Object collect(Emitter emitter, Continuation continuation) {
        // A fresh ref for each collect keeps state from one collection out of the next.
        Ref.ObjectRef ref = new Ref.ObjectRef();
        ForwardingEmitter forwarding = new ForwardingEmitter(ref, emitter, this.scope);
        Object collect = this.upstream.collect(forwarding, continuation);
        // Passes the suspension marker through unchanged; any other upstream result is reported as
        // Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
