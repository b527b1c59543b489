/*
 * Wraps a SerialDescriptor to describe its nullable form. The serial name gets a trailing question
 * mark and isNullable always reports true. Kind, element count, element names, element
 * descriptors, optionality and annotations all come from the wrapped descriptor. The nullable name
 * and the element name set are computed once in the constructor.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class NullableDescriptor implements SerialDescriptor, Nullable2 {

    public final SerialDescriptor delegate;
    public final String nullableName;
    public final Set<String> elementNames;

    public NullableDescriptor(SerialDescriptor serialDescriptor) {

        this.delegate = serialDescriptor;
        // For example, a delegate named Point yields Point?.
        this.nullableName = serialDescriptor.getSerialName() + '?';
        this.elementNames = SerialNames.collectNames(serialDescriptor);

    }

    /**
     * Equality and hashing depend only on the delegate, so wrappers of equal descriptors compare
     * equal.
     */
    public boolean equals(Object other) {
        return this == other || other instanceof NullableDescriptor && (ObjectEquality.areEqual(this.delegate, ((NullableDescriptor) other).delegate));
    }

    public int hashCode() {
        return this.delegate.hashCode() * 31;
    }

    public String toString() {
        // Uses the delegate's toString rather than its serial name, so it can differ from
        // getSerialName.
        return this.delegate + "?";
    }

    public final SerialDescriptor getOriginal() {
        return this.delegate;
    }

    public SearchState getKind() {
        return this.delegate.getKind();
    }

    public String getSerialName() {
        return this.nullableName;
    }

    public boolean isNullable() {
        return true;
    }

    public boolean isInline() {
        return this.delegate.isInline();
    }

    public int getElementsCount() {
        return this.delegate.getElementsCount();
    }

    public SerialDescriptor getElementDescriptor(int i) {
        return this.delegate.getElementDescriptor(i);
    }

    public boolean isElementOptional(int i) {
        return this.delegate.isElementOptional(i);
    }

    public String getElementName(int i) {
        return this.delegate.getElementName(i);
    }

    public int getElementIndex(String str) {
        // A null name throws NullPointerException before the call is delegated.
        str.getClass();
        return this.delegate.getElementIndex(str);
    }

    public List getAnnotations() {
        return this.delegate.getAnnotations();
    }

    public List getElementAnnotations(int i) {
        return this.delegate.getElementAnnotations(i);
    }

    public Set<String> getElementNames() {
        return this.elementNames;
    }
}
