/*
 * Registers a wrapper that combines a set of keyed entries into one ByteCipher. Encryption uses
 * the primary entry and puts its prefix in front of the ciphertext. Decryption splits off a 5-byte
 * prefix and tries each entry stored under that prefix. It then tries every raw entry on the whole
 * input and fails only when no entry succeeds.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class EncryptionKeyManager implements PrimitiveAdapter {

    public static final Logger logger;

    static {
        logger = Logger.getLogger(EncryptionKeyManager.class.getName());
    }

    public static Logger getLogger() {
        return logger;
    }

    public static void register() throws GeneralSecurityException {
        WrapperRegistry.register(new EncryptionKeyManager());
    }

    /**
     * The primitive class and the input class are the same, so the wrapper turns ByteCipher
     * entries into a single ByteCipher.
     */
    @Override
    public Class getPrimitiveClass() {
        return ByteCipher.class;
    }

    @Override
    public Class getInputClass() {
        return ByteCipher.class;
    }

    @Override
    public ByteCipher wrap(KeyEntries entries) {
        return new CiphertextDecrypter(entries);
    }

    public static class CiphertextDecrypter implements ByteCipher {

        public KeyEntries keysetHandle;

        public CiphertextDecrypter(KeyEntries entries) {
            keysetHandle = entries;
        }

        @Override
        public byte[] decrypt(byte[] bArr, byte[] bArr2) {
            byte[] bArrCopyOfRange;
            byte[] bArrCopyOfRange2;
            List listC;
            int length;
            // Inputs of 5 bytes or fewer skip the prefix lookup and go straight to the raw
            // entries. For example, a 40-byte input splits into bytes 0 to 4 as the prefix and 35
            // bytes of payload.
            if (bArr.length > 5) {
                bArrCopyOfRange = Arrays.copyOfRange(bArr, 0, 5);
                bArrCopyOfRange2 = Arrays.copyOfRange(bArr, 5, bArr.length);
                listC = keysetHandle.getByPrefix(bArrCopyOfRange);
                length = listC.size();
                for (int i = 0; i < length; i++) {
                    try {
                        // The first entry that decrypts wins. A failure is logged, and the next
                        // entry under the same prefix is tried.
                        return (byte[]) ((ByteCipher)((KeyEntries.Entry)listC.get(i)).getPrimitive()).decrypt(bArrCopyOfRange2, bArr2);
                    } catch (GeneralSecurityException e) {
                        EncryptionKeyManager.getLogger().info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
                    }
                }
            }
            // Raw entries receive the whole input, including the bytes that were treated as a
            // prefix above. Their failures are not logged.
            listC = keysetHandle.getRawEntries();
            length = listC.size();
            for (int i = 0; i < length; i++) {
                try {
                    return (byte[]) ((ByteCipher)((KeyEntries.Entry)listC.get(i)).getPrimitive()).decrypt(bArr, bArr2);
                } catch (GeneralSecurityException e) {}
            }
            // Reached only when every attempt threw. The null return follows only if Errors2.fail
            // returns normally.
            Errors2.fail("decryption failed");
            return null;
        }

        @Override // unnamed.ByteCipher
        public byte[] encrypt(byte[] bArr, byte[] bArr2) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            // The output is the primary's prefix followed by its ciphertext, which is the layout
            // that decrypt splits apart. The second argument passes through to the entry
            // unchanged, as it does in decrypt.
            return ByteUtil.concat(keysetHandle.getPrimary().getPrefix(), (byte[]) ((ByteCipher)(keysetHandle.getPrimary().getPrimitive())).encrypt(bArr, bArr2));
        }
    }
}
