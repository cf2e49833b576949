/*
 * Implements three unrelated callbacks over the same two untyped fields, and each callback reads
 * them as different types. attachCompleter needs future to be a Deferred, onViewOwner needs an
 * ActionSource and a ViewActionHandler, and onPaidEvent only prints them. A field pair of the
 * wrong types throws ClassCastException in whichever callback casts it.
 */
package app.callback;

import actions.ActionSource;

import android.util.Log;

import com.google.android.gms.ads.AdValue;

import bindings.Binding;

import kotlin.jvm.internal.Intrinsics;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlinx.coroutines.Deferred;

import listeners.ViewOwnerListener;

import app.ui.sheet.ViewActionHandler;

import views.ViewOwner;

public final class CompletionBinding implements CallbackToFutureAdapter.Resolver, ViewOwnerListener, Binding {

    public final Object future;
    public final Object result;


    public CompletionBinding(Object future, Object result) {
        this.future = future;
        this.result = result;

    }

    // Completes the completer when the deferred job finishes
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Deferred deferred = (Deferred) this.future;
        Intrinsics.checkNotNullParameter(deferred, "$this_asListenableFuture");
        // Mode 0 makes CompletionHandler read its owner as this completer and its target as this
        // deferred, so the job's outcome settles the future.
        deferred.invokeOnCompletion(false, true, new CompletionHandler(0, completer, deferred));
        // The returned object is only the adapter's label for the future, not its value.
        return result;
    }

    // A paid ad event: future is the placement, result the ad unit id.
    @Override
    public void onPaidEvent(AdValue value) {
        // getValueMicros is in millionths of the currency unit, so an amount of 1.5 is logged as
        // 1500000.
        Log.d("AdRevenue", future + " " + result + ": " + value.getValueMicros() + " " + value.getCurrencyCode());
    }

    @Override
    public void onViewOwner(ViewOwner viewOwner) {
        ActionSource source = (ActionSource) this.future;
        ViewActionHandler observer = (ViewActionHandler) this.result;
        // getClass only forces a NullPointerException when source is null; attach is static and
        // receives just the observer.
        source.getClass();
        ActionSource.attach(observer);
    }
}
