/*
 * Wraps another type descriptor and forwards every structural query to it: elements, names,
 * indices, annotations, kind, optional, inline and nullable flags. Only the serial name differs,
 * because it is extended with a suffix derived from the KClass. Equality depends on the wrapped
 * descriptor and the KClass, so two wrappers of the same descriptor for different classes stay
 * distinct.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.KClass;

public final class ContextualSerialDescriptor implements TypeDescriptor {
    public final TypeDescriptor original;
    public final KClass kClass;
    public final String serialName;

    public ContextualSerialDescriptor(TypeDescriptor original, KClass kClass) {
        this.original = original;
        this.kClass = kClass;
        // The name is computed once here: the original's serial name, then the result of
        // kClass.z() in angle brackets. For example, Foo with Bar gives Foo<Bar>.
        this.serialName = original.getSerialName() + "<" + this.kClass.z() + ">";
    }

    @Override
    public List getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override
    public TypeDescriptor getElementDescriptor(int index) {
        return this.original.getElementDescriptor(index);
    }

    @Override
    public int getElementIndex(String name) {
        return this.original.getElementIndex(name);
    }

    @Override
    public String getElementName(int index) {
        return this.original.getElementName(index);
    }

    @Override
    public int getElementsCount() {
        return this.original.getElementsCount();
    }

    @Override
    public SearchState getKind() {
        return this.original.getKind();
    }

    @Override
    public String getSerialName() {
        return this.serialName;
    }

    @Override
    public boolean isElementOptional(int index) {
        return this.original.isElementOptional(index);
    }

    @Override
    public boolean isInline() {
        return this.original.isInline();
    }

    @Override
    public boolean isNullable() {
        return this.original.isNullable();
    }

    @Override
    public List getElementAnnotations(int index) {
        return this.original.getElementAnnotations(index);
    }

    public boolean equals(Object other) {
        // Anything that is not this type, null included, is unequal.
        ContextualSerialDescriptor that = other instanceof ContextualSerialDescriptor ? (ContextualSerialDescriptor) other : null;
        if (that == null) return false;

        if (!ObjectEquality.isEqual(this.original, that.original)) return false;
        return ObjectEquality.isEqual(that.kClass, this.kClass);
    }

    public int hashCode() {
        // Hashes the KClass and the derived name rather than the original itself; equal wrappers
        // share both, because the name comes from the original and the KClass.
        return this.kClass.hashCode() * 31 + this.getSerialName().hashCode();
    }

    public String toString() {
        return "ContextDescriptor(kClass: " + this.kClass + ", original: " + this.original + ')';
    }
}
