/*
 * Base for a file read by position; subclasses supply the raw read, the size and the release.
 * readAt fills an okio Buffer directly from readImpl, and newSource hands out sources that each
 * keep their own position. A lock guards the closed flag and the count of open sources. While
 * sources remain, close only marks the handle closed; onClose runs when the handle is closed and
 * the count is zero, from close or from the last source's close.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

import okio.Buffer;

public abstract class FileHandle implements Closeable {

   public boolean closed;

   /**
    * Number of sources from newSource not yet closed; it is read and changed only under the lock.
    */
   public int openStreamCount;

   public final boolean readWrite;

   public final ReentrantLock lock;

   public FileHandle(boolean readWrite) {
      this.readWrite = readWrite;
      this.lock = Locks.newLock();
   }

   public abstract void onClose() throws IOException;

   public abstract long sizeImpl() throws IOException;

   public abstract int readImpl(
           long fileOffset,
           byte[] array,
           int arrayOffset,
           int byteCount
   );

   /**
    * Reads up to byteCount bytes from fileOffset into sink and returns the count read, or -1 when
    * the first read already hits end of data. Each pass asks for at most the free space in the
    * current segment. For example, with a segment limit of 100 and 10,000 bytes left, readImpl is
    * asked for 8,092 bytes.
    */
   public final long readAt(
           long fileOffset,
           Buffer sink,
           long byteCount
   ) {
      if (byteCount < 0L) {
         // If Preconditions2.requireNonNegative returns, a negative count reads nothing and yields
         // 0.
         Preconditions2.requireNonNegative("byteCount < 0: ", byteCount);
         return 0L;
      }

      long currentOffset = fileOffset;
      long targetOffset = fileOffset + byteCount;

      while (currentOffset < targetOffset) {
         BufferSegment segment = sink.writableSegment$okio(1);
         byte[] data = segment.data;

         int maxRead = 8192;

         int bytesLimit = segment.limit;
         long remaining = targetOffset - currentOffset;

         // never read past the end of the segment
         long allowedByRemaining = Math.min(remaining, maxRead - bytesLimit);
         int bytesToRead = (int) allowedByRemaining;

        int bytesRead = this.readImpl(
                currentOffset,
                data,
                bytesLimit,
                bytesToRead
        );

         // A -1 from readImpl marks end of data; an empty segment taken by writableSegment is
         // popped and recycled so the buffer does not keep it.
         if (bytesRead == -1) {
            if (segment.pos == segment.limit) {
               BufferSegment popped = segment.pop();
               sink.head = popped;
               SegmentPool.recycle(segment);
            }

            // End of data on the first pass means nothing was read, so -1 is returned; on later
            // passes it ends the loop and the bytes read so far are returned.
            if (fileOffset == currentOffset) {
               return -1L;
            }
            break;
         }

         // The segment limit and the buffer size move together so the buffer's recorded size
         // matches the bytes its segments hold.
         segment.limit += bytesRead;

         long delta = bytesRead;

         currentOffset += delta;
         long newSize = sink.size() + delta;
         sink.setSize$okio(newSize);
      }

      long totalRead = currentOffset - fileOffset;
      return totalRead;
   }

   public final long size() throws IOException {
      ReentrantLock lock = this.getLock();
      ReentrantLock acquired = lock;

      ReentrantLock guard = acquired;

      guard.lock();
      try {
         if (isClosed(this)) {
            throw new IllegalStateException("closed");
         }
         Unit unit = Unit.INSTANCE;
      } finally {
         ReentrantLock l = guard;
         l.unlock();
      }

      long computedSize = this.sizeImpl();
      return computedSize;
   }

   /**
    * The new source is counted under the lock so close can tell that sources are still open; a
    * closed handle throws IllegalStateException.
    */
   public final BufferSource newSource(long fileOffset) {
      ReentrantLock lockScope = this.getLock();
      ReentrantLock lock = lockScope;

      lock.lock();
      try {
         if (isClosed(this)) {
            throw new IllegalStateException("closed");
         }
         this.openStreamCount++;
      } finally {
         ReentrantLock releaseLock = lock;
         releaseLock.unlock();
      }

      BufferSource source = new FileHandleSource(this, fileOffset);
      return source;
   }

   /**
    * A repeated close does nothing. The first call marks the handle closed and calls onClose,
    * outside the lock, only when no source is open.
    */
   @Override
   public final void close() throws IOException {
      ReentrantLock lockScope = this.getLock();
      ReentrantLock lock = lockScope;

      lock.lock();
      try {
         if (isClosed(this)) return;
         this.closed = true;

         if (this.openStreamCount != 0) return;

         Unit unit = Unit.INSTANCE;
      } finally {
         ReentrantLock unlockLock = lock;
         unlockLock.unlock();
      }

      this.onClose();
   }

   public static final class FileHandleSource implements BufferSource {

      public final FileHandle fileHandle;

      public boolean closed;

      public long position;

      public FileHandleSource(
              FileHandle fileHandle,
              long position
      ) {
         fileHandle.getClass();
         this.fileHandle = fileHandle;
         this.position = position;
      }

      /**
       * Reads from this source's own position and advances it by the bytes read; -1 leaves it
       * unchanged. A closed source goes to CoroutineErrors.report and returns 0 if that call
       * returns.
       */
      @Override
      public long read(Buffer sink, long byteCount) {
         sink.getClass();
         if (!this.closed) {
            FileHandle handle = this.fileHandle;
            long offset = this.position;

            long bytesRead = readAtInternal(handle, offset, sink, byteCount);

            if (bytesRead != -1L) {
               this.position += bytesRead;
            }
            return bytesRead;
         }

         CoroutineErrors.report("closed");
          return 0L;
      }

      @Override
      public StreamTimeout timeout() {
         StreamTimeout none = StreamTimeout.NONE;
         return none;
      }

      /**
       * Only the first call decrements the handle's count, and it calls onClose when that leaves
       * zero open sources on a handle already closed.
       */
      @Override
      public void close() throws IOException {
         boolean wasClosed = this.closed;

         if (wasClosed) return;
         this.closed = true;

         FileHandle handle = this.fileHandle;
         ReentrantLock lockScope = handle.getLock();
         ReentrantLock lock = lockScope;

         lock.lock();

         try {
            FileHandle h = this.fileHandle;
            int oldCount = getOpenStreamCount(h);
            setOpenStreamCount(h, oldCount - 1);

            int newCount = getOpenStreamCount(this.fileHandle);
            boolean isClosedTarget = isClosed(this.fileHandle);

            boolean shouldClose = (newCount == 0) && isClosedTarget;

            if (!shouldClose) {
               return;
            }

            Unit unit = Unit.INSTANCE;
         } finally {
            lock.unlock();
         }

         FileHandle target = this.fileHandle;
         target.onClose();
      }
   }

   public final ReentrantLock getLock() {
      ReentrantLock l = this.lock;
      return l;
   }

   public static final boolean isClosed(FileHandle h) {
      return h.closed;
   }

   public static final int getOpenStreamCount(FileHandle h) {
      return h.openStreamCount;
   }

   public static final void setOpenStreamCount(FileHandle h, int v) {
      h.openStreamCount = v;
   }

   public static final long readAtInternal(FileHandle h, long pos, Buffer sink, long byteCount) {
      return h.readAt(pos, sink, byteCount);
   }
}
