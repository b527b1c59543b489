/*
 * Reads and builds function types whose type arguments are laid out in this order: context
 * receivers, an optional extension receiver, value parameters, and the return type last.
 * createFunctionDescriptor builds that list through createValueParameters and picks the arity
 * class through createClassDescriptor. It records an extension receiver and the context-receiver
 * count as annotations. The readers recover those parts from the same arguments and annotations:
 * getVarargCount, getValueArgumentTypes and getAnnotatedName among them. Function kinds come from
 * getBuiltInFunctionKind, which maps a class id to a FunctionKind through FunctionClassMapper.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class FunctionTypeUtils {
   /**
    * Reads back a parameter name stored by createValueParameters. It takes the first value
    * argument of the ANNOTATED_NAME annotation and returns a NameSegment only if that argument is
    * a StringValue whose text passes NameSegment.isValid; every other case returns null.
    * CollectionsKt.first throws if the annotation has no arguments.
    */
   public static final NameSegment getAnnotatedName(KotlinType type) {
      AnnotationDescriptor annotation = type.getAnnotations().findAnnotation(BuiltinNames.FqNames.ANNOTATED_NAME);
      if (annotation == null) {
         return null;
      }
      Object value = CollectionsKt.first((Iterable) annotation.getAllValueArguments().values());
      StringValue stringValue;
      if (value instanceof StringValue) {
         stringValue = (StringValue) value;
      } else {
         stringValue = null;
      }

      if (stringValue != null) {
         String name = (String) stringValue.getValue();
         if (name != null) {
            if (!NameSegment.isValid(name)) {
               name = null;
            }

            if (name != null) {
               return NameSegment.create(name);
            }
         }
      }

      return null;
   }

   /**
    * Returns the types of the first N type arguments, where N is the VARARG value from
    * getVarargCount. With no annotation N is 0 and the result is an empty list. For a type built
    * with one context receiver, the result is that receiver's type alone.
    */
   public static final List getValueParameterTypes(KotlinType type) {
      hasFunctionType(type);
      int count = getVarargCount(type);
      if (count == 0) {
         return CollectionsKt.emptyList();
      }
      Iterable arguments = (Iterable) type.getArguments().subList(0, count);
      ArrayList result = new ArrayList(IterablesKt.collectionSizeOrDefault(arguments, 10));
      for (TypeProjection argument : (Iterable<TypeProjection>) arguments) {
         result.add(argument.getType());
      }
      return result;
   }

   /**
    * True only when the constructor has a declaration descriptor whose built-in kind is Function
    * or SuspendFunction; a null descriptor gives false.
    */
   public static final boolean hasFunctionType(KotlinType type) {
      ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
      return descriptor != null && isFunctionOrSuspend(descriptor);
   }

   public static final boolean isFunctionType(KotlinType type) {
      return Intrinsics.areEqual(getFunctionKindOf(type), FunctionKind.Function.INSTANCE);
   }

   public static final boolean isSuspendFunctionType(KotlinType type) {
      return Intrinsics.areEqual(getFunctionKindOf(type), FunctionKind.SuspendFunction.INSTANCE);
   }

   public static final FunctionKind getFunctionKindOf(KotlinType type) {
      ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
      if (descriptor != null) {
         return getBuiltInFunctionKind(descriptor);
      }
      return null;
   }

   public static final boolean isFunctionOrSuspend(CopyableState descriptor) {
      FunctionKind kind = getBuiltInFunctionKind(descriptor);
      return Intrinsics.areEqual(kind, FunctionKind.Function.INSTANCE) || Intrinsics.areEqual(kind, FunctionKind.SuspendFunction.INSTANCE);
   }

   /**
    * Returns null unless the EXTENSION_FUNCTION annotation is present; otherwise returns the
    * argument at index getVarargCount(type). Example: VARARG 1 with arguments [ctx, recv, p1, ret]
    * gives index 1, the receiver slot.
    */
   public static final KotlinType getReturnType(KotlinType type) {
      hasFunctionType(type);
      if (!hasExtensionAnnotation(type)) {
         return null;
      }
      int index = getVarargCount(type);
      return ((TypeProjection) type.getArguments().get(index)).getType();
   }

   /**
    * Skips the context receivers (the VARARG count) and, when present, the extension receiver,
    * then drops the last argument, which is the return type. Example: arguments [ctx, recv, p1,
    * p2, ret] with VARARG 1 give subList(2, 4) = [p1, p2]. subList throws when the start exceeds
    * size - 1, for example on an empty argument list.
    */
   public static final List getValueArgumentTypes(KotlinType type) {
      hasFunctionType(type);
      List arguments = type.getArguments();
      return arguments.subList(getVarargCount(type) + (hasExtensionReceiver(type) ? 1 : 0), arguments.size() - 1);
   }

   /**
    * Takes the final type argument, the slot createValueParameters fills with the return type.
    * CollectionsKt.last throws on an empty argument list.
    */
   public static final KotlinType getLastParameterType(KotlinType type) {
      hasFunctionType(type);
      KotlinType lastType = ((TypeProjection) CollectionsKt.last(type.getArguments())).getType();
      return lastType;
   }

   /**
    * hasExtensionAnnotation checks only for the annotation; this method also requires a Function
    * or SuspendFunction type.
    */
   public static final boolean hasExtensionReceiver(KotlinType type) {
      return hasFunctionType(type) && hasExtensionAnnotation(type);
   }

   public static final boolean hasExtensionAnnotation(KotlinType type) {
      return type.getAnnotations().findAnnotation(BuiltinNames.FqNames.EXTENSION_FUNCTION) != null;
   }

   /**
    * Requires both the built-ins package prefix and the plain Function kind, so suspend function
    * classes give false.
    */
   public static final boolean isBuiltInFunctionClass(Result2 fqName) {
      return fqName.startsWith(BuiltinNames.BUILT_INS_PACKAGE_NAME) && Intrinsics.areEqual(getFunctionKind(fqName), FunctionKind.Function.INSTANCE);
   }

   /**
    * Reads the Int stored under VALUE_KEY, which withParameterCountAnnotation writes as the
    * context-receiver count. Returns 0 when the annotation is absent. The cast throws
    * ClassCastException if the stored constant is not an IntValue.
    */
   public static final int getVarargCount(KotlinType type) {
      AnnotationDescriptor annotation = type.getAnnotations().findAnnotation(BuiltinNames.FqNames.VARARG);
      if (annotation == null) {
         return 0;
      }
      ConstantValue value = (ConstantValue) MapUtils2.getValue(annotation.getAllValueArguments(), BuiltinNames.VALUE_KEY);
      return ((Number) ((IntValue) value).getValue()).intValue();
   }

   public static final SimpleType createFunctionDescriptor(TypeRepository builtIns, Annotations annotations, KotlinType receiverType, List contextReceiverTypes, List parameterTypes, List parameterNames, KotlinType returnType, boolean suspendFunction) {
      List parameterTypesWithReturn = createValueParameters(receiverType, contextReceiverTypes, parameterTypes, parameterNames, returnType, builtIns);
      // The arity counts every argument before the return type. Example: 2 value parameters, 1
      // context receiver and a receiver give 4, so createClassDescriptor asks for getFunction(4)
      // or getSuspendFunction(4).
      int parameterCount = parameterTypes.size() + contextReceiverTypes.size() + (receiverType == null ? 0 : 1);
      MediaConfig functionTypeConstructor = createClassDescriptor(builtIns, parameterCount, suspendFunction);
      if (receiverType != null) {
         // This annotation is what makes hasExtensionReceiver true and lets getValueArgumentTypes
         // skip the receiver slot later.
         annotations = withExtensionAnnotation(annotations, builtIns);
      }
      // The context-receiver count is stored only when it is nonzero; getVarargCount reads an
      // absent annotation as 0, so both forms of zero read back the same.
      Annotations allAnnotations = !((Collection) contextReceiverTypes).isEmpty() ? withParameterCountAnnotation(annotations, builtIns, contextReceiverTypes.size()) : annotations;
      return KotlinTypeFactory.simpleType(AttributesFactory.createAttributes(allAnnotations), functionTypeConstructor, parameterTypesWithReturn);
   }

   // Bit 0x80 of the mask means suspendFunction was omitted and defaults to false.
   public static SimpleType createFunctionDescriptor$default(TypeRepository builtIns, Annotations annotations, KotlinType receiverType, List contextReceiverTypes, List parameterTypes, List parameterNames, KotlinType returnType, boolean suspendFunction, int mask, Object marker) {
      return createFunctionDescriptor(builtIns, annotations, receiverType, contextReceiverTypes, parameterTypes, parameterNames, returnType, (mask & 0x80) != 0 ? false : suspendFunction);
   }

   /**
    * Fills the list in a fixed order: context receivers, the extension receiver if non-null, value
    * parameters, then the return type. Its capacity is exactly that count, and every type is
    * unwrapped before it is added.
    */
   public static final List createValueParameters(KotlinType receiverType, List contextReceiverTypes, List parameterTypes, List parameterNames, KotlinType returnType, TypeRepository builtInsModule) {
      int size = parameterTypes.size() + contextReceiverTypes.size();
      int index = 0;
      int receiverCount = receiverType != null ? 1 : 0;
      ArrayList result = new ArrayList(size + receiverCount + 1);
      Iterable contextTypes = (Iterable) contextReceiverTypes;
      Collection contextProjections = new ArrayList(IterablesKt.collectionSizeOrDefault(contextTypes, 10));
      for (KotlinType contextType : (Iterable<KotlinType>) contextTypes) {
         contextProjections.add(TypeWrappers.unwrap(contextType));
      }
      result.addAll(contextProjections);
      MutableCollections.addIfNotNull(result, receiverType != null ? TypeWrappers.unwrap(receiverType) : null);
      for (Object item : parameterTypes) {
         int nextIndex = index + 1;
         // Throws once the int counter has wrapped negative.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }
         KotlinType type = (KotlinType) item;
         NameSegment localName;
         // A name is attached only when parameterNames is non-null and its entry at the same index
         // is non-null and not special. parameterNames must be at least as long as parameterTypes,
         // or get throws IndexOutOfBoundsException.
         if (parameterNames == null || (localName = (NameSegment) parameterNames.get(index)) == null || localName.isSpecial()) {
            localName = null;
         }
         if (localName != null) {
            ClassId classId = BuiltinNames.FqNames.ANNOTATED_NAME;
            NameSegment nameKey = BuiltinNames.NAME_KEY;
            String name = localName.asString();
            Map annotationArguments = Maps.mapOf(PairFactory.create(nameKey, new StringValue(Objects.requireNonNull(name))));
            LazyTypeSource annotation = new LazyTypeSource(builtInsModule, classId, annotationArguments, false, 8, null);
            // The name goes in as an ANNOTATED_NAME annotation keyed by NAME_KEY, appended to the
            // type's existing annotations, so getAnnotatedName can read it back.
            type = TypeWrappers.replaceAnnotations(type, Annotations.Companion.create(CollectionsKt.plus(type.getAnnotations(), annotation)));
         }
         result.add(TypeWrappers.unwrap(type));
         index = nextIndex;
      }
      result.add(TypeWrappers.unwrap(returnType));
      return result;
   }

   public static final MediaConfig createClassDescriptor(TypeRepository builtInsModule, int parameterCount, boolean suspendFunction) {
      MediaConfig descriptor;
      if (suspendFunction) {
         descriptor = builtInsModule.getSuspendFunction(parameterCount);
      } else {
         descriptor = builtInsModule.getFunction(parameterCount);
      }

      return descriptor;
   }

   public static final Annotations withExtensionAnnotation(Annotations annotations, TypeRepository builtInsModule) {
      ClassId classId = BuiltinNames.FqNames.EXTENSION_FUNCTION;
      // An annotation that is already present is returned unchanged, so repeated calls never add a
      // duplicate.
      if (annotations.hasAnnotation(classId)) {
         return annotations;
      }
      return Annotations.Companion.create(CollectionsKt.plus(annotations, new LazyTypeSource(builtInsModule, classId, MapUtils2.emptyMap(), false, 8, null)));
   }

   public static final Annotations withParameterCountAnnotation(Annotations annotations, TypeRepository builtInsModule, int vararg) {
      ClassId classId = BuiltinNames.FqNames.VARARG;
      // An existing VARARG annotation is kept as it is, even if its value differs from vararg.
      if (annotations.hasAnnotation(classId)) {
         return annotations;
      }
      return Annotations.Companion.create(CollectionsKt.plus(annotations, new LazyTypeSource(builtInsModule, classId, Maps.mapOf(PairFactory.create(BuiltinNames.VALUE_KEY, new IntValue(vararg))), false, 8, null)));
   }

   public static final FunctionKind getBuiltInFunctionKind(CopyableState descriptor) {
      // Returns null for anything that is not a MediaConfig function-type constructor; otherwise
      // the kind comes from the descriptor's class id.
      if (!(descriptor instanceof MediaConfig)) {
         return null;
      }
      if (!TypeRepository.isFunctionTypeConstructor(descriptor)) {
         return null;
      }
      return getFunctionKind(ClassIdUtils.getClassId(descriptor));
   }

   public static final FunctionKind getFunctionKind(Result2 fqName) {
      // Nested or local class names give null; a top-level name is split into package and short
      // name for FunctionClassMapper.mapToKind.
      if (fqName.isTopLevel() && !fqName.isLocal()) {
         FunctionClassMapper mapper = FunctionClassMapper.INSTANCE.get();
         ClassId packageId = fqName.getPackageName().toClassId();
         String shortName = fqName.getShortClassName().asString();
         return mapper.mapToKind(packageId, shortName);
      }
      return null;
   }
}
