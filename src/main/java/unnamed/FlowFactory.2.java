package unnamed;

import kotlin.jvm.functions.Function0;

public final class FlowFactory {
    public final Courier createRetryable(Dependency2 dependency2) {
        return new RetryableFlow(dependency2.getSource(), (Function0)FlowFactory::noOpFunction);
    }

    public static NoOpFunction noOpFunction() {
        return NoOpFunction.INSTANCE;
    }
}
