/*
 * Describes a declared type whose resolved form is obtained through a lazy value rather than
 * stored directly. The constructor takes source info, the first argument and nullability from an
 * optional ScreenModel, so a null model yields NO_SOURCE, no argument and non-nullable. typeLazy
 * is built from the context's config around a ResolveConfigValues holding the context and this
 * object. getType reads it through LazyDelegates with the single property reference. expandType
 * builds a type from the context's type substitutor using only the containing declaration id.
 * Annotations are always empty.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.Collection;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class LazyDeclaredType implements DeclaredTypeDescriptor {
    public final DeclarationId containingDeclaration;
    public final SourceInfo source;
    public final DelayedValue typeLazy;
    public final Named2 argument;
    public final boolean nullable;

    /**
     * Holds exactly one entry, describing the "type" property. getType passes it to
     * LazyDelegates.getValue as the property being read.
     */
    public static final PropertyRef[] propertyRefs = new PropertyRef[]{
            new PropertyRefImpl(LazyDeclaredType.class, "type", "getType()Lorg/jetbrains/kotlin/types/SimpleType;", 0)
    };

    public LazyDeclaredType(ComponentContext context, ScreenModel model, DeclarationId containingDeclaration) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(containingDeclaration, "containingDeclaration");
        this.containingDeclaration = containingDeclaration;
        SourceInfo source;
        // The source is looked up only when a model exists. A null lookup result and a null model
        // both end up as SourceInfo.NO_SOURCE.
        if (model != null && (source = context.getRepository().getSourceLookup().getSource(model)) != null) {
            // model is not null, use resolved source
        } else {
            source = null;
        }
        if (source == null) {
            source = SourceInfo.NO_SOURCE;
            Intrinsics.checkNotNullExpressionValue(source, "NO_SOURCE");
        }
        this.source = source;
        // The ResolveConfigValues receives this object before argument and nullable are assigned
        // below.
        this.typeLazy = context.getConfig().lazy(new ResolveConfigValues(context, this));
        Named2 argument = null;
        if (model != null) {
            Collection<?> arguments = model.getArguments();
            if (arguments != null) {
                // Kotlin's first throws NoSuchElementException on an empty collection, so a model
                // whose argument collection is empty but non-null fails construction. A null
                // collection just leaves argument null.
                argument = (Named2) CollectionsKt.first((Iterable) arguments);
            }
        }
        this.argument = argument;
        // True only when a model is present and its isVisible returns true.
        this.nullable = model != null && model.isVisible();
    }

    public final Named2 getArgument() {
        return this.argument;
    }

    @Override
    public ResolvedType getType() {
        Object value = LazyDelegates.getValue(this.typeLazy, this, propertyRefs[0]);
        // Throws if the lazy value yields null, so callers of getType never receive null.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ResolvedType) value;
    }

    @Override
    public DeclarationId getContainingDeclaration() {
        return containingDeclaration;
    }

    @Override
    public Map<String, ?> getAnnotations() {
        return MapUtils2.emptyMap();
    }

    @Override
    public boolean isMarkedNullable() {
        return nullable;
    }

    @Override
    public SourceInfo getSource() {
        return source;
    }

    public static ResolvedType computeType(ComponentContext context, LazyDeclaredType type) {
        return expandType(context, type);
    }

    /**
     * Only the containing declaration id affects the result; the other fields of type are not
     * read.
     */
    public static final ResolvedType expandType(ComponentContext context, LazyDeclaredType type) {
        TypeCreator substitutor = context.getSettings().getTypeSubstitutor();
        DeclarationId id = type.getContainingDeclaration();
        return substitutor.forClassId(id).buildType();
    }
}
