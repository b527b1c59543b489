/*
 * Declares a marker interface that adds nothing to ModuleMarkerBase.
 */
package unnamed;

public interface ModuleMarker extends ModuleMarkerBase {
}
