/*
 * Pairs a FeatureMarker with a TrackGroup2, passing index mapping and size through to the delegate
 * while resolving descriptors from the group.
 */
package unnamed;

public final class WrappedTrackSelection implements FeatureMarker {
    public final FeatureMarker delegate;
    public final TrackGroup2 group;

    public WrappedTrackSelection(FeatureMarker delegate, TrackGroup2 group) {
        this.delegate = delegate;
        this.group = group;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WrappedTrackSelection)) return false;
        WrappedTrackSelection wrappedTrackSelection = (WrappedTrackSelection) obj;
        if (!delegate.equals(wrappedTrackSelection.delegate)) return false;
        if (!group.equals(wrappedTrackSelection.group)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the group hash then the delegate hash, e.g. group 1 and delegate 2 give (527 +
        // 1) * 31 + 2 = 16370.
        return (((527 + group.hashCode()) * 31) + delegate.hashCode());
    }

    @Override
    public final int toGroupIndex(int i) {
        return delegate.toGroupIndex(i);
    }

    @Override
    public final int fromGroupIndex(int i) {
        return delegate.fromGroupIndex(i);
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final Descriptor getDescriptor(int i) {
        // The index is first translated by the delegate, so i counts within the selection, not
        // within the group.
        int index = delegate.toGroupIndex(i);
        return group.getDescriptor(index);
    }

    @Override
    public final TrackGroup2 getGroup() {
        return group;
    }
}
