/*
 * Adapter exception with code 3 and a fixed message, and the error argument is not used.
 */
package unnamed;

public final class MediationAdapterInstantiationException extends AdapterException {
    public MediationAdapterInstantiationException(String error) {
        super(3, "Unable to instantiate mediation adapter class.");
    }
}
