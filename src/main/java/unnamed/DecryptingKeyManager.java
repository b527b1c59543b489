/*
 * Registers a wrapper that turns a Keyset into one CipherPrimitive. PrefixDecryptor holds the
 * keyset and picks keys from it on every call. Decryption first strips a 5-byte prefix and tries
 * the entries matching it, then tries every entry on the unsplit input, and ends in Checks.fail.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * Wraps a keyset into a single {@link CipherPrimitive}: encryption uses the primary key and
 * prepends its prefix, decryption looks up keys by the ciphertext prefix first.
 */
public class DecryptingKeyManager implements PrimitiveWrapper {
    /**
     * Shared by every PrefixDecryptor to log keys whose prefix matched but whose decryption
     * failed.
     */
    public static final Logger logger = Logger.getLogger(DecryptingKeyManager.class.getName());

    public static Logger getLogger() {
        return logger;
    }


    /** Registers a {@code DecryptingKeyManager}. */
    public static void register() throws GeneralSecurityException {
        Registry.register(new DecryptingKeyManager());
    }

    @Override
    public Class getInputPrimitiveClass() {
        // Input and output classes are both CipherPrimitive, so the wrapper consumes and produces
        // the same type.
        return CipherPrimitive.class;
    }

    @Override
    public Class getPrimitiveClass() {
        return CipherPrimitive.class;
    }


    @Override
    public CipherPrimitive getPrimitive(Keyset keyset) {
        // Each call builds a new decryptor that holds the keyset reference.
        return new PrefixDecryptor(keyset);
    }

    public static class PrefixDecryptor implements CipherPrimitive {
        public final Keyset keyset;

        public PrefixDecryptor(Keyset keyset) {
            this.keyset = keyset;
        }

        @Override
        public byte[] encrypt(byte[] plaintext, final byte[] associatedData) throws GeneralSecurityException {
            // Output is the primary prefix followed by the primary's ciphertext. Decrypt assumes a
            // 5-byte prefix, so a 5-byte prefix plus a 28-byte body gives 33 bytes, split back at
            // index 5.
            return ByteUtil.concat(
                    this.keyset.getPrimary().getPrefix(),
                    ((CipherPrimitive)this.keyset.getPrimary().getPrimitive()).encrypt(plaintext, associatedData)
            );
        }

        @Override
        public byte[] decrypt(byte[] ciphertext, final byte[] associatedData) {
            // Strictly more than 5 bytes are needed, so at least one body byte remains after the
            // split; input of 5 bytes or fewer goes straight to the fallback loop.
            if (ciphertext.length > 5) {
                byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
                byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
                for (Keyset.KeysetEntry entry : this.keyset.getEntriesForPrefix(prefix)) {
                    try {
                        // The first matching entry that decrypts wins; a failure is logged and the
                        // next matching entry is tried.
                        return ((CipherPrimitive) entry.getPrimitive()).decrypt(ciphertextNoPrefix, associatedData);
                    } catch (GeneralSecurityException e) {
                        DecryptingKeyManager.getLogger().info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
                    }
                }
            }
            // fall back to trying every key on the whole ciphertext
            for (Keyset.KeysetEntry entry : this.keyset.getAllEntries()) {
                try {
                    // Entries already tried with the prefix removed are tried again here on the
                    // full input, and their errors are not logged.
                    return ((CipherPrimitive) entry.getPrimitive()).decrypt(ciphertext, associatedData);
                } catch (GeneralSecurityException ignored) {
                }
            }
            // nothing works.
            Checks.fail("decryption failed");
            // Reached only if Checks.fail returns without throwing, in which case the caller
            // receives null.
            return null;
        }
    }
}
