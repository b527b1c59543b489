/*
 * Answers questions about Kotlin inline and multi-field value classes from compiler descriptors
 * and types. A class counts as one kind or the other by the marker type of its MediaConfig source,
 * and the underlying name and type come from ClassInfoResolver. Type-based checks first take the
 * type's declaration descriptor; a missing descriptor gives false, and one that is not a
 * MediaConfig gives false or null.
 */
package unnamed;

public abstract class InlineClassUtils {
    /**
     * Qualified names of the JvmInline and JvmName annotations, with a class identifier for
     * JvmInline built as a top-level class.
     */
    public static final QualifiedName jvmInlineFqName = new QualifiedName("kotlin.jvm.JvmInline");
    public static final ClassIdentifier jvmInlineClassId = ClassIdentifier.Companion.topLevel(jvmInlineFqName);
    public static final QualifiedName jvmNameFqName = new QualifiedName("kotlin.jvm.JvmName");

    public static final boolean isInlineClassDescriptor(CopyableState receiver) {
        return receiver instanceof MediaConfig && ((MediaConfig) receiver).getSource() instanceof InlineClassMarker;
    }

    public static final boolean isInlineClassType(KotlinType receiver) {
        Classifier declarationDescriptor = receiver.getConstructor().getDeclarationDescriptor();
        return declarationDescriptor != null && isInlineClassDescriptor(declarationDescriptor);
    }

    public static final boolean isMultiFieldValueClassDescriptor(CopyableState receiver) {
        return receiver instanceof MediaConfig && ((MediaConfig) receiver).getSource() instanceof MultiFieldClassMarker;
    }

    /**
     * Returns true only for a member with no extension receiver and no value parameters whose name
     * matches the underlying name of its containing inline class. Anything else, including a
     * container that is not a MediaConfig, gives false.
     */
    public static final boolean isUnderlyingPropertyOfInlineClass(TypedExpression receiver) {
        if (receiver.getExtensionReceiver() == null && receiver.getValueParameters().isEmpty()) {
            CopyableState containingDeclaration = receiver.getContainingDeclaration();
            if (!(containingDeclaration instanceof MediaConfig)) {
                containingDeclaration = null;
            }
            MediaConfig owner = (MediaConfig) containingDeclaration;
            InlineClassMarker representation = owner != null ? ClassInfoResolver.resolveInfo(owner) : null;
            if (Equality.areEqual(representation != null ? representation.getUnderlyingName() : null, receiver.getName())) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isValueClassDescriptor(CopyableState receiver) {
        return isInlineClassDescriptor(receiver) || isMultiFieldValueClassDescriptor(receiver);
    }

    public static final boolean isNonNullMultiFieldValueType(KotlinType receiver) {
        Classifier declarationDescriptor = receiver.getConstructor().getDeclarationDescriptor();
        // A nullable type gives false even when its class is a multi-field value class.
        return declarationDescriptor != null && isMultiFieldValueClassDescriptor(declarationDescriptor) && !TypeNullability.INSTANCE.isNullable(receiver);
    }

    /**
     * Returns null when the descriptor is not a MediaConfig or ClassInfoResolver gives no
     * representation; otherwise it returns the representation's underlying type cast to
     * SimpleKotlinType.
     */
    public static final KotlinType getInlineClassUnderlyingType(KotlinType receiver) {
        Classifier declarationDescriptor = receiver.getConstructor().getDeclarationDescriptor();
        if (!(declarationDescriptor instanceof MediaConfig)) {
            declarationDescriptor = null;
        }
        MediaConfig owner = (MediaConfig) declarationDescriptor;
        InlineClassMarker representation = owner != null ? ClassInfoResolver.resolveInfo(owner) : null;
        if (representation != null) {
            return (SimpleKotlinType) representation.getUnderlyingType();
        }
        return null;
    }
}
