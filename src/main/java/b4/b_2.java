package b4;

import com.ironz.binaryprefs.exception.ExceptionHandler;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/**
 * Runs tasks on one single-thread executor per name. Tasks submitted under the same name therefore
 * run one at a time, in submission order.
 */
public final class b_2 implements c_2 {

    private final ExceptionHandler a;
    private final ExecutorService b;

    public b_2(
            String name,
            ExceptionHandler errorHandler,
            Map<String, ExecutorService> executors
    ) {
        this.a = errorHandler;
        b = d(name, executors);
    }

    /**
     * Executors are shared through the map. A second instance with the same name reuses the
     * existing pool and starts no new thread.
     */
    private ExecutorService d(String name, Map<String, ExecutorService> executors) {
        if (executors.containsKey(name)) {
            return executors.get(name);
        }

        ThreadFactory threadFactory = c(name);
        ExecutorService executor = Executors.newFixedThreadPool(1, threadFactory);
        executors.put(name, executor);
        return executor;
    }

    private ThreadFactory c(final String poolName) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return b(r, poolName);
            }
        };
    }

    /**
     * For the name "cars", the thread is named "binaryprefs-pool-cars".
     */
    private Thread b(Runnable r, String poolName) {
        Thread thread = new Thread(r);
        thread.setName(String.format("binaryprefs-pool-%s", poolName));
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }

    @Override
    public a_2<?> submit(Runnable runnable) {
        Future<?> future = b.submit(runnable);
        return new a_2(future, a);
    }

    @Override
    public <T> a_2<T> submit(Callable<T> callable) {
        Future<T> future = b.submit(callable);
        return new a_2<T>(future, a);
    }
}
