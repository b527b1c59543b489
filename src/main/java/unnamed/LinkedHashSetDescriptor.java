/*
 * Type descriptor wrapping an element descriptor and reporting the LinkedHashSet type name.
 */
package unnamed;

public final class LinkedHashSetDescriptor extends TypeBase {
    public LinkedHashSetDescriptor(ElementDescriptor eSerializer) {
        super(eSerializer, null);
    }

    @Override
    public String getTypeName() {
        return "kotlin.collections.LinkedHashSet";
    }
}
