package app.coroutines;

import f4.Unit;

import h4.Continuation;
import h4.CoroutineContext;

import p4.Function2;

public final class CoroutineLaunchKt {
    /**
     * Launches block in scope with the given context and start mode, and returns the Job for
     * cancelling or joining.
     */
    public static final Job launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return BuildersKt__Builders_commonKt.launch(scope, context, start, block);
    }

    /**
     * Same as above, but mask and handler go through unchanged to launch$default.
     */
    public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object handler) {
        return BuildersKt__Builders_commonKt.launch$default(scope, context, start, block, mask, handler);
    }
}
