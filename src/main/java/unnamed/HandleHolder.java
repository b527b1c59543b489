/*
 * An immutable holder that wraps a single ObjectHandle in a final field.
 */
package unnamed;

public final class HandleHolder {

    public final ObjectHandle handle;

    public HandleHolder(ObjectHandle handle) {
        this.handle = handle;
    }
}
