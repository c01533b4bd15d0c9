/*
 * Dagger-style factory for TransportScheduler that holds one provider per constructor argument.
 * get asks each provider in turn, executor, backend registry, work scheduler, event store,
 * synchronization guard, and passes the results to newInstance, which calls the constructor with
 * them in the same order. create and the constructor are interchangeable ways to build the
 * factory.
 */
package app.transport;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/**
 * Implementation of injection for getting class instances
 */
public final class TransportSchedulerFactory implements Factory<TransportScheduler> {
    private final Provider<Executor> executorProvider;
    private final Provider<BackendRegistry> backendRegistryProvider;
    /**
     * Supplies the WorkScheduler that TransportScheduler uses to schedule jobs after storing an
     * event.
     */
    private final Provider<WorkScheduler> runtimeProvider;
    private final Provider<EventStore> eventStoreProvider;
    private final Provider<SynchronizationGuard> runnerProvider;

    public TransportSchedulerFactory(
            Provider<Executor> executorProvider,
            Provider<BackendRegistry> backendRegistryProvider,
            Provider<WorkScheduler> runtimeProvider,
            Provider<EventStore> eventStoreProvider,
            Provider<SynchronizationGuard> runnerProvider) {
        this.executorProvider = executorProvider;
        this.backendRegistryProvider = backendRegistryProvider;
        this.runtimeProvider = runtimeProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.runnerProvider = runnerProvider;
    }

    public static TransportSchedulerFactory create(
            Provider<Executor> executorProvider,
            Provider<BackendRegistry> backendRegistryProvider,
            Provider<WorkScheduler> runtimeProvider,
            Provider<EventStore> eventStoreProvider,
            Provider<SynchronizationGuard> runnerProvider) {
        return new TransportSchedulerFactory(
                executorProvider,
                backendRegistryProvider,
                runtimeProvider,
                eventStoreProvider,
                runnerProvider);
    }

    /**
     * Static so callers that already hold the five dependencies can build a scheduler without
     * providers; no checks are done on them here.
     */
    public static TransportScheduler newInstance(
            Executor executor,
            BackendRegistry backendRegistry,
            WorkScheduler runtime,
            EventStore eventStore,
            SynchronizationGuard runner) {
        return new TransportScheduler(executor, backendRegistry, runtime, eventStore, runner);
    }

    @Override
    public TransportScheduler get() {
        // A new TransportScheduler is constructed on each get call; whether its dependencies are
        // shared depends on the supplied providers.
        return newInstance(
                executorProvider.get(),
                backendRegistryProvider.get(),
                runtimeProvider.get(),
                eventStoreProvider.get(),
                runnerProvider.get());
    }
}
