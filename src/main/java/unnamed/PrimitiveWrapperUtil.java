/*
 * Key helpers. deserializeKey looks up the key manager registered for a key's type name and
 * primitive class and parses the payload with it, and unwrapPrimitiveClass asks the primitive
 * registry for a class's input class. The class also holds a logger, a concurrent cache map and a
 * fixed, read-only set of supported primitive classes.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.logging.Logger;

public abstract class PrimitiveWrapperUtil {
    public static final Logger LOGGER = Logger.getLogger(PrimitiveWrapperUtil.class.getName());
    public static final ConcurrentMap REGISTRY_CACHE = new ConcurrentHashMap<>();
    public static final Set SUPPORTED_KEY_TYPES;

    static {
        HashSet hashSet = new HashSet<>();
        hashSet.add(ByteTransformer.class);
        hashSet.add(CipherPrimitive.class);
        hashSet.add(Marker9.class);
        hashSet.add(SignerPrimitive.class);
        hashSet.add(DeterministicPrimitive.class);
        hashSet.add(MacPrimitive.class);
        hashSet.add(StreamingPrimitive.class);
        hashSet.add(VerifierPrimitive.class);
        hashSet.add(HybridPrimitive.class);
        // Wrapped as unmodifiable, so the supported classes cannot be added to or removed after
        // class initialisation.
        SUPPORTED_KEY_TYPES = Collections.unmodifiableSet(hashSet);
    }

    public static Object deserializeKey(SettingsMessage8 settingsMessage8, Class clazz) throws GeneralSecurityException {
        String name = settingsMessage8.getName();
        ByteString3 payload = settingsMessage8.getPayload();
        // Failures from the registry lookup or from parsing propagate as GeneralSecurityException.
        return KeyManagerRegistry.getInstance().managerFor(name, clazz).parseKey(payload);
    }

    public static Class unwrapPrimitiveClass(Class clazz) {
        try {
            return PrimitiveRegistry.getInstance().inputClassOf(clazz);
        }
        catch (GeneralSecurityException generalSecurityException) {
            return null;
        }
    }
}
