/*
 * Type descriptor whose name is the element descriptor's name plus "Array", e.g. "Int" becomes
 * "IntArray".
 */
package unnamed;

public final class ArrayTypeName extends TypeBase {
    public final String arrayTypeName;

    public ArrayTypeName(SerialDescriptor serialDescriptor) {
        super(serialDescriptor, null);
        this.arrayTypeName = serialDescriptor.getName() + "Array";
    }

    @Override
    public String getTypeName() {
        return this.arrayTypeName;
    }
}
