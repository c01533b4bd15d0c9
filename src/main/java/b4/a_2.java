package b4;

import com.ironz.binaryprefs.exception.ExceptionHandler;
import com.ironz.binaryprefs.exception.FileOperationException;

import java.util.concurrent.Future;

/**
 * Wraps a Future, and every method blocks until the task ends. d and b pass failures to the
 * handler, while c and a rethrow them as FileOperationException.
 */
public final class a_2<T> {

    private final Future<T> a;
    private final ExceptionHandler b;

    a_2(Future<T> future, ExceptionHandler errorHandler) {
        this.a = future;
        this.b = errorHandler;
    }

    public boolean d() {
        try {
            a.get();
            return true;
        } catch (Exception e) {
            b.handle(e);
            return false;
        }
    }

    public T c() {
        try {
            return a.get();
        } catch (Exception e) {
            throw new FileOperationException(e);
        }
    }

    /**
     * Returns defaultValue instead of throwing when the task failed or the wait was interrupted.
     */
    public T b(T defaultValue) {
        try {
            return a.get();
        } catch (Exception e) {
            b.handle(e);
            return defaultValue;
        }
    }

    public void a() {
        try {
            a.get();
        } catch (Exception e) {
            throw new FileOperationException(e);
        }
    }
}
