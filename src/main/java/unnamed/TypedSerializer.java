/*
 * Passes the first class and the handlers to TypedBase and keeps the second class as valueClass.
 */
package unnamed;

public abstract class TypedSerializer extends TypedBase {

    public final Class valueClass;

    public TypedSerializer(final Class cls, final Class cls2, final TypeHandler... handlers) {
        super(cls, handlers);
        this.valueClass = cls2;
    }
}
