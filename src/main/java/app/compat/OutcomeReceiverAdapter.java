package app.compat;

import android.os.OutcomeReceiver;

import kotlinx.coroutines.CancellableContinuationImpl;

// The name AdServicesMeasurementImpl writes for ContinuationOutcomeReceiver; it hands on to one.
public final class OutcomeReceiverAdapter implements OutcomeReceiver {
    public final ContinuationOutcomeReceiver receiver;

    public OutcomeReceiverAdapter(CancellableContinuationImpl job) {
        this.receiver = new ContinuationOutcomeReceiver(job);
    }

    @Override
    public void onError(Throwable th) {
        receiver.onError(th);
    }

    @Override
    public void onResult(Object obj) {
        receiver.onResult(obj);
    }
}
