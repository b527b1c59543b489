/*
 * Copies an InputStream into a file through a 64 KiB buffer borrowed from a BufferPool and reports
 * whether the copy finished. Write or open failures are logged only at debug level and produce
 * false. The input stream is not closed here.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamEncoder implements FileEncoder<InputStream> {
    private static final String TAG = "StreamEncoder";

    public final BufferPool byteArrayPool;

    public StreamEncoder(BufferPool byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean encode(InputStream data, File file, Options2 options) {
        // Taken from the pool here and returned in the finally block on every path, including
        // failure.
        byte[] buffer = byteArrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = data.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            os.close();
            // Set only after every byte is written and the first close succeeds, so a failure
            // part-way through returns false.
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Closes the stream if it is still open after a failure; errors from this close are
            // discarded.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Ignored
                }
            }
            byteArrayPool.put(buffer);
        }
        return success;
    }
}
