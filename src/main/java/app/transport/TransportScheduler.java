/*
 * Schedules an event for delivery off the caller's thread: schedule hands the work to the
 * executor, and the task looks up the backend named in the transport context, lets it decorate the
 * event, then stores the event and schedules a job for it. Storing and scheduling run together
 * inside the synchronization guard's critical section. The outcome reaches the caller only through
 * the callback: null on success, otherwise the failure.
 */
package app.transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.scheduling.Scheduler;

import com.google.android.datatransport.TransportScheduleCallback;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Scheduler that uses an executor to decorate the event with backend specific information from the
 * {@link BackendRegistry}, persist it in the {@link EventStore} and schedule a job to send it.
 */
public class TransportScheduler implements Scheduler {

    private static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());

    private final Executor executor;
    private final BackendRegistry backendRegistry;
    private final WorkScheduler runtime;
    private final EventStore eventStore;
    private final SynchronizationGuard runner;

    public TransportScheduler(
            Executor executor,
            BackendRegistry backendRegistry,
            WorkScheduler runtime,
            EventStore eventStore,
            SynchronizationGuard runner) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.runtime = runtime;
        this.eventStore = eventStore;
        this.runner = runner;
    }

    private void scheduleEvent(final TransportContext transportContext,
                               final TransportScheduleCallback callback,
                               final EventInternal payload) {

        try {
            TransportBackend backend = backendRegistry.get(transportContext.getBackendName());

            // An unknown backend name is reported as an IllegalArgumentException through the
            // callback; nothing is stored or scheduled.
            if (backend == null) {
                String message =
                        String.format(
                                "Transport backend '%s' is not registered", transportContext.getBackendName());
                LOGGER.warning(message);
                callback.onSchedule(new IllegalArgumentException(message));
                return;
            }
            final EventInternal decorated = backend.decorate(payload);
            // Decoration happens outside the critical section; only storing and scheduling run
            // under the guard.
            runner.runCriticalSection(() -> persistAndSchedule(transportContext, decorated));

            // Success is signalled only after the critical section returned without throwing, so
            // the event has been stored and its job requested.
            callback.onSchedule(null);
        } catch (Exception ex) {
            // Any exception from lookup, decoration or the critical section is logged and passed
            // to the callback instead of propagating to the executor.
            LOGGER.warning("Error scheduling event " + ex.getMessage());
            callback.onSchedule(ex);
        }
    }

    private Object persistAndSchedule(TransportContext transportContext, EventInternal payload) {
        // The event is stored before the job is scheduled, so the job is requested only for an
        // event already in the store.
        eventStore.persist(transportContext, payload);
        runtime.schedule(transportContext, 1);
        // scheduleEvent discards the critical section's result, so this null is never read.
        return null;
    }

    @Override
    public void schedule(
            final TransportContext transportContext,
            final EventInternal payload,
            final TransportScheduleCallback callback) {
        // schedule returns right away; the lookup, storing and callback happen later on whatever
        // thread the executor uses.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                scheduleEvent( transportContext, callback, payload);
            }
        });
    }
}
