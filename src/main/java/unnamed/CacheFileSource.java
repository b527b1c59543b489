/*
 * Wraps one cache entry that is backed either by an already-open buffered source or by a file on
 * the given file system. All mutable state is guarded by lock. source() opens and remembers a
 * buffered stream on first use when none was supplied. close() marks the entry closed, closes that
 * stream and deletes the backing file. After close, getCachedFile and source fail through
 * checkNotClosed. The constructor never sets cachedFile, so it stays null unless it is assigned
 * through the public field.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Path;

public final class CacheFileSource implements CacheFile {

    public Path cachedFile;
    public final CacheFile.Metadata metadata;
    public final FileSystem fileSystem;
    public BufferedSource source;
    public boolean closed;
    /**
     * Monitor for closed, source and cachedFile; getCachedFile, close and source all synchronize
     * on it, while the final fields are read without it.
     */
    public final Object lock;

    private final void checkNotClosed() {
        if (!closed) {
            return;
        }
        // Reached only after close() has run; it reports the use-after-close through
        // CoroutineErrors.fail with the message "closed".
        CoroutineErrors.fail("closed");
    }

    @Override
    public final Path getCachedFile() {
        Path file;
        synchronized (lock) {
            checkNotClosed();
            file = cachedFile;
        }
        return file;
    }

    @Override
    public final void close() throws IOException {
        Object obj = lock;
        synchronized (obj) {
            // The flag is set before any cleanup, so later getCachedFile or source calls fail even
            // if closing the stream or deleting the file throws.
            closed = true;
            BufferedSource bufferedSource = source;
            if (bufferedSource != null) {
                IoUtils.closeQuietly(bufferedSource);
            }
            Path file = cachedFile;
            if (file != null) {
                // The backing file is removed together with the stream, so a closed entry leaves
                // no file behind in fileSystem.
                getFileSystem().delete(file);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final FileSystem getFileSystem() {
        return fileSystem;
    }

    @Override
    public final Metadata getMetadata() {
        return metadata;
    }

    @Override
    public final BufferedSource source() {
        synchronized (lock) {
            checkNotClosed();
            BufferedSource bufferedSource = source;
            if (bufferedSource == null) {
                FileSystem currentFileSystem = getFileSystem();
                Path file = cachedFile;
                // Null check: when there is neither a supplied source nor a cachedFile, this
                // throws NullPointerException instead of opening anything.
                file.getClass();
                bufferedSource = SourceUtils.buffer(currentFileSystem.source(file));
                // The stream is stored so that later calls return the same buffered stream and
                // close() can release it.
                source = bufferedSource;
            }
            return bufferedSource;
        }
    }

    public CacheFileSource(BufferedSource source, FileSystem fileSystem, CacheFile.Metadata metadata) {
        lock = new Object();
        this.fileSystem = fileSystem;
        this.metadata = metadata;
        this.source = source;
    }
}
