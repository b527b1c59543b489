/*
 * Interface that combines AnnotationOwner and PluginFeature without adding any methods of its own.
 */
package unnamed;

public interface ContentPlugin extends AnnotationOwner, PluginFeature {
}
