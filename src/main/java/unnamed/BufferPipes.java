/*
 * Checks both arguments for null, then calls BufferPipeUtil.transferDefault with the sink passed
 * first and the source second.
 */
package unnamed;

public abstract class BufferPipes {
    public static final okio.c bufferTransfer(okio.c source, okio.g_2 sink) {
        source.getClass();
        sink.getClass();
        return BufferPipeUtil.transferDefault(sink, source, null, 4, null);
    }
}
