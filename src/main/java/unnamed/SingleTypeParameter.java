/*
 * Describes a single fixed parameter for a ReflectCallable. The constructor builds its KType once
 * from the given KClass through TypeUtils.createType. Every other property is constant: kind
 * INSTANCE, index 0, a null name, an empty annotation list, and false for vararg, optional and
 * synthetic. getOwner returns the callable passed in.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class SingleTypeParameter extends ParameterRef {

    public final ReflectCallable callable;

    public final KType type;

    public SingleTypeParameter(final ReflectCallable callable, final KClass type) {
        this.callable = callable;
        // The type is built once here, so every getType call returns the same KType object instead
        // of building a new one.
        this.type = TypeUtils.createType(type);
    }

    @Override
    public KType getType() {
        return this.type;
    }

    @Override
    public boolean isVararg() {
        return false;
    }


    @Override
    public List getAnnotations() {
        return CollectionsKt.emptyList();
    }

    @Override
    public ReflectParameter.ParameterKind getKind() {
        return ReflectParameter.ParameterKind.INSTANCE;
    }

    @Override
    public String getName() {
        // No name is reported, so callers that read getName on this parameter must handle null.
        return null;
    }

    @Override
    public ReflectCallable getOwner() {
        return callable;
    }

    @Override
    public int getIndex() {
        return 0;
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    @Override
    public boolean isSynthetic() {
        return false;
    }
}
