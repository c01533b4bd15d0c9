/*
 * Java-callable wrappers that cancel the Job held in a coroutine context, with or without a cause.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.JobKt;

public final class JobCancellationKt {
    public static final void cancelJob(CoroutineContext context, CancellationException cancellationException) {
        JobKt.cancel(context, cancellationException);
    }

    /**
     * With Kotlin's default-argument mask: bit 1 cancels with no cause; handler is unused.
     */
    public static void cancelJob(CoroutineContext context, CancellationException cancellationException, int mask, Object handler) {
        // Example: mask 1 passes null, so the cancellation carries no cause even if one was given;
        // mask 0 passes the given exception through.
        JobKt.cancel(context, (mask & 1) != 0 ? null : cancellationException);
    }
}
