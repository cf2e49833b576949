// Stand-in for CallbackToFutureAdapter.SafeFuture (concurrent-futures, not served); delegate is the future it guards.
package futures;

import java.util.concurrent.CompletableFuture;

public final class GuardedFuture {
    public final CompletableFuture delegate = new CompletableFuture();
}
