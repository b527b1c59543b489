package unnamed;

/**
 * Adds no members, only a further type on top of FunctionBase.
 */
public interface ExtensionMarker extends FunctionBase {
}
