// Stand-in for CallbackToFutureAdapter.Completer (concurrent-futures, not served).
package futures;

public final class FutureCompleter {
    public boolean attemptedSetting;
    public GuardedFuture future = new GuardedFuture();
    public Object tag;
    public Object cancellationFuture;

    public boolean set(Object value) {
        attemptedSetting = true;
        return future != null && future.delegate.complete(value);
    }

    public boolean setException(Throwable th) {
        attemptedSetting = true;
        return future != null && future.delegate.completeExceptionally(th);
    }
}
