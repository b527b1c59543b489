/*
 * Kotlin reflection helpers for class nesting, type parameters and captured types. The main
 * routine, refineWildcardType, takes a type whose class arguments include projected
 * (non-invariant) ones and rebuilds it with captured types in their place. Each captured type gets
 * a lower bound for an in-projection and supertypes taken from the parameter's substituted upper
 * bounds, plus the projected type for an out-projection. Types that cannot be refined give null.
 * Requests for a captured type's Java type throw instead of returning.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public abstract class KTypeReflectionUtils {

    public static final Void getUnsupportedCapturedType() {
        return throwCapturedTypeException();
    }

    public static KClass getOuterKClass(KClass kClass) {
        return getOuterKClassOrNull(kClass);
    }

    public static Iterable getTypeParameterIterable(KClass kClass) {
        return getTypeParameterList(kClass);
    }

    /**
     * Walks a sequence generated from kClass through KClassToJavaClass, maps each step with
     * KClassMapper to an iterable, and flattens all of them in order. refineWildcardType treats
     * each element as type-parameter info that has upper bounds.
     */
    public static final List getSupertypeList(KClass kClass) {
        List result = new ArrayList();
        for (Object parameters : SequencesKt.toList(SequencesKt.map(SequencesKt.generateSequence(kClass, KClassToJavaClass.INSTANCE), KClassMapper.INSTANCE))) {
            for (Object parameter : (Iterable) parameters) {
                result.add(parameter);
            }
        }
        return result;
    }

    public static final KClass getOuterKClassOrNull(KClass kClass) {
        Class declaringClass;
        if (kClass.j() && (declaringClass = JvmClasses.javaClassOf(kClass).getDeclaringClass()) != null) {
            return JvmClasses.kotlinClassOf(declaringClass);
        }
        return null;
    }

    public static final Iterable getTypeParameterList(KClass kClass) {
        return kClass.getTypeParameters();
    }

    public static final KType refineWildcardType(KType kType) {
        TypeClassifier classifier = kType.m();
        KClass kClass = null;
        if (!(classifier instanceof KClass)) {
            return null;
        }
        List arguments = kType.getArguments();
        Iterable argumentIterable = arguments;
        // An empty collection returns early. A non-collection iterable with no elements reaches
        // the same null after the loop.
        if ((argumentIterable instanceof Collection) && ((Collection) argumentIterable).isEmpty()) {
            return null;
        }
        Iterator argumentIterator = argumentIterable.iterator();
        while (true) {
            if (!argumentIterator.hasNext()) {
                break;
            }
            StateSource stateSource = (StateSource) argumentIterator.next();
            if (stateSource.getVariance() != Variance.INVARIANT) {
                KClass kClass2 = (KClass) classifier;
                List supertypeList = getSupertypeList(kClass2);
                // The argument list must line up one-to-one with the collected parameters, because
                // bounds are later fetched by index.
                if (supertypeList.size() != arguments.size()) {
                    return null;
                }
                Iterable<StateSource> iterable = arguments;
                int capacity = CollectionUtils.sizeOrDefault(iterable, 10);
                ArrayList capturedArguments = new ArrayList(capacity);
                for (StateSource stateSource2 : iterable) {
                    StateSource projection;
                    if (stateSource2.getVariance() == Variance.INVARIANT) {
                        projection = stateSource2;
                    } else {
                        // Only a contravariant argument keeps its type as lower bound
                        KType lowerType = stateSource2.getType();
                        if (stateSource2.getVariance() != Variance.IN) {
                            lowerType = null;
                        }
                        StateSource.Companion companion = StateSource.Companion;
                        CapturedProjectionSource projectionSource = new CapturedProjectionSource(stateSource2);
                        projection = companion.projectionOf(new CapturedTypeImpl(lowerType, projectionSource, false));
                    }
                    capturedArguments.add(projection);
                }
                // The substitution needs the full list of captured arguments, and the bounds need
                // the substitution. So supertypes are set in a second pass, after every captured
                // type exists. Through this substitution, a bound that names another parameter is
                // replaced by that parameter's argument.
                TypeSubstitution substitution = TypeSubstitution.Companion.create(kClass2, capturedArguments, false);
                int size = arguments.size();
                for (int i = 0; i < size; i++) {
                    StateSource stateSource3 = (StateSource) arguments.get(i);
                    if (stateSource3.getVariance() != Variance.INVARIANT) {
                        Iterable upperBounds = (Iterable) ((TypeParameterInfo) supertypeList.get(i)).getUpperBounds();
                        ArrayList bounds = new ArrayList();
                        Iterator boundIterator = upperBounds.iterator();
                        while (boundIterator.hasNext()) {
                            KType bound = TypeSubstitution.substitute$default(substitution, (KType) boundIterator.next(), null, 2, null).getType();
                            bounds.add(bound);
                        }
                        // An out-projection adds its own type as one more supertype. For `out T`
                        // on a parameter bounded by B, the captured type gets supertypes B (after
                        // substitution) and T.
                        if (stateSource3.getVariance() == Variance.OUT) {
                            KType outType = stateSource3.getType();
                            bounds.add(outType);
                        }
                        KType capturedType = ((StateSource) capturedArguments.get(i)).getType();
                        ((CapturedTypeImpl) capturedType).getCapturedType().setSupertypes(bounds);
                    }
                }
                boolean markedNullable = kType.s();
                List annotations = kType.getAnnotations();
                SimpleType simpleType = kType instanceof SimpleType ? (SimpleType) kType : null;
                KType originalType = simpleType != null ? simpleType.getOriginalType() : null;
                SimpleType simpleType2 = kType instanceof SimpleType ? (SimpleType) kType : null;
                if (simpleType2 != null) {
                    kClass = simpleType2.getOwnerClass();
                }
                // The rebuilt type keeps the original's nullability, annotations, original type
                // and owner class, and only the arguments change.
                return new SimpleTypeImpl(kClass2, capturedArguments, markedNullable, annotations, originalType, false, false, false, kClass, null, 512, null);
            }
        }
        return null;
    }

    /**
     * Declared to return Void, but every call throws, so callers can write `return` on it.
     */
    public static final Void throwCapturedTypeException() {
        throw new UnsupportedOperation("javaType for captured types is not supported");
    }
}
