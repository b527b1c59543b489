/*
 * Builds a ConfigImpl from options after attaching the given dependencies, null-checking both
 * arguments first.
 */
package unnamed;

public final class RequestBuilder7 {
    public final ConfigImpl buildRequest(ConfigImpl.ConfigOptions options, DependencyHolder dependencyHolder) {
        options.getClass();
        dependencyHolder.getClass();
        return options.withDependencies(dependencyHolder).build();
    }
}
