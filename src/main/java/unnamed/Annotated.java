/*
 * Implemented by types that expose their AnnotationSet through getAnnotations.
 */
package unnamed;

public interface Annotated {

    AnnotationSet getAnnotations();
}
