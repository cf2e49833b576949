/*
 * A value source that collects into an Emitter and may suspend.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface Collector {
    Object collect(Emitter emitter, Continuation continuation);
}
