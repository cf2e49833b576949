/*
 * Serves as the one-argument completion callback that a Deferred job calls with its cause, which
 * is null on normal completion. The mode picks how the untyped owner is read. Mode 0 treats it as
 * a Completer and maps the job's outcome onto it. Any other mode treats it as a ValueSink and
 * hands it the Deferred target, ignoring the cause. The Object overload casts its argument,
 * forwards it to the Throwable overload and returns Unit, as the Kotlin function contract
 * requires.
 */
package app.callback;

import kotlin.jvm.functions.Function1;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Deferred;

import kotlin.jvm.internal.Lambda;

import sinks.ValueSink;

import kotlin.Unit;

public final class CompletionHandler extends Lambda implements Function1 {
    public final int mode;
    public final Object owner;
    public final Object target;


    public CompletionHandler(int mode, Object owner, Deferred target) {
        // Arity 1 tells the Lambda base class that this function takes one argument.
        super(1);
        this.mode = mode;
        this.owner = owner;
        this.target = target;

    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                this.invoke((Throwable) obj);
                return result;
            }
            default: {
                this.invoke((Throwable) obj);
                return result;
            }
        }

    }

    // Mode 0 settles a future completer from the finished job; any other mode hands the target to a sink
    public final void invoke(Throwable th) {
        Object owner = this.owner;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                // A null cause means the job finished normally, so getCompleted can read its value
                // without throwing.
                if (th != null) {
                    // Cancellation is checked first, so a cancelled job cancels the future rather
                    // than failing it with an exception.
                    if (th instanceof CancellationException) {
                        ((Completer) owner).setCancelled();
                    } else {
                        ((Completer) owner).setException(th);
                    }
                } else {
                    ((Completer) owner).set(((Deferred) target).getCompleted());
                }
                return;
            default:
                ((ValueSink) owner).accept(target);
                return;
        }
    }
}
