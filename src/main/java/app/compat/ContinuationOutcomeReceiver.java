/*
 * Bridges a platform OutcomeReceiver to a suspended coroutine. A result resumes the continuation
 * with that value, an error resumes it with a failure, and whichever call arrives second is
 * dropped.
 */
package app.compat;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.ResultKt;

// The atomic flag makes sure the continuation is resumed only once
public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
    public final Continuation continuation;

    public ContinuationOutcomeReceiver(CancellableContinuationImpl job) {
        super(false);
        this.continuation = job;
    }

    public void onError(Throwable th) {
        if (compareAndSet(false, true)) {
            // createFailure wraps the throwable so that resumeWith rethrows it at the suspension
            // point.
            continuation.resumeWith(ResultKt.createFailure(th));
        }
    }

    public void onResult(Object obj) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(obj);
        }
    }

    public String toString() {
        // get reports whether either outcome has already been delivered.
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}
