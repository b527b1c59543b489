/*
 * Gives a signature object equality and hashing keyed on its descriptor. A descriptor counts as
 * comparable when it is neither an error type nor local. Comparable descriptors hash by qualified
 * name and are matched by the subclass's matchesOther; all others fall back to identity.
 * isSameSignature is a helper that compares two descriptors by name along their parent chains.
 */
package unnamed;

public abstract class AbstractMethodSignature implements Annotations {
    @Override
    public abstract SignatureDescriptor getDescriptor();

    /**
     * Memoized hash where 0 means not yet computed, so a result of 0 is recomputed on every call.
     */
    public int cachedHash;

    public abstract boolean matchesOther(SignatureDescriptor other);

    public final boolean isSameSignature(SignatureDescriptor first, SignatureDescriptor second) {
        // Null arguments throw NullPointerException here.
        first.getClass();
        second.getClass();
        if (!ObjectEquality.areEqual(first.getName(), second.getName())) {
            return false;
        } else {
            CopyableState next1 = first.getParent();
            CopyableState next2 = second.getParent();
            // Walk both parent chains in step until one of them ends.
            for (; next1 != null && next2 != null; next1 = next1.getParent(), next2 = next2.getParent()) {
                // A Header2 or RequestKey on either side ends the walk. A Header2 needs a Header2
                // opposite, and a RequestKey needs a RequestKey with an equal qualified name. If
                // either chain runs out first, the loop exits and the result is true.
                if (next1 instanceof Header2) {
                    return next2 instanceof Header2;
                }

                if (next2 instanceof Header2) {
                    return false;
                }

                if (next1 instanceof RequestKey) {
                    return next2 instanceof RequestKey
                            && ObjectEquality.areEqual(((RequestKey)next1).getQualifiedName(), ((RequestKey)next2).getQualifiedName());
                }

                if (next2 instanceof RequestKey) {
                    return false;
                }

                if (!ObjectEquality.areEqual(next1.getName(), next2.getName())) {
                    return false;
                }
            }

            return true;
        }
    }

    public final boolean isComparable(SignatureDescriptor descriptor) {
        return !ErrorTypeFactory.isError(descriptor) && !Descriptors.isLocal(descriptor);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Annotations)) {
            return false;
        } else if (other.hashCode() != this.hashCode()) {
            return false;
        } else if (((Annotations)other).getParameters().size() != this.getParameters().size()) {
            return false;
        } else {
            SignatureDescriptor descriptor1 = this.getDescriptor();
            SignatureDescriptor descriptor2 = ((Annotations)other).getDescriptor();
            if (descriptor2 == null) {
                return false;
            } else {
                // If either descriptor is not comparable the answer is false, so such instances
                // equal only themselves through the identity check above.
                return this.isComparable(descriptor1) && this.isComparable(descriptor2) ? this.matchesOther(descriptor2) : false;
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = this.cachedHash;
        if (hash != 0) {
            return hash;
        } else {
            SignatureDescriptor descriptor = this.getDescriptor();
            int computed = this.isComparable(descriptor) ? Descriptors.qualifiedName(descriptor).hashCode() : System.identityHashCode(this);
            this.cachedHash = computed;
            return computed;
        }
    }
}
