/*
 * Implements the tracer interface without recording anything: each section is a fresh no-op
 * object, and each block simply runs.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class NoOpTracer implements PerformanceTracer {
    @Override
    public TraceSection startSection(String name) {
        // A null name still throws a NullPointerException here, even though nothing is recorded.
        name.getClass();
        return new NoOpTraceSection();
    }

    /**
     * Checks its arguments and runs block without recording any trace.
     */
    @Override
    public void traceBlock(String name, Map attributes, Function0 block) {
        name.getClass();
        attributes.getClass();
        block.getClass();
        block.invoke();
    }
}
