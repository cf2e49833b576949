package app.flow;

import app.func.TwoArgFunction;
import app.ref.LocalRef;
import app.source.SourceCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Collector that routes each upstream value through the scope function before it reaches the
 * downstream emitter.
 */
public final class ScopedFlow implements Collector {
    public final TwoArgFunction scope;
    public final Collector upstream;

    public ScopedFlow(CollectorEmitter upstream, SourceCallback scope) {
        this.upstream = upstream;
        this.scope = scope;
    }

    @Override
    public final Object collect(Emitter emitter, Continuation continuation) {
        // A fresh ref is made for each collect, so separate collections never share state.
        LocalRef ref = new LocalRef();
        ForwardingEmitter forwarding = new ForwardingEmitter(ref, emitter, this.scope);
        Object collect = this.upstream.collect(forwarding, continuation);
        // The suspend marker is passed through unchanged. Any other upstream result becomes Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
