/*
 * Static helpers that call flip and position on a value typed as java.nio.Buffer.
 */
package unnamed;

import java.nio.Buffer;

public abstract class BufferUtils {
    public static void flipBuffer(Buffer output) {
        output.flip();
    }

    public static void setBufferPosition(Buffer input, int position) {
        input.position(position);
    }
}
