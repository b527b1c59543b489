/*
 * SpecBase subclass whose constructor takes a SpecOwner and only runs the superclass constructor.
 */
package unnamed;

public final class OwnedSpec extends SpecBase {
    public OwnedSpec(SpecOwner owner) {
    }
}
