package app.callback;

import actions.ActionSource;

import bindings.Binding;

import checks.Checks;

import futures.FutureCompleter;
import futures.FutureResolver;

import jobs.DeferredJob;
import jobs.JobBase;

import listeners.ViewOwnerListener;

import app.ui.sheet.ViewActionHandler;

import views.ViewOwner;

public final class CompletionBinding implements FutureResolver, ViewOwnerListener, Binding {

    /**
     * Future must be a DeferredJob for attachCompleter and an ActionSource for onViewOwner. Any
     * other type throws ClassCastException.
     */
    public final Object future;
    public final Object result;


    public CompletionBinding(Object future, Object result) {
        this.future = future;
        this.result = result;

    }

    // Completes the completer when the deferred job finishes
    @Override
    public Object attachCompleter(FutureCompleter completer) {
        DeferredJob deferred = (DeferredJob) this.future;
        Checks.notNullParameter(deferred, "$this_asListenableFuture");
        JobBase job = (JobBase) deferred;
        // The mode 0 handler settles the completer once the job completes.
        job.onCompletion(false, true, new CompletionHandler(0, completer, deferred));
        return result;
    }

    @Override
    public void onViewOwner(ViewOwner viewOwner) {
        ActionSource source = (ActionSource) this.future;
        ViewActionHandler observer = (ViewActionHandler) this.result;
        // Throws NullPointerException here if future is null.
        source.getClass();
        ActionSource.attach(observer);
    }
}
