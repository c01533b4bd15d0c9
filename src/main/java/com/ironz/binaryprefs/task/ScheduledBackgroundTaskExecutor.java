/*
 * Runs submitted tasks on a one-thread executor taken by name from a shared map, creating and
 * registering that executor on first use. Executors sharing a name run their tasks one at a time,
 * in submission order, across every instance built with that map. Each submit returns a
 * FutureBarrier that wraps the Future together with the exception handler.
 */
package com.ironz.binaryprefs.task;

import com.ironz.binaryprefs.exception.ExceptionHandler;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public final class ScheduledBackgroundTaskExecutor implements TaskExecutor {

    private final ExceptionHandler exceptionHandler;
    private final ExecutorService executor;

    public ScheduledBackgroundTaskExecutor(
            String name,
            ExceptionHandler errorHandler,
            Map<String, ExecutorService> executors
    ) {
        this.exceptionHandler = errorHandler;
        executor = getOrCreateExecutor(name, executors);
    }

    /**
     * The map belongs to the caller and is changed here; later instances with the same name reuse
     * this executor instead of starting another thread.
     */
    private ExecutorService getOrCreateExecutor(String name, Map<String, ExecutorService> executors) {
        if (executors.containsKey(name)) {
            return executors.get(name);
        }

        ThreadFactory threadFactory = createThreadFactory(name);
        ExecutorService executor = Executors.newFixedThreadPool(1, threadFactory);
        executors.put(name, executor);
        return executor;
    }

    private ThreadFactory createThreadFactory(final String poolName) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return createThread(r, poolName);
            }
        };
    }

    private Thread createThread(Runnable r, String poolName) {
        Thread thread = new Thread(r);
        thread.setName(String.format("binaryprefs-pool-%s", poolName));
        // Every thread in the pool is named binaryprefs-pool- plus the pool name and runs at
        // maximum priority.
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }

    @Override
    public FutureBarrier<?> submit(Runnable runnable) {
        Future<?> future = executor.submit(runnable);
        return new FutureBarrier(future, exceptionHandler);
    }

    @Override
    public <T> FutureBarrier<T> submit(Callable<T> callable) {
        Future<T> future = executor.submit(callable);
        return new FutureBarrier<T>(future, exceptionHandler);
    }
}
