// Stand-in for CallbackToFutureAdapter.Resolver (androidx.concurrent:concurrent-futures, not served).
package futures;

public interface FutureResolver {
    Object attachCompleter(FutureCompleter completer);
}
