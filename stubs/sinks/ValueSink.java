// Stand-in for the consumer CompletionHandler's other mode hands its target to (identity unknown).
package sinks;

public interface ValueSink {
    void accept(Object value);
}
