/*
 * Identity-compared marker symbols: StateHolder stores NONE in a slot it has taken, and PENDING is
 * a second distinct marker.
 */
package app.flow;

import kotlinx.coroutines.internal.Symbol;

public abstract class FlowSentinels {
    public static final Symbol none = new Symbol("NONE");
    public static final Symbol pending = new Symbol("PENDING");
}
