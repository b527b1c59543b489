/*
 * Holds a dependency, a time source and a config and, on each invoke, passes all three to
 * DependencyFactory.create and returns its result; nothing is created until invoke runs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DeferredInvoker4 implements Function0 {

    public final DependencyFactory dependency;
    public final TimeSourceProvider timeSource;
    public final AppConfig config;

    public DeferredInvoker4(
        DependencyFactory dependency,
        TimeSourceProvider timeSource,
        AppConfig config
    ) {
        this.dependency = dependency;
        this.timeSource = timeSource;
        this.config = config;
    }

    @Override
    public Object invoke() {
        return DependencyFactory.create(dependency, timeSource, config);
    }
}
