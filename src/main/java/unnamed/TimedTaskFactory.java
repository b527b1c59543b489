/*
 * On every get, builds a new ScheduledRunner from a service obtained through the first provider,
 * an executor from the second, and a delay read from the config store.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class TimedTaskFactory
    implements KeySetProvider
{

    public final ValueProvider serviceSource;
    public final ValueProvider executorSource;

    public TimedTaskFactory(ValueProvider provider1, ValueProvider provider2)
    {
        serviceSource = provider1;
        executorSource = provider2;
    }

    @Override
    public final Object get()
    {
        ServiceInstance service = ((ServiceFactory)serviceSource).get();
        ScheduledExecutorService scheduledexecutorservice = (ScheduledExecutorService)executorSource.get();
        ConfigFlag delayFlag = Flags.taskDelayFlag;
        // The flag's value is expected to be an Integer and is widened to long, so 500 becomes
        // 500L; any other stored type throws ClassCastException here.
        long duration = ((Integer)ConfigStore.getInstance().get(delayFlag)).intValue();
        return new ScheduledRunner(service, duration, scheduledexecutorservice);
    }
}
