/*
 * Each get() creates a fresh PipelineStage and combines it with the executor from one provider and
 * the context from another into a new ScheduledPipeline.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Provider that builds a ScheduledPipeline from a new PipelineStage, the
 * scheduled executor and the context.
 */
public final class SystemInitializer implements KeySetProvider {

    public final Provider2 getInstanceProvider;
    public final Provider2 backgroundExecutorProvider;
    public final Provider2 serviceProvider;

    public SystemInitializer(Provider2 getInstanceProvider, Provider2 backgroundExecutorProvider, Provider2 serviceProvider) {
        this.getInstanceProvider = getInstanceProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        PipelineStage stage = new PipelineStage();

        ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService) backgroundExecutorProvider.get();

        // This provider is cast to ContextModule and queried through getContext(), as the executor
        // provider's value is cast to ScheduledExecutorService; a provider of any other type fails
        // with ClassCastException.
        Context context = ((ContextModule) serviceProvider).getContext();

        return new ScheduledPipeline(stage, scheduledExecutor, context);
    }
}
