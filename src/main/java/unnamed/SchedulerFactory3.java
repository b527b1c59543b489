/*
 * Builds a ScheduledRunner from a task provider, a scheduled executor and an Integer read from
 * ConfigStore under SCHEDULED_RUNNER_SETTING.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory3 implements KeySetProvider {
    public final Provider2 configProvider;
    public final Provider2 executorProvider;

    public SchedulerFactory3(Provider2 configProvider, Provider2 executorProvider) {
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // configProvider must be a ContextTaskProviderFactory, or the cast throws
        // ClassCastException.
        ContextTaskProvider taskProvider = ((ContextTaskProviderFactory) this.configProvider).get();
        ScheduledExecutorService service = (ScheduledExecutorService) this.executorProvider.get();
        ConfigFlag flag = Flags2.SCHEDULED_RUNNER_SETTING;
        // The stored value must be an Integer. It is unboxed and widened to long, so a null value
        // throws NullPointerException.
        long value = ((Integer) ConfigStore.instance().read(flag)).intValue();
        return new ScheduledRunner(taskProvider, value, service);
    }
}
