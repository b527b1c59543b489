/*
 * Type wrapper that forwards to a delegate type and builds a new type when nullability or
 * attributes change, returning itself when nothing differs.
 */
package unnamed;

public abstract class DelegatingType extends BaseType {
    public final ClassDescriptor delegate;

    public DelegatingType(ClassDescriptor delegate) {
        // getClass dereferences the argument, so a null delegate throws NullPointerException here.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public BaseBuilder withNullability(boolean z) {
        return replaceNullability(z);
    }

    @Override
    public BaseBuilder withAttributes(MemberScope kProperty1) {
        return replaceAttributes(kProperty1);
    }

    /**
     * A nullability change is applied to the delegate, and this type's attributes are reapplied to
     * the result, so attributes survive the change.
     */
    @Override
    public ClassDescriptor replaceNullability(boolean newNullability) {
        return newNullability == isMarkedNullable()
                ? this
                : this.getDelegate()
                        .replaceNullability(newNullability)
                        .replaceAttributes(this.getAttributes());
    }

    @Override
    public ClassDescriptor replaceAttributes(MemberScope memberScope) {
        memberScope.getClass();
        // Attributes are compared by identity, so an equal but distinct object still produces a
        // new AttributedType.
        return memberScope != this.getAttributes()
                ? new AttributedType(this, memberScope)
                : this;
    }

    @Override
    public ClassDescriptor getDelegate() {
        return this.delegate;
    }
}
