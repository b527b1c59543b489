package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class ErrorTypeFactory {
    public static final ErrorTypeFactory INSTANCE = new ErrorTypeFactory();
    public static final Header2 EMPTY_SCOPE = ErrorModule.INSTANCE;
    public static final ErrorClassDescriptor UNKNOWN_CLASS_TYPE = new ErrorClassDescriptor(Objects.requireNonNull(NameFactory.special(String.format(ErrorEntityKind.ERROR_CLASS.getDebugText(),
            Arrays.copyOf(new Object[]{"unknown class"}, 1)))));
    public static final KotlinType CYCLIC_SUPERTYPES_TYPE = errorTypeFor(ErrorTypeKind.CYCLIC_SUPERTYPES);
    public static final KotlinType ERROR_PROPERTY_TYPE = errorTypeFor(ErrorTypeKind.ERROR_PROPERTY_TYPE);
    public static final DescriptorEntry DEFAULT_ERROR_SCOPE = new ErrorDescriptorEntry();
    public static final Set DEFAULT_ERROR_SCOPES = SetUtils.setOf(ErrorTypeFactory.DEFAULT_ERROR_SCOPE);

    public final ErrorType2 createErrorTypeWithDescriptor(ErrorTypeKind kind, Annotations classifier, String... args) {
        kind.getClass();
        classifier.getClass();
        args.getClass();
        return createErrorTypeWithConstructor(kind, CollectionsKt.emptyList(), classifier, Arrays.copyOf(args, args.length));
    }

    public final ErrorTypeConstructor createErrorClassifier(ErrorTypeKind kind, String... args) {
        kind.getClass();
        args.getClass();
        return new ErrorTypeConstructor(kind, Arrays.copyOf(args, args.length));
    }

    public final ErrorType2 createErrorTypeWithConstructor(ErrorTypeKind kind, List list, Annotations classifier, String... args) {
        kind.getClass();
        list.getClass();
        classifier.getClass();
        args.getClass();
        return new ErrorType2(classifier, createDefaultErrorScope(ErrorScopeKind.ERROR_TYPE_SCOPE, classifier.toString()), kind, list, false, Arrays.copyOf(args, args.length));
    }

    public final ErrorType2 createErrorTypeWithScope(ErrorTypeKind kind, List list, String... args) {
        kind.getClass();
        list.getClass();
        args.getClass();
        return createErrorTypeWithConstructor(kind, list, createErrorClassifier(kind, Arrays.copyOf(args, args.length)), Arrays.copyOf(args, args.length));
    }

    public static final ErrorScope createErrorScope(ErrorScopeKind kind, boolean throwing, String... args) {
        kind.getClass();
        args.getClass();
        if (throwing) {
            return new ThrowingErrorScope(kind, Arrays.copyOf(args, args.length));
        }
        return new ErrorScope(kind, Arrays.copyOf(args, args.length));
    }

    public static final ErrorScope createDefaultErrorScope(ErrorScopeKind kind, String... args) {
        kind.getClass();
        args.getClass();
        return createErrorScope(kind, false, Arrays.copyOf(args, args.length));
    }

    public final ErrorClassDescriptor getUnknownClassType() {
        return UNKNOWN_CLASS_TYPE;
    }

    public final Header2 getEmptyScope() {
        return EMPTY_SCOPE;
    }

    public final Set getErrorScopes() {
        return DEFAULT_ERROR_SCOPES;
    }

    public final KotlinType getErrorPropertyType() {
        return ERROR_PROPERTY_TYPE;
    }

    public final KotlinType getCyclicSupertypesType() {
        return CYCLIC_SUPERTYPES_TYPE;
    }

    public final boolean isErrorClass(CopyableState vw) {
        return vw instanceof ErrorClassDescriptor;
    }

    public final String getDebugMessage(KotlinType type) {
        type.getClass();
        TypeChecks.requireErrorType(type);
        Annotations constructor = type.getConstructor();
        constructor.getClass();
        return ((ErrorTypeConstructor) constructor).getArgument(0);
    }

    public static final ErrorType2 errorTypeFor(ErrorTypeKind kind, String... args) {
        kind.getClass();
        args.getClass();
        return INSTANCE.createErrorTypeWithScope(kind, CollectionsKt.emptyList(), Arrays.copyOf(args, args.length));
    }

    public static final boolean isUnresolvedType(CopyableState vw) {
        if (vw != null) {
            ErrorTypeFactory factory = ErrorTypeFactory.INSTANCE;
            if (factory.isErrorClass(vw) || factory.isErrorClass(vw.freeze()) || vw == EMPTY_SCOPE) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isUninferredTypeVariable(KotlinType type) {
        if (type == null) {
            return false;
        }
        Annotations constructor = type.getConstructor();
        return constructor instanceof ErrorTypeConstructor && ((ErrorTypeConstructor) constructor).getKind() == ErrorTypeKind.UNINFERRED_TYPE_VARIABLE;
    }
}
