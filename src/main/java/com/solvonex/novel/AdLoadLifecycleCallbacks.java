/*
 * Starts the consent information request when the first activity is created. Once skipConsent is
 * false and no request has begun, onActivityCreated marks consent as started and, for a live
 * activity, builds a ConsentRequest with no app id, debug settings or extras and runs a
 * ConsentTask on the consent client's executor, handing it a ConsentCallback for success and a
 * CompletionBinding for failure. Without a usable activity, ConsentManager.notifyResult is told at
 * once. The other lifecycle callbacks are empty.
 */
package com.solvonex.novel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.internal.consent_sdk.b8;
import com.google.android.gms.internal.consent_sdk.h3_2;

import app.ui.sheet.ViewActionHandler;

import app.consent.ConsentManager;

import app.callback.CompletionBinding;

import callback.ConsentCallback;

import consent.ConsentRequest;

import core.ConsentTask;

import java.util.Queue;

public final class AdLoadLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public final App app;

    public AdLoadLifecycleCallbacks(App app) {
        this.app = app;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!app.skipConsent && !app.consentStarted) {
            // Set before anything else, so every later activity skips this block, even when this
            // attempt ends early through notifyResult.
            app.consentStarted = true;
            ConsentManager manager = app.consentManager;
            ViewActionHandler formListener = new ViewActionHandler(this, 2);
            if (activity != null) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    h3_2 info = manager.consentInformation;
                    ConsentRequest request = new ConsentRequest();
                    request.underAgeOfConsent = false;
                    request.appId = null;
                    request.debugSettings = null;
                    request.extras = null;
                    ConsentCallback callback = new ConsentCallback(manager, activity, formListener);
                    CompletionBinding failure = new CompletionBinding(manager, formListener);
                    synchronized (info.d) {
                        info.g = true;
                    }
                    info.i = request;
                    ((Queue) info.f.f.get()).add(System.currentTimeMillis());
                    b8 client = info.b;
                    ConsentTask task = new ConsentTask(client, activity, request, callback, failure, 3, 0);
                    // The task runs on the client's executor, so the callback or failure binding
                    // gets the outcome later; returning here keeps the listener from being
                    // notified twice.
                    client.c.execute(task);
                    return;
                }
            }
            // Reached when the activity is null, finishing or destroyed: the listener is notified
            // without any request being sent.
            ConsentManager.notifyResult(formListener);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {

    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }
}
