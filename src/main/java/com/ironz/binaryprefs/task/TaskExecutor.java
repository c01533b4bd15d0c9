package com.ironz.binaryprefs.task;

import java.util.concurrent.Callable;

/**
 * Submits work and returns a FutureBarrier for waiting on its outcome.
 */
public interface TaskExecutor {

    FutureBarrier<?> submit(Runnable runnable);

    <T> FutureBarrier<T> submit(Callable<T> callable);
}
