/*
 * Serializes an ItemListMessage to a wrapped OutputStream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class StreamWriter {
    public final OutputStream stream;

    public StreamWriter(final OutputStream stream) {
        this.stream = stream;
    }

    public static StreamWriter wrap(final OutputStream outputStream) {
        return new StreamWriter(outputStream);
    }

    /**
     * The stream is closed even when serialize throws, so each StreamWriter supports one write; a
     * second writeTo targets a closed stream.
     */
    public final void writeTo(final ItemListMessage itemListMessage) throws IOException {
        try {
            itemListMessage.serialize(this.stream);
        }
        finally {
            this.stream.close();
        }
    }
}
