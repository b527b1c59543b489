package unnamed;

import kotlin.Function;

/**
 * Adds no members, only a further type on top of Function.
 */
public interface ExtensionMarker extends Function {
}
