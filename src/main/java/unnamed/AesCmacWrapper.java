/*
 * Keeps the given RequestOptions only when FipsMode.isCompatible(1) holds; otherwise the
 * constructor calls Errors2.fail and no instance is built.
 */
package unnamed;

public final class AesCmacWrapper implements CmacPrimitive {

    public final RequestOptions primitive;

    public AesCmacWrapper(RequestOptions primitive) {

            super();
            if (FipsMode.isCompatible(1)) {
                this.primitive = primitive;
            } else {
                Errors2.fail("Can not use AES-CMAC in FIPS-mode.");
                throw null;
            }
        }
}
