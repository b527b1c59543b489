/*
 * Creates an MD5 MessageDigest, stores it in Md5DigestHolder and then counts down that holder's
 * latch so threads waiting on it can go on.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5WarmupTask implements Runnable {
    public Md5WarmupTask(Md5WarmupTag tag) {
    }

    @Override
    public final void run() {
        // Waiters are released whether or not MD5 is available.
        try {
            Md5DigestHolder.setDigest(MessageDigest.getInstance("MD5"));
        } catch (NoSuchAlgorithmException unused) {
        } catch (Throwable t) {
            Md5DigestHolder.digestLatch.countDown();
            throw t;
        }
        Md5DigestHolder.digestLatch.countDown();
    }
}
