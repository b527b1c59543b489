/*
 * Helpers for type descriptors. describeSignature renders the serial name followed by each element
 * as "name: serialName", comma-separated inside parentheses, with no length limit. hashDescriptor
 * folds into one int, using multiplier 31, the serial name, the given parameter descriptors, and
 * the serial names and kinds of the descriptor's children.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.Arrays;
import java.util.Iterator;

public abstract class DescriptorHashing {

    public static final String describeSignature(TypeDescriptor descriptor) {
        return CollectionsKt.joinToString(MathUtils.range(0, descriptor.getElementsCount()), ", ",
                descriptor.getSerialName() + "(", ")", -1, "...", index -> formatParameter(descriptor, (Integer) index));
    }

    public static final int hashDescriptor(TypeDescriptor descriptor, TypeDescriptor[] parameterDescriptors) {
        int result = descriptor.getSerialName().hashCode() * 31 + Arrays.hashCode(parameterDescriptors);
        Iterable elements = DescriptorUtils.children(descriptor);
        Iterator iterator = elements.iterator();
        int kindsHash = 1;
        int namesHash = 1;
        while (iterator.hasNext()) {
            String name = ((TypeDescriptor) iterator.next()).getSerialName();
            namesHash = namesHash * 31 + (name != null ? name.hashCode() : 0);
        }
        // The children iterable is walked a second time here, so it must support repeated
        // iteration; a null name or kind contributes 0.
        for (TypeDescriptor element : (Iterable<TypeDescriptor>) elements) {
            DescriptorKind kind = element.getKind();
            kindsHash = kindsHash * 31 + (kind != null ? kind.hashCode() : 0);
        }
        return (result * 31 + namesHash) * 31 + kindsHash;
    }

    public static CharSequence formatParameter(TypeDescriptor descriptor, int index) {
        return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
    }
}
