/*
 * Dagger-style factory producing a SchedulerConfig from a Clock: get pulls a Clock from the stored
 * provider and hands it to the scheduling module's config method.
 */
package app.transport;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory;

/**
 * Implementation of injection for getting class instances
 */
public final class ConfigFactory implements Factory<SchedulerConfig> {
    private final Provider<Clock> configProvider;

    public ConfigFactory(Provider<Clock> configProvider) {
        this.configProvider = configProvider;
    }

    public static SchedulerConfig provideConfig(Clock guard) {
        // A null result is rejected here with a NullPointerException carrying the message below,
        // so get never returns null.
        return Preconditions.checkNotNull(
                SchedulingConfigModule_ConfigFactory.config(guard),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that only wraps the provider; no Clock is requested until get is called.
     */
    public static ConfigFactory create(Provider<Clock> guardProvider) {
        return new ConfigFactory(guardProvider);
    }

    @Override
    public SchedulerConfig get() {
        return provideConfig(configProvider.get());
    }
}
