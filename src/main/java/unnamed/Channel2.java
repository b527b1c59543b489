/*
 * Contract for a channel that opens a stream from parameters and can be closed.
 */
package unnamed;

public interface Channel2 {
    void close();

    ChannelStream open(OpenParams openParams);
}
