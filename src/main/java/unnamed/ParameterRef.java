/*
 * Reflective handle on a parameter, identified by its owning callable and index. Its annotations
 * sit in a lazy value that a ParameterAnnotationsLoader bound to this fills on the first
 * getAnnotations call, and they are read from the Java Method or Constructor the parameter
 * resolves to.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.List;

import kotlin.Lazy;

public abstract class ParameterRef implements ParameterKind {
    public final Lazy annotationsLazy = LazyFactory.create(LazyMode.PUBLICATION, new ParameterAnnotationsLoader(this));

    public static List parameterAnnotationsOf(ParameterRef parameterRef) {
        return resolveParameterAnnotations(parameterRef);
    }

    public static final List resolveParameterAnnotations(ParameterRef parameterRef) {
        MemberParameter memberParameter = ParameterResolver.resolve(parameterRef);
        Member member;
        if (memberParameter != null) {
            member = memberParameter.member();
        } else {
            member = null;
        }
        List list;
        if (member instanceof Method) {
            Annotation[] parameterAnnotations = ((Method) member).getParameterAnnotations()[memberParameter.index()];
            list = ArrayUtils2.toList(parameterAnnotations);
        } else if (member instanceof Constructor) {
            Annotation[] parameterAnnotations2 = ((Constructor) member).getParameterAnnotations()[memberParameter.index()];
            list = ArrayUtils2.toList(parameterAnnotations2);
        } else {
            list = CollectionsKt.emptyList();
        }
        return AnnotationLists.unwrap(list);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality uses owner and index only; isVararg plays no part.
        if (obj instanceof ParameterRef) {
            ParameterRef parameterRef = (ParameterRef) obj;
            return Rules.areEqual(getOwner(), parameterRef.getOwner()) && getIndex() == parameterRef.getIndex();
        }
        return false;
    }

    @Override
    public List getAnnotations() {
        return (List) this.annotationsLazy.getValue();
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: an owner hash of 10 and index 2 give 10*31+2 = 312.
        return getOwner().hashCode() * 31 + Integer.hashCode(getIndex());
    }

    @Override
    public final String toString() {
        return ReflectionRenderer.INSTANCE.renderParameter(this);
    }

    public abstract ReflectCallable getOwner();

    public abstract boolean isVararg();
}
