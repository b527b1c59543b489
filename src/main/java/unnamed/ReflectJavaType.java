/*
 * Wraps a java.lang.reflect.Type as a JavaType, choosing its classifier once in the constructor
 * from the type's kind. Type arguments are built on demand from the wrapped type, each through
 * JavaType.Companion. Annotation queries always report none, isDeprecated is always false, and
 * getDisplayName always throws.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ReflectJavaType extends JavaType implements ClassifierType {

    public final Type reflectType;

    public final ContentPlugin classifier;

    public ReflectJavaType(Type reflectType) {

        this.reflectType = reflectType;

        Type type = this.getReflectType();
        ContentPlugin classifier;
        // A Class gets a ClassClassifier, a TypeVariable a TypeVariableClassifier, and a
        // ParameterizedType a ClassClassifier of its raw type, so List<String> is classified as
        // List.
        if(type instanceof Class) {
            classifier = new ClassClassifier(((Class)type));
        }
        else if(type instanceof TypeVariable) {
            classifier = new TypeVariableClassifier(((TypeVariable)type));
        }
        else {
            // Any other Type, such as a WildcardType or GenericArrayType, is reported through
            // Failures.unsupportedType; if that returns, throw null raises a NullPointerException,
            // so no instance is built.
            if(!(type instanceof ParameterizedType)) {
                Failures.unsupportedType("Not a classifier type (", type.getClass(), "): ", type);
                throw null;
            }

            Type rawType = ((ParameterizedType)type).getRawType();
            classifier = new ClassClassifier(((Class)rawType));
        }

        this.classifier = classifier;
    }

    @Override
    public boolean isRaw() {
        Type type = this.getReflectType();
        // True only for a Class that declares type parameters: List.class, with one parameter,
        // gives true; String.class gives false, and so does a ParameterizedType such as
        // List<String>.
        if(type instanceof Class) {
            TypeVariable[] typeParameters = ((Class)type).getTypeParameters();
            if(typeParameters.length != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String getDisplayName() {
        throw new UnsupportedOperationException("Type not found: " + this.getReflectType());
    }

    @Override
    public Type getReflectType() {
        return this.reflectType;
    }

    @Override
    public AnnotationGroup findAnnotation(ClassId classId) {
        return null;
    }

    @Override
    public Collection getAnnotations() {
        return (Collection)CollectionsKt.emptyList();
    }

    @Override
    public ContentPlugin getClassifier() {
        return this.classifier;
    }

    @Override
    public List getTypeArguments() {
        Iterable arguments = (Iterable)ClassIdUtils.argumentsOf(this.getReflectType());
        JavaType.Factory factory = JavaType.Companion;
        // Initial capacity comes from CollectionUtils.sizeOrDefault with 10 as the fallback; each
        // argument is wrapped in the order ClassIdUtils.argumentsOf returns it.
        ArrayList result = new ArrayList(CollectionUtils.sizeOrDefault(arguments, 10));
        for(Object argument: arguments) {
            result.add(factory.create(((Type)argument)));
        }

        return result;
    }

    @Override
    public boolean isDeprecated() {
        return false;
    }

    @Override
    public String getQualifiedName() {
        // Relies on Type.toString, so a Class yields text such as "class java.lang.String" rather
        // than just the name.
        return this.getReflectType().toString();
    }
}
