/*
 * Receives the checksums Android reports for an APK and gives the callback the whole-file SHA-256
 * as a hex string, or null when there is none.
 */
package unnamed;

import android.content.pm.ApkChecksum;
import android.content.pm.Checksum;
import android.content.pm.PackageManager.OnChecksumsReadyListener;

import java.util.List;

public final class ApkChecksumListener implements OnChecksumsReadyListener {

    public final ChecksumCallback callback;

    public ApkChecksumListener(ChecksumCallback callback) {
        this.callback = callback;
    }

    public void onChecksumsReady(List<ApkChecksum> checksums) {
        if (checksums == null) {
            callback.complete(null);
            return;
        }

        try {
            for (ApkChecksum checksum : checksums) {
                // Only the first whole-file SHA-256 entry is used; other checksum types are
                // skipped.
                if (checksum.getType() == Checksum.TYPE_WHOLE_SHA256) {
                    String hex = HexUtils.bytesToHex(checksum.getValue());
                    callback.complete(hex);
                    return;
                }
            }
            callback.complete(null);

        } catch (Throwable throwable) {
            // Any exception while reading or converting a value still gives the callback an answer
            // of null.
            callback.complete(null);
        }
    }
}
