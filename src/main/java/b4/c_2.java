package b4;

import java.util.concurrent.Callable;

/**
 * Submits work and returns an a_2 for waiting on its outcome.
 */
public interface c_2 {

    a_2<?> submit(Runnable runnable);

    <T> a_2<T> submit(Callable<T> callable);
}
