/*
 * Reads one 4-byte field of a fixed-stride record from a ByteSource, honouring the layout's byte
 * order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteOrderIntReader extends TimedState {
    public ByteOrderIntReader(ByteSource file, SectionLayout layout, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(layout.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The read starts at offset + index × stride + 28; for example offset 100, stride 64 and
        // index 2 give 256.
        this.elapsedMillis = file.read(buffer, layout.offset + (index * layout.stride) + 28L);
    }
}
