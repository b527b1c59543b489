/*
 * Gives each calling thread its own Cipher from a shared ThreadLocal, whose initial value comes
 * from CipherThreadLocal2.
 */
package unnamed;

import javax.crypto.Cipher;

public abstract class ThreadLocalCipher {
    public static final ThreadLocal cipherHolder = new CipherThreadLocal2();

    public static Cipher getCipher() {
        return (Cipher) cipherHolder.get();
    }
}
