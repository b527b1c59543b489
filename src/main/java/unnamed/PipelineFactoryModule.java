/*
 * Builds a new ImpressionPipeline from its five collaborators, passed through unchanged and in the
 * same order.
 */
package unnamed;

public abstract class PipelineFactoryModule implements KeySetProvider {

    public static ImpressionPipeline createPipeline(EventSource source, EventStore store, EventScheduler scheduler, ImpressionTracker4 tracker, EventClock clock) {
        ImpressionPipeline pipeline = new ImpressionPipeline(source, store, scheduler, tracker, clock);
        return pipeline;
    }
}
