package com.evdazo.ebloc.ro.network;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * Retry policy: waits 1, 2, ... n seconds between attempts; the failure after the last wait
 * completes the stream instead of erroring.
 */
public abstract class ErrorOccurs implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private final int nrOfRetries;

    protected ErrorOccurs(int retries) {
        nrOfRetries = retries;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        // zipWith() pairs each error from the source observable with a retry counter from range();
        // the counter is used as the delay in seconds before the next attempt.
        return attempts.zipWith(Observable.range(1, nrOfRetries), (n, i) -> i).flatMap(i -> {
            // Runs before the last wait, so one more attempt still follows it.
            if (i.intValue() == nrOfRetries) {
                triggerErrorAfterNrOfRetries();
            }
            return Observable.timer(i.intValue(), TimeUnit.SECONDS);
        });
    }

    public abstract void triggerErrorAfterNrOfRetries();
}
