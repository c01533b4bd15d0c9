package app.transport;

import e4.Provider;

import t0.Factory;
import t0.Preconditions;

import y0.SchedulerConfig;

import b1.Clock;

/**
 * Implementation of injection for getting class instances
 */
public final class ConfigFactory implements Factory<SchedulerConfig> {
    /**
     * Despite its name, this supplies the Clock handed to SchedulingConfigModule.config.
     */
    private final Provider<Clock> configProvider;

    public ConfigFactory(Provider<Clock> configProvider) {
        this.configProvider = configProvider;
    }

    public static SchedulerConfig provideConfig(Clock guard) {
        // A null config is rejected here with this message instead of reaching consumers.
        return Preconditions.checkNotNull(
                SchedulingConfigModule.config(guard),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ConfigFactory create(Provider<Clock> guardProvider) {
        return new ConfigFactory(guardProvider);
    }

    @Override
    public SchedulerConfig get() {
        return provideConfig(configProvider.get());
    }
}
