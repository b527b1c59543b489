/*
 * Locates and edits the end-of-central-directory record of a ZIP file. findEocd reads the file's
 * tail into a little-endian buffer and scans it for the record, first assuming no comment and then
 * allowing a comment of up to 65535 bytes. It returns the record slice with its absolute offset.
 * The read and write helpers treat that slice's fields as unsigned 32-bit little-endian values.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ZipArchive {

    public static long readCentralDirSize(ByteBuffer eocd) {
        requireLittleEndian(eocd);
        // The central directory size sits 12 bytes into the record.
        return readUnsignedInt(eocd, eocd.position() + 12);
    }

    public static long readCentralDirOffset(ByteBuffer eocd) {
        requireLittleEndian(eocd);
        // The central directory offset sits 16 bytes into the record.
        return readUnsignedInt(eocd, eocd.position() + 16);
    }

    public static Pair findEocd(RandomAccessFile file) throws IOException {
        // A file shorter than 22 bytes, the minimum record size, cannot hold the record.
        if (file.length() < 22L) {
            return null;
        }
        // The window of 0 reads only the last 22 bytes, which covers the common case of a file
        // with no comment.
        Pair result = findEocdInWindow(file, 0);
        if (result != null) {
            return result;
        }
        // Retried with the largest possible comment, the maximum of an unsigned 16-bit length.
        return findEocdInWindow(file, 65535);
    }

    public static void writeCentralDirOffset(ByteBuffer eocd, long newCentralDirOffset) {
        requireLittleEndian(eocd);
        int fieldPosition = eocd.position() + 16;
        // Values outside 0 to 4294967295 do not fit the field, so they are reported and the buffer
        // is left unchanged.
        if (newCentralDirOffset < 0 || newCentralDirOffset > 0xffffffffL) {
            RangeChecks.fail("uint32 value of out range: ", newCentralDirOffset);
        } else {
            // The cast keeps the low 32 bits, which readUnsignedInt turns back into the same
            // unsigned value.
            eocd.putInt(fieldPosition, (int) newCentralDirOffset);
        }
    }

    public static long readUnsignedInt(ByteBuffer buffer, int offset) {
        // Masking undoes sign extension; for example, a stored int of -1 reads back as 4294967295.
        return buffer.getInt(offset) & 0xffffffffL;
    }

    public static Pair findEocdInWindow(RandomAccessFile file, int maxCommentSize)
            throws IOException {
        long fileSize = file.length();
        if (fileSize < 22) {
            return null;
        }

        // The window is capped by the file size; for a 100-byte file and a window of 65535 this
        // gives min(65535, 78) = 78, so the buffer holds 100 bytes read from offset 0.
        int maxCommentStartIndex = (int) Math.min(maxCommentSize, fileSize - 22);
        ByteBuffer eocdWithCommentBuffer = ByteBuffer.allocate(maxCommentStartIndex + 22);
        eocdWithCommentBuffer.order(ByteOrder.LITTLE_ENDIAN);

        // The buffer covers exactly the file's last capacity bytes.
        long bufferPosition = fileSize - eocdWithCommentBuffer.capacity();
        file.seek(bufferPosition);
        file.readFully(eocdWithCommentBuffer.array(), eocdWithCommentBuffer.arrayOffset(), eocdWithCommentBuffer.capacity());
        requireLittleEndian(eocdWithCommentBuffer);

        // Scan backwards for the EOCD signature whose comment length matches its distance to the end
        int eocdOffset = -1;
        int capacity = eocdWithCommentBuffer.capacity();
        if (capacity >= 22) {
            int lastEocdStart = capacity - 22;
            int maxCommentLength = Math.min(lastEocdStart, 65535);
            // Starting from a comment length of 0 finds the record closest to the end first.
            for (int expectedCommentLength = 0; expectedCommentLength <= maxCommentLength; expectedCommentLength++) {
                int eocdStartPos = lastEocdStart - expectedCommentLength;
                // The (char) cast reads the stored comment length as an unsigned 16-bit value; a
                // signature only counts when that length equals the bytes between the record's end
                // and the end of the file.
                if (eocdWithCommentBuffer.getInt(eocdStartPos) == 101010256
                        && (char) eocdWithCommentBuffer.getShort(eocdStartPos + 20) == expectedCommentLength) {
                    eocdOffset = eocdStartPos;
                    break;
                }
            }
        }

        if (eocdOffset != -1) {
            ((Buffer) eocdWithCommentBuffer).position(eocdOffset);
            ByteBuffer eocdSlice = eocdWithCommentBuffer.slice();
            // A slice does not inherit the parent's byte order, so little-endian is set again.
            eocdSlice.order(ByteOrder.LITTLE_ENDIAN);
            // Absolute offset = window start plus offset in the window; for example, 1000 + 10 =
            // 1010.
            return Pair.create(eocdSlice, bufferPosition + eocdOffset);
        }
        return null;
    }

    /**
     * All reads and writes in this class rely on little-endian order, so any other order is
     * rejected.
     */
    public static void requireLittleEndian(ByteBuffer eocd) {
        if (eocd.order() == ByteOrder.LITTLE_ENDIAN) {
            return;
        }
        Preconditions6.fail("ByteBuffer byte order must be little endian");
    }
}
