package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Map;

/**
 * Combines Map with KMappedMarker and declares nothing of its own.
 */
public interface ExtensibleMap extends Map, KMappedMarker {
}
