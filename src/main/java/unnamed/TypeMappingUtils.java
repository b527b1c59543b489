/*
 * Helpers that decide whether a Message2 descriptor has a mapped counterpart and produce it.
 * mapToJavaType is the core: it accepts only names listed in SpecialClassNames or, for the
 * original descriptor, in SpecialGetterMappings. It then transforms class- and function-like
 * descriptors with ClassMapper and other Navigable ones with ProgramMapper. The other methods gate
 * that result on TypeRepository registration, fall back to special function names, or read names
 * and flags from ExcludedTypeChecker and JavaNameMapper.
 */
package unnamed;

public abstract class TypeMappingUtils {


  /**
   * isEnumEntryType, isInterfaceType and isObjectType return isMappedClass, isFlaggedClass and
   * isKotlinFileClass respectively.
   */
  public static boolean isEnumEntryType(Message2 message2) {
    return TypeMappingUtils.isMappedClass(message2);
  }



  public static boolean isInterfaceType(Message2 message2) {
    return isFlaggedClass(message2);
  }
  public static boolean isObjectType(Message2 message2) {
    return isKotlinFileClass(message2);
  }


  // check if a message type has a mapped counterpart
  public static final boolean hasMappedClass(Message2 message) {
    message.getClass();
    // True whenever mapToJavaType succeeds; unlike mapToJavaClass, registration is not checked
    // here.
    return TypeMappingUtils.mapToJavaType(message) != null;
  }

  public static final String getMappedName(Message2 message) {
    message.getClass();
    Message2 obj = TypeMappingUtils.mapToJavaClass(message);
    if (obj != null) {
      // Names come from the original of the mapped descriptor. ClassLike originals use the
      // registered name, Navigable ones use the identifier JavaNameMapper finds, and anything else
      // gives null.
      Message2 javaClass = DescriptorUtils.getOriginal(obj);
      if (javaClass != null) {
        if (javaClass instanceof ClassLike) {
          return ExcludedTypeChecker.INSTANCE.getRegisteredName(javaClass);
        } else if (javaClass instanceof Navigable) {
          NameSegment presumedName = JavaNameMapper.INSTANCE.findName((Navigable) javaClass);
          return presumedName != null ? presumedName.getIdentifier() : null;
        }
      }
    }
    return null;
  }

  public static final Message2 mapToJavaClass(Message2 message) {
    return TypeRepository.isRegistered(message) ? mapToJavaType(message) : null;
  }

  public static final Message2 mapToJavaType(Message2 message) {
    message.getClass();
    // Example: a message whose own name is in neither set, and whose original's name is not a
    // mapped getter name, returns null without any transform.
    if (!SpecialClassNames.INSTANCE.getNames().contains(message.getName()) && !SpecialGetterMappings.INSTANCE.getMappedNames().contains(DescriptorUtils.getOriginal(message).getName())) {
      return null;
    } else if (!(message instanceof ClassLike) && !(message instanceof FunctionLike) ) {
      return message instanceof Navigable ? DescriptorUtils.transform(message, false, ProgramMapper.instance, 1, null) : null;
    } else {
      return DescriptorUtils.transform(message, false, ClassMapper.INSTANCE, 1, null);
    }
  }

  public static final boolean isMappedClass(Message2 message) {
    return ExcludedTypeChecker.INSTANCE.isExcluded(DescriptorUtils.getOriginal(message));
  }

  public static final boolean isFlaggedClass(Message2 message) {
    // The cast throws ClassCastException for a Message2 that is not Navigable.
    return JavaNameMapper.INSTANCE.isFlagged((Navigable) message);
  }

  // falls back to the special function names when no mapped type exists
  public static final Message2 findMappedOrSpecialType(Message2 message) {
    Message2 mapped = mapToJavaType(message);
    if (mapped != null) {
      return mapped;
    }
    SpecialFunctionNames names = SpecialFunctionNames.INSTANCE;
    NameSegment name = message.getName();
    if (!names.isSpecialName(name)) {
      return null;
    }
    return DescriptorUtils.transform(message, false, SpecialNameMapper.INSTANCE, 1, null);
  }

  public static final boolean isKotlinFileClass(Message2 message) {
    return TypeRepository.isRegistered(message) && SpecialFunctionNames.findMapping(message) != null;
  }

  // walks the super classes and checks the first one whose type matches the member's owner
  public static final boolean hasUnregisteredSuperClassMatch(ClassEntry classEntry, MemberEntry member) {
    // External superclasses are skipped. The result is true when the matching superclass is
    // unregistered, and false when no superclass matches.
    TypeEntry ownerType = ((ClassEntry) member.getContainer()).getType();
    for (ClassEntry superClass = ClassHierarchy.getSuperClass(classEntry); superClass != null; superClass = ClassHierarchy.getSuperClass(superClass)) {
      if (!(superClass instanceof ExternalClassEntry) && TypeMatcher.findMatch(superClass.getType(), ownerType) != null) {
        return !TypeRepository.isRegistered(superClass);
      }
    }
    return false;
  }

  public static final boolean isInExternalClass(Message2 message) {
    return DescriptorUtils.getOriginal(message).getContainer() instanceof ExternalClassEntry;
  }

  public static final boolean isInExternalClassOrRegistered(Message2 message) {
    return isInExternalClass(message) || TypeRepository.isRegistered(message);
  }

}
