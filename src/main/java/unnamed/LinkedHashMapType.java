/*
 * Describes a Kotlin LinkedHashMap type from its key and value descriptors under a fixed type
 * name.
 */
package unnamed;

public final class LinkedHashMapType extends MapDescriptorBase {
    public LinkedHashMapType(TypeDescriptor keyDesc, TypeDescriptor valueDesc) {
        super("kotlin.collections.LinkedHashMap", keyDesc, valueDesc, null);
    }
}
