/*
 * Joins Collector and Emitter for types that both receive and produce values.
 */
package app.flow;

public interface CollectorEmitter extends Collector, Emitter {
}
