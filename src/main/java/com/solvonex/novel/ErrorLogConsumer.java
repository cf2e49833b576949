/*
 * Consumes RxJava errors: each value is cast to Throwable, so any other value throws
 * ClassCastException.
 */
package com.solvonex.novel;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class ErrorLogConsumer implements Consumer {

    @Override
    public final void accept(Object e) {
        Throwable throwable = (Throwable) e;
        Objects.toString(throwable);
    }
}
