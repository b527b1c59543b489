/*
 * Wraps a reflected annotation as an annotation argument and turns it back into a reflection
 * annotation through an AnnotationAdapter when asked.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class AnnotationDescriptor extends AnnotationArgument implements AnnotationAsArgument {
    public final Annotation annotation;

    public AnnotationDescriptor(NameSegment nameSegment, Annotation annotation) {
        super(nameSegment, null);
        this.annotation = annotation;
    }

    @Override
    public ScreenModel toReflectionAnnotation() {
        return new AnnotationAdapter(this.annotation);
    }
}
