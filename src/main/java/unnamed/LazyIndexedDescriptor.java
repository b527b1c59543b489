/*
 * Descriptor whose kind is always the Loading state and whose element descriptors are built
 * lazily. On the first access, each element i gets an object-kind descriptor with no children,
 * named as the serial name, a dot and element name i. Equality, hashing and the string form all
 * depend only on the serial name and the element names, never on the built element descriptors.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;

public final class LazyIndexedDescriptor extends GeneratedDescriptor {

    public final SearchState kind = SearchState.Loading.INSTANCE;

    public final Lazy elements;

    public LazyIndexedDescriptor(String name, final int elementsCount) {
        super(name, null, elementsCount, 2, null);
        // Runs on the first getElements call, and the Lazy keeps the result for later calls.
        this.elements = LazyFactory.create(() -> {
            return LazyIndexedDescriptor.createElements(elementsCount, name, this);
        });
    }

    public static Descriptor[] createElements(int elementsCount, String name, LazyIndexedDescriptor descriptor) {
        Descriptor[] descriptors = new Descriptor[elementsCount];
        for (int i = 0; i < elementsCount; i++) {
            // For example, the name Color with elements Red and Green yields descriptors named
            // Color.Red and Color.Green.
            descriptors[i] = DescriptorBuilders.buildDescriptor(name + '.' + descriptor.getElementName(i), DescriptorKind.ObjectKind.INSTANCE, new Descriptor[0], null, 8, null);
        }
        return descriptors;
    }

    @Override
    public Descriptor getElementDescriptor(int index) {
        // An index outside 0 to elementsCount minus 1 throws ArrayIndexOutOfBoundsException.
        return getElements()[index];
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Any Descriptor counts as equal, not only this class, if its kind is the same Loading
        // instance, its serial name matches and its cached element names are equal.
        if (!(other instanceof Descriptor) || ((Descriptor) other).getKind() != SearchState.Loading.INSTANCE || !Equality.areEqual(getSerialName(), ((Descriptor) other).getSerialName()) || !Equality.areEqual(DescriptorCache.cachedNames(this), DescriptorCache.cachedNames((Descriptor) other))) {
            return false;
        }
        return true;
    }

    @Override
    public SearchState getKind() {
        return this.kind;
    }

    @Override
    public int hashCode() {
        int result = getSerialName().hashCode();
        // Starts at 1 and folds in each name times 31, with null names counting as 0, so equal
        // name sequences give equal hashes.
        int i = 1;
        for (String element : (Iterable<String>) DescriptorElements.names(this)) {
            i = (i * 31) + (element != null ? element.hashCode() : 0);
        }
        return (result * 31) + i;
    }

    @Override
    public String toString() {
        // Output looks like Color(Red, Green). The limit -1 means every name is printed.
        return CollectionsKt.joinToString(DescriptorElements.names(this), ", ", getSerialName() + '(', ")", -1, "...", null);
    }

    public final Descriptor[] getElements() {
        return (Descriptor[]) this.elements.getValue();
    }
}
