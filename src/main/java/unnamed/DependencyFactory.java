/*
 * Builds WebViewDependencies by passing the five inputs to graph.provideWebViewDependencies and
 * routing the result through Preconditions3.checkNotNullFromProvides before the cast.
 */
package unnamed;

public abstract class DependencyFactory implements Factory2 {
    public static WebViewDependencies createInstance(DependencyGraph graph, CardEventStream cardEventStream, DefaultFeatureContext featureContext, Dependency2 eventSinkRepository, ProfileSource profileSource, InterceptMailToConfig interceptMailToConfig) {
        return (WebViewDependencies) Preconditions3.checkNotNullFromProvides(graph.provideWebViewDependencies(cardEventStream, featureContext, eventSinkRepository, profileSource, interceptMailToConfig));
    }
}
