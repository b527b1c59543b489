/*
 * Holds a fixed description of a window over byte buffers: an input buffer, an output buffer, and
 * start, end and limit positions as longs. The static getters each read one field from a given
 * window, and nothing here checks how the positions relate to one another.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferWindow {
    public final ByteBuffer inputBuffer;
    public final long limit;
    public final ByteBuffer outputBuffer;
    public final long start;

    // The last parameter only marks this constructor and is not used.
    public ByteBufferWindow(ByteBuffer inputBuffer, long start, long end, long limit, ByteBuffer outputBuffer,
            ByteBufferWindowToken token) {
        this.inputBuffer = inputBuffer;
        this.start = start;
        this.end = end;
        this.limit = limit;
        this.outputBuffer = outputBuffer;
    }
    public static long getStart(ByteBufferWindow window) {
        return window.start;
    }
    public static long getEnd(ByteBufferWindow window) {
        return window.end;
    }
    public static long getLimit(ByteBufferWindow window) {
        return window.limit;
    }
    public static ByteBuffer getOutputBuffer(ByteBufferWindow window) {
        return window.outputBuffer;
    }
    public static ByteBuffer getInputBuffer(ByteBufferWindow window) {
        return window.inputBuffer;
    }
    /**
     * Declared after the getters, but the constructor sets it just like the other final fields.
     */
    public final long end;
}
