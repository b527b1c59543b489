package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;

/**
 * Joins Collection with KMappedMarker and declares no members of its own.
 */
public interface ExtendedCollection extends Collection, KMappedMarker {
}
