/*
 * Builds the homepage list by delegating to module.buildLineTags and rejecting a null result
 * through Preconditions3.checkNotNull.
 */
package unnamed;

import java.util.List;

public abstract class ListResolver2 implements Factory {
    public static List buildHomepageSequence(ProviderFactory module, RemoteConfigSourceBase remoteConfigSource, ContextSource3 contextSource) {
        return (List) Preconditions3.checkNotNull(module.buildLineTags(remoteConfigSource, contextSource));
    }
}
