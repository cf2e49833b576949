package app.flow;

import kotlin.coroutines.Continuation;

public interface Emitter {
    /**
     * May return COROUTINE_SUSPENDED instead of finishing synchronously.
     */
    Object emit(Object obj, Continuation continuation);
}
