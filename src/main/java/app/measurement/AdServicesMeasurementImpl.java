package app.measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import app.executor.TypedExecutor;

import c5.i_2;

import app.compat.g_2;

import app.measurement.d_2;

import g7.f_2;

import measurement.StringUtils;

import s6.e_2;

public final class AdServicesMeasurementImpl extends StringUtils {
    public final MeasurementManager manager;

    public AdServicesMeasurementImpl(Context context) {
        // getSystemService(Class) can return null where the platform lacks this service.
        Object systemService = context.getSystemService(MeasurementManager.class);
        this.manager = (MeasurementManager) systemService;
    }

    public Object A(d_2 deletionRequest, e_2 continuation) {
        new f_2(1, i_2.o(continuation)).s();
        com.google.android.gms.internal.ads.b_2.C();
        throw null;
    }

    @Override
    public Object h(e_2 continuation) {
        // The continuation is built before the platform call so the callback passed to it has
        // something to resume.
        f_2 cancellableContinuation = new f_2(1, i_2.o(continuation));
        cancellableContinuation.s();
        this.manager.getMeasurementApiStatus(new TypedExecutor(2), new g_2(cancellableContinuation));
        // Returns either the suspension marker or the result the callback already delivered.
        return cancellableContinuation.r();
    }

    @Override
    public Object r(Uri uri, InputEvent inputEvent, e_2 continuation) {
        f_2 cancellableContinuation = new f_2(1, i_2.o(continuation));
        cancellableContinuation.s();
        this.manager.registerSource(uri, inputEvent, new TypedExecutor(6), new g_2(cancellableContinuation));
        Object result = cancellableContinuation.r();
        // The suspension marker passes through unchanged, and any other result is replaced by
        // q6.g_2.a.
        return result == t6.a_2.COROUTINE_SUSPENDED ? result : q6.g_2.a;
    }

    @Override
    public Object s(Uri uri, e_2 continuation) {
        f_2 cancellableContinuation = new f_2(1, i_2.o(continuation));
        cancellableContinuation.s();
        this.manager.registerTrigger(uri, new TypedExecutor(3), new g_2(cancellableContinuation));
        Object result = cancellableContinuation.r();
        return result == t6.a_2.COROUTINE_SUSPENDED ? result : q6.g_2.a;
    }

    public Object y(WebSourceRequest webSourceRequest, e_2 continuation) {
        new f_2(1, i_2.o(continuation)).s();
        com.google.android.gms.internal.ads.b_2.q();
        throw null;
    }

    public Object z(WebTriggerRequest webTriggerRequest, e_2 continuation) {
        new f_2(1, i_2.o(continuation)).s();
        com.google.android.gms.internal.ads.b_2.A();
        throw null;
    }
}
