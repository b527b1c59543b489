/*
 * Registers a singleton wrapper that turns a primitive set with a primary entry into a
 * WrappedPrimitive. Primitive serves as both the primitive and the wrapper class.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;

public final class PrimaryPrimitiveWrapper implements PrimitiveSetWrapper {
    public static final PrimaryPrimitiveWrapper INSTANCE = new PrimaryPrimitiveWrapper();

    public static void register() throws GeneralSecurityException {
        PrimitiveRegistry.registerCatalogue(INSTANCE);
    }

    @Override
    public Class getPrimitiveClass() {
        return Primitive.class;
    }

    @Override
    public Class getWrapperClass() {
        return Primitive.class;
    }

    @Override
    public Object wrapPrimitiveSet(PrimitiveSetView primitiveSet) {
        if (primitiveSet.getPrimary() != null) {
            Iterator it = primitiveSet.getAll().iterator();
            // The loop only casts each entry's primitive, so a non-Primitive entry throws
            // ClassCastException before any wrapper is built.
            while (it.hasNext()) {
                for (PrimitiveEntry primitiveEntry : (List<PrimitiveEntry>) it.next()) {
                    // every entry must hold the wrapped primitive type
                    Primitive primitive = (Primitive) primitiveEntry.getPrimitive();
                }
            }
            return new WrappedPrimitive(primitiveSet, null);
        }
        // Reached only when getPrimary() is null.
        Errors.fail("no primary in primitive set");
        return null;
    }
}
