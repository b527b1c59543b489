package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Base for iterables that also act as a KMappedMarker. It declares no members.
 */
public abstract class BaseIterable implements Iterable, KMappedMarker {
}
