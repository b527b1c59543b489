/*
 * Turns a requested builtin annotation name into a descriptor built from the matching Java
 * annotation on an owner. mapAnnotation handles the deprecated name first. It then looks up
 * JAVA_TO_KOTLIN_ANNOTATIONS to learn which Java annotation to search for, and hands any hit to
 * mapJavaAnnotation, which picks a descriptor class by the annotation's ClassId. The NameSegment
 * constants are fixed identifiers exposed through getters.
 */
package unnamed;

import java.util.Map;

public final class AnnotationMapper {
   public static final AnnotationMapper INSTANCE = new AnnotationMapper();
   public static final NameSegment MESSAGE_NAME;
   public static final NameSegment ALLOWED_TARGETS_NAME;
   public static final NameSegment VALUE_NAME;
   /**
    * Keys are builtin names (retention, target, documented) and values are the Java names searched
    * on the owner. Deprecated is not a key, so it is handled only by the special case in
    * mapAnnotation.
    */
   public static final Map JAVA_TO_KOTLIN_ANNOTATIONS;

   public final AnnotationDescriptorBase mapAnnotation(QualifiedName annotationName, AnnotationOwner annotationOwner, ComponentContext c) {
      // The getClass() calls throw NullPointerException at once for a null argument.
      annotationName.getClass();
      annotationOwner.getClass();
      c.getClass();
      if (Equality.areEqual(annotationName, BuiltinNames.Annotations.deprecated)) {
         QualifiedName deprecatedName = JavaAnnotationNames.DEPRECATED;
         ScreenModel annotation = annotationOwner.findAnnotation(deprecatedName);
         // A descriptor is returned even when no Java annotation is found but the owner reports
         // isDeprecated, so JavaDeprecatedDescriptor may receive a null annotation.
         if (annotation != null || annotationOwner.isDeprecated()) {
            return (AnnotationDescriptorBase)(new JavaDeprecatedDescriptor(annotation, c));
         }
      }

      // Example: BuiltinNames.Annotations.target maps to JavaAnnotationNames.TARGET, and if the
      // owner carries it, mapJavaAnnotation yields a TargetMapping. A deprecated name with no
      // deprecation found falls through here and, not being a key, ends in null.
      QualifiedName mappedName = (QualifiedName)JAVA_TO_KOTLIN_ANNOTATIONS.get(annotationName);
      if (mappedName != null) {
         ScreenModel annotation = annotationOwner.findAnnotation(mappedName);
         if (annotation != null) {
            // Mask 4 makes the default helper pass false for deprecatedByJavaAnnotation.
            return (AnnotationDescriptorBase)mapJavaAnnotation$default(INSTANCE, annotation, c, false, 4, (Object)null);
         }
      }

      return (AnnotationDescriptorBase)null;
   }

   public final NameSegment getMessageName() {
      return MESSAGE_NAME;
   }

   public final NameSegment getValueName() {
      return VALUE_NAME;
   }

   public final NameSegment getAllowedTargetsName() {
      return ALLOWED_TARGETS_NAME;
   }

   public final AnnotationDescriptorBase mapJavaAnnotation(ScreenModel annotation, ComponentContext c, boolean deprecatedByJavaAnnotation) {
      annotation.getClass();
      c.getClass();
      ClassId config = annotation.getConfig();
      // ClassId comparisons are tried in order: RETENTION gives RetentionMapping, TARGET gives
      // TargetMapping, and DOCUMENTED gives a LazyDeclaredType tagged with the builtin documented
      // name.
      return (AnnotationDescriptorBase)(Equality.areEqual(config, ClassId.Companion.fromName(JavaAnnotationNames.RETENTION)) ? (AnnotationDescriptorBase)(new RetentionMapping(annotation, c)) : (Equality.areEqual(config, ClassId.Companion.fromName(JavaAnnotationNames.TARGET)) ? (AnnotationDescriptorBase)(new TargetMapping(annotation, c)) : (Equality.areEqual(config, ClassId.Companion.fromName(JavaAnnotationNames.DOCUMENTED)) ? (AnnotationDescriptorBase)(new LazyDeclaredType(c, annotation, BuiltinNames.Annotations.documented)) : (Equality.areEqual(config, ClassId.Companion.fromName(JavaAnnotationNames.DEPRECATED)) ? null : (AnnotationDescriptorBase)(new DeprecatedMapping(c, annotation, deprecatedByJavaAnnotation))))));
   }

   // Applies the default value of deprecatedByJavaAnnotation when bit 4 of the mask is set.
   public static AnnotationDescriptorBase mapJavaAnnotation$default(AnnotationMapper mapper, ScreenModel annotation, ComponentContext c, boolean deprecatedByJavaAnnotation, int mask, Object marker) {
      // 4 is 1 << 2, the flag for the third argument; other bits are not checked here.
      if ((mask & 4) != 0) {
         deprecatedByJavaAnnotation = false;
      }

      return mapper.mapJavaAnnotation(annotation, c, deprecatedByJavaAnnotation);
   }

   static {
      // Fixed identifiers returned by getMessageName, getAllowedTargetsName and getValueName.
      MESSAGE_NAME = NameSegment.identifier("message");
      ALLOWED_TARGETS_NAME = NameSegment.identifier("allowedTargets");
      VALUE_NAME = NameSegment.identifier("value");
      JAVA_TO_KOTLIN_ANNOTATIONS = MapUtils2.mapOf(PairFactory.pair(BuiltinNames.Annotations.retention, JavaAnnotationNames.RETENTION), PairFactory.pair(BuiltinNames.Annotations.target, JavaAnnotationNames.TARGET), PairFactory.pair(BuiltinNames.Annotations.documented, JavaAnnotationNames.DOCUMENTED));
   }
}
