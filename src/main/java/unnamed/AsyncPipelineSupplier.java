/*
 * Assembles a new ScheduledRunner on each get() from three inputs: the pipeline model from the
 * first provider, a scheduled executor from the second, and a timeout read from the flag store.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Provider that builds a ScheduledRunner from the pipeline model, a scheduled
 * executor and a flag-configured timeout.
 */
public final class AsyncPipelineSupplier implements KeySetProvider {
    public final Provider2 criStream6Provider;
    public final Provider2 scheduledExecutorServiceProvider;

    public AsyncPipelineSupplier(Provider2 criStream6Provider, Provider2 scheduledExecutorServiceProvider) {
        this.criStream6Provider = criStream6Provider;
        this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
    }

    @Override
    public final Object get() {
        // The first provider is cast to ModelProvider so that its typed get() can be called; any
        // other Provider2 implementation fails here with ClassCastException.
        ModelProvider stream6 = (ModelProvider) criStream6Provider;
        PipelineModel model = stream6.get();

        ScheduledExecutorService executor = (ScheduledExecutorService) scheduledExecutorServiceProvider.get();

        // Read timeout from flags
        FlagReader flags = ConfigStore.reader();
        // The flag holds an Integer, which is widened to long before it reaches the runner.
        long cri = (Integer) flags.read(Flags2.asyncPipelineTimeout);

        return new ScheduledRunner(model, cri, executor);
    }
}
