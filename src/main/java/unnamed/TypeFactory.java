/*
 * Builds KType instances from a classifier, type arguments, nullability and annotations.
 * createType checks its inputs and goes through the defaults helper to createTypeInternal. That
 * method uses a non-reflective path when reflection support is missing; otherwise it checks the
 * argument count before building a SimpleTypeImpl. The WithDefaults methods treat bits of their
 * int argument as flags for which parameters take defaults.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public abstract class TypeFactory {

    public static final void checkTypeArgumentCount(int expected, int actual) {
        if (expected == actual) {
            return;
        }
        // For expected 2 and actual 1, the message reads "Class declares 2 type parameters, but 1
        // were provided."
        IllegalArgumentThrower.throwIllegalArgument("Class declares ", expected, " type parameters, but ", actual, " were provided.");
    }

    public static final KType createType(ClassifierId classifier, List arguments, boolean isMarkedNullable, List annotations) {
        classifier.getClass();
        arguments.getClass();
        annotations.getClass();
        // Mask 8 sets only the bit that defaults platformTypeClassifier to null; the other three
        // values are passed through.
        return createTypeInternalWithDefaults(classifier, arguments, isMarkedNullable, annotations, null, 8, null);
    }

    public static KType createTypeWithDefaults(ClassifierId classifier, List list, boolean nullable, List list2, int i, Object obj) {
        // Bit 1 replaces arguments with an empty list, bit 2 sets nullable to false, and bit 4
        // empties the annotations; mask 5 defaults arguments and annotations but keeps nullable.
        return createType(classifier, (i & 1) != 0 ? CollectionsKt.emptyList() : list, (i & 2) != 0 ? false : nullable, (i & 4) != 0 ? CollectionsKt.emptyList() : list2);
    }

    public static final KType createTypeInternal(ClassifierId classifier, List arguments, boolean isMarkedNullable, List annotations, KClass platformTypeClassifier) {
        KClass kClass;
        List argument;
        classifier.getClass();
        arguments.getClass();
        annotations.getClass();
        if (!ReflectionSupport.isAvailable()) {
            // This path receives neither annotations nor platformTypeClassifier.
            return NonReflectiveTypes.createType(classifier, arguments, isMarkedNullable);
        }
        if (classifier instanceof KClass) {
            kClass = (KClass) classifier;
        } else {
            kClass = null;
        }
        if (kClass != null) {
            argument = KTypeReflectionUtils.getSupertypeList(kClass);
        } else {
            argument = null;
        }
        // A classifier that is not a KClass, or one whose list is null, counts as declaring zero
        // parameters, so any arguments then fail the check.
        if (argument == null) {
            argument = CollectionsKt.emptyList();
        }
        checkTypeArgumentCount(argument.size(), arguments.size());
        return new SimpleTypeImpl(classifier, arguments, isMarkedNullable, annotations, null, false, false, false, platformTypeClassifier, null, 512, null);
    }

    public static KType createTypeInternalWithDefaults(ClassifierId classifier, List list, boolean nullable, List list2, KClass kClass, int i, Object obj) {
        return createTypeInternal(classifier, (i & 1) != 0 ? CollectionsKt.emptyList() : list, (i & 2) != 0 ? false : nullable, (i & 4) != 0 ? CollectionsKt.emptyList() : list2, (i & 8) != 0 ? null : kClass);
    }
}
