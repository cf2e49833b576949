package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A state value that collectors observe. collect hands the current value to the emitter; a resumed
 * collection (null emitter, as ChainContinuation passes) has already delivered it.
 */
public final class ObservableState implements Collector {
    public volatile Object value;

    @Override
    public final Object collect(Emitter emitter, Continuation continuation) {
        if (emitter == null) {
            return Unit.INSTANCE;
        }
        return emitter.emit(this.value, continuation);
    }
}
