package unnamed;

import java.security.GeneralSecurityException;

/**
 * Creates a key holder from a key format.
 */
public interface KeyFactory2 {
    /**
     * Creates a new DataHolder2 from the given key format and returns it.
     */
    DataHolder2 create(zmq keyFormat) throws GeneralSecurityException;
}
