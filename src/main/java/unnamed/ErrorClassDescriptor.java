/*
 * Builds a class descriptor for a name that could not be resolved: an open class with no source
 * element, whose members come from error scopes. The constructor creates one primary constructor.
 * Its return type is an error type, and its member scope is an error scope labeled with that
 * constructor's name; both are installed through initScopes. substitute returns the same instance
 * whatever the substitutor, and getMemberScope builds a fresh error scope labeled with the class
 * name and the substitution's text on every call.
 */
package unnamed;

import java.util.Collection;
import java.util.Objects;

/**
 * A class descriptor that represents an error type.
 * Used when a class cannot be resolved.
 */
public final class ErrorClassDescriptor extends ClassDescriptorBase {

    public ErrorClassDescriptor(NameSegment fqName) {
        super(ErrorTypeFactory.INSTANCE.getEmptyScope(), Objects.requireNonNull(fqName), ClassModifier.OPEN, DescriptorKind.CLASS, CollectionFactories.emptyList(), SourceElement.NONE, false, DefaultScope.DEFAULT);
        ErrorTypeFactory errorUtils = ErrorTypeFactory.INSTANCE;
        SourceElement source = SourceElement.NONE;

        // Primary constructor of the error class
        AnnotationSet classAnnotations = AnnotationSet.Companion.empty();
        boolean toggle = true;
        ConstructorDescriptor receiverParam = ConstructorDescriptor.create(this, classAnnotations, toggle, source);

        Collection emptyCollection = CollectionFactories.emptyList();
        VisibilitySet scopeCompat = VisibilitySet.DEFAULT_VISIBILITY;
        receiverParam.initialize(emptyCollection, scopeCompat);

        // Member scope of the error class
        ErrorScopeKind scopeKind = ErrorScopeKind.SCOPE_FOR_ERROR_CLASS;
        // The scope's two labels are the constructor's name and an empty string; getMemberScope
        // fills the second slot with the substitution's text instead.
        String[] args = new String[2];
        args[0] = receiverParam.getName().toString();
        args[1] = "";
        ErrorScope errorScope = errorUtils.createErrorScope(scopeKind, args);
        receiverParam.setReturnType(new ErrorType2(errorUtils.typeConstructorFor(ErrorTypeKind.ERROR_CLASS), errorScope, ErrorTypeKind.ERROR_CLASS, null, false, new String[0], 24, null));
        // Install the member scope, the constructors and the primary constructor
        initScopes(errorScope, SetBase.of(receiverParam), receiverParam);
    }

    @Override
    public ClassDescriptorView substitute(Substitutor substitutor) {
        // The descriptor has nothing to substitute, so it returns itself; the getClass() call only
        // rejects a null substitutor.
        substitutor.getClass(); // null check
        return this;
    }

    @Override
    public MemberScope getMemberScope(Substitution substitution, TypeRefiner typeRefiner) {
        substitution.getClass();
        typeRefiner.getClass();
        ErrorScopeKind scopeKind = ErrorScopeKind.SCOPE_FOR_ERROR_CLASS;
        String[] args = new String[2];
        args[0] = getName().toString();
        args[1] = substitution.toString();
        return ErrorTypeFactory.INSTANCE.createErrorScope(scopeKind, args);
    }

    @Override
    public String toString() {
        String result = getName().asString();
        result.getClass();
        return result;
    }
}
