/*
 * Wraps Java reflection annotations in AnnotationAdapter objects. It either finds the first
 * annotation whose class maps to a given ClassIdentifier or wraps a whole array in order.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

public abstract class AnnotationUtils {

    public static final AnnotationAdapter findAnnotation(Annotation[] elements, ClassIdentifier classId) {
        // getClass on each argument throws NullPointerException for null input before the scan
        // starts.
        elements.getClass();
        classId.getClass();
        int length = elements.length;
        int index = 0;
        Annotation annotation;
        while (true) {
            // Reaching the end leaves annotation null, so an empty array or an array with no match
            // returns null instead of an adapter.
            if (index >= length) {
                annotation = null;
                break;
            }
            annotation = elements[index];
            if (ObjectEquality.areEqual(ClassIdUtils.forClass(JvmClasses.javaClass(JvmClasses.annotationClass(annotation))).getClassId(), classId)) {
                break;
            }
            index++;
        }
        if (annotation != null) {
            return new AnnotationAdapter(annotation);
        }
        return null;
    }

    public static final List toWrappers(Annotation[] annotations) {
        annotations.getClass();
        // Presized to the array length, and the result keeps the array order.
        ArrayList arrayList = new ArrayList<>(annotations.length);
        for (Annotation item : annotations) {
            arrayList.add(new AnnotationAdapter(item));
        }
        return arrayList;
    }
}
