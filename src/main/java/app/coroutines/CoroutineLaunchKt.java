/*
 * Static wrappers around the kotlinx coroutines launch builder, callable from Java; the second
 * overload lets callers ask for the default context or default start through a bit mask.
 */
package app.coroutines;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineLaunchKt {
    public static final Job launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        // Passes every argument straight to launch and returns the Job it creates.
        return BuildersKt.launch(scope, context, start, block);
    }

    /**
     * Same as above with Kotlin's default-argument mask: bit 1 takes EmptyCoroutineContext for
     * context, bit 2 CoroutineStart.DEFAULT for start; handler is unused.
     */
    public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object handler) {
        // Example: mask 2 keeps the caller's context but starts with CoroutineStart.DEFAULT; mask
        // 3 ignores both passed values, so null may be passed for them.
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }
}
