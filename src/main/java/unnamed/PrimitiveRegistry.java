/*
 * Static registry for key managers and primitives, with its key state kept in a
 * KeyRegistrySnapshot behind an AtomicReference. Registration methods are synchronized on the
 * class and do not modify the published snapshot in place: they copy it, register into the copy,
 * and then set the reference. newKey looks up the manager by type URL and refuses when the
 * snapshot disallows new keys for that type. getPrimitive resolves the typed manager for a type
 * URL and builds the primitive from the key bytes.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

public abstract class PrimitiveRegistry {

    public static final Logger logger = Logger.getLogger(PrimitiveRegistry.class.getName());
    public static final AtomicReference<KeyRegistrySnapshot> registry =
            new AtomicReference<>(new KeyRegistrySnapshot());
    public static final ConcurrentMap wrappers =
            new ConcurrentHashMap<>();

    /**
     * The primitive interface classes, fixed when the class loads and read-only afterwards.
     */
    public static final Set<Class<?>> supportedClasses;
    static {
        Set<Class<?>> s = new HashSet<>();

        s.add(AeadEncryptor.class);
        s.add(Decryptor.class);
        s.add(SignatureSigner.class);
        s.add(ByteTransform.class);
        s.add(CipherWrapper.class);
        s.add(SignatureVerifier.class);
        s.add(BlockCipherOperation.class);
        s.add(DeterministicAead.class);
        s.add(StreamingAead.class);
        supportedClasses = Collections.unmodifiableSet(s);
    }

    public static synchronized KeyData newKey(final SearchRequest keyTemplate) {
        try {
            // The two lookups read registry.get() separately, but writers hold the same class
            // lock, so the snapshot cannot change between them.
            final KeyManager manager =
                    registry.get().getUntypedKeyManager(keyTemplate.getTypeUrl());

            if (!registry.get().isNewKeyAllowed(keyTemplate.getTypeUrl())) {
                throw new GeneralSecurityException("newKey-operation not permitted for key type "
                        + keyTemplate.getTypeUrl());
            }

            return manager.newKey(keyTemplate.getValue());
        } catch (Throwable throwable) {
            // GeneralSecurityException and any other failure propagate unchanged, even though no
            // throws clause is declared.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns the primitive class registered for the given class, or {@code null}
     * if it cannot be resolved.
     */
    public static <P> Class<?> getPrimitiveClass(Class<P> classObject) {
        try {
            return PrimitiveCatalogue.getInstance().getPrimitiveClass(classObject);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    public static <P> P getPrimitive(KeyData key, Class<P> primitiveClass) throws GeneralSecurityException {
        return getPrimitiveFromKey(key.getTypeUrl(), key.getValueBytes(), primitiveClass);
    }

    public static <P> P getPrimitiveFromKey(final String typeUrl, final ByteInput value, final Class<P> classObject) throws GeneralSecurityException {
        // Not synchronized: it reads whichever snapshot is current, and the cast to P is
        // unchecked.
        return (P) registry.get().getKeyTypeManager(typeUrl, classObject).getPrimitive(value);
    }

    public static synchronized void registerKeyManager(
            final TypedSerializer keyManager, final KeyManagerEntry type, boolean isKeyWithLegacy) throws GeneralSecurityException {
        // Copy, register, then set: if registration throws, the set never runs and the earlier
        // snapshot stays published.
        KeyRegistrySnapshot newLifecycle = new KeyRegistrySnapshot(registry.get());
        newLifecycle.registerKeyManager(keyManager, type, isKeyWithLegacy);
        registry.set(newLifecycle);
    }

    public static synchronized void registerKeyTypeManager(KeyManagerEntry manager, boolean isNewKeyAllowed) throws GeneralSecurityException {
        KeyRegistrySnapshot newLifecycle = new KeyRegistrySnapshot(registry.get());
        newLifecycle.registerKeyTypeManager(manager, isNewKeyAllowed);
        registry.set(newLifecycle);
    }

    public static synchronized void registerCatalogue(final Catalogue catalog) throws GeneralSecurityException {
        // Catalogues go to the PrimitiveCatalogue singleton instead of the snapshot, but share the
        // class lock with the other writers.
        PrimitiveCatalogue.getInstance().register(catalog);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable without wrapping it.
        throw (T) thrown;
    }

}
