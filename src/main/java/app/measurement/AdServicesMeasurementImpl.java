/*
 * Adapts the platform MeasurementManager to the androidx suspending measurement API. Each
 * supported method wraps the caller's Continuation in a cancellable continuation and passes the
 * platform call an outcome receiver built from it. It then returns whatever that continuation
 * reports, either a value or the suspended marker. The platform manager is looked up once from the
 * Context and shared by all calls. The delete and web registration methods build a continuation
 * and then call into b_2, whose code throws UnsupportedOperationException, so those methods always
 * end with that exception.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import app.executor.TypedExecutor;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.compat.ContinuationOutcomeReceiver;

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;

import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.coroutines.Continuation;

public final class AdServicesMeasurementImpl extends androidx.privacysandbox.ads.adservices.measurement.MeasurementManager {
    /**
     * Set once in the constructor; getSystemService returns null on a device without this service,
     * and every call below dereferences it.
     */
    public final MeasurementManager manager;

    public AdServicesMeasurementImpl(Context context) {
        Object systemService = context.getSystemService(MeasurementManager.class);
        this.manager = (MeasurementManager) systemService;
    }

    public Object deleteRegistrations(DeletionRequest deletionRequest, Continuation continuation) {
        // The continuation is made cancellable first, but b_2.C() then throws
        // UnsupportedOperationException, so this method never returns a value.
        new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1).initCancellability();
        com.google.android.gms.internal.ads.b_2.C();
        throw null;
    }

    @Override
    public Object getMeasurementApiStatus(Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        // Links the continuation to the caller's Job before the platform call is issued, so
        // cancelling the caller also cancels the wait.
        cancellableContinuation.initCancellability();
        this.manager.getMeasurementApiStatus(new TypedExecutor(), new ContinuationOutcomeReceiver(cancellableContinuation));
        // getResult returns COROUTINE_SUSPENDED while the platform call is still pending, or the
        // status if the receiver has already completed it; the status is returned unchanged,
        // unlike in the register methods.
        return cancellableContinuation.getResult();
    }

    @Override
    public Object registerSource(Uri uri, InputEvent inputEvent, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        this.manager.registerSource(uri, inputEvent, new TypedExecutor(), new ContinuationOutcomeReceiver(cancellableContinuation));
        Object result = cancellableContinuation.getResult();
        // A completed registration is reported as Unit, while the suspended marker passes through
        // so the caller stays suspended; for example, a getResult of COROUTINE_SUSPENDED is
        // returned as is, and any other object becomes Unit.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public Object registerTrigger(Uri uri, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        this.manager.registerTrigger(uri, new TypedExecutor(), new ContinuationOutcomeReceiver(cancellableContinuation));
        Object result = cancellableContinuation.getResult();
        // Same Unit mapping as registerSource.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    public Object registerWebSource(WebSourceRegistrationRequest webSourceRequest, Continuation continuation) {
        new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1).initCancellability();
        // b_2.q() throws UnsupportedOperationException, so the continuation made above is never
        // used.
        com.google.android.gms.internal.ads.b_2.q();
        throw null;
    }

    public Object registerWebTrigger(WebTriggerRegistrationRequest webTriggerRequest, Continuation continuation) {
        new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1).initCancellability();
        // b_2.A() throws UnsupportedOperationException, so this method always ends with an
        // exception.
        com.google.android.gms.internal.ads.b_2.A();
        throw null;
    }
}
