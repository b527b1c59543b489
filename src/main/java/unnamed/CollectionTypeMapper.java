/*
 * Converts Kotlin reflection types for mutable collections into their read-only counterparts, and
 * builds flexible types from two bounds. Each method branches on Platform.isDescriptorBased. The
 * descriptor path unwraps a ComponentOwner, works on its underlying descriptor type and wraps the
 * result again. The other path works directly on SimpleTypeImpl or AbstractKType. Both conversion
 * paths look up the read-only class through PlatformClasses.instance.mutableToReadOnly. A type
 * that is not a class, or that has no read-only mapping, goes to an error helper, and the method
 * then returns null.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public abstract class CollectionTypeMapper {

    public static final KType toReadOnlyType(KType type) {
        if (Platform.isDescriptorBased()) {
            KotlinType kotlinType = ((ComponentOwner) type).getType();
            // Only descriptor-backed types are converted; anything else is rejected as a
            // non-simple type.
            if (kotlinType instanceof ClassDescriptor) {
                ClassifierDescriptor cls = kotlinType.getConstructor().getDeclarationDescriptor();
                MediaConfig napier;
                if (cls instanceof MediaConfig) {
                    napier = (MediaConfig) cls;
                } else {
                    napier = null;
                }
                // Builds the result by passing the original type and the read-only class's
                // annotations to TypeUtils.replace, then wraps it in a ComponentOwner again.
                if (napier != null) {
                    Object companion = ComponentOwner.Companion;
                    Annotations c = readOnlyClassOf(napier).getAnnotations();
                    ClassDescriptor readOnlyType = TypeUtils.replace((ClassDescriptor) kotlinType, null, c, null, false, 26, null);
                    return new ComponentOwner(readOnlyType, null, 2, null);
                } else {
                    TypeErrors.fail("Non-class type cannot be a mutable collection type: ", type);
                    return null;
                }
            } else {
                SimpleTypeErrors.fail("Non-simple type cannot be a mutable collection type: ", type);
                return null;
            }
        } else {
            // On the non-descriptor path the classifier must be a KClass whose p() is non-null;
            // otherwise control falls through to the class error below.
            SimpleTypeImpl mutable = (SimpleTypeImpl) type;
            ClassifierId classifierId = mutable.getClassifierId();
            KClass cls;
            if (classifierId instanceof KClass) {
                cls = (KClass) classifierId;
            } else {
                cls = null;
            }
            if (cls != null) {
                String name = cls.p();
                if (name != null) {
                    Result2 result2 = new Result2(name);
                    // A null classId means the class has no read-only mapping, and that is
                    // reported as an error.
                    ClassId classId = PlatformClasses.instance.mutableToReadOnly(result2);
                    if (classId != null) {

                        // Every property of the mutable type is carried over to the new
                        // SimpleTypeImpl, and the read-only classifier built from classId is
                        // passed alongside them.
                        ClassifierId classifierId2 = mutable.getClassifierId();
                        List arguments = mutable.getArguments();
                        boolean isNullable = mutable.isNullable();
                        List annotations = mutable.getAnnotations();
                        KType abbreviation = mutable.getAbbreviation();
                        boolean isDefinitelyNotNullType = mutable.isDefinitelyNotNull();
                        boolean isHexagonal = mutable.isRaw();
                        boolean isSuspend = mutable.isSuspend();
                        TypeClassifier c2 = ClassMapper.readOnlyClassifier(classId, (KClass) classifierId);
                        SimpleTypeImpl bools2 = new SimpleTypeImpl(
                                classifierId2,
                                arguments,
                                isNullable,
                                annotations,
                                abbreviation,
                                isDefinitelyNotNullType,
                                isHexagonal,
                                isSuspend,
                                c2,
                                null,
                                512,
                                null
                        );

                        return bools2;

                    } else {
                        TypeErrors.fail("Not a readonly collection: ", type);
                        return null;
                    }
                }
            }
            ClassifierErrors.fail("Non-class type cannot be a mutable collection type: ", type);
            return null;
        }
    }


    /**
     * Maps a class descriptor to its read-only counterpart by its fully qualified name, then
     * resolves that id through the class's built-ins; an unmapped class reports an error and
     * yields null.
     */
    public static final MediaConfig readOnlyClassOf(MediaConfig klass) {

        ClassId classId = PlatformClasses.instance.mutableToReadOnly(ClassUtils.getFqNameUnsafe(klass));
        if (classId != null) {
            MediaConfig readOnly = ClassUtils.getBuiltIns(klass).getClassById(classId);
            return readOnly;
        }
        TypeErrors.fail("Not a readonly collection: ", klass);
        return null;
    }

    /**
     * Creates a flexible type from type to toType. On the descriptor path it unwraps and rewraps
     * ComponentOwner; otherwise it delegates to the FlexibleType factory.
     */
    public static final KType makeFlexible(KType type, KType toType) {

        SimpleType simple;
        if (Platform.isDescriptorBased()) {
            Object companion = ComponentOwner.Companion;
            ClassDescriptor in = (ClassDescriptor) ((ComponentOwner) type).getType();

            ClassDescriptor out = (ClassDescriptor) ((ComponentOwner) toType).getType();
            simple = TypeUtils.createFlexibleType(in, out);

            return new ComponentOwner(simple, null, 2, null);
        } else {
            return FlexibleType.Factory.createDefault(FlexibleType.factory, (AbstractKType) type, (AbstractKType) toType, false, null, 8, null);
        }
    }

}
