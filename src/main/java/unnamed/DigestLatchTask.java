/*
 * Installs an MD5 MessageDigest into DigestHolder, then releases the digestReady latch.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestLatchTask implements Runnable {
    public DigestLatchTask(final DigestOwner owner) {
    }

    @Override
    public final void run() {
        try {
            DigestHolder.setDigest(MessageDigest.getInstance("MD5"));
        } catch (final NoSuchAlgorithmException e) {
            // Ignored.
        } finally {
            // Counting down in finally releases waiting threads even when MD5 is unavailable and
            // no digest was set.
            DigestHolder.digestReady.countDown();
        }
    }
}
