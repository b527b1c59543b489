/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding. A random IV is placed
 * ahead of the ciphertext and the whole is Base64-encoded. One Cipher is created lazily and shared
 * by every instance, so each init and doFinal pair runs under a single static lock to keep calls
 * from interleaving on it. Each checked crypto failure is rethrown as AesCodecException.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCodec {
    /**
     * Shared across threads and instances; only getCipher assigns it, and only while holding
     * cipherLock.
     */
    public static Cipher cipher;
    public static final Object cipherLock = new Object();
    /**
     * Guards the shared cipher from init through doFinal and getIV, because another thread's init
     * would reset its state in the middle of an operation.
     */
    public static final Object encryptLock = new Object();

    public AesCodec(SecureRandom secureRandom) {
    }

    /**
     * Creates the cipher on the first call; every later call returns that same object.
     */
    public static final Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher instance;
        synchronized (cipherLock) {
            if (cipher == null) {
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            }
            instance = cipher;
        }
        return instance;
    }

    public final String encrypt(byte[] key, byte[] plaintext) throws AesCodecException {
        int keyLength = key.length;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            byte[] output = null;
            synchronized (encryptLock) {
                // Mode 1 is encryption; no IV is supplied, so the cipher generates a fresh one,
                // which getIV reads back below.
                getCipher().init(1, secretKeySpec, (SecureRandom) null);
                byte[] ciphertext = getCipher().doFinal(plaintext);
                byte[] iv = getCipher().getIV();
                // Example: a 5-byte plaintext pads to one 16-byte block, so with the 16-byte IV
                // the output is 32 bytes before Base64.
                int length = ciphertext.length + iv.length;
                ByteBuffer buffer = ByteBuffer.allocate(length);
                buffer.put(iv).put(ciphertext);
                ((Buffer) buffer).flip();
                output = new byte[length];
                buffer.get(output);
            }
            return Base64Utils2.encodeBase64(output, false);
        } catch (NoSuchAlgorithmException e) {
            throw new AesCodecException(this, e);
        } catch (InvalidKeyException e) {
            throw new AesCodecException(this, e);
        } catch (IllegalBlockSizeException e) {
            throw new AesCodecException(this, e);
        } catch (NoSuchPaddingException e) {
            throw new AesCodecException(this, e);
        } catch (BadPaddingException e) {
            throw new AesCodecException(this, e);
        }
    }

    public final byte[] decrypt(byte[] key, String encoded) throws AesCodecException {
        int keyLength = key.length;
        try {
            byte[] decoded = Base64Utils2.decodeBase64(encoded, false);
            // The first 16 bytes are the IV, so input of 16 bytes or fewer carries no ciphertext
            // and is rejected.
            if (decoded.length <= 16) {
                throw new AesCodecException(this);
            }
            ByteBuffer buffer = ByteBuffer.allocate(decoded.length);
            buffer.put(decoded);
            ((Buffer) buffer).flip();
            byte[] iv = new byte[16];
            byte[] payload = new byte[decoded.length - 16];
            buffer.get(iv);
            buffer.get(payload);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            synchronized (encryptLock) {
                // Mode 2 is decryption, using the IV split off the front; a wrong key or damaged
                // data usually shows up as BadPaddingException, which is wrapped below.
                getCipher().init(2, secretKeySpec, new IvParameterSpec(iv));
                payload = getCipher().doFinal(payload);
            }
            return payload;
        } catch (NoSuchAlgorithmException e) {
            throw new AesCodecException(this, e);
        } catch (InvalidKeyException e) {
            throw new AesCodecException(this, e);
        } catch (IllegalBlockSizeException e) {
            throw new AesCodecException(this, e);
        } catch (NoSuchPaddingException e) {
            throw new AesCodecException(this, e);
        } catch (BadPaddingException e) {
            throw new AesCodecException(this, e);
        } catch (InvalidAlgorithmParameterException e) {
            throw new AesCodecException(this, e);
        } catch (IllegalArgumentException e) {
            throw new AesCodecException(this, e);
        }
    }
}
