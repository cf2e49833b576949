/*
 * A kotlinx FlowCollector whose emit takes a value and a continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface Emitter extends kotlinx.coroutines.flow.FlowCollector {
    Object emit(Object obj, Continuation continuation);
}
