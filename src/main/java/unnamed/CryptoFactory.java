/*
 * Creates JCA engine objects by algorithm name, with each nested class covering one engine type.
 * If a Provider is given, it is asked directly. When provider is null, the standard lookup is used
 * instead, which picks the first installed provider that supports the algorithm. An unknown name
 * raises NoSuchAlgorithmException from the underlying getInstance call.
 */
package unnamed;

import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

public interface CryptoFactory {
    /**
     * The declared return type is Object so one interface can serve every engine type; each
     * implementation narrows it to its own engine class.
     */
    Object create(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;

    public static class MessageDigestFactory implements CryptoFactory {
        @Override
        public MessageDigest create(String str, Provider provider) throws NoSuchAlgorithmException {
            return provider == null ? MessageDigest.getInstance(str) : MessageDigest.getInstance(str, provider);
        }
    }

    public static class KeyFactoryProvider implements CryptoFactory {
        @Override
        public KeyFactory create(String str, Provider provider) throws NoSuchAlgorithmException {
            return provider == null ? KeyFactory.getInstance(str) : KeyFactory.getInstance(str, provider);
        }
    }

    public static class KeyPairGeneratorFactory implements CryptoFactory {
        @Override
        public KeyPairGenerator create(String str, Provider provider) throws NoSuchAlgorithmException {
            return provider == null ? KeyPairGenerator.getInstance(str) : KeyPairGenerator.getInstance(str, provider);
        }
    }

    public static class KeyAgreementFactory implements CryptoFactory {
        @Override
        public KeyAgreement create(String str, Provider provider) throws NoSuchAlgorithmException {
            return provider == null ? KeyAgreement.getInstance(str) : KeyAgreement.getInstance(str, provider);
        }
    }

    public static class CipherFactory implements CryptoFactory {
        @Override
        public Cipher create(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
            // The string here is a full transformation such as AES/CBC/PKCS5Padding, so an
            // unsupported padding part can also raise NoSuchPaddingException.
            return provider == null ? Cipher.getInstance(str) : Cipher.getInstance(str, provider);
        }
    }

    /**
     * Produces Signature engines, using the same null-provider rule as its siblings.
     */
    public static class BoundaryFrame implements CryptoFactory {
        @Override
        public Signature create(String str, Provider provider) throws NoSuchAlgorithmException {
            return provider == null ? Signature.getInstance(str) : Signature.getInstance(str, provider);
        }
    }

    public static class MacFactory implements CryptoFactory {
        @Override
        public Mac create(String str, Provider provider) throws NoSuchAlgorithmException {
            return provider == null ? Mac.getInstance(str) : Mac.getInstance(str, provider);
        }
    }
}
