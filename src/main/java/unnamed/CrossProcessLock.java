/*
 * Holds an exclusive lock on a file in the app's files directory; other processes locking the same
 * file wait for it. acquire opens the file, blocks until the lock is granted and wraps channel and
 * lock. release frees the lock and then closes the channel. Failures are logged, not thrown, and
 * acquire returns null, so callers must handle null.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public class CrossProcessLock {
    public final FileChannel channel;
    public final FileLock lock;

    public CrossProcessLock(FileChannel fileChannel, FileLock fileLock) {
        this.channel = fileChannel;
        this.lock = fileLock;
    }

    public static CrossProcessLock acquire(Context context, String fileName) {
        FileChannel channel = null;
        FileLock fileLock = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), fileName), "rw").getChannel();
            // lock() blocks until the whole file is locked. OverlappingFileLockException arises if
            // this JVM already holds an overlapping lock.
            fileLock = channel.lock();
            return new CrossProcessLock(channel, fileLock);
        } catch (Error | IOException | OverlappingFileLockException e) {
            // Whatever was opened is released in reverse order, with its own errors ignored,
            // before null is returned.
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException e2) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e3) {
                }
            }
            return null;
        }
    }

    public void release() {
        try {
            this.lock.release();
            this.channel.close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }
}
