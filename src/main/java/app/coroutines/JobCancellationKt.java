package app.coroutines;

import java.util.concurrent.CancellationException;

import h4.CoroutineContext;

public final class JobCancellationKt {
    /**
     * Cancels the job in the given context with the given cause.
     */
    public static final void cancelJob(CoroutineContext context, CancellationException cancellationException) {
        JobKt__JobKt.cancel(context, cancellationException);
    }

    /**
     * Passes mask and handler through unchanged to cancel$default.
     */
    public static void cancelJob(CoroutineContext context, CancellationException cancellationException, int mask, Object handler) {
        JobKt__JobKt.cancel$default(context, cancellationException, mask, handler);
    }
}
