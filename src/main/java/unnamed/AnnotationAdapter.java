/*
 * Wraps one runtime annotation as a model whose descriptor and class identifier both come from the
 * annotation's own class via JvmClasses. getArguments reads every declared element of that class
 * by calling its methods on the annotation, and pairs each value with the method name through
 * AnnotationArgument.Factory. The adapter always reports itself as not collapsed and not visible.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;

public final class AnnotationAdapter extends ClassifierBase implements ScreenModel {
   public final Annotation annotation;

   @Override
   public String toString() {
      return AnnotationAdapter.class.getName() + ": " + this.annotation;
   }

   @Override
   public boolean equals(Object other) {
      // Compares the wrapped annotations by reference, not by Annotation.equals, so adapters
      // around equal but distinct instances are unequal; hashCode uses the identity hash to match.
      return other instanceof AnnotationAdapter && this.annotation == ((AnnotationAdapter) other).annotation;
   }

   @Override
   public int hashCode() {
      return System.identityHashCode(this.annotation);
   }

   @Override
   public ReflectedClass getDescriptor() {
      return new ReflectedClass(JvmClasses.javaClass(JvmClasses.annotationClass(this.annotation)));
   }

   @Override
   public boolean isCollapsed() {
      return false;
   }

   @Override
   public boolean isVisible() {
      return false;
   }

   @Override
   public Collection getArguments() {
      try {
         Method[] methods = JvmClasses.javaClass(JvmClasses.annotationClass(this.annotation)).getDeclaredMethods();
         Collection arguments = new ArrayList<>(methods.length);
         for (Method method : methods) {
            AnnotationArgument.Factory factory = AnnotationArgument.Factory;
            // The null argument array makes this a no-argument call; any reflective failure is
            // rethrown unchanged by the catch below.
            Object value = method.invoke(this.annotation, null);
            arguments.add(factory.create(value, NameSegment.identifier(method.getName())));
         }
         return arguments;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public ClassIdentifier getConfig() {
      return ClassIdUtils.classIdOf(JvmClasses.javaClass(JvmClasses.annotationClass(this.annotation)));
   }

   public AnnotationAdapter(Annotation annotation) {
      super();
      this.annotation = annotation;
   }

   public final Annotation getAnnotation() {
      return this.annotation;
   }

   // Rethrows any throwable without declaring it as a checked exception.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
