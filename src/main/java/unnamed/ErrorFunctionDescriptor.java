/*
 * Stands for a function declaration whose return type is an error type. The constructor gives it
 * an error-function name and no source. Every copy path, including the builder it hands out,
 * returns this same instance and records nothing. Some parameters are checked for null, but no
 * argument changes the result.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.Collection;
import java.util.List;

public final class ErrorFunctionDescriptor extends SimpleFunctionDeclarationImpl {
    public ErrorFunctionDescriptor(final MediaConfig mediaConfig) {
        // Owner is null, annotations are empty, and the name is the debug text of the
        // error-function kind.
        super(mediaConfig, null, AnnotationSet.Companion.empty(),
                NameSegment.of(ErrorEntityKind.ERROR_FUNCTION.getDebugText()),
                Message2.Kind.DECLARATION, SourceOrigin.NONE);
        // Two null arguments and three empty lists, the error type for a function's return type,
        // the OPEN modifier and the default visibility.
        this.initialize(null, null, CollectionsKt.emptyList(), CollectionsKt.emptyList(),
                CollectionsKt.emptyList(), ErrorTypeFactory.errorTypeFor(ErrorTypeCause.RETURN_TYPE_FOR_FUNCTION),
                ClassModifier.OPEN, VisibilityConstants.DEFAULT);
    }

    /**
     * The null checks cover state, kind, annotations and source only; original and name may be
     * null. The result is always this instance.
     */
    @Override
    public Navigable createCopy(final CopyableState copyableState,
                                final FunctionDeclaration original,
                                final Message2.Kind kind, final NameSegment name,
                                final AnnotationSet annotations, final SourceOrigin source) {
        copyableState.getClass();
        kind.getClass();
        annotations.getClass();
        source.getClass();
        return this;
    }

    /**
     * The key must be non-null; no user data is ever stored, so the result is always null.
     */
    @Override
    public Object getUserData(final CallableEntry.DataKey key) {
        key.getClass();
        return null;
    }

    @Override
    public void setOverriddenDescriptors(final Collection collection) {
        // Only checks for null; overridden declarations are not stored.
        collection.getClass();
    }

    @Override
    public SimpleFunctionDeclaration copy(CopyableState newOwner, ClassModifier modifier, Visibility visibility, Message2.Kind kind, boolean value) {
        newOwner.getClass();
        modifier.getClass();
        visibility.getClass();
        kind.getClass();
        return this;
    }

    @Override
    public boolean isSuspend() {
        return false;
    }

    @Override
    public FunctionDeclaration.CopyBuilder newCopyBuilder() {
        // Each setter returns the builder unchanged; only some check their argument for null. A
        // chain of calls therefore ends at build with the same declaration.
        return new FunctionDeclaration.CopyBuilder() {
            @Override
            public FunctionDeclaration.CopyBuilder setReceiverParameter(ReceiverParameter parameter) {
                return this;
            }

            @Override
            public FunctionDeclaration.CopyBuilder setOwnerReceiverParameter(ReceiverParameter parameter) {
                return this;
            }

            @Override
            public FunctionDeclaration.CopyBuilder setModifier(ClassModifier modifier) {
                modifier.getClass();
                return this;
            }

            @Override
            public FunctionDeclaration.CopyBuilder markHidden() {
                return this;
            }

            @Override
            public FunctionDeclaration.CopyBuilder putUserData(CallableEntry.DataKey key, Object value) {
                key.getClass();
                return this;
            }

            @Override
            public FunctionDeclaration.CopyBuilder setOriginal(Message2 original) {
                return this;
            }

            @Override
            public FunctionDeclaration.CopyBuilder markSignatureChanged() {
                return this;
            }

            @Override
            public FunctionDeclaration.CopyBuilder setSynthesizedParameterNames(boolean value) {
                return this;
            }

            @Override
            public FunctionDeclaration.CopyBuilder setValueParameters(List list) {
                list.getClass();
                return this;
            }

            @Override
            public FunctionDeclaration.CopyBuilder setReturnType(TypeRef type) {
                type.getClass();
                return this;
            }

            @Override
            public FunctionDeclaration.CopyBuilder setName(NameSegment name) {
                name.getClass();
                return this;
            }

            @Override
            public FunctionDeclaration.CopyBuilder dropOriginalInContainer() {
                return this;
            }

            @Override
            public FunctionDeclaration.CopyBuilder setTypeParameters(List list) {
                list.getClass();
                return this;
            }

            @Override
            public FunctionDeclaration.CopyBuilder setVisibility(Visibility visibility) {
                visibility.getClass();
                return this;
            }

            @Override
            public FunctionDeclaration.CopyBuilder setSubstitution(TypeSubstitutionSet substitution) {
                substitution.getClass();
                return this;
            }

            @Override
            public FunctionDeclaration.CopyBuilder markCopyOverrides() {
                return this;
            }

            @Override
            public FunctionDeclaration.CopyBuilder setAnnotations(AnnotationSet annotations) {
                annotations.getClass();
                return this;
            }

            @Override
            public FunctionDeclaration.CopyBuilder setOwner(CopyableState owner) {
                owner.getClass();
                return this;
            }

            @Override
            public FunctionDeclaration.CopyBuilder setKind(Message2.Kind kind) {
                kind.getClass();
                return this;
            }

            @Override
            public FunctionDeclaration.CopyBuilder preserveSourceElement() {
                return this;
            }

            @Override
            public SimpleFunctionDeclaration build() {
                // Returns the enclosing declaration, not a new copy.
                return ErrorFunctionDescriptor.this;
            }
        };
    }
}
