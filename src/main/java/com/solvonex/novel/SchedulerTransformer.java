/*
 * Moves a Single's subscription to the io scheduler and its delivery to the Android main thread;
 * modes 0, 1 and every other value all apply the same pair.
 */
package com.solvonex.novel;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SchedulerTransformer implements SingleTransformer {

    public final int mode;

    public SchedulerTransformer(int mode) {
        this.mode = mode;
    }

    @Override
    public final SingleSource apply(Single upstream) {
        switch (mode) {
            case 0:
                // Upstream work starts on io threads, while results and errors reach subscribers
                // on the main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            case 1:
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            default:
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }
}
