/*
 * Orders two function descriptors taking part in an intersection override, preferring the one with
 * the more specific return type. compare casts both arguments and calls compareDescriptors. That
 * method first aligns d1's type parameters with d2's, then compares the return types by subtyping,
 * and breaks ties with TypeClassifier.
 */
package unnamed;

import java.util.Comparator;

import kotlin.reflect.KType;

public final class IntersectionOverrideComparator implements Comparator {
    public static final IntersectionOverrideComparator INSTANCE = new IntersectionOverrideComparator();

    public int compareDescriptors(FunctionDescriptor3 d1, FunctionDescriptor3 d2) {
        d1.getClass();
        d2.getClass();
        TypeSubstitution substitution = DescriptorUtils.createSubstitution(d1.getTypeParameters(), d2.getTypeParameters());
        // A null substitution means the type parameter lists differ. Errors.fail is called, and 0
        // is returned only if that call returns.
        if (substitution == null) {
            Errors.fail("Intersection overrides can't have different type parameters sizes. It must have been reported by the compiler. The following members appear to be violating intersection overrides: '", d1, "' '", d2);
            return 0;
        }
        // d1's return type is rewritten in terms of d2's type parameters so both types can be
        // compared in one scope.
        KType substitutedType = TypeSubstitution.substitute$default(substitution, d1.getReturnType(), null, 2, null).getType();
        if (substitutedType == null) {
            DescriptorUtils.renderName(d1.getName());
            Assertions3.fail();
            return 0;
        }
        KType returnType2 = d2.getReturnType();
        boolean superRet1 = TypeChecker.isSubtype(substitutedType, returnType2);
        boolean superRet2 = TypeChecker.isSubtype(returnType2, substitutedType);
        // Example: if the substituted d1 type is a subtype of d2's type but not the reverse, d1
        // sorts first with -1. Equal or unrelated types fall through to the tie-break.
        if (superRet1 && !superRet2) {
            return -1;
        }
        if (superRet2 && !superRet1) {
            return 1;
        }
        TypeClassifier classifier = TypeClassifier.INSTANCE;

        // A return type that is not a SimpleType counts as not matching. When only d2's type
        // matches the classifier, d1 sorts first, and 0 means neither is preferred.
        SimpleType class1 = substitutedType instanceof SimpleType ? (SimpleType) substitutedType : null;
        boolean classified1 = class1 != null && classifier.matches(class1);
        SimpleType class2 = returnType2 instanceof SimpleType ? (SimpleType) returnType2 : null;
        boolean classified2 = class2 != null && classifier.matches(class2);
        if (classified2 && !classified1) {
            return -1;
        }
        if (classified1 && !classified2) {
            return 1;
        }
        return 0;
    }

    @Override // java.util.Comparator
    public int compare(Object d1, Object d2) {
        return compareDescriptors((FunctionDescriptor3) d1, (FunctionDescriptor3) d2);
    }
}
