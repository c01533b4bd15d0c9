/*
 * Dagger-style factory that builds a WorkScheduler from a context, an event store, a scheduler
 * config and a clock. Each get call asks all four providers afresh and passes the results to the
 * scheduling module's workScheduler method. Whether instances are shared between calls therefore
 * depends on the providers given to create or to the constructor.
 */
package app.transport;

import android.content.Context;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;

/**
 * Implementation of injection for getting class instances
 */
public final class TransportRuntimeFactory implements Factory<WorkScheduler> {
    private final Provider<Context> contextProvider;
    private final Provider<EventStore> eventStoreProvider;
    private final Provider<SchedulerConfig> configProvider;
    private final Provider<Clock> guardProvider;

    public TransportRuntimeFactory(
            Provider<Context> contextProvider,
            Provider<EventStore> eventStoreProvider,
            Provider<SchedulerConfig> configProvider,
            Provider<Clock> guardProvider) {
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.configProvider = configProvider;
        this.guardProvider = guardProvider;
    }

    public static TransportRuntimeFactory create(
            Provider<Context> contextProvider,
            Provider<EventStore> eventStoreProvider,
            Provider<SchedulerConfig> configProvider,
            Provider<Clock> clockProvider) {
        return new TransportRuntimeFactory(
                contextProvider, eventStoreProvider, configProvider, clockProvider);
    }

    /**
     * Static so callers with ready instances can skip the providers; a null from the module method
     * fails with a NullPointerException instead of being returned.
     */
    public static WorkScheduler provideRuntime(
            Context context, EventStore eventStore, SchedulerConfig config, Clock guard) {
        return Preconditions.checkNotNull(
                SchedulingModule_WorkSchedulerFactory.workScheduler(context, eventStore, config, guard),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WorkScheduler get() {
        // Arguments are evaluated left to right, so providers are queried in the order context,
        // event store, config, clock; a provider that throws stops the later ones from being
        // queried.
        return provideRuntime(
                contextProvider.get(), eventStoreProvider.get(), configProvider.get(), guardProvider.get());
    }
}
