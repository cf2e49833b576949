package app.flow;

import app.common.NamedMarker;

/**
 * Marker objects compared by identity, so they cannot collide with any real value, including null.
 */
public abstract class FlowSentinels {
    public static final NamedMarker none = new NamedMarker("NONE", 2);
    public static final NamedMarker pending = new NamedMarker("PENDING", 2);
}
