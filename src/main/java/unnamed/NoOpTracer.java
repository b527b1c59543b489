package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class NoOpTracer implements PerformanceTracer {
    @Override
    public TraceSection startSection(String name) {
        name.getClass();
        return new NoOpTraceSection();
    }

    /**
     * Checks its arguments but never runs block, so the block's effects do not happen.
     */
    @Override
    public void traceBlock(String name, Map attributes, Function0 block) {
        name.getClass();
        attributes.getClass();
        block.getClass();
    }
}
