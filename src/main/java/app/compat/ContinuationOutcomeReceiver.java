package app.compat;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import continuations.Resumable;

import jobs.ResumableJob;

import util.HtmlUtils;

// The atomic flag makes sure the continuation is resumed only once
public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
    public final Resumable continuation;

    public ContinuationOutcomeReceiver(ResumableJob job) {
        // Starts false, meaning no outcome has been delivered yet.
        super(false);
        this.continuation = job;
    }

    public void onError(Throwable th) {
        // Whichever of onError or onResult arrives first wins, and the later one is silently
        // dropped.
        if (compareAndSet(false, true)) {
            continuation.resumeWith(HtmlUtils.failure(th));
        }
    }

    public void onResult(Object obj) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(obj);
        }
    }

    public String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}
