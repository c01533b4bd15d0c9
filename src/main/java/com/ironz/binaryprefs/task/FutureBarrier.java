/*
 * Lets a caller wait for one asynchronous task and choose how a failure comes back: a false or
 * default return after the handler is told, or an unchecked exception. The constructor is
 * package-private, so only code in this package builds one.
 */
package com.ironz.binaryprefs.task;

import com.ironz.binaryprefs.exception.ExceptionHandler;
import com.ironz.binaryprefs.exception.FileOperationException;

import java.util.concurrent.Future;

/**
 * Wraps a Future, and every method blocks until the task ends. completeBlockingWithStatus and
 * completeBlockingWithResult pass failures to the handler, while the Unsafe ones rethrow them as FileOperationException.
 */
public final class FutureBarrier<T> {

    private final Future<T> future;
    private final ExceptionHandler exceptionHandler;

    FutureBarrier(Future<T> future, ExceptionHandler errorHandler) {
        this.future = future;
        this.exceptionHandler = errorHandler;
    }

    public boolean completeBlockingWithStatus() {
        try {
            future.get();
            return true;
        } catch (Exception e) {
            exceptionHandler.handle(e);
            return false;
        }
    }

    public T completeBlockingWithResultUnsafe() {
        try {
            return future.get();
        } catch (Exception e) {
            throw new FileOperationException(e);
        }
    }

    public T completeBlockingWithResult(T defaultValue) {
        try {
            return future.get();
        } catch (Exception e) {
            // defaultValue is returned as given, even if it is null.
            exceptionHandler.handle(e);
            return defaultValue;
        }
    }

    public void completeBlockingUnsafe() {
        try {
            future.get();
        } catch (Exception e) {
            throw new FileOperationException(e);
        }
    }
}
