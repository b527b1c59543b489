/*
 * Presents a fixed byte range of a file channel as a digest source. getSize reports the range
 * length. updateDigests maps a window of that range read-only and feeds the same bytes to every
 * digest given.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public final class MappedFileRegion implements DigestSource {
    public final FileChannel channel;
    public final long offset;
    public final long size;

    public MappedFileRegion(FileChannel fileChannel, long offset, long size) {
        this.channel = fileChannel;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final long getSize() {
        return this.size;
    }

    @Override
    public final void updateDigests(MessageDigest[] messageDigests, long position, int length) throws IOException {
        // position is relative to the region. For example, offset 100, position 20 and length 8
        // map file bytes 120 to 127.
        MappedByteBuffer map = this.channel.map(FileChannel.MapMode.READ_ONLY, this.offset + position, (long) length);
        map.load();
        for (MessageDigest messageDigest : messageDigests) {
            ((Buffer) map).position(0);
            messageDigest.update(map);
        }
    }
}
