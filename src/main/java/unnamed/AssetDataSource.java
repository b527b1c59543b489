/*
 * Streams the bytes of an application asset as a data source. open turns the request URI into an
 * asset path, skips to the requested position and sets how many bytes may be read; read draws from
 * the stream while counting down that budget; close releases the stream. Base-class listener calls
 * bracket the transfer: initializing before the asset opens, started once it is open, a byte count
 * per read, and ended on close.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetDataSource extends AbstractTransferNotifier {

    public Uri uri;

    public InputStream inputStream;

    /**
     * Bytes still allowed to be read; -1 means the length is unknown and reads stop only at the
     * stream's end.
     */
    public long bytesRemaining;

    /**
     * True only between a successful open and the next close, so transferEnded fires once per
     * opened transfer.
     */
    public boolean opened;

    public final AssetManager assetManager;

    public AssetDataSource(Context context) {
        super(false);
        this.assetManager = context.getAssets();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws DataReadException {
        // A zero-length request returns 0 at once, without checking for end of data.
        if (length == 0) {
            return 0;
        }
        long remaining = this.bytesRemaining;
        if (remaining != 0L) {
            int bytesRead;
            try {
                // Caps the read at the remaining budget: with 10 bytes left and length 4096, the
                // stream is asked for at most 10.
                int toRead = remaining != -1L ? (int) Math.min(remaining, length) : length;
                InputStream stream = this.inputStream;
                int version = AndroidVersion.SDK_INT;
                bytesRead = stream.read(buffer, offset, toRead);
            } catch (IOException e) {
                throw new DataReadException(e, 2000);
            }
            if (bytesRead == -1) {
                return -1;
            }
            long left = this.bytesRemaining;
            if (left != -1L) {
                this.bytesRemaining = left - bytesRead;
            }
            notifyBytesTransferred(bytesRead);
            return bytesRead;
        }
        return -1;
    }

    @Override
    public final long open(DataRequest dataRequest) {
        try {
            try {
                Uri uri = dataRequest.uri;
                this.uri = uri;
                String path = uri.getPath();
                path.getClass();
                // Strips the 15-character /android_asset/ prefix, so /android_asset/clips/a.mp4
                // becomes clips/a.mp4; otherwise only a leading slash is removed.
                if (path.startsWith("/android_asset/")) {
                    path = path.substring(15);
                } else if (path.startsWith("/")) {
                    path = path.substring(1);
                }
                transferInitializing(dataRequest);
                // Mode 1 is AssetManager.ACCESS_RANDOM.
                InputStream stream = this.assetManager.open(path, 1);
                this.inputStream = stream;
                // A skip shorter than the requested position means the asset ends before it, which
                // is reported as error 2008.
                if (stream.skip(dataRequest.position) < dataRequest.position) {
                    throw new DataReadException(null, 2008);
                }
                long length = dataRequest.length;
                if (length != -1L) {
                    this.bytesRemaining = length;
                } else {
                    // Without a requested length, available() supplies the budget, and
                    // Integer.MAX_VALUE is treated as unknown and stored as -1.
                    long available = this.inputStream.available();
                    this.bytesRemaining = available;
                    if (available == 2147483647L) {
                        this.bytesRemaining = -1L;
                    }
                }
            } catch (DataReadException e) {
                // Passed through as is; other I/O failures are wrapped below, with 2005 for a
                // missing asset and 2000 otherwise.
                throw e;
            } catch (IOException e) {
                throw new DataReadException(e, true != (e instanceof FileNotFoundException) ? 2000 : 2005);
            }
            this.opened = true;
            transferStarted(dataRequest);
            return this.bytesRemaining;
        } catch (Throwable thrown) {
            // On any failure opened stays false, so a later close does not report transferEnded.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final void close() throws DataReadException {
        // The finally block resets state, so even a failed stream close leaves the source ready to
        // be opened again.
        this.uri = null;
        try {
            InputStream stream = this.inputStream;
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            throw new DataReadException(e, 2000);
        } finally {
            this.inputStream = null;
            if (this.opened) {
                this.opened = false;
                transferEnded();
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
